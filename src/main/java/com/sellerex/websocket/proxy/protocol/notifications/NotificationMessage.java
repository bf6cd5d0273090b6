package com.sellerex.websocket.proxy.protocol.notifications;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRemoved;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestAccepted;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCancelled;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCreated;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestRejected;
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayReceived;
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayRejected;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationAddIngameFriends;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationCustom;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationFriendRequestsPending;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationPromotion;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationAccepted;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationReceived;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationRejected;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationPurchasesReceived;
import com.sellerex.websocket.proxy.protocol.notifications.system.NotificationPing;

import notification.NotificationKindCase;
import notification.NotificationMessageBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationMessage extends GeneratedMessageLite<NotificationMessage, NotificationMessageBuilder> implements MessageLiteOrBuilder {
    public static final int ADD_INGAME_FRIENDS_FIELD_NUMBER = 0;
    public static final int CUSTOM_FIELD_NUMBER = 0;
    public static final int DONATION_ACCEPTED_FIELD_NUMBER = 0;
    public static final int DONATION_RECEIVED_FIELD_NUMBER = 0;
    public static final int DONATION_REJECTED_FIELD_NUMBER = 0;
    public static final int EXPIRATION_FIELD_NUMBER = 0;
    public static final int FRIEND_REMOVED_FIELD_NUMBER = 0;
    public static final int FRIEND_REQUESTS_PENDING_FIELD_NUMBER = 0;
    public static final int FRIEND_REQUEST_ACCEPTED_FIELD_NUMBER = 0;
    public static final int FRIEND_REQUEST_CANCELLED_FIELD_NUMBER = 0;
    public static final int FRIEND_REQUEST_CREATED_FIELD_NUMBER = 0;
    public static final int FRIEND_REQUEST_REJECTED_FIELD_NUMBER = 0;
    public static final int INVITE_TO_PLAY_RECEIVED_FIELD_NUMBER = 0;
    public static final int INVITE_TO_PLAY_REJECTED_FIELD_NUMBER = 0;
    public static final int ISSUED_AT_FIELD_NUMBER = 0;
    public static final int NOT_BEFORE_FIELD_NUMBER = 0;
    public static final int PING_FIELD_NUMBER = 0;
    public static final int PROMOTION_FIELD_NUMBER = 0;
    public static final int PURCHASES_RECEIVED_FIELD_NUMBER = 0;
    private static volatile Parser<NotificationMessage> PARSER;
    public static final NotificationMessage DEFAULT_INSTANCE;
    // Oneof payload; kindCase_ holds the field number of the set member, 0 if none.
    private Object kind_;
    private Timestamp expiration_;
    private Timestamp issuedAt_;
    private Timestamp notBefore_;
    private int kindCase_ = 0;

    static {
        StringLookup.register(NotificationMessage.class, 73);
        DEFAULT_INSTANCE = new NotificationMessage();
        GeneratedMessageLite.registerDefaultInstance(NotificationMessage.class, DEFAULT_INSTANCE);
    }

    private NotificationMessage() {
    }

    private void clearAddIngameFriends() {
        if (this.kindCase_ == 10) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearCustom() {
        if (this.kindCase_ == 24) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearDonationAccepted() {
        if (this.kindCase_ == 21) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearDonationReceived() {
        if (this.kindCase_ == 23) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearDonationRejected() {
        if (this.kindCase_ == 22) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearExpiration() {
        this.expiration_ = null;
    }

    private void clearFriendRemoved() {
        if (this.kindCase_ == 17) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearFriendRequestAccepted() {
        if (this.kindCase_ == 14) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearFriendRequestCancelled() {
        if (this.kindCase_ == 16) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearFriendRequestCreated() {
        if (this.kindCase_ == 13) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearFriendRequestRejected() {
        if (this.kindCase_ == 15) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearFriendRequestsPending() {
        if (this.kindCase_ == 11) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearInviteToPlayReceived() {
        if (this.kindCase_ == 18) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearInviteToPlayRejected() {
        if (this.kindCase_ == 19) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearIssuedAt() {
        this.issuedAt_ = null;
    }

    private void clearKind() {
        this.kindCase_ = 0;
        this.kind_ = null;
    }

    private void clearNotBefore() {
        this.notBefore_ = null;
    }

    private void clearPing() {
        if (this.kindCase_ == 100) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearPromotion() {
        if (this.kindCase_ == 12) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearPurchasesReceived() {
        if (this.kindCase_ == 20) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    public static NotificationMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAddIngameFriends(NotificationAddIngameFriends value) {
        value.getClass();
        if (this.kindCase_ == 10 && this.kind_ != NotificationAddIngameFriends.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationAddIngameFriends.newBuilder((NotificationAddIngameFriends) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 10;
    }

    private void mergeCustom(NotificationCustom value) {
        value.getClass();
        if (this.kindCase_ == 24 && this.kind_ != NotificationCustom.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationCustom.newBuilder((NotificationCustom) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 24;
    }

    private void mergeDonationAccepted(NotificationDonationAccepted value) {
        value.getClass();
        if (this.kindCase_ == 21 && this.kind_ != NotificationDonationAccepted.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationDonationAccepted.newBuilder((NotificationDonationAccepted) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 21;
    }

    private void mergeDonationReceived(NotificationDonationReceived value) {
        value.getClass();
        if (this.kindCase_ == 23 && this.kind_ != NotificationDonationReceived.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationDonationReceived.newBuilder((NotificationDonationReceived) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 23;
    }

    private void mergeDonationRejected(NotificationDonationRejected value) {
        value.getClass();
        if (this.kindCase_ == 22 && this.kind_ != NotificationDonationRejected.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationDonationRejected.newBuilder((NotificationDonationRejected) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 22;
    }

    private void mergeExpiration(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.expiration_;
        if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
            this.expiration_ = value;
        } else {
            GeneratedMessageLite.Builder builder = Timestamp.newBuilder(this.expiration_);
            builder.mergeFrom(value);
            this.expiration_ = (Timestamp) builder.build();
        }
    }

    private void mergeFriendRemoved(NotificationFriendRemoved value) {
        value.getClass();
        if (this.kindCase_ == 17 && this.kind_ != NotificationFriendRemoved.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationFriendRemoved.newBuilder((NotificationFriendRemoved) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 17;
    }

    private void mergeFriendRequestAccepted(NotificationFriendRequestAccepted value) {
        value.getClass();
        if (this.kindCase_ == 14 && this.kind_ != NotificationFriendRequestAccepted.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationFriendRequestAccepted.newBuilder((NotificationFriendRequestAccepted) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 14;
    }

    private void mergeFriendRequestCancelled(NotificationFriendRequestCancelled value) {
        value.getClass();
        if (this.kindCase_ == 16 && this.kind_ != NotificationFriendRequestCancelled.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationFriendRequestCancelled.newBuilder((NotificationFriendRequestCancelled) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 16;
    }

    private void mergeFriendRequestCreated(NotificationFriendRequestCreated value) {
        value.getClass();
        if (this.kindCase_ == 13 && this.kind_ != NotificationFriendRequestCreated.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationFriendRequestCreated.newBuilder((NotificationFriendRequestCreated) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 13;
    }

    private void mergeFriendRequestRejected(NotificationFriendRequestRejected value) {
        value.getClass();
        if (this.kindCase_ == 15 && this.kind_ != NotificationFriendRequestRejected.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationFriendRequestRejected.newBuilder((NotificationFriendRequestRejected) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 15;
    }

    private void mergeFriendRequestsPending(NotificationFriendRequestsPending value) {
        value.getClass();
        if (this.kindCase_ == 11 && this.kind_ != NotificationFriendRequestsPending.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationFriendRequestsPending.newBuilder((NotificationFriendRequestsPending) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 11;
    }

    private void mergeInviteToPlayReceived(NotificationInviteToPlayReceived value) {
        value.getClass();
        if (this.kindCase_ == 18 && this.kind_ != NotificationInviteToPlayReceived.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationInviteToPlayReceived.newBuilder((NotificationInviteToPlayReceived) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 18;
    }

    private void mergeInviteToPlayRejected(NotificationInviteToPlayRejected value) {
        value.getClass();
        if (this.kindCase_ == 19 && this.kind_ != NotificationInviteToPlayRejected.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationInviteToPlayRejected.newBuilder((NotificationInviteToPlayRejected) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 19;
    }

    private void mergeIssuedAt(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.issuedAt_;
        if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
            this.issuedAt_ = value;
        } else {
            GeneratedMessageLite.Builder builder = Timestamp.newBuilder(this.issuedAt_);
            builder.mergeFrom(value);
            this.issuedAt_ = (Timestamp) builder.build();
        }
    }

    private void mergeNotBefore(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.notBefore_;
        if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
            this.notBefore_ = value;
        } else {
            GeneratedMessageLite.Builder builder = Timestamp.newBuilder(this.notBefore_);
            builder.mergeFrom(value);
            this.notBefore_ = (Timestamp) builder.build();
        }
    }

    private void mergePing(NotificationPing value) {
        value.getClass();
        if (this.kindCase_ == 100 && this.kind_ != NotificationPing.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationPing.newBuilder((NotificationPing) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 100;
    }

    private void mergePromotion(NotificationPromotion value) {
        value.getClass();
        if (this.kindCase_ == 12 && this.kind_ != NotificationPromotion.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationPromotion.newBuilder((NotificationPromotion) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 12;
    }

    private void mergePurchasesReceived(NotificationPurchasesReceived value) {
        value.getClass();
        if (this.kindCase_ == 20 && this.kind_ != NotificationPurchasesReceived.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = NotificationPurchasesReceived.newBuilder((NotificationPurchasesReceived) this.kind_);
            builder.mergeFrom(value);
            this.kind_ = builder.build();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 20;
    }

    public static NotificationMessageBuilder newBuilder() {
        return (NotificationMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (NotificationMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NotificationMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAddIngameFriends(NotificationAddIngameFriends value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 10;
    }

    private void setCustom(NotificationCustom value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 24;
    }

    private void setDonationAccepted(NotificationDonationAccepted value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 21;
    }

    private void setDonationReceived(NotificationDonationReceived value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 23;
    }

    private void setDonationRejected(NotificationDonationRejected value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 22;
    }

    private void setExpiration(Timestamp value) {
        value.getClass();
        this.expiration_ = value;
    }

    private void setFriendRemoved(NotificationFriendRemoved value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 17;
    }

    private void setFriendRequestAccepted(NotificationFriendRequestAccepted value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 14;
    }

    private void setFriendRequestCancelled(NotificationFriendRequestCancelled value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 16;
    }

    private void setFriendRequestCreated(NotificationFriendRequestCreated value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 13;
    }

    private void setFriendRequestRejected(NotificationFriendRequestRejected value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 15;
    }

    private void setFriendRequestsPending(NotificationFriendRequestsPending value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 11;
    }

    private void setInviteToPlayReceived(NotificationInviteToPlayReceived value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 18;
    }

    private void setInviteToPlayRejected(NotificationInviteToPlayRejected value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 19;
    }

    private void setIssuedAt(Timestamp value) {
        value.getClass();
        this.issuedAt_ = value;
    }

    private void setNotBefore(Timestamp value) {
        value.getClass();
        this.notBefore_ = value;
    }

    private void setPing(NotificationPing value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 100;
    }

    private void setPromotion(NotificationPromotion value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 12;
    }

    private void setPurchasesReceived(NotificationPurchasesReceived value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 20;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{StringLookup.get(7333), StringLookup.get(7334), StringLookup.get(7335), StringLookup.get(7336), StringLookup.get(7337), NotificationAddIngameFriends.class, NotificationFriendRequestsPending.class, NotificationPromotion.class, NotificationFriendRequestCreated.class, NotificationFriendRequestAccepted.class, NotificationFriendRequestRejected.class, NotificationFriendRequestCancelled.class, NotificationFriendRemoved.class, NotificationInviteToPlayReceived.class, NotificationInviteToPlayRejected.class, NotificationPurchasesReceived.class, NotificationDonationAccepted.class, NotificationDonationRejected.class, NotificationDonationReceived.class, NotificationCustom.class, NotificationPing.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0013\u0001\u0000\u0001d\u0013\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000\u0015<\u0000\u0016<\u0000\u0017<\u0000\u0018<\u0000d<\u0000", objects);
            case 3:
                return new NotificationMessage();
            case 4:
                return new NotificationMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationMessage.class) {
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

    public NotificationAddIngameFriends getAddIngameFriends() {
        return this.kindCase_ == 10 ? (NotificationAddIngameFriends) this.kind_ : NotificationAddIngameFriends.getDefaultInstance();
    }

    public NotificationCustom getCustom() {
        return this.kindCase_ == 24 ? (NotificationCustom) this.kind_ : NotificationCustom.getDefaultInstance();
    }

    public NotificationDonationAccepted getDonationAccepted() {
        return this.kindCase_ == 21 ? (NotificationDonationAccepted) this.kind_ : NotificationDonationAccepted.getDefaultInstance();
    }

    public NotificationDonationReceived getDonationReceived() {
        return this.kindCase_ == 23 ? (NotificationDonationReceived) this.kind_ : NotificationDonationReceived.getDefaultInstance();
    }

    public NotificationDonationRejected getDonationRejected() {
        return this.kindCase_ == 22 ? (NotificationDonationRejected) this.kind_ : NotificationDonationRejected.getDefaultInstance();
    }

    public Timestamp getExpiration() {
        Timestamp timestamp = this.expiration_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public NotificationFriendRemoved getFriendRemoved() {
        return this.kindCase_ == 17 ? (NotificationFriendRemoved) this.kind_ : NotificationFriendRemoved.getDefaultInstance();
    }

    public NotificationFriendRequestAccepted getFriendRequestAccepted() {
        return this.kindCase_ == 14 ? (NotificationFriendRequestAccepted) this.kind_ : NotificationFriendRequestAccepted.getDefaultInstance();
    }

    public NotificationFriendRequestCancelled getFriendRequestCancelled() {
        return this.kindCase_ == 16 ? (NotificationFriendRequestCancelled) this.kind_ : NotificationFriendRequestCancelled.getDefaultInstance();
    }

    public NotificationFriendRequestCreated getFriendRequestCreated() {
        return this.kindCase_ == 13 ? (NotificationFriendRequestCreated) this.kind_ : NotificationFriendRequestCreated.getDefaultInstance();
    }

    public NotificationFriendRequestRejected getFriendRequestRejected() {
        return this.kindCase_ == 15 ? (NotificationFriendRequestRejected) this.kind_ : NotificationFriendRequestRejected.getDefaultInstance();
    }

    public NotificationFriendRequestsPending getFriendRequestsPending() {
        return this.kindCase_ == 11 ? (NotificationFriendRequestsPending) this.kind_ : NotificationFriendRequestsPending.getDefaultInstance();
    }

    public NotificationInviteToPlayReceived getInviteToPlayReceived() {
        return this.kindCase_ == 18 ? (NotificationInviteToPlayReceived) this.kind_ : NotificationInviteToPlayReceived.getDefaultInstance();
    }

    public NotificationInviteToPlayRejected getInviteToPlayRejected() {
        return this.kindCase_ == 19 ? (NotificationInviteToPlayRejected) this.kind_ : NotificationInviteToPlayRejected.getDefaultInstance();
    }

    public Timestamp getIssuedAt() {
        Timestamp timestamp = this.issuedAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public NotificationKindCase getKindCase() {
        switch (this.kindCase_) {
            case 0:
                return NotificationKindCase.KIND_NOT_SET;
            case 10:
                return NotificationKindCase.ADD_INGAME_FRIENDS;
            case 11:
                return NotificationKindCase.FRIEND_REQUESTS_PENDING;
            case 12:
                return NotificationKindCase.PROMOTION;
            case 13:
                return NotificationKindCase.FRIEND_REQUEST_CREATED;
            case 14:
                return NotificationKindCase.FRIEND_REQUEST_ACCEPTED;
            case 15:
                return NotificationKindCase.FRIEND_REQUEST_REJECTED;
            case 16:
                return NotificationKindCase.FRIEND_REQUEST_CANCELLED;
            case 17:
                return NotificationKindCase.FRIEND_REMOVED;
            case 18:
                return NotificationKindCase.INVITE_TO_PLAY_RECEIVED;
            case 19:
                return NotificationKindCase.INVITE_TO_PLAY_REJECTED;
            case 20:
                return NotificationKindCase.PURCHASES_RECEIVED;
            case 21:
                return NotificationKindCase.DONATION_ACCEPTED;
            case 22:
                return NotificationKindCase.DONATION_REJECTED;
            case 23:
                return NotificationKindCase.DONATION_RECEIVED;
            case 24:
                return NotificationKindCase.CUSTOM;
            case 100:
                return NotificationKindCase.PING;
            default:
                return null;
        }
    }

    public Timestamp getNotBefore() {
        Timestamp timestamp = this.notBefore_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public NotificationPing getPing() {
        return this.kindCase_ == 100 ? (NotificationPing) this.kind_ : NotificationPing.getDefaultInstance();
    }

    public NotificationPromotion getPromotion() {
        return this.kindCase_ == 12 ? (NotificationPromotion) this.kind_ : NotificationPromotion.getDefaultInstance();
    }

    public NotificationPurchasesReceived getPurchasesReceived() {
        return this.kindCase_ == 20 ? (NotificationPurchasesReceived) this.kind_ : NotificationPurchasesReceived.getDefaultInstance();
    }

    public boolean hasAddIngameFriends() {
        return this.kindCase_ == 10;
    }

    public boolean hasCustom() {
        return this.kindCase_ == 24;
    }

    public boolean hasDonationAccepted() {
        return this.kindCase_ == 21;
    }

    public boolean hasDonationReceived() {
        return this.kindCase_ == 23;
    }

    public boolean hasDonationRejected() {
        return this.kindCase_ == 22;
    }

    public boolean hasExpiration() {
        return this.expiration_ != null;
    }

    public boolean hasFriendRemoved() {
        return this.kindCase_ == 17;
    }

    public boolean hasFriendRequestAccepted() {
        return this.kindCase_ == 14;
    }

    public boolean hasFriendRequestCancelled() {
        return this.kindCase_ == 16;
    }

    public boolean hasFriendRequestCreated() {
        return this.kindCase_ == 13;
    }

    public boolean hasFriendRequestRejected() {
        return this.kindCase_ == 15;
    }

    public boolean hasFriendRequestsPending() {
        return this.kindCase_ == 11;
    }

    public boolean hasInviteToPlayReceived() {
        return this.kindCase_ == 18;
    }

    public boolean hasInviteToPlayRejected() {
        return this.kindCase_ == 19;
    }

    public boolean hasIssuedAt() {
        return this.issuedAt_ != null;
    }

    public boolean hasNotBefore() {
        return this.notBefore_ != null;
    }

    public boolean hasPing() {
        return this.kindCase_ == 100;
    }

    public boolean hasPromotion() {
        return this.kindCase_ == 12;
    }

    public boolean hasPurchasesReceived() {
        return this.kindCase_ == 20;
    }

    public static NotificationMessageBuilder newBuilder(NotificationMessage prototype) {
        return (NotificationMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NotificationMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotificationMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationMessage parseFrom(InputStream input) throws IOException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationMessage parseFrom(CodedInputStream input) throws IOException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NotificationMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
