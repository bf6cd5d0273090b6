package com.sellerex.websocket.proxy.protocol.notifications.system;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import notificationping.NotificationPingBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class NotificationPing extends GeneratedMessageLite<NotificationPing, NotificationPingBuilder>
    implements MessageLiteOrBuilder {
  public static final int TOKEN_FIELD_NUMBER = 1;
  public static final NotificationPing DEFAULT_INSTANCE;
  private static volatile Parser<NotificationPing> PARSER;
  private String token_;

  static {
    app.nativebridge.StringLookup.lookup(NotificationPing.class, 174);
    DEFAULT_INSTANCE = new NotificationPing();
    GeneratedMessageLite.registerDefaultInstance(NotificationPing.class, DEFAULT_INSTANCE);
  }

  private NotificationPing() {
    char[] chars = new char[0];
    this.token_ = new String(chars).intern();
  }

  private void clearToken() {
    this.token_ = getDefaultInstance().getToken();
  }

  public static NotificationPing getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NotificationPingBuilder newBuilder() {
    return (NotificationPingBuilder)DEFAULT_INSTANCE
        .createBuilder();
  }

  public static NotificationPing parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.<NotificationPing>parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static NotificationPing parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<NotificationPing> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setToken(String value) {
    Objects.requireNonNull(value);
    this.token_ = value;
  }

  private void setTokenBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.token_ = value.toStringUtf8();
  }

  public String getToken() {
    return this.token_;
  }

  public ByteString getTokenBytes() {
    return ByteString.copyFromUtf8(this.token_);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
    case 0:
      return Byte.valueOf((byte)1);
    case 1:
      return null;
    case 2:
      Object[] tempFields = {
          app.nativebridge.StringLookup.lookup(2405) };
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", tempFields);
    case 3:
      return new NotificationPing();
    case 4:
      return new NotificationPingBuilder();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      Parser<NotificationPing> local = PARSER;
      if (local == null)
        synchronized (NotificationPing.class) {
          local = PARSER;
          if (local == null) {
            local = (Parser)(PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE));
          }
        }  
      return local;
    } 
    throw new UnsupportedOperationException();
  }

  public static NotificationPingBuilder newBuilder(NotificationPing prototype) {
    return (NotificationPingBuilder)DEFAULT_INSTANCE
      .createBuilder(prototype);
  }

  public static NotificationPing parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.<NotificationPing>parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NotificationPing parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static NotificationPing parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NotificationPing parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static NotificationPing parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NotificationPing parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static NotificationPing parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, input);
  }

  public static NotificationPing parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NotificationPing parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, input);
  }

  public static NotificationPing parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.<NotificationPing>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
