/*
 * Runs one of two actions chosen by the mode given at construction. Mode 0 casts the payload to
 * ServiceHolder and calls onFinish on its listener, but only if the holder's weak owner reference
 * still resolves. Any other mode casts the payload to String and acts only when CacheManager
 * reports it is initialized. In that case it logs a line through SupportLog.a, made of a fixed
 * prefix followed by StringUtils.describe of the string, and then posts a ReportTask carrying the
 * shared cache and the raw string to the cache's taskRunner. Exceptions in that second branch are
 * logged with SentryLogcatAdapter.e, not rethrown.
 */
package app.helpcenter;

import app.helpshift.launch.ReportTask;

import app.cache.CacheManager;

import app.util.StringUtils;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Mode and payload are final, so a task always runs the same branch. Their pairing is not checked
 * at construction. A mismatch shows up only in run: in mode 0 as an exception thrown out of run,
 * and in other modes as a caught and logged exception.
 */
public final class CrashReportTask implements Runnable {
    /**
     * 0 selects the listener callback. Every other value, negatives included, selects the report
     * branch.
     */
    public final int mode;
    public final Object payload;

    public CrashReportTask(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                // This cast has no try block around it, so a payload of another type makes run
                // throw ClassCastException to whoever executes the task.
                ServiceHolder holder = (ServiceHolder) payload;

                // The listener is held weakly. Once it has been cleared, get returns null and
                // onFinish is skipped without error.
                WebEventListener bridge = holder.owner.get();
                if (bridge != null) {
                    bridge.onFinish();
                }

                break;
            }

