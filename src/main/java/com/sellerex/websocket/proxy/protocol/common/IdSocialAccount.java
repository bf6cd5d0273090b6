package com.sellerex.websocket.proxy.protocol.common;

import app.nativebridge.StringLookup;

import app.proto.account.IdCase;
import app.proto.account.IdSocialAccountBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IdSocialAccount extends GeneratedMessageLite<IdSocialAccount, IdSocialAccountBuilder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_FIELD_NUMBER = 1;
    public static final int APP_ACCOUNT_FIELD_NUMBER = 2;
    private static volatile Parser<IdSocialAccount> PARSER;
    public static final IdSocialAccount DEFAULT_INSTANCE;
    private Object id_;
    private int idCase_ = 0;

    private void clearAccount() {
        if (idCase_ == 1) {
            idCase_ = 0;
            id_ = null;
        }
    }

    private void clearAppAccount() {
        if (idCase_ == 2) {
            idCase_ = 0;
            id_ = null;
        }
    }

    private void clearId() {
        idCase_ = 0;
        id_ = null;
    }

    public static IdSocialAccount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAccount(Account value) {
        value.getClass();
        if (idCase_ == 1 && id_ != Account.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = Account.newBuilder((Account) id_);
            builder.mergeFrom(value);
            id_ = builder.build();
        } else {
            id_ = value;
        }
        idCase_ = 1;
    }

    private void mergeAppAccount(ApplicationAccount value) {
        value.getClass();
        if (idCase_ == 2 && id_ != ApplicationAccount.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = ApplicationAccount.newBuilder((ApplicationAccount) id_);
            builder.mergeFrom(value);
            id_ = builder.build();
        } else {
            id_ = value;
        }
        idCase_ = 2;
    }

    public static IdSocialAccountBuilder newBuilder() {
        return (IdSocialAccountBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdSocialAccount parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IdSocialAccount parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IdSocialAccount> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccount(Account value) {
        value.getClass();
        id_ = value;
        idCase_ = 1;
    }

    private void setAppAccount(ApplicationAccount value) {
        value.getClass();
        id_ = value;
        idCase_ = 2;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {StringLookup.get(2182), StringLookup.get(2183), Account.class, ApplicationAccount.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", objects);
            case 3:
                return new IdSocialAccount();
            case 4:
                return new IdSocialAccountBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IdSocialAccount> parser = PARSER;
                if (parser == null) {
                    synchronized (IdSocialAccount.class) {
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

    public Account getAccount() {
        return idCase_ == 1 ? (Account) id_ : Account.getDefaultInstance();
    }

    public ApplicationAccount getAppAccount() {
        return idCase_ == 2 ? (ApplicationAccount) id_ : ApplicationAccount.getDefaultInstance();
    }

    public IdCase getIdCase() {
        int oneofCase = idCase_;
        if (oneofCase == 0) {
            return IdCase.ID_NOT_SET;
        }
        if (oneofCase == 1) {
            return IdCase.ACCOUNT;
        }
        if (oneofCase != 2) {
            return null;
        }
        return IdCase.APP_ACCOUNT;
    }

    public boolean hasAccount() {
        return idCase_ == 1;
    }

    public boolean hasAppAccount() {
        return idCase_ == 2;
    }

    public static IdSocialAccountBuilder newBuilder(IdSocialAccount prototype) {
        return (IdSocialAccountBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IdSocialAccount parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdSocialAccount parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdSocialAccount parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdSocialAccount parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdSocialAccount parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdSocialAccount parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdSocialAccount parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdSocialAccount parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdSocialAccount parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdSocialAccount parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private IdSocialAccount() {
    }

    static {
        StringLookup.register(IdSocialAccount.class, 142);
        IdSocialAccount defaultInstance = new IdSocialAccount();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IdSocialAccount.class, defaultInstance);
    }
}
