/*
 * Runs one of two actions, fixed by the constructor that built the task. The ServiceHolder
 * constructor sets mode 0: run calls saveJson on the holder's eventLogger with a fixed name and
 * the stored key. The HashMap constructor sets mode 1: run sets
 * HelpshiftTitan.resumeRefreshPending to true, then passes the key and map to
 * Telemetry.trackScreen along with the GameApp instance. In mode 1, exceptions are logged through
 * SentryLogcatAdapter.e, not thrown.
 */
package app.helpcenter;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.HelpshiftTitan;

import app.device2.DeviceInfoCollector;
import app.helpshift.launch.Telemetry;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;
import java.util.Map;

public final class EventTask implements Runnable {
    public final int mode;
    /**
     * Holds a ServiceHolder in mode 0 and a HashMap in mode 1. run casts it back to match the
     * mode.
     */
    public final Object data;
    /**
     * In mode 0 this is the second argument to saveJson. In mode 1 it is the string passed to
     * trackScreen.
     */
    public final String key;

    public EventTask(ServiceHolder holder, String key) {
        mode = 0;
        this.data = holder;
        this.key = key;
    }

    public EventTask(String key, HashMap data) {
        mode = 1;
        this.key = key;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ServiceHolder holder = (ServiceHolder) data;

                // The mode 0 branch has no try block, so an exception from saveJson or from the
                // cast propagates out of run.
                DeviceInfoCollector logger = holder.eventLogger;
                // The saveJson name is built in a 10-slot array. Slot 5 is seeded from a constant,
                // and each other slot is XOR-derived from one already set.
                char[] chars = new char[10];
                chars[5] = (char) (0x6bea ^ 0x6b8f);
                chars[1] = (char) (chars[5] ^ 0);
                chars[4] = (char) (chars[5] ^ 6);
                chars[6] = (char) (chars[4] ^ 0xd);
                chars[3] = (char) (chars[4] ^ 0x13);
                chars[8] = (char) (chars[1] ^ 0);
                chars[2] = (char) (chars[8] ^ 9);
                chars[0] = (char) (chars[2] ^ 4);
                chars[7] = (char) (chars[1] ^ 0x11);
                chars[9] = (char) (chars[4] ^ 0x11);
                logger.saveJson(
                        new String(chars).intern(),
                        key
                );
                break;
            }

            default: {
                try {
                    // The flag is set before tracking, so it stays true even when trackScreen
                    // throws and the failure is only logged.
                    HelpshiftTitan.resumeRefreshPending = true;
                    Telemetry.trackScreen(
                            GameApp.getInstance(),
                            key,
                            (Map) data
                    );
                } catch (Exception ex) {
                    // Tracking failures are logged with SentryLogcatAdapter.e, not rethrown.
                    char[] tagChars = new char[14];
                    tagChars[5] = (char) (0xffff9f6a ^ 0xffff9f02);
                    tagChars[11] = (char) (tagChars[5] ^ 0x1c);
                    tagChars[10] = (char) (tagChars[5] ^ 1);
                    tagChars[6] = (char) (tagChars[5] ^ 1);
                    tagChars[1] = (char) (tagChars[11] ^ 0x11);
                    tagChars[8] = (char) (tagChars[6] ^ 0x1d);
                    tagChars[9] = (char) (tagChars[8] ^ 0x20);
                    tagChars[2] = (char) (tagChars[9] ^ 0x38);
                    tagChars[13] = (char) (tagChars[1] ^ 0xb);
                    tagChars[7] = (char) (tagChars[10] ^ 0xf);
                    tagChars[4] = (char) (tagChars[6] ^ 0x1a);
                    tagChars[3] = (char) (tagChars[8] ^ 4);
                    tagChars[12] = (char) (tagChars[5] ^ 9);
                    tagChars[0] = (char) (tagChars[1] ^ 0x2d);
                    String tag = new String(tagChars).intern();
                    // The key is plain int arithmetic on constants, so buildChars always yields
                    // the same message text.
                    String msg = new String(buildChars(866563690 - -400652209 - 65)).intern();
                    SentryLogcatAdapter.e(
                            tag,
                            msg,
                            ex
                    );
                }
                break;
            }
        }
    }

    /**
     * Returns a new 28-char array. Slot 20 mixes the key with a constant, and all the others are
     * XOR-chained from it, so the order of the statements matters.
     */
    private static char[] buildChars(int key) {
        char[] chars = new char[28];
        chars[20] = (char) (0x2db3 ^ key);
        chars[2] = (char) (chars[20] ^ 5);
        chars[3] = (char) (chars[20] ^ 0x19);
        chars[8] = (char) (chars[20] ^ 0x1d);
        chars[12] = (char) (chars[8] ^ 0x15);
        chars[14] = (char) (chars[20] ^ 0x47);
        chars[27] = (char) (chars[12] ^ 0x30);
        chars[15] = (char) (chars[2] ^ 0x1f);
        chars[4] = (char) (chars[8] ^ 7);
        chars[19] = (char) (chars[3] ^ 0x23);
        chars[1] = (char) (chars[27] ^ 0x34);
        chars[13] = (char) (chars[27] ^ 0x3f);
        chars[9] = (char) (chars[15] ^ 0x27);
        chars[0] = (char) (chars[1] ^ 0x2d);
        chars[26] = (char) (chars[12] ^ 0x20);
        chars[21] = (char) (chars[9] ^ 0x3a);
        chars[25] = (char) (chars[4] ^ 0x35);
        chars[23] = (char) (chars[12] ^ 0xd);
        chars[16] = (char) (chars[21] ^ 6);
        chars[17] = (char) (chars[19] ^ 0x3c);
        chars[24] = (char) (chars[4] ^ 0x16);
        chars[6] = (char) (chars[21] ^ 7);
        chars[5] = (char) (chars[8] ^ 0x1c);
        chars[11] = (char) (chars[4] ^ 7);
        chars[10] = (char) (chars[25] ^ 0x2f);
        chars[22] = (char) (chars[17] ^ 8);
        chars[18] = (char) (chars[23] ^ 0x1b);
        chars[7] = (char) (chars[14] ^ 0x48);
        return chars;
    }

}
