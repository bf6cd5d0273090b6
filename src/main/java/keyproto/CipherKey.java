package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's AesGcmHkdfStreamingKey under the name the AES-GCM-HKDF streaming key manager builds and
 * reads: version (1), params (2) and key bytes (3).
 */
public final class CipherKey extends KeyMessage<CipherKey, CipherKey.Builder> {
    private static final CipherKey DEFAULT_INSTANCE = new CipherKey();

    static {
        registerDefaultInstance(CipherKey.class, DEFAULT_INSTANCE);
    }

    /** The version of the key type, as the key manager numbers it. */
    static final int VERSION = 0;

    private int version_;
    private TypefaceApplier params_;
    private ByteString keyValue_ = ByteString.EMPTY;

    private CipherKey() {
    }

    public static CipherKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDefaultVersion(CipherKey key) {
        key.version_ = VERSION;
    }

    public static void setKeyValue(CipherKey key, ByteString value) {
        key.keyValue_ = value;
    }

    public static void setParams(CipherKey key, TypefaceApplier params) {
        key.params_ = params;
    }

    public ByteString getKeyValue() {
        return keyValue_;
    }

    public TypefaceApplier getParams() {
        return params_ == null ? TypefaceApplier.getDefaultInstance() : params_;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\t\u0003\n",
                new Object[] {"version_", "params_", "keyValue_"}, CipherKey::new, Builder::new);
    }

    public static final class Builder extends j0_2<CipherKey, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
