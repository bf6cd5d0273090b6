/*
 * A Runnable that carries one string payload and a target and chooses its action by kind when it
 * runs. Kind 0 treats the target as an ErrorReporter. If that reporter's eventHint is set, the
 * task compares the payload with two fixed strings to pick a code of 1, 2 or 3. It then writes two
 * warnings through SentryLogcatAdapter: a fixed message, and the text
 * PushRegistrationListener.getString returns for the code. Any other kind ignores the target and
 * passes the payload to createFriendRequest on a shared instance. All fields are final, so a
 * task's behaviour is fixed when it is built.
 */
package app.bridge;

import com.sellerex.id.SupercellId;

import io.sentry.android.core.SentryLogcatAdapter;

import app.helpshift.launch.PushRegistrationListener;

public final class PendingTask implements Runnable {
    /**
     * Chooses the branch in run: 0 is the reporter branch, and every other value is the
     * friend-request branch.
     */
    public final int kind;
    /**
     * This is cast only in kind 0, where it must be an ErrorReporter or run throws
     * ClassCastException; the other branch never reads it.
     */
    public final Object target;
    /**
     * Kind 0 compares this against fixed strings; the default case passes it on unchanged.
     */
    public final String payload;

    /**
     * The parameter order differs from the field order (payload, then kind, then target), which
     * matches the call in ErrorReporter.postEvent.
     */
    public PendingTask(String payload, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String payload = this.payload;
        switch (kind) {
            case 0: {
                ErrorReporter reporter = (ErrorReporter) this.target;
                // eventHint is checked but never called here. When it is null, the whole branch,
                // including both log calls, is skipped.
                if (reporter.eventHint != null) {
                    // The first reference string, 23 chars, is built by XOR from one seed, and
                    // each slot depends on one set earlier.
                    char[] firstChars = new char[23];
                    firstChars[8] = (char) (23917 ^ 23832);
                    firstChars[16] = (char) (firstChars[8] ^ 29);
                    firstChars[4] = (char) (firstChars[8] ^ 28);
                    firstChars[10] = (char) (firstChars[4] ^ 12);
                    firstChars[7] = (char) (firstChars[16] ^ 72);
                    firstChars[3] = (char) (firstChars[8] ^ 6);
                    firstChars[0] = (char) (firstChars[8] ^ 24);
                    firstChars[21] = (char) (firstChars[8] ^ 16);
                    firstChars[18] = (char) (firstChars[3] ^ 7);
                    firstChars[13] = (char) (firstChars[16] ^ 9);
                    firstChars[2] = (char) (firstChars[21] ^ 22);
                    firstChars[20] = (char) (firstChars[2] ^ 24);
                    firstChars[15] = (char) (firstChars[7] ^ 84);
                    firstChars[6] = (char) (firstChars[20] ^ 12);
                    firstChars[5] = (char) (firstChars[7] ^ 78);
                    firstChars[19] = (char) (firstChars[8] ^ 26);
                    firstChars[22] = (char) (firstChars[0] ^ 3);
                    firstChars[11] = (char) (firstChars[16] ^ 26);
                    firstChars[9] = (char) (firstChars[19] ^ 28);
                    firstChars[14] = (char) (firstChars[10] ^ 16);
                    firstChars[17] = (char) (firstChars[18] ^ 84);
                    firstChars[12] = (char) (firstChars[6] ^ 71);
                    firstChars[1] = (char) (firstChars[4] ^ 0);
                    int code;
                    // equals is called on the built string, so a null payload raises no error. It
                    // simply fails both comparisons and gives code 3.
                    if ((new String(firstChars)).intern().equals(payload)) {
                        code = 1;
                    } else {
                        // The second 23-char reference string is built and tested only when the
                        // first one did not match.
                        char[] secondChars = new char[23];
                        secondChars[4] = (char) (32648 ^ 32740);
                        secondChars[22] = (char) (secondChars[4] ^ 2);
                        secondChars[3] = (char) (secondChars[4] ^ 13);
                        secondChars[2] = (char) (secondChars[4] ^ 26);
                        secondChars[18] = (char) (secondChars[3] ^ 21);
                        secondChars[0] = (char) (secondChars[22] ^ 7);
                        secondChars[17] = (char) (secondChars[2] ^ 86);
                        secondChars[7] = (char) (secondChars[0] ^ 73);
                        secondChars[14] = (char) (secondChars[4] ^ 25);
                        secondChars[15] = (char) (secondChars[7] ^ 84);
                        secondChars[21] = (char) (secondChars[14] ^ 16);
                        secondChars[8] = (char) (secondChars[18] ^ 1);
                        secondChars[20] = (char) (secondChars[18] ^ 31);
                        secondChars[16] = (char) (secondChars[14] ^ 29);
                        secondChars[1] = (char) (secondChars[0] ^ 7);
                        secondChars[19] = (char) (secondChars[15] ^ 27);
                        secondChars[9] = (char) (secondChars[4] ^ 31);
                        secondChars[12] = (char) (secondChars[19] ^ 79);
                        secondChars[11] = (char) (secondChars[2] ^ 4);
                        secondChars[13] = (char) (secondChars[21] ^ 4);
                        secondChars[5] = (char) (secondChars[18] ^ 29);
                        secondChars[10] = (char) (secondChars[11] ^ 23);
                        secondChars[6] = (char) (secondChars[2] ^ 18);
                        // Any payload that matches neither reference string gets 3, the catch-all
                        // code.
                        code = (new String(secondChars)).intern().equals(payload) ? 2 : 3;
                    }

                    // This tag is shared by both warnings below.
                    char[] tagChars = new char[14];
                    tagChars[5] = (char) (16576 ^ 16552);
                    tagChars[8] = (char) (tagChars[5] ^ 28);
                    tagChars[4] = (char) (tagChars[8] ^ 7);
                    tagChars[11] = (char) (tagChars[5] ^ 28);
                    tagChars[6] = (char) (tagChars[11] ^ 29);
                    tagChars[12] = (char) (tagChars[8] ^ 21);
                    tagChars[10] = (char) (tagChars[6] ^ 0);
                    tagChars[13] = (char) (tagChars[12] ^ 15);
                    tagChars[0] = (char) (tagChars[13] ^ 38);
                    tagChars[7] = (char) (tagChars[4] ^ 21);
                    tagChars[1] = (char) (tagChars[4] ^ 22);
                    tagChars[9] = (char) (tagChars[1] ^ 49);
                    tagChars[2] = (char) (tagChars[6] ^ 5);
                    tagChars[3] = (char) (tagChars[12] ^ 17);
                    String tag = (new String(tagChars)).intern();
                    // A fixed 20-char warning text, logged before the line that depends on the
                    // code.
                    char[] messageChars = new char[20];
                    messageChars[13] = (char) (24053 ^ 23963);
                    messageChars[12] = (char) (messageChars[13] ^ 1);
                    messageChars[0] = (char) (messageChars[13] ^ 15);
                    messageChars[7] = (char) (messageChars[13] ^ 7);
                    messageChars[4] = (char) (messageChars[13] ^ 11);
                    messageChars[19] = (char) (messageChars[7] ^ 13);
                    messageChars[15] = (char) (messageChars[4] ^ 4);
                    messageChars[17] = (char) (messageChars[7] ^ 5);
                    messageChars[11] = (char) (messageChars[15] ^ 8);
                    messageChars[8] = (char) (messageChars[17] ^ 15);
                    messageChars[10] = (char) (messageChars[4] ^ 17);
                    messageChars[9] = (char) (messageChars[4] ^ 4);
                    messageChars[16] = (char) (messageChars[10] ^ 29);
                    messageChars[14] = (char) (messageChars[4] ^ 35);
                    messageChars[5] = (char) (messageChars[10] ^ 26);
                    messageChars[18] = (char) (messageChars[4] ^ 0);
                    messageChars[6] = (char) (messageChars[4] ^ 17);
                    messageChars[1] = (char) (messageChars[0] ^ 20);
                    messageChars[3] = (char) (messageChars[8] ^ 11);
                    messageChars[2] = (char) (messageChars[5] ^ 26);
                    SentryLogcatAdapter.w(tag, (new String(messageChars)).intern());
                    // The text of the second warning comes from getString(code), so it changes
                    // with the code chosen above.
                    SentryLogcatAdapter.w(tag, PushRegistrationListener.getString(code));
                }
                break;
            }
            // Every kind other than 0, negative values included, lands here. The target is ignored
            // and only the payload is used.
            default:
                SupercellId.INSTANCE.createFriendRequest(payload);
        }
    }
}
