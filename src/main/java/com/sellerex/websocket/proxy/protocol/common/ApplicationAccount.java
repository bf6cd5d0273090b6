package com.sellerex.websocket.proxy.protocol.common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.proto.account.ApplicationAccountBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ApplicationAccount extends GeneratedMessageLite<ApplicationAccount, ApplicationAccountBuilder> implements MessageLiteOrBuilder {
	public static final int APP_FIELD_NUMBER = 0;
	public static final int ACCOUNT_FIELD_NUMBER = 0;
	private static volatile Parser<ApplicationAccount> PARSER;
	private String app_;
	private String account_;
	public static final ApplicationAccount DEFAULT_INSTANCE;

	public String getApp() {
		return app_;
	}

	public ByteString getAppBytes() {
		return ByteString.copyFromUtf8(app_);
	}

	private void setApp(String app) {
		app.getClass();
		app_ = app;
	}

	private void clearApp() {
		app_ = getDefaultInstance().getApp();
	}

	private void setAppBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		app_ = value.toStringUtf8();
	}

	public String getAccount() {
		return account_;
	}

	public ByteString getAccountBytes() {
		return ByteString.copyFromUtf8(account_);
	}

	private void setAccount(String account) {
		account.getClass();
		account_ = account;
	}

	private void clearAccount() {
		account_ = getDefaultInstance().getAccount();
	}

	private void setAccountBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		account_ = value.toStringUtf8();
	}

	private ApplicationAccount() {
		char[] chars = new char[0];
		account_ = app_ = new String(chars).intern();
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) 
    {
		switch (method.ordinal()) {
		case 0:
			return (byte) 1;
		case 1:
			return null;
		case 2: {
			Object[] objects = new Object[2];
			objects[0] = StringLookup.lookup(5026);
			objects[1] = StringLookup.lookup(5027);
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
		}
		case 3:
			return new ApplicationAccount();
		case 4:
			return new ApplicationAccountBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			Parser<ApplicationAccount> parser = PARSER;
			if (parser == null) {
				synchronized (ApplicationAccount.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}
			return parser;
		}
		default:
			break;
		}
		throw new UnsupportedOperationException();
	}

	public static ApplicationAccount getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<ApplicationAccount> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	public static ApplicationAccount parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ApplicationAccount parseFrom(ByteBuffer data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
	}

	public static ApplicationAccount parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ApplicationAccount parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
	}

	public static ApplicationAccount parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ApplicationAccount parseFrom(byte[] data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
	}

	public static ApplicationAccount parseFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ApplicationAccount parseFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
	}

	public static ApplicationAccount parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static ApplicationAccount parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensions);
	}

	public static ApplicationAccount parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ApplicationAccount parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
	}

	public static ApplicationAccountBuilder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static ApplicationAccountBuilder newBuilder(ApplicationAccount prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}

	static {
		StringLookup.register(ApplicationAccount.class, 130);
		DEFAULT_INSTANCE = new ApplicationAccount();
        GeneratedMessageLite.registerDefaultInstance(ApplicationAccount.class, DEFAULT_INSTANCE);
	}

	public static void access$100(ApplicationAccount account, String value) {
		account.setApp(value);
	}

	public static void access$200(ApplicationAccount account) {
		account.clearApp();
	}

	public static void access$300(ApplicationAccount account, ByteString value) {
		account.setAppBytes(value);
	}

	public static void access$400(ApplicationAccount account, String value) {
		account.setAccount(value);
	}

	public static void access$500(ApplicationAccount account) {
		account.clearAccount();
	}

	public static void access$600(ApplicationAccount account, ByteString value) {
		account.setAccountBytes(value);
	}
}
