package com.google.protobuf;

/** Internal.EnumLite under the name the code's enum maps return. */
public interface s1_2 extends Internal.EnumLite {
}
