package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's AesCtrHmacStreamingKeyFormat under the name the AES-CTR-HMAC streaming key manager parses:
 * params (1), key size (2) and version (3).
 */
public final class AcceptCancelCallback extends KeyMessage<AcceptCancelCallback, AcceptCancelCallback.Builder> {
    private static final AcceptCancelCallback DEFAULT_INSTANCE = new AcceptCancelCallback();

    static {
        registerDefaultInstance(AcceptCancelCallback.class, DEFAULT_INSTANCE);
    }

    private AcceptSuccessCallback params_;
    private int keySize_;
    private int version_;

    private AcceptCancelCallback() {
    }

    public static AcceptCancelCallback getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AcceptCancelCallback parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(DEFAULT_INSTANCE, bytes, registry);
    }

    public int getKeySize() {
        return keySize_;
    }

    public AcceptSuccessCallback getParams() {
        return params_ == null ? AcceptSuccessCallback.getDefaultInstance() : params_;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u000b\u0003\u000b",
                new Object[] {"params_", "keySize_", "version_"}, AcceptCancelCallback::new, Builder::new);
    }

    public static final class Builder extends j0_2<AcceptCancelCallback, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
