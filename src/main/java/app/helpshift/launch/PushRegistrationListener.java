/*
 * Receives the completion of a Play services task and passes its outcome to the game through
 * GameApp.queuePushNotificationValueUpdate. On success it sends status 0, the task result cast to
 * String and an empty third argument. On failure it first writes a warning through
 * SentryLogcatAdapter.w, then sends status -1, an empty value and a text built at run time. Every
 * string it needs is assembled from a char array filled by an XOR chain, and getString applies the
 * same scheme to three more strings chosen by an integer id. The class keeps no fields, so one
 * instance can handle any number of tasks.
 */
package app.helpshift.launch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sellerex.titan.GameApp;
import com.sellerex.titan.PushMessageService;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Implements the raw OnCompleteListener type, so onComplete receives an untyped Task and must cast
 * the result itself.
 */
public final class PushRegistrationListener implements OnCompleteListener {

    // Builds one of three fixed strings by id; any other id throws.
    public static String getString(int id) {
        // Each branch allocates a fresh array and fills it in a fixed order. Apart from the seed,
        // every element is the XOR of an element written earlier with a small constant. Moving a
        // line above the one it reads would pick up the default zero char and silently change the
        // text.
        if (id == 1) {
            char[] chars = new char[30];
            // The seed is the XOR of two literals. The chain below then derives all 30 positions
            // from it, and writes each position exactly once.
            chars[1] = (char) (0x60bf ^ 0x60fa);
            chars[7] = (char) (chars[1] ^ 4);
            // XOR with 0 copies a value, so chars[2] ends up equal to chars[7].
            chars[2] = (char) (chars[7] ^ 0);
            chars[4] = (char) (chars[1] ^ 0xa);
            chars[15] = (char) (chars[2] ^ 4);
            chars[8] = (char) (chars[2] ^ 0x14);
            chars[9] = (char) (chars[4] ^ 0x1b);
            chars[22] = (char) (chars[15] ^ 0x15);
            chars[13] = (char) (chars[9] ^ 0x1b);
            chars[27] = (char) (chars[9] ^ 0x10);
            chars[14] = (char) (chars[9] ^ 0x1f);
            chars[12] = (char) (chars[22] ^ 4);
            chars[5] = (char) (chars[8] ^ 0x1b);
            chars[20] = (char) (chars[13] ^ 0x1b);
            chars[19] = (char) (chars[9] ^ 0x1b);
            chars[28] = (char) (chars[15] ^ 0);
            chars[10] = (char) (chars[5] ^ 6);
            chars[21] = (char) (chars[14] ^ 0x14);
            chars[24] = (char) (chars[13] ^ 0);
            chars[25] = (char) (chars[24] ^ 0x19);
            chars[0] = (char) (chars[24] ^ 0x1d);
            chars[16] = (char) (chars[12] ^ 0x1a);
            chars[17] = (char) (chars[16] ^ 0x11);
            chars[29] = (char) (chars[9] ^ 0x10);
            chars[3] = (char) (chars[20] ^ 7);
            chars[6] = (char) (chars[14] ^ 0x14);
            chars[23] = (char) (chars[22] ^ 2);
            chars[18] = (char) (chars[6] ^ 0x11);
            chars[26] = (char) (chars[13] ^ 6);
            chars[11] = (char) (chars[21] ^ 0);
            // intern returns the pooled instance, so repeated calls with the same id give the same
            // reference, which compares equal even with ==.
            return new String(chars).intern();
        } else if (id == 2) {
            char[] chars = new char[25];
            chars[22] = (char) (0x2326 ^ 0x236d);
            chars[5] = (char) (chars[22] ^ 5);
            chars[6] = (char) (chars[22] ^ 0x14);
            chars[8] = (char) (chars[5] ^ 0);
            chars[15] = (char) (chars[8] ^ 0xf);
            chars[10] = (char) (chars[5] ^ 0xf);
            chars[2] = (char) (chars[15] ^ 0);
            chars[18] = (char) (chars[10] ^ 9);
            chars[24] = (char) (chars[8] ^ 0);
            chars[16] = (char) (chars[8] ^ 0x1b);
            chars[20] = (char) (chars[22] ^ 0x1f);
            chars[7] = (char) (chars[22] ^ 2);
            chars[13] = (char) (chars[10] ^ 5);
            chars[12] = (char) (chars[16] ^ 0x1c);
            chars[14] = (char) (chars[5] ^ 0x11);
            chars[17] = (char) (chars[14] ^ 0xb);
            chars[19] = (char) (chars[14] ^ 0);
            chars[9] = (char) (chars[18] ^ 0x1e);
            chars[1] = (char) (chars[22] ^ 0xe);
            chars[4] = (char) (chars[8] ^ 1);
            chars[21] = (char) (chars[20] ^ 0x1b);
            chars[11] = (char) (chars[22] ^ 7);
            chars[23] = (char) (chars[19] ^ 0x1a);
            chars[0] = (char) (chars[23] ^ 0x17);
            chars[3] = (char) (chars[8] ^ 0x1d);
            return new String(chars).intern();
        } else if (id == 3) {
            char[] chars = new char[7];
            // The literals are sign-extended ints whose high bits cancel in the XOR, and the char
            // cast keeps only the low 16 bits.
            chars[6] = (char) (0xffffa854 ^ 0xffffa81a);
            chars[4] = (char) (chars[6] ^ 1);
            chars[1] = (char) (chars[4] ^ 1);
            chars[5] = (char) (chars[1] ^ 0x19);
            chars[2] = (char) (chars[1] ^ 5);
            chars[0] = (char) (chars[1] ^ 0x1b);
            chars[3] = (char) (chars[5] ^ 0x19);
            return new String(chars).intern();
        } else {
            // throw null raises a NullPointerException, so an id outside 1 to 3 fails at the call
            // instead of returning null.
            throw null;
        }
    }

