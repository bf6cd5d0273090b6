package keytype;

import com.google.crypto.tink.shaded.protobuf.p_2;
import com.google.crypto.tink.shaded.protobuf.t1_2;
import com.google.crypto.tink.shaded.protobuf.w0_2;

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

    public abstract void validateKeyFormat(t1_2 format) throws GeneralSecurityException;

    public abstract t1_2 parseKeyFormat(p_2 bytes) throws w0_2;

    public abstract Object createKey(t1_2 format) throws GeneralSecurityException;
}
