/*
 * Reads and writes string and JSON-array values in the SharedPreferences held by a PrefsSource.
 * Each named accessor builds its preference key character by character at runtime, then goes
 * through getString or putString, so every read and write passes through the one object in
 * store.source. The two array loaders parse the stored text and fall back to an empty JSONArray
 * when the value is empty or fails to parse, logging failures. saveArray writes an array back as
 * its toString text. Writes use a synchronous commit with one retry.
 */
package app.prefs2;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import io.sentry.android.ndk.SupportLog;
import app.util.StringUtils;

public final class JsonPrefs {
    /**
     * The source field must hold a SharedPreferences, because every accessor casts it to that
     * type; a PrefsSource built from anything else fails at the cast.
     */
    public final PrefsSource store;

    public JsonPrefs(PrefsSource store) {
        this.store = store;
    }

    /**
     * Returns the array parsed from the value under its key, or an empty array when that value is
     * empty. Any exception from reading or parsing, including a JSONException from malformed text,
     * is caught, logged and turned into an empty array, so callers get a result despite the throws
     * clause.
     */
    public final JSONArray loadArray() throws JSONException {
        try {
            // The key text is assembled in an 11-char array. Each char is XOR-derived from one set
            // earlier, so the order of these assignments must be kept.
            char[] cs = new char[11];
            cs[2] = (char) (0xffff876a ^ 0xffff870f);
            cs[6] = (char) (cs[2] ^ 0x17);
            cs[4] = (char) (cs[6] ^ 0x16);
            cs[1] = (char) (cs[4] ^ 0x16);
            cs[10] = (char) (cs[4] ^ 0x17);
            cs[7] = (char) (cs[6] ^ 7);
            cs[8] = (char) (cs[7] ^ 0x18);
            cs[0] = (char) (cs[6] ^ 0x10);
            cs[3] = (char) (cs[1] ^ 0x13);
            cs[9] = (char) (cs[1] ^ 0x10);
            cs[5] = (char) (cs[1] ^ 0x11);
            // intern() returns the pooled canonical copy of the key. getString yields "" for a
            // missing key.
            String json = getString(new String(cs).intern());
            // An empty value skips parsing and falls through to the empty-array return at the end.
            if (!StringUtils.isEmpty(json)) {
                return new JSONArray(json);
            }
        } catch (Exception e) {
            // The log tag and message are built the same way as the key before the exception is
            // passed to SupportLog.b.
            char[] cs = new char[10];
            cs[8] = (char) (0x14b4 ^ 0x14c6);
            cs[7] = (char) (cs[8] ^ 0x1d);
            cs[2] = (char) (cs[8] ^ 0x22);
            cs[6] = (char) (cs[2] ^ 0x24);
            cs[5] = (char) (cs[8] ^ 0x21);
            cs[1] = (char) (cs[6] ^ 7);
            cs[3] = (char) (cs[5] ^ 0x36);
            cs[9] = (char) (cs[3] ^ 0);
            cs[4] = (char) (cs[3] ^ 0x17);
            cs[0] = (char) (cs[9] ^ 0xd);
            String tag = new String(cs).intern();
            char[] cs1 = new char[25];
            cs1[16] = (char) (0xffff9ca5 ^ 0xffff9cc0);
            cs1[7] = (char) (cs1[16] ^ 0);
            cs1[24] = (char) (cs1[7] ^ 0x16);
            cs1[21] = (char) (cs1[16] ^ 0x10);
            cs1[10] = (char) (cs1[16] ^ 0xc);
            cs1[3] = (char) (cs1[21] ^ 0x1a);
            cs1[15] = (char) (cs1[7] ^ 0x17);
            cs1[17] = (char) (cs1[10] ^ 8);
            cs1[14] = (char) (cs1[15] ^ 0x30);
            cs1[11] = (char) (cs1[14] ^ 0x2c);
            cs1[6] = (char) (cs1[10] ^ 0x2e);
            cs1[0] = (char) (cs1[24] ^ 0x36);
            cs1[18] = (char) (cs1[17] ^ 5);
            cs1[5] = (char) (cs1[18] ^ 0x44);
            cs1[23] = (char) (cs1[6] ^ 0x25);
            cs1[19] = (char) (cs1[18] ^ 0x27);
            cs1[2] = (char) (cs1[11] ^ 0x1c);
            cs1[20] = (char) (cs1[2] ^ 0);
            cs1[22] = (char) (cs1[17] ^ 0xc);
            cs1[12] = (char) (cs1[17] ^ 6);
            cs1[8] = (char) (cs1[17] ^ 0x15);
            cs1[9] = (char) (cs1[3] ^ 0x1b);
            cs1[1] = (char) (cs1[21] ^ 7);
            cs1[13] = (char) (cs1[9] ^ 0x54);
            cs1[4] = (char) (cs1[6] ^ 0x35);
            SupportLog.b(tag, new String(cs1).intern(), e);
        }
        // Reached both for an empty stored value and after a logged failure.
        return new JSONArray();
    }

