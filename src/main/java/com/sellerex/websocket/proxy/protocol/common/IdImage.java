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

import app.proto.account.IdImageBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IdImage extends GeneratedMessageLite<IdImage, IdImageBuilder> implements MessageLiteOrBuilder {
	public static final int IMAGE_URL_FIELD_NUMBER = 0;
	public static final int AVATAR_IMAGE_FIELD_NUMBER = 0;
	private static volatile Parser<IdImage> PARSER;
	private String imageUrl_;
	private String avatarImage_;
	public static final IdImage DEFAULT_INSTANCE;

	public String getImageUrl() {
		return imageUrl_;
	}

	public ByteString getImageUrlBytes() {
		return ByteString.copyFromUtf8(imageUrl_);
	}

	private void setImageUrl(String value) {
		value.getClass();
		imageUrl_ = value;
	}

	private void clearImageUrl() {
		imageUrl_ = getDefaultInstance().getImageUrl();
	}

	private void setImageUrlBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		imageUrl_ = value.toStringUtf8();
	}

	public String getAvatarImage() {
		return avatarImage_;
	}

	public ByteString getAvatarImageBytes() {
		return ByteString.copyFromUtf8(avatarImage_);
	}

	private void setAvatarImage(String value) {
		value.getClass();
		avatarImage_ = value;
	}

	private void clearAvatarImage() {
		avatarImage_ = getDefaultInstance().getAvatarImage();
	}

	private void setAvatarImageBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		avatarImage_ = value.toStringUtf8();
	}

	private IdImage() {
		char[] chars = new char[0];
		imageUrl_ = avatarImage_ = new String(chars).intern();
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
			objects[0] = StringLookup.lookup(169);
			objects[1] = StringLookup.lookup(170);
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
		}
		case 3:
			return new IdImage();
		case 4:
			return new IdImageBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			Parser<IdImage> parser = PARSER;
			if (parser == null) {
				synchronized (IdImage.class) {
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

	public static IdImage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<IdImage> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	public static IdImage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static IdImage parseFrom(ByteBuffer data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
	}

	public static IdImage parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static IdImage parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
	}

	public static IdImage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static IdImage parseFrom(byte[] data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
	}

	public static IdImage parseFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static IdImage parseFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
	}

	public static IdImage parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static IdImage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensions);
	}

	public static IdImage parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static IdImage parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
	}

	public static IdImageBuilder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static IdImageBuilder newBuilder(IdImage prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}

	static {
		StringLookup.register(IdImage.class, 128);
		DEFAULT_INSTANCE = new IdImage();
        GeneratedMessageLite.registerDefaultInstance(IdImage.class, DEFAULT_INSTANCE);
	}

	public static void access$100(IdImage image, String value) {
		image.setAvatarImage(value);
	}

	public static void access$200(IdImage image) {
		image.clearAvatarImage();
	}

	public static void access$300(IdImage image, ByteString value) {
		image.setAvatarImageBytes(value);
	}

	public static void access$400(IdImage image, String value) {
		image.setImageUrl(value);
	}

	public static void access$500(IdImage image) {
		image.clearImageUrl();
	}

	public static void access$600(IdImage image, ByteString value) {
		image.setImageUrlBytes(value);
	}
}
