/*
 * Handles an install-state broadcast by first checking that a package-name string extra in the
 * intent equals the receiving app's own package name. On a mismatch it logs one message carrying
 * another string extra and stops. On a match it logs every extra, reads two int extras, two long
 * extras and one string extra into an InstallStateSnapshot, logs that snapshot, and hands it to
 * each StateListener held in the e_2 passed to the constructor. All extra keys and log formats are
 * assembled at run time from char arrays filled by XOR chains, and the private helpers at the
 * bottom produce the keys from int seeds. The receiver's only state is the final e_2 reference,
 * and delivery to listeners runs under that object's monitor.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.listener.StateListener;
import app.status.InstallStateSnapshot;
import com.google.android.play.core.appupdate.e_2;
import java.util.HashSet;

/**
 * Every broadcast goes through the single e_2 given at construction, and its logger and listener
 * collection are read again on each delivery, so whatever they hold at that moment is what gets
 * used.
 */
public final class InstallStateReceiver extends BroadcastReceiver {
    /**
     * Assigned once in the constructor and only read afterwards; being public, other code can
     * reach the same e_2 through this receiver.
     */
    public final e_2 updater;

    /**
     * The argument is stored without a check, so a null value surfaces only when onReceive first
     * reads updater.a.
     */
    public InstallStateReceiver(e_2 updater) {
        this.updater = updater;
    }

