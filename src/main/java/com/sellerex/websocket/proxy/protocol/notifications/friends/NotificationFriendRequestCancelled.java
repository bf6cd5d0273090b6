package com.sellerex.websocket.proxy.protocol.notifications.friends;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import app.friends.proto.NotificationFriendRequestCancelledBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationFriendRequestCancelled extends GeneratedMessageLite<NotificationFriendRequestCancelled, NotificationFriendRequestCancelledBuilder> implements MessageLiteOrBuilder {
    public static final NotificationFriendRequestCancelled DEFAULT_INSTANCE;
    public static final int REQUESTER_ACCOUNT_FIELD_NUMBER = 1;
    private static volatile Parser<NotificationFriendRequestCancelled> PARSER;
    private IdSocialAccount requesterAccount_;

    private NotificationFriendRequestCancelled() {}

    private void clearRequesterAccount() {
        this.requesterAccount_ = null;
    }

    public static NotificationFriendRequestCancelled getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRequesterAccount(IdSocialAccount value) {
        value.getClass();
        IdSocialAccount idSocialAccount = this.requesterAccount_;
        if (idSocialAccount == null || idSocialAccount == IdSocialAccount.getDefaultInstance()) {
            this.requesterAccount_ = value;
            return;
        }
        GeneratedMessageLite.Builder concat = IdSocialAccount.newBuilder(this.requesterAccount_);
        concat.mergeFrom(value);
        this.requesterAccount_ = (IdSocialAccount) concat.build();
    }

    public static NotificationFriendRequestCancelledBuilder newBuilder() {
        return (NotificationFriendRequestCancelledBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationFriendRequestCancelled parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestCancelled parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<NotificationFriendRequestCancelled> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRequesterAccount(IdSocialAccount value) {
        value.getClass();
        this.requesterAccount_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[1];
                objArr[0] = StringLookup.lookup(1153);
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", objArr);
            case 3:
                return new NotificationFriendRequestCancelled();
            case 4:
                return new NotificationFriendRequestCancelledBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationFriendRequestCancelled> tmp = PARSER;
                if (tmp == null) {
                    synchronized (NotificationFriendRequestCancelled.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public IdSocialAccount getRequesterAccount() {
        IdSocialAccount idSocialAccount = this.requesterAccount_;
        return idSocialAccount == null ? IdSocialAccount.getDefaultInstance() : idSocialAccount;
    }

    public boolean hasRequesterAccount() {
        return this.requesterAccount_ != null;
    }

    static {
        StringLookup.register(NotificationFriendRequestCancelled.class, 65);
        NotificationFriendRequestCancelled defaultInstance = new NotificationFriendRequestCancelled();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestCancelled.class, defaultInstance);
    }

    public static NotificationFriendRequestCancelledBuilder newBuilder(NotificationFriendRequestCancelled prototype) {
        return (NotificationFriendRequestCancelledBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationFriendRequestCancelled parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRequestCancelled parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRequestCancelled parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestCancelled parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestCancelled parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
