package com.google.protobuf;

/**
 * GeneratedMessageLite.Builder under the name the message builders extend: f merges a message into
 * the one being built, c builds it.
 */
public abstract class g1_2<M extends GeneratedMessageLite<M, B>, B extends g1_2<M, B>>
        extends GeneratedMessageLite.Builder<M, B> implements b3_2 {
    protected g1_2(M defaultInstance) {
        super(defaultInstance);
    }

    public final B f(M message) {
        return mergeFrom(message);
    }

    public final M c() {
        return build();
    }
}
