package com.sellerex.websocket.proxy.protocol.presence;

import app.nativebridge.StringLookup;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import builders.AppStatusOrBuilder;
import builders.PresenceBuilder;
import builders.PresenceOrBuilder;

public final class Presence extends
		GeneratedMessageLite<Presence, PresenceBuilder> implements
		PresenceOrBuilder {
	private Presence() {
		account_ = "";
		status_ = emptyProtobufList();
	}

	// Accessors used by the separate builder class
	public static void access$100(Presence presence, IdSocialAccount account) {
		presence.setOBSOLETEAccount(account);
	}

	public static void access$1000(Presence presence, Iterable iterable) {
		presence.addAllStatus(iterable);
	}

	public static void access$1100(Presence presence) {
		presence.clearStatus();
	}

	public static void access$1200(Presence presence, int index) {
		presence.removeStatus(index);
	}

	public static void access$200(Presence presence, IdSocialAccount account) {
		presence.mergeOBSOLETEAccount(account);
	}

	public static void access$300(Presence presence) {
		presence.clearOBSOLETEAccount();
	}

	public static void access$400(Presence presence, String value) {
		presence.setAccount(value);
	}

	public static void access$500(Presence presence) {
		presence.clearAccount();
	}

	public static void access$600(Presence presence,
			com.google.protobuf.ByteString value) {
		presence.setAccountBytes(value);
	}

	public static void access$700(Presence presence, int index, AppStatus status) {
		presence.setStatus(index, status);
	}

	public static void access$800(Presence presence, AppStatus status) {
		presence.addStatus(status);
	}

	public static void access$900(Presence presence, int index, AppStatus status) {
		presence.addStatus(index, status);
	}

	public static final int ACCOUNT_FIELD_NUMBER = 0;
	private String account_;

	public String getAccount() {
		return account_;
	}

	public com.google.protobuf.ByteString getAccountBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(account_);
	}

	private void setAccount(String value) {
		value.getClass();

		account_ = value;
	}

	private void setAccountBytes(com.google.protobuf.ByteString value) {
		checkByteStringIsUtf8(value);
		account_ = value.toStringUtf8();

	}

	private void clearAccount() {
		account_ = getDefaultInstance().getAccount();
	}

	public static final int OBSOLETE_ACCOUNT_FIELD_NUMBER = 0;
	private IdSocialAccount oBSOLETEAccount_;

	public boolean hasOBSOLETEAccount() {
		return oBSOLETEAccount_ != null;
	}

	public IdSocialAccount getOBSOLETEAccount() {
		IdSocialAccount account = oBSOLETEAccount_;
		return account == null ? IdSocialAccount.getDefaultInstance() : account;
	}

	private void setOBSOLETEAccount(IdSocialAccount value) {
		value.getClass();

		oBSOLETEAccount_ = value;
	}

	private void mergeOBSOLETEAccount(IdSocialAccount value) {
		value.getClass();
		IdSocialAccount current = oBSOLETEAccount_;
		if (current != null && current != IdSocialAccount.getDefaultInstance()) {
			GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(oBSOLETEAccount_);
			builder.mergeFrom(value);
			oBSOLETEAccount_ = (IdSocialAccount) builder.build();
		} else {
			oBSOLETEAccount_ = value;
		}
	}

	private void clearOBSOLETEAccount() {
		oBSOLETEAccount_ = null;
	}

	public static final int STATUS_FIELD_NUMBER = 0;
	private Internal.ProtobufList<AppStatus> status_;

	public List<AppStatus> getStatusList() {
		return status_;
	}

	public List<? extends AppStatusOrBuilder> getStatusOrBuilderList() {
		return status_;
	}

	public int getStatusCount() {
		return status_.size();
	}

	public AppStatus getStatus(int index) {
		return status_.get(index);
	}

	public AppStatusOrBuilder getStatusOrBuilder(int index) {
		return status_.get(index);
	}

	private void ensureStatusIsMutable() {
		Internal.ProtobufList<AppStatus> tmp = status_;
		if (!tmp.isModifiable()) {
			status_ = GeneratedMessageLite.mutableCopy(tmp);
		}
	}

	private void setStatus(int index, AppStatus value) {
		value.getClass();
		ensureStatusIsMutable();
		status_.set(index, value);
	}

	private void addStatus(AppStatus value) {
		value.getClass();
		ensureStatusIsMutable();
		status_.add(value);
	}

	private void addStatus(int index, AppStatus value) {
		value.getClass();
		ensureStatusIsMutable();
		status_.add(index, value);
	}

	private void addAllStatus(Iterable<? extends AppStatus> values) {
		ensureStatusIsMutable();
		com.google.protobuf.AbstractMessageLite.addAll(values, status_);
	}

	private void clearStatus() {
		status_ = emptyProtobufList();
	}

	private void removeStatus(int index) {
		ensureStatusIsMutable();
		status_.remove(index);
	}

	public static Presence getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Presence parseFrom(java.nio.ByteBuffer data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Presence parseFrom(java.nio.ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Presence parseFrom(com.google.protobuf.ByteString data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Presence parseFrom(com.google.protobuf.ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Presence parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Presence parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Presence parseFrom(InputStream input) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Presence parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Presence parseDelimitedFrom(InputStream input)
			throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static Presence parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Presence parseFrom(CodedInputStream input) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Presence parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static PresenceBuilder newBuilder() {
		return (PresenceBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static PresenceBuilder newBuilder(Presence prototype) {
		return (PresenceBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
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
			Object[] objects = { StringLookup.get(332), StringLookup.get(333),
					StringLookup.get(334), AppStatus.class };
			return newMessageInfo(DEFAULT_INSTANCE,
					"\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\t\u0002\u0208\u0003\u001b",
					objects);
		}
		case 3:
			return new Presence();
		case 4:
			return new PresenceBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			if (PARSER == null) { // double-checked locking
				synchronized (Presence.class) {
					if (PARSER == null) {
						PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Presence>(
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

	private static volatile Parser<Presence> PARSER;

	static {
		StringLookup.register(Presence.class, 45);
		Presence defaultInstance = new Presence();
		DEFAULT_INSTANCE = defaultInstance;
		com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
				Presence.class, defaultInstance);
	}

	static public final Presence DEFAULT_INSTANCE;

	public static Parser<Presence> parser() {
		return (Parser<Presence>) DEFAULT_INSTANCE.getParserForType();
	}
}
