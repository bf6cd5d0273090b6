package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.shop.IdShopItemStatusDonationAcceptedMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IdShopItemStatusDonationAccepted extends GeneratedMessageLite<IdShopItemStatusDonationAccepted, IdShopItemStatusDonationAcceptedMessage> implements MessageLiteOrBuilder {
    private static volatile Parser<IdShopItemStatusDonationAccepted> PARSER;
    public static final IdShopItemStatusDonationAccepted DEFAULT_INSTANCE;

    // Switches on the ordinal of GeneratedMessageLite.MethodToInvoke.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Object messageInfo;
        switch (method.ordinal()) {
            case 0:
                messageInfo = (byte) 1;
                break;
            case 2:
                messageInfo = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                break;
            case 3:
                messageInfo = new IdShopItemStatusDonationAccepted();
                break;
            case 4:
                messageInfo = new IdShopItemStatusDonationAcceptedMessage();
                break;
            case 5:
                messageInfo = DEFAULT_INSTANCE;
                break;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (IdShopItemStatusDonationAccepted.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        return messageInfo;
    }

    static {
        DEFAULT_INSTANCE = new IdShopItemStatusDonationAccepted();
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatusDonationAccepted.class, DEFAULT_INSTANCE);
    }

    private IdShopItemStatusDonationAccepted() {
    }

    public static IdShopItemStatusDonationAccepted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdShopItemStatusDonationAcceptedMessage newBuilder() {
        return (IdShopItemStatusDonationAcceptedMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatusDonationAccepted parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IdShopItemStatusDonationAccepted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static IdShopItemStatusDonationAcceptedMessage newBuilder(IdShopItemStatusDonationAccepted prototype) {
        return (IdShopItemStatusDonationAcceptedMessage) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IdShopItemStatusDonationAccepted parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationAccepted parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
