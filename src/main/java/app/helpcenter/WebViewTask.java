/*
 * Runs one of two actions, fixed by the constructor that built the task. The ServiceHolder and
 * WebView constructor sets mode 0: run passes the WebView to the listener's onWebViewReady if the
 * holder's weak reference still resolves. The String and HashMap constructor sets mode 1: run sets
 * HelpshiftTitan.resumeRefreshPending, then calls Telemetry.trackEvent with the GameApp instance,
 * the string and the map. In mode 1, any exception is logged through SentryLogcatAdapter.e.
 */
package app.helpcenter;

import android.webkit.WebView;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.HelpshiftTitan;

import app.helpshift.launch.Telemetry;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;
import java.util.Map;

public final class WebViewTask implements Runnable {
    public final int mode;
    /**
     * Holds the WebView in mode 0 and the String passed to trackEvent in mode 1.
     */
    public final Object target;
    /**
     * Holds the ServiceHolder in mode 0 and the map passed to trackEvent in mode 1.
     */
    public final Object extra;

    public WebViewTask(ServiceHolder holder, WebView webView) {
        mode = 0;
        this.extra = holder;
        this.target = webView;
    }

    public WebViewTask(String target, HashMap extra) {
        mode = 1;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                ServiceHolder holder = (ServiceHolder) extra;

                WebEventListener bridge = holder.owner.get();
                if (bridge != null) {
                    // Objects built by the mode 0 constructor always store a WebView in target, so
                    // this cast holds for them. A cleared reference skips the callback.
                    bridge.onWebViewReady((WebView) target);
                }

                break;
            }

            default: {
                try {
                    // Set before trackEvent, so it remains true even when tracking throws and the
                    // failure is logged.
                    HelpshiftTitan.resumeRefreshPending = true;
                    Telemetry.trackEvent(
                            GameApp.getInstance(),
                            (String) target,
                            (Map) extra
                    );
                } catch (Exception ex) {
                    // Log tag from a 14-slot XOR chain seeded at slot 6, where each slot depends
                    // on one set earlier.
                    char[] tagChars = new char[14];
                    tagChars[6] = (char) (0xffff8998 ^ 0xffff89f1);
                    tagChars[3] = (char) (tagChars[6] ^ 0x19);
                    tagChars[1] = (char) (tagChars[6] ^ 0xc);
                    tagChars[8] = (char) (tagChars[1] ^ 0x11);
                    tagChars[11] = (char) (tagChars[1] ^ 0x11);
                    tagChars[13] = (char) (tagChars[6] ^ 7);
                    tagChars[2] = (char) (tagChars[11] ^ 0x18);
                    tagChars[12] = (char) (tagChars[2] ^ 0xd);
                    tagChars[10] = (char) (tagChars[3] ^ 0x19);
                    tagChars[9] = (char) (tagChars[12] ^ 0x35);
                    tagChars[4] = (char) (tagChars[9] ^ 0x27);
                    tagChars[7] = (char) (tagChars[4] ^ 0x15);
                    tagChars[0] = (char) (tagChars[9] ^ 0x1c);
                    tagChars[5] = (char) (tagChars[10] ^ 1);
                    String tag = new String(tagChars).intern();
                    // The key is a constant expression, so buildChars yields the same message on
                    // every failure.
                    String msg = new String(buildChars((0x25ce21ad ^ 0x3619d357) - 75)).intern();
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
     * Returns a new 29-char array on each call. Slot 26 combines a constant with the key, and the
     * rest are XORed from earlier slots, so reordering these statements changes the result.
     */
    private static char[] buildChars(int key) {
        char[] chars = new char[29];
        chars[26] = (char) (0xfffff2c6 ^ key);
        chars[15] = (char) (chars[26] ^ 0x1a);
        chars[14] = (char) (chars[15] ^ 0x5d);
        chars[1] = (char) (chars[15] ^ 0x16);
        chars[7] = (char) (chars[26] ^ 0xf);
        chars[28] = (char) (chars[15] ^ 0x1d);
        chars[17] = (char) (chars[14] ^ 0x41);
        chars[25] = (char) (chars[15] ^ 7);
        chars[5] = (char) (chars[15] ^ 0x1b);
        chars[18] = (char) (chars[7] ^ 0x11);
        chars[21] = (char) (chars[1] ^ 0x34);
        chars[19] = (char) (chars[7] ^ 0x20);
        chars[27] = (char) (chars[17] ^ 0);
        chars[11] = (char) (chars[19] ^ 0x32);
        chars[4] = (char) (chars[27] ^ 0x1c);
        chars[20] = (char) (chars[5] ^ 0x29);
        chars[24] = (char) (chars[15] ^ 0x10);
        chars[6] = (char) (chars[21] ^ 0x38);
        chars[22] = (char) (chars[4] ^ 0x20);
        chars[10] = (char) (chars[21] ^ 0x38);
        chars[9] = (char) (chars[6] ^ 0x3d);
        chars[23] = (char) (chars[24] ^ 6);
        chars[16] = (char) (chars[19] ^ 0x2e);
        chars[13] = (char) (chars[19] ^ 0x28);
        chars[12] = (char) (chars[26] ^ 8);
        chars[8] = (char) (chars[25] ^ 0);
        chars[2] = (char) (chars[21] ^ 0x3d);
        chars[0] = (char) (chars[12] ^ 0x29);
        chars[3] = (char) (chars[16] ^ 0x18);
        return chars;
    }

}
