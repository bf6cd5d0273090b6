package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's AesCmacKeyFormat under the name the AES-CMAC key manager parses: key size (1) and params
 * (2).
 */
public final class KeyFormat extends KeyMessage<KeyFormat, KeyFormat.Builder> {
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();

    static {
        registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
    }

    private int keySize_;
    private KeyParams params_;

    private KeyFormat() {
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormat parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(DEFAULT_INSTANCE, bytes, registry);
    }

    public int getKeySize() {
        return keySize_;
    }

    public KeyParams getParams() {
        return params_ == null ? KeyParams.getDefaultInstance() : params_;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\t",
                new Object[] {"keySize_", "params_"}, KeyFormat::new, Builder::new);
    }

    public static final class Builder extends j0_2<KeyFormat, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
