/*
 * Handles each incoming reply Message by passing it to the pending TaskRequest whose id is in
 * arg1. Holding the IpcConnection lock, it looks the id up in activeRequests, removes it and lets
 * the connection unbind if it is idle, then releases the lock before completing the request. A
 * boolean flag in the reply's data Bundle decides between failing the request with
 * MessengerException and handing the Bundle to onResult. A reply whose id has no pending request
 * is logged and dropped.
 */
package app.messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import io.sentry.android.core.SentryLogcatAdapter;

public final class ReplyHandler implements Handler.Callback {

    public final IpcConnection connection;

    public ReplyHandler(IpcConnection connection) {
        this.connection = connection;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        IpcConnection conn = this.connection;
        // Throws NullPointerException here if the handler was built with a null connection, before
        // any lock is taken.
        conn.getClass();
        // arg1 holds the request id, which is the key that activeRequests is looked up and removed
        // by.
        int what = msg.arg1;
        TaskRequest req;

        synchronized (conn) {
            req = conn.activeRequests.get(what);
            // This branch runs for an id with no pending request, such as one already answered or
            // already failed. The id goes to SentryLogcatAdapter.w and the message still counts as handled.
            if (req == null) {
                String tag = decodeLogTag(0x2b68);
                // The 39-character prefix plus at most 11 characters for an int, such as
                // -2147483648, totals exactly 50, so the builder never has to grow.
                StringBuilder sb = new StringBuilder(50);
                String prefix = decodeLogPrefix(0x1025);
                sb.append(prefix);
                sb.append(what);
                SentryLogcatAdapter.w(tag, sb.toString());
                return true;
            }
            // Removing the id before completing means a second reply with the same id takes the
            // null branch above rather than completing the request twice.
            conn.activeRequests.remove(what);
            // Runs after the removal, so the idle check sees activeRequests without this request.
            conn.unbindIfIdle();
        }

        // Message.getData() gives an empty Bundle when none was attached, so data is never null,
        // and a missing error flag reads as false and leads to onResult.
        Bundle data = msg.getData();
        // The request is completed outside the synchronized block, so its callbacks never run
        // while conn's monitor is held.
        if (data.getBoolean(decodeErrorKey(0x4bbc), false)) {
            String errMsg = decodeErrorMessage(0x98d9);
            req.fail(new MessengerException(errMsg));
        } else {
            // onResult is the subclass hook; VoidRequest, for example, applies a second success
            // check of its own here.
            req.onResult(data);
        }
        // Returning true tells the Handler that the message was consumed and needs no further
        // dispatch.
        return true;
    }

    // Rebuilds the obfuscated log tag from XOR-chained characters.
    private static String decodeLogTag(int key) {
        // All 18 slots derive from the seeded slot at index 12 through earlier slots, so the
        // statement order is a dependency order.
        char[] chars = new char[18];
        chars[12] = (char) (0x2b2b ^ key);
        chars[9] = (char) (chars[12] ^ 0xa);
        chars[13] = (char) (chars[12] ^ 0x2f);
        chars[7] = (char) (chars[9] ^ 0x2c);
        chars[10] = (char) (chars[7] ^ 0x15);
        chars[3] = (char) (chars[9] ^ 0x3a);
        chars[4] = (char) (chars[10] ^ 0x15);
        chars[1] = (char) (chars[7] ^ 0x0);
        chars[11] = (char) (chars[7] ^ 0x6);
        chars[5] = (char) (chars[4] ^ 0xb);
        chars[8] = (char) (chars[9] ^ 0x3b);
        chars[14] = (char) (chars[10] ^ 0x19);
        chars[17] = (char) (chars[10] ^ 0x4);
        chars[0] = (char) (chars[11] ^ 0x2e);
        chars[16] = (char) (chars[9] ^ 0x27);
        chars[2] = (char) (chars[16] ^ 0x1d);
        chars[15] = (char) (chars[17] ^ 0x11);
        chars[6] = (char) (chars[9] ^ 0x2e);
        return new String(chars).intern();
    }

