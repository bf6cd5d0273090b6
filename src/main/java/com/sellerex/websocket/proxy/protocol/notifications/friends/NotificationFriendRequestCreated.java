package com.sellerex.websocket.proxy.protocol.notifications.friends;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.sellerex.websocket.proxy.protocol.common.IdImage;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import app.friends.proto.NotificationFriendRequestCreatedBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationFriendRequestCreated extends GeneratedMessageLite<NotificationFriendRequestCreated, NotificationFriendRequestCreatedBuilder> implements MessageLiteOrBuilder {
    public static final NotificationFriendRequestCreated DEFAULT_INSTANCE;
    public static final int REQUESTER_ACCOUNT_FIELD_NUMBER = 0;
    public static final int REQUESTER_IMAGE_FIELD_NUMBER = 0;
    public static final int REQUESTER_NAME_FIELD_NUMBER = 0;
    private static volatile Parser<NotificationFriendRequestCreated> PARSER;
    private IdSocialAccount requesterAccount_;
    private IdImage requesterImage_;
    private String requesterName_ = "";

    private NotificationFriendRequestCreated() {}

    private void clearRequesterAccount() {
        this.requesterAccount_ = null;
    }

    private void clearRequesterImage() {
        this.requesterImage_ = null;
    }

    private void clearRequesterName() {
        this.requesterName_ = getDefaultInstance().getRequesterName();
    }

    public static NotificationFriendRequestCreated getDefaultInstance() {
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

    private void mergeRequesterImage(IdImage value) {
        value.getClass();
        IdImage idImage = this.requesterImage_;
        if (idImage == null || idImage == IdImage.getDefaultInstance()) {
            this.requesterImage_ = value;
            return;
        }
        GeneratedMessageLite.Builder concat = IdImage.newBuilder(this.requesterImage_);
        concat.mergeFrom(value);
        this.requesterImage_ = (IdImage) concat.build();
    }

    public static NotificationFriendRequestCreatedBuilder newBuilder() {
        return (NotificationFriendRequestCreatedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationFriendRequestCreated parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestCreated parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<NotificationFriendRequestCreated> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRequesterAccount(IdSocialAccount value) {
        value.getClass();
        this.requesterAccount_ = value;
    }

    private void setRequesterImage(IdImage value) {
        value.getClass();
        this.requesterImage_ = value;
    }

    private void setRequesterName(String value) {
        value.getClass();
        this.requesterName_ = value;
    }

    private void setRequesterNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.requesterName_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = StringLookup.lookup(166);
                objArr[1] = StringLookup.lookup(167);
                objArr[2] = StringLookup.lookup(168);
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0208\u0003\t", objArr);
            case 3:
                return new NotificationFriendRequestCreated();
            case 4:
                return new NotificationFriendRequestCreatedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationFriendRequestCreated> tmp = PARSER;
                if (tmp == null) {
                    synchronized (NotificationFriendRequestCreated.class) {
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

    public IdImage getRequesterImage() {
        IdImage idImage = this.requesterImage_;
        return idImage == null ? IdImage.getDefaultInstance() : idImage;
    }

    public String getRequesterName() {
        return this.requesterName_;
    }

    public ByteString getRequesterNameBytes() {
        return ByteString.copyFromUtf8(this.requesterName_);
    }

    public boolean hasRequesterAccount() {
        return this.requesterAccount_ != null;
    }

    public boolean hasRequesterImage() {
        return this.requesterImage_ != null;
    }

    static {
        StringLookup.register(NotificationFriendRequestCreated.class, 67);
        NotificationFriendRequestCreated defaultInstance = new NotificationFriendRequestCreated();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestCreated.class, defaultInstance);
    }

    public static NotificationFriendRequestCreatedBuilder newBuilder(NotificationFriendRequestCreated prototype) {
        return (NotificationFriendRequestCreatedBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationFriendRequestCreated parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRequestCreated parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationFriendRequestCreated parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestCreated parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestCreated parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
