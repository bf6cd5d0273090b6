/*
 * Passes a response code, as decimal text, to GoogleAppLicensing.licenseSignatureReceived together
 * with a fixed 9-character string assembled at run time.
 */
package app.bridge2;

import com.sellerex.titan.GoogleAppLicensing;

public final class LicenseResponseTask implements Runnable {
    public final int code;

    public LicenseResponseTask(int code_) {
        code = code_;
    }

    @Override
    public void run() {
        String codeStr = Integer.toString(code);
        // builds an obfuscated string at runtime
        char[] cs = new char[9];
        // Slot 3 is the seed, and each later slot is derived from a slot already set, so this
        // order must be kept.
        cs[3] = (char) (0xffff89b3 ^ 0xffff89c7);
        cs[4] = (char) (cs[3] ^ 0x35);
        cs[5] = (char) (cs[3] ^ 0x18);
        cs[0] = (char) (cs[5] ^ 8);
        cs[1] = (char) (cs[4] ^ 0x2e);
        cs[7] = (char) (cs[3] ^ 0x1b);
        cs[2] = (char) (cs[3] ^ 0x1a);
        cs[8] = (char) (cs[3] ^ 3);
        cs[6] = (char) (cs[0] ^ 8);
        GoogleAppLicensing.licenseSignatureReceived(new String(cs).intern(), codeStr);
    }
}
