/*
 * Info-level logger that puts a prefix with the process uid, pid and a caller-given tag in front
 * of every message. log first checks Log.isLoggable for a fixed tag, and only then builds the
 * text. formatMessage applies String.format with Locale.US only when arguments are given. If the
 * pattern does not fit the arguments, it keeps the raw message and appends the joined arguments.
 */
package app.binding;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class RemoteLogger {

    /**
     * Built once in the constructor, because uid and pid stay the same for the life of the
     * process.
     */
    public final String prefix;

    public static String formatMessage(String prefix, String message, @Nullable Object... args) {
        // With no arguments the message is used verbatim, so a stray % in it is never interpreted.
        if (args.length > 0) {
            try {
                // Locale.US makes number formatting independent of the device locale.
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                char[] cs = new char[17];
                cs[16] = (char) (0x176d ^ 0x174d);
                cs[0] = (char) (cs[16] ^ 0x75);
                cs[15] = (char) (cs[0] ^ 0x21);
                cs[2] = (char) (cs[16] ^ 0x41);
                cs[8] = (char) (cs[2] ^ 0xe);
                cs[6] = (char) (cs[2] ^ 0x41);
                cs[5] = (char) (cs[16] ^ 0x45);
                cs[3] = (char) (cs[6] ^ 0x42);
                cs[9] = (char) (cs[6] ^ 0);
                cs[13] = (char) (cs[9] ^ 0x4d);
                cs[1] = (char) (cs[2] ^ 0xf);
                cs[4] = (char) (cs[0] ^ 0x39);
                cs[12] = (char) (cs[0] ^ 0x27);
                cs[7] = (char) (cs[6] ^ 0x54);
                cs[10] = (char) (cs[6] ^ 0x46);
                cs[14] = (char) (cs[2] ^ 0);
                cs[11] = (char) (cs[6] ^ 0x4f);
                new String(cs).intern().concat(message);
                char[] cs1 = new char[2];
                cs1[0] = (char) (0xffffd553 ^ 0xffffd57f);
                cs1[1] = (char) (cs1[0] ^ 0xc);
                // TextUtils.join calls toString on each argument and puts a two-character
                // separator between them.
                String join = TextUtils.join(new String(cs1).intern(), args);
                char[] cs2 = new char[2];
                cs2[0] = (char) (0x5606 ^ 0x5626);
                cs2[1] = (char) (cs2[0] ^ 0x7b);
                String opening = new String(cs2).intern();
                char[] cs3 = {(char) (0x10ee ^ 0x10b3)};
                // the arguments are appended as they are when the format does not fit them
                StringBuilder sb = new StringBuilder(message);
                sb.append(opening);
                sb.append(join);
                sb.append(new String(cs3).intern());
                message = sb.toString();
            }
        }
        char[] cs = new char[3];
        cs[1] = (char) (0xffff8321 ^ 0xffff831b);
        cs[2] = (char) (cs[1] ^ 0x1a);
        cs[0] = (char) (cs[2] ^ 0);
        String separator = new String(cs).intern();
        // The final text is the prefix, then a fixed separator, then the message.
        StringBuilder result = new StringBuilder(prefix);
        result.append(separator);
        result.append(message);
        return result.toString();
    }

    public RemoteLogger(String tag) {
        // Both ids are read at construction, so they describe the process that created this
        // logger.
        int myUid = android.os.Process.myUid();
        int myPid = android.os.Process.myPid();
        char[] cs = new char[6];
        cs[3] = (char) (0x6827 ^ 0x681d);
        cs[5] = (char) (cs[3] ^ 0x61);
        cs[0] = (char) (cs[3] ^ 0x6f);
        cs[4] = (char) (cs[3] ^ 0x1a);
        cs[2] = (char) (cs[0] ^ 0x11);
        cs[1] = (char) (cs[4] ^ 0x69);
        StringBuilder uidBuilder = new StringBuilder(new String(cs).intern()).append(myUid);
        char[] cs1 = new char[9];
        cs1[4] = (char) (0xffffb6b6 ^ 0xffffb6ff);
        cs1[3] = (char) (cs1[4] ^ 0x19);
        cs1[6] = (char) (cs1[3] ^ 0x6a);
        cs1[7] = (char) (cs1[4] ^ 0x69);
        cs1[0] = (char) (cs1[4] ^ 0x14);
        cs1[5] = (char) (cs1[3] ^ 0x14);
        cs1[2] = (char) (cs1[4] ^ 0x69);
        cs1[1] = (char) (cs1[7] ^ 0);
        cs1[8] = (char) (cs1[1] ^ 0x7b);
        StringBuilder pidBuilder = uidBuilder.append(new String(cs1).intern()).append(myPid);
        char[] cs2 = new char[2];
        cs2[0] = (char) (0x1e8b ^ 0x1ed6);
        cs2[1] = (char) (cs2[0] ^ 0x7d);
        StringBuilder closedBuilder = pidBuilder.append(new String(cs2).intern());
        // The tag comes last, after the closing characters that follow the pid.
        this.prefix = closedBuilder.toString().concat(tag);
    }

    public final void log(String message, @Nullable Object... args) {
        char[] cs = new char[8];
        cs[1] = (char) (0xdd8 ^ 0xdb4);
        cs[0] = (char) (cs[1] ^ 0x3c);
        cs[4] = (char) (cs[1] ^ 0x2f);
        cs[7] = (char) (cs[4] ^ 0x26);
        cs[3] = (char) (cs[0] ^ 0x29);
        cs[2] = (char) (cs[4] ^ 0x22);
        cs[5] = (char) (cs[4] ^ 0x2c);
        cs[6] = (char) (cs[1] ^ 0x1e);
        // Level 4 is Log.INFO. Formatting is skipped entirely when that level is disabled for the
        // tag.
        if (Log.isLoggable(new String(cs).intern(), 4)) {
            Log.i(new String(cs).intern(), formatMessage(this.prefix, message, args));
        }
    }
}
