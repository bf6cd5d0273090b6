package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.nativebridge.StringLookup;

import app.shop.IdShopItemStatusClaimInProgressMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IdShopItemStatusClaimInProgress extends GeneratedMessageLite<IdShopItemStatusClaimInProgress, IdShopItemStatusClaimInProgressMessage> implements MessageLiteOrBuilder {
    public static final int CLAIM_TOKEN_FIELD_NUMBER = 1;
    private static volatile Parser<IdShopItemStatusClaimInProgress> PARSER;
    public static final IdShopItemStatusClaimInProgress DEFAULT_INSTANCE;
    private String claimToken_;

    // Switches on the ordinal of GeneratedMessageLite.MethodToInvoke.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Object messageInfo;
        switch (method.ordinal()) {
            case 0:
                messageInfo = (byte) 1;
                break;
            case 2:
                Object[] objects = {StringLookup.get(185)};
                messageInfo = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
                break;
            case 3:
                messageInfo = new IdShopItemStatusClaimInProgress();
                break;
            case 4:
                messageInfo = new IdShopItemStatusClaimInProgressMessage();
                break;
            case 5:
                messageInfo = DEFAULT_INSTANCE;
                break;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (IdShopItemStatusClaimInProgress.class) {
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
        StringLookup.register(IdShopItemStatusClaimInProgress.class, 178);
        DEFAULT_INSTANCE = new IdShopItemStatusClaimInProgress();
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatusClaimInProgress.class, DEFAULT_INSTANCE);
    }

    private IdShopItemStatusClaimInProgress() {
        char[] charArray = new char[0];
        this.claimToken_ = new String(charArray).intern();
    }

    // Static accessors through which the builder mutates the message.
    public static void access$100(IdShopItemStatusClaimInProgress progress, String value) {
        progress.setClaimToken(value);
    }

    public static void access$200(IdShopItemStatusClaimInProgress progress) {
        progress.clearClaimToken();
    }

    public static void access$300(IdShopItemStatusClaimInProgress progress, ByteString value) {
        progress.setClaimTokenBytes(value);
    }

    private void clearClaimToken() {
        this.claimToken_ = getDefaultInstance().getClaimToken();
    }

    public static IdShopItemStatusClaimInProgress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdShopItemStatusClaimInProgressMessage newBuilder() {
        return (IdShopItemStatusClaimInProgressMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatusClaimInProgress parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IdShopItemStatusClaimInProgress> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setClaimToken(String value) {
        value.getClass();
        this.claimToken_ = value;
    }

    private void setClaimTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.claimToken_ = value.toStringUtf8();
    }

    public String getClaimToken() {
        return this.claimToken_;
    }

    public ByteString getClaimTokenBytes() {
        return ByteString.copyFromUtf8(this.claimToken_);
    }

    public static IdShopItemStatusClaimInProgressMessage newBuilder(IdShopItemStatusClaimInProgress prototype) {
        return (IdShopItemStatusClaimInProgressMessage) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IdShopItemStatusClaimInProgress parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusClaimInProgress parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
