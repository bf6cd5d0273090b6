package keyproto;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Tink's HmacParams: the hash (1) and the tag size in bytes (2).
 */
public final class MacParams extends KeyMessage<MacParams, MacParams.Builder> {
    private static final MacParams DEFAULT_INSTANCE = new MacParams();

    static {
        registerDefaultInstance(MacParams.class, DEFAULT_INSTANCE);
    }

    private int hash_;
    private int tagSize_;

    private MacParams() {
    }

    public static MacParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public HashType getHashType() {
        HashType type = HashType.forNumber(hash_);
        return type == null ? HashType.UNRECOGNIZED : type;
    }

    public int getTagSize() {
        return tagSize_;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u000b",
                new Object[] {"hash_", "tagSize_"}, MacParams::new, Builder::new);
    }

    public static final class Builder extends j0_2<MacParams, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
