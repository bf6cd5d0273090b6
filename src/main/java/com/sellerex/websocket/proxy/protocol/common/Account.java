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

import app.proto.account.AccountBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Account extends GeneratedMessageLite<Account, AccountBuilder> implements MessageLiteOrBuilder {
	public static final int ACCOUNT_FIELD_NUMBER = 1;
	private static volatile Parser<Account> PARSER;
	private String account_;
	public static final Account DEFAULT_INSTANCE;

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

	private Account() {
		char[] chars = new char[0];
		account_ = new String(chars).intern();
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
		switch (method.ordinal()) {
		case 0:
			return (byte) 1;
		case 1:
			return null;
		case 2: {
			Object[] objects = new Object[1];
			objects[0] = StringLookup.lookup(616);
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
		}
		case 3:
			return new Account();
		case 4:
			return new AccountBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			Parser<Account> parser = PARSER;
			if (parser == null) {
				synchronized (Account.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new DefaultInstanceBasedParser<Account>(DEFAULT_INSTANCE);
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

	public static Account getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<Account> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	public static Account parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Account parseFrom(ByteBuffer data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
	}

	public static Account parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Account parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
	}

	public static Account parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Account parseFrom(byte[] data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
	}

	public static Account parseFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Account parseFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
	}

	public static Account parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static Account parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensions);
	}

	public static Account parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Account parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
	}

	public static AccountBuilder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static AccountBuilder newBuilder(Account prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}

	static {
		StringLookup.register(Account.class, 160);
		DEFAULT_INSTANCE = new Account();
        GeneratedMessageLite.registerDefaultInstance(Account.class, DEFAULT_INSTANCE);
	}

	public static void access$100(Account account, String value) {
		account.setAccount(value);
	}

	public static void access$200(Account account) {
		account.clearAccount();
	}

	public static void access$300(Account account, ByteString value) {
		account.setAccountBytes(value);
	}
}
