/*
 * Turns a status code and an optional bundle into a StatusSuccessResult for the result holder
 * passed to the constructor. The status is built from the code alone, and the bundle is only
 * inspected, never placed in the result. When the bundle holds the presence key, two integers are
 * read and range-checked and two flags are read. A value out of range makes
 * Preconditions.checkArgument throw, so no result is delivered in that case.
 */
package app.games;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class BundleStatusCallback extends BaseResultCallback<Object> {

    public BundleStatusCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void j(int statusCode, Bundle bundle) {
        // The Status carries only the code, with a null message.
        final Status status = new Status(statusCode, null);

        // A null bundle skips every key read and goes straight to delivery.
        if (bundle != null) {

            // The bundle keys are assembled at runtime
            char[] presenceKeyChars = new char[11];
            // Each key is built one character at a time: one position is seeded by XOR of two
            // constants, and every other position is derived by XOR from a position set earlier.
            // Reordering these assignments would read characters that are still zero.
            presenceKeyChars[9] = (char) (0xffffb7fd ^ 0xffffb793);
            presenceKeyChars[7] = (char) (presenceKeyChars[9] ^ 0x1c);
            presenceKeyChars[5] = (char) (presenceKeyChars[7] ^ 6);
            presenceKeyChars[3] = (char) (presenceKeyChars[7] ^ 0x13);
            presenceKeyChars[10] = (char) (presenceKeyChars[9] ^ 9);
            presenceKeyChars[6] = (char) (presenceKeyChars[3] ^ 0x14);
            presenceKeyChars[1] = (char) (presenceKeyChars[3] ^ 0x12);
            presenceKeyChars[4] = (char) (presenceKeyChars[1] ^ 3);
            presenceKeyChars[0] = (char) (presenceKeyChars[7] ^ 0x3b);
            presenceKeyChars[8] = (char) (presenceKeyChars[5] ^ 0x1d);
            presenceKeyChars[2] = (char) (presenceKeyChars[7] ^ 0x31);
            // Interning returns the canonical instance of the assembled key, which is used for
            // both lookups below.
            String presenceKey = new String(presenceKeyChars).intern();

            // The values are only read and validated when the first key is present
            if (bundle.get(presenceKey) != null) {
                // fallback stays false, so the second range check passes only when secondValue is
                // in range. For example, a secondValue of 4 makes the ternary yield false, and
                // checkArgument throws.
                boolean fallback = false;
                // The flag's value is read but not kept; only the key's presence, tested above,
                // decides whether the rest runs.
                bundle.getBoolean(presenceKey, false);

                char[] firstIntKeyChars = new char[11];
                firstIntKeyChars[1] = (char) (0x5ba9 ^ 0x5bc8);
                firstIntKeyChars[6] = (char) (firstIntKeyChars[1] ^ 4);
                firstIntKeyChars[3] = (char) (firstIntKeyChars[1] ^ 0x15);
                firstIntKeyChars[5] = (char) (firstIntKeyChars[3] ^ 6);
                firstIntKeyChars[9] = (char) (firstIntKeyChars[3] ^ 0x10);
                firstIntKeyChars[0] = (char) (firstIntKeyChars[1] ^ 0x22);
                firstIntKeyChars[4] = (char) (firstIntKeyChars[3] ^ 1);
                firstIntKeyChars[2] = (char) (firstIntKeyChars[0] ^ 0x33);
                firstIntKeyChars[10] = (char) (firstIntKeyChars[9] ^ 1);
                firstIntKeyChars[8] = (char) (firstIntKeyChars[4] ^ 0x1a);
                firstIntKeyChars[7] = (char) (firstIntKeyChars[2] ^ 0x3d);
                // getInt yields -1 when the key is absent or holds another type, and -1 is
                // accepted by the range check below.
                int firstValue = bundle.getInt(new String(firstIntKeyChars).intern(), -1);

                char[] secondIntKeyChars = new char[14];
                secondIntKeyChars[7] = (char) (0x4b9d ^ 0x4bcc);
                secondIntKeyChars[0] = (char) (secondIntKeyChars[7] ^ 0x12);
                secondIntKeyChars[10] = (char) (secondIntKeyChars[7] ^ 0x3d);
                secondIntKeyChars[1] = (char) (secondIntKeyChars[7] ^ 0x30);
                secondIntKeyChars[3] = (char) (secondIntKeyChars[7] ^ 0x25);
                secondIntKeyChars[8] = (char) (secondIntKeyChars[3] ^ 1);
                secondIntKeyChars[9] = (char) (secondIntKeyChars[8] ^ 0x14);
                secondIntKeyChars[5] = (char) (secondIntKeyChars[3] ^ 6);
                secondIntKeyChars[12] = (char) (secondIntKeyChars[1] ^ 0x15);
                secondIntKeyChars[6] = (char) (secondIntKeyChars[9] ^ 4);
                secondIntKeyChars[13] = (char) (secondIntKeyChars[3] ^ 0xd);
                secondIntKeyChars[2] = (char) (secondIntKeyChars[9] ^ 0x11);
                secondIntKeyChars[4] = (char) (secondIntKeyChars[2] ^ 5);
                secondIntKeyChars[11] = (char) (secondIntKeyChars[13] ^ 0x10);
                // It uses the same -1 default, and this value must lie between -1 and 3.
                int secondValue = bundle.getInt(new String(secondIntKeyChars).intern(), -1);

                char[] firstFlagKeyChars = new char[16];
                firstFlagKeyChars[5] = (char) (0xffff9368 ^ 0xffff931a);
                firstFlagKeyChars[0] = (char) (firstFlagKeyChars[5] ^ 0x3b);
                firstFlagKeyChars[10] = (char) (firstFlagKeyChars[5] ^ 0x1b);
                firstFlagKeyChars[3] = (char) (firstFlagKeyChars[0] ^ 0x3f);
                firstFlagKeyChars[6] = (char) (firstFlagKeyChars[5] ^ 0x1e);
                firstFlagKeyChars[12] = (char) (firstFlagKeyChars[3] ^ 0x1f);
                firstFlagKeyChars[4] = (char) (firstFlagKeyChars[6] ^ 9);
                firstFlagKeyChars[11] = (char) (firstFlagKeyChars[12] ^ 0x1a);
                firstFlagKeyChars[1] = (char) (firstFlagKeyChars[0] ^ 0x3a);
                firstFlagKeyChars[14] = (char) (firstFlagKeyChars[10] ^ 5);
                firstFlagKeyChars[7] = (char) (firstFlagKeyChars[12] ^ 8);
                firstFlagKeyChars[13] = (char) (firstFlagKeyChars[10] ^ 0xb);
                firstFlagKeyChars[9] = (char) (firstFlagKeyChars[12] ^ 0x3f);
                firstFlagKeyChars[8] = (char) (firstFlagKeyChars[1] ^ 0xa);
                firstFlagKeyChars[2] = (char) (firstFlagKeyChars[11] ^ 0x3c);
                firstFlagKeyChars[15] = (char) (firstFlagKeyChars[10] ^ 0xc);
                // The flag is read with a false default, and its value is not kept.
                bundle.getBoolean(new String(firstFlagKeyChars).intern(), false);

                char[] secondFlagKeyChars = new char[8];
                secondFlagKeyChars[4] = (char) (0xfffffb4b ^ 0xfffffb3e);
                secondFlagKeyChars[1] = (char) (secondFlagKeyChars[4] ^ 6);
                secondFlagKeyChars[6] = (char) (secondFlagKeyChars[4] ^ 0x10);
                secondFlagKeyChars[2] = (char) (secondFlagKeyChars[4] ^ 0x25);
                secondFlagKeyChars[3] = (char) (secondFlagKeyChars[6] ^ 4);
                secondFlagKeyChars[5] = (char) (secondFlagKeyChars[6] ^ 0x16);
                secondFlagKeyChars[7] = (char) (secondFlagKeyChars[3] ^ 5);
                secondFlagKeyChars[0] = (char) (secondFlagKeyChars[2] ^ 0x19);
                // Like the flag above, this one is read with a false default and its value is not
                // kept.
                bundle.getBoolean(new String(secondFlagKeyChars).intern(), false);

                // This check accepts only -1, 0 or 1. For example, a firstValue of 2 throws
                // IllegalArgumentException before the result is delivered.
                com.google.android.gms.common.internal.Preconditions.checkArgument(firstValue == -1 || firstValue == 0 || firstValue == 1);
                com.google.android.gms.common.internal.Preconditions.checkArgument((secondValue == -1 || secondValue == 0 || secondValue == 1 || secondValue == 2 || secondValue == 3) ? true : fallback);
            }
        }

        // This line is reached for a null bundle, for a bundle without the presence key, or for
        // one whose values passed both checks.
        deliverResult(new StatusSuccessResult(status));
    }
}
