/*
 * Builds a runtime KeyPrimitive from a stored Key message by pairing the key's raw bytes with the
 * size taken from its params.
 */
package crypto.keys;

import keytype.Primitive;
import keytype.PrimitiveFactory;
import keyproto.Key;

import app.security.KeyPrimitive;

import java.security.GeneralSecurityException;

public final class KeyFactory2 extends PrimitiveFactory {
    public KeyFactory2() {
        super(Primitive.class);
    }

    @Override
    public final Object getPrimitive(Object obj) throws GeneralSecurityException {
        // The cast throws ClassCastException for any message that is not a Key.
        Key key = (Key) obj;
        byte[] keyBytes = key.getKeyValue().toByteArray();
        int keySize = key.getParams().getSize();
        return new KeyPrimitive(keySize, keyBytes);
    }
}
