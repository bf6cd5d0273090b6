package com.sellerex.websocket.proxy.protocol.notifications.friends;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

import app.friends.proto.NotificationFriendRequestAcceptedBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationFriendRequestAccepted extends GeneratedMessageLite<NotificationFriendRequestAccepted, NotificationFriendRequestAcceptedBuilder> implements MessageLiteOrBuilder {
    public static final NotificationFriendRequestAccepted DEFAULT_INSTANCE;
    public static final int REQUESTEE_FIELD_NUMBER = 1;
    private static volatile Parser<NotificationFriendRequestAccepted> PARSER;
    private Friend requestee_;

    private NotificationFriendRequestAccepted() {}

    private void clearRequestee() {
        this.requestee_ = null;
    }

    public static NotificationFriendRequestAccepted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRequestee(Friend value) {
        value.getClass();
        Friend friend = this.requestee_;
        if (friend == null || friend == Friend.getDefaultInstance()) {
            this.requestee_ = value;
            return;
        }
        GeneratedMessageLite.Builder concat = Friend.newBuilder(this.requestee_);
        concat.mergeFrom(value);
        this.requestee_ = (Friend) concat.build();
    }

    public static NotificationFriendRequestAcceptedBuilder newBuilder() {
        return (NotificationFriendRequestAcceptedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationFriendRequestAccepted parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestAccepted parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<NotificationFriendRequestAccepted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRequestee(Friend value) {
        value.getClass();
        this.requestee_ = value;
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
                objArr[0] = StringLookup.lookup(7290);
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", objArr);
            case 3:
                return new NotificationFriendRequestAccepted();
            case 4:
                return new NotificationFriendRequestAcceptedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationFriendRequestAccepted> tmp = PARSER;
                if (tmp == null) {
                    synchronized (NotificationFriendRequestAccepted.class) {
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

    public Friend getRequestee() {
        Friend friend = this.requestee_;
        return friend == null ? Friend.getDefaultInstance() : friend;
    }

    public boolean hasRequestee() {
        return this.requestee_ != null;
    }

    static {
        StringLookup.register(NotificationFriendRequestAccepted.class, 89);
        NotificationFriendRequestAccepted defaultInstance = new NotificationFriendRequestAccepted();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestAccepted.class, defaultInstance);
    }

    public static NotificationFriendRequestAcceptedBuilder newBuilder(NotificationFriendRequestAccepted prototype) {
        return (NotificationFriendRequestAcceptedBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationFriendRequestAccepted parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationFriendRequestAccepted parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestAccepted parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRequestAccepted parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestAccepted parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRequestAccepted parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestAccepted parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestAccepted parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationFriendRequestAccepted parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestAccepted parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