    /**
     * Runs two exclusive branches chosen by the package-name test; only the matching branch builds
     * a snapshot and notifies listeners, and the mismatch branch returns after a single log call.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every later access to the logger and the listener collection goes through this local
        // reference to the same e_2.
        e_2 updater = this.updater;
        // equals is called on the app's package name, so an intent without this extra
        // (getStringExtra then yields null) fails the test and takes the mismatch branch instead
        // of throwing; the seed here is parenthesized, so the XOR is applied before 60 is
        // subtracted.
        if (!context.getPackageName().equals(intent.getStringExtra(new String(packageKeyChars((0x30642453 ^ 0x62cafb2f) - 60)).intern()))) {
            // Mismatch branch: only the logger is used here, no snapshot is built and no listener
            // is called.
            TaggedLogger logger = updater.a;
            Object[] args = new Object[1];
            // The single log argument is the string extra under the reportedKeyChars key, passed
            // through unchanged and null when that extra is absent.
            args[0] = intent.getStringExtra(new String(reportedKeyChars(1725986332 - 157267383 + 85)).intern());
            // The 76-char format is filled in an order set by dependencies: the first assignment
            // XORs two constants, and each later one XORs an entry already stored, so moving a
            // line above the one it reads would pick up the default zero char.
            char[] messageChars = new char[76];
            // fill by index
            messageChars[19] = (char) (0xffff858a ^ 0xffff85eb);
            messageChars[10] = (char) (messageChars[19] ^ 6);
            messageChars[44] = (char) (messageChars[10] ^ 0x15);
            messageChars[48] = (char) (messageChars[44] ^ 0x11);
            messageChars[55] = (char) (messageChars[48] ^ 0x11);
            messageChars[38] = (char) (messageChars[10] ^ 0xe);
            messageChars[5] = (char) (messageChars[10] ^ 9);
            messageChars[42] = (char) (messageChars[44] ^ 0x52);
            messageChars[2] = (char) (messageChars[10] ^ 0x14);
            messageChars[8] = (char) (messageChars[48] ^ 0x31);
            messageChars[33] = (char) (messageChars[38] ^ 0x49);
            messageChars[66] = (char) (messageChars[48] ^ 0x17);
            messageChars[57] = (char) (messageChars[44] ^ 6);
            messageChars[72] = (char) (messageChars[33] ^ 0x1a);
            messageChars[34] = (char) (messageChars[72] ^ 0x48);
            messageChars[73] = (char) (messageChars[19] ^ 0x41);
            messageChars[51] = (char) (messageChars[33] ^ 0x54);
            messageChars[35] = (char) (messageChars[72] ^ 0x5f);
            messageChars[30] = (char) (messageChars[33] ^ 0x56);
            messageChars[26] = (char) (messageChars[51] ^ 0x11);
            messageChars[40] = (char) (messageChars[2] ^ 0x16);
            messageChars[23] = (char) (messageChars[66] ^ 7);
            messageChars[4] = (char) (messageChars[5] ^ 0xb);
            messageChars[58] = (char) (messageChars[5] ^ 6);
            messageChars[21] = (char) (messageChars[4] ^ 6);
            messageChars[65] = (char) (messageChars[5] ^ 0x1c);
            messageChars[52] = (char) (messageChars[40] ^ 0x45);
            messageChars[31] = (char) (messageChars[48] ^ 6);
            messageChars[13] = (char) (messageChars[23] ^ 7);
            messageChars[29] = (char) (messageChars[33] ^ 0x49);
            // XOR with 0 copies the value, so position 24 always repeats position 13; positions 3,
            // 6, 7 and 9 below are copies in the same way.
            messageChars[24] = (char) (messageChars[13] ^ 0);
            messageChars[36] = (char) (messageChars[29] ^ 0xa);
            messageChars[67] = (char) (messageChars[38] ^ 0x10);
            messageChars[54] = (char) (messageChars[24] ^ 0x1b);
            messageChars[70] = (char) (messageChars[55] ^ 2);
            messageChars[17] = (char) (messageChars[72] ^ 0x48);
            messageChars[32] = (char) (messageChars[30] ^ 4);
            messageChars[64] = (char) (messageChars[35] ^ 4);
            messageChars[9] = (char) (messageChars[31] ^ 0);
            messageChars[62] = (char) (messageChars[17] ^ 0x52);
            messageChars[63] = (char) (messageChars[21] ^ 0x13);
            messageChars[20] = (char) (messageChars[26] ^ 1);
            messageChars[47] = (char) (messageChars[8] ^ 0x36);
            messageChars[14] = (char) (messageChars[24] ^ 6);
            messageChars[11] = (char) (messageChars[36] ^ 0xa);
            messageChars[6] = (char) (messageChars[4] ^ 0);
            messageChars[41] = (char) (messageChars[48] ^ 7);
            messageChars[1] = (char) (messageChars[72] ^ 0x53);
            messageChars[60] = (char) (messageChars[23] ^ 1);
            messageChars[61] = (char) (messageChars[36] ^ 7);
            messageChars[15] = (char) (messageChars[66] ^ 0xd);
            messageChars[49] = (char) (messageChars[24] ^ 0x15);
            messageChars[0] = (char) (messageChars[73] ^ 0x6c);
            messageChars[25] = (char) (messageChars[73] ^ 0x72);
            messageChars[37] = (char) (messageChars[47] ^ 1);
            messageChars[39] = (char) (messageChars[9] ^ 0x13);
            messageChars[12] = (char) (messageChars[33] ^ 0x53);
            messageChars[69] = (char) (messageChars[55] ^ 0x13);
            messageChars[74] = (char) (messageChars[15] ^ 0x5c);
            messageChars[59] = (char) (messageChars[54] ^ 6);
            messageChars[46] = (char) (messageChars[48] ^ 2);
            messageChars[3] = (char) (messageChars[13] ^ 0);
            messageChars[28] = (char) (messageChars[12] ^ 0x16);
            messageChars[71] = (char) (messageChars[8] ^ 0x22);
            messageChars[43] = (char) (messageChars[49] ^ 3);
            messageChars[7] = (char) (messageChars[55] ^ 0);
            messageChars[50] = (char) (messageChars[52] ^ 0x53);
            messageChars[53] = (char) (messageChars[38] ^ 0xf);
            messageChars[22] = (char) (messageChars[34] ^ 0x13);
            messageChars[75] = (char) (messageChars[51] ^ 7);
            messageChars[45] = (char) (messageChars[47] ^ 0xb);
            messageChars[16] = (char) (messageChars[50] ^ 0x31);
            messageChars[18] = (char) (messageChars[7] ^ 0x1d);
            messageChars[56] = (char) (messageChars[24] ^ 0x54);
            messageChars[27] = (char) (messageChars[7] ^ 0x11);
            messageChars[68] = (char) (messageChars[46] ^ 0x41);
            // intern returns the pooled instance, so the text built on each broadcast maps to one
            // shared String even though the char array is rebuilt every time.
            logger.log(new String(messageChars).intern(), args);
        } else {
            // Reached only when the package extra matched, which also means getExtras below
            // returns a Bundle, since it holds at least that extra.
            TaggedLogger logger = updater.a;
            // The 34-char header is built the same way as the other formats and is logged on its
            // own before the per-extra lines.
            char[] headerChars = new char[34];
            headerChars[26] = (char) (0x7f7d ^ 0x7f5d);
            headerChars[17] = (char) (headerChars[26] ^ 0);
            headerChars[32] = (char) (headerChars[17] ^ 0x54);
            headerChars[28] = (char) (headerChars[32] ^ 0x1a);
            headerChars[23] = (char) (headerChars[32] ^ 2);
            headerChars[9] = (char) (headerChars[23] ^ 0xe);
            headerChars[15] = (char) (headerChars[23] ^ 0x1f);
            headerChars[33] = (char) (headerChars[15] ^ 0x53);
            headerChars[1] = (char) (headerChars[33] ^ 0x53);
            headerChars[8] = (char) (headerChars[9] ^ 0x1d);
            headerChars[13] = (char) (headerChars[28] ^ 0x1d);
            headerChars[14] = (char) (headerChars[1] ^ 0x49);
            headerChars[6] = (char) (headerChars[32] ^ 0x12);
            headerChars[21] = (char) (headerChars[33] ^ 0x5f);
            headerChars[11] = (char) (headerChars[13] ^ 1);
            headerChars[18] = (char) (headerChars[32] ^ 6);
            headerChars[2] = (char) (headerChars[33] ^ 0x49);
            headerChars[0] = (char) (headerChars[28] ^ 0x22);
            headerChars[12] = (char) (headerChars[0] ^ 0x2d);
            headerChars[10] = (char) (headerChars[12] ^ 0x15);
            headerChars[24] = (char) (headerChars[13] ^ 0x16);
            headerChars[20] = (char) (headerChars[1] ^ 0xa);
            headerChars[31] = (char) (headerChars[23] ^ 0x18);
            headerChars[30] = (char) (headerChars[17] ^ 0x45);
            headerChars[29] = (char) (headerChars[13] ^ 7);
            headerChars[19] = (char) (headerChars[21] ^ 0);
            headerChars[25] = (char) (headerChars[31] ^ 0xa);
            headerChars[22] = (char) (headerChars[20] ^ 0xa);
            headerChars[5] = (char) (headerChars[12] ^ 0xe);
            headerChars[4] = (char) (headerChars[14] ^ 0);
            headerChars[7] = (char) (headerChars[6] ^ 0x46);
            headerChars[27] = (char) (headerChars[9] ^ 0x11);
            headerChars[3] = (char) (headerChars[23] ^ 2);
            headerChars[16] = (char) (headerChars[8] ^ 0xb);
            // This is the only log call here made with just a format and no argument array.
            logger.log(new String(headerChars).intern());
            // Walks the extras in whatever order keySet yields; getExtras is called once for the
            // loop and again for every value, so each line re-reads the intent rather than a
            // cached Bundle.
            for (String key : intent.getExtras().keySet()) {
                TaggedLogger entryLogger = updater.a;
                // Bundle.get returns the raw value of any type, so each entry logs the key
                // alongside the value as an Object, null included.
                Object[] entry = {key, intent.getExtras().get(key)};
                // The 18-char entry format is rebuilt on every pass through the loop, and each
                // pass logs one key-value pair with it.
                char[] entryChars = new char[18];
                entryChars[11] = (char) (0x4fd1 ^ 0x4fbd);
                entryChars[5] = (char) (entryChars[11] ^ 0x49);
                entryChars[15] = (char) (entryChars[5] ^ 5);
                entryChars[17] = (char) (entryChars[15] ^ 0x53);
                entryChars[7] = (char) (entryChars[5] ^ 0x1e);
                entryChars[14] = (char) (entryChars[11] ^ 0x56);
                entryChars[16] = (char) (entryChars[17] ^ 0x56);
                entryChars[6] = (char) (entryChars[16] ^ 0x56);
                entryChars[4] = (char) (entryChars[5] ^ 5);
                entryChars[0] = (char) (entryChars[5] ^ 0x6e);
                entryChars[12] = (char) (entryChars[4] ^ 0x55);
                entryChars[2] = (char) (entryChars[5] ^ 0x5c);
                entryChars[1] = (char) (entryChars[15] ^ 0x45);
                entryChars[9] = (char) (entryChars[0] ^ 0x3d);
                entryChars[13] = (char) (entryChars[4] ^ 0x45);
                entryChars[10] = (char) (entryChars[16] ^ 0x44);
                entryChars[8] = (char) (entryChars[6] ^ 0x53);
                entryChars[3] = (char) (entryChars[12] ^ 0x4f);
                entryLogger.log(new String(entryChars).intern(), entry);
            }
            // The listing line and both int pairs below share this logger reference.
            TaggedLogger stateLogger = updater.a;
            Object[] noArgs = new Object[0];
            // The 61-char listing format is logged with an empty argument array, so it carries no
            // values from the intent.
            char[] listingChars = new char[61];
            listingChars[5] = (char) (0x652f ^ 0x6540);
            listingChars[11] = (char) (listingChars[5] ^ 0x1d);
            listingChars[9] = (char) (listingChars[11] ^ 0xa);
            listingChars[57] = (char) (listingChars[11] ^ 0x17);
            listingChars[21] = (char) (listingChars[57] ^ 0);
            listingChars[50] = (char) (listingChars[11] ^ 0x16);
            listingChars[26] = (char) (listingChars[50] ^ 0x44);
            listingChars[45] = (char) (listingChars[9] ^ 0xa);
            listingChars[44] = (char) (listingChars[26] ^ 0x46);
            listingChars[40] = (char) (listingChars[21] ^ 0x45);
            listingChars[3] = (char) (listingChars[21] ^ 0x11);
            listingChars[13] = (char) (listingChars[44] ^ 0x15);
            listingChars[49] = (char) (listingChars[9] ^ 8);
            listingChars[58] = (char) (listingChars[9] ^ 0x16);
            listingChars[34] = (char) (listingChars[58] ^ 0);
            listingChars[37] = (char) (listingChars[58] ^ 0xa);
            listingChars[53] = (char) (listingChars[45] ^ 0x17);
            listingChars[30] = (char) (listingChars[13] ^ 0x16);
            listingChars[24] = (char) (listingChars[53] ^ 0);
            listingChars[51] = (char) (listingChars[44] ^ 7);
            listingChars[47] = (char) (listingChars[11] ^ 0x1f);
            listingChars[36] = (char) (listingChars[21] ^ 0);
            listingChars[41] = (char) (listingChars[36] ^ 7);
            listingChars[6] = (char) (listingChars[37] ^ 2);
            listingChars[14] = (char) (listingChars[47] ^ 0x4d);
            listingChars[42] = (char) (listingChars[50] ^ 0x1d);
            listingChars[2] = (char) (listingChars[3] ^ 7);
            listingChars[48] = (char) (listingChars[44] ^ 0x33);
            listingChars[43] = (char) (listingChars[50] ^ 0x44);
            listingChars[23] = (char) (listingChars[37] ^ 0x12);
            listingChars[4] = (char) (listingChars[44] ^ 0x46);
            listingChars[38] = (char) (listingChars[5] ^ 0xa);
            listingChars[55] = (char) (listingChars[3] ^ 0x1a);
            listingChars[32] = (char) (listingChars[37] ^ 0x10);
            listingChars[0] = (char) (listingChars[11] ^ 0x3e);
            listingChars[16] = (char) (listingChars[23] ^ 0x18);
            listingChars[56] = (char) (listingChars[53] ^ 0x11);
            listingChars[33] = (char) (listingChars[32] ^ 0x54);
            listingChars[19] = (char) (listingChars[21] ^ 0);
            listingChars[17] = (char) (listingChars[47] ^ 0x4d);
            listingChars[27] = (char) (listingChars[30] ^ 0xc);
            listingChars[8] = (char) (listingChars[43] ^ 0x45);
            listingChars[20] = (char) (listingChars[30] ^ 6);
            listingChars[39] = (char) (listingChars[55] ^ 0xa);
            listingChars[59] = (char) (listingChars[42] ^ 0xd);
            listingChars[25] = (char) (listingChars[4] ^ 0x44);
            listingChars[7] = (char) (listingChars[45] ^ 0x52);
            listingChars[35] = (char) (listingChars[58] ^ 0xb);
            listingChars[22] = (char) (listingChars[24] ^ 0xc);
            listingChars[10] = (char) (listingChars[30] ^ 0x11);
            listingChars[15] = (char) (listingChars[0] ^ 0x25);
            listingChars[31] = (char) (listingChars[3] ^ 0x1a);
            listingChars[54] = (char) (listingChars[8] ^ 0x2c);
            listingChars[1] = (char) (listingChars[38] ^ 0xc);
            listingChars[60] = (char) (listingChars[51] ^ 0x5b);
            listingChars[28] = (char) (listingChars[23] ^ 0x18);
            listingChars[46] = (char) (listingChars[3] ^ 0x1b);
            listingChars[18] = (char) (listingChars[45] ^ 0);
            listingChars[52] = (char) (listingChars[45] ^ 6);
            listingChars[29] = (char) (listingChars[2] ^ 7);
            listingChars[12] = (char) (listingChars[52] ^ 0x15);
            stateLogger.log(new String(listingChars).intern(), noArgs);
            // Holds the key and value of the first int extra, matching the two-argument pair
            // format built below.
            Object[] firstIntArgs = new Object[2];
            // Binary minus binds tighter than ^, so the seed is (-51 - 161215952) ^ 0xc61dff09;
            // the key is kept in a variable because the same extra is read again for the snapshot.
            String key = new String(firstIntKeyChars(-51 - 161215952 ^ 0xc61dff09)).intern();
            firstIntArgs[0] = key;
            // getIntExtra falls back to 0 when the key is absent or holds another type, so a
            // logged 0 cannot be told apart from a missing value, here or in the snapshot.
            firstIntArgs[1] = intent.getIntExtra(key, 0);
            // The 18-char pair format is built only once per broadcast and serves both int extras.
            char[] pairChars = new char[18];
            pairChars[16] = (char) (0x602e ^ 0x600b);
            pairChars[3] = (char) (pairChars[16] ^ 0x1f);
            pairChars[17] = (char) (pairChars[16] ^ 0x56);
            pairChars[0] = (char) (pairChars[3] ^ 0x71);
            pairChars[10] = (char) (pairChars[0] ^ 0x2a);
            pairChars[4] = (char) (pairChars[0] ^ 0x6b);
            pairChars[13] = (char) (pairChars[17] ^ 0x16);
            pairChars[7] = (char) (pairChars[10] ^ 0x5a);
            pairChars[14] = (char) (pairChars[7] ^ 1);
            pairChars[11] = (char) (pairChars[0] ^ 0x27);
            pairChars[9] = (char) (pairChars[0] ^ 0x3d);
            pairChars[8] = (char) (pairChars[16] ^ 5);
            pairChars[1] = (char) (pairChars[0] ^ 0x2e);
            pairChars[6] = (char) (pairChars[16] ^ 0x56);
            pairChars[2] = (char) (pairChars[9] ^ 0xf);
            pairChars[5] = (char) (pairChars[11] ^ 0x49);
            pairChars[15] = (char) (pairChars[2] ^ 0x59);
            pairChars[12] = (char) (pairChars[7] ^ 0x4e);
            // Kept in pairFormat so the second int extra reuses the same interned format instead
            // of rebuilding the array.
            String pairFormat = new String(pairChars).intern();
            stateLogger.log(pairFormat, firstIntArgs);
            Object[] secondIntArgs = new Object[2];
            // The seed sum is 1262479770 + 107244667 - 46 = 1369724391, which stays below
            // Integer.MAX_VALUE, so no overflow occurs.
            String secondIntKey = new String(secondIntKeyChars(1262479770 + 107244667 - 46)).intern();
            secondIntArgs[0] = secondIntKey;
            // Same default of 0 as the first int extra, read under the key kept in secondIntKey.
            secondIntArgs[1] = intent.getIntExtra(secondIntKey, 0);
            stateLogger.log(pairFormat, secondIntArgs);
            // Values are read from the intent again rather than taken from the logged arrays; both
            // int reads default to 0, both long reads default to 0L, and the string read yields
            // null when absent. The order is first int, first long, second long, second int,
            // string, and swapping two arguments of the same type would still compile.
            InstallStateSnapshot dataClass = new InstallStateSnapshot(
                    intent.getIntExtra(key, 0),
                    intent.getLongExtra(new String(firstLongKeyChars((0x67234224 ^ 0x5562490a) - 100)).intern(), 0L),
                    intent.getLongExtra(new String(secondLongKeyChars((0x350c7c80 ^ 0x48c7dc4c) + 109)).intern(), 0L),
                    intent.getIntExtra(secondIntKey, 0),
                    intent.getStringExtra(new String(stringKeyChars(1278046732 - 511804864 - 101)).intern()));
            // The 47-char snapshot format is logged with the snapshot object as its only argument,
            // right before the listeners are called.
            TaggedLogger snapshotLogger = updater.a;
            Object[] snapshotArgs = {dataClass};
            char[] snapshotChars = new char[47];
            snapshotChars[8] = (char) (0xffffa211 ^ 0xffffa243);
            snapshotChars[37] = (char) (snapshotChars[8] ^ 0x37);
            snapshotChars[21] = (char) (snapshotChars[8] ^ 0x31);
            snapshotChars[4] = (char) (snapshotChars[21] ^ 6);
            snapshotChars[1] = (char) (snapshotChars[4] ^ 0xc);
            snapshotChars[20] = (char) (snapshotChars[8] ^ 0x36);
            snapshotChars[26] = (char) (snapshotChars[4] ^ 0);
            snapshotChars[27] = (char) (snapshotChars[26] ^ 6);
            snapshotChars[17] = (char) (snapshotChars[21] ^ 0x11);
            snapshotChars[15] = (char) (snapshotChars[4] ^ 0x1c);
            snapshotChars[14] = (char) (snapshotChars[1] ^ 0x1b);
            snapshotChars[29] = (char) (snapshotChars[17] ^ 0x1b);
            snapshotChars[43] = (char) (snapshotChars[27] ^ 0x59);
            snapshotChars[18] = (char) (snapshotChars[27] ^ 0xc);
            snapshotChars[10] = (char) (snapshotChars[17] ^ 0x15);
            snapshotChars[22] = (char) (snapshotChars[43] ^ 0x5b);
            snapshotChars[33] = (char) (snapshotChars[27] ^ 0x4d);
            snapshotChars[12] = (char) (snapshotChars[37] ^ 0x16);
            snapshotChars[5] = (char) (snapshotChars[26] ^ 0xb);
            snapshotChars[19] = (char) (snapshotChars[37] ^ 4);
            snapshotChars[32] = (char) (snapshotChars[37] ^ 0x17);
            snapshotChars[31] = (char) (snapshotChars[21] ^ 6);
            snapshotChars[0] = (char) (snapshotChars[12] ^ 0x3f);
            snapshotChars[7] = (char) (snapshotChars[19] ^ 0x13);
            snapshotChars[39] = (char) (snapshotChars[0] ^ 0x29);
            snapshotChars[2] = (char) (snapshotChars[8] ^ 0x21);
            snapshotChars[6] = (char) (snapshotChars[21] ^ 6);
            snapshotChars[23] = (char) (snapshotChars[33] ^ 0x5d);
            snapshotChars[41] = (char) (snapshotChars[20] ^ 0x12);
            snapshotChars[9] = (char) (snapshotChars[41] ^ 0x13);
            snapshotChars[24] = (char) (snapshotChars[7] ^ 6);
            snapshotChars[38] = (char) (snapshotChars[7] ^ 0x11);
            snapshotChars[11] = (char) (snapshotChars[21] ^ 0xa);
            snapshotChars[46] = (char) (snapshotChars[19] ^ 0x12);
            snapshotChars[30] = (char) (snapshotChars[11] ^ 0x1f);
            snapshotChars[13] = (char) (snapshotChars[10] ^ 0x13);
            snapshotChars[36] = (char) (snapshotChars[26] ^ 0x37);
            snapshotChars[44] = (char) (snapshotChars[32] ^ 0x52);
            snapshotChars[16] = (char) (snapshotChars[20] ^ 0x26);
            snapshotChars[25] = (char) (snapshotChars[38] ^ 0x31);
            snapshotChars[42] = (char) (snapshotChars[39] ^ 0);
            snapshotChars[34] = (char) (snapshotChars[31] ^ 0xa);
            snapshotChars[3] = (char) (snapshotChars[1] ^ 0x1d);
            snapshotChars[45] = (char) (snapshotChars[27] ^ 0x46);
            snapshotChars[35] = (char) (snapshotChars[44] ^ 0x4e);
            snapshotChars[28] = (char) (snapshotChars[20] ^ 1);
            snapshotChars[40] = (char) (snapshotChars[36] ^ 0x3b);
            // Logging happens before the listeners are called, so the snapshot is recorded even if
            // a listener throws.
            snapshotLogger.log(new String(snapshotChars).intern(), snapshotArgs);
            // Locks on the e_2 instance itself, so both the copy and every callback exclude other
            // code synchronized on that same object; the monitor is reentrant, so a listener on
            // this thread can still enter it.
            synchronized (updater) {
                // Iterating a fresh HashSet copy keeps this loop unaffected when a listener adds
                // or removes entries in updater.d during its callback; the copy also drops
                // duplicate entries and visits listeners in no fixed order.
                for (StateListener listener : new HashSet<>(updater.d)) {
                    // Every listener receives the same snapshot instance, and an exception from
                    // one ends delivery to those not yet visited and propagates out of onReceive.
                    listener.onStateUpdate(dataClass);
                }
            }
        }
    }

    // The helpers below rebuild intent extra keys from their seeds.

    private char[] reportedKeyChars(int seed) {
        // Returns a new 12-char array on every call, used only for the string extra logged in the
        // mismatch branch.
        char[] chars = new char[12];
        // The seed is XORed with a fixed constant and narrowed to char, so only its low 16 bits
        // matter; every other entry derives from this one, so it must stay first.
        chars[11] = (char) (0xffffc0df ^ seed);
        chars[4] = (char) (chars[11] ^ 4);
        // Positions 1 and 4 always hold the same char, since both XOR position 11 with 4.
        chars[1] = (char) (chars[11] ^ 4);
        chars[2] = (char) (chars[1] ^ 2);
        chars[8] = (char) (chars[4] ^ 0xf);
        chars[10] = (char) (chars[2] ^ 0xe);
        chars[7] = (char) (chars[8] ^ 0x40);
        chars[6] = (char) (chars[10] ^ 8);
        chars[0] = (char) (chars[7] ^ 0x5e);
        chars[9] = (char) (chars[2] ^ 2);
        chars[3] = (char) (chars[7] ^ 0x45);
        chars[5] = (char) (chars[2] ^ 4);
        return chars;
    }

    /**
     * Builds the 10-char key for the second int extra, which onReceive reads once for logging and
     * once for the snapshot.
     */
    private char[] secondIntKeyChars(int seed) {
        char[] chars = new char[10];
        // Starting entry of the chain; seeds that differ only above bit 15 give the same key,
        // because the char cast keeps the low 16 bits.
        chars[3] = (char) (0x5588 ^ seed);
        chars[6] = (char) (chars[3] ^ 0xc);
        chars[5] = (char) (chars[3] ^ 0x41);
        chars[2] = (char) (chars[3] ^ 0x1d);
        chars[0] = (char) (chars[2] ^ 0x17);
        chars[8] = (char) (chars[6] ^ 7);
        chars[9] = (char) (chars[3] ^ 0xa);
        chars[1] = (char) (chars[5] ^ 0x5c);
        // XOR with 0 makes position 7 a copy of position 3, and the next line likewise makes
        // position 4 a copy of position 1.
        chars[7] = (char) (chars[3] ^ 0);
        chars[4] = (char) (chars[1] ^ 0);
        return chars;
    }

