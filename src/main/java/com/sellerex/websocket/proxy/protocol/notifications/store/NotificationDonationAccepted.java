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

import app.shop.NotificationDonationAcceptedMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationDonationAccepted extends GeneratedMessageLite<NotificationDonationAccepted, NotificationDonationAcceptedMessage> implements MessageLiteOrBuilder {
    public static final NotificationDonationAccepted DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<NotificationDonationAccepted> PARSER;
    private String id_;

    private NotificationDonationAccepted() {
        char[] chars = new char[0];
        id_ = new String(chars).intern();
    }

    public static void accessSetId(NotificationDonationAccepted notificationDonationAccepted, String str) {
        notificationDonationAccepted.setId(str);
    }

    public static void accessClearId(NotificationDonationAccepted notificationDonationAccepted) {
        notificationDonationAccepted.clearId();
    }

    public static void accessSetIdBytes(NotificationDonationAccepted notificationDonationAccepted, ByteString byteString) {
        notificationDonationAccepted.setIdBytes(byteString);
    }

    private void clearId() {
        id_ = getDefaultInstance().getId();
    }

    public static NotificationDonationAccepted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NotificationDonationAcceptedMessage newBuilder() {
        return (NotificationDonationAcceptedMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationDonationAccepted parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationDonationAccepted parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NotificationDonationAccepted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {StringLookup.lookup(1185)};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objArr);
            case 3:
                return new NotificationDonationAccepted();
            case 4:
                return new NotificationDonationAcceptedMessage();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationDonationAccepted> r = PARSER;
                if (r == null) {
                    synchronized (NotificationDonationAccepted.class) {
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

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public static NotificationDonationAcceptedMessage newBuilder(NotificationDonationAccepted notificationDonationAccepted) {
        return (NotificationDonationAcceptedMessage) DEFAULT_INSTANCE.createBuilder(notificationDonationAccepted);
    }

    public static NotificationDonationAccepted parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NotificationDonationAccepted parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NotificationDonationAccepted parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NotificationDonationAccepted parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NotificationDonationAccepted parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NotificationDonationAccepted parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static NotificationDonationAccepted parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationDonationAccepted parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NotificationDonationAccepted parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NotificationDonationAccepted parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        StringLookup.register(NotificationDonationAccepted.class, 75);
        NotificationDonationAccepted notificationDonationAccepted = new NotificationDonationAccepted();
        DEFAULT_INSTANCE = notificationDonationAccepted;
        GeneratedMessageLite.registerDefaultInstance(NotificationDonationAccepted.class, notificationDonationAccepted);
    }
}
