package com.sellerex.websocket.proxy.protocol.presence;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.nativebridge.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import presence.AppStatusBuilder;
import presence.AppStatusOrBuilder;
import presence.PresenceStatus;
import presence.StatusEntryOrBuilder;

public final class AppStatus extends GeneratedMessageLite<AppStatus, AppStatusBuilder>
    implements AppStatusOrBuilder {
  public static final int STATUSES_FIELD_NUMBER = 0;

  public static final int APPLICATION_FIELD_NUMBER = 0;

  public static final int APPLICATIONACCOUNT_FIELD_NUMBER = 0;
  public static final int STATUS_FIELD_NUMBER = 0;
  public static final int STATUS_TIMESTAMP_FIELD_NUMBER = 0;
  public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 0;
  public static final AppStatus DEFAULT_INSTANCE;
  private static volatile Parser<AppStatus> PARSER;
  private int status_;
  private String application_;
  private String applicationAccount_;
  private long statusTimestamp_;
  private long sequenceNumber_;
  private Internal.ProtobufList<StatusEntry> statuses_;

  static {
    StringLookup.lookup(AppStatus.class, 61);
    DEFAULT_INSTANCE = new AppStatus();
    GeneratedMessageLite.registerDefaultInstance(AppStatus.class, DEFAULT_INSTANCE);
  }

  private AppStatus() {
    char[] chars = new char[0];
    String string = this.application_ = new String(chars).intern();
    this.statuses_ = emptyProtobufList();
    this.applicationAccount_ = string;
  }

  private void addAllStatuses(Iterable<? extends StatusEntry> values) {
    ensureStatusesIsMutable();
    AbstractMessageLite.addAll(values, (List)this.statuses_);
  }

  private void addStatuses(StatusEntry value) {
    Objects.requireNonNull(value);
    ensureStatusesIsMutable();
    this.statuses_.add(value);
  }

  private void addStatuses(int index, StatusEntry value) {
    Objects.requireNonNull(value);
    ensureStatusesIsMutable();
    this.statuses_.add(index, value);
  }

  private void clearApplication() {
    this.application_ = getDefaultInstance().getApplication();
  }

  private void clearApplicationAccount() {
    this.applicationAccount_ = getDefaultInstance().getApplicationAccount();
  }

  private void clearSequenceNumber() {
    this.sequenceNumber_ = 0L;
  }

  private void clearStatus() {
    this.status_ = 0;
  }

  private void clearStatusTimestamp() {
    this.statusTimestamp_ = 0L;
  }

  private void clearStatuses() {
    this.statuses_ = emptyProtobufList();
  }

  private void ensureStatusesIsMutable() {
    Internal.ProtobufList<StatusEntry> tmp = this.statuses_;
    if (!tmp.isModifiable())
      this.statuses_ = GeneratedMessageLite.mutableCopy(tmp); 
  }

  public static AppStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AppStatusBuilder newBuilder() {
    return DEFAULT_INSTANCE
      .createBuilder();
  }

  public static AppStatus parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.<AppStatus>parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static AppStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<AppStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeStatuses(int index) {
    ensureStatusesIsMutable();
    this.statuses_.remove(index);
  }

  private void setApplication(String value) {
    Objects.requireNonNull(value);
    this.application_ = value;
  }

  private void setApplicationAccount(String value) {
    Objects.requireNonNull(value);
    this.applicationAccount_ = value;
  }

  private void setApplicationAccountBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.applicationAccount_ = value.toStringUtf8();
  }

  private void setApplicationBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.application_ = value.toStringUtf8();
  }

  private void setSequenceNumber(long value) {
    this.sequenceNumber_ = value;
  }

  private void setStatus(PresenceStatus value) {
    this.status_ = value.getNumber();
  }

  private void setStatusTimestamp(long value) {
    this.statusTimestamp_ = value;
  }

  private void setStatusValue(int value) {
    this.status_ = value;
  }

  private void setStatuses(int index, StatusEntry value) {
    Objects.requireNonNull(value);
    ensureStatusesIsMutable();
    this.statuses_.set(index, value);
  }

  public PresenceStatus getStatus() {
    PresenceStatus result = PresenceStatus.forNumber(this.status_);
    return (result == null) ? PresenceStatus.UNRECOGNIZED : result;
  }

  public long getStatusTimestamp() {
    return this.statusTimestamp_;
  }

  public long getSequenceNumber() {
    return this.sequenceNumber_;
  }

  public int getStatusValue() {
    return this.status_;
  }

  public String getApplication() {
    return this.application_;
  }

  public ByteString getApplicationBytes() {
    return ByteString.copyFromUtf8(this.application_);
  }

  public String getApplicationAccount() {
    return this.applicationAccount_;
  }

  public ByteString getApplicationAccountBytes() {
    return ByteString.copyFromUtf8(this.applicationAccount_);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
    case 0:
      return Byte.valueOf((byte)1);
    case 1:
      return null;
    case 2:
      Object[] objectsToInclude = new Object[] { StringLookup.lookup(3819), StringLookup.lookup(3820), StringLookup.lookup(3821), StringLookup.lookup(3822), StringLookup.lookup(3823), StatusEntry.class, StringLookup.lookup(3824) };
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\u0001\0\u0001\u0002\u0002\u0208\u0003\f\u0004\u0002\u0005\u001b\u0006\u0208", objectsToInclude);
    case 3:
      return new AppStatus();
    case 4:
      return new AppStatusBuilder();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      Parser<AppStatus> local = PARSER;
      if (local == null)
        synchronized (AppStatus.class) {
          local = PARSER;
          if (local == null) {
            local = (Parser)(PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE));
          }
        }  
      return local;
    } 
    throw new UnsupportedOperationException();
  }

  public List<StatusEntry> getStatusesList() {
    return (List<StatusEntry>)this.statuses_;
  }

  public List<? extends StatusEntryOrBuilder> getStatusesOrBuilderList() {
    return (List)this.statuses_;
  }

  public int getStatusesCount() {
    return this.statuses_.size();
  }

  public StatusEntry getStatuses(int index) {
    return (StatusEntry)this.statuses_.get(index);
  }

  public StatusEntryOrBuilder getStatusesOrBuilder(int index) {
    return (StatusEntryOrBuilder)this.statuses_.get(index);
  }

  public static AppStatusBuilder newBuilder(AppStatus prototype) {
    return DEFAULT_INSTANCE
      .createBuilder(prototype);
  }

  public static AppStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.<AppStatus>parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AppStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AppStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AppStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AppStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AppStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AppStatus parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AppStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AppStatus parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AppStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.<AppStatus>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
