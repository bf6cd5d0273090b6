package app.security;

import com.google.crypto.tink.subtle.PrfAesCmac;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

import keytype.Primitive;

/**
 * The AES-CMAC Mac of a key: Tink's PrfMac over PrfAesCmac, with tags of tagSize bytes (Tink
 * refuses a tag size the CMAC can't give).
 */
public final class KeyPrimitive extends Primitive {
    public KeyPrimitive(int tagSize, byte[] key) throws GeneralSecurityException {
        super(new PrfMac(new PrfAesCmac(key), tagSize));
    }
}
