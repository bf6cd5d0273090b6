package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

import app.nativebridge.StringLookup;

import app.shop.NotificationDonationReceivedMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationDonationReceived
        extends GeneratedMessageLite<NotificationDonationReceived, NotificationDonationReceivedMessage>
        implements MessageLiteOrBuilder {
    public static final int SHOP_ITEM_FIELD_NUMBER = 1;
    public static final int TOKEN_FIELD_NUMBER = 2;
    public static final NotificationDonationReceived DEFAULT_INSTANCE;
    private static volatile Parser<NotificationDonationReceived> PARSER;

    static {
        StringLookup.register(NotificationDonationReceived.class, 91);

        DEFAULT_INSTANCE = new NotificationDonationReceived();
        registerDefaultInstance(NotificationDonationReceived.class, DEFAULT_INSTANCE);
    }

    private IdShopItem shopItem_;
    private String token_;

    private NotificationDonationReceived() {
        char[] chars = new char[] {};
        token_ = new String(chars).intern();
    }

    private void clearShopItem() {
        shopItem_ = null;
    }

    private void clearToken() {
        token_ = getDefaultInstance().getToken();
    }

    public static NotificationDonationReceived getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeShopItem(IdShopItem value) {
        value.getClass();
        IdShopItem currentValue = shopItem_;

        if (currentValue != null && currentValue != IdShopItem.getDefaultInstance()) {
            currentValue = (IdShopItem) IdShopItem.newBuilder(currentValue).mergeFrom(value).buildPartial();
        }
        else {
            currentValue = value;
        }
        shopItem_ = currentValue;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<NotificationDonationReceived> parser;

        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] args = new Object[]{StringLookup.lookup(1150), StringLookup.lookup(1151)};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0208", args);
            case 3:
                return new NotificationDonationReceived();
            case 4:
                return new NotificationDonationReceivedMessage();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationDonationReceived.class) {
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

    public IdShopItem getShopItem() {
        IdShopItem value = shopItem_;
        if (value == null) {
            value = IdShopItem.getDefaultInstance();
        }
        return value;
    }

    public String getToken() {
        return token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(token_);
    }

    public boolean hasShopItem() {
        return shopItem_ != null;
    }

    public static NotificationDonationReceivedMessage newBuilder() {
        return (NotificationDonationReceivedMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationDonationReceivedMessage newBuilder(NotificationDonationReceived prototype) {
        return (NotificationDonationReceivedMessage) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationDonationReceived parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationDonationReceived parseDelimitedFrom(InputStream input,
                                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationDonationReceived parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationDonationReceived parseFrom(ByteBuffer data,
                                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationDonationReceived parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationDonationReceived parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationDonationReceived parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationDonationReceived parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationDonationReceived parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationDonationReceived parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationDonationReceived parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationDonationReceived parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<NotificationDonationReceived> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setShopItem(IdShopItem value) {
        value.getClass();
        shopItem_ = value;
    }

    private void setToken(String value) {
        value.getClass();

        token_ = value;
    }

    private void setTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        this.token_ = value.toStringUtf8();
    }
}
