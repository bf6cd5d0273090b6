/*
 * Runnable that performs one of two reporting actions, chosen by kind, on an owner passed as
 * Object. Kind 0 treats the owner as a SyncContext and flushes its analytics. Every other kind
 * treats it as a NativeStatusReporter, reads the status code from its cache and posts a status
 * event through postStatus. The static postStatus builds a two-entry map and sends it with
 * reporter.client.postEventData under a built event name.
 */
package app.bridge;

import java.util.HashMap;

import app.ndk.bridge.NativeStatusReporter;

public final class ReportTask implements Runnable {
    /**
     * 0 selects the analytics flush; any other value, including negatives, selects the status
     * report.
     */
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind; a mismatch raises ClassCastException
     * in run().
     */
    public final Object owner;

    /**
     * The arguments come owner first and kind second, the reverse of the field order.
     */
    public ReportTask(Object obj, int i) {
        kind = i;
        owner = obj;
    }

    @Override
    public final void run() {
        int i = kind;
        Object obj = owner;
        switch (i) {
            // This branch sits outside the try, so a wrong owner type or a failing flush
            // propagates out of run().
            case 0:
                ((SyncContext) obj).analytics.flush();
                return;
            default:
                try {
                    int statusCode = ((NativeStatusReporter) obj).cache.getStatusCode();
                    // Only 200 through 299 count as success: 204 gives isSuccess true, while 199,
                    // 301 or 500 give false.
                    boolean isSuccess = statusCode >= 200 && statusCode < 300;

                    // The flag passed is the inverse of success, so a 404 posts true and a 200
                    // posts false.
                    postStatus((NativeStatusReporter) obj, !isSuccess);
                } catch (Exception e) {
                    // This catches any exception from the try, including the casts and
                    // postEventData. It is handed to SupportLog.b with two built strings, and run() then
                    // returns normally.
                    char[] cs = new char[13];
                    // Both strings passed to the logger are built only on this failure path, so
                    // successful reports never build them.
                    cs[3] = (char) (0x6c5d ^ 0x6c33);
                    cs[1] = (char) (cs[3] ^ 0x1f);
                    cs[6] = (char) (cs[1] ^ 0x32);
                    cs[2] = (char) (cs[6] ^ 0x16);
                    cs[7] = (char) (cs[6] ^ 0x2d);
                    cs[0] = (char) (cs[2] ^ 0x27);
                    cs[11] = (char) (cs[6] ^ 0x2f);
                    cs[9] = (char) (cs[6] ^ 0xb);
                    cs[4] = (char) (cs[6] ^ 0x31);
                    cs[5] = (char) (cs[7] ^ 0xa);
                    cs[10] = (char) (cs[5] ^ 0);
                    cs[8] = (char) (cs[6] ^ 0x37);
                    cs[12] = (char) (cs[1] ^ 3);
                    String s = new String(cs).intern();
                    char[] cs1 = new char[42];
                    cs1[26] = (char) (0xffffedc2 ^ 0xffffedad);
                    cs1[23] = (char) (cs1[26] ^ 0xb);
                    cs1[27] = (char) (cs1[26] ^ 0x1a);
                    cs1[16] = (char) (cs1[26] ^ 8);
                    cs1[2] = (char) (cs1[27] ^ 7);
                    cs1[7] = (char) (cs1[2] ^ 0x1c);
                    cs1[5] = (char) (cs1[2] ^ 0x52);
                    cs1[9] = (char) (cs1[23] ^ 2);
                    cs1[8] = (char) (cs1[26] ^ 0x4f);
                    cs1[19] = (char) (cs1[9] ^ 8);
                    cs1[32] = (char) (cs1[26] ^ 0x1d);
                    cs1[35] = (char) (cs1[7] ^ 0x4e);
                    cs1[17] = (char) (cs1[23] ^ 0x44);
                    cs1[13] = (char) (cs1[35] ^ 0x48);
                    cs1[34] = (char) (cs1[8] ^ 0x4d);
                    cs1[22] = (char) (cs1[13] ^ 9);
                    cs1[15] = (char) (cs1[13] ^ 6);
                    cs1[24] = (char) (cs1[2] ^ 0x52);
                    cs1[12] = (char) (cs1[2] ^ 0x11);
                    cs1[11] = (char) (cs1[24] ^ 0x54);
                    cs1[21] = (char) (cs1[32] ^ 0x17);
                    cs1[4] = (char) (cs1[19] ^ 0x1c);
                    cs1[31] = (char) (cs1[34] ^ 0xb);
                    cs1[38] = (char) (cs1[35] ^ 0x4d);
                    cs1[1] = (char) (cs1[16] ^ 0x15);
                    cs1[41] = (char) (cs1[4] ^ 0x17);
                    cs1[14] = (char) (cs1[41] ^ 0xc);
                    cs1[20] = (char) (cs1[1] ^ 0);
                    cs1[0] = (char) (cs1[12] ^ 0x26);
                    cs1[40] = (char) (cs1[16] ^ 0x13);
                    cs1[33] = (char) (cs1[19] ^ 1);
                    cs1[25] = (char) (cs1[9] ^ 5);
                    cs1[3] = (char) (cs1[1] ^ 0x1d);
                    cs1[10] = (char) (cs1[40] ^ 0x11);
                    cs1[28] = (char) (cs1[22] ^ 0xf);
                    cs1[30] = (char) (cs1[32] ^ 0x52);
                    cs1[6] = (char) (cs1[26] ^ 6);
                    cs1[39] = (char) (cs1[0] ^ 0x2a);
                    cs1[36] = (char) (cs1[12] ^ 0x11);
                    cs1[18] = (char) (cs1[41] ^ 0x10);
                    cs1[37] = (char) (cs1[2] ^ 0x17);
                    cs1[29] = (char) (cs1[21] ^ 0x11);
                    io.sentry.android.ndk.SupportLog.b(s, new String(cs1).intern(), e);
                }
        }
    }

