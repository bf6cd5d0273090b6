/*
 * Wraps two platform lookups in exception handlers that log the error and return a fallback.
 * getNotificationManager fetches a system service by a name built from an XOR chain and casts it
 * to NotificationManager; on any Exception it returns null. checkPermission builds a permission
 * name through decodeChars and asks ContextColorCompat.checkSelfPermission about it. It reports
 * whether the result equals PERMISSION_GRANTED, and returns false on any Exception. Both methods
 * are static and keep no state, so they can be called in any order.
 */
package app.platform;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import compat.ContextColorCompat;
import io.sentry.android.ndk.SupportLog;

public final class NotificationHelper {
    /**
     * Returns null instead of throwing: a null context, a failed lookup or a service of another
     * type all land in the catch below.
     */
    @Nullable
    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager service = null;
        try {
            // The twelve characters are filled out of index order, and every one after w[1] is an
            // XOR of an element already set, so reordering these statements changes the resulting
            // name.
            char[] w = new char[12];
            w[1] = (char) (0x5413 ^ 0x547c);
            w[8] = (char) (w[1] ^ 0x1b);
            w[7] = (char) (w[1] ^ 0xe);
            w[9] = (char) (w[1] ^ 6);
            w[11] = (char) (w[7] ^ 0xf);
            w[6] = (char) (w[7] ^ 2);
            w[5] = (char) (w[11] ^ 7);
            w[10] = (char) (w[5] ^ 6);
            w[4] = (char) (w[10] ^ 9);
            w[2] = (char) (w[5] ^ 0x1d);
            w[0] = (char) (w[2] ^ 0x1a);
            w[3] = (char) (w[4] ^ 0xf);
            String value = new String(w).intern();
            // The cast throws ClassCastException if the returned object is not a
            // NotificationManager, and the catch below handles that too. A null from
            // getSystemService passes through the cast and is returned as null.
            service = (NotificationManager) context.getSystemService(value);
        } catch (Exception exception) {
            // The tag and message are rebuilt on each failure rather than kept in fields; each is
            // interned, so repeated failures share one String instance per text.
            char[] w = new char[7];
            w[3] = (char) (0x44ad ^ 0x44f8);
            w[4] = (char) (w[3] ^ 0x21);
            w[1] = (char) (w[3] ^ 0x25);
            w[6] = (char) (w[1] ^ 0x1c);
            w[2] = (char) (w[4] ^ 4);
            w[5] = (char) (w[1] ^ 0x19);
            w[0] = (char) (w[1] ^ 0x31);
            String tag = new String(w).intern();
            char[] x = new char[54];
            // Starting from x[22], the chain fills all 54 slots; for example x[23] and x[19] are
            // both x[22] ^ 0x1d, so they hold the same character.
            x[22] = (char) (0xffffd04c ^ 0xffffd038);
            x[23] = (char) (x[22] ^ 0x1d);
            x[19] = (char) (x[22] ^ 0x1d);
            x[46] = (char) (x[19] ^ 0x49);
            x[38] = (char) (x[23] ^ 4);
            x[4] = (char) (x[46] ^ 0x4c);
            x[18] = (char) (x[46] ^ 0x46);
            x[44] = (char) (x[38] ^ 8);
            x[15] = (char) (x[38] ^ 2);
            x[6] = (char) (x[15] ^ 0x4f);
            x[48] = (char) (x[22] ^ 0x11);
            x[30] = (char) (x[15] ^ 0xe);
            x[37] = (char) (x[38] ^ 2);
            x[31] = (char) (x[6] ^ 0x47);
            x[42] = (char) (x[4] ^ 0x1f);
            x[5] = (char) (x[4] ^ 9);
            x[21] = (char) (x[38] ^ 0xc);
            x[17] = (char) (x[19] ^ 0);
            x[35] = (char) (x[31] ^ 1);
            x[14] = (char) (x[17] ^ 7);
            x[7] = (char) (x[38] ^ 0x19);
            x[9] = (char) (x[19] ^ 0x49);
            x[34] = (char) (x[4] ^ 0x4c);
            x[11] = (char) (x[14] ^ 0xb);
            x[41] = (char) (x[14] ^ 0x17);
            x[12] = (char) (x[14] ^ 0x1a);
            x[1] = (char) (x[5] ^ 0xb);
            x[24] = (char) (x[35] ^ 9);
            x[0] = (char) (x[37] ^ 0x3a);
            x[20] = (char) (x[41] ^ 0x1a);
            x[36] = (char) (x[14] ^ 0x1c);
            x[13] = (char) (x[34] ^ 0);
            x[40] = (char) (x[19] ^ 0x3a);
            x[50] = (char) (x[46] ^ 0x56);
            x[32] = (char) (x[0] ^ 0x30);
            x[8] = (char) (x[18] ^ 9);
            x[3] = (char) (x[18] ^ 4);
            x[51] = (char) (x[42] ^ 0x1a);
            x[2] = (char) (x[51] ^ 8);
            x[47] = (char) (x[17] ^ 0x1a);
            x[10] = (char) (x[0] ^ 0x32);
            x[16] = (char) (x[22] ^ 0);
            x[45] = (char) (x[0] ^ 0x38);
            x[43] = (char) (x[5] ^ 0x11);
            x[33] = (char) (x[30] ^ 0x13);
            x[39] = (char) (x[47] ^ 0x53);
            x[29] = (char) (x[46] ^ 0x4e);
            x[25] = (char) (x[39] ^ 0x4e);
            x[53] = (char) (x[45] ^ 8);
            x[28] = (char) (x[31] ^ 6);
            x[26] = (char) (x[28] ^ 0x41);
            x[52] = (char) (x[14] ^ 0xd);
            x[49] = (char) (x[36] ^ 0);
            x[27] = (char) (x[46] ^ 0x4d);
            String message = new String(x).intern();
            SupportLog.b(tag, message, exception);
            // Clears any partial result, so callers only get a NotificationManager when the whole
            // lookup succeeded.
            service = null;
        }
        return service;
    }

    /**
     * Returns true only when the check returns PackageManager.PERMISSION_GRANTED; any other code,
     * or an Exception from the check, gives false.
     */
    public static boolean checkPermission(Context context) {
        boolean allowed;
        allowed = false;
        // The key expression is evaluated on each call and handed to decodeChars, which seeds its
        // whole chain from it.
        char[] w = decodeChars((0x381bb5e6 ^ 0x7485531e) - 83);
        String permission = new String(w).intern();
        try {
            // The permission string is built before the try, so an exception inside decodeChars
            // would not be caught here.
            int result = ContextColorCompat.checkSelfPermission(context, permission);
            allowed = result == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            // The message is built with the same order-dependent XOR chain. This handler calls
            // SupportLog.a, while the others in this class call SupportLog.b.
            char[] s = new char[58];
            s[55] = (char) (0x41b7 ^ 0x41f6);
            s[49] = (char) (s[55] ^ 0x2f);
            s[41] = (char) (s[49] ^ 0xb);
            s[57] = (char) (s[49] ^ 0x2b);
            s[1] = (char) (s[49] ^ 0x1c);
            s[32] = (char) (s[1] ^ 0x13);
            s[2] = (char) (s[57] ^ 0x37);
            s[14] = (char) (s[32] ^ 0x41);
            s[10] = (char) (s[57] ^ 0x2e);
            s[45] = (char) (s[49] ^ 0x1d);
            s[52] = (char) (s[55] ^ 8);
            s[4] = (char) (s[2] ^ 0);
            s[21] = (char) (s[52] ^ 0x3b);
            s[48] = (char) (s[57] ^ 0x2a);
            s[56] = (char) (s[57] ^ 0x11);
            s[20] = (char) (s[45] ^ 0x16);
            s[26] = (char) (s[52] ^ 0x20);
            s[39] = (char) (s[26] ^ 0x47);
            s[33] = (char) (s[48] ^ 1);
            s[11] = (char) (s[33] ^ 7);
            s[22] = (char) (s[39] ^ 0x43);
            s[7] = (char) (s[48] ^ 7);
            s[19] = (char) (s[21] ^ 2);
            s[37] = (char) (s[32] ^ 8);
            s[13] = (char) (s[2] ^ 0x15);
            s[12] = (char) (s[1] ^ 0x1c);
            s[47] = (char) (s[4] ^ 0x1b);
            s[8] = (char) (s[39] ^ 0x4b);
            s[31] = (char) (s[39] ^ 0xe);
            s[35] = (char) (s[12] ^ 0x1c);
            s[0] = (char) (s[12] ^ 0x2b);
            s[43] = (char) (s[47] ^ 4);
            s[17] = (char) (s[55] ^ 0x33);
            s[38] = (char) (s[48] ^ 0xb);
            s[15] = (char) (s[38] ^ 2);
            s[28] = (char) (s[20] ^ 0xb);
            s[29] = (char) (s[1] ^ 0x52);
            s[16] = (char) (s[20] ^ 0xa);
            s[36] = (char) (s[13] ^ 8);
            s[42] = (char) (s[4] ^ 0);
            s[46] = (char) (s[49] ^ 0x1d);
            s[3] = (char) (s[17] ^ 0x1d);
            s[54] = (char) (s[12] ^ 0x3c);
            s[53] = (char) (s[48] ^ 0x2d);
            s[5] = (char) (s[2] ^ 0x52);
            s[9] = (char) (s[12] ^ 0xd);
            s[30] = (char) (s[26] ^ 0x53);
            s[23] = (char) (s[10] ^ 2);
            s[24] = (char) (s[10] ^ 0x18);
            s[6] = (char) (s[24] ^ 0x10);
            s[25] = (char) (s[49] ^ 0x1d);
            s[40] = (char) (s[10] ^ 0x1b);
            s[51] = (char) (s[56] ^ 2);
            s[34] = (char) (s[43] ^ 9);
            s[27] = (char) (s[51] ^ 0x39);
            s[44] = (char) (s[1] ^ 0x1b);
            s[50] = (char) (s[15] ^ 0x48);
            s[18] = (char) (s[5] ^ 0);
            String str = new String(s).intern();
            char[] x = new char[7];
            // This tag comes from its own chain seeded at x[3], separate from the tag chain in
            // getNotificationManager.
            x[3] = (char) (0x7c7a ^ 0x7c2f);
            x[0] = (char) (x[3] ^ 0x14);
            x[2] = (char) (x[0] ^ 0x31);
            x[6] = (char) (x[0] ^ 0x2d);
            x[4] = (char) (x[2] ^ 4);
            x[5] = (char) (x[3] ^ 0x3c);
            x[1] = (char) (x[3] ^ 0x25);
            SupportLog.a(new String(x).intern(), str, e);
        }
        return allowed;
    }

    /**
     * Returns a new 26-char array on each call. Only w[9] reads key directly: it is 0xffffe6c0 ^
     * key, cut to 16 bits by the cast. Every other element is w[9] passed through fixed XOR
     * constants, so a different key changes all 26 characters. The assignments must stay in this
     * order because each one reads an element set earlier.
     */
    private static char[] decodeChars(int key) {
        char[] w = new char[26];
        w[9] = (char) (0xffffe6c0 ^ key);
        // w[13] and w[14] both equal w[9] ^ 22, so those two positions always hold the same
        // character.
        w[13] = (char) (w[9] ^ 22);
        w[23] = (char) (w[13] ^ 50);
        w[18] = (char) (w[9] ^ 75);
        w[0] = (char) (w[9] ^ 4);
        w[25] = (char) (w[18] ^ 107);
        w[22] = (char) (w[18] ^ 124);
        w[15] = (char) (w[9] ^ 12);
        w[11] = (char) (w[22] ^ 63);
        w[10] = (char) (w[13] ^ 1);
        w[7] = (char) (w[11] ^ 67);
        w[1] = (char) (w[9] ^ 11);
        w[3] = (char) (w[0] ^ 19);
        w[16] = (char) (w[7] ^ 65);
        w[14] = (char) (w[9] ^ 22);
        w[19] = (char) (w[15] ^ 63);
        w[6] = (char) (w[9] ^ 1);
        w[8] = (char) (w[22] ^ 34);
        w[20] = (char) (w[14] ^ 58);
        w[21] = (char) (w[23] ^ 3);
        w[24] = (char) (w[21] ^ 22);
        w[12] = (char) (w[7] ^ 71);
        w[5] = (char) (w[18] ^ 71);
        w[2] = (char) (w[7] ^ 74);
        w[17] = (char) (w[15] ^ 7);
        w[4] = (char) (w[24] ^ 59);
        return w;
    }
}
