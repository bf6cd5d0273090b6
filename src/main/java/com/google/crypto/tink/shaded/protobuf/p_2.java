package com.google.crypto.tink.shaded.protobuf;

/**
 * ByteString as the key managers pass bytes: value is the bytes; d copies part of an array, l copies
 * them all out.
 */
public class p_2 {
    public final ByteString value;

    p_2(ByteString value) {
        this.value = value;
    }

    public static n_2 d(byte[] bytes, int offset, int length) {
        return new n_2(ByteString.copyFrom(bytes, offset, length));
    }

    /** Wraps bytes a message holds. */
    public static p_2 of(ByteString value) {
        return new p_2(value);
    }

    /** A copy of the bytes. */
    public final byte[] l() {
        return value.toByteArray();
    }
}