    /**
     * Posts the reporter's status event: its stored count (metrics) under one key and flag under
     * the other. run() passes whether the fetch failed; NativeStatusReporter.reportStatus passes true.
     */
    public static void postStatus(NativeStatusReporter reporter, boolean flag) {
        // A new map is created for each call and filled by two puts before it is handed to
        // postEventData.
        HashMap<String, Object> eventData = new HashMap<>();
        char[] cs = new char[5];
        cs[1] = (char) (0xffffd0d4 ^ 0xffffd0bb);
        cs[2] = (char) (cs[1] ^ 0x1a);
        cs[0] = (char) (cs[1] ^ 0xc);
        cs[3] = (char) (cs[2] ^ 0x1b);
        cs[4] = (char) (cs[2] ^ 1);
        // The first entry carries whatever reporter.metrics.getValue() returns at call time, read
        // here rather than when the task was created.
        eventData.put(new String(cs).intern(), reporter.metrics.getValue());
        char[] cs1 = new char[9];
        cs1[7] = (char) (0xffffb8b0 ^ 0xffffb8d8);
        cs1[3] = (char) (cs1[7] ^ 5);
        cs1[1] = (char) (cs1[3] ^ 0x1f);
        cs1[8] = (char) (cs1[3] ^ 8);
        cs1[2] = (char) (cs1[3] ^ 2);
        cs1[6] = (char) (cs1[8] ^ 6);
        cs1[5] = (char) (cs1[7] ^ 9);
        cs1[0] = (char) (cs1[1] ^ 0x14);
        cs1[4] = (char) (cs1[0] ^ 0x25);
        // flag is set when the status code is outside the 2xx range, or when nothing was fetched
        eventData.put(new String(cs1).intern(), flag);

        // The 26-character event name is assembled last and passed as postEventData's first
        // argument, with the map second.
        char[] cs2 = new char[26];
        cs2[9] = (char) (0x438c ^ 0x43e2);
        cs2[2] = (char) (cs2[9] ^ 0xd);
        cs2[17] = (char) (cs2[2] ^ 0x10);
        cs2[11] = (char) (cs2[9] ^ 0xb);
        cs2[1] = (char) (cs2[17] ^ 0x16);
        cs2[23] = (char) (cs2[9] ^ 0x1b);
        cs2[7] = (char) (cs2[1] ^ 1);
        cs2[12] = (char) (cs2[1] ^ 4);
        cs2[24] = (char) (cs2[11] ^ 0xb);
        cs2[21] = (char) (cs2[1] ^ 0x26);
        cs2[14] = (char) (cs2[12] ^ 0x2c);
        cs2[13] = (char) (cs2[24] ^ 0xa);
        cs2[8] = (char) (cs2[23] ^ 0x20);
        cs2[4] = (char) (cs2[24] ^ 7);
        cs2[16] = (char) (cs2[23] ^ 6);
        cs2[18] = (char) (cs2[23] ^ 0x14);
        cs2[10] = (char) (cs2[4] ^ 0x1b);
        cs2[5] = (char) (cs2[10] ^ 4);
        cs2[20] = (char) (cs2[21] ^ 0x26);
        cs2[0] = (char) (cs2[23] ^ 7);
        cs2[3] = (char) (cs2[16] ^ 0x16);
        cs2[15] = (char) (cs2[11] ^ 0);
        cs2[25] = (char) (cs2[2] ^ 0x17);
        cs2[22] = (char) (cs2[9] ^ 1);
        cs2[19] = (char) (cs2[13] ^ 3);
        cs2[6] = (char) (cs2[0] ^ 0x17);
        // postStatus has no catch of its own, so callers other than run() receive any exception
        // thrown by postEventData.
        reporter.client.postEventData(new String(cs2).intern(), eventData);
    }
}
