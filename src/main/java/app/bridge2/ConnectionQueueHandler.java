/*
 * A handler bound to a given Looper takes messages whose payload is an HTTP connection and appends
 * it to the shared pending-connections collection of NativeHTTPClientManager, on the looper's
 * thread. If the payload cannot be cast, it builds a log tag and message one character at a time.
 * It then reports the exception through the Sentry logcat adapter and GameApp.debuggerException,
 * and drops the message without queuing anything. The private helper supplies the message
 * characters from an integer seed.
 */
package app.bridge2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.NativeHTTPClientManager;
import com.sellerex.titan.NativeHTTPConnection;

public final class ConnectionQueueHandler extends Handler {

    /**
     * The looper decides which thread handleMessage runs on, so every add to the pending
     * collection from this handler happens on that thread.
     */
    public ConnectionQueueHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message inputMessage) {
        NativeHTTPConnection connection;
        try {
            // The cast is the only step inside the try. A payload of another type throws
            // ClassCastException and goes to the catch, while a null obj casts without error and
            // is passed on to the add below.
            connection = (NativeHTTPConnection) inputMessage.obj;
        } catch (Exception e) {
            // The first tag character comes from XOR of two fixed constants, and each later one is
            // XORed from a character already set, so the assignments must keep this order. All 23
            // slots are filled before the String is built.
            char[] tagChars = new char[23];
            tagChars[6] = (char) (0xffffdd14 ^ 0xffffdd5c);
            tagChars[1] = (char) (tagChars[6] ^ 0x29);
            tagChars[4] = (char) (tagChars[6] ^ 0x3e);
            tagChars[2] = (char) (tagChars[1] ^ 0x15);
            tagChars[11] = (char) (tagChars[2] ^ 0x18);
            tagChars[19] = (char) (tagChars[4] ^ 0x17);
            tagChars[3] = (char) (tagChars[4] ^ 0x1f);
            tagChars[17] = (char) (tagChars[6] ^ 0x29);
            tagChars[16] = (char) (tagChars[4] ^ 0x3b);
            tagChars[22] = (char) (tagChars[4] ^ 4);
            tagChars[12] = (char) (tagChars[4] ^ 0x1f);
            tagChars[10] = (char) (tagChars[3] ^ 0x2a);
            tagChars[21] = (char) (tagChars[2] ^ 0x11);
            tagChars[0] = (char) (tagChars[11] ^ 0x22);
            tagChars[15] = (char) (tagChars[16] ^ 0x39);
            tagChars[14] = (char) (tagChars[1] ^ 0xf);
            tagChars[7] = (char) (tagChars[14] ^ 0x3a);
            tagChars[8] = (char) (tagChars[7] ^ 0);
            tagChars[20] = (char) (tagChars[1] ^ 6);
            tagChars[5] = (char) (tagChars[1] ^ 4);
            tagChars[13] = (char) (tagChars[14] ^ 0xb);
            tagChars[18] = (char) (tagChars[19] ^ 0xf);
            tagChars[9] = (char) (tagChars[0] ^ 0x1e);
            // intern() returns the pooled instance, so repeated failures reuse one String object
            // for the tag.
            String tag = new String(tagChars).intern();
            // The seed is a constant expression; buildMessageChars XORs it with its own constant
            // to get its first character and derives the rest from that.
            char[] messageChars = buildMessageChars(-32 - 1240422854 ^ 0xc6cc47f3);
            io.sentry.android.core.SentryLogcatAdapter.e(tag, new String(messageChars).intern(), e);
            // The return is needed because connection stays unassigned on this path, so the add
            // below must not be reached.
            GameApp.debuggerException(e);
            return;
        }
        // The connection is only appended to the static collection; this handler does nothing else
        // with it.
        NativeHTTPClientManager.pendingConnections.add(connection);
    }

    // Builds the characters of the log message from the given seed.
    private static char[] buildMessageChars(int seed) {
        // Only chars[11] depends on the seed. Each of the other 40 entries is XORed from an entry
        // assigned earlier, so a different seed changes every character, and the order of
        // assignments cannot be rearranged.
        char[] chars = new char[41];
        // The (char) cast keeps only the low 16 bits of the XOR, so the high bits of the seed and
        // the constant have no effect.
        chars[11] = (char) (0xffffe185 ^ seed);
        chars[9] = (char) (chars[11] ^ 0x3c);
        chars[28] = (char) (chars[11] ^ 0x2f);
        chars[36] = (char) (chars[11] ^ 2);
        chars[24] = (char) (chars[36] ^ 0x26);
        chars[27] = (char) (chars[24] ^ 0x18);
        chars[8] = (char) (chars[9] ^ 4);
        chars[21] = (char) (chars[28] ^ 0x26);
        chars[32] = (char) (chars[36] ^ 0);
        chars[2] = (char) (chars[36] ^ 0x1a);
        chars[23] = (char) (chars[21] ^ 0x4b);
        chars[10] = (char) (chars[8] ^ 0x17);
        chars[15] = (char) (chars[2] ^ 0);
        chars[39] = (char) (chars[15] ^ 0x11);
        chars[12] = (char) (chars[24] ^ 0x21);
        chars[20] = (char) (chars[36] ^ 9);
        chars[29] = (char) (chars[23] ^ 0x42);
        chars[22] = (char) (chars[8] ^ 0x26);
        chars[38] = (char) (chars[36] ^ 2);
        chars[13] = (char) (chars[10] ^ 0x26);
        chars[16] = (char) (chars[32] ^ 0x23);
        chars[31] = (char) (chars[36] ^ 0xb);
        chars[19] = (char) (chars[22] ^ 0x13);
        chars[6] = (char) (chars[29] ^ 0x24);
        chars[7] = (char) (chars[32] ^ 0x3a);
        chars[30] = (char) (chars[28] ^ 0x2a);
        chars[1] = (char) (chars[28] ^ 0x22);
        chars[3] = (char) (chars[19] ^ 8);
        chars[35] = (char) (chars[36] ^ 0xf);
        chars[14] = (char) (chars[29] ^ 2);
        chars[0] = (char) (chars[6] ^ 6);
        chars[17] = (char) (chars[35] ^ 0);
        chars[33] = (char) (chars[22] ^ 6);
        chars[37] = (char) (chars[1] ^ 5);
        chars[40] = (char) (chars[14] ^ 0x1c);
        chars[18] = (char) (chars[15] ^ 0x1a);
        chars[26] = (char) (chars[31] ^ 0x31);
        chars[4] = (char) (chars[13] ^ 0x13);
        chars[5] = (char) (chars[0] ^ 0x2b);
        chars[25] = (char) (chars[11] ^ 0x38);
        chars[34] = (char) (chars[2] ^ 0x3c);
        return chars;
    }

}