    @Override
    public void onComplete(Task task) {
        int notificationToken = PushMessageService.defaultFlag;
        String empty = "";
        // isSuccessful is false both for a task that failed and for one that was cancelled, so
        // both cases take the else branch.
        if (task.isSuccessful()) {
            // getResult is read only after success, because on a failed task it would throw. The
            // cast assumes the task was created with a String result.
            GameApp.queuePushNotificationValueUpdate(0, (String) task.getResult(), empty);
        } else {
            // Failure branch: build a label, log it with a message via SentryLogcatAdapter.w, then report status
            // -1 with an empty value and a third text.
            char[] chars = new char[15];
            // Builds the 15-char label. The order of these assignments matters, since each one
            // reads a position that was filled earlier.
            chars[8] = (char) (0xffffaeee ^ 0xffffaebd);
            chars[0] = (char) (chars[8] ^ 0x15);
            chars[14] = (char) (chars[0] ^ 0x23);
            chars[4] = (char) (chars[8] ^ 0x31);
            chars[6] = (char) (chars[0] ^ 0x35);
            chars[7] = (char) (chars[8] ^ 0x36);
            chars[3] = (char) (chars[0] ^ 0x23);
            chars[2] = (char) (chars[14] ^ 0x17);
            chars[13] = (char) (chars[0] ^ 0x25);
            chars[5] = (char) (chars[7] ^ 4);
            chars[9] = (char) (chars[2] ^ 0x17);
            chars[10] = (char) (chars[6] ^ 1);
            chars[1] = (char) (chars[6] ^ 0x1a);
            chars[12] = (char) (chars[6] ^ 0x1a);
            chars[11] = (char) (chars[6] ^ 5);
            // new String copies the array, so reusing the chars variable for the next text leaves
            // logLabel unchanged.
            String logLabel = new String(chars).intern();
            chars = new char[38];
            // The second chain fills 38 positions for the warning message. That message goes
            // straight into the log call and is not kept.
            chars[23] = (char) (0xffffb45d ^ 0xffffb432);
            chars[12] = (char) (chars[23] ^ 0x4f);
            chars[34] = (char) (chars[23] ^ 6);
            chars[19] = (char) (chars[12] ^ 0x52);
            chars[17] = (char) (chars[34] ^ 0x1a);
            chars[28] = (char) (chars[17] ^ 0x18);
            chars[37] = (char) (chars[34] ^ 0xd);
            chars[8] = (char) (chars[12] ^ 0x48);
            chars[9] = (char) (chars[28] ^ 2);
            chars[31] = (char) (chars[19] ^ 0x52);
            chars[26] = (char) (chars[34] ^ 0x1d);
            chars[35] = (char) (chars[26] ^ 0x18);
            chars[30] = (char) (chars[34] ^ 7);
            chars[11] = (char) (chars[23] ^ 8);
            chars[1] = (char) (chars[34] ^ 0x2a);
            chars[18] = (char) (chars[19] ^ 6);
            chars[20] = (char) (chars[17] ^ 0x12);
            chars[22] = (char) (chars[8] ^ 1);
            chars[36] = (char) (chars[22] ^ 0xc);
            chars[10] = (char) (chars[19] ^ 0x1c);
            chars[33] = (char) (chars[34] ^ 8);
            chars[14] = (char) (chars[26] ^ 0x11);
            chars[21] = (char) (chars[31] ^ 0x54);
            chars[2] = (char) (chars[36] ^ 0x28);
            chars[25] = (char) (chars[14] ^ 0x45);
            chars[15] = (char) (chars[12] ^ 0x47);
            chars[29] = (char) (chars[34] ^ 0xc);
            chars[0] = (char) (chars[14] ^ 0x23);
            chars[6] = (char) (chars[1] ^ 0x37);
            chars[5] = (char) (chars[21] ^ 0x11);
            chars[4] = (char) (chars[25] ^ 0x66);
            chars[24] = (char) (chars[12] ^ 0x4e);
            chars[13] = (char) (chars[35] ^ 0x1e);
            chars[16] = (char) (chars[28] ^ 2);
            chars[7] = (char) (chars[5] ^ 6);
            chars[3] = (char) (chars[10] ^ 0x4e);
            chars[27] = (char) (chars[29] ^ 0xa);
            chars[32] = (char) (chars[37] ^ 2);
            SentryLogcatAdapter.w(logLabel, new String(chars).intern());
            chars = new char[34];
            // The third text has 34 chars and becomes the last argument of the failure report. It
            // is built only after the warning has been logged.
            chars[21] = (char) (0x2cba ^ 0x2c9a);
            chars[26] = (char) (chars[21] ^ 0x4e);
            chars[15] = (char) (chars[26] ^ 0x1c);
            chars[12] = (char) (chars[26] ^ 7);
            chars[31] = (char) (chars[21] ^ 0x4c);
            chars[5] = (char) (chars[15] ^ 0x1b);
            chars[2] = (char) (chars[31] ^ 0x18);
            chars[13] = (char) (chars[12] ^ 0x1a);
            chars[6] = (char) (chars[13] ^ 0x1d);
            chars[27] = (char) (chars[12] ^ 0x49);
            chars[28] = (char) (chars[27] ^ 0x46);
            chars[23] = (char) (chars[27] ^ 0x4f);
            chars[19] = (char) (chars[26] ^ 1);
            chars[29] = (char) (chars[2] ^ 0x15);
            chars[4] = (char) (chars[19] ^ 7);
            chars[24] = (char) (chars[19] ^ 4);
            chars[18] = (char) (chars[23] ^ 6);
            chars[20] = (char) (chars[18] ^ 7);
            chars[30] = (char) (chars[28] ^ 0xf);
            chars[16] = (char) (chars[4] ^ 9);
            chars[33] = (char) (chars[12] ^ 0xd);
            chars[11] = (char) (chars[4] ^ 0xf);
            chars[1] = (char) (chars[24] ^ 0xe);
            chars[32] = (char) (chars[13] ^ 0x16);
            chars[8] = (char) (chars[28] ^ 0x46);
            chars[3] = (char) (chars[28] ^ 5);
            chars[9] = (char) (chars[15] ^ 0);
            chars[0] = (char) (chars[3] ^ 0x25);
            chars[14] = (char) (chars[23] ^ 0x1b);
            chars[7] = (char) (chars[19] ^ 8);
            chars[25] = (char) (chars[24] ^ 0xe);
            chars[17] = (char) (chars[9] ^ 6);
            chars[10] = (char) (chars[11] ^ 2);
            chars[22] = (char) (chars[12] ^ 0x1d);
            // The success and failure calls differ in their first argument, 0 against -1, and in
            // which of the two string arguments is empty.
            GameApp.queuePushNotificationValueUpdate(-1, empty, new String(chars).intern());
        }
    }
}
