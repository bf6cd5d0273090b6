package com.sellerex.websocket.proxy.protocol.presence;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import builders.PresenceMessageBuilder;
import builders.PresenceOrBuilder;

public final class PresenceMessage extends
		GeneratedMessageLite<PresenceMessage, PresenceMessageBuilder>
		implements MessageLiteOrBuilder {
	private PresenceMessage() {
		presences_ = emptyProtobufList();
	}

	// Accessors used by the separate builder class
	public static void access$100(PresenceMessage message, int index, Presence presence) {
		message.setPresences(index, presence);
	}

	public static void access$200(PresenceMessage message, Presence presence) {
		message.addPresences(presence);
	}

	public static void access$300(PresenceMessage message, int index, Presence presence) {
		message.addPresences(index, presence);
	}

	public static void access$400(PresenceMessage message, Iterable iterable) {
		message.addAllPresences(iterable);
	}

	public static void access$500(PresenceMessage message) {
		message.clearPresences();
	}

	public static void access$600(PresenceMessage message, int index) {
		message.removePresences(index);
	}

	public static final int PRESENCES_FIELD_NUMBER = 1;
	private Internal.ProtobufList<Presence> presences_;

	public List<Presence> getPresencesList() {
		return presences_;
	}

	public List<? extends PresenceOrBuilder> getPresencesOrBuilderList() {
		return presences_;
	}

	public int getPresencesCount() {
		return presences_.size();
	}

	public Presence getPresences(int index) {
		return presences_.get(index);
	}

	public PresenceOrBuilder getPresencesOrBuilder(int index) {
		return presences_.get(index);
	}

	private void ensurePresencesIsMutable() {
		Internal.ProtobufList<Presence> tmp = presences_;
		if (!tmp.isModifiable()) {
			presences_ = GeneratedMessageLite.mutableCopy(tmp);
		}
	}

	private void setPresences(int index, Presence value) {
		value.getClass();
		ensurePresencesIsMutable();
		presences_.set(index, value);
	}

	private void addPresences(Presence value) {
		value.getClass();
		ensurePresencesIsMutable();
		presences_.add(value);
	}

	private void addPresences(int index, Presence value) {
		value.getClass();
		ensurePresencesIsMutable();
		presences_.add(index, value);
	}

	private void addAllPresences(Iterable<? extends Presence> values) {
		ensurePresencesIsMutable();
		com.google.protobuf.AbstractMessageLite.addAll(values, presences_);
	}

	private void clearPresences() {
		presences_ = emptyProtobufList();
	}

	private void removePresences(int index) {
		ensurePresencesIsMutable();
		presences_.remove(index);
	}

	public static PresenceMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static PresenceMessage parseFrom(java.nio.ByteBuffer data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static PresenceMessage parseFrom(java.nio.ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static PresenceMessage parseFrom(com.google.protobuf.ByteString data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static PresenceMessage parseFrom(com.google.protobuf.ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static PresenceMessage parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static PresenceMessage parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static PresenceMessage parseFrom(InputStream input) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static PresenceMessage parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static PresenceMessage parseDelimitedFrom(InputStream input)
			throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static PresenceMessage parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static PresenceMessage parseFrom(CodedInputStream input) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static PresenceMessage parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static PresenceMessageBuilder newBuilder() {
		return (PresenceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static PresenceMessageBuilder newBuilder(PresenceMessage prototype) {
		return (PresenceMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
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
			Object[] objects = { StringLookup.get(731), Presence.class };
			return newMessageInfo(DEFAULT_INSTANCE,
					"\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b",
					objects);
		}
		case 3:
			return new PresenceMessage();
		case 4:
			return new PresenceMessageBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			if (PARSER == null) { // double-checked locking
				synchronized (PresenceMessage.class) {
					if (PARSER == null) {
						PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<PresenceMessage>(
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

	private static volatile Parser<PresenceMessage> PARSER;

	static {
		StringLookup.register(PresenceMessage.class, 173);
		PresenceMessage defaultInstance = new PresenceMessage();
		DEFAULT_INSTANCE = defaultInstance;
		com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
				PresenceMessage.class, defaultInstance);
	}

	static public final PresenceMessage DEFAULT_INSTANCE;

	public static Parser<PresenceMessage> parser() {
		return (Parser<PresenceMessage>) DEFAULT_INSTANCE
				.getParserForType();
	}
}
