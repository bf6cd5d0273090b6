/*
 * Runs one of two jobs, chosen by which constructor built the task. The CacheManager form
 * throttles status reports. It reads a last-report timestamp from SharedPreferences. If the last
 * report is recent, it only calls reportStatus(); otherwise it saves the current time, writes a
 * log line and submits a ReportTask to the transport executor. The CameraHolder form passes its
 * flag to the camera controller's setEnabled. Because the timestamp lives in preferences, the
 * throttle holds across separate task instances.
 */
package app.helpshift.launch;

import android.content.SharedPreferences;

import app.bridge.ReportTask;
import app.cache.CacheManager;
import app.ndk.bridge.NativeStatusReporter;
import app.prefs2.JsonPrefs;
import m8.CameraHolder;

/**
 * Runs one of two tasks, selected by {@code kind}.
 */
public final class ThrottledTask implements Runnable {
    /**
     * Set to 0 by the CacheManager constructor and 1 by the CameraHolder one. run() switches on it
     * and casts target to match.
     */
    public final int kind;
    /**
     * A CacheManager for kind 0, or a CameraHolder for kind 1.
     */
    public final Object target;
    /**
     * The CacheManager constructor fixes this at true. For kind 1 it is the value handed to
     * setEnabled.
     */
    public final boolean enabled;

    public ThrottledTask(final CacheManager monitor) {
        this.kind = 0;
        this.target = monitor;
        this.enabled = true;
    }

