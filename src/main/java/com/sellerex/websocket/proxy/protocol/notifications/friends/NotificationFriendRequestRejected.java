package com.sellerex.websocket.proxy.protocol.notifications.friends;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import app.friends.proto.NotificationFriendRequestRejectedBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationFriendRequestRejected extends GeneratedMessageLite<NotificationFriendRequestRejected, NotificationFriendRequestRejectedBuilder>
implements MessageLiteOrBuilder {
    public static final NotificationFriendRequestRejected DEFAULT_INSTANCE;
    private static volatile Parser<NotificationFriendRequestRejected> PARSER;
    public static final int REQUESTEE_ACCOUNT_FIELD_NUMBER = 1;
    private IdSocialAccount requesteeAccount_;

    static {
        StringLookup.register(NotificationFriendRequestRejected.class, 169);
        NotificationFriendRequestRejected notificationFriendRequestRejected = new NotificationFriendRequestRejected();
        DEFAULT_INSTANCE = notificationFriendRequestRejected;
        GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestRejected.class, notificationFriendRequestRejected);
    }

    private NotificationFriendRequestRejected() {
    }

    private void clearRequesteeAccount() {
        this.requesteeAccount_ = null;
    }

    public static NotificationFriendRequestRejected getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRequesteeAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        IdSocialAccount current = this.requesteeAccount_;
        if (current == null || current == IdSocialAccount.getDefaultInstance()) {
            this.requesteeAccount_ = idSocialAccount;
            return;
        }
        GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(this.requesteeAccount_);
        builder.mergeFrom(idSocialAccount);
        this.requesteeAccount_ = (IdSocialAccount) builder.build();
    }

    public static NotificationFriendRequestRejectedBuilder newBuilder() {
        return (NotificationFriendRequestRejectedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationFriendRequestRejected parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestRejected parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NotificationFriendRequestRejected> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRequesteeAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        this.requesteeAccount_ = idSocialAccount;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectArray = new Object[]{StringLookup.lookup(4154)};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", (Object[])objectArray);
            case 3:
                return new NotificationFriendRequestRejected();
            case 4:
                return new NotificationFriendRequestRejectedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationFriendRequestRejected> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationFriendRequestRejected.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NotificationFriendRequestRejected>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public IdSocialAccount getRequesteeAccount() {
        IdSocialAccount idSocialAccount = this.requesteeAccount_;
        if (idSocialAccount == null) {
            idSocialAccount = IdSocialAccount.getDefaultInstance();
        }
        return idSocialAccount;
    }

    public boolean hasRequesteeAccount() {
        if (this.requesteeAccount_ != null) {
            return true;
        }
        return false;
    }

    public static NotificationFriendRequestRejectedBuilder newBuilder(NotificationFriendRequestRejected prototype) {
        return (NotificationFriendRequestRejectedBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationFriendRequestRejected parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRequestRejected parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRequestRejected parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestRejected parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestRejected parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
