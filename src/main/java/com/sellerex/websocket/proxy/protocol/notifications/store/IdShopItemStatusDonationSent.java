package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DefaultInstanceBasedParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import app.nativebridge.StringLookup;

import app.shop.IdShopItemStatusDonationSentMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IdShopItemStatusDonationSent extends GeneratedMessageLite<IdShopItemStatusDonationSent, IdShopItemStatusDonationSentMessage> implements MessageLiteOrBuilder {
    public static final IdShopItemStatusDonationSent DEFAULT_INSTANCE;
    public static final int TO_SCID_FIELD_NUMBER = 1;
    private static volatile Parser<IdShopItemStatusDonationSent> PARSER;
    private String toScid_;

    private IdShopItemStatusDonationSent() {
        char[] chars = new char[0];
        toScid_ = new String(chars).intern();
    }

    public static void accessSetToScid(IdShopItemStatusDonationSent idShopItemStatusDonationSent, String str) {
        idShopItemStatusDonationSent.setToScid(str);
    }

    public static void accessClearToScid(IdShopItemStatusDonationSent idShopItemStatusDonationSent) {
        idShopItemStatusDonationSent.clearToScid();
    }

    public static void accessSetToScidBytes(IdShopItemStatusDonationSent idShopItemStatusDonationSent, ByteString byteString) {
        idShopItemStatusDonationSent.setToScidBytes(byteString);
    }

    private void clearToScid() {
        toScid_ = getDefaultInstance().getToScid();
    }

    public static IdShopItemStatusDonationSent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdShopItemStatusDonationSentMessage newBuilder() {
        return (IdShopItemStatusDonationSentMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatusDonationSent parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdShopItemStatusDonationSent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IdShopItemStatusDonationSent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setToScid(String str) {
        str.getClass();
        this.toScid_ = str;
    }

    private void setToScidBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.toScid_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {StringLookup.lookup(4027)};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objArr);
            case 3:
                return new IdShopItemStatusDonationSent();
            case 4:
                return new IdShopItemStatusDonationSentMessage();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IdShopItemStatusDonationSent> r = PARSER;
                if (r == null) {
                    synchronized (IdShopItemStatusDonationSent.class) {
                        r = PARSER;
                        if (r == null) {
                            r = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = r;
                        }
                    }
                }
                return r;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getToScid() {
        return this.toScid_;
    }

    public ByteString getToScidBytes() {
        return ByteString.copyFromUtf8(this.toScid_);
    }

    public static IdShopItemStatusDonationSentMessage newBuilder(IdShopItemStatusDonationSent idShopItemStatusDonationSent) {
        return (IdShopItemStatusDonationSentMessage) DEFAULT_INSTANCE.createBuilder(idShopItemStatusDonationSent);
    }

    public static IdShopItemStatusDonationSent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdShopItemStatusDonationSent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IdShopItemStatusDonationSent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IdShopItemStatusDonationSent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IdShopItemStatusDonationSent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static IdShopItemStatusDonationSent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static IdShopItemStatusDonationSent parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdShopItemStatusDonationSent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdShopItemStatusDonationSent parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IdShopItemStatusDonationSent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        StringLookup.register(IdShopItemStatusDonationSent.class, 170);
        IdShopItemStatusDonationSent idShopItemStatusDonationSent = new IdShopItemStatusDonationSent();
        DEFAULT_INSTANCE = idShopItemStatusDonationSent;
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatusDonationSent.class, idShopItemStatusDonationSent);
    }
}