    /**
     * Returns the raw string under an 18-character key, or "" when the key is absent. Nothing is
     * parsed and there is no fallback beyond getString's default.
     */
    public final String readPrimaryString() {
        char[] cs = new char[18];
        cs[14] = (char) (0x29bb ^ 0x29d4);
        cs[4] = (char) (cs[14] ^ 0xa);
        cs[0] = (char) (cs[4] ^ 6);
        cs[3] = (char) (cs[0] ^ 0x11);
        cs[8] = (char) (cs[0] ^ 0x13);
        cs[6] = (char) (cs[14] ^ 0x1b);
        cs[11] = (char) (cs[6] ^ 0x1c);
        cs[17] = (char) (cs[3] ^ 0x1c);
        cs[1] = (char) (cs[3] ^ 7);
        cs[15] = (char) (cs[17] ^ 5);
        cs[2] = (char) (cs[4] ^ 0x17);
        cs[5] = (char) (cs[11] ^ 6);
        cs[10] = (char) (cs[5] ^ 0x1d);
        cs[13] = (char) (cs[3] ^ 6);
        cs[9] = (char) (cs[1] ^ 0);
        cs[7] = (char) (cs[2] ^ 0x2d);
        cs[16] = (char) (cs[11] ^ 0xd);
        cs[12] = (char) (cs[8] ^ 0x2f);
        return getString(new String(cs).intern());
    }

    /**
     * Same contract as loadArray for a different 23-character key, but without a throws clause.
     * Malformed JSON still ends in a logged empty array.
     */
    public final JSONArray loadArrayOrEmpty() {
        try {
            char[] cs = new char[23];
            cs[15] = (char) (0x26a2 ^ 0x26d1);
            cs[20] = (char) (cs[15] ^ 0x1d);
            cs[18] = (char) (cs[20] ^ 0x18);
            cs[22] = (char) (cs[18] ^ 5);
            cs[6] = (char) (cs[20] ^ 0x31);
            cs[1] = (char) (cs[22] ^ 0x12);
            cs[4] = (char) (cs[20] ^ 0xb);
            cs[17] = (char) (cs[18] ^ 0x13);
            cs[0] = (char) (cs[15] ^ 0x15);
            cs[21] = (char) (cs[17] ^ 0x11);
            cs[5] = (char) (cs[18] ^ 0x12);
            cs[2] = (char) (cs[21] ^ 0x1d);
            cs[19] = (char) (cs[22] ^ 0x16);
            cs[11] = (char) (cs[21] ^ 0xd);
            cs[12] = (char) (cs[22] ^ 7);
            cs[13] = (char) (cs[20] ^ 7);
            cs[8] = (char) (cs[2] ^ 7);
            cs[9] = (char) (cs[19] ^ 4);
            cs[16] = (char) (cs[21] ^ 0x2b);
            cs[3] = (char) (cs[11] ^ 0x15);
            cs[10] = (char) (cs[22] ^ 0x1f);
            cs[14] = (char) (cs[21] ^ 0x17);
            cs[7] = (char) (cs[21] ^ 0x15);
            String raw = getString(new String(cs).intern());
            // Example: a stored "" gives an empty array without parsing. "[1,2]" gives a
            // two-element array. "{" throws JSONException and lands in the catch.
            return StringUtils.isEmpty(raw) ? new JSONArray() : new JSONArray(raw);
        } catch (Exception e) {
            char[] cs = new char[10];
            cs[1] = (char) (0xffffd57e ^ 0xffffd50d);
            cs[6] = (char) (cs[1] ^ 7);
            cs[5] = (char) (cs[6] ^ 0x27);
            cs[8] = (char) (cs[5] ^ 0x21);
            cs[3] = (char) (cs[6] ^ 0x11);
            cs[2] = (char) (cs[1] ^ 0x23);
            cs[7] = (char) (cs[3] ^ 0xa);
            cs[0] = (char) (cs[6] ^ 0x1c);
            cs[9] = (char) (cs[1] ^ 0x16);
            cs[4] = (char) (cs[1] ^ 1);
            String tag = new String(cs).intern();
            char[] cs1 = new char[27];
            cs1[0] = (char) (0x653a ^ 0x657f);
            cs1[2] = (char) (cs1[0] ^ 0x37);
            cs1[5] = (char) (cs1[0] ^ 0x65);
            cs1[1] = (char) (cs1[2] ^ 0);
            cs1[20] = (char) (cs1[0] ^ 0x65);
            cs1[19] = (char) (cs1[0] ^ 0x21);
            cs1[11] = (char) (cs1[0] ^ 0x2b);
            cs1[17] = (char) (cs1[1] ^ 0x1e);
            cs1[8] = (char) (cs1[17] ^ 0x18);
            cs1[16] = (char) (cs1[20] ^ 0x49);
            cs1[7] = (char) (cs1[8] ^ 0x11);
            cs1[26] = (char) (cs1[20] ^ 0x53);
            cs1[15] = (char) (cs1[0] ^ 0x24);
            cs1[24] = (char) (cs1[0] ^ 0x2b);
            cs1[18] = (char) (cs1[2] ^ 0x17);
            cs1[22] = (char) (cs1[1] ^ 4);
            cs1[6] = (char) (cs1[22] ^ 0x11);
            cs1[9] = (char) (cs1[0] ^ 0x31);
            cs1[3] = (char) (cs1[15] ^ 0xe);
            cs1[13] = (char) (cs1[7] ^ 0x45);
            cs1[4] = (char) (cs1[7] ^ 0x17);
            cs1[25] = (char) (cs1[6] ^ 0x13);
            cs1[10] = (char) (cs1[20] ^ 0x49);
            cs1[14] = (char) (cs1[3] ^ 9);
            cs1[12] = (char) (cs1[16] ^ 0xe);
            cs1[21] = (char) (cs1[6] ^ 2);
            cs1[23] = (char) (cs1[2] ^ 0x17);
            SupportLog.b(tag, new String(cs1).intern(), e);
            return new JSONArray();
        }
    }

