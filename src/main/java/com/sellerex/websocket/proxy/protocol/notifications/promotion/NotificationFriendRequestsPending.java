package com.sellerex.websocket.proxy.protocol.notifications.promotion;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal.ProtobufList;

import app.nativebridge.StringLookup;

import builders.FriendRequestSenderOrBuilder;
import builders.NotificationFriendRequestsPendingBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class NotificationFriendRequestsPending extends GeneratedMessageLite<NotificationFriendRequestsPending, NotificationFriendRequestsPendingBuilder> implements MessageLiteOrBuilder {
   public static final int COUNT_FIELD_NUMBER = 0;
   public static final NotificationFriendRequestsPending DEFAULT_INSTANCE;
   public static final int FROM_FIELD_NUMBER = 0;
   public static final int ONLY_NEW_REQUESTS_FIELD_NUMBER = 0;
   private static volatile Parser<NotificationFriendRequestsPending> PARSER;
   public static final int TOKEN_FIELD_NUMBER = 0;
   private int count_;
   private ProtobufList<FriendRequestSender> from_;
   private boolean onlyNewRequests_;
   private String token_;

   static {
      StringLookup.register(NotificationFriendRequestsPending.class, 82);
      DEFAULT_INSTANCE = new NotificationFriendRequestsPending();
      GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestsPending.class, DEFAULT_INSTANCE);
   }

   private NotificationFriendRequestsPending() {
      this.token_ = (new String(new char[0])).intern();
      this.from_ = emptyProtobufList();
   }

   public static void access$100(NotificationFriendRequestsPending pending, String value) {
      pending.setToken(value);
   }

   public static void access$1000(NotificationFriendRequestsPending pending, int index, FriendRequestSender sender) {
      pending.addFrom(index, sender);
   }

   public static void access$1100(NotificationFriendRequestsPending pending, Iterable values) {
      pending.addAllFrom(values);
   }

   public static void access$1200(NotificationFriendRequestsPending pending) {
      pending.clearFrom();
   }

   public static void access$1300(NotificationFriendRequestsPending pending, int index) {
      pending.removeFrom(index);
   }

   public static void access$200(NotificationFriendRequestsPending pending) {
      pending.clearToken();
   }

   public static void access$300(NotificationFriendRequestsPending pending, ByteString bytes) {
      pending.setTokenBytes(bytes);
   }

   public static void access$400(NotificationFriendRequestsPending pending, int value) {
      pending.setCount(value);
   }

   public static void access$500(NotificationFriendRequestsPending pending) {
      pending.clearCount();
   }

   public static void access$600(NotificationFriendRequestsPending pending, boolean value) {
      pending.setOnlyNewRequests(value);
   }

   public static void access$700(NotificationFriendRequestsPending pending) {
      pending.clearOnlyNewRequests();
   }

   public static void access$800(NotificationFriendRequestsPending pending, int index, FriendRequestSender sender) {
      pending.setFrom(index, sender);
   }

   public static void access$900(NotificationFriendRequestsPending pending, FriendRequestSender sender) {
      pending.addFrom(sender);
   }

   private void addAllFrom(Iterable<? extends FriendRequestSender> values) {
      this.ensureFromIsMutable();
      AbstractMessageLite.addAll(values, this.from_);
   }

   private void addFrom(FriendRequestSender sender) {
      sender.getClass();
      this.ensureFromIsMutable();
      this.from_.add(sender);
   }

   private void addFrom(int index, FriendRequestSender sender) {
      sender.getClass();
      this.ensureFromIsMutable();
      this.from_.add(index, sender);
   }

   private void clearCount() {
      this.count_ = 0;
   }

   private void clearFrom() {
      this.from_ = emptyProtobufList();
   }

   private void clearOnlyNewRequests() {
      this.onlyNewRequests_ = false;
   }

   private void clearToken() {
      this.token_ = getDefaultInstance().getToken();
   }

   private void ensureFromIsMutable() {
      ProtobufList<FriendRequestSender> current = this.from_;
      if (!current.isModifiable()) {
         this.from_ = GeneratedMessageLite.mutableCopy(current);
      }

   }

   public static NotificationFriendRequestsPending getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static NotificationFriendRequestsPendingBuilder newBuilder() {
      return (NotificationFriendRequestsPendingBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static NotificationFriendRequestsPending parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationFriendRequestsPending parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Parser<NotificationFriendRequestsPending> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void removeFrom(int index) {
      this.ensureFromIsMutable();
      this.from_.remove(index);
   }

   private void setCount(int value) {
      this.count_ = value;
   }

   private void setFrom(int index, FriendRequestSender sender) {
      sender.getClass();
      this.ensureFromIsMutable();
      this.from_.set(index, sender);
   }

   private void setOnlyNewRequests(boolean value) {
      this.onlyNewRequests_ = value;
   }

   private void setToken(String value) {
      value.getClass();
      this.token_ = value;
   }

   private void setTokenBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.token_ = bytes.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 4:
         return new NotificationFriendRequestsPendingBuilder();
      case 6: {
         // Lazily create the parser with double-checked locking.
         Parser<NotificationFriendRequestsPending> parser = PARSER;
         if (parser == null) {
            synchronized(NotificationFriendRequestsPending.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<NotificationFriendRequestsPending>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case 3:
         return new NotificationFriendRequestsPending();
      case 5:
         return DEFAULT_INSTANCE;
      case 2:
         Object[] objects = new Object[]{StringLookup.lookup(496), StringLookup.lookup(497), StringLookup.lookup(498), StringLookup.lookup(499), FriendRequestSender.class};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0004\u0003\u0007\u0004\u001b", objects);
      default:
         throw new UnsupportedOperationException();
      }
   }

   public int getCount() {
      return this.count_;
   }

   public FriendRequestSender getFrom(int index) {
      return this.from_.get(index);
   }

   public int getFromCount() {
      return this.from_.size();
   }

   public List<FriendRequestSender> getFromList() {
      return this.from_;
   }

   public FriendRequestSenderOrBuilder getFromOrBuilder(int index) {
      return this.from_.get(index);
   }

   public List<? extends FriendRequestSenderOrBuilder> getFromOrBuilderList() {
      return this.from_;
   }

   public boolean getOnlyNewRequests() {
      return this.onlyNewRequests_;
   }

   public String getToken() {
      return this.token_;
   }

   public ByteString getTokenBytes() {
      return ByteString.copyFromUtf8(this.token_);
   }

   public static NotificationFriendRequestsPendingBuilder newBuilder(NotificationFriendRequestsPending pending) {
      return (NotificationFriendRequestsPendingBuilder)DEFAULT_INSTANCE.createBuilder(pending);
   }

   public static NotificationFriendRequestsPending parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationFriendRequestsPending parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static NotificationFriendRequestsPending parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static NotificationFriendRequestsPending parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
   }

   public static NotificationFriendRequestsPending parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NotificationFriendRequestsPending parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationFriendRequestsPending parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationFriendRequestsPending parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationFriendRequestsPending parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationFriendRequestsPending parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }
}
