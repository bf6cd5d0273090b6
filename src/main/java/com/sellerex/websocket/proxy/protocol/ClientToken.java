package com.sellerex.websocket.proxy.protocol;

import app.nativebridge.StringLookup;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import messages.ClientTokenBuilder;
import messages.Platform;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ClientToken extends GeneratedMessageLite<ClientToken, ClientTokenBuilder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_TOKEN_FIELD_NUMBER = 0;
    public static final int ANDROID_ID_FIELD_NUMBER = 0;
    public static final int APPLE_IDFV_FIELD_NUMBER = 0;
    public static final int APP_TOKEN_FIELD_NUMBER = 0;
    public static final int DEPRECATED_TOKEN_FIELD_NUMBER = 0;
    public static final ClientToken DEFAULT_INSTANCE;
    public static final int LANGUAGE_FIELD_NUMBER = 0;
    private static volatile Parser<ClientToken> PARSER;
    public static final int PLATFORM_FIELD_NUMBER = 0;
    public static final int SDK_VERSION_FIELD_NUMBER = 0;
    public static final int VERSION_FIELD_NUMBER = 0;
    private String accountToken_;
    private String androidId_;
    private String appToken_;
    private String appleIdfv_;
    private String dEPRECATEDToken_;
    private String language_;
    private int platform_;
    private int sdkVersion_;
    private int version_;

    public static void access$1000(ClientToken token, ByteString value) {
        token.setDEPRECATEDTokenBytes(value);
    }

    public static void access$1200(ClientToken token) {
        token.clearLanguage();
    }

    public static void access$1300(ClientToken token, ByteString value) {
        token.setLanguageBytes(value);
    }

    public static void access$1500(ClientToken token) {
        token.clearAccountToken();
    }

    public static void access$1600(ClientToken token, ByteString value) {
        token.setAccountTokenBytes(value);
    }

    public static void access$1800(ClientToken token) {
        token.clearAppToken();
    }

    public static void access$1900(ClientToken token, ByteString value) {
        token.setAppTokenBytes(value);
    }

    public static void access$200(ClientToken token) {
        token.clearVersion();
    }

    public static void access$2100(ClientToken token) {
        token.clearAndroidId();
    }

    public static void access$2200(ClientToken token, ByteString value) {
        token.setAndroidIdBytes(value);
    }

    public static void access$2300(ClientToken token, String value) {
        token.setAppleIdfv(value);
    }

    public static void access$2400(ClientToken token) {
        token.clearAppleIdfv();
    }

    public static void access$2500(ClientToken token, ByteString value) {
        token.setAppleIdfvBytes(value);
    }

    public static void access$400(ClientToken token) {
        token.clearSdkVersion();
    }

    public static void access$500(ClientToken token, int value) {
        token.setPlatformValue(value);
    }

    public static void access$700(ClientToken token) {
        token.clearPlatform();
    }

    public static void access$800(ClientToken token, String value) {
        token.setDEPRECATEDToken(value);
    }

    public static void access$900(ClientToken token) {
        token.clearDEPRECATEDToken();
    }

    private void clearAccountToken() {
        this.accountToken_ = getDefaultInstance().getAccountToken();
    }

    private void clearAndroidId() {
        this.androidId_ = getDefaultInstance().getAndroidId();
    }

    private void clearAppToken() {
        this.appToken_ = getDefaultInstance().getAppToken();
    }

    private void clearAppleIdfv() {
        this.appleIdfv_ = getDefaultInstance().getAppleIdfv();
    }

    private void clearDEPRECATEDToken() {
        this.dEPRECATEDToken_ = getDefaultInstance().getDEPRECATEDToken();
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    private void clearPlatform() {
        this.platform_ = 0;
    }

    private void clearSdkVersion() {
        this.sdkVersion_ = 0;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static ClientToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientTokenBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientToken parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientToken parseFrom(ByteBuffer b) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
    }

    public static Parser<ClientToken> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setAccountToken(String value) {
        value.getClass();
        this.accountToken_ = value;
    }

    private void setAccountTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.accountToken_ = value.toStringUtf8();
    }

    public final void setAndroidId(String value) {
        value.getClass();
        this.androidId_ = value;
    }

    private void setAndroidIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.androidId_ = value.toStringUtf8();
    }

    public final void setAppToken(String value) {
        value.getClass();
        this.appToken_ = value;
    }

    private void setAppTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appToken_ = value.toStringUtf8();
    }

    private void setAppleIdfv(String value) {
        value.getClass();
        this.appleIdfv_ = value;
    }

    private void setAppleIdfvBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appleIdfv_ = value.toStringUtf8();
    }

    private void setDEPRECATEDToken(String value) {
        value.getClass();
        this.dEPRECATEDToken_ = value;
    }

    private void setDEPRECATEDTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.dEPRECATEDToken_ = value.toStringUtf8();
    }

    public final void setLanguage(String value) {
        value.getClass();
        this.language_ = value;
    }

    private void setLanguageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.language_ = value.toStringUtf8();
    }

    public final void setPlatform(Platform value) {
        platform_ = value.getNumber();
    }

    private void setPlatformValue(int value) {
        platform_ = value;
    }

    public final void setSdkVersion(int value) {
        sdkVersion_ = value;
    }

    public final void setVersion(int value) {
        version_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientToken();
            case NEW_BUILDER:
                return new ClientTokenBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {StringLookup.lookup(3333), StringLookup.lookup(3334), StringLookup.lookup(3335),
                        StringLookup.lookup(3336), StringLookup.lookup(3337), StringLookup.lookup(3338),
                        StringLookup.lookup(3339), StringLookup.lookup(3340), StringLookup.lookup(3341)};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\t\0\0\u0001\t\t\0\0\0\u0001\u0004\u0002\u0004\u0003\f\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208",
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser<ClientToken> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientToken.class) {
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

    public String getAccountToken() {
        return this.accountToken_;
    }

    public ByteString getAccountTokenBytes() {
        return ByteString.copyFromUtf8(this.accountToken_);
    }

    public String getAndroidId() {
        return this.androidId_;
    }

    public ByteString getAndroidIdBytes() {
        return ByteString.copyFromUtf8(this.androidId_);
    }

    public String getAppToken() {
        return this.appToken_;
    }

    public ByteString getAppTokenBytes() {
        return ByteString.copyFromUtf8(this.appToken_);
    }

    public String getAppleIdfv() {
        return this.appleIdfv_;
    }

    public ByteString getAppleIdfvBytes() {
        return ByteString.copyFromUtf8(this.appleIdfv_);
    }

    public String getDEPRECATEDToken() {
        return this.dEPRECATEDToken_;
    }

    public ByteString getDEPRECATEDTokenBytes() {
        return ByteString.copyFromUtf8(this.dEPRECATEDToken_);
    }

    public String getLanguage() {
        return this.language_;
    }

    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    public Platform getPlatform() {
        Platform result;
        int i = this.platform_;
        if (i == 0) {
            result = Platform.PLATFORM_UNSPECIFIED;
        } else if (i == 1) {
            result = Platform.PLATFORM_ANDROID;
        } else if (i != 2) {
            result = null;
        } else {
            result = Platform.PLATFORM_IOS;
        }
        return result == null ? Platform.UNRECOGNIZED : result;
    }

    public int getPlatformValue() {
        return this.platform_;
    }

    public int getSdkVersion() {
        return this.sdkVersion_;
    }

    public int getVersion() {
        return this.version_;
    }

    private ClientToken() {
        String strIntern = new String(new char[0]).intern();
        this.dEPRECATEDToken_ = strIntern;
        this.language_ = strIntern;
        this.accountToken_ = strIntern;
        this.appToken_ = strIntern;
        this.androidId_ = strIntern;
        this.appleIdfv_ = strIntern;
    }

    public static ClientToken parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientToken parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientToken parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientToken parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientToken parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientToken parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientToken parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientToken parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientToken parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientToken parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        StringLookup.initClass(ClientToken.class, 64);
        ClientToken defaultInstance = new ClientToken();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ClientToken.class, defaultInstance);
    }

    public static ClientTokenBuilder newBuilder(ClientToken prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
