package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's AesCtrHmacStreamingKey under the name the AES-CTR-HMAC streaming key manager builds and
 * reads: version (1), params (2) and key bytes (3).
 */
public final class AcceptTimeoutRunnable extends KeyMessage<AcceptTimeoutRunnable, AcceptTimeoutRunnable.Builder> {
    private static final AcceptTimeoutRunnable DEFAULT_INSTANCE = new AcceptTimeoutRunnable();

    static {
        registerDefaultInstance(AcceptTimeoutRunnable.class, DEFAULT_INSTANCE);
    }

    /** The version of the key type, as the key manager numbers it. */
    static final int VERSION = 0;

    private int version_;
    private AcceptSuccessCallback params_;
    private ByteString keyValue_ = ByteString.EMPTY;

    private AcceptTimeoutRunnable() {
    }

    public static AcceptTimeoutRunnable getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDefaultVersion(AcceptTimeoutRunnable key) {
        key.version_ = VERSION;
    }

    public static void setKeyValue(AcceptTimeoutRunnable key, ByteString value) {
        key.keyValue_ = value;
    }

    public static void setParams(AcceptTimeoutRunnable key, AcceptSuccessCallback params) {
        key.params_ = params;
    }

    public ByteString getKeyValue() {
        return keyValue_;
    }

    public AcceptSuccessCallback getParams() {
        return params_ == null ? AcceptSuccessCallback.getDefaultInstance() : params_;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\t\u0003\n",
                new Object[] {"version_", "params_", "keyValue_"}, AcceptTimeoutRunnable::new, Builder::new);
    }

    public static final class Builder extends j0_2<AcceptTimeoutRunnable, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
