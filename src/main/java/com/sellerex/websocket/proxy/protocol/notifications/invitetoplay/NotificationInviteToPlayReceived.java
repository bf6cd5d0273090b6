package com.sellerex.websocket.proxy.protocol.notifications.invitetoplay;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdImage;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import app.nativebridge.StringLookup;

import app.notifications.invite.InviteReceivedBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationInviteToPlayReceived extends GeneratedMessageLite<NotificationInviteToPlayReceived, InviteReceivedBuilder>
implements MessageLiteOrBuilder {
    public static final int BUTTON_KEY_FIELD_NUMBER = 0;
    public static final NotificationInviteToPlayReceived DEFAULT_INSTANCE;
    private static volatile Parser<NotificationInviteToPlayReceived> PARSER;
    public static final int INVITER_ACCOUNT_FIELD_NUMBER = 0;
    public static final int INVITER_APPLICATION_FIELD_NUMBER = 0;
    public static final int INVITER_IMAGE_FIELD_NUMBER = 0;
    public static final int INVITER_NAME_FIELD_NUMBER = 0;
    public static final int LINK_FIELD_NUMBER = 0;
    public static final int MESSAGE_KEY_FIELD_NUMBER = 0;
    private String buttonKey_;
    private IdSocialAccount inviterAccount_;
    private String inviterApplication_;
    private IdImage inviterImage_;
    private String inviterName_;
    private String link_;
    private String messageKey_;

    static {
        StringLookup.register(NotificationInviteToPlayReceived.class, 143);
        NotificationInviteToPlayReceived notificationInviteToPlayReceived = new NotificationInviteToPlayReceived();
        DEFAULT_INSTANCE = notificationInviteToPlayReceived;
        GeneratedMessageLite.registerDefaultInstance(NotificationInviteToPlayReceived.class, notificationInviteToPlayReceived);
    }

    private NotificationInviteToPlayReceived() {
        char[] chars = new char[0];
        String string = new String(chars).intern();
        this.inviterName_ = string;
        this.link_ = string;
        this.inviterApplication_ = string;
        this.messageKey_ = string;
        this.buttonKey_ = string;
    }

    private void clearButtonKey() {
        this.buttonKey_ = NotificationInviteToPlayReceived.getDefaultInstance().getButtonKey();
    }

    private void clearInviterAccount() {
        this.inviterAccount_ = null;
    }

    private void clearInviterApplication() {
        this.inviterApplication_ = NotificationInviteToPlayReceived.getDefaultInstance().getInviterApplication();
    }

    private void clearInviterImage() {
        this.inviterImage_ = null;
    }

    private void clearInviterName() {
        this.inviterName_ = NotificationInviteToPlayReceived.getDefaultInstance().getInviterName();
    }

    private void clearLink() {
        this.link_ = NotificationInviteToPlayReceived.getDefaultInstance().getLink();
    }

    private void clearMessageKey() {
        this.messageKey_ = NotificationInviteToPlayReceived.getDefaultInstance().getMessageKey();
    }

    public static NotificationInviteToPlayReceived getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeInviterAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        IdSocialAccount current = this.inviterAccount_;
        if (current == null || current == IdSocialAccount.getDefaultInstance()) {
            this.inviterAccount_ = idSocialAccount;
            return;
        }
        GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(this.inviterAccount_);
        builder.mergeFrom(idSocialAccount);
        this.inviterAccount_ = (IdSocialAccount) builder.build();
    }

    private void mergeInviterImage(IdImage idImage) {
        idImage.getClass();
        IdImage current = this.inviterImage_;
        if (current == null || current == IdImage.getDefaultInstance()) {
            this.inviterImage_ = idImage;
            return;
        }
        GeneratedMessageLite.Builder builder = IdImage.newBuilder(this.inviterImage_);
        builder.mergeFrom(idImage);
        this.inviterImage_ = (IdImage) builder.build();
    }

    public static InviteReceivedBuilder newBuilder() {
        return (InviteReceivedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationInviteToPlayReceived parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationInviteToPlayReceived parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NotificationInviteToPlayReceived> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setButtonKey(String string) {
        string.getClass();
        this.buttonKey_ = string;
    }

    private void setButtonKeyBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.buttonKey_ = byteString.toStringUtf8();
    }

    private void setInviterAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        this.inviterAccount_ = idSocialAccount;
    }

    private void setInviterApplication(String string) {
        string.getClass();
        this.inviterApplication_ = string;
    }

    private void setInviterApplicationBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.inviterApplication_ = byteString.toStringUtf8();
    }

    private void setInviterImage(IdImage idImage) {
        idImage.getClass();
        this.inviterImage_ = idImage;
    }

    private void setInviterName(String string) {
        string.getClass();
        this.inviterName_ = string;
    }

    private void setInviterNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.inviterName_ = byteString.toStringUtf8();
    }

    private void setLink(String string) {
        string.getClass();
        this.link_ = string;
    }

    private void setLinkBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.link_ = byteString.toStringUtf8();
    }

    private void setMessageKey(String string) {
        string.getClass();
        this.messageKey_ = string;
    }

    private void setMessageKeyBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.messageKey_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectArray = new Object[]{StringLookup.lookup(111), StringLookup.lookup(112), StringLookup.lookup(113), StringLookup.lookup(114), StringLookup.lookup(115), StringLookup.lookup(116), StringLookup.lookup(117)};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\t\u0002\u0208\u0003\t\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208", (Object[])objectArray);
            case 3:
                return new NotificationInviteToPlayReceived();
            case 4:
                return new InviteReceivedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationInviteToPlayReceived> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationInviteToPlayReceived.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NotificationInviteToPlayReceived>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public String getButtonKey() {
        return this.buttonKey_;
    }

    public ByteString getButtonKeyBytes() {
        return ByteString.copyFromUtf8(this.buttonKey_);
    }

    public IdSocialAccount getInviterAccount() {
        IdSocialAccount idSocialAccount = this.inviterAccount_;
        if (idSocialAccount == null) {
            idSocialAccount = IdSocialAccount.getDefaultInstance();
        }
        return idSocialAccount;
    }

    public String getInviterApplication() {
        return this.inviterApplication_;
    }

    public ByteString getInviterApplicationBytes() {
        return ByteString.copyFromUtf8(this.inviterApplication_);
    }

    public IdImage getInviterImage() {
        IdImage idImage = this.inviterImage_;
        if (idImage == null) {
            idImage = IdImage.getDefaultInstance();
        }
        return idImage;
    }

    public String getInviterName() {
        return this.inviterName_;
    }

    public ByteString getInviterNameBytes() {
        return ByteString.copyFromUtf8(this.inviterName_);
    }

    public String getLink() {
        return this.link_;
    }

    public ByteString getLinkBytes() {
        return ByteString.copyFromUtf8(this.link_);
    }

    public String getMessageKey() {
        return this.messageKey_;
    }

    public ByteString getMessageKeyBytes() {
        return ByteString.copyFromUtf8(this.messageKey_);
    }

    public boolean hasInviterAccount() {
        if (this.inviterAccount_ != null) {
            return true;
        }
        return false;
    }

    public boolean hasInviterImage() {
        if (this.inviterImage_ != null) {
            return true;
        }
        return false;
    }

    public static InviteReceivedBuilder newBuilder(NotificationInviteToPlayReceived prototype) {
        return (InviteReceivedBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationInviteToPlayReceived parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationInviteToPlayReceived parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotificationInviteToPlayReceived parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationInviteToPlayReceived parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationInviteToPlayReceived parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationInviteToPlayReceived parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationInviteToPlayReceived parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationInviteToPlayReceived parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationInviteToPlayReceived parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationInviteToPlayReceived parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
