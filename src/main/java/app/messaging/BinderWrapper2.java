/*
 * Wraps a raw IBinder in one of two client types, chosen by comparing its interface descriptor
 * with two expected descriptors that are rebuilt from chained XOR on every construction. A match
 * gives either an android.os.Messenger or a zza, and after a normal return exactly one of the two
 * fields is non-null. An unknown descriptor logs a warning through SentryLogcatAdapter and throws
 * RemoteException, which BinderConnectTask turns into a failure of every pending request on the
 * connection.
 */
package app.messaging;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.cloudmessaging.zza;

import io.sentry.android.core.SentryLogcatAdapter;

public final class BinderWrapper2 {
    /**
     * Set only when the binder's descriptor equals the first expected descriptor, and cloudBinder
     * is then null.
     */
    @Nullable
    public final Messenger messenger;
    /**
     * Set only for the second expected descriptor; the constructor's branches never set both
     * fields.
     */
    @Nullable
    public final zza cloudBinder;

    public BinderWrapper2(IBinder binder) throws RemoteException {
        // This remote call can itself throw RemoteException, which leaves the constructor before
        // either field is assigned.
        String descriptor = binder.getInterfaceDescriptor();

        // The key is a constant int expression in which subtraction binds before XOR and overflow
        // wraps; the (char) casts in the builder keep only the low 16 bits of each value.
        char[] encChars1 = decodeMessengerDescriptor(72 - 999065553 ^ 0xdf92dcaf);
        String messengerDescriptor = new String(encChars1).intern();

        char[] encChars2 = decodeCloudBinderDescriptor(1860346596 - 699363502 + 104);
        String cloudBinderDescriptor = new String(encChars2).intern();

        // The binder's interface descriptor decides which wrapper is used.
        if(messengerDescriptor.equals(descriptor)) {
            // Calling equals on the built string tolerates a null descriptor, which matches
            // neither branch and reaches the warning path.
            this.messenger = new Messenger(binder);
            this.cloudBinder = null;
        } else if(cloudBinderDescriptor.equals(descriptor)) {
            this.cloudBinder = new zza(binder);
            this.messenger = null;
        } else {
            // The warning is the built prefix followed by the descriptor; String.valueOf turns a
            // null descriptor into "null", so only an empty descriptor takes the else branch and
            // logs the prefix alone.
            String logPrefix = decodeLogPrefix(0x9f13);
            String logMsg = String.valueOf(descriptor);
            if(logMsg.length() != 0) {
                logPrefix = logPrefix.concat(logMsg);
            } else {
                logPrefix = new String(logPrefix);
            }
            String tag = decodeLogTag(0x7048);
            SentryLogcatAdapter.w(tag, logPrefix);
            // The no-argument constructor leaves the message null, and that null is what
            // BinderConnectTask hands to failAll.
            throw new RemoteException();
        }
    }

    /**
     * One slot is seeded from key XOR a constant, and each of the other 42 is an earlier slot XOR
     * a small constant, so the statements form a dependency order and cannot be reordered. The raw
     * array is returned and the constructor turns it into an interned String.
     */
    private static char[] decodeCloudBinderDescriptor(int key) {
        char[] chars = new char[43];
        chars[38] = (char)(key ^ 0x32f1);
        chars[16] = (char)(chars[38] ^ 0x6);
        chars[37] = (char)(chars[38] ^ 0x2c);
        chars[21] = (char)(chars[38] ^ 0x1c);
        chars[13] = (char)(chars[16] ^ 0xd);
        chars[41] = (char)(chars[21] ^ 0x12);
        chars[32] = (char)(chars[13] ^ 0x1);
        chars[40] = (char)(chars[38] ^ 0x1f);
        chars[1] = (char)(chars[16] ^ 0x6);
        chars[18] = (char)(chars[40] ^ 0x5e);
        chars[23] = (char)(chars[21] ^ 0x1a);
        chars[3] = (char)(chars[16] ^ 0x47);
        chars[4] = (char)(chars[1] ^ 0x8);
        chars[19] = (char)(chars[32] ^ 0x2);
        chars[11] = (char)(chars[23] ^ 0x8);
        chars[17] = (char)(chars[37] ^ 0x27);
        chars[36] = (char)(chars[21] ^ 0x1);
        chars[2] = (char)(chars[23] ^ 0x4);
        chars[6] = (char)(chars[37] ^ 0x2c);
        chars[9] = (char)(chars[40] ^ 0x15);
        chars[7] = (char)(chars[16] ^ 0xe);
        chars[12] = (char)(chars[7] ^ 0x9);
        chars[35] = (char)(chars[3] ^ 0x4b);
        chars[20] = (char)(chars[11] ^ 0xc);
        chars[25] = (char)(chars[36] ^ 0x16);
        chars[8] = (char)(chars[25] ^ 0x8);
        chars[14] = (char)(chars[7] ^ 0x15);
        chars[5] = (char)(chars[38] ^ 0x0);
        chars[34] = (char)(chars[9] ^ 0x2);
        chars[0] = (char)(chars[17] ^ 0x7);
        chars[10] = (char)(chars[19] ^ 0x49);
        chars[27] = (char)(chars[34] ^ 0x2e);
        chars[15] = (char)(chars[20] ^ 0x2);
        chars[33] = (char)(chars[6] ^ 0x1);
        chars[28] = (char)(chars[38] ^ 0x22);
        chars[39] = (char)(chars[25] ^ 0x9);
        chars[29] = (char)(chars[19] ^ 0x2);
        chars[31] = (char)(chars[32] ^ 0x16);
        chars[30] = (char)(chars[9] ^ 0x16);
        chars[42] = (char)(chars[1] ^ 0x1b);
        chars[24] = (char)(chars[10] ^ 0x47);
        chars[22] = (char)(chars[35] ^ 0x4b);
        chars[26] = (char)(chars[27] ^ 0x67);
        return chars;
    }

