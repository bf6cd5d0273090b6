package keyproto;

import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's AesCmacParams: the tag size in bytes (1), read as getSize.
 */
public final class KeyParams extends KeyMessage<KeyParams, KeyParams.Builder> {
    private static final KeyParams DEFAULT_INSTANCE = new KeyParams();

    static {
        registerDefaultInstance(KeyParams.class, DEFAULT_INSTANCE);
    }

    private int tagSize_;

    private KeyParams() {
    }

    public static KeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getSize() {
        return tagSize_;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b",
                new Object[] {"tagSize_"}, KeyParams::new, Builder::new);
    }

    public static final class Builder extends j0_2<KeyParams, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
