package com.sellerex.websocket.proxy.protocol.notifications.promotion;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdImage;

import app.nativebridge.StringLookup;

import promotion.FriendRequestSenderBuilder;
import promotion.FriendRequestSenderOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FriendRequestSender
    extends GeneratedMessageLite<FriendRequestSender, FriendRequestSenderBuilder>
    implements FriendRequestSenderOrBuilder {
  public static final int FROM_SCID_FIELD_NUMBER = 0;
  public static final int IMAGE_FIELD_NUMBER = 0;
  public static final int NAME_FIELD_NUMBER = 0;
  public static final FriendRequestSender DEFAULT_INSTANCE;
  private static volatile Parser<FriendRequestSender> PARSER;
  private IdImage image_;
  private String fromScid_;
  private String name_;

  static {
    StringLookup.register(FriendRequestSender.class, 159);
    DEFAULT_INSTANCE = new FriendRequestSender();
    GeneratedMessageLite.registerDefaultInstance(FriendRequestSender.class, DEFAULT_INSTANCE);
  }

  private FriendRequestSender() {
    fromScid_ = "";
    name_ = "";
  }

  private void clearFromScid() {
    fromScid_ = getDefaultInstance().getFromScid();
  }

  private void clearImage() {
    image_ = null;
  }

  private void clearName() {
    name_ = getDefaultInstance().getName();
  }

  public static FriendRequestSender getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeImage(IdImage value) {
    value.getClass();
    if (image_ != null && image_ != IdImage.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = IdImage.newBuilder(image_);
      builder.mergeFrom(value);
      image_ = (IdImage) builder.build();
    } else {
      image_ = value;
    }

  }

  public static FriendRequestSenderBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static FriendRequestSender parseDelimitedFrom(InputStream inputStream) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static FriendRequestSender parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<FriendRequestSender> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setFromScid(String value) {
    value.getClass();
    this.fromScid_ = value;
  }

  private void setFromScidBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.fromScid_ = value.toStringUtf8();
  }

  private void setImage(IdImage value) {
    value.getClass();
    this.image_ = value;
  }

  private void setName(String value) {
    value.getClass();
    this.name_ = value;
  }

  private void setNameBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.name_ = value.toStringUtf8();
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
          StringLookup.lookup(4854), StringLookup.lookup(4855), StringLookup.lookup(4856)
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t",
            (Object[]) object2);
      case 3:
        return new FriendRequestSender();
      case 4:
        return new FriendRequestSenderBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        object = PARSER;
        if (object == null) {
          synchronized (FriendRequestSender.class) {
            object = PARSER;
            if (object == null) {
              object = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = (Parser<FriendRequestSender>) object;
            }
          }
        }
        return object;
    }
    throw new UnsupportedOperationException();
  }

  public String getFromScid() {
    return this.fromScid_;
  }

  public ByteString getFromScidBytes() {
    return ByteString.copyFromUtf8(this.fromScid_);
  }

  public IdImage getImage() {
    IdImage image = image_;
    if (image == null)
      image = IdImage.getDefaultInstance(); 
    return image;
  }

  public String getName() {
    return this.name_;
  }

  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(this.name_);
  }

  public boolean hasImage() {
    return (image_ != null);
  }

  public static FriendRequestSenderBuilder newBuilder(FriendRequestSender prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static FriendRequestSender parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static FriendRequestSender parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static FriendRequestSender parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static FriendRequestSender parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static FriendRequestSender parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static FriendRequestSender parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static FriendRequestSender parseFrom(InputStream inputStream) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static FriendRequestSender parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static FriendRequestSender parseFrom(CodedInputStream codedInputStream) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static FriendRequestSender parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

}
