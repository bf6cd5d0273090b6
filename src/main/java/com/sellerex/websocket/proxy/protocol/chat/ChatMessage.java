package com.sellerex.websocket.proxy.protocol.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DefaultInstanceBasedParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import chat.proto.ChatEventKind;
import chat.proto.ChatMessageBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChatMessage extends GeneratedMessageLite<ChatMessage, ChatMessageBuilder> implements MessageLiteOrBuilder {
    public static final ChatMessage DEFAULT_INSTANCE;
    public static final int MEMBER_ADDED_FIELD_NUMBER = 0;
    public static final int NEW_MESSAGE_FIELD_NUMBER = 0;
    private static volatile Parser<ChatMessage> PARSER;
    private Object kind_;
    private int kindCase_ = 0;

    static {
        StringLookup.register(ChatMessage.class, 135);

        ChatMessage defaultInstance = new ChatMessage();
        DEFAULT_INSTANCE = defaultInstance;

        GeneratedMessageLite.registerDefaultInstance(ChatMessage.class, defaultInstance);
    }

    private ChatMessage() {
    }

    private void clearKind() {
        this.kindCase_ = 0;
        this.kind_ = null;
    }

    private void clearMemberAdded() {
        if (this.kindCase_ == 1) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearNewMessage() {
        if (this.kindCase_ == 2) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    public static ChatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeMemberAdded(ChatMember value) {
        value.getClass();
        if (this.kindCase_ == 1 && this.kind_ != ChatMember.getDefaultInstance()) {
            this.kind_ = ChatMember.newBuilder((ChatMember) this.kind_).mergeFrom(value).buildPartial();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 1;
    }

    private void mergeNewMessage(ChatNewMessage value) {
        value.getClass();
        if (this.kindCase_ == 2 && this.kind_ != ChatNewMessage.getDefaultInstance()) {
            this.kind_ = ChatNewMessage.newBuilder((ChatNewMessage) this.kind_).mergeFrom(value).buildPartial();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 2;
    }

    public static ChatMessageBuilder newBuilder() {
        return (ChatMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChatMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ChatMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMemberAdded(ChatMember value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 1;
    }

    private void setNewMessage(ChatNewMessage value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 2;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            Object[] objArr = {StringLookup.lookup(914), StringLookup.lookup(915), ChatMember.class, ChatNewMessage.class};
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE,
                "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
                objArr
            );
        }
        if (ordinal == 3) {
            return new ChatMessage();
        }
        if (ordinal == 4) {
            return new ChatMessageBuilder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw new UnsupportedOperationException();
        }
        Parser<ChatMessage> parser = PARSER;
        if (parser == null) {
            synchronized (ChatMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public ChatEventKind getKindCase() {
        int i = this.kindCase_;
        if (i == 0) {
            return ChatEventKind.KIND_NOT_SET;
        }
        if (i == 1) {
            return ChatEventKind.MEMBER_ADDED;
        }
        if (i != 2) {
            return null;
        }
        return ChatEventKind.NEW_MESSAGE;
    }

    public ChatMember getMemberAdded() {
        return this.kindCase_ == 1 ? (ChatMember) this.kind_ : ChatMember.getDefaultInstance();
    }

    public ChatNewMessage getNewMessage() {
        return this.kindCase_ == 2 ? (ChatNewMessage) this.kind_ : ChatNewMessage.getDefaultInstance();
    }

    public boolean hasMemberAdded() {
        return this.kindCase_ == 1;
    }

    public boolean hasNewMessage() {
        return this.kindCase_ == 2;
    }

    public static ChatMessageBuilder newBuilder(ChatMessage prototype) {
        return (ChatMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ChatMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ChatMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
