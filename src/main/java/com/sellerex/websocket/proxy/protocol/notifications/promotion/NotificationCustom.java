package com.sellerex.websocket.proxy.protocol.notifications.promotion;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

import app.nativebridge.StringLookup;

import builders.NotificationCustomBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationCustom extends GeneratedMessageLite<NotificationCustom, NotificationCustomBuilder> implements MessageLiteOrBuilder {
   public static final int BUTTONKEY_FIELD_NUMBER = 2;
   public static final NotificationCustom DEFAULT_INSTANCE;
   public static final int GAMEICONKEY_FIELD_NUMBER = 5;
   public static final int LINK_FIELD_NUMBER = 3;
   public static final int LOGOIMAGEKEY_FIELD_NUMBER = 4;
   public static final int MESSAGEKEY_FIELD_NUMBER = 1;
   private static volatile Parser<NotificationCustom> PARSER;
   private String buttonKey_;
   private String gameIconKey_;
   private String link_;
   private String logoImageKey_;
   private String messageKey_;

   static {
      StringLookup.register(NotificationCustom.class, 103);
      DEFAULT_INSTANCE = new NotificationCustom();
      GeneratedMessageLite.registerDefaultInstance(NotificationCustom.class, DEFAULT_INSTANCE);
   }

   private NotificationCustom() {
      String empty = new String(new char[0]).intern();
      this.messageKey_ = empty;
      this.buttonKey_ = empty;
      this.link_ = empty;
      this.logoImageKey_ = empty;
      this.gameIconKey_ = empty;
   }

   public static void access$100(NotificationCustom custom, String value) {
      custom.setMessageKey(value);
   }

   public static void access$1000(NotificationCustom custom, String value) {
      custom.setLogoImageKey(value);
   }

   public static void access$1100(NotificationCustom custom) {
      custom.clearLogoImageKey();
   }

   public static void access$1200(NotificationCustom custom, ByteString bytes) {
      custom.setLogoImageKeyBytes(bytes);
   }

   public static void access$1300(NotificationCustom custom, String value) {
      custom.setGameIconKey(value);
   }

   public static void access$1400(NotificationCustom custom) {
      custom.clearGameIconKey();
   }

   public static void access$1500(NotificationCustom custom, ByteString bytes) {
      custom.setGameIconKeyBytes(bytes);
   }

   public static void access$200(NotificationCustom custom) {
      custom.clearMessageKey();
   }

   public static void access$300(NotificationCustom custom, ByteString bytes) {
      custom.setMessageKeyBytes(bytes);
   }

   public static void access$400(NotificationCustom custom, String value) {
      custom.setButtonKey(value);
   }

   public static void access$500(NotificationCustom custom) {
      custom.clearButtonKey();
   }

   public static void access$600(NotificationCustom custom, ByteString bytes) {
      custom.setButtonKeyBytes(bytes);
   }

   public static void access$700(NotificationCustom custom, String value) {
      custom.setLink(value);
   }

   public static void access$800(NotificationCustom custom) {
      custom.clearLink();
   }

   public static void access$900(NotificationCustom custom, ByteString bytes) {
      custom.setLinkBytes(bytes);
   }

   private void clearButtonKey() {
      this.buttonKey_ = getDefaultInstance().getButtonKey();
   }

   private void clearGameIconKey() {
      this.gameIconKey_ = getDefaultInstance().getGameIconKey();
   }

   private void clearLink() {
      this.link_ = getDefaultInstance().getLink();
   }

   private void clearLogoImageKey() {
      this.logoImageKey_ = getDefaultInstance().getLogoImageKey();
   }

   private void clearMessageKey() {
      this.messageKey_ = getDefaultInstance().getMessageKey();
   }

   public static NotificationCustom getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static NotificationCustomBuilder newBuilder() {
      return (NotificationCustomBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static NotificationCustom parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationCustom parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Parser<NotificationCustom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setButtonKey(String value) {
      value.getClass();
      this.buttonKey_ = value;
   }

   private void setButtonKeyBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.buttonKey_ = bytes.toStringUtf8();
   }

   private void setGameIconKey(String value) {
      value.getClass();
      this.gameIconKey_ = value;
   }

   private void setGameIconKeyBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.gameIconKey_ = bytes.toStringUtf8();
   }

   private void setLink(String value) {
      value.getClass();
      this.link_ = value;
   }

   private void setLinkBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.link_ = bytes.toStringUtf8();
   }

   private void setLogoImageKey(String value) {
      value.getClass();
      this.logoImageKey_ = value;
   }

   private void setLogoImageKeyBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.logoImageKey_ = bytes.toStringUtf8();
   }

   private void setMessageKey(String value) {
      value.getClass();
      this.messageKey_ = value;
   }

   private void setMessageKeyBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.messageKey_ = bytes.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 4:
         return new NotificationCustomBuilder();
      case 6: {
         // Lazily create the parser with double-checked locking.
         Parser<NotificationCustom> parser = PARSER;
         if (parser == null) {
            synchronized(NotificationCustom.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<NotificationCustom>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case 3:
         return new NotificationCustom();
      case 5:
         return DEFAULT_INSTANCE;
      case 2:
         Object[] objects = new Object[]{StringLookup.lookup(1024), StringLookup.lookup(1025), StringLookup.lookup(1026), StringLookup.lookup(1027), StringLookup.lookup(1028)};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", objects);
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getButtonKey() {
      return this.buttonKey_;
   }

   public ByteString getButtonKeyBytes() {
      return ByteString.copyFromUtf8(this.buttonKey_);
   }

   public String getGameIconKey() {
      return this.gameIconKey_;
   }

   public ByteString getGameIconKeyBytes() {
      return ByteString.copyFromUtf8(this.gameIconKey_);
   }

   public String getLink() {
      return this.link_;
   }

   public ByteString getLinkBytes() {
      return ByteString.copyFromUtf8(this.link_);
   }

   public String getLogoImageKey() {
      return this.logoImageKey_;
   }

   public ByteString getLogoImageKeyBytes() {
      return ByteString.copyFromUtf8(this.logoImageKey_);
   }

   public String getMessageKey() {
      return this.messageKey_;
   }

   public ByteString getMessageKeyBytes() {
      return ByteString.copyFromUtf8(this.messageKey_);
   }

   public static NotificationCustomBuilder newBuilder(NotificationCustom custom) {
      return (NotificationCustomBuilder)DEFAULT_INSTANCE.createBuilder(custom);
   }

   public static NotificationCustom parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationCustom parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static NotificationCustom parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static NotificationCustom parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
   }

   public static NotificationCustom parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NotificationCustom parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationCustom parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationCustom parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationCustom parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationCustom parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }
}
