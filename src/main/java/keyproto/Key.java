package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's AesCmacKey under the name the AES-CMAC key manager builds and reads: version (1), key
 * bytes (2) and params (3).
 */
public final class Key extends KeyMessage<Key, Key.Builder> {
    private static final Key DEFAULT_INSTANCE = new Key();

    static {
        registerDefaultInstance(Key.class, DEFAULT_INSTANCE);
    }

    /** The version of the key type, as the key manager numbers it. */
    static final int VERSION = 0;

    private int version_;
    private ByteString keyValue_ = ByteString.EMPTY;
    private KeyParams params_;

    private Key() {
    }

    public static Key getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDefaultVersion(Key key) {
        key.version_ = VERSION;
    }

    public static void setKeyValue(Key key, ByteString value) {
        key.keyValue_ = value;
    }

    public static void setParams(Key key, KeyParams params) {
        key.params_ = params;
    }

    public ByteString getKeyValue() {
        return keyValue_;
    }

    public KeyParams getParams() {
        return params_ == null ? KeyParams.getDefaultInstance() : params_;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\n\u0003\t",
                new Object[] {"version_", "keyValue_", "params_"}, Key::new, Builder::new);
    }

    public static final class Builder extends j0_2<Key, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
