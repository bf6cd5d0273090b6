package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.nativebridge.StringLookup;

import app.shop.IdShopItemStatusMessage;
import app.shop.IdShopItemStatusType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IdShopItemStatus extends GeneratedMessageLite<IdShopItemStatus, IdShopItemStatusMessage> implements MessageLiteOrBuilder {
    public static final int AVAILABLE_FIELD_NUMBER = 0;
    public static final int CLAIM_IN_PROGRESS_FIELD_NUMBER = 0;
    public static final int DONATION_ACCEPTED_FIELD_NUMBER = 0;
    public static final int DONATION_RECEIVED_FIELD_NUMBER = 0;
    public static final int DONATION_SENT_FIELD_NUMBER = 0;
    private static volatile Parser<IdShopItemStatus> PARSER;
    public static final IdShopItemStatus DEFAULT_INSTANCE;
    private Object status_;
    // Oneof case: 0 not set, 1 available, 2 donation accepted, 3 donation sent, 4 donation received, 5 claim in progress
    private int statusCase_ = 0;

    static {
        StringLookup.register(IdShopItemStatus.class, 123);
        IdShopItemStatus idShopItemStatus = new IdShopItemStatus();
        DEFAULT_INSTANCE = idShopItemStatus;
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatus.class, idShopItemStatus);
    }

    private IdShopItemStatus() {
    }

    private void clearAvailable() {
        if (this.statusCase_ == 1) {
            this.statusCase_ = 0;
            this.status_ = null;
        }
    }

    private void clearClaimInProgress() {
        if (this.statusCase_ == 5) {
            this.statusCase_ = 0;
            this.status_ = null;
        }
    }

    private void clearDonationAccepted() {
        if (this.statusCase_ == 2) {
            this.statusCase_ = 0;
            this.status_ = null;
        }
    }

    private void clearDonationReceived() {
        if (this.statusCase_ == 4) {
            this.statusCase_ = 0;
            this.status_ = null;
        }
    }

    private void clearDonationSent() {
        if (this.statusCase_ == 3) {
            this.statusCase_ = 0;
            this.status_ = null;
        }
    }

    private void clearStatus() {
        this.statusCase_ = 0;
        this.status_ = null;
    }

    public static IdShopItemStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAvailable(IdShopItemStatusAvailable idShopItemStatusAvailable) {
        idShopItemStatusAvailable.getClass();
        if (this.statusCase_ != 1 || this.status_ == IdShopItemStatusAvailable.getDefaultInstance()) {
            this.status_ = idShopItemStatusAvailable;
        } else {
            GeneratedMessageLite.Builder builder = IdShopItemStatusAvailable.newBuilder((IdShopItemStatusAvailable) this.status_);
            builder.mergeFrom(idShopItemStatusAvailable);
            this.status_ = builder.build();
        }
        this.statusCase_ = 1;
    }

    private void mergeClaimInProgress(IdShopItemStatusClaimInProgress idShopItemStatusClaimInProgress) {
        idShopItemStatusClaimInProgress.getClass();
        if (this.statusCase_ != 5 || this.status_ == IdShopItemStatusClaimInProgress.getDefaultInstance()) {
            this.status_ = idShopItemStatusClaimInProgress;
        } else {
            GeneratedMessageLite.Builder builder = IdShopItemStatusClaimInProgress.newBuilder((IdShopItemStatusClaimInProgress) this.status_);
            builder.mergeFrom(idShopItemStatusClaimInProgress);
            this.status_ = builder.build();
        }
        this.statusCase_ = 5;
    }

    private void mergeDonationAccepted(IdShopItemStatusDonationAccepted idShopItemStatusDonationAccepted) {
        idShopItemStatusDonationAccepted.getClass();
        if (this.statusCase_ != 2 || this.status_ == IdShopItemStatusDonationAccepted.getDefaultInstance()) {
            this.status_ = idShopItemStatusDonationAccepted;
        } else {
            GeneratedMessageLite.Builder builder = IdShopItemStatusDonationAccepted.newBuilder((IdShopItemStatusDonationAccepted) this.status_);
            builder.mergeFrom(idShopItemStatusDonationAccepted);
            this.status_ = builder.build();
        }
        this.statusCase_ = 2;
    }

    private void mergeDonationReceived(IdShopItemStatusDonationReceived idShopItemStatusDonationReceived) {
        idShopItemStatusDonationReceived.getClass();
        if (this.statusCase_ != 4 || this.status_ == IdShopItemStatusDonationReceived.getDefaultInstance()) {
            this.status_ = idShopItemStatusDonationReceived;
        } else {
            GeneratedMessageLite.Builder builder = IdShopItemStatusDonationReceived.newBuilder((IdShopItemStatusDonationReceived) this.status_);
            builder.mergeFrom(idShopItemStatusDonationReceived);
            this.status_ = builder.build();
        }
        this.statusCase_ = 4;
    }

    private void mergeDonationSent(IdShopItemStatusDonationSent idShopItemStatusDonationSent) {
        idShopItemStatusDonationSent.getClass();
        if (this.statusCase_ != 3 || this.status_ == IdShopItemStatusDonationSent.getDefaultInstance()) {
            this.status_ = idShopItemStatusDonationSent;
        } else {
            GeneratedMessageLite.Builder builder = IdShopItemStatusDonationSent.newBuilder((IdShopItemStatusDonationSent) this.status_);
            builder.mergeFrom(idShopItemStatusDonationSent);
            this.status_ = builder.build();
        }
        this.statusCase_ = 3;
    }

    public static IdShopItemStatusMessage newBuilder() {
        return (IdShopItemStatusMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatus parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdShopItemStatus parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IdShopItemStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAvailable(IdShopItemStatusAvailable idShopItemStatusAvailable) {
        idShopItemStatusAvailable.getClass();
        this.status_ = idShopItemStatusAvailable;
        this.statusCase_ = 1;
    }

    private void setClaimInProgress(IdShopItemStatusClaimInProgress idShopItemStatusClaimInProgress) {
        idShopItemStatusClaimInProgress.getClass();
        this.status_ = idShopItemStatusClaimInProgress;
        this.statusCase_ = 5;
    }

    private void setDonationAccepted(IdShopItemStatusDonationAccepted idShopItemStatusDonationAccepted) {
        idShopItemStatusDonationAccepted.getClass();
        this.status_ = idShopItemStatusDonationAccepted;
        this.statusCase_ = 2;
    }

    private void setDonationReceived(IdShopItemStatusDonationReceived idShopItemStatusDonationReceived) {
        idShopItemStatusDonationReceived.getClass();
        this.status_ = idShopItemStatusDonationReceived;
        this.statusCase_ = 4;
    }

    private void setDonationSent(IdShopItemStatusDonationSent idShopItemStatusDonationSent) {
        idShopItemStatusDonationSent.getClass();
        this.status_ = idShopItemStatusDonationSent;
        this.statusCase_ = 3;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {StringLookup.lookup(6264), StringLookup.lookup(6265), IdShopItemStatusAvailable.class, IdShopItemStatusDonationAccepted.class, IdShopItemStatusDonationSent.class, IdShopItemStatusDonationReceived.class, IdShopItemStatusClaimInProgress.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000", objArr);
            case 3:
                return new IdShopItemStatus();
            case 4:
                return new IdShopItemStatusMessage();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IdShopItemStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (IdShopItemStatus.class) {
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

    public IdShopItemStatusAvailable getAvailable() {
        return this.statusCase_ == 1 ? (IdShopItemStatusAvailable) this.status_ : IdShopItemStatusAvailable.getDefaultInstance();
    }

    public IdShopItemStatusClaimInProgress getClaimInProgress() {
        return this.statusCase_ == 5 ? (IdShopItemStatusClaimInProgress) this.status_ : IdShopItemStatusClaimInProgress.getDefaultInstance();
    }

    public IdShopItemStatusDonationAccepted getDonationAccepted() {
        return this.statusCase_ == 2 ? (IdShopItemStatusDonationAccepted) this.status_ : IdShopItemStatusDonationAccepted.getDefaultInstance();
    }

    public IdShopItemStatusDonationReceived getDonationReceived() {
        return this.statusCase_ == 4 ? (IdShopItemStatusDonationReceived) this.status_ : IdShopItemStatusDonationReceived.getDefaultInstance();
    }

    public IdShopItemStatusDonationSent getDonationSent() {
        return this.statusCase_ == 3 ? (IdShopItemStatusDonationSent) this.status_ : IdShopItemStatusDonationSent.getDefaultInstance();
    }

    public IdShopItemStatusType getStatusCase() {
        int i = this.statusCase_;
        if (i == 0) {
            return IdShopItemStatusType.STATUS_NOT_SET;
        }
        if (i == 1) {
            return IdShopItemStatusType.AVAILABLE;
        }
        if (i == 2) {
            return IdShopItemStatusType.DONATION_ACCEPTED;
        }
        if (i == 3) {
            return IdShopItemStatusType.DONATION_SENT;
        }
        if (i == 4) {
            return IdShopItemStatusType.DONATION_RECEIVED;
        }
        if (i != 5) {
            return null;
        }
        return IdShopItemStatusType.CLAIM_IN_PROGRESS;
    }

    public boolean hasAvailable() {
        return this.statusCase_ == 1;
    }

    public boolean hasClaimInProgress() {
        return this.statusCase_ == 5;
    }

    public boolean hasDonationAccepted() {
        return this.statusCase_ == 2;
    }

    public boolean hasDonationReceived() {
        return this.statusCase_ == 4;
    }

    public boolean hasDonationSent() {
        return this.statusCase_ == 3;
    }

    public static IdShopItemStatusMessage newBuilder(IdShopItemStatus idShopItemStatus) {
        return (IdShopItemStatusMessage) DEFAULT_INSTANCE.createBuilder(idShopItemStatus);
    }

    public static IdShopItemStatus parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdShopItemStatus parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IdShopItemStatus parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IdShopItemStatus parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IdShopItemStatus parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static IdShopItemStatus parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static IdShopItemStatus parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdShopItemStatus parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdShopItemStatus parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IdShopItemStatus parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
