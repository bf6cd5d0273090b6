package com.sellerex.websocket.proxy.protocol.notifications.promotion;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import app.nativebridge.StringLookup;

import builders.Builder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationPromotion extends GeneratedMessageLite<NotificationPromotion, Builder> implements MessageLiteOrBuilder {
   public static final int DATA_JSON_URL_FIELD_NUMBER = 0;
   public static final int DEPRECATED_BG_IMAGE_URL_FIELD_NUMBER = 0;
   public static final int DEPRECATED_ICON_URL_FIELD_NUMBER = 0;
   public static final int DEPRECATED_LINK_FIELD_NUMBER = 0;
   public static final int DEPRECATED_LOCALIZATIONS_URL_FIELD_NUMBER = 0;
   public static final NotificationPromotion DEFAULT_INSTANCE;
   private static volatile Parser<NotificationPromotion> PARSER;
   public static final int TOKEN_FIELD_NUMBER = 0;
   private String dEPRECATEDLink_ = "";
   private String token_ = "";
   private String dEPRECATEDLocalizationsUrl_ = "";
   private String dEPRECATEDIconUrl_ = "";
   private String dEPRECATEDBgImageUrl_ = "";
   private String dataJsonUrl_ = "";

   private NotificationPromotion() {
   }

   // Accessors that let the builder reach the private setters and clearers
   public static void access$100(NotificationPromotion promotion, String value) {
      promotion.setDEPRECATEDLink(value);
   }

   public static void access$1000(NotificationPromotion promotion, String value) {
      promotion.setDEPRECATEDIconUrl(value);
   }

   public static void access$1100(NotificationPromotion promotion) {
      promotion.clearDEPRECATEDIconUrl();
   }

   public static void access$1200(NotificationPromotion promotion, ByteString value) {
      promotion.setDEPRECATEDIconUrlBytes(value);
   }

   public static void access$1300(NotificationPromotion promotion, String value) {
      promotion.setDEPRECATEDBgImageUrl(value);
   }

   public static void access$1400(NotificationPromotion promotion) {
      promotion.clearDEPRECATEDBgImageUrl();
   }

   public static void access$1500(NotificationPromotion promotion, ByteString value) {
      promotion.setDEPRECATEDBgImageUrlBytes(value);
   }

   public static void access$1600(NotificationPromotion promotion, String value) {
      promotion.setDataJsonUrl(value);
   }

   public static void access$1700(NotificationPromotion promotion) {
      promotion.clearDataJsonUrl();
   }

   public static void access$1800(NotificationPromotion promotion, ByteString value) {
      promotion.setDataJsonUrlBytes(value);
   }

   public static void access$200(NotificationPromotion promotion) {
      promotion.clearDEPRECATEDLink();
   }

   public static void access$300(NotificationPromotion promotion, ByteString value) {
      promotion.setDEPRECATEDLinkBytes(value);
   }

   public static void access$400(NotificationPromotion promotion, String value) {
      promotion.setToken(value);
   }

   public static void access$500(NotificationPromotion promotion) {
      promotion.clearToken();
   }

   public static void access$600(NotificationPromotion promotion, ByteString value) {
      promotion.setTokenBytes(value);
   }

   public static void access$700(NotificationPromotion promotion, String value) {
      promotion.setDEPRECATEDLocalizationsUrl(value);
   }

   public static void access$800(NotificationPromotion promotion) {
      promotion.clearDEPRECATEDLocalizationsUrl();
   }

   public static void access$900(NotificationPromotion promotion, ByteString value) {
      promotion.setDEPRECATEDLocalizationsUrlBytes(value);
   }

   private void clearDEPRECATEDBgImageUrl() {
      this.dEPRECATEDBgImageUrl_ = getDefaultInstance().getDEPRECATEDBgImageUrl();
   }

   private void clearDEPRECATEDIconUrl() {
      this.dEPRECATEDIconUrl_ = getDefaultInstance().getDEPRECATEDIconUrl();
   }

   private void clearDEPRECATEDLink() {
      this.dEPRECATEDLink_ = getDefaultInstance().getDEPRECATEDLink();
   }

   private void clearDEPRECATEDLocalizationsUrl() {
      this.dEPRECATEDLocalizationsUrl_ = getDefaultInstance().getDEPRECATEDLocalizationsUrl();
   }

   private void clearDataJsonUrl() {
      this.dataJsonUrl_ = getDefaultInstance().getDataJsonUrl();
   }

   private void clearToken() {
      this.token_ = getDefaultInstance().getToken();
   }

   public static NotificationPromotion getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static NotificationPromotion parseDelimitedFrom(InputStream input) throws IOException {
      return (NotificationPromotion)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationPromotion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<NotificationPromotion> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setDEPRECATEDBgImageUrl(String value) {
      value.getClass();
      this.dEPRECATEDBgImageUrl_ = value;
   }

   private void setDEPRECATEDBgImageUrlBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.dEPRECATEDBgImageUrl_ = value.toStringUtf8();
   }

   private void setDEPRECATEDIconUrl(String value) {
      value.getClass();
      this.dEPRECATEDIconUrl_ = value;
   }

   private void setDEPRECATEDIconUrlBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.dEPRECATEDIconUrl_ = value.toStringUtf8();
   }

   private void setDEPRECATEDLink(String value) {
      value.getClass();
      this.dEPRECATEDLink_ = value;
   }

   private void setDEPRECATEDLinkBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.dEPRECATEDLink_ = value.toStringUtf8();
   }

   private void setDEPRECATEDLocalizationsUrl(String value) {
      value.getClass();
      this.dEPRECATEDLocalizationsUrl_ = value;
   }

   private void setDEPRECATEDLocalizationsUrlBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.dEPRECATEDLocalizationsUrl_ = value.toStringUtf8();
   }

   private void setDataJsonUrl(String value) {
      value.getClass();
      this.dataJsonUrl_ = value;
   }

   private void setDataJsonUrlBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.dataJsonUrl_ = value.toStringUtf8();
   }

   private void setToken(String value) {
      value.getClass();
      this.token_ = value;
   }

   private void setTokenBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.token_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{StringLookup.get(5324), StringLookup.get(5325), StringLookup.get(5326), StringLookup.get(5327), StringLookup.get(5328), StringLookup.get(5329)};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", objects);
      case 3:
         return new NotificationPromotion();
      case 4:
         return new builders.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         com.google.protobuf.Parser<NotificationPromotion> parser = PARSER;
         if (parser == null) {
            synchronized(NotificationPromotion.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getDEPRECATEDBgImageUrl() {
      return this.dEPRECATEDBgImageUrl_;
   }

   public ByteString getDEPRECATEDBgImageUrlBytes() {
      return ByteString.copyFromUtf8(this.dEPRECATEDBgImageUrl_);
   }

   public String getDEPRECATEDIconUrl() {
      return this.dEPRECATEDIconUrl_;
   }

   public ByteString getDEPRECATEDIconUrlBytes() {
      return ByteString.copyFromUtf8(this.dEPRECATEDIconUrl_);
   }

   public String getDEPRECATEDLink() {
      return this.dEPRECATEDLink_;
   }

   public ByteString getDEPRECATEDLinkBytes() {
      return ByteString.copyFromUtf8(this.dEPRECATEDLink_);
   }

   public String getDEPRECATEDLocalizationsUrl() {
      return this.dEPRECATEDLocalizationsUrl_;
   }

   public ByteString getDEPRECATEDLocalizationsUrlBytes() {
      return ByteString.copyFromUtf8(this.dEPRECATEDLocalizationsUrl_);
   }

   public String getDataJsonUrl() {
      return this.dataJsonUrl_;
   }

   public ByteString getDataJsonUrlBytes() {
      return ByteString.copyFromUtf8(this.dataJsonUrl_);
   }

   public String getToken() {
      return this.token_;
   }

   public ByteString getTokenBytes() {
      return ByteString.copyFromUtf8(this.token_);
   }

   public static Builder newBuilder(NotificationPromotion prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static NotificationPromotion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (NotificationPromotion)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationPromotion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationPromotion parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NotificationPromotion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationPromotion parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NotificationPromotion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationPromotion parseFrom(InputStream input) throws IOException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationPromotion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationPromotion parseFrom(CodedInputStream input) throws IOException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationPromotion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (NotificationPromotion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   static {
      StringLookup.register(NotificationPromotion.class, 59);
      DEFAULT_INSTANCE = new NotificationPromotion();
      GeneratedMessageLite.registerDefaultInstance(NotificationPromotion.class, DEFAULT_INSTANCE);
   }
}
