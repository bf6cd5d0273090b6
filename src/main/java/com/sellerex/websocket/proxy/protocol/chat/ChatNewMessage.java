package com.sellerex.websocket.proxy.protocol.chat;

import com.google.protobuf.Timestamp;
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

import chat.proto.ChatNewMessageBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChatNewMessage extends GeneratedMessageLite<ChatNewMessage, ChatNewMessageBuilder> implements MessageLiteOrBuilder {
    public static final ChatNewMessage DEFAULT_INSTANCE;
    public static final int FEEDID_FIELD_NUMBER = 0;
    public static final int MESSAGE_FIELD_NUMBER = 0;
    private static volatile Parser<ChatNewMessage> PARSER;
    public static final int SENDERID_FIELD_NUMBER = 0;
    public static final int SENDER_FIELD_NUMBER = 0;
    public static final int TIMESTAMP_FIELD_NUMBER = 0;
    private String feedId_;
    private String message_;
    private ChatMember sender_;
    private String senderId_;
    private Timestamp timestamp_;

    static {
        StringLookup.register(ChatNewMessage.class, 141);

        ChatNewMessage defaultInstance = new ChatNewMessage();
        DEFAULT_INSTANCE = defaultInstance;

        GeneratedMessageLite.registerDefaultInstance(ChatNewMessage.class, defaultInstance);
    }

    private ChatNewMessage() {
        String defaultInstanceString = new String(new char[0]).intern();
        this.feedId_ = defaultInstanceString;
        this.senderId_ = defaultInstanceString;
        this.message_ = defaultInstanceString;
    }

    private void clearFeedId() {
        this.feedId_ = getDefaultInstance().getFeedId();
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    private void clearSender() {
        this.sender_ = null;
    }

    private void clearSenderId() {
        this.senderId_ = getDefaultInstance().getSenderId();
    }

    private void clearTimestamp() {
        this.timestamp_ = null;
    }

    public static ChatNewMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeSender(ChatMember value) {
        value.getClass();
        if (this.sender_ != null && this.sender_ != ChatMember.getDefaultInstance()) {
            this.sender_ = ChatMember.newBuilder(this.sender_).mergeFrom(value).buildPartial();
        } else {
            this.sender_ = value;
        }
    }

    private void mergeTimestamp(Timestamp value) {
        value.getClass();
        if (this.timestamp_ != null && this.timestamp_ != Timestamp.getDefaultInstance()) {
            this.timestamp_ = Timestamp.newBuilder(this.timestamp_).mergeFrom(value).buildPartial();
        } else {
            this.timestamp_ = value;
        }
    }

    public static ChatNewMessageBuilder newBuilder() {
        return (ChatNewMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChatNewMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatNewMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ChatNewMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFeedId(String value) {
        value.getClass();
        this.feedId_ = value;
    }

    private void setFeedIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.feedId_ = value.toStringUtf8();
    }

    private void setMessage(String value) {
        value.getClass();
        this.message_ = value;
    }

    private void setMessageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.message_ = value.toStringUtf8();
    }

    private void setSender(ChatMember value) {
        value.getClass();
        this.sender_ = value;
    }

    private void setSenderId(String value) {
        value.getClass();
        this.senderId_ = value;
    }

    private void setSenderIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.senderId_ = value.toStringUtf8();
    }

    private void setTimestamp(Timestamp value) {
        value.getClass();
        this.timestamp_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Dispatches on the ordinal of the requested method
        switch (methodToInvoke.ordinal()) {
            case 2:
                Object[] objArr = {
                    StringLookup.lookup(335), StringLookup.lookup(336), StringLookup.lookup(337), StringLookup.lookup(338), StringLookup.lookup(339)
                };
                return GeneratedMessageLite.newMessageInfo(
                    DEFAULT_INSTANCE,
                    "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t\u0004\u0208\u0005\t",
                    objArr
                );
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new ChatNewMessageBuilder();
            case 3:
                return new ChatNewMessage();
            case 6:
                Parser<ChatNewMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatNewMessage.class) {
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

    public String getFeedId() {
        return this.feedId_;
    }

    public ByteString getFeedIdBytes() {
        return ByteString.copyFromUtf8(this.feedId_);
    }

    public String getMessage() {
        return this.message_;
    }

    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(this.message_);
    }

    public ChatMember getSender() {
        return this.sender_ == null ? ChatMember.getDefaultInstance() : this.sender_;
    }

    public String getSenderId() {
        return this.senderId_;
    }

    public ByteString getSenderIdBytes() {
        return ByteString.copyFromUtf8(this.senderId_);
    }

    public Timestamp getTimestamp() {
        return this.timestamp_ == null ? Timestamp.getDefaultInstance() : this.timestamp_;
    }

    public boolean hasSender() {
        return this.sender_ != null;
    }

    public boolean hasTimestamp() {
        return this.timestamp_ != null;
    }

    public static ChatNewMessageBuilder newBuilder(ChatNewMessage prototype) {
        return (ChatNewMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ChatNewMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatNewMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ChatNewMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatNewMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatNewMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatNewMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatNewMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatNewMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatNewMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatNewMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