    public ThrottledTask(final CameraHolder controller, final boolean enabled) {
        this.kind = 1;
        this.target = controller;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.enabled) {
                    final NativeStatusReporter monitor = ((CacheManager) this.target).dispatcher;
                    final long currentTime = System.currentTimeMillis();
                    final JsonPrefs store = monitor.store;
                    // The read below and the later write both go through this same preferences
                    // object.
                    final SharedPreferences prefs = (SharedPreferences) store.store.source;
                    // Builds the 28-character preferences key by XOR steps. Each slot derives from
                    // a constant or an earlier slot, so the line order must be kept.
                    char[] keyChars = new char[28];
                    keyChars[20] = (char) (0xffffcfce ^ 0xffffcfa7);
                    keyChars[10] = (char) (keyChars[20] ^ 0xd);
                    keyChars[3] = (char) (keyChars[20] ^ 0x1d);
                    keyChars[19] = (char) (keyChars[20] ^ 0x19);
                    keyChars[13] = (char) (keyChars[10] ^ 0xb);
                    keyChars[2] = (char) (keyChars[3] ^ 7);
                    keyChars[4] = (char) (keyChars[10] ^ 0x3b);
                    keyChars[22] = (char) (keyChars[2] ^ 0x12);
                    keyChars[0] = (char) (keyChars[2] ^ 0x1f);
                    keyChars[21] = (char) (keyChars[3] ^ 0x2b);
                    keyChars[5] = (char) (keyChars[19] ^ 5);
                    keyChars[24] = (char) (keyChars[22] ^ 2);
                    keyChars[9] = (char) (keyChars[10] ^ 5);
                    keyChars[25] = (char) (keyChars[13] ^ 0xa);
                    keyChars[15] = (char) (keyChars[13] ^ 1);
                    keyChars[17] = (char) (keyChars[22] ^ 0x3e);
                    keyChars[16] = (char) (keyChars[13] ^ 0x1b);
                    keyChars[12] = (char) (keyChars[9] ^ 2);
                    keyChars[7] = (char) (keyChars[12] ^ 0x11);
                    keyChars[26] = (char) (keyChars[9] ^ 0x12);
                    keyChars[14] = (char) (keyChars[0] ^ 0x19);
                    keyChars[6] = (char) (keyChars[2] ^ 0x1d);
                    keyChars[8] = (char) (keyChars[2] ^ 0x16);
                    keyChars[27] = (char) (keyChars[15] ^ 0x1d);
                    keyChars[23] = (char) (keyChars[13] ^ 0xc);
                    keyChars[1] = (char) (keyChars[5] ^ 0x14);
                    keyChars[18] = (char) (keyChars[12] ^ 2);
                    keyChars[11] = (char) (keyChars[6] ^ 0x31);
                    final String lastRunKey = new String(keyChars).intern();
                    // 0 means no report has been recorded yet, and that always passes the check
                    // below.
                    final long lastReportTime = prefs.getLong(lastRunKey, 0L);

                    final boolean isFastMode = monitor.metrics.isFastMode();
                    final int MIN_REPORT_INTERVAL_FAST = 60000;
                    final int MIN_REPORT_INTERVAL_NORMAL = 300000;
                    // 60000 ms is one minute and 300000 ms is five minutes, so fast mode allows
                    // reports five times as often.
                    final int minInterval = isFastMode ? MIN_REPORT_INTERVAL_FAST : MIN_REPORT_INTERVAL_NORMAL;

                    // Example in normal mode: last 1,000,000 and now 1,200,000 gives a gap of
                    // 200,000 < 300,000, so only reportStatus() runs. At now 1,300,000 the gap
                    // equals the interval and the full report proceeds. A clock set backwards
                    // makes the gap negative, which also counts as recent.
                    if (lastReportTime != 0 && currentTime - lastReportTime < minInterval) {
                        monitor.reportStatus();
                        return;
                    }
                    // The timestamp is saved before the report is submitted, so a run within the
                    // interval after this one takes the throttled path even while this report is
                    // pending.
                    final SharedPreferences.Editor editor = ((SharedPreferences) store.store.source).edit();
                    editor.putLong(lastRunKey, currentTime);
                    // commit() writes synchronously and returns false on failure. A failed write
                    // is tried once more and that result is ignored; if it also fails, the next
                    // run may report again.
                    boolean success = editor.commit();
                    if (!success) {
                        editor.commit();
                    }
                    // Tag (13 chars) and message (34 chars) for the log line, built the same way
                    // as the key.
                    char[] tagChars = new char[13];
                    tagChars[7] = (char) (0x669d ^ 0x66f3);
                    tagChars[6] = (char) (tagChars[7] ^ 0x2d);
                    tagChars[2] = (char) (tagChars[7] ^ 0x3b);
                    tagChars[0] = (char) (tagChars[2] ^ 0x27);
                    tagChars[1] = (char) (tagChars[6] ^ 0x32);
                    tagChars[11] = (char) (tagChars[0] ^ 0x1e);
                    tagChars[8] = (char) (tagChars[6] ^ 0x37);
                    tagChars[4] = (char) (tagChars[0] ^ 0);
                    tagChars[5] = (char) (tagChars[0] ^ 0x16);
                    tagChars[10] = (char) (tagChars[1] ^ 0x15);
                    tagChars[12] = (char) (tagChars[8] ^ 6);
                    tagChars[9] = (char) (tagChars[11] ^ 0x24);
                    tagChars[3] = (char) (tagChars[8] ^ 0x1a);
                    final String tag = new String(tagChars).intern();
                    char[] messageChars = new char[34];
                    messageChars[3] = (char) (0xffff9b7c ^ 0xffff9b1f);
                    messageChars[26] = (char) (messageChars[3] ^ 0x43);
                    messageChars[4] = (char) (messageChars[3] ^ 0xb);
                    messageChars[24] = (char) (messageChars[4] ^ 7);
                    messageChars[23] = (char) (messageChars[4] ^ 0x1a);
                    messageChars[31] = (char) (messageChars[23] ^ 6);
                    messageChars[9] = (char) (messageChars[24] ^ 0x1a);
                    messageChars[20] = (char) (messageChars[4] ^ 0x1c);
                    messageChars[18] = (char) (messageChars[23] ^ 7);
                    messageChars[32] = (char) (messageChars[23] ^ 0x17);
                    messageChars[11] = (char) (messageChars[4] ^ 0x1a);
                    messageChars[0] = (char) (messageChars[4] ^ 0x2e);
                    messageChars[2] = (char) (messageChars[32] ^ 0x11);
                    messageChars[6] = (char) (messageChars[3] ^ 0xd);
                    messageChars[27] = (char) (messageChars[18] ^ 7);
                    messageChars[12] = (char) (messageChars[20] ^ 0x11);
                    messageChars[25] = (char) (messageChars[26] ^ 0x4d);
                    messageChars[29] = (char) (messageChars[27] ^ 0x1f);
                    messageChars[8] = (char) (messageChars[3] ^ 0x43);
                    messageChars[22] = (char) (messageChars[31] ^ 0x12);
                    messageChars[30] = (char) (messageChars[9] ^ 0x1a);
                    messageChars[14] = (char) (messageChars[20] ^ 0x10);
                    messageChars[28] = (char) (messageChars[6] ^ 0xb);
                    messageChars[10] = (char) (messageChars[28] ^ 0xb);
                    messageChars[15] = (char) (messageChars[32] ^ 0x45);
                    messageChars[21] = (char) (messageChars[29] ^ 0x4d);
                    messageChars[1] = (char) (messageChars[27] ^ 0x17);
                    messageChars[7] = (char) (messageChars[6] ^ 9);
                    messageChars[13] = (char) (messageChars[27] ^ 0x13);
                    messageChars[19] = (char) (messageChars[12] ^ 0xb);
                    messageChars[33] = (char) (messageChars[23] ^ 0x5c);
                    messageChars[17] = (char) (messageChars[31] ^ 0x1b);
                    messageChars[16] = (char) (messageChars[28] ^ 6);
                    messageChars[5] = (char) (messageChars[10] ^ 7);
                    final String message = new String(messageChars).intern();
                    // Logged before submitting, so the line appears whether or not the report task
                    // later runs.
                    io.sentry.android.ndk.SupportLog.a(tag, message, null);
                    // ReportTask kind 1 runs on the transport executor, so run() returns without
                    // waiting for the report.
                    monitor.transport.executor.submit(new ReportTask(monitor, 1));
                } else {
                    // The disabled path calls reportStatus() with no timestamp check or update.
                    final NativeStatusReporter monitor = ((CacheManager) this.target).dispatcher;
                    monitor.reportStatus();
                }
                return;
            // Any kind other than 0 treats target as a CameraHolder and forwards the flag to its
            // controller.
            default:
                ((CameraHolder) this.target).controller.setEnabled(this.enabled);
        }
    }
}
