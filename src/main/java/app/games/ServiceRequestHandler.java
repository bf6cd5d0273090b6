/*
 * Sends a string and an int to the games service through zzbo.z0 when the client is connected,
 * from a zzep subclass built on the main looper of the client's context. When the client is not
 * connected, the call is replaced by a log line that joins three fixed pieces with s and value;
 * output depends on logger.a(6) and logger.b. A RemoteException goes to
 * GamesClient.logRemoteException and a SecurityException is logged with its stack trace; neither
 * is rethrown, so callers get no failure signal.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.games.internal.zzbo;
import com.google.android.gms.internal.games.zzep;

import io.sentry.android.core.SentryLogcatAdapter;

public final class ServiceRequestHandler extends zzep {
    /**
     * The client supplies the context at construction and, on each zzg call, the connection state
     * and the service.
     */
    public final GamesClient client;

    public ServiceRequestHandler(GamesClient gamesClient) {
        // Calling getContext() here means the client must already hold a context when the handler
        // is created; 0x3E8 goes to the zzep constructor unchanged.
        super(gamesClient.getContext().getMainLooper(), 0x3E8);
        this.client = gamesClient;
    }

    @Override  // com.google.android.gms.internal.games.zzep
    public final void zzg(String s, int value) {
        // The 18-char tag comes from a char table where one constant seeds entry 17 and every
        // other entry is XOR-derived from an already-set entry, so the assignment order matters.
        char[] chars = new char[18];
        chars[17] = (char) (0xffffad59 ^ 0xffffad35);
        chars[10] = (char) (chars[17] ^ 5);
        chars[12] = (char) (chars[10] ^ 7);
        chars[4] = (char) (chars[10] ^ 26);
        chars[2] = (char) (chars[10] ^ 4);
        chars[11] = (char) (chars[4] ^ 22);
        chars[7] = (char) (chars[10] ^ 26);
        chars[13] = (char) (chars[10] ^ 29);
        chars[15] = (char) (chars[2] ^ 0);
        chars[3] = (char) (chars[7] ^ 22);
        chars[1] = (char) (chars[7] ^ 18);
        chars[9] = (char) (chars[7] ^ 31);
        chars[0] = (char) (chars[10] ^ 46);
        chars[5] = (char) (chars[0] ^ 0);
        chars[14] = (char) (chars[11] ^ 44);
        chars[6] = (char) (chars[11] ^ 8);
        chars[16] = (char) (chars[7] ^ 3);
        chars[8] = (char) (chars[1] ^ 34);
        // The tag is built before the try so both the not-connected branch and the
        // SecurityException handler can use it.
        String tagName = new String(chars).intern();
        try {
            // isConnected is checked on every call; when true, the cast to zzbo and z0 run and
            // nothing is logged.
            if(this.client.isConnected()) {
                ((zzbo)this.client.getService()).z0(s, value);
                return;
            }
            // Service not connected: log instead
            StringBuilder builder = new StringBuilder(String.valueOf(s).length() + 89);
            // The 26-char leading piece is built the same XOR way, seeded at index 4; some entries
            // copy others outright, such as 20 and 22 from 5.
            char[] chars1 = new char[26];
            chars1[4] = (char) (0x5909 ^ 0x5965);
            chars1[18] = (char) (chars1[4] ^ 24);
            chars1[5] = (char) (chars1[18] ^ 17);
            chars1[10] = (char) (chars1[5] ^ 12);
            chars1[20] = chars1[5];
            chars1[0] = (char) (chars1[4] ^ 57);
            chars1[22] = chars1[5];
            chars1[23] = (char) (chars1[18] ^ 26);
            chars1[21] = (char) (chars1[22] ^ 19);
            chars1[24] = (char) (chars1[0] ^ 33);
            chars1[12] = (char) (chars1[5] ^ 6);
            chars1[13] = (char) (chars1[10] ^ 27);
            chars1[7] = (char) (chars1[12] ^ 23);
            chars1[8] = (char) (chars1[0] ^ 58);
            chars1[17] = (char) (chars1[22] ^ 11);
            chars1[19] = (char) (chars1[12] ^ 67);
            chars1[6] = (char) (chars1[13] ^ 82);
            chars1[9] = (char) (chars1[18] ^ 84);
            chars1[1] = chars1[17];
            chars1[11] = (char) (chars1[18] ^ 26);
            chars1[3] = (char) (chars1[8] ^ 13);
            chars1[15] = (char) (chars1[23] ^ 3);
            chars1[14] = (char) (chars1[13] ^ 23);
            chars1[16] = (char) (chars1[11] ^ 11);
            chars1[2] = (char) (chars1[23] ^ 15);
            chars1[25] = (char) (chars1[15] ^ 77);
            builder.append(new String(chars1).intern());
            builder.append(s);
            // A 4-char piece sits between s and value, with entries 0 and 3 equal.
            char[] chars2 = new char[4];
            chars2[2] = (char) (0x1ca1 ^ 0x1cd8);
            chars2[0] = (char) (chars2[2] ^ 89);
            chars2[3] = chars2[0];
            chars2[1] = (char) (chars2[0] ^ 66);
            builder.append(new String(chars2).intern());
            // StringBuilder.append(int) writes value in decimal, so a negative value adds its
            // minus sign.
            builder.append(value);
            // The 48-char closing piece (0x30) is seeded at index 11 and appended last.
            char[] chars3 = new char[0x30];
            chars3[11] = (char) (0xffffccd2 ^ 0xffffccb7);
            chars3[7] = chars3[11];
            chars3[44] = (char) (chars3[7] ^ 6);
            chars3[30] = (char) (chars3[11] ^ 10);
            chars3[22] = (char) (chars3[44] ^ 6);
            chars3[39] = (char) (chars3[30] ^ 12);
            chars3[23] = (char) (chars3[7] ^ 11);
            chars3[40] = (char) (chars3[22] ^ 10);
            chars3[21] = (char) (chars3[7] ^ 12);
            chars3[0] = (char) (chars3[39] ^ 67);
            chars3[31] = (char) (chars3[23] ^ 78);
            chars3[27] = (char) (chars3[0] ^ 83);
            chars3[9] = (char) (chars3[31] ^ 84);
            chars3[5] = (char) (chars3[30] ^ 26);
            chars3[10] = (char) (chars3[0] ^ 72);
            chars3[34] = (char) (chars3[9] ^ 26);
            chars3[32] = (char) (chars3[39] ^ 15);
            chars3[3] = chars3[44];
            chars3[18] = (char) (chars3[23] ^ 78);
            chars3[35] = (char) (chars3[3] ^ 4);
            chars3[20] = (char) (chars3[39] ^ 15);
            chars3[8] = (char) (chars3[20] ^ 76);
            chars3[2] = (char) (chars3[35] ^ 2);
            chars3[13] = (char) (chars3[27] ^ 20);
            chars3[41] = (char) (chars3[2] ^ 11);
            chars3[37] = (char) (chars3[30] ^ 29);
            chars3[38] = (char) (chars3[34] ^ 78);
            chars3[33] = (char) (chars3[39] ^ 12);
            chars3[36] = (char) (chars3[3] ^ 6);
            chars3[47] = (char) (chars3[10] ^ 12);
            chars3[43] = (char) (chars3[3] ^ 6);
            chars3[16] = (char) (chars3[5] ^ 16);
            chars3[6] = (char) (chars3[36] ^ 22);
            chars3[19] = (char) (chars3[41] ^ 13);
            chars3[4] = (char) (chars3[44] ^ 2);
            chars3[15] = (char) (chars3[44] ^ 14);
            chars3[46] = (char) (chars3[37] ^ 23);
            chars3[14] = (char) (chars3[43] ^ 4);
            chars3[29] = (char) (chars3[38] ^ 78);
            chars3[42] = chars3[34];
            chars3[25] = (char) (chars3[35] ^ 71);
            chars3[45] = (char) (chars3[19] ^ 23);
            chars3[12] = (char) (chars3[2] ^ 69);
            chars3[17] = (char) (chars3[21] ^ 26);
            chars3[26] = (char) (chars3[9] ^ 29);
            chars3[24] = (char) (chars3[19] ^ 23);
            chars3[28] = (char) (chars3[23] ^ 78);
            chars3[1] = (char) (chars3[18] ^ 66);
            builder.append(new String(chars3).intern());
            // For s = "abc" and value 42, the message holds 26 + 3 + 4 + 2 + 48 = 83 chars, within
            // the 3 + 89 = 92 capacity.
            String message = builder.toString();
            // The tag comes from LogHelper.makeTag rather than from tagName as it stands.
            String tag = LogHelper.makeTag(tagName);
            m_2 logger = LogHelper.logger;
            // Nothing is written unless logger.a(6) is true; a non-null logger.b is prefixed to
            // the message.
            if(logger.a(6)) {
                String prefix = logger.b;
                SentryLogcatAdapter.d(tag, prefix != null ? prefix.concat(message) : message);
            }
        }
        catch(RemoteException e) {
            // A RemoteException from the service call is handed to GamesClient.logRemoteException
            // and swallowed, so zzg returns normally.
            GamesClient.logRemoteException(e);
        }
        catch(SecurityException e) {
            // A SecurityException is reported through SentryLogcatAdapter.e, which also receives
            // the exception, using the same makeTag tag and logger.b prefix rule.
            m_2 logger = LogHelper.logger;
            String tag = LogHelper.makeTag(tagName);
            if(logger.a(6)) {
                // This 21-char message is built only after logger.a(6) passes, unlike the
                // not-connected branch, which builds its whole message before checking.
                char[] chars4 = new char[21];
                chars4[3] = (char) (0xffffe439 ^ 0xffffe449);
                chars4[20] = (char) (chars4[3] ^ 79);
                chars4[7] = (char) (chars4[3] ^ 21);
                chars4[11] = (char) (chars4[20] ^ 86);
                chars4[1] = (char) (chars4[11] ^ 26);
                chars4[14] = (char) (chars4[3] ^ 21);
                chars4[10] = (char) (chars4[14] ^ 22);
                chars4[16] = (char) (chars4[3] ^ 80);
                chars4[13] = (char) (chars4[11] ^ 7);
                chars4[12] = (char) (chars4[13] ^ 9);
                chars4[8] = (char) (chars4[3] ^ 2);
                chars4[15] = (char) (chars4[14] ^ 1);
                chars4[4] = (char) (chars4[13] ^ 2);
                chars4[9] = chars4[16];
                chars4[0] = (char) (chars4[10] ^ 58);
                chars4[2] = (char) (chars4[10] ^ 83);
                chars4[5] = (char) (chars4[4] ^ 13);
                chars4[6] = (char) (chars4[20] ^ 70);
                chars4[17] = (char) (chars4[6] ^ 22);
                chars4[19] = (char) (chars4[17] ^ 27);
                chars4[18] = (char) (chars4[14] ^ 16);
                String message = new String(chars4).intern();
                String prefix = logger.b;
                SentryLogcatAdapter.e(tag, prefix != null ? prefix.concat(message) : message, e);
            }
        }
    }
}
