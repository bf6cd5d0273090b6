package com.sellerex.websocket.proxy.protocol.notifications.friends;

import app.friends.proto.NotificationFriendRemovedBuilder;

import app.nativebridge.StringLookup;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationFriendRemoved extends GeneratedMessageLite<NotificationFriendRemoved, NotificationFriendRemovedBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<NotificationFriendRemoved> PARSER;
    public static final int REMOVED_ACCOUNT_FIELD_NUMBER = 1;
    public static final NotificationFriendRemoved DEFAULT_INSTANCE;
    private IdSocialAccount removedAccount_;

    private void clearRemovedAccount() {
        this.removedAccount_ = null;
    }

    public static NotificationFriendRemoved getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRemovedAccount(IdSocialAccount value) {
        value.getClass();
        IdSocialAccount idSocialAccount = this.removedAccount_;
        if (idSocialAccount == null || idSocialAccount == IdSocialAccount.getDefaultInstance()) {
            this.removedAccount_ = value;
        } else {
            GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(this.removedAccount_);
            builder.mergeFrom(value);
            this.removedAccount_ = (IdSocialAccount) builder.build();
        }
    }

    public static NotificationFriendRemovedBuilder newBuilder() {
        return (NotificationFriendRemovedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationFriendRemoved parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRemoved parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<NotificationFriendRemoved> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRemovedAccount(IdSocialAccount value) {
        value.getClass();
        this.removedAccount_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {StringLookup.get(4219)};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
            case 3:
                return new NotificationFriendRemoved();
            case 4:
                return new NotificationFriendRemovedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationFriendRemoved> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationFriendRemoved.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public IdSocialAccount getRemovedAccount() {
        IdSocialAccount idSocialAccount = this.removedAccount_;
        return idSocialAccount == null ? IdSocialAccount.getDefaultInstance() : idSocialAccount;
    }

    public boolean hasRemovedAccount() {
        return this.removedAccount_ != null;
    }

    public static NotificationFriendRemovedBuilder newBuilder(NotificationFriendRemoved prototype) {
        return (NotificationFriendRemovedBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationFriendRemoved parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationFriendRemoved parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRemoved parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRemoved parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRemoved parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRemoved parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRemoved parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRemoved parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationFriendRemoved parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRemoved parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private NotificationFriendRemoved() {
    }

    static {
        StringLookup.register(NotificationFriendRemoved.class, 164);
        NotificationFriendRemoved defaultInstance = new NotificationFriendRemoved();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NotificationFriendRemoved.class, defaultInstance);
    }
}
