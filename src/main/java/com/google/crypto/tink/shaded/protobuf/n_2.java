package com.google.crypto.tink.shaded.protobuf;

/** Bytes copied out of an array, as p_2.d gives them. */
public final class n_2 extends p_2 {
    n_2(ByteString value) {
        super(value);
    }
}
