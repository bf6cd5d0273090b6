/*
 * Runs one of two actions chosen by the mode passed at construction. Mode 0 casts the payload to
 * ServiceHolder and calls onUpdate on its listener if the weak reference still holds one. Any
 * other mode sets HelpshiftTitan.resumeRefreshPending, casts the payload to Map and hands it to
 * Telemetry.trackStartup with the GameApp instance. In that mode, any exception is logged with
 * SentryLogcatAdapter.e instead of being thrown.
 */
package app.helpcenter;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.HelpshiftTitan;

import app.helpshift.launch.Telemetry;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Map;

public final class HelpshiftLaunchTask implements Runnable {
    public final int mode;
    /**
     * Must be a ServiceHolder when mode is 0 and a Map otherwise. Neither is checked until run
     * casts it, and only the mode 0 cast can throw out of run.
     */
    public final Object payload;

    public HelpshiftLaunchTask(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                ServiceHolder holder = (ServiceHolder) payload;

                // A cleared reference skips onUpdate silently.
                WebEventListener bridge = holder.owner.get();
                if (bridge != null) {
                    bridge.onUpdate();
                }

                break;
            }

            default: {
                try {
                    // The flag is set before the cast, so it is already true even if the payload
                    // is not a Map and the cast fails into the catch block.
                    HelpshiftTitan.resumeRefreshPending = true;
                    Map data = (Map) payload;
                    Telemetry.trackStartup(GameApp.getInstance(), data);
                } catch (Exception ex) {
                    // The log tag and message are rebuilt on every failure. The tag comes from a
                    // 14-slot XOR chain seeded at slot 12.
                    char[] tagChars = new char[14];
                    tagChars[12] = (char) (0x583b ^ 0x585a);
                    tagChars[13] = (char) (tagChars[12] ^ 0xf);
                    tagChars[4] = (char) (tagChars[12] ^ 0x12);
                    tagChars[5] = (char) (tagChars[4] ^ 0x1b);
                    tagChars[9] = (char) (tagChars[5] ^ 0x3c);
                    tagChars[6] = (char) (tagChars[13] ^ 7);
                    tagChars[1] = (char) (tagChars[4] ^ 0x16);
                    tagChars[8] = (char) (tagChars[4] ^ 7);
                    tagChars[2] = (char) (tagChars[5] ^ 4);
                    tagChars[7] = (char) (tagChars[8] ^ 0x12);
                    tagChars[3] = (char) (tagChars[1] ^ 0x15);
                    tagChars[11] = (char) (tagChars[3] ^ 4);
                    tagChars[0] = (char) (tagChars[2] ^ 0x24);
                    tagChars[10] = (char) (tagChars[0] ^ 0x21);
                    String tag = new String(tagChars).intern();
                    String msg = new String(buildChars(1215118338 - 768056355 - 40)).intern();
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
     * Returns a fresh 31-char array on each call. Slot 22 is seeded from the key, which the caller
     * fixes, and each other slot is XORed from a slot assigned before it.
     */
    private static char[] buildChars(int key) {
        char[] chars = new char[31];
        chars[22] = (char) (0xffff9fc1 ^ key);
        chars[10] = (char) (chars[22] ^ 0x1f);
        chars[29] = (char) (chars[10] ^ 6);
        chars[25] = (char) (chars[10] ^ 0x1a);
        chars[0] = (char) (chars[29] ^ 0x27);
        chars[16] = (char) (chars[0] ^ 0x20);
        chars[28] = (char) (chars[0] ^ 0x21);
        chars[30] = (char) (chars[0] ^ 0x26);
        chars[19] = (char) (chars[25] ^ 0x30);
        chars[4] = (char) (chars[19] ^ 0x30);
        chars[27] = (char) (chars[19] ^ 0x37);
        chars[1] = (char) (chars[25] ^ 0x16);
        chars[21] = (char) (chars[28] ^ 7);
        chars[26] = (char) (chars[1] ^ 4);
        chars[8] = (char) (chars[29] ^ 0x1b);
        chars[20] = (char) (chars[10] ^ 6);
        chars[6] = (char) (chars[26] ^ 8);
        chars[14] = (char) (chars[28] ^ 0x47);
        chars[5] = (char) (chars[8] ^ 0x1c);
        chars[23] = (char) (chars[28] ^ 0xc);
        chars[11] = (char) (chars[14] ^ 0x5a);
        chars[17] = (char) (chars[21] ^ 1);
        chars[2] = (char) (chars[5] ^ 4);
        chars[12] = (char) (chars[26] ^ 0);
        chars[7] = (char) (chars[26] ^ 7);
        chars[18] = (char) (chars[5] ^ 0x1f);
        chars[9] = (char) (chars[27] ^ 0x20);
        chars[15] = (char) (chars[22] ^ 5);
        chars[13] = (char) (chars[10] ^ 7);
        chars[24] = (char) (chars[23] ^ 0x17);
        chars[3] = (char) (chars[25] ^ 3);
        return chars;
    }
}
