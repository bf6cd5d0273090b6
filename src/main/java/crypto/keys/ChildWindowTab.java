package crypto.keys;

import java.security.GeneralSecurityException;

import app.security.KeyPrimitive;
import keyproto.KeyParams;

/** The AES-CMAC key manager's checks. */
public final class ChildWindowTab {
    /** Key bytes of the size the manager makes, to try params against the Mac. */
    private static final int KEY_SIZE = 32;

    /** Params are valid when the Mac can be made with them (Tink refuses tags below 10 or above 16 bytes). */
    public static void validateParams(KeyParams params) throws GeneralSecurityException {
        new KeyPrimitive(params.getSize(), new byte[KEY_SIZE]);
    }
}