    /**
     * Produces the 16-char key for the first long extra, which is read only once, as the second
     * snapshot argument.
     */
    private char[] firstLongKeyChars(int seed) {
        char[] chars = new char[16];
        chars[13] = (char) (0xaae ^ seed);
        // A copy through XOR with 0, so position 15 always repeats the seed-derived position 13.
        chars[15] = (char) (chars[13] ^ 0);
        chars[9] = (char) (chars[13] ^ 0xa);
        chars[12] = (char) (chars[13] ^ 5);
        chars[10] = (char) (chars[13] ^ 8);
        chars[14] = (char) (chars[10] ^ 9);
        chars[4] = (char) (chars[10] ^ 0x1f);
        chars[0] = (char) (chars[14] ^ 7);
        // Positions 11 and 7 are equal, since both are position 15 XOR 0xb, and position 15 itself
        // equals position 13.
        chars[11] = (char) (chars[15] ^ 0xb);
        chars[3] = (char) (chars[4] ^ 0x16);
        chars[6] = (char) (chars[11] ^ 0xb);
        chars[5] = (char) (chars[14] ^ 0x4b);
        chars[7] = (char) (chars[15] ^ 0xb);
        chars[2] = (char) (chars[3] ^ 0x11);
        chars[1] = (char) (chars[6] ^ 0x1d);
        chars[8] = (char) (chars[12] ^ 0x16);
        return chars;
    }

