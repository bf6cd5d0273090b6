package keyproto;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's AesCtrHmacStreamingParams: ciphertext segment size (1), derived key size (2), HKDF hash (3)
 * and the HMAC's params (4).
 */
public final class AcceptSuccessCallback extends KeyMessage<AcceptSuccessCallback, AcceptSuccessCallback.Builder> {
    private static final AcceptSuccessCallback DEFAULT_INSTANCE = new AcceptSuccessCallback();

    static {
        registerDefaultInstance(AcceptSuccessCallback.class, DEFAULT_INSTANCE);
    }

    private int ciphertextSegmentSize_;
    private int derivedKeySize_;
    private int hkdfHashType_;
    private MacParams hmacParams_;

    private AcceptSuccessCallback() {
    }

    public static AcceptSuccessCallback getDefaultInstance() {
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

    public MacParams getMacParams() {
        return hmacParams_ == null ? MacParams.getDefaultInstance() : hmacParams_;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\f\u0004\t",
                new Object[] {"ciphertextSegmentSize_", "derivedKeySize_", "hkdfHashType_", "hmacParams_"}, AcceptSuccessCallback::new, Builder::new);
    }

    public static final class Builder extends j0_2<AcceptSuccessCallback, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