    /**
     * Like readPrimaryString, returns the raw string under an 11-character key, or "".
     */
    public final String readSecondaryString() {
        char[] cs = new char[11];
        cs[10] = (char) (0xffffbb3d ^ 0xffffbb59);
        cs[3] = (char) (cs[10] ^ 0x10);
        cs[4] = (char) (cs[10] ^ 2);
        cs[7] = (char) (cs[3] ^ 0x19);
        cs[8] = (char) (cs[10] ^ 0x3b);
        cs[5] = (char) (cs[7] ^ 2);
        cs[0] = (char) (cs[3] ^ 4);
        cs[1] = (char) (cs[7] ^ 1);
        cs[6] = (char) (cs[4] ^ 0x14);
        cs[9] = (char) (cs[10] ^ 0xd);
        cs[2] = (char) (cs[4] ^ 7);
        return getString(new String(cs).intern());
    }

    /**
     * Every key-based reader ends here. The second argument is the default, so a missing key
     * returns "" rather than null. If the key holds a non-String value,
     * SharedPreferences.getString throws ClassCastException.
     */
    public final String getString(String key) {
        SharedPreferences prefs = (SharedPreferences) store.source;
        return prefs.getString(key, "");
    }

    /**
     * Arguments are value then key, the reverse of putString. A swapped call is rejected at
     * compile time only because the types differ.
     */
    public final void putInt(int value, String key) {
        SharedPreferences.Editor editor = ((SharedPreferences) store.source).edit();
        editor.putInt(key, value);
        // commit writes synchronously and returns false on failure. A false result triggers one
        // more commit call, whose result is not checked.
        if (!editor.commit()) {
            editor.commit();
        }
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = ((SharedPreferences) store.source).edit();
        editor.putString(key, value);
        // Same single-retry commit as putInt.
        if (!editor.commit()) {
            editor.commit();
        }
    }

    /**
     * Stores the array's toString text under a 23-character key, through putString and its
     * commit-and-retry.
     */
    public final void saveArray(JSONArray data) {
        char[] cs = new char[23];
        cs[22] = (char) (0xffffee83 ^ 0xffffeef0);
        cs[14] = (char) (cs[22] ^ 0x10);
        cs[6] = (char) (cs[14] ^ 0x3c);
        cs[11] = (char) (cs[14] ^ 0x1a);
        cs[1] = (char) (cs[6] ^ 0x3e);
        cs[8] = (char) (cs[14] ^ 0xd);
        cs[18] = (char) (cs[22] ^ 5);
        cs[17] = (char) (cs[8] ^ 0xb);
        cs[2] = (char) (cs[17] ^ 0xc);
        cs[9] = (char) (cs[22] ^ 0x12);
        cs[3] = (char) (cs[2] ^ 5);
        cs[15] = (char) (cs[22] ^ 0);
        cs[5] = (char) (cs[22] ^ 0x17);
        cs[21] = (char) (cs[18] ^ 2);
        cs[13] = (char) (cs[18] ^ 0x1f);
        cs[12] = (char) (cs[9] ^ 0x15);
        cs[20] = (char) (cs[12] ^ 0x1a);
        cs[0] = (char) (cs[8] ^ 8);
        cs[4] = (char) (cs[15] ^ 0x16);
        cs[16] = (char) (cs[20] ^ 0x31);
        cs[10] = (char) (cs[4] ^ 9);
        cs[19] = (char) (cs[9] ^ 4);
        cs[7] = (char) (cs[16] ^ 0x3e);
        putString(new String(cs).intern(), data.toString());
    }
}
