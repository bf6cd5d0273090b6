/*
 * Relaunches the app from a given activity: it asks the package manager for the package's launch
 * intent, starts that intent when one exists, and then finishes the calling activity. If looking
 * up the intent throws, the error is logged through SupportLog.b and the restart is skipped. The
 * logged message is a fixed prefix from an XOR chain followed by the package name.
 */
package app.platform;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import io.sentry.android.ndk.SupportLog;

public final class AppRestarter {
    /**
     * A null activity makes the call do nothing. Otherwise finish() runs on every path, so the
     * caller's activity closes even when no launch intent is found or the lookup throws.
     */
    public static void restart(@NonNull Activity activity) {
        if (activity != null) {
            String packageName = activity.getPackageName();
            Intent intent;
            try {
                // getLaunchIntentForPackage can return null when the package has no launcher
                // entry; that case falls through to finish() without starting anything.
                intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            } catch (Exception exc) {
                // Each character is an XOR of one assigned earlier, so the statements must keep
                // this order; moving one above its source would read an unassigned zero char
                // instead.
                char[] w = new char[44];
                w[34] = (char) (0x679a ^ 0x67ea);
                w[10] = (char) (w[34] ^ 0x19);
                w[29] = (char) (w[34] ^ 0x50);
                w[4] = (char) (w[29] ^ 0x52);
                w[24] = (char) (w[10] ^ 0);
                w[11] = (char) (w[29] ^ 0x4e);
                w[32] = (char) (w[10] ^ 0x1b);
                w[6] = (char) (w[29] ^ 0x47);
                w[1] = (char) (w[10] ^ 0x1b);
                w[0] = (char) (w[4] ^ 0x37);
                w[5] = (char) (w[34] ^ 0x50);
                w[22] = (char) (w[1] ^ 0x11);
                w[37] = (char) (w[5] ^ 0x4b);
                w[28] = (char) (w[5] ^ 0x59);
                w[42] = (char) (w[10] ^ 0x53);
                w[41] = (char) (w[0] ^ 0x65);
                w[36] = (char) (w[0] ^ 0x26);
                w[3] = (char) (w[29] ^ 0x4f);
                w[33] = (char) (w[5] ^ 0);
                w[14] = (char) (w[41] ^ 0x4c);
                w[18] = (char) (w[29] ^ 0x43);
                w[30] = (char) (w[14] ^ 0xa);
                w[23] = (char) (w[41] ^ 0x54);
                w[27] = (char) (w[24] ^ 0x1d);
                w[8] = (char) (w[36] ^ 0x17);
                w[26] = (char) (w[14] ^ 5);
                w[25] = (char) (w[6] ^ 0x11);
                w[9] = (char) (w[5] ^ 0x54);
                w[19] = (char) (w[5] ^ 0x48);
                w[31] = (char) (w[22] ^ 0xc);
                w[15] = (char) (w[19] ^ 9);
                w[35] = (char) (w[29] ^ 0x41);
                w[38] = (char) (w[42] ^ 0x5b);
                w[39] = (char) (w[14] ^ 0xb);
                w[16] = (char) (w[41] ^ 0x55);
                w[17] = (char) (w[8] ^ 0x1a);
                w[43] = (char) (w[32] ^ 0x52);
                w[13] = (char) (w[33] ^ 0);
                w[20] = (char) (w[33] ^ 0);
                w[2] = (char) (w[9] ^ 6);
                w[21] = (char) (w[43] ^ 0x41);
                w[12] = (char) (w[17] ^ 9);
                w[7] = (char) (w[6] ^ 2);
                w[40] = (char) (w[20] ^ 0x45);
                String message = new String(w).intern();
                StringBuilder builder = new StringBuilder(message);
                // The package name goes after the fixed prefix, so the logged message names the
                // package whose lookup failed.
                builder.append(packageName);
                message = builder.toString();
                char[] x = new char[7];
                // Both operands share the 0xffff high half, which cancels in the XOR, and the
                // (char) cast keeps only the low 16 bits.
                x[1] = (char) (0xffffb5a2 ^ 0xffffb5d2);
                x[6] = (char) (x[1] ^ 0x1c);
                x[2] = (char) (x[1] ^ 0);
                x[3] = (char) (x[2] ^ 0x25);
                x[5] = (char) (x[6] ^ 5);
                x[4] = (char) (x[2] ^ 4);
                x[0] = (char) (x[2] ^ 0x31);
                String tag = new String(x).intern();
                SupportLog.b(tag, message, exc);
                // Null here sends the failure path to finish() only.
                intent = null;
            }
            if (intent != null) {
                // startActivity is issued before finish(), so the new launch is queued while the
                // current activity is still alive.
                activity.startActivity(intent);
            }
            activity.finish();
        }
    }
}
