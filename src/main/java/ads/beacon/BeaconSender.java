/*
 * Runs as a thread that adds every entry of the supplied map as a query parameter to a fixed base
 * URL, opens an HttpURLConnection and reads the response code, which sends the request. A status
 * outside 200 to 299 is written to the debug log, and an IndexOutOfBoundsException, IOException or
 * RuntimeException is logged as an error with the URL and exception message. The base URL and
 * every log text are assembled at runtime from char arrays rather than literals. Nothing is
 * returned, so the outcome shows only in the logs.
 */
package ads.beacon;

import android.net.Uri;


import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import util.StringCapacityCalc;

public final class BeaconSender extends Thread {
    /**
     * Held by reference, not copied: changes to the map after construction but before run iterates
     * it end up in the query string.
     */
    public final Map<String, String> params;

    /**
     * Does not start the thread, unlike AdIdWatchdog; the caller must call start for run to
     * execute off the calling thread.
     */
    public BeaconSender(HashMap<String, String> hashMap) {
        this.params = hashMap;
    }

    @Override
    public final void run() {
        // strings below are stored as XOR-chained char arrays
        char[] tagChars = new char[13];
        // Order matters here: each element is computed from one set earlier, starting from a seed
        // made of two int literals, and the char cast keeps only the low 16 bits. Moving a line
        // ahead of the one it reads would pick up the default char 0 and change the text.
        tagChars[11] = (char) (0xffff987e ^ 0xffff981b);
        tagChars[6] = (char) (tagChars[11] ^ 9);
        tagChars[8] = (char) (tagChars[6] ^ 5);
        tagChars[0] = (char) (tagChars[6] ^ 0x24);
        tagChars[7] = (char) (tagChars[0] ^ 0x18);
        tagChars[1] = (char) (tagChars[8] ^ 0x1d);
        tagChars[10] = (char) (tagChars[11] ^ 2);
        tagChars[2] = (char) (tagChars[10] ^ 0x13);
        tagChars[9] = (char) (tagChars[11] ^ 0xb);
        tagChars[5] = (char) (tagChars[1] ^ 6);
        tagChars[12] = (char) (tagChars[5] ^ 0);
        tagChars[3] = (char) (tagChars[11] ^ 0x15);
        tagChars[4] = (char) (tagChars[11] ^ 0x30);
        // Interned so every run shares one String instance for the log tag.
        String tag = new String(tagChars).intern();
        // Base URL of 65 characters; each index from 0 to 64 is assigned below, so no default zero
        // characters remain in it.
        char[] urlChars = new char[65];
        urlChars[19] = (char) (0xffff81fc ^ 0xffff819b);
        urlChars[12] = (char) (urlChars[19] ^ 6);
        urlChars[28] = (char) (urlChars[12] ^ 0);
        urlChars[14] = (char) (urlChars[19] ^ 0x55);
        urlChars[59] = (char) (urlChars[28] ^ 3);
        urlChars[64] = (char) (urlChars[14] ^ 0x41);
        urlChars[24] = (char) (urlChars[19] ^ 9);
        urlChars[50] = (char) (urlChars[64] ^ 0x43);
        urlChars[17] = (char) (urlChars[14] ^ 0x5d);
        urlChars[27] = (char) (urlChars[50] ^ 0x53);
        urlChars[22] = (char) (urlChars[12] ^ 0x12);
        urlChars[56] = (char) (urlChars[64] ^ 0x14);
        urlChars[1] = (char) (urlChars[59] ^ 0x16);
        urlChars[2] = (char) (urlChars[59] ^ 0x16);
        urlChars[31] = (char) (urlChars[28] ^ 0xe);
        urlChars[3] = (char) (urlChars[2] ^ 4);
        urlChars[26] = (char) (urlChars[28] ^ 8);
        urlChars[33] = (char) (urlChars[59] ^ 0x4c);
        urlChars[13] = (char) (urlChars[28] ^ 5);
        urlChars[57] = (char) (urlChars[28] ^ 0xc);
        urlChars[30] = (char) (urlChars[33] ^ 0x47);
        urlChars[63] = (char) (urlChars[3] ^ 0);
        urlChars[51] = (char) (urlChars[27] ^ 0x57);
        urlChars[9] = (char) (urlChars[63] ^ 0x11);
        urlChars[6] = (char) (urlChars[63] ^ 0x5f);
        urlChars[46] = (char) (urlChars[22] ^ 0x16);
        urlChars[0] = (char) (urlChars[31] ^ 7);
        urlChars[23] = (char) (urlChars[24] ^ 0x17);
        urlChars[10] = (char) (urlChars[63] ^ 0x17);
        urlChars[15] = (char) (urlChars[26] ^ 0x47);
        urlChars[20] = (char) (urlChars[28] ^ 0xd);
        urlChars[53] = (char) (urlChars[26] ^ 0);
        urlChars[4] = (char) (urlChars[24] ^ 0x1d);
        urlChars[49] = (char) (urlChars[56] ^ 0x55);
        urlChars[40] = (char) (urlChars[1] ^ 0x13);
        urlChars[29] = (char) (urlChars[19] ^ 0x13);
        urlChars[8] = (char) (urlChars[40] ^ 0x17);
        urlChars[42] = (char) (urlChars[56] ^ 6);
        urlChars[32] = (char) (urlChars[56] ^ 9);
        urlChars[38] = (char) (urlChars[1] ^ 4);
        urlChars[62] = (char) (urlChars[4] ^ 3);
        urlChars[37] = (char) (urlChars[17] ^ 0x40);
        urlChars[48] = (char) (urlChars[50] ^ 0x6f);
        urlChars[7] = (char) (urlChars[9] ^ 0x4e);
        urlChars[34] = (char) (urlChars[38] ^ 0x13);
        urlChars[18] = (char) (urlChars[4] ^ 0x1c);
        urlChars[47] = (char) (urlChars[34] ^ 0xd);
        urlChars[43] = (char) (urlChars[33] ^ 0x4a);
        urlChars[41] = (char) (urlChars[18] ^ 0xa);
        urlChars[16] = (char) (urlChars[46] ^ 2);
        urlChars[45] = (char) (urlChars[49] ^ 0x55);
        urlChars[60] = (char) (urlChars[49] ^ 0x1f);
        urlChars[25] = (char) (urlChars[41] ^ 1);
        urlChars[58] = (char) (urlChars[41] ^ 0xa);
        urlChars[5] = (char) (urlChars[56] ^ 0x5d);
        urlChars[44] = (char) (urlChars[0] ^ 0x47);
        urlChars[61] = (char) (urlChars[45] ^ 6);
        urlChars[39] = (char) (urlChars[29] ^ 0x15);
        urlChars[35] = (char) (urlChars[59] ^ 0xd);
        urlChars[54] = (char) (urlChars[29] ^ 0x10);
        urlChars[55] = (char) (urlChars[40] ^ 0x5a);
        urlChars[52] = (char) (urlChars[17] ^ 0x50);
        urlChars[11] = (char) (urlChars[56] ^ 2);
        urlChars[21] = (char) (urlChars[4] ^ 0x16);
        urlChars[36] = (char) (urlChars[47] ^ 3);
        // buildUpon keeps the parsed base URL as it is, so the parameters added below are appended
        // after any query it already has.
        Uri.Builder buildUpon = Uri.parse(new String(urlChars).intern()).buildUpon();
        Map<String, String> map = this.params;
        // appendQueryParameter percent-encodes each key and value. Iteration follows the map's own
        // order, which the constructor's HashMap leaves unspecified. An empty map sends the bare
        // base URL.
        for (String str : map.keySet()) {
            buildUpon.appendQueryParameter(str, (String) map.get(str));
        }
        String uri = buildUpon.build().toString();
        int i;
        String message;
        StringBuilder stringBuilder;
        try {
            // openConnection sends nothing yet; the request goes out when getResponseCode is
            // called. A malformed URL throws MalformedURLException, an IOException, and a scheme
            // that does not yield an HttpURLConnection fails the cast with a ClassCastException;
            // both are caught below.
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
            try {
                i = httpURLConnection.getResponseCode();
                // Only 2xx counts as success: 200 or 204 is silent, while 301, 404 or 500 is
                // logged. A response that is not valid HTTP gives -1, which is logged too.
                if (i < 200 || i >= 300) {
                    // Capacity is only a size hint: the 35-character prefix plus the 19-character
                    // infix is 54, so the 65 extra leaves 11 for the status digits. The builder
                    // grows if the hint is exceeded.
                    stringBuilder = new StringBuilder(String.valueOf(uri).length() + 65);
                    // Fixed text that goes before the status code, built from a single seed in the
                    // same way as the tag.
                    char[] prefixChars = new char[35];
                    prefixChars[19] = (char) (0xffffd624 ^ 0xffffd657);
                    prefixChars[21] = (char) (prefixChars[19] ^ 1);
                    prefixChars[17] = (char) (prefixChars[19] ^ 0x16);
                    prefixChars[6] = (char) (prefixChars[17] ^ 0);
                    prefixChars[31] = (char) (prefixChars[21] ^ 0x1d);
                    prefixChars[8] = (char) (prefixChars[6] ^ 0x45);
                    prefixChars[1] = (char) (prefixChars[21] ^ 0x17);
                    prefixChars[32] = (char) (prefixChars[6] ^ 1);
                    prefixChars[26] = (char) (prefixChars[6] ^ 0xb);
                    prefixChars[25] = (char) (prefixChars[8] ^ 0x4f);
                    prefixChars[9] = (char) (prefixChars[25] ^ 1);
                    prefixChars[11] = (char) (prefixChars[25] ^ 1);
                    prefixChars[20] = (char) (prefixChars[19] ^ 0x53);
                    prefixChars[14] = (char) (prefixChars[25] ^ 0x1a);
                    prefixChars[16] = (char) (prefixChars[11] ^ 0xd);
                    prefixChars[10] = (char) (prefixChars[8] ^ 0x4f);
                    prefixChars[24] = (char) (prefixChars[8] ^ 0x50);
                    prefixChars[28] = (char) (prefixChars[25] ^ 0xa);
                    prefixChars[2] = (char) (prefixChars[32] ^ 7);
                    prefixChars[23] = (char) (prefixChars[8] ^ 0x53);
                    prefixChars[0] = (char) (prefixChars[17] ^ 0x37);
                    prefixChars[30] = (char) (prefixChars[32] ^ 7);
                    prefixChars[15] = (char) (prefixChars[30] ^ 0);
                    prefixChars[22] = (char) (prefixChars[10] ^ 0xa);
                    prefixChars[5] = (char) (prefixChars[21] ^ 4);
                    prefixChars[29] = (char) (prefixChars[25] ^ 0x4f);
                    prefixChars[13] = (char) (prefixChars[19] ^ 0);
                    prefixChars[4] = (char) (prefixChars[10] ^ 6);
                    prefixChars[7] = (char) (prefixChars[29] ^ 0x44);
                    prefixChars[27] = (char) (prefixChars[31] ^ 0x1c);
                    prefixChars[12] = (char) (prefixChars[23] ^ 0x5e);
                    prefixChars[3] = (char) (prefixChars[19] ^ 0x16);
                    prefixChars[33] = (char) (prefixChars[6] ^ 0);
                    prefixChars[34] = (char) (prefixChars[14] ^ 0x55);
                    prefixChars[18] = (char) (prefixChars[3] ^ 0x16);
                    // Fixed text that goes between the status code and the URL.
                    char[] infixChars = new char[19];
                    infixChars[8] = (char) (0x1af5 ^ 0x1a9b);
                    infixChars[12] = (char) (infixChars[8] ^ 9);
                    infixChars[4] = (char) (infixChars[12] ^ 0xa);
                    infixChars[13] = (char) (infixChars[8] ^ 0x4e);
                    infixChars[10] = (char) (infixChars[4] ^ 4);
                    infixChars[6] = (char) (infixChars[10] ^ 0x19);
                    infixChars[7] = (char) (infixChars[13] ^ 0x49);
                    infixChars[0] = (char) (infixChars[12] ^ 0x47);
                    infixChars[16] = (char) (infixChars[12] ^ 0x2b);
                    infixChars[14] = (char) (infixChars[13] ^ 0x75);
                    infixChars[18] = (char) (infixChars[12] ^ 0x47);
                    infixChars[5] = (char) (infixChars[10] ^ 0x49);
                    infixChars[17] = (char) (infixChars[18] ^ 0x1a);
                    infixChars[2] = (char) (infixChars[5] ^ 0x52);
                    infixChars[3] = (char) (infixChars[17] ^ 0x55);
                    infixChars[15] = (char) (infixChars[5] ^ 0x72);
                    infixChars[1] = (char) (infixChars[10] ^ 0xf);
                    infixChars[11] = (char) (infixChars[8] ^ 0);
                    infixChars[9] = (char) (infixChars[18] ^ 0x47);
                    // Message layout is prefix, status code, infix, then the full URL including
                    // its query parameters.
                    stringBuilder.append(new String(prefixChars).intern()).append(i).append(new String(infixChars).intern()).append(uri);
                    // Written at debug level under the shared tag; the caller gets no other sign
                    // that the status was not 2xx.
                    SentryLogcatAdapter.d(tag, stringBuilder.toString());
                }
                // Returning from inside the inner try still runs the finally block, so the
                // connection is disconnected on success, on a logged status and when
                // getResponseCode throws.
                return;
            } finally {
                httpURLConnection.disconnect();
            }
        } catch (IndexOutOfBoundsException e) {
            // getMessage may be null, in which case the builder appends the four characters null.
            message = e.getMessage();
            // The 32 covers the 30-character lead text plus the 2-character separator;
            // StringCapacityCalc.addLength then adds room for the URL and the message.
            stringBuilder = new StringBuilder(StringCapacityCalc.addLength(message, StringCapacityCalc.addLength(uri, 32)));
            // Lead text for this failure, followed by the URL.
            char[] errorChars = new char[30];
            errorChars[6] = (char) (0x747d ^ 0x740a);
            errorChars[20] = (char) (errorChars[6] ^ 7);
            errorChars[9] = (char) (errorChars[6] ^ 0x1b);
            errorChars[18] = (char) (errorChars[6] ^ 0x10);
            errorChars[4] = (char) (errorChars[6] ^ 5);
            errorChars[23] = (char) (errorChars[9] ^ 0xb);
            errorChars[22] = (char) (errorChars[6] ^ 0x19);
            errorChars[17] = (char) (errorChars[22] ^ 0);
            errorChars[27] = (char) (errorChars[6] ^ 0x3b);
            errorChars[1] = (char) (errorChars[23] ^ 0x15);
            errorChars[15] = (char) (errorChars[17] ^ 0x1d);
            errorChars[16] = (char) (errorChars[15] ^ 0x1a);
            errorChars[0] = (char) (errorChars[9] ^ 0x29);
            errorChars[5] = (char) (errorChars[1] ^ 0x52);
            errorChars[11] = (char) (errorChars[4] ^ 0x52);
            errorChars[13] = (char) (errorChars[11] ^ 0x41);
            errorChars[8] = (char) (errorChars[23] ^ 0xe);
            errorChars[24] = (char) (errorChars[17] ^ 0x4e);
            errorChars[19] = (char) (errorChars[0] ^ 0x65);
            errorChars[28] = (char) (errorChars[9] ^ 0x56);
            errorChars[10] = (char) (errorChars[15] ^ 0x16);
            errorChars[21] = (char) (errorChars[10] ^ 0xc);
            errorChars[2] = (char) (errorChars[5] ^ 0x52);
            errorChars[14] = (char) (errorChars[4] ^ 0);
            errorChars[3] = (char) (errorChars[23] ^ 8);
            errorChars[25] = (char) (errorChars[4] ^ 0x27);
            errorChars[26] = (char) (errorChars[18] ^ 0x35);
            errorChars[12] = (char) (errorChars[16] ^ 0x19);
            errorChars[29] = (char) (errorChars[6] ^ 0x57);
            errorChars[7] = (char) (errorChars[21] ^ 1);
            stringBuilder.append(new String(errorChars).intern()).append(uri);
            // Separator between the URL and the exception message; the other catch rebuilds the
            // same two characters.
            char[] cArr = new char[2];
            cArr[0] = (char) (0x954 ^ 0x97a);
            cArr[1] = (char) (cArr[0] ^ 0xe);
            // Logged at error level with the exception passed along, so its stack trace reaches
            // the log as well.
            SentryLogcatAdapter.e(tag, stringBuilder.append(new String(cArr).intern()).append(message).toString(), e);
        } catch (IOException | RuntimeException e2) {
            message = e2.getMessage();
            // The 27 covers the 25-character lead text plus the 2-character separator, in the same
            // way as the 32 above.
            stringBuilder = new StringBuilder(StringCapacityCalc.addLength(message, StringCapacityCalc.addLength(uri, 27)));
            char[] failureChars = new char[25];
            failureChars[17] = (char) (0x33ef ^ 0x3381);
            failureChars[18] = (char) (failureChars[17] ^ 9);
            failureChars[22] = (char) (failureChars[18] ^ 0x2b);
            failureChars[1] = (char) (failureChars[18] ^ 0x15);
            failureChars[2] = (char) (failureChars[22] ^ 0x3e);
            failureChars[15] = (char) (failureChars[2] ^ 0x15);
            failureChars[7] = (char) (failureChars[17] ^ 6);
            failureChars[8] = (char) (failureChars[2] ^ 0x1b);
            failureChars[0] = (char) (failureChars[1] ^ 0x37);
            failureChars[16] = (char) (failureChars[22] ^ 0x25);
            failureChars[23] = (char) (failureChars[8] ^ 0x53);
            failureChars[4] = (char) (failureChars[2] ^ 0);
            failureChars[9] = (char) (failureChars[2] ^ 0x1e);
            failureChars[24] = (char) (failureChars[15] ^ 0x47);
            failureChars[11] = (char) (failureChars[24] ^ 0);
            failureChars[21] = (char) (failureChars[15] ^ 0x35);
            failureChars[12] = (char) (failureChars[9] ^ 0x1c);
            failureChars[3] = (char) (failureChars[17] ^ 1);
            failureChars[14] = (char) (failureChars[11] ^ 0x4e);
            failureChars[20] = (char) (failureChars[14] ^ 0x3b);
            failureChars[13] = (char) (failureChars[23] ^ 0x53);
            failureChars[6] = (char) (failureChars[14] ^ 0x19);
            failureChars[5] = (char) (failureChars[14] ^ 0x4e);
            failureChars[19] = (char) (failureChars[11] ^ 0);
            failureChars[10] = (char) (failureChars[6] ^ 0x12);
            // Same layout as the branch above: lead text, URL, separator, then the message.
            stringBuilder.append(new String(failureChars).intern()).append(uri);
            char[] cArr2 = new char[2];
            cArr2[0] = (char) (0x954 ^ 0x97a);
            cArr2[1] = (char) (cArr2[0] ^ 0xe);
            SentryLogcatAdapter.e(tag, stringBuilder.append(new String(cArr2).intern()).append(message).toString(), e2);
        }
    }
}
