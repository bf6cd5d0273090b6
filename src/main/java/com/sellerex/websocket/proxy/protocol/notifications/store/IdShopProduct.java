package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DefaultInstanceBasedParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import app.nativebridge.StringLookup;

import app.shop.DefaultStringEntry;
import app.shop.DefaultStringEntryAlt;
import app.shop.IdShopProductMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class IdShopProduct extends GeneratedMessageLite<IdShopProduct, IdShopProductMessage> implements MessageLiteOrBuilder {
    public static final int APPLICATION_FIELD_NUMBER = 0;
    public static final int BACKGROUND_IMAGE_URL_FIELD_NUMBER = 0;
    public static final IdShopProduct DEFAULT_INSTANCE;
    public static final int DESCRIPTION_FIELD_NUMBER = 0;
    public static final int IMAGE_URL_FIELD_NUMBER = 0;
    public static final int LOGO_IMAGE_URL_FIELD_NUMBER = 0;
    private static volatile Parser<IdShopProduct> PARSER;
    public static final int TITLE_FIELD_NUMBER = 0;
    private String application_;
    private String backgroundImageUrl_;
    private MapFieldLite<String, String> description_ = MapFieldLite.emptyMapField();
    private String imageUrl_;
    private String logoImageUrl_;
    private MapFieldLite<String, String> title_ = MapFieldLite.emptyMapField();

    private IdShopProduct() {
        char[] chars = new char[0];
        String str = new String(chars).intern();
        this.application_ = str;
        this.imageUrl_ = str;
        this.backgroundImageUrl_ = str;
        this.logoImageUrl_ = str;
    }

    public static void accessSetApplication(IdShopProduct idShopProduct, String str) {
        idShopProduct.setApplication(str);
    }

    public static void accessClearApplication(IdShopProduct idShopProduct) {
        idShopProduct.clearApplication();
    }

    public static void accessSetApplicationBytes(IdShopProduct idShopProduct, ByteString byteString) {
        idShopProduct.setApplicationBytes(byteString);
    }

    public static Map accessGetMutableTitleMap(IdShopProduct idShopProduct) {
        return idShopProduct.getMutableTitleMap();
    }

    public static Map accessGetMutableDescriptionMap(IdShopProduct idShopProduct) {
        return idShopProduct.getMutableDescriptionMap();
    }

    public static void accessSetImageUrl(IdShopProduct idShopProduct, String str) {
        idShopProduct.setImageUrl(str);
    }

    public static void accessClearImageUrl(IdShopProduct idShopProduct) {
        idShopProduct.clearImageUrl();
    }

    public static void accessSetImageUrlBytes(IdShopProduct idShopProduct, ByteString byteString) {
        idShopProduct.setImageUrlBytes(byteString);
    }

    public static void accessSetBackgroundImageUrl(IdShopProduct idShopProduct, String str) {
        idShopProduct.setBackgroundImageUrl(str);
    }

    public static void accessClearBackgroundImageUrl(IdShopProduct idShopProduct) {
        idShopProduct.clearBackgroundImageUrl();
    }

    public static void accessSetBackgroundImageUrlBytes(IdShopProduct idShopProduct, ByteString byteString) {
        idShopProduct.setBackgroundImageUrlBytes(byteString);
    }

    public static void accessSetLogoImageUrl(IdShopProduct idShopProduct, String str) {
        idShopProduct.setLogoImageUrl(str);
    }

    public static void accessClearLogoImageUrl(IdShopProduct idShopProduct) {
        idShopProduct.clearLogoImageUrl();
    }

    public static void accessSetLogoImageUrlBytes(IdShopProduct idShopProduct, ByteString byteString) {
        idShopProduct.setLogoImageUrlBytes(byteString);
    }

    private void clearApplication() {
        this.application_ = getDefaultInstance().getApplication();
    }

    private void clearBackgroundImageUrl() {
        this.backgroundImageUrl_ = getDefaultInstance().getBackgroundImageUrl();
    }

    private void clearImageUrl() {
        this.imageUrl_ = getDefaultInstance().getImageUrl();
    }

    private void clearLogoImageUrl() {
        this.logoImageUrl_ = getDefaultInstance().getLogoImageUrl();
    }

    public static IdShopProduct getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutableDescriptionMap() {
        return internalGetMutableDescription();
    }

    private Map<String, String> getMutableTitleMap() {
        return internalGetMutableTitle();
    }

    private MapFieldLite<String, String> internalGetDescription() {
        return this.description_;
    }

    private MapFieldLite<String, String> internalGetMutableDescription() {
        if (!this.description_.isMutable()) {
            this.description_ = this.description_.mutableCopy();
        }
        return this.description_;
    }

    private MapFieldLite<String, String> internalGetMutableTitle() {
        if (!this.title_.isMutable()) {
            this.title_ = this.title_.mutableCopy();
        }
        return this.title_;
    }

    private MapFieldLite<String, String> internalGetTitle() {
        return this.title_;
    }

    public static IdShopProductMessage newBuilder() {
        return (IdShopProductMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopProduct parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdShopProduct parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IdShopProduct> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setApplication(String str) {
        str.getClass();
        this.application_ = str;
    }

    private void setApplicationBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.application_ = byteString.toStringUtf8();
    }

    private void setBackgroundImageUrl(String str) {
        str.getClass();
        this.backgroundImageUrl_ = str;
    }

    private void setBackgroundImageUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.backgroundImageUrl_ = byteString.toStringUtf8();
    }

    private void setImageUrl(String str) {
        str.getClass();
        this.imageUrl_ = str;
    }

    private void setImageUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.imageUrl_ = byteString.toStringUtf8();
    }

    private void setLogoImageUrl(String str) {
        str.getClass();
        this.logoImageUrl_ = str;
    }

    private void setLogoImageUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.logoImageUrl_ = byteString.toStringUtf8();
    }

    public boolean containsDescription(String str) {
        str.getClass();
        return internalGetDescription().containsKey(str);
    }

    public boolean containsTitle(String str) {
        str.getClass();
        return internalGetTitle().containsKey(str);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {StringLookup.lookup(5031), StringLookup.lookup(5032), DefaultStringEntryAlt.defaultEntry, StringLookup.lookup(5033), DefaultStringEntry.defaultEntry, StringLookup.lookup(5034), StringLookup.lookup(5035), StringLookup.lookup(5036)};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\u0002\0\0\u0001\u0208\u00022\u00032\u0004\u0208\u0005\u0208\u0006\u0208", objArr);
            case 3:
                return new IdShopProduct();
            case 4:
                return new IdShopProductMessage();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IdShopProduct> r = PARSER;
                if (r == null) {
                    synchronized (IdShopProduct.class) {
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

    public String getApplication() {
        return this.application_;
    }

    public ByteString getApplicationBytes() {
        return ByteString.copyFromUtf8(this.application_);
    }

    public String getBackgroundImageUrl() {
        return this.backgroundImageUrl_;
    }

    public ByteString getBackgroundImageUrlBytes() {
        return ByteString.copyFromUtf8(this.backgroundImageUrl_);
    }

    @Deprecated
    public Map<String, String> getDescription() {
        return getDescriptionMap();
    }

    public int getDescriptionCount() {
        return internalGetDescription().size();
    }

    public Map<String, String> getDescriptionMap() {
        return Collections.unmodifiableMap(internalGetDescription());
    }

    public String getDescriptionOrDefault(String str, String str2) {
        str.getClass();
        MapFieldLite<String, String> internalGetDescription = internalGetDescription();
        return internalGetDescription.containsKey(str) ? internalGetDescription.get(str) : str2;
    }

    public String getDescriptionOrThrow(String str) {
        str.getClass();
        MapFieldLite<String, String> internalGetDescription = internalGetDescription();
        if (internalGetDescription.containsKey(str)) {
            return internalGetDescription.get(str);
        }
        throw new IllegalArgumentException();
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(this.imageUrl_);
    }

    public String getLogoImageUrl() {
        return this.logoImageUrl_;
    }

    public ByteString getLogoImageUrlBytes() {
        return ByteString.copyFromUtf8(this.logoImageUrl_);
    }

    @Deprecated
    public Map<String, String> getTitle() {
        return getTitleMap();
    }

    public int getTitleCount() {
        return internalGetTitle().size();
    }

    public Map<String, String> getTitleMap() {
        return Collections.unmodifiableMap(internalGetTitle());
    }

    public String getTitleOrDefault(String str, String str2) {
        str.getClass();
        MapFieldLite<String, String> internalGetTitle = internalGetTitle();
        return internalGetTitle.containsKey(str) ? internalGetTitle.get(str) : str2;
    }

    public String getTitleOrThrow(String str) {
        str.getClass();
        MapFieldLite<String, String> internalGetTitle = internalGetTitle();
        if (internalGetTitle.containsKey(str)) {
            return internalGetTitle.get(str);
        }
        throw new IllegalArgumentException();
    }

    public static IdShopProductMessage newBuilder(IdShopProduct idShopProduct) {
        return (IdShopProductMessage) DEFAULT_INSTANCE.createBuilder(idShopProduct);
    }

    public static IdShopProduct parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdShopProduct parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IdShopProduct parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IdShopProduct parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IdShopProduct parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static IdShopProduct parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static IdShopProduct parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdShopProduct parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdShopProduct parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IdShopProduct parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        StringLookup.register(IdShopProduct.class, 68);
        IdShopProduct idShopProduct = new IdShopProduct();
        DEFAULT_INSTANCE = idShopProduct;
        GeneratedMessageLite.registerDefaultInstance(IdShopProduct.class, idShopProduct);
    }
}
