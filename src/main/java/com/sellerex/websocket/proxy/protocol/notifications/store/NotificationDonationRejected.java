package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

import app.nativebridge.StringLookup;

import app.shop.NotificationDonationRejectedMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationDonationRejected
        extends GeneratedMessageLite<NotificationDonationRejected, NotificationDonationRejectedMessage>
        implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final NotificationDonationRejected DEFAULT_INSTANCE;
    private static volatile Parser<NotificationDonationRejected> PARSER;

    static {
        StringLookup.register(NotificationDonationRejected.class, 76);

        DEFAULT_INSTANCE = new NotificationDonationRejected();
        registerDefaultInstance(NotificationDonationRejected.class, DEFAULT_INSTANCE);
    }

    private String id_;

    private NotificationDonationRejected() {
        char[] chars = new char[] {};
        id_ = new String(chars).intern();
    }

    private void clearId() {
        id_ = getDefaultInstance().getId();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<NotificationDonationRejected> parser;

        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] args = new Object[]{StringLookup.lookup(60)};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", args);
            case 3:
                return new NotificationDonationRejected();
            case 4:
                return new NotificationDonationRejectedMessage();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationDonationRejected.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static NotificationDonationRejectedMessage newBuilder() {
        return (NotificationDonationRejectedMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationDonationRejectedMessage newBuilder(NotificationDonationRejected prototype) {
        return (NotificationDonationRejectedMessage) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationDonationRejected parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationDonationRejected parseDelimitedFrom(InputStream input,
                                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationDonationRejected parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationDonationRejected parseFrom(ByteBuffer data,
                                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationDonationRejected parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationDonationRejected parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationDonationRejected parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationDonationRejected parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationDonationRejected parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationDonationRejected parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationDonationRejected parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationDonationRejected parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<NotificationDonationRejected> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(String value) {
        value.getClass();

        id_ = value;
    }

    private void setIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    public String getId() {
        return id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public static NotificationDonationRejected getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
