package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's AesGcmHkdfStreamingKeyFormat under the name the AES-GCM-HKDF streaming key manager parses:
 * params (1), key size (2) and version (3).
 */
public final class CipherKeyFormat extends KeyMessage<CipherKeyFormat, CipherKeyFormat.Builder> {
    private static final CipherKeyFormat DEFAULT_INSTANCE = new CipherKeyFormat();

    static {
        registerDefaultInstance(CipherKeyFormat.class, DEFAULT_INSTANCE);
    }

    private TypefaceApplier params_;
    private int keySize_;
    private int version_;

    private CipherKeyFormat() {
    }

    public static CipherKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CipherKeyFormat parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(DEFAULT_INSTANCE, bytes, registry);
    }

    public int getKeySize() {
        return keySize_;
    }

    public TypefaceApplier getParams() {
        return params_ == null ? TypefaceApplier.getDefaultInstance() : params_;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u000b\u0003\u000b",
                new Object[] {"params_", "keySize_", "version_"}, CipherKeyFormat::new, Builder::new);
    }

    public static final class Builder extends j0_2<CipherKeyFormat, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
