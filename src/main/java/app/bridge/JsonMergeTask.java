/*
 * Runnable that merges an incoming JSON object string into one stored JSON string in the owner's
 * cache.storage prefs. run() builds the storage key and rejects empty or non-JSON input. It then
 * either writes the input as is or lays the input's top-level keys over the stored object and
 * writes the result back. Parse failures are caught and sent to SupportLog.b, and the stored value
 * stays untouched because every write comes after parsing finishes.
 */
package app.bridge;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs2.JsonPrefs;
import app.util.StringUtils;

public final class JsonMergeTask implements Runnable {
    public final SyncContext owner;
    public final String json;

    /**
     * str is the raw JSON text as received; it is kept as given and checked only in run().
     */
    public JsonMergeTask(SyncContext owner, String str) {
        this.owner = owner;
        this.json = str;
    }

    @Override
    public final void run() {
        // The 18-character prefs key is rebuilt on every run before the input checks, so it is
        // built even when the input is then rejected.
        char[] cs = new char[18];
        cs[9] = (char) (0x1294 ^ 0x12e6);
        cs[2] = (char) (cs[9] ^ 0x11);
        cs[13] = (char) (cs[2] ^ 0x3c);
        cs[17] = (char) (cs[9] ^ 0x13);
        cs[16] = (char) (cs[17] ^ 0x15);
        cs[12] = (char) (cs[13] ^ 0x3a);
        cs[8] = (char) (cs[12] ^ 0xa);
        cs[10] = (char) (cs[12] ^ 4);
        cs[3] = (char) (cs[16] ^ 0x15);
        cs[5] = (char) (cs[16] ^ 0x2b);
        cs[14] = (char) (cs[13] ^ 0x3b);
        cs[1] = (char) (cs[13] ^ 0x30);
        cs[4] = (char) (cs[9] ^ 0x1e);
        cs[11] = (char) (cs[8] ^ 8);
        cs[15] = (char) (cs[17] ^ 0);
        cs[0] = (char) (cs[17] ^ 0xd);
        cs[6] = (char) (cs[1] ^ 0x1c);
        cs[7] = (char) (cs[5] ^ 0x2b);
        String s = new String(cs).intern();
        SyncContext context = owner;
        JsonPrefs jsonPrefs = context.cache.storage;
        String str = this.json;
        // Empty input, or input that StringUtils does not accept as JSON, ends the task with
        // storage unchanged and nothing logged.
        if (StringUtils.isEmpty(str) || !StringUtils.isJson(str)) {
            return;
        }
        try {
            // merge the incoming keys into the stored object, or store it as is if nothing is stored yet
            String string = jsonPrefs.getString(s);
            if (StringUtils.isNotEmpty(string)) {
                JSONObject json = new JSONObject(str);
                JSONObject json2 = new JSONObject(string);
                Iterator<String> json3;
                // Top-level keys from the input overwrite stored ones, and stored-only keys
                // survive; nested objects are replaced whole, not merged. Example: stored
                // {"a":1,"b":2} plus input {"b":3,"c":4} gives {"a":1,"b":3,"c":4}.
                for (json3 = json.keys(); json3.hasNext(); ) {
                    String s2 = json3.next();
                    json2.put(s2, json.get(s2));
                }
                jsonPrefs.putString(s, json2.toString());
                return;
            }
            // Reached only when nothing non-empty is stored; the input text is saved verbatim
            // without being parsed, so here even a JSON array would be stored.
            jsonPrefs.putString(s, str);
        } catch (JSONException e) {
            // Reached when either string fails to parse as a JSON object, for example an input
            // array while a stored object exists; no partial write happens because putString comes
            // last.
            char[] cs1 = new char[11];
            cs1[10] = (char) (0xffffad46 ^ 0xffffad34);
            cs1[3] = (char) (cs1[10] ^ 0x14);
            cs1[6] = (char) (cs1[3] ^ 0x2b);
            cs1[9] = (char) (cs1[6] ^ 0x2a);
            cs1[7] = (char) (cs1[6] ^ 0x2c);
            cs1[8] = (char) (cs1[6] ^ 0x23);
            cs1[5] = (char) (cs1[9] ^ 0);
            cs1[1] = (char) (cs1[10] ^ 0x1d);
            cs1[4] = (char) (cs1[3] ^ 0xf);
            cs1[2] = (char) (cs1[8] ^ 0);
            cs1[0] = (char) (cs1[5] ^ 0x24);
            String s1 = new String(cs1).intern();
            char[] cs2 = new char[35];
            cs2[27] = (char) (0x5489 ^ 0x54e8);
            cs2[19] = (char) (cs2[27] ^ 2);
            cs2[3] = (char) (cs2[27] ^ 0xe);
            cs2[18] = (char) (cs2[19] ^ 0xc);
            cs2[8] = (char) (cs2[27] ^ 0x41);
            cs2[14] = (char) (cs2[19] ^ 0xd);
            cs2[10] = (char) (cs2[27] ^ 0x15);
            cs2[34] = (char) (cs2[27] ^ 0);
            cs2[21] = (char) (cs2[27] ^ 0xd);
            cs2[20] = (char) (cs2[27] ^ 0);
            cs2[29] = (char) (cs2[10] ^ 0x11);
            cs2[4] = (char) (cs2[18] ^ 0x1d);
            cs2[33] = (char) (cs2[14] ^ 0x1a);
            cs2[17] = (char) (cs2[34] ^ 0xd);
            cs2[7] = (char) (cs2[20] ^ 0xf);
            cs2[0] = (char) (cs2[33] ^ 0x11);
            cs2[30] = (char) (cs2[19] ^ 0x43);
            cs2[5] = (char) (cs2[18] ^ 0x4f);
            cs2[23] = (char) (cs2[14] ^ 0x1d);
            cs2[31] = (char) (cs2[34] ^ 5);
            cs2[24] = (char) (cs2[14] ^ 0x1a);
            cs2[25] = (char) (cs2[19] ^ 0xc);
            cs2[16] = (char) (cs2[21] ^ 0x4c);
            cs2[28] = (char) (cs2[34] ^ 6);
            cs2[1] = (char) (cs2[4] ^ 0);
            cs2[6] = (char) (cs2[29] ^ 0xc);
            cs2[26] = (char) (cs2[20] ^ 0x13);
            cs2[9] = (char) (cs2[26] ^ 1);
            cs2[12] = (char) (cs2[5] ^ 0x52);
            cs2[11] = (char) (cs2[4] ^ 0x1d);
            cs2[22] = (char) (cs2[34] ^ 0x41);
            cs2[32] = (char) (cs2[3] ^ 0xe);
            cs2[13] = (char) (cs2[29] ^ 0xc);
            cs2[2] = (char) (cs2[6] ^ 0x1b);
            cs2[15] = (char) (cs2[4] ^ 0x15);
            // The exception is passed as the third argument, after the two strings built above.
            io.sentry.android.ndk.SupportLog.b(s1, new String(cs2).intern(), e);
        }
    }
}