    private static String decodeLogPrefix(int key) {
        // This 39-character result is the prefix that the StringBuilder capacity of 50 is sized
        // around.
        char[] chars = new char[39];
        chars[11] =(char)(key ^ 0x1056);
        chars[22] = (char)(chars[11] ^ 0x6);
        chars[18] = (char)(chars[22] ^ 0x13);
        chars[3] = (char)(chars[22] ^ 0x10);
        chars[32] = (char)(chars[3] ^ 0x14);
        chars[16] = (char)(chars[18] ^ 0x3);
        chars[24] = (char)(chars[16] ^ 0xe);
        chars[36] = (char)(chars[18] ^ 0x12);
        chars[25] = (char)(chars[11] ^ 0x1d);
        chars[1] = (char)(chars[22] ^ 0x10);
        chars[6] = (char)(chars[25] ^ 0xb);
        chars[10] = (char)(chars[11] ^ 0x16);
        chars[12] = (char)(chars[25] ^ 0x1e);
        chars[29] = (char)(chars[24] ^ 0x4b);
        chars[31] = (char)(chars[24] ^ 0xe);
        chars[38] = (char)(chars[12] ^ 0x50);
        chars[35] = (char)(chars[11] ^ 0x0);
        chars[34] = (char)(chars[38] ^ 0x45);
        chars[14] = (char)(chars[11] ^ 0x1d);
        chars[2] = (char)(chars[11] ^ 0x10);
        chars[37] = (char)(chars[36] ^ 0x4e);
        chars[15] = (char)(chars[32] ^ 0x2);
        chars[19] = (char)(chars[22] ^ 0x1a);
        chars[27] = (char)(chars[25] ^ 0x19);
        chars[7] = (char)(chars[22] ^ 0x11);
        chars[20] = (char)(chars[24] ^ 0x19);
        chars[23] = (char)(chars[15] ^ 0x1d);
        chars[4] = (char)(chars[10] ^ 0xc);
        chars[13] = (char)(chars[16] ^ 0xa);
        chars[5] = (char)(chars[24] ^ 0x1d);
        chars[9] = (char)(chars[19] ^ 0x1d);
        chars[33] = (char)(chars[18] ^ 0x13);
        chars[28] = (char)(chars[32] ^ 0x1f);
        chars[17] = (char)(chars[34] ^ 0x45);
        chars[26] = (char)(chars[3] ^ 0xa);
        chars[0] = (char)(chars[7] ^ 0x36);
        chars[8] = (char)(chars[25] ^ 0x4e);
        chars[30] = (char)(chars[13] ^ 0x1d);
        chars[21] = (char)(chars[24] ^ 0x4b);
        return new String(chars).intern();
    }

    private static String decodeErrorKey(int key) {
        // Builds the 11-character Bundle key whose boolean value, when true, marks a reply as an
        // error.
        char[] chars = new char[11];
        chars[3] = (char)(key ^ 0x4bc9);
        chars[2] = (char)(chars[3] ^ 0x6);
        chars[0] = (char)(chars[3] ^ 0x0);
        chars[6] = (char)(chars[2] ^ 0x1c);
        chars[7] = (char)(chars[0] ^ 0x7);
        chars[10] = (char)(chars[7] ^ 0x16);
        chars[1] = (char)(chars[10] ^ 0xa);
        chars[5] = (char)(chars[2] ^ 0x3);
        chars[4] = (char)(chars[6] ^ 0x1f);
        chars[8] = (char)(chars[7] ^ 0x6);
        chars[9] = (char)(chars[4] ^ 0x15);
        return new String(chars).intern();
    }

    private static String decodeErrorMessage(int key) {
        // Builds the 24-character message for the MessengerException raised when a reply carries
        // the error flag.
        char[] chars = new char[24];
        chars[6] = (char)(key ^ 0x98a9);
        chars[8] = (char)(chars[6] ^ 0x1f);
        chars[19] = (char)(chars[8] ^ 0x1c);
        chars[7] = (char)(chars[6] ^ 0x0);
        chars[14] = (char)(chars[7] ^ 0x12);
        chars[16] = (char)(chars[8] ^ 0x4f);
        chars[3] = (char)(chars[7] ^ 0x50);
        chars[13] = (char)(chars[7] ^ 0x50);
        chars[1] = (char)(chars[16] ^ 0x4f);
        chars[20] = (char)(chars[3] ^ 0x63);
        chars[4] = (char)(chars[19] ^ 0x0);
        chars[23] = (char)(chars[3] ^ 0x45);
        chars[10] = (char)(chars[13] ^ 0x54);
        chars[21] = (char)(chars[8] ^ 0x0);
        chars[22] = (char)(chars[7] ^ 0x2);
        chars[18] = (char)(chars[16] ^ 0x4d);
        chars[12] = (char)(chars[4] ^ 0x17);
        chars[0] = (char)(chars[14] ^ 0x2c);
        chars[9] = (char)(chars[8] ^ 0x1d);
        chars[17] = (char)(chars[1] ^ 0x28);
        chars[5] = (char)(chars[0] ^ 0x3b);
        chars[2] = (char)(chars[22] ^ 0x6);
        chars[11] = (char)(chars[13] ^ 0x45);
        chars[15] = (char)(chars[14] ^ 0x1b);
        return new String(chars).intern();
    }
}