    /**
     * Builds the 14-char key for the first int extra; its call-site seed depends on operator
     * precedence, so adding parentheses there would change the key.
     */
    private char[] firstIntKeyChars(int seed) {
        char[] chars = new char[14];
        chars[11] = (char) (0xfffff680 ^ seed);
        // Positions 13 and 8 always match, since both are position 11 XOR 7.
        chars[13] = (char) (chars[11] ^ 7);
        chars[4] = (char) (chars[13] ^ 0x12);
        chars[1] = (char) (chars[4] ^ 0xf);
        chars[9] = (char) (chars[1] ^ 0x1a);
        chars[5] = (char) (chars[4] ^ 0xd);
        chars[8] = (char) (chars[11] ^ 7);
        chars[3] = (char) (chars[4] ^ 0x15);
        chars[0] = (char) (chars[4] ^ 8);
        chars[2] = (char) (chars[3] ^ 7);
        chars[10] = (char) (chars[8] ^ 0x12);
        chars[7] = (char) (chars[0] ^ 0x47);
        chars[6] = (char) (chars[10] ^ 0xd);
        chars[12] = (char) (chars[5] ^ 0x19);
        return chars;
    }

    /**
     * Produces the 12-char key for the string extra passed last to the snapshot constructor.
     */
    private char[] stringKeyChars(int seed) {
        char[] chars = new char[12];
        chars[6] = (char) (0xffffeb82 ^ seed);
        chars[7] = (char) (chars[6] ^ 0x4b);
        chars[1] = (char) (chars[6] ^ 4);
        // Position 7 is position 6 XOR 0x4b, and XORing again by 0x4b cancels it, so position 11
        // always equals position 6.
        chars[11] = (char) (chars[7] ^ 0x4b);
        chars[9] = (char) (chars[11] ^ 4);
        chars[0] = (char) (chars[1] ^ 0x11);
        // XOR with 0 makes position 4 a copy of position 1, and position 2 is then derived from
        // that copy.
        chars[4] = (char) (chars[1] ^ 0);
        chars[5] = (char) (chars[11] ^ 2);
        chars[8] = (char) (chars[6] ^ 0xb);
        chars[3] = (char) (chars[11] ^ 0xe);
        chars[10] = (char) (chars[3] ^ 6);
        chars[2] = (char) (chars[4] ^ 2);
        return chars;
    }

