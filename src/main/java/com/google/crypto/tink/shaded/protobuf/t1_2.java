package com.google.crypto.tink.shaded.protobuf;

/** MessageLite under the name the key managers type key formats with. */
public interface t1_2 extends MessageLite {
}
