package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.nativebridge.StringLookup;

import app.shop.IdShopItemMessage;
import app.shop.IdShopItemOrBuilder;
import shop.RejectClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class IdShopItem extends GeneratedMessageLite<IdShopItem, IdShopItemMessage> implements IdShopItemOrBuilder {
    public static final int APPLICATIONS_FIELD_NUMBER = 0;
    public static final int ID_FIELD_NUMBER = 0;
    public static final int PRODUCT_ID_FIELD_NUMBER = 0;
    public static final int STATUS_FIELD_NUMBER = 0;
    public static final int TIER_FIELD_NUMBER = 0;
    public static final int TYPE_FIELD_NUMBER = 0;
    public static final IdShopItem DEFAULT_INSTANCE;
    private static volatile Parser<IdShopItem> PARSER;
    private Internal.ProtobufList<String> applications_;
    private String id_;
    private String productId_;
    private IdShopItemStatus status_;
    private String tier_;
    private int type_;

    private IdShopItem() {
        String empty = new String(new char[0]).intern();
        this.id_ = empty;
        this.productId_ = empty;
        this.applications_ = GeneratedMessageLite.emptyProtobufList();
        this.tier_ = empty;
    }

    static {
        StringLookup.register(IdShopItem.class, 51);
        DEFAULT_INSTANCE = new IdShopItem();
        GeneratedMessageLite.registerDefaultInstance(IdShopItem.class, DEFAULT_INSTANCE);
    }

    public static void access$100(IdShopItem item, String value) {
        item.setId(value);
    }

    public static void access$1000(IdShopItem item, int index, String value) {
        item.setApplications(index, value);
    }

    public static void access$1100(IdShopItem item, String value) {
        item.addApplications(value);
    }

    public static void access$1200(IdShopItem item, Iterable values) {
        item.addAllApplications(values);
    }

    public static void access$1300(IdShopItem item) {
        item.clearApplications();
    }

    public static void access$1400(IdShopItem item, ByteString value) {
        item.addApplicationsBytes(value);
    }

    public static void access$1500(IdShopItem item, IdShopItemStatus value) {
        item.setStatus(value);
    }

    public static void access$1600(IdShopItem item, IdShopItemStatus value) {
        item.mergeStatus(value);
    }

    public static void access$1700(IdShopItem item) {
        item.clearStatus();
    }

    public static void access$1800(IdShopItem item, String value) {
        item.setTier(value);
    }

    public static void access$1900(IdShopItem item) {
        item.clearTier();
    }

    public static void access$200(IdShopItem item) {
        item.clearId();
    }

    public static void access$2000(IdShopItem item, ByteString value) {
        item.setTierBytes(value);
    }

    public static void access$300(IdShopItem item, ByteString value) {
        item.setIdBytes(value);
    }

    public static void access$400(IdShopItem item, String value) {
        item.setProductId(value);
    }

    public static void access$500(IdShopItem item) {
        item.clearProductId();
    }

    public static void access$600(IdShopItem item, ByteString value) {
        item.setProductIdBytes(value);
    }

    public static void access$700(IdShopItem item, int value) {
        item.setTypeValue(value);
    }

    public static void access$800(IdShopItem item, RejectClickListener value) {
        item.setType(value);
    }

    public static void access$900(IdShopItem item) {
        item.clearType();
    }

    private void addAllApplications(Iterable<String> values) {
        this.ensureApplicationsIsMutable();
        AbstractMessageLite.addAll(values, this.applications_);
    }

    private void addApplications(String value) {
        if (value != null) {
            this.ensureApplicationsIsMutable();
            this.applications_.add(value);
        } else {
            throw new NullPointerException();
        }
    }

    private void addApplicationsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ensureApplicationsIsMutable();
        this.applications_.add(value.toStringUtf8());
    }

    private void clearApplications() {
        this.applications_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearProductId() {
        this.productId_ = getDefaultInstance().getProductId();
    }

    private void clearStatus() {
        this.status_ = null;
    }

    private void clearTier() {
        this.tier_ = getDefaultInstance().getTier();
    }

    private void clearType() {
        this.type_ = 0;
    }

    private void ensureApplicationsIsMutable() {
        Internal.ProtobufList<String> applications = this.applications_;
        if (!applications.isModifiable()) {
            this.applications_ = GeneratedMessageLite.mutableCopy(applications);
        }

    }

    public static IdShopItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStatus(IdShopItemStatus value) {
        if (value != null) {
            IdShopItemStatus current = this.status_;
            if (current == null || current == IdShopItemStatus.getDefaultInstance()) {
                this.status_ = value;
                return;
            }

            GeneratedMessageLite.Builder builder = IdShopItemStatus.newBuilder(this.status_);
            builder.mergeFrom(value);
            this.status_ = (IdShopItemStatus) builder.build();
            return;
        } else {
            throw new NullPointerException();
        }
    }

    public static IdShopItemMessage newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemMessage newBuilder(IdShopItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IdShopItem parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItem parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItem parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItem parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<IdShopItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setApplications(int index, String value) {
        if (value != null) {
            this.ensureApplicationsIsMutable();
            this.applications_.set(index, value);
        } else {
            throw new NullPointerException();
        }
    }

    private void setId(String value) {
        if (value != null) {
            this.id_ = value;
        } else {
            throw new NullPointerException();
        }
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setProductId(String value) {
        if (value != null) {
            this.productId_ = value;
        } else {
            throw new NullPointerException();
        }
    }

    private void setProductIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.productId_ = value.toStringUtf8();
    }

    private void setStatus(IdShopItemStatus value) {
        if (value != null) {
            this.status_ = value;
        } else {
            throw new NullPointerException();
        }
    }

    private void setTier(String value) {
        if (value != null) {
            this.tier_ = value;
        } else {
            throw new NullPointerException();
        }
    }

    private void setTierBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.tier_ = value.toStringUtf8();
    }

    private void setType(RejectClickListener value) {
        if (value != null) {
            this.type_ = value.getNumber();
        } else {
            throw new NullPointerException();
        }
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
        case 0:
            return (byte)1;
        case 1:
            return null;
        case 2:
            Object[] objects = new Object[]{StringLookup.lookup(5244), StringLookup.lookup(5245), StringLookup.lookup(5246), StringLookup.lookup(5247), StringLookup.lookup(5248), StringLookup.lookup(5249)};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\f\u0004\u021a\u0005\t\u0006\u0208", objects);
        case 3:
            return new IdShopItem();
        case 4:
            return new IdShopItemMessage();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            Parser<IdShopItem> parser = PARSER;
            if (parser == null) {
                synchronized (IdShopItem.class) {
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

    public String getApplications(int index) {
        return this.applications_.get(index);
    }

    public ByteString getApplicationsBytes(int index) {
        return ByteString.copyFromUtf8(this.applications_.get(index));
    }

    public int getApplicationsCount() {
        return this.applications_.size();
    }

    public List<String> getApplicationsList() {
        return this.applications_;
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public String getProductId() {
        return this.productId_;
    }

    public ByteString getProductIdBytes() {
        return ByteString.copyFromUtf8(this.productId_);
    }

    public IdShopItemStatus getStatus() {
        IdShopItemStatus status = this.status_;
        if (status == null) {
            status = IdShopItemStatus.getDefaultInstance();
        }

        return status;
    }

    public String getTier() {
        return this.tier_;
    }

    public ByteString getTierBytes() {
        return ByteString.copyFromUtf8(this.tier_);
    }

    public RejectClickListener getType() {
        int type = this.type_;
        RejectClickListener value;
        if (type == 0) {
            value = RejectClickListener.UNKNOWN;
        } else if (type == 1) {
            value = RejectClickListener.SEASON_PASS;
        } else {
            value = null;
        }

        if (value == null) {
            value = RejectClickListener.UNRECOGNIZED;
        }

        return value;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public boolean hasStatus() {
        return this.status_ != null;
    }
}