    /**
     * Builds the 12-char key whose extra is compared with the app's package name, deciding which
     * branch onReceive takes.
     */
    private char[] packageKeyChars(int seed) {
        char[] chars = new char[12];
        // Every other entry is derived from this seed-based one, so changing the call-site seed
        // changes the whole key.
        chars[7] = (char) (0xffffdf6e ^ seed);
        chars[1] = (char) (chars[7] ^ 0x4f);
        chars[8] = (char) (chars[7] ^ 0x40);
        // XOR with 0 makes position 9 a copy of position 1.
        chars[9] = (char) (chars[1] ^ 0);
        chars[3] = (char) (chars[7] ^ 0x45);
        chars[4] = (char) (chars[8] ^ 0xf);
        chars[2] = (char) (chars[4] ^ 2);
        chars[5] = (char) (chars[3] ^ 0xc);
        chars[10] = (char) (chars[4] ^ 0xc);
        chars[6] = (char) (chars[8] ^ 0xb);
        chars[0] = (char) (chars[5] ^ 0x17);
        chars[11] = (char) (chars[0] ^ 0x15);
        return chars;
    }

    /**
     * Builds the 23-char key for the second long extra, the longest key here, read once as the
     * third snapshot argument.
     */
    private char[] secondLongKeyChars(int seed) {
        char[] chars = new char[23];
        chars[14] = (char) (0xffffa117 ^ seed);
        chars[16] = (char) (chars[14] ^ 0x41);
        // Two XORs with 0x41 cancel, so position 5 always equals position 14.
        chars[5] = (char) (chars[16] ^ 0x41);
        chars[21] = (char) (chars[5] ^ 0x4f);
        chars[10] = (char) (chars[5] ^ 0x5d);
        chars[12] = (char) (chars[16] ^ 0x1b);
        chars[0] = (char) (chars[5] ^ 0x5a);
        chars[19] = (char) (chars[0] ^ 0x18);
        chars[6] = (char) (chars[5] ^ 0x4c);
        chars[20] = (char) (chars[12] ^ 0x1b);
        chars[2] = (char) (chars[14] ^ 0x5a);
        chars[3] = (char) (chars[6] ^ 3);
        chars[15] = (char) (chars[6] ^ 6);
        chars[9] = (char) (chars[15] ^ 1);
        chars[4] = (char) (chars[14] ^ 0x42);
        // Position 21 is position 5 XOR 0x4f, so XORing again by 0x4f brings position 11 back to
        // position 5, and so to position 14.
        chars[11] = (char) (chars[21] ^ 0x4f);
        chars[13] = (char) (chars[14] ^ 0x41);
        chars[1] = (char) (chars[15] ^ 0xb);
        // XOR with 0 makes position 8 a copy of position 0.
        chars[8] = (char) (chars[0] ^ 0);
        chars[22] = (char) (chars[20] ^ 0xb);
        chars[18] = (char) (chars[22] ^ 0xa);
        chars[17] = (char) (chars[5] ^ 0x59);
        // The last entry is filled from position 2, which was set earlier, so every slot is
        // assigned before the array is returned.
        chars[7] = (char) (chars[2] ^ 0xd);
        return chars;
    }
}
