package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

import app.nativebridge.StringLookup;

import app.shop.IdShopItemOrBuilder;
import app.shop.NotificationPurchasesReceivedMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class NotificationPurchasesReceived
        extends GeneratedMessageLite<NotificationPurchasesReceived, NotificationPurchasesReceivedMessage>
        implements MessageLiteOrBuilder {
    public static final int PRODUCT_FIELD_NUMBER = 1;
    public static final int PRODUCT_QUANTITY_FIELD_NUMBER = 2;
    public static final int SHOP_ITEMS_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 4;
    public static final NotificationPurchasesReceived DEFAULT_INSTANCE;
    private static volatile Parser<NotificationPurchasesReceived> PARSER;

    static {
        StringLookup.register(NotificationPurchasesReceived.class, 168);

        DEFAULT_INSTANCE = new NotificationPurchasesReceived();
        registerDefaultInstance(NotificationPurchasesReceived.class, DEFAULT_INSTANCE);
    }

    private int productQuantity_;
    private IdShopProduct product_;
    private Internal.ProtobufList<IdShopItem> shopItems_;
    private String token_;

    private NotificationPurchasesReceived() {
        this.shopItems_ = emptyProtobufList();
        char[] chars = new char[] {};
        token_ = new String(chars).intern();
    }

    private void addAllShopItems(Iterable<? extends IdShopItem> values) {
        this.ensureShopItemsIsMutable();
        AbstractMessageLite.addAll(values, shopItems_);
    }

    private void addShopItems(IdShopItem value) {
        value.getClass();
        this.ensureShopItemsIsMutable();

        this.shopItems_.add(value);
    }

    private void clearProduct() {
        product_ = null;
    }

    private void clearProductQuantity() {
        productQuantity_ = 0;
    }

    private void clearShopItems() {
        this.shopItems_ = emptyProtobufList();
    }

    private void clearToken() {
        token_ = getDefaultInstance().getToken();
    }

    private void ensureShopItemsIsMutable() {
        Internal.ProtobufList<IdShopItem> currentList = shopItems_;
        if (!currentList.isModifiable()) {
            shopItems_ = mutableCopy(currentList);
        }
    }

    public static NotificationPurchasesReceived getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeProduct(IdShopProduct value) {
        value.getClass();
        IdShopProduct currentValue = product_;

        if (currentValue != null && currentValue != IdShopProduct.getDefaultInstance()) {
            currentValue = (IdShopProduct) IdShopProduct.newBuilder(currentValue).mergeFrom(value).buildPartial();
        }
        else {
            currentValue = value;
        }
        product_ = currentValue;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<NotificationPurchasesReceived> parser;

        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] args = new Object[]{StringLookup.lookup(6529), StringLookup.lookup(6530), StringLookup.lookup(6531), IdShopItem.class, StringLookup.lookup(6532)};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002\u0004\u0003\u001b\u0004\u0208", args);
            case 3:
                return new NotificationPurchasesReceived();
            case 4:
                return new NotificationPurchasesReceivedMessage();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationPurchasesReceived.class) {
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

    public IdShopProduct getProduct() {
        IdShopProduct value = product_;
        if (value == null) {
            value = IdShopProduct.getDefaultInstance();
        }
        return value;
    }

    public int getProductQuantity() {
        return productQuantity_;
    }

    public IdShopItem getShopItems(int index) {
        return shopItems_.get(index);
    }

    public int getShopItemsCount() {
        return shopItems_.size();
    }

    public List<IdShopItem> getShopItemsList() {
        return shopItems_;
    }

    public IdShopItemOrBuilder getShopItemsOrBuilder(int index) {
        return shopItems_.get(index);
    }

    public List<? extends IdShopItemOrBuilder> getShopItemsOrBuilderList() {
        return shopItems_;
    }

    public String getToken() {
        return token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(token_);
    }

    public boolean hasProduct() {
        return product_ != null;
    }

    public static NotificationPurchasesReceivedMessage newBuilder() {
        return (NotificationPurchasesReceivedMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationPurchasesReceivedMessage newBuilder(NotificationPurchasesReceived prototype) {
        return (NotificationPurchasesReceivedMessage) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationPurchasesReceived parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationPurchasesReceived parseDelimitedFrom(InputStream input,
                                                                   ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationPurchasesReceived parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationPurchasesReceived parseFrom(ByteBuffer data,
                                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationPurchasesReceived parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    private void removeShopItems(int index) {
        this.ensureShopItemsIsMutable();
        this.shopItems_.remove(index);
    }

    public static NotificationPurchasesReceived parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationPurchasesReceived parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationPurchasesReceived parseFrom(byte[] data,
                                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setProduct(IdShopProduct value) {
        value.getClass();
        product_ = value;
    }

    public static NotificationPurchasesReceived parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationPurchasesReceived parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationPurchasesReceived parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationPurchasesReceived parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<NotificationPurchasesReceived> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setProductQuantity(int value) {
        productQuantity_ = value;
    }

    private void setShopItems(int index, IdShopItem value) {
        value.getClass();
        this.ensureShopItemsIsMutable();
        this.shopItems_.set(index, value);
    }

    private void setToken(String value) {
        value.getClass();

        token_ = value;
    }

    private void setTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        this.token_ = value.toStringUtf8();
    }

    private void addShopItems(int index, IdShopItem value) {
        value.getClass();
        this.ensureShopItemsIsMutable();

        this.shopItems_.add(index, value);
    }
}
