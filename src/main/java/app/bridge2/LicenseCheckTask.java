/*
 * Reports a license check result by calling GoogleAppLicensing.licenseSignatureReceived with a
 * fixed 16-character string built at run time and the code in decimal text.
 */
package app.bridge2;

import com.sellerex.titan.GoogleAppLicensing;

public final class LicenseCheckTask implements Runnable {
    public final int code;

    public LicenseCheckTask(int code_) {
        code = code_;
    }

    @Override
    public void run() {
        // Integer.toString yields the signed decimal form, e.g. -1 becomes "-1".
        String codeStr = Integer.toString(code);
        // builds an obfuscated string at runtime
        char[] cs = new char[16];
        // Slot 2 is the seed, and every later slot is derived from a slot already set, so the
        // assignment order must be kept.
        cs[2] = (char) (0xffff8fd0 ^ 0xffff8fa0);
        cs[10] = (char) (cs[2] ^ 0x1e);
        cs[12] = (char) (cs[10] ^ 0x1c);
        cs[13] = (char) (cs[12] ^ 0);
        cs[15] = (char) (cs[10] ^ 0x1c);
        cs[14] = (char) (cs[13] ^ 0x1d);
        cs[4] = (char) (cs[12] ^ 0x1b);
        cs[8] = (char) (cs[2] ^ 0x19);
        cs[11] = (char) (cs[12] ^ 0x37);
        cs[3] = (char) (cs[15] ^ 0x1e);
        cs[6] = (char) (cs[14] ^ 0xe);
        cs[5] = (char) (cs[6] ^ 2);
        cs[1] = (char) (cs[12] ^ 2);
        cs[0] = (char) (cs[8] ^ 8);
        cs[9] = (char) (cs[4] ^ 6);
        cs[7] = (char) (cs[5] ^ 0x17);
        // intern returns the canonical String instance for this text.
        GoogleAppLicensing.licenseSignatureReceived(new String(cs).intern(), codeStr);
    }
}
