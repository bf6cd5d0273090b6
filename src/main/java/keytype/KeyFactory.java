package keytype;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;

/**
 * A key manager's maker of new keys from key formats, as Tink's KeyTypeManager.KeyFactory is (its
 * nested KeyFormat would hide the format classes here): formatClass is the format it reads.
 */
public abstract class KeyFactory {
    public final Class<?> formatClass;

    protected KeyFactory(Class<?> formatClass) {
        this.formatClass = formatClass;
    }

    public abstract void validateKeyFormat(MessageLite format) throws GeneralSecurityException;

    public abstract MessageLite parseKeyFormat(ByteString bytes) throws InvalidProtocolBufferException;

    public abstract Object createKey(MessageLite format) throws GeneralSecurityException;
}
