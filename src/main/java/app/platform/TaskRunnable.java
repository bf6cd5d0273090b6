/*
 * Packs three kinds of deferred work into one Runnable: the constructor records a target and a
 * kind, and run() picks a branch by kind. Only kind 0 uses the target; it runs it as a Runnable
 * under a handler that logs through SupportLog.b. The other kinds call a static method or a
 * singleton and ignore the target.
 */
package app.platform;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GoogleAppLicensing;

import io.sentry.android.ndk.SupportLog;

public final class TaskRunnable implements Runnable {

    /**
     * Compared only against 0 and 1; any other value, negative ones included, takes the default
     * branch.
     */
    public final int _kind;
    /**
     * On kind 0 it is cast to Runnable inside the try. A non-Runnable or null target therefore
     * ends as a ClassCastException or NullPointerException that is caught and logged rather than
     * escaping.
     */
    public final Object _target;

    public TaskRunnable(Object target, int kind) {
        _kind = kind;
        _target = target;
    }

    @Override
    public final void run() {
        // Kind 0 runs the target and catches any Exception, passing it to SupportLog.b. Kind 1 calls
        // checkAccess(), and every other kind calls requestConnectedGames(). Exceptions from those
        // two paths are not caught here and reach the caller of run().
        switch (_kind) {
            case 0:
                try {
                    ((Runnable) _target).run();
                } catch (Exception e) {
                    // Tag and message come from two XOR chains seeded at w[5] and x[12]; each step
                    // reads an earlier slot, so the order of the steps matters.
                    char[] w = new char[12];
                    w[5] = (char) (0x3c32 ^ 0x3c42);
                    w[1] = (char) (w[5] ^ 0x16);
                    w[10] = (char) (w[5] ^ 0x1c);
                    w[11] = (char) (w[10] ^ 9);
                    w[6] = (char) (w[5] ^ 0x22);
                    w[0] = (char) (w[10] ^ 0x3f);
                    w[9] = (char) (w[11] ^ 7);
                    w[3] = (char) (w[11] ^ 0x32);
                    w[8] = (char) (w[0] ^ 0x3d);
                    w[4] = (char) (w[6] ^ 0x20);
                    w[7] = (char) (w[10] ^ 2);
                    w[2] = (char) (w[8] ^ 0xb);
                    String tag = new String(w).intern();
                    char[] x = new char[23];
                    x[12] = (char) (0x5e04 ^ 0x5e63);
                    x[2] = (char) (x[12] ^ 0x15);
                    x[17] = (char) (x[2] ^ 0);
                    x[3] = (char) (x[2] ^ 0x1d);
                    x[5] = (char) (x[3] ^ 0x4f);
                    x[13] = (char) (x[12] ^ 0x47);
                    x[0] = (char) (x[2] ^ 0x37);
                    x[9] = (char) (x[13] ^ 0x4e);
                    x[14] = (char) (x[5] ^ 0x4f);
                    x[10] = (char) (x[12] ^ 0xe);
                    x[20] = (char) (x[12] ^ 0xe);
                    x[8] = (char) (x[20] ^ 7);
                    x[1] = (char) (x[3] ^ 0x1d);
                    x[15] = (char) (x[9] ^ 0x1e);
                    x[6] = (char) (x[15] ^ 2);
                    x[16] = (char) (x[13] ^ 0x45);
                    x[19] = (char) (x[20] ^ 0x1d);
                    x[7] = (char) (x[8] ^ 0x1b);
                    x[18] = (char) (x[5] ^ 0x41);
                    x[11] = (char) (x[14] ^ 1);
                    x[21] = (char) (x[8] ^ 1);
                    x[4] = (char) (x[18] ^ 0x13);
                    x[22] = (char) (x[6] ^ 0x1c);
                    String message = new String(x).intern();
                    SupportLog.b(tag, message, e);
                }
                break;
            case 1:
                GoogleAppLicensing.checkAccess();
                break;
            default:
                SupercellId.INSTANCE.requestConnectedGames();
                break;
        }
    }
}
