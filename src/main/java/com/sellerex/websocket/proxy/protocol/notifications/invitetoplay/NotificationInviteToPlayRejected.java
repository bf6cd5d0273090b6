package com.sellerex.websocket.proxy.protocol.notifications.invitetoplay;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import app.nativebridge.StringLookup;

import app.notifications.invite.InviteRejectedBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationInviteToPlayRejected
    extends GeneratedMessageLite<NotificationInviteToPlayRejected, InviteRejectedBuilder>
    implements MessageLiteOrBuilder {
  public static final int INVITEE_ACCOUNT_FIELD_NUMBER = 1;
  public static final NotificationInviteToPlayRejected DEFAULT_INSTANCE;
  private static volatile Parser<NotificationInviteToPlayRejected> PARSER;
  private IdSocialAccount inviteeAccount_;

  static {
    StringLookup.register(NotificationInviteToPlayRejected.class, 152);
    DEFAULT_INSTANCE = new NotificationInviteToPlayRejected();
    GeneratedMessageLite.registerDefaultInstance(NotificationInviteToPlayRejected.class, DEFAULT_INSTANCE);
  }

  private NotificationInviteToPlayRejected() {}

  private void clearInviteeAccount() {
    inviteeAccount_ = null;
  }

  public static NotificationInviteToPlayRejected getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeInviteeAccount(IdSocialAccount value) {
    value.getClass();
    if (inviteeAccount_ != null
        && inviteeAccount_ != IdSocialAccount.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(inviteeAccount_);
      builder.mergeFrom(value);
      inviteeAccount_ = (IdSocialAccount) builder.build();
    } else {
      inviteeAccount_ = value;
    }

  }

  public static InviteRejectedBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static NotificationInviteToPlayRejected parseDelimitedFrom(InputStream inputStream) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static NotificationInviteToPlayRejected parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<NotificationInviteToPlayRejected> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setInviteeAccount(IdSocialAccount value) {
    value.getClass();
    this.inviteeAccount_ = value;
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
          StringLookup.lookup(805)
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t",
            (Object[]) object2);
      case 3:
        return new NotificationInviteToPlayRejected();
      case 4:
        return new InviteRejectedBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        object = PARSER;
        if (object == null) {
          synchronized (NotificationInviteToPlayRejected.class) {
            object = PARSER;
            if (object == null) {
              object = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = (Parser<NotificationInviteToPlayRejected>) object;
            }
          }
        }
        return object;
    }
    throw new UnsupportedOperationException();
  }

  public IdSocialAccount getInviteeAccount() {
    IdSocialAccount inviteeAccount = inviteeAccount_;
    if (inviteeAccount == null)
      inviteeAccount = IdSocialAccount.getDefaultInstance(); 
    return inviteeAccount;
  }

  public boolean hasInviteeAccount() {
    return (inviteeAccount_ != null);
  }

  public static InviteRejectedBuilder newBuilder(NotificationInviteToPlayRejected prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static NotificationInviteToPlayRejected parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static NotificationInviteToPlayRejected parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static NotificationInviteToPlayRejected parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NotificationInviteToPlayRejected parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static NotificationInviteToPlayRejected parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NotificationInviteToPlayRejected parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static NotificationInviteToPlayRejected parseFrom(InputStream inputStream) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static NotificationInviteToPlayRejected parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static NotificationInviteToPlayRejected parseFrom(CodedInputStream codedInputStream) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static NotificationInviteToPlayRejected parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

}
