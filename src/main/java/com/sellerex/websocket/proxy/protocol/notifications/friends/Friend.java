package com.sellerex.websocket.proxy.protocol.notifications.friends;

import app.friends.proto.FriendBuilder;

import app.nativebridge.StringLookup;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdImage;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Friend extends GeneratedMessageLite<Friend, FriendBuilder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_FIELD_NUMBER = 0;
    public static final int IMAGE_FIELD_NUMBER = 0;
    public static final int NAME_FIELD_NUMBER = 0;
    private static volatile Parser<Friend> PARSER;
    public static final Friend DEFAULT_INSTANCE;
    private IdSocialAccount account_;
    private IdImage image_;
    private String name_ = "";

    private void clearAccount() {
        this.account_ = null;
    }

    private void clearImage() {
        this.image_ = null;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public static Friend getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAccount(IdSocialAccount value) {
        value.getClass();
        IdSocialAccount idSocialAccount = this.account_;
        if (idSocialAccount == null || idSocialAccount == IdSocialAccount.getDefaultInstance()) {
            this.account_ = value;
        } else {
            GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(this.account_);
            builder.mergeFrom(value);
            this.account_ = (IdSocialAccount) builder.build();
        }
    }

    private void mergeImage(IdImage value) {
        value.getClass();
        IdImage idImage = this.image_;
        if (idImage == null || idImage == IdImage.getDefaultInstance()) {
            this.image_ = value;
        } else {
            GeneratedMessageLite.Builder builder = IdImage.newBuilder(this.image_);
            builder.mergeFrom(value);
            this.image_ = (IdImage) builder.build();
        }
    }

    public static FriendBuilder newBuilder() {
        return (FriendBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Friend parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Friend parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Friend> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccount(IdSocialAccount value) {
        value.getClass();
        this.account_ = value;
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

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {StringLookup.get(7741), StringLookup.get(7742), StringLookup.get(7743)};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\t", objects);
            case 3:
                return new Friend();
            case 4:
                return new FriendBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Friend> parser = PARSER;
                if (parser == null) {
                    synchronized (Friend.class) {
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

    public IdSocialAccount getAccount() {
        IdSocialAccount idSocialAccount = this.account_;
        return idSocialAccount == null ? IdSocialAccount.getDefaultInstance() : idSocialAccount;
    }

    public IdImage getImage() {
        IdImage idImage = this.image_;
        return idImage == null ? IdImage.getDefaultInstance() : idImage;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public boolean hasAccount() {
        return this.account_ != null;
    }

    public boolean hasImage() {
        return this.image_ != null;
    }

    public static FriendBuilder newBuilder(Friend prototype) {
        return (FriendBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Friend parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Friend parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Friend parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Friend parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Friend parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Friend parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Friend parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Friend parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Friend parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Friend parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private Friend() {
    }

    static {
        StringLookup.register(Friend.class, 140);
        Friend defaultInstance = new Friend();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Friend.class, defaultInstance);
    }
}
