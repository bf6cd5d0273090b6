package keyproto;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's AesGcmHkdfStreamingParams: ciphertext segment size (1), derived key size (2) and HKDF hash
 * (3).
 */
public final class TypefaceApplier extends KeyMessage<TypefaceApplier, TypefaceApplier.Builder> {
    private static final TypefaceApplier DEFAULT_INSTANCE = new TypefaceApplier();

    static {
        registerDefaultInstance(TypefaceApplier.class, DEFAULT_INSTANCE);
    }

    private int ciphertextSegmentSize_;
    private int derivedKeySize_;
    private int hkdfHashType_;

    private TypefaceApplier() {
    }

    public static TypefaceApplier getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getSegmentSize() {
        return ciphertextSegmentSize_;
    }

    public int getKeySize() {
        return derivedKeySize_;
    }

    public HashType getHashType() {
        HashType type = HashType.forNumber(hkdfHashType_);
        return type == null ? HashType.UNRECOGNIZED : type;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\f",
                new Object[] {"ciphertextSegmentSize_", "derivedKeySize_", "hkdfHashType_"}, TypefaceApplier::new, Builder::new);
    }

    public static final class Builder extends j0_2<TypefaceApplier, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
