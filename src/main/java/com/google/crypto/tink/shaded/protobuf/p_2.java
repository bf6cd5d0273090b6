package com.google.crypto.tink.shaded.protobuf;

/** ByteString as the key managers pass bytes: value is the bytes; d copies part of an array. */
public class p_2 {
    public final ByteString value;

    p_2(ByteString value) {
        this.value = value;
    }

    public static n_2 d(byte[] bytes, int offset, int length) {
        return new n_2(ByteString.copyFrom(bytes, offset, length));
    }
}
