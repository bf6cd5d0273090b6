package com.google.crypto.tink.shaded.protobuf;

/** InvalidProtocolBufferException under the name the key managers declare. */
public class w0_2 extends InvalidProtocolBufferException {
    public w0_2(String description) {
        super(description);
    }
}
