/*
 * Decodes the licence check's Base64 strings and turns malformed input into the checked
 * LicenseException.
 */
package encoding;

import android.util.Base64;

/** Base64 for the licence check's values. */
public final class Scrambler {
    private Scrambler() {}

    public static byte[] decode(String s) throws LicenseException {
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Keeps the Android decoder's message for the caller.
            throw new LicenseException(e.getMessage());
        }
    }
}
