/*
 * Logs a crash message and queues it for reporting, but only after the cache manager has been
 * initialized. run builds a fixed 40-character prefix and a 9-character name from character
 * arrays. It writes the prefix plus the message through SupportLog.a, then posts a ReportTask to
 * the cache manager's task runner if the message is non-empty. Any Exception on that path is
 * caught and logged with a tag, and with text from buildChars, so run does not throw it.
 */
package app.bridge2;

import app.cache.CacheManager;
import app.helpshift.launch.ReportTask;
import app.util.StringUtils;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.android.ndk.SupportLog;

public final class CrashReportTask implements Runnable {
    /**
     * The crash text, set once by the constructor and read on each run.
     */
    public final String message;

    public CrashReportTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            String message = this.message;
            // If the manager is not initialized, the whole body is skipped and the message is
            // dropped without being logged or reported.
            if (CacheManager.isInitialized()) {
                // String literals are rebuilt at runtime from XOR-chained characters.
                char[] chars = new char[40];
                // Only chars[27] comes from two constants; the later characters are XOR-derived
                // from ones already assigned, so the assignments must keep this order.
                chars[27] = (char) (0x4fdb ^ 0x4ffb);
                chars[29] = (char) (chars[27] ^ 0x49);
                chars[19] = (char) (chars[27] ^ 0x53);
                chars[34] = (char) (chars[29] ^ 0xa);
                chars[37] = (char) (chars[27] ^ 0x4f);
                chars[24] = (char) (chars[27] ^ 0x4c);
                chars[28] = (char) (chars[29] ^ 0x1e);
                chars[35] = (char) (chars[37] ^ 0x1b);
                chars[12] = (char) (chars[34] ^ 0x16);
                chars[25] = (char) (chars[24] ^ 9);
                chars[3] = (char) (chars[12] ^ 3);
                chars[21] = (char) (chars[25] ^ 6);
                chars[16] = (char) (chars[12] ^ 0x5c);
                chars[18] = (char) (chars[35] ^ 0x1d);
                chars[10] = (char) (chars[25] ^ 0x26);
                chars[13] = (char) (chars[24] ^ 1);
                chars[9] = (char) (chars[3] ^ 0x12);
                chars[20] = (char) (chars[10] ^ 0x63);
                chars[36] = (char) (chars[16] ^ 0x40);
                chars[5] = (char) (chars[27] ^ 0x62);
                chars[39] = (char) (chars[13] ^ 0x4d);
                chars[30] = (char) (chars[5] ^ 0x36);
                chars[22] = (char) (chars[21] ^ 2);
                chars[33] = (char) (chars[39] ^ 0x41);
                chars[38] = (char) (chars[20] ^ 0x4e);
                chars[32] = (char) (chars[20] ^ 0);
                chars[31] = (char) (chars[12] ^ 0x1d);
                chars[14] = (char) (chars[32] ^ 0x42);
                chars[1] = (char) (chars[25] ^ 0);
                chars[11] = (char) (chars[13] ^ 0x1f);
                chars[17] = (char) (chars[32] ^ 0);
                chars[23] = (char) (chars[37] ^ 3);
                chars[2] = (char) (chars[21] ^ 2);
                chars[6] = (char) (chars[16] ^ 0x5b);
                chars[0] = (char) (chars[10] ^ 0x2f);
                chars[15] = (char) (chars[20] ^ 8);
                chars[4] = (char) (chars[20] ^ 0x45);
                chars[8] = (char) (chars[21] ^ 2);
                chars[7] = (char) (chars[0] ^ 9);
                chars[26] = (char) (chars[9] ^ 0);
                // Interning returns the canonical instance, so repeated runs share one prefix
                // String.
                String prefix = new String(chars).intern();
                // StringBuilder appends a null message as the text "null", so the logged line is
                // never the prefix alone unless the message is empty.
                String line = new StringBuilder(prefix).append(message).toString();
                // The same scheme builds the 9-character first argument for SupportLog.a, seeded
                // at index 3.
                char[] nameChars = new char[9];
                nameChars[3] = (char) (0x3dfb ^ 0x3d8b);
                nameChars[4] = (char) (nameChars[3] ^ 3);
                nameChars[5] = (char) (nameChars[4] ^ 0x1b);
                nameChars[8] = (char) (nameChars[4] ^ 7);
                nameChars[0] = (char) (nameChars[4] ^ 0x3b);
                nameChars[1] = (char) (nameChars[5] ^ 0xd);
                nameChars[2] = (char) (nameChars[0] ^ 0x24);
                nameChars[7] = (char) (nameChars[4] ^ 0x15);
                nameChars[6] = (char) (nameChars[3] ^ 0x19);
                // The line is logged before the emptiness check, so empty messages are still
                // logged even though they are not reported.
                SupportLog.a(new String(nameChars).intern(), line, null);
                if (!StringUtils.isEmpty(message)) {
                    CacheManager cacheManager = CacheManager.instance;
                    // Reporting is posted to the manager's task runner rather than done inline,
                    // and ReportTask receives the bare message without the prefix.
                    cacheManager.taskRunner.post(new ReportTask(cacheManager, message));
                }
            }
        } catch (Exception e) {
            // Only Exception is caught; an Error thrown by logging or posting still propagates out
            // of run.
            char[] tagChars = new char[14];
            tagChars[11] = (char) (0x2284 ^ 0x22f0);
            tagChars[5] = (char) (tagChars[11] ^ 0x1c);
            tagChars[0] = (char) (tagChars[5] ^ 0x20);
            tagChars[6] = (char) (tagChars[0] ^ 0x21);
            tagChars[3] = (char) (tagChars[0] ^ 0x38);
            tagChars[7] = (char) (tagChars[6] ^ 0xf);
            tagChars[13] = (char) (tagChars[6] ^ 7);
            tagChars[10] = (char) (tagChars[7] ^ 0xf);
            tagChars[4] = (char) (tagChars[7] ^ 0x15);
            tagChars[9] = (char) (tagChars[3] ^ 0x24);
            tagChars[12] = (char) (tagChars[11] ^ 0x15);
            tagChars[8] = (char) (tagChars[3] ^ 4);
            tagChars[1] = (char) (tagChars[11] ^ 0x11);
            tagChars[2] = (char) (tagChars[4] ^ 0x1f);
            String tag = new String(tagChars).intern();
            // The seed works out to 527124029 + 525488640 - 116 = 1052612553, which fits in an
            // int, so the sum does not overflow.
            char[] messageChars = buildChars(527124029 + 525488640 - 116);
            // The caught exception is passed as the third argument, so its stack trace goes along
            // with the tag and the text.
            SentryLogcatAdapter.e(tag, new String(messageChars).intern(), e);
        }
    }

    /**
     * Fills a 30-character array whose first character depends on seed and whose other characters
     * are XOR-chained from characters already set, so changing seed changes the whole text.
     */
    private static char[] buildChars(int seed) {
        char[] chars = new char[30];
        // Casting to char keeps only the low 16 bits of the XOR, so only the low 16 bits of seed
        // affect the result.
        chars[0] = (char) (0xffff9781 ^ seed);
        chars[3] = (char) (chars[0] ^ 0x38);
        chars[16] = (char) (chars[3] ^ 0x15);
        chars[13] = (char) (chars[16] ^ 0xb);
        chars[20] = (char) (chars[16] ^ 0x27);
        chars[15] = (char) (chars[13] ^ 2);
        chars[6] = (char) (chars[3] ^ 0x19);
        chars[25] = (char) (chars[15] ^ 0xf);
        chars[14] = (char) (chars[15] ^ 0x42);
        chars[24] = (char) (chars[13] ^ 0xa);
        chars[5] = (char) (chars[6] ^ 1);
        chars[27] = (char) (chars[3] ^ 5);
        chars[17] = (char) (chars[6] ^ 8);
        chars[22] = (char) (chars[6] ^ 0xc);
        chars[4] = (char) (chars[5] ^ 0x1b);
        chars[12] = (char) (chars[3] ^ 0x11);
        chars[2] = (char) (chars[15] ^ 0);
        chars[23] = (char) (chars[25] ^ 2);
        chars[10] = (char) (chars[24] ^ 0xd);
        chars[29] = (char) (chars[25] ^ 1);
        chars[19] = (char) (chars[6] ^ 0xc);
        chars[21] = (char) (chars[2] ^ 0x1e);
        chars[11] = (char) (chars[4] ^ 7);
        chars[8] = (char) (chars[15] ^ 0x18);
        chars[1] = (char) (chars[14] ^ 0x4b);
        chars[18] = (char) (chars[21] ^ 4);
        chars[9] = (char) (chars[13] ^ 0x3a);
        chars[26] = (char) (chars[0] ^ 0x3a);
        chars[28] = (char) (chars[19] ^ 8);
        chars[7] = (char) (chars[26] ^ 0x14);
        return chars;
    }
}
