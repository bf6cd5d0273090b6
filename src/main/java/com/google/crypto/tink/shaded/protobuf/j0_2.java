package com.google.crypto.tink.shaded.protobuf;

/**
 * GeneratedMessageLite.Builder as the key managers drive it: h makes the message being built
 * writable and d that message, f builds it.
 */
public abstract class j0_2<M extends GeneratedMessageLite<M, B>, B extends j0_2<M, B>>
        extends GeneratedMessageLite.Builder<M, B> {
    public M d;

    protected j0_2(M defaultInstance) {
        super(defaultInstance);
        d = instance;
    }

    public final void h() {
        copyOnWrite();
        d = instance;
    }

    public final M f() {
        return build();
    }
}
