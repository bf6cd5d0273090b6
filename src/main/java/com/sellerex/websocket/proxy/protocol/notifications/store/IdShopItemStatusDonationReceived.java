package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.sellerex.websocket.proxy.protocol.common.IdImage;

import app.nativebridge.StringLookup;

import app.shop.IdShopItemStatusDonationReceivedMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IdShopItemStatusDonationReceived extends GeneratedMessageLite<IdShopItemStatusDonationReceived, IdShopItemStatusDonationReceivedMessage> implements MessageLiteOrBuilder {
    public static final int FROM_SCID_FIELD_NUMBER = 0;
    public static final int IMAGE_FIELD_NUMBER = 0;
    public static final int NAME_FIELD_NUMBER = 0;
    private static volatile Parser<IdShopItemStatusDonationReceived> PARSER;
    public static final int TIMESTAMP_FIELD_NUMBER = 0;
    public static final IdShopItemStatusDonationReceived DEFAULT_INSTANCE;
    private String fromScid_;
    private IdImage image_;
    private String name_;
    private Timestamp timestamp_;

    // Switches on the ordinal of GeneratedMessageLite.MethodToInvoke.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Object messageInfo;
        switch (method.ordinal()) {
            case 0:
                messageInfo = (byte) 1;
                break;
            case 2:
                Object[] objects = {StringLookup.get(4194), StringLookup.get(4195), StringLookup.get(4196), StringLookup.get(4197)};
                messageInfo = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t\u0004\t", objects);
                break;
            case 3:
                messageInfo = new IdShopItemStatusDonationReceived();
                break;
            case 4:
                messageInfo = new IdShopItemStatusDonationReceivedMessage();
                break;
            case 5:
                messageInfo = DEFAULT_INSTANCE;
                break;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (IdShopItemStatusDonationReceived.class) {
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
        StringLookup.register(IdShopItemStatusDonationReceived.class, 108);
        DEFAULT_INSTANCE = new IdShopItemStatusDonationReceived();
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatusDonationReceived.class, DEFAULT_INSTANCE);
    }

    private IdShopItemStatusDonationReceived() {
        char[] charArray = new char[0];
        this.name_ = new String(charArray).intern();
        this.fromScid_ = this.name_;
    }

    // Static accessors through which the builder mutates the message.
    public static void access$100(IdShopItemStatusDonationReceived received, String value) {
        received.setFromScid(value);
    }

    public static void access$1000(IdShopItemStatusDonationReceived received, Timestamp timestamp) {
        received.setTimestamp(timestamp);
    }

    public static void access$1100(IdShopItemStatusDonationReceived received, Timestamp timestamp) {
        received.mergeTimestamp(timestamp);
    }

    public static void access$1200(IdShopItemStatusDonationReceived received) {
        received.clearTimestamp();
    }

    public static void access$200(IdShopItemStatusDonationReceived received) {
        received.clearFromScid();
    }

    public static void access$300(IdShopItemStatusDonationReceived received, ByteString value) {
        received.setFromScidBytes(value);
    }

    public static void access$400(IdShopItemStatusDonationReceived received, String value) {
        received.setName(value);
    }

    public static void access$500(IdShopItemStatusDonationReceived received) {
        received.clearName();
    }

    public static void access$600(IdShopItemStatusDonationReceived received, ByteString value) {
        received.setNameBytes(value);
    }

    public static void access$700(IdShopItemStatusDonationReceived received, IdImage image) {
        received.setImage(image);
    }

    public static void access$800(IdShopItemStatusDonationReceived received, IdImage image) {
        received.mergeImage(image);
    }

    public static void access$900(IdShopItemStatusDonationReceived received) {
        received.clearImage();
    }

    private void clearFromScid() {
        this.fromScid_ = getDefaultInstance().getFromScid();
    }

    private void clearImage() {
        this.image_ = null;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearTimestamp() {
        this.timestamp_ = null;
    }

    public static IdShopItemStatusDonationReceived getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeImage(IdImage value) {
        value.getClass();
        if (this.image_ == null || this.image_ == IdImage.getDefaultInstance()) {
            this.image_ = value;
        } else {
            GeneratedMessageLite.Builder builder = IdImage.newBuilder(this.image_);
            builder.mergeFrom(value);
            this.image_ = (IdImage) builder.buildPartial();
        }
    }

    private void mergeTimestamp(Timestamp value) {
        value.getClass();
        if (this.timestamp_ == null || this.timestamp_ == Timestamp.getDefaultInstance()) {
            this.timestamp_ = value;
        } else {
            GeneratedMessageLite.Builder builder = Timestamp.newBuilder(this.timestamp_);
            builder.mergeFrom(value);
            this.timestamp_ = (Timestamp) builder.buildPartial();
        }
    }

    public static IdShopItemStatusDonationReceivedMessage newBuilder() {
        return (IdShopItemStatusDonationReceivedMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatusDonationReceived parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationReceived parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IdShopItemStatusDonationReceived> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFromScid(String value) {
        value.getClass();
        this.fromScid_ = value;
    }

    private void setFromScidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fromScid_ = value.toStringUtf8();
    }

    private void setImage(IdImage value) {
        value.getClass();
        this.image_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setTimestamp(Timestamp value) {
        value.getClass();
        this.timestamp_ = value;
    }

    public String getFromScid() {
        return this.fromScid_;
    }

    public ByteString getFromScidBytes() {
        return ByteString.copyFromUtf8(this.fromScid_);
    }

    public IdImage getImage() {
        return this.image_ == null ? IdImage.getDefaultInstance() : this.image_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public Timestamp getTimestamp() {
        return this.timestamp_ == null ? Timestamp.getDefaultInstance() : this.timestamp_;
    }

    public boolean hasImage() {
        return this.image_ != null;
    }

    public boolean hasTimestamp() {
        return this.timestamp_ != null;
    }

    public static IdShopItemStatusDonationReceivedMessage newBuilder(IdShopItemStatusDonationReceived prototype) {
        return (IdShopItemStatusDonationReceivedMessage) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IdShopItemStatusDonationReceived parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusDonationReceived parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusDonationReceived parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationReceived parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationReceived parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