    /**
     * Like the other builder, this returns a char array rather than a String; the constructor
     * wraps and interns it before comparing it with the binder's descriptor.
     */
    private static char[] decodeMessengerDescriptor(int key) {
        char[] chars = new char[21];
        chars[11] = (char)(key ^ 0xa491);
        chars[12] = (char)(chars[11] ^ 0x4);
        chars[16] = (char)(chars[12] ^ 0x28);
        chars[13] = (char)(chars[12] ^ 0x28);
        chars[14] = (char)(chars[16] ^ 0x16);
        chars[17] = (char)(chars[13] ^ 0xb);
        chars[19] = (char)(chars[11] ^ 0x2c);
        chars[4] = (char)(chars[16] ^ 0xa);
        chars[3] = (char)(chars[16] ^ 0x17);
        chars[5] = (char)(chars[16] ^ 0xc);
        chars[2] = (char)(chars[14] ^ 0x17);
        chars[7] = (char)(chars[3] ^ 0x5c);
        chars[8] = (char)(chars[7] ^ 0x41);
        chars[9] = (char)(chars[16] ^ 0x16);
        chars[10] = (char)(chars[16] ^ 0x4b);
        chars[6] = (char)(chars[8] ^ 0xb);
        chars[18] = (char)(chars[3] ^ 0x15);
        chars[1] = (char)(chars[5] ^ 0x7);
        chars[20] = (char)(chars[4] ^ 0x1d);
        chars[15] = (char)(chars[18] ^ 0x14);
        chars[0] = (char)(chars[13] ^ 0x4);
        return chars;
    }

    /**
     * Builds the 30-character warning prefix used only on the unknown-descriptor path, where the
     * descriptor text is appended to it.
     */
    private static String decodeLogPrefix(int key) {
        char[] chars = new char[30];
        chars[3] = (char)(key ^ 0x9f72);
        chars[22] = (char)(chars[3] ^ 0x13);
        chars[9] = (char)(chars[3] ^ 0xf);
        chars[10] = (char)(chars[22] ^ 0x6);
        chars[8] = (char)(chars[9] ^ 0x7);
        chars[25] = (char)(chars[9] ^ 0x1a);
        chars[6] = (char)(chars[25] ^ 0x10);
        chars[29] = (char)(chars[3] ^ 0x41);
        chars[11] = (char)(chars[10] ^ 0x11);
        chars[1] = (char)(chars[29] ^ 0x4e);
        chars[12] = (char)(chars[10] ^ 0x6);
        chars[20] = (char)(chars[10] ^ 0x7);
        chars[26] = (char)(chars[6] ^ 0xb);
        chars[5] = (char)(chars[20] ^ 0x1a);
        chars[7] = (char)(chars[3] ^ 0x41);
        chars[0] = (char)(chars[1] ^ 0x27);
        chars[15] = (char)(chars[6] ^ 0x7);
        chars[17] = (char)(chars[25] ^ 0x54);
        chars[21] = (char)(chars[3] ^ 0x2);
        chars[13] = (char)(chars[29] ^ 0x46);
        chars[28] = (char)(chars[6] ^ 0x5e);
        chars[23] = (char)(chars[11] ^ 0xc);
        chars[4] = (char)(chars[10] ^ 0x18);
        chars[16] = (char)(chars[9] ^ 0xb);
        chars[19] = (char)(chars[7] ^ 0x45);
        chars[24] = (char)(chars[26] ^ 0x1f);
        chars[27] = (char)(chars[16] ^ 0x17);
        chars[2] = (char)(chars[27] ^ 0x4);
        chars[14] = (char)(chars[29] ^ 0x41);
        chars[18] = (char)(chars[7] ^ 0x44);
        return new String(chars).intern();
    }

    /**
     * Builds the 18-character tag that is passed to SentryLogcatAdapter.w together with the
     * warning text.
     */
    private static String decodeLogTag(int key) {
        char[] chars = new char[18];
        chars[13] = (char)(key ^ 0x7024);
        chars[16] = (char)(chars[13] ^ 0x2);
        chars[8] = (char)(chars[13] ^ 0x1e);
        chars[7] = (char)(chars[13] ^ 0x9);
        chars[12] = (char)(chars[8] ^ 0x31);
        chars[2] = (char)(chars[16] ^ 0x1d);
        chars[3] = (char)(chars[7] ^ 0x16);
        chars[17] = (char)(chars[8] ^ 0x6);
        chars[15] = (char)(chars[7] ^ 0x0);
        chars[11] = (char)(chars[7] ^ 0x6);
        chars[14] = (char)(chars[7] ^ 0xc);
        chars[5] = (char)(chars[16] ^ 0x0);
        chars[9] = (char)(chars[2] ^ 0x3a);
        chars[4] = (char)(chars[17] ^ 0x11);
        chars[0] = (char)(chars[2] ^ 0x3e);
        chars[1] = (char)(chars[12] ^ 0x26);
        chars[6] = (char)(chars[2] ^ 0x14);
        chars[10] = (char)(chars[16] ^ 0x1e);
        return new String(chars).intern();
    }
}
