package com.sellerex.websocket.proxy.protocol.presence;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;

import builders.StatusEntryBuilder;
import builders.StatusEntryOrBuilder;

public final class StatusEntry extends
		GeneratedMessageLite<StatusEntry, StatusEntryBuilder> implements
		StatusEntryOrBuilder {
	private StatusEntry() {
		value_ = key_ = "";
	}

	// Accessors used by the separate builder class
	public static void access$100(StatusEntry entry, String value) {
		entry.setKey(value);
	}

	public static void access$200(StatusEntry entry) {
		entry.clearKey();
	}

	public static void access$300(StatusEntry entry,
			com.google.protobuf.ByteString value) {
		entry.setKeyBytes(value);
	}

	public static void access$400(StatusEntry entry, String value) {
		entry.setValue(value);
	}

	public static void access$500(StatusEntry entry) {
		entry.clearValue();
	}

	public static void access$600(StatusEntry entry,
			com.google.protobuf.ByteString value) {
		entry.setValueBytes(value);
	}

	public static void access$700(StatusEntry entry, long value) {
		entry.setTimestamp(value);
	}

	public static void access$800(StatusEntry entry) {
		entry.clearTimestamp();
	}

	public static final int KEY_FIELD_NUMBER = 0;
	private String key_;

	public String getKey() {
		return key_;
	}

	public com.google.protobuf.ByteString getKeyBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(key_);
	}

	private void setKey(String value) {
		value.getClass();

		key_ = value;
	}

	private void setKeyBytes(com.google.protobuf.ByteString value) {
		checkByteStringIsUtf8(value);
		key_ = value.toStringUtf8();

	}

	private void clearKey() {
		key_ = getDefaultInstance().getKey();
	}

	public static final int VALUE_FIELD_NUMBER = 0;
	private String value_;

	public String getValue() {
		return value_;
	}

	public com.google.protobuf.ByteString getValueBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(value_);
	}

	private void setValue(String value) {
		value.getClass();

		value_ = value;
	}

	private void setValueBytes(com.google.protobuf.ByteString value) {
		checkByteStringIsUtf8(value);
		value_ = value.toStringUtf8();

	}

	private void clearValue() {
		value_ = getDefaultInstance().getValue();
	}

	public static final int TIMESTAMP_FIELD_NUMBER = 0;
	private long timestamp_;

	public long getTimestamp() {
		return timestamp_;
	}

	private void setTimestamp(long value) {

		timestamp_ = value;
	}

	private void clearTimestamp() {

		timestamp_ = 0L;
	}

	public static StatusEntry getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static StatusEntry parseFrom(java.nio.ByteBuffer data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static StatusEntry parseFrom(java.nio.ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static StatusEntry parseFrom(com.google.protobuf.ByteString data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static StatusEntry parseFrom(com.google.protobuf.ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static StatusEntry parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static StatusEntry parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static StatusEntry parseFrom(InputStream input) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static StatusEntry parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static StatusEntry parseDelimitedFrom(InputStream input)
			throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static StatusEntry parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static StatusEntry parseFrom(CodedInputStream input) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static StatusEntry parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static StatusEntryBuilder newBuilder() {
		return (StatusEntryBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static StatusEntryBuilder newBuilder(StatusEntry prototype) {
		return (StatusEntryBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	@Override
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method.ordinal()) {
		case 0:
			return (byte) 1;
		case 1:
			return null;
		case 2: {
			// field names followed by the message info layout
			Object[] objects = { StringLookup.get(2878), StringLookup.get(2879),
					StringLookup.get(2880) };
			return newMessageInfo(DEFAULT_INSTANCE,
					"\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0002",
					objects);
		}
		case 3:
			return new StatusEntry();
		case 4:
			return new StatusEntryBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			if (PARSER == null) { // double-checked locking
				synchronized (StatusEntry.class) {
					if (PARSER == null) {
						PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<StatusEntry>(
								DEFAULT_INSTANCE);
					}
				}
			}
			return PARSER;
		}
		default:
			throw new UnsupportedOperationException();
		}
	}

	private static volatile Parser<StatusEntry> PARSER;

	static {
		StringLookup.register(StatusEntry.class, 62);
		StatusEntry defaultInstance = new StatusEntry();
		DEFAULT_INSTANCE = defaultInstance;
		com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
				StatusEntry.class, defaultInstance);
	}

	static public final StatusEntry DEFAULT_INSTANCE;

	public static Parser<StatusEntry> parser() {
		return (Parser<StatusEntry>) DEFAULT_INSTANCE
				.getParserForType();
	}
}
