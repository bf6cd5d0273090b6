package com.sellerex.websocket.proxy.protocol.notifications.promotion;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.nativebridge.StringLookup;

import promotion.NotificationAddIngameFriendsBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationAddIngameFriends
    extends GeneratedMessageLite<NotificationAddIngameFriends, NotificationAddIngameFriendsBuilder>
    implements MessageLiteOrBuilder {
  public static final NotificationAddIngameFriends DEFAULT_INSTANCE;
  private static volatile Parser<NotificationAddIngameFriends> PARSER;
  public static final int TOKEN_FIELD_NUMBER = 1;
  private String token_;

  static {
    StringLookup.register(NotificationAddIngameFriends.class, 121);
    DEFAULT_INSTANCE = new NotificationAddIngameFriends();
    GeneratedMessageLite.registerDefaultInstance(NotificationAddIngameFriends.class, DEFAULT_INSTANCE);
  }

  private NotificationAddIngameFriends() {
    token_ = "";
  }

  private void clearToken() {
    token_ = getDefaultInstance().getToken();
  }

  public static NotificationAddIngameFriends getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NotificationAddIngameFriendsBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static NotificationAddIngameFriends parseDelimitedFrom(InputStream inputStream) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static NotificationAddIngameFriends parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<NotificationAddIngameFriends> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setToken(String value) {
    value.getClass();
    token_ = value;
  }

  private void setTokenBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object object, Object object2) {
    switch(methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        object2 = new Object[] {
          StringLookup.lookup(1146)
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
            (Object[]) object2);
      case 3:
        return new NotificationAddIngameFriends();
      case 4:
        return new NotificationAddIngameFriendsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        object = PARSER;
        if (object == null) {
          synchronized (NotificationAddIngameFriends.class) {
            object = PARSER;
            if (object == null) {
              object = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = (Parser<NotificationAddIngameFriends>) object;
            }
          }
        }
        return object;
    }
    throw new UnsupportedOperationException();
  }

  public String getToken() {
    return this.token_;
  }

  public ByteString getTokenBytes() {
    return ByteString.copyFromUtf8(this.token_);
  }

  public static NotificationAddIngameFriendsBuilder newBuilder(NotificationAddIngameFriends prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static NotificationAddIngameFriends parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static NotificationAddIngameFriends parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static NotificationAddIngameFriends parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NotificationAddIngameFriends parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static NotificationAddIngameFriends parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NotificationAddIngameFriends parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static NotificationAddIngameFriends parseFrom(InputStream inputStream) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static NotificationAddIngameFriends parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static NotificationAddIngameFriends parseFrom(CodedInputStream codedInputStream) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static NotificationAddIngameFriends parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

}
