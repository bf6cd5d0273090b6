package com.google.protobuf;

/** MessageLiteOrBuilder under the name the message builders implement. */
public interface b3_2 extends MessageLiteOrBuilder {
}
