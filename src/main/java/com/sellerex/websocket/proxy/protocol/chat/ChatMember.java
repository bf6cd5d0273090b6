package com.sellerex.websocket.proxy.protocol.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.sellerex.websocket.proxy.protocol.common.IdImage;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import chat.proto.ChatMemberBuilder;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChatMember extends GeneratedMessageLite<ChatMember, ChatMemberBuilder> implements MessageLiteOrBuilder {
   public static final int ACCOUNT_FIELD_NUMBER = 0;
   public static final int FEEDID_FIELD_NUMBER = 0;
   public static final int IMAGE_FIELD_NUMBER = 0;
   public static final int MEMBERID_FIELD_NUMBER = 0;
   public static final int NAME_FIELD_NUMBER = 0;
   private static volatile Parser<ChatMember> PARSER;
   public static final ChatMember DEFAULT_INSTANCE;
   private IdSocialAccount account_;
   private String feedId_;
   private IdImage image_;
   private String memberId_;
   private String name_;

   static {
      StringLookup.setup(ChatMember.class, 80);
      ChatMember defaultInstance = new ChatMember();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ChatMember.class, defaultInstance);
   }

   private ChatMember() {
      char[] chars = new char[0];
      String empty = (new String(chars)).intern();
      this.feedId_ = empty;
      this.memberId_ = empty;
      this.name_ = empty;
   }

   public static void access$100(ChatMember member, String value) {
      member.setFeedId(value);
   }

   public static void access$400(ChatMember member, String value) {
      member.setMemberId(value);
   }

   public static void access$700(ChatMember member, IdSocialAccount value) {
      member.setAccount(value);
   }

   public static void access$300(ChatMember member, ByteString value) {
      member.setFeedIdBytes(value);
   }

   public static void access$1300(ChatMember member, IdImage value) {
      member.setImage(value);
   }

   public static void access$600(ChatMember member, ByteString value) {
      member.setMemberIdBytes(value);
   }

   public static void access$1000(ChatMember member, String value) {
      member.setName(value);
   }

   public static void access$1200(ChatMember member, ByteString value) {
      member.setNameBytes(value);
   }

   public static void access$900(ChatMember member) {
      member.clearAccount();
   }

   public static void access$200(ChatMember member) {
      member.clearFeedId();
   }

   public static void access$1500(ChatMember member) {
      member.clearImage();
   }

   public static void access$500(ChatMember member) {
      member.clearMemberId();
   }

   public static void access$1100(ChatMember member) {
      member.clearName();
   }

   public static void access$800(ChatMember member, IdSocialAccount value) {
      member.mergeAccount(value);
   }

   public static void access$1400(ChatMember member, IdImage value) {
      member.mergeImage(value);
   }

   private void clearAccount() {
      this.account_ = null;
   }

   private void clearFeedId() {
      this.feedId_ = getDefaultInstance().getFeedId();
   }

   private void clearImage() {
      this.image_ = null;
   }

   private void clearMemberId() {
      this.memberId_ = getDefaultInstance().getMemberId();
   }

   private void clearName() {
      this.name_ = getDefaultInstance().getName();
   }

   public static ChatMember getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeAccount(IdSocialAccount value) {
      value.getClass();
      IdSocialAccount current = this.account_;
      if (current != null && current != IdSocialAccount.getDefaultInstance()) {
         GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(this.account_);
         builder.mergeFrom(value);
         this.account_ = (IdSocialAccount)builder.build();
      } else {
         this.account_ = value;
      }
   }

   private void mergeImage(IdImage value) {
      value.getClass();
      IdImage current = this.image_;
      if (current != null && current != IdImage.getDefaultInstance()) {
         GeneratedMessageLite.Builder builder = IdImage.newBuilder(this.image_);
         builder.mergeFrom(value);
         this.image_ = (IdImage)builder.build();
      } else {
         this.image_ = value;
      }
   }

   public static ChatMemberBuilder newBuilder() {
      return (ChatMemberBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ChatMember parseDelimitedFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static ChatMember parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Parser<ChatMember> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAccount(IdSocialAccount value) {
      value.getClass();
      this.account_ = value;
   }

   private void setFeedId(String value) {
      value.getClass();
      this.feedId_ = value;
   }

   private void setFeedIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.feedId_ = value.toStringUtf8();
   }

   private void setImage(IdImage value) {
      value.getClass();
      this.image_ = value;
   }

   private void setMemberId(String value) {
      value.getClass();
      this.memberId_ = value;
   }

   private void setMemberIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.memberId_ = value.toStringUtf8();
   }

   private void setName(String value) {
      value.getClass();
      this.name_ = value;
   }

   private void setNameBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{StringLookup.lookup(4546), StringLookup.lookup(4547), StringLookup.lookup(4548), StringLookup.lookup(4549), StringLookup.lookup(4550)};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t\u0004\u0208\u0005\t", objects);
      case 3:
         return new ChatMember();
      case 4:
         return new ChatMemberBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(ChatMember.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ChatMember>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public IdSocialAccount getAccount() {
      IdSocialAccount account = this.account_;
      if (account == null) {
         account = IdSocialAccount.getDefaultInstance();
      }

      return account;
   }

   public String getFeedId() {
      return this.feedId_;
   }

   public ByteString getFeedIdBytes() {
      return ByteString.copyFromUtf8(this.feedId_);
   }

   public IdImage getImage() {
      IdImage image = this.image_;
      if (image == null) {
         image = IdImage.getDefaultInstance();
      }

      return image;
   }

   public String getMemberId() {
      return this.memberId_;
   }

   public ByteString getMemberIdBytes() {
      return ByteString.copyFromUtf8(this.memberId_);
   }

   public String getName() {
      return this.name_;
   }

   public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(this.name_);
   }

   public boolean hasAccount() {
      return this.account_ != null;
   }

   public boolean hasImage() {
      return this.image_ != null;
   }

   public static ChatMemberBuilder newBuilder(ChatMember member) {
      return (ChatMemberBuilder)DEFAULT_INSTANCE.createBuilder(member);
   }

   public static ChatMember parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static ChatMember parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static ChatMember parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ChatMember parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static ChatMember parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ChatMember parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static ChatMember parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static ChatMember parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static ChatMember parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ChatMember parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }
}