            default: {
                try {
                    String raw = (String) payload;
                    // When the cache is not initialized, the whole branch does nothing: no log
                    // line and no ReportTask.
                    if (CacheManager.isInitialized()) {
                        // Builds the log prefix in a 41-slot array. Slot 38 is seeded from a
                        // constant, and every other slot is the XOR of a slot assigned earlier
                        // with a constant, so these statements must keep their order.
                        char[] tagChars = new char[41];
                        tagChars[38] = (char) (0xffff8d4a ^ 0xffff8d75);
                        tagChars[15] = (char) (tagChars[38] ^ 0x57);
                        tagChars[9] = (char) (tagChars[15] ^ 6);
                        tagChars[29] = (char) (tagChars[9] ^ 0x4e);
                        tagChars[21] = (char) (tagChars[38] ^ 0x51);
                        tagChars[13] = (char) (tagChars[38] ^ 0x4a);
                        tagChars[2] = (char) (tagChars[38] ^ 0x58);
                        tagChars[17] = (char) (tagChars[13] ^ 1);
                        tagChars[36] = (char) (tagChars[9] ^ 0x1a);
                        tagChars[40] = (char) (tagChars[38] ^ 0x1f);
                        tagChars[22] = (char) (tagChars[13] ^ 0x59);
                        tagChars[32] = (char) (tagChars[13] ^ 0x55);
                        tagChars[39] = (char) (tagChars[17] ^ 0x59);
                        tagChars[27] = (char) (tagChars[15] ^ 0xd);
                        tagChars[23] = (char) (tagChars[36] ^ 0x54);
                        tagChars[25] = (char) (tagChars[23] ^ 0x4f);
                        tagChars[3] = (char) (tagChars[13] ^ 0x1c);
                        tagChars[34] = (char) (tagChars[17] ^ 0x19);
                        tagChars[6] = (char) (tagChars[27] ^ 0);
                        tagChars[12] = (char) (tagChars[25] ^ 0x1f);
                        tagChars[24] = (char) (tagChars[3] ^ 0x1d);
                        tagChars[10] = (char) (tagChars[9] ^ 9);
                        tagChars[11] = (char) (tagChars[36] ^ 0x54);
                        tagChars[14] = (char) (tagChars[12] ^ 3);
                        tagChars[37] = (char) (tagChars[38] ^ 0x46);
                        tagChars[5] = (char) (tagChars[34] ^ 0x19);
                        tagChars[33] = (char) (tagChars[3] ^ 0xc);
                        tagChars[28] = (char) (tagChars[39] ^ 0x43);
                        tagChars[31] = (char) (tagChars[23] ^ 0x53);
                        tagChars[7] = (char) (tagChars[28] ^ 0x1c);
                        tagChars[35] = (char) (tagChars[32] ^ 0x50);
                        tagChars[16] = (char) (tagChars[35] ^ 0x50);
                        tagChars[0] = (char) (tagChars[6] ^ 0x37);
                        tagChars[20] = (char) (tagChars[22] ^ 0x49);
                        tagChars[8] = (char) (tagChars[32] ^ 0x49);
                        tagChars[19] = (char) (tagChars[10] ^ 0xc);
                        tagChars[30] = (char) (tagChars[6] ^ 0xc);
                        tagChars[26] = (char) (tagChars[9] ^ 5);
                        tagChars[1] = (char) (tagChars[28] ^ 0xb);
                        tagChars[18] = (char) (tagChars[8] ^ 6);
                        tagChars[4] = (char) (tagChars[38] ^ 0x4c);
                        // intern returns the pooled instance, so repeated runs share one String
                        // for the prefix.
                        String tag = new String(tagChars).intern();
                        // Only the message gets the described form of the payload. The raw string
                        // itself is what goes to ReportTask below.
                        String msg = new StringBuilder(tag).append(StringUtils.describe(raw)).toString();
                        // Same scheme for the 9-character name passed as the first argument to
                        // SupportLog.a, seeded at slot 2 and chained from there.
                        char[] nameChars = new char[9];
                        nameChars[2] = (char) (0xffffe022 ^ 0xffffe04e);
                        nameChars[7] = (char) (nameChars[2] ^ 0xa);
                        nameChars[0] = (char) (nameChars[7] ^ 0x2e);
                        nameChars[3] = (char) (nameChars[2] ^ 0x1c);
                        nameChars[1] = (char) (nameChars[7] ^ 3);
                        nameChars[4] = (char) (nameChars[1] ^ 0x16);
                        nameChars[5] = (char) (nameChars[1] ^ 0xd);
                        nameChars[6] = (char) (nameChars[5] ^ 1);
                        nameChars[8] = (char) (nameChars[2] ^ 0x18);
                        io.sentry.android.ndk.SupportLog.a(
                                new String(nameChars).intern(),
                                msg,
                                null
                        );

                        // The report is handed to the cache's taskRunner instead of being done on
                        // this thread. ReportTask receives the instance read from
                        // CacheManager.instance and the unmodified payload string.
                        CacheManager cache = CacheManager.instance;
                        cache.taskRunner.post(new ReportTask(cache, raw));
                    }
                } catch (Exception ex) {
                    // Any exception in this branch is logged with SentryLogcatAdapter.e instead of propagating
                    // out of run(). That includes a failed cast of payload.
                    char[] tagChars = new char[14];
                    // Tag for the failure log: a 14-slot XOR chain seeded at slot 1, where each
                    // slot is derived from one set before it.
                    tagChars[1] = (char) (0x6a54 ^ 0x6a31);
                    tagChars[6] = (char) (tagChars[1] ^ 0xc);
                    tagChars[8] = (char) (tagChars[1] ^ 0x11);
                    tagChars[9] = (char) (tagChars[6] ^ 0x3d);
                    tagChars[13] = (char) (tagChars[6] ^ 7);
                    tagChars[4] = (char) (tagChars[6] ^ 0x1a);
                    tagChars[10] = (char) (tagChars[13] ^ 7);
                    tagChars[5] = (char) (tagChars[4] ^ 0x1b);
                    tagChars[2] = (char) (tagChars[10] ^ 5);
                    tagChars[11] = (char) (tagChars[5] ^ 0x1c);
                    tagChars[12] = (char) (tagChars[10] ^ 8);
                    tagChars[7] = (char) (tagChars[6] ^ 0xf);
                    tagChars[3] = (char) (tagChars[7] ^ 0x16);
                    tagChars[0] = (char) (tagChars[10] ^ 0x21);
                    String tag = new String(tagChars).intern();
                    // The key is computed here from constants, and it is the only input to
                    // buildChars, so the message text is the same on every failure.
                    String msg = new String(buildChars((0x6db10145 ^ 0x1d413c34) - 10)).intern();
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
     * Returns a fresh 39-char array on each call. Slot 25 is a constant XORed with key, and every
     * other slot follows from it through a chain of XORs. Any change to key therefore shifts every
     * character, and the only caller passes one fixed key.
     */
    private static char[] buildChars(int key) {
        char[] chars = new char[39];
        chars[25] = (char) (0x3d0e ^ key);
        chars[1] = (char) (chars[25] ^ 0xc);
        chars[34] = (char) (chars[1] ^ 0x31);
        chars[36] = (char) (chars[1] ^ 0xe);
        chars[32] = (char) (chars[36] ^ 4);
        chars[12] = (char) (chars[1] ^ 4);
        chars[35] = (char) (chars[36] ^ 4);
        chars[2] = (char) (chars[35] ^ 3);
        chars[8] = (char) (chars[25] ^ 0x1d);
        chars[3] = (char) (chars[8] ^ 4);
        chars[13] = (char) (chars[12] ^ 0xf);
        chars[16] = (char) (chars[1] ^ 0);
        chars[5] = (char) (chars[32] ^ 7);
        chars[21] = (char) (chars[16] ^ 0xd);
        chars[17] = (char) (chars[32] ^ 0x1b);
        chars[24] = (char) (chars[12] ^ 0x15);
        chars[4] = (char) (chars[24] ^ 7);
        chars[14] = (char) (chars[32] ^ 0x41);
        chars[23] = (char) (chars[21] ^ 7);
        chars[31] = (char) (chars[14] ^ 0x47);
        chars[29] = (char) (chars[1] ^ 4);
        chars[37] = (char) (chars[23] ^ 0xa);
        chars[10] = (char) (chars[4] ^ 0x1a);
        chars[0] = (char) (chars[34] ^ 0x1c);
        chars[28] = (char) (chars[29] ^ 2);
        chars[6] = (char) (chars[12] ^ 8);
        chars[19] = (char) (chars[23] ^ 0x1a);
        chars[15] = (char) (chars[13] ^ 0x1d);
        chars[33] = (char) (chars[2] ^ 2);
        chars[26] = (char) (chars[0] ^ 0x2e);
        chars[18] = (char) (chars[29] ^ 0x31);
        chars[11] = (char) (chars[0] ^ 0x3c);
        chars[27] = (char) (chars[33] ^ 7);
        chars[9] = (char) (chars[26] ^ 0x32);
        chars[20] = (char) (chars[12] ^ 0x12);
        chars[7] = (char) (chars[8] ^ 0x12);
        chars[22] = (char) (chars[37] ^ 0x2b);
        chars[30] = (char) (chars[9] ^ 0x20);
        chars[38] = (char) (chars[0] ^ 0x26);
        return chars;
    }
}
