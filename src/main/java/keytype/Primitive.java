package keytype;

import com.google.crypto.tink.Mac;

import java.security.GeneralSecurityException;

/** Tink's Mac primitive as the AES-CMAC key manager makes it: hands on to a Tink Mac. */
public abstract class Primitive implements Mac {
    private final Mac mac;

    protected Primitive(Mac mac) {
        this.mac = mac;
    }

    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return mac.computeMac(data);
    }

    @Override
    public final void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        this.mac.verifyMac(mac, data);
    }
}
