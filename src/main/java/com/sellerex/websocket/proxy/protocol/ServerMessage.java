package com.sellerex.websocket.proxy.protocol;

import messages.PayloadCase;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import messages.ServerMessageBuilder;
import com.sellerex.websocket.proxy.protocol.chat.ChatMessage;
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage;
import com.sellerex.websocket.proxy.protocol.presence.PresenceMessage;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ServerMessage extends GeneratedMessageLite<ServerMessage, ServerMessageBuilder> implements MessageLiteOrBuilder {
   public static final int CHAT_FIELD_NUMBER = 0;
   public static final int NOTIFICATION_FIELD_NUMBER = 0;
   public static final int PRESENCE_FIELD_NUMBER = 0;
   public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 0;
   public static final int VERSION_FIELD_NUMBER = 0;
   private static volatile Parser<ServerMessage> PARSER;
   public static final ServerMessage DEFAULT_INSTANCE;
   private Object data_;
   private int dataCase_ = 0;
   private int sequenceNumber_;
   private int version_;

   static {
      StringLookup.setup(ServerMessage.class, 60);
      ServerMessage defaultInstance = new ServerMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ServerMessage.class, defaultInstance);
   }

   private ServerMessage() {
   }

   public static void access$100(ServerMessage message) {
      message.clearData();
   }

   public static void access$600(ServerMessage message, NotificationMessage value) {
      message.setNotification(value);
   }

   public static void access$700(ServerMessage message, NotificationMessage value) {
      message.mergeNotification(value);
   }

   public static void access$200(ServerMessage message, int value) {
      message.setVersion(value);
   }

   public static void access$900(ServerMessage message, PresenceMessage value) {
      message.setPresence(value);
   }

   public static void access$400(ServerMessage message, int value) {
      message.setSequenceNumber(value);
   }

   public static void access$1200(ServerMessage message, ChatMessage value) {
      message.setChat(value);
   }

   private void clearChat() {
      if (this.dataCase_ == 12) {
         this.dataCase_ = 0;
         this.data_ = null;
      }
   }

   private void clearData() {
      this.dataCase_ = 0;
      this.data_ = null;
   }

   private void clearNotification() {
      if (this.dataCase_ == 10) {
         this.dataCase_ = 0;
         this.data_ = null;
      }
   }

   private void clearPresence() {
      if (this.dataCase_ == 11) {
         this.dataCase_ = 0;
         this.data_ = null;
      }
   }

   private void clearSequenceNumber() {
      this.sequenceNumber_ = 0;
   }

   private void clearVersion() {
      this.version_ = 0;
   }

   public static ServerMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void access$1400(ServerMessage message) {
      message.clearChat();
   }

   public static void access$1100(ServerMessage message) {
      message.clearPresence();
   }

   public static void access$800(ServerMessage message) {
      message.clearNotification();
   }

   public static void access$300(ServerMessage message) {
      message.clearVersion();
   }

   public static void access$1000(ServerMessage message, PresenceMessage value) {
      message.mergePresence(value);
   }

   public static void access$500(ServerMessage message) {
      message.clearSequenceNumber();
   }

   public static void access$1300(ServerMessage message, ChatMessage value) {
      message.mergeChat(value);
   }

   private void mergeChat(ChatMessage value) {
      value.getClass();
      if (this.dataCase_ == 12 && this.data_ != ChatMessage.getDefaultInstance()) {
         GeneratedMessageLite.Builder builder = ChatMessage.newBuilder((ChatMessage)this.data_);
         builder.mergeFrom(value);
         this.data_ = builder.build();
      } else {
         this.data_ = value;
      }

      this.dataCase_ = 12;
   }

   private void mergeNotification(NotificationMessage value) {
      value.getClass();
      if (this.dataCase_ == 10 && this.data_ != NotificationMessage.getDefaultInstance()) {
         GeneratedMessageLite.Builder builder = NotificationMessage.newBuilder((NotificationMessage)this.data_);
         builder.mergeFrom(value);
         this.data_ = builder.build();
      } else {
         this.data_ = value;
      }

      this.dataCase_ = 10;
   }

   private void mergePresence(PresenceMessage value) {
      value.getClass();
      if (this.dataCase_ == 11 && this.data_ != PresenceMessage.getDefaultInstance()) {
         GeneratedMessageLite.Builder builder = PresenceMessage.newBuilder((PresenceMessage)this.data_);
         builder.mergeFrom(value);
         this.data_ = builder.build();
      } else {
         this.data_ = value;
      }

      this.dataCase_ = 11;
   }

   public static ServerMessageBuilder newBuilder() {
      return (ServerMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ServerMessage parseDelimitedFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static ServerMessage parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Parser<ServerMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setChat(ChatMessage value) {
      value.getClass();
      this.data_ = value;
      this.dataCase_ = 12;
   }

   private void setNotification(NotificationMessage value) {
      value.getClass();
      this.data_ = value;
      this.dataCase_ = 10;
   }

   private void setPresence(PresenceMessage value) {
      value.getClass();
      this.data_ = value;
      this.dataCase_ = 11;
   }

   private void setSequenceNumber(int value) {
      this.sequenceNumber_ = value;
   }

   private void setVersion(int value) {
      this.version_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{StringLookup.lookup(5040), StringLookup.lookup(5041), StringLookup.lookup(5042), StringLookup.lookup(5043), NotificationMessage.class, PresenceMessage.class, ChatMessage.class};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\f\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\n<\u0000\u000b<\u0000\f<\u0000", objects);
      case 3:
         return new ServerMessage();
      case 4:
         return new ServerMessageBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(ServerMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ServerMessage>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public ChatMessage getChat() {
      return this.dataCase_ == 12 ? (ChatMessage)this.data_ : ChatMessage.getDefaultInstance();
   }

   public PayloadCase getDataCase() {
      switch(this.dataCase_) {
      case 0:
         return PayloadCase.DATA_NOT_SET;
      case 10:
         return PayloadCase.NOTIFICATION;
      case 11:
         return PayloadCase.PRESENCE;
      case 12:
         return PayloadCase.CHAT;
      default:
         return null;
      }
   }

   public NotificationMessage getNotification() {
      return this.dataCase_ == 10 ? (NotificationMessage)this.data_ : NotificationMessage.getDefaultInstance();
   }

   public PresenceMessage getPresence() {
      return this.dataCase_ == 11 ? (PresenceMessage)this.data_ : PresenceMessage.getDefaultInstance();
   }

   public int getSequenceNumber() {
      return this.sequenceNumber_;
   }

   public int getVersion() {
      return this.version_;
   }

   public boolean hasChat() {
      return this.dataCase_ == 12;
   }

   public boolean hasNotification() {
      return this.dataCase_ == 10;
   }

   public boolean hasPresence() {
      return this.dataCase_ == 11;
   }

   public static ServerMessageBuilder newBuilder(ServerMessage message) {
      return (ServerMessageBuilder)DEFAULT_INSTANCE.createBuilder(message);
   }

   public static ServerMessage parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static ServerMessage parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static ServerMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ServerMessage parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static ServerMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ServerMessage parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static ServerMessage parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static ServerMessage parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static ServerMessage parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ServerMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }
}
