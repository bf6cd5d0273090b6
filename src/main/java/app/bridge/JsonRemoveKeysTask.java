/*
 * Runnable that deletes top-level keys from one stored JSON object in the owner's cache.storage
 * prefs. The incoming JSON names those keys in an array field. run() checks the input, loads the
 * stored object, removes each listed key and writes the object back. It returns early with nothing
 * logged when the input is empty or not JSON, or when nothing is stored, and it reports parse
 * failures to SupportLog.b without writing.
 */
package app.bridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.device2.DeviceInfoCollector;
import app.prefs2.JsonPrefs;
import app.util.StringUtils;

public final class JsonRemoveKeysTask implements Runnable {
    public final SyncContext owner;
    public final String json;

    /**
     * str is expected to be a JSON object that holds an array of key names; it is validated only
     * in run().
     */
    public JsonRemoveKeysTask(SyncContext owner, String str) {
        this.owner = owner;
        this.json = str;
    }

    @Override
    public final void run() {
        DeviceInfoCollector deviceInfo = owner.cache;
        String str = json;

        if (StringUtils.isEmpty(str) || !StringUtils.isJson(str)) {
            return;
        }
        JsonPrefs jsonPrefs = deviceInfo.storage;
        // The 18-character storage key is built only after the input passes the checks above.
        char[] cs = new char[18];
        cs[14] = (char) (0xfffffd59 ^ 0xfffffd3d);
        cs[1] = (char) (cs[14] ^ 0xb);
        cs[15] = (char) (cs[14] ^ 5);
        cs[8] = (char) (cs[15] ^ 0xe);
        cs[17] = (char) (cs[8] ^ 0xe);
        cs[4] = (char) (cs[1] ^ 3);
        cs[5] = (char) (cs[15] ^ 0x3e);
        cs[0] = (char) (cs[5] ^ 0x33);
        cs[11] = (char) (cs[5] ^ 0x38);
        cs[16] = (char) (cs[15] ^ 0x15);
        cs[6] = (char) (cs[0] ^ 0x1f);
        cs[12] = (char) (cs[8] ^ 0xa);
        cs[3] = (char) (cs[1] ^ 0xe);
        cs[13] = (char) (cs[14] ^ 0x3b);
        cs[9] = (char) (cs[12] ^ 0x17);
        cs[2] = (char) (cs[16] ^ 0x17);
        cs[7] = (char) (cs[8] ^ 0x1b);
        cs[10] = (char) (cs[1] ^ 0xe);
        String key = new String(cs).intern();
        String content = jsonPrefs.getString(key);
        // With nothing stored there is nothing to remove from, so the task ends without parsing
        // the input.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        try {
            // drop every key listed in the incoming array from the stored object
            JSONObject value = new JSONObject(str);
            char[] cs1 = new char[4];
            cs1[1] = (char) (0xffffc4c1 ^ 0xffffc4a0);
            cs1[2] = (char) (cs1[1] ^ 0x15);
            cs1[0] = (char) (cs1[2] ^ 0x10);
            cs1[3] = (char) (cs1[2] ^ 0x15);
            // getJSONArray throws JSONException when the four-character field is missing or holds
            // no array, which sends control to the catch block before anything is written.
            JSONArray keysArray = value.getJSONArray(new String(cs1).intern());
            JSONObject targetJson = new JSONObject(content);

            for (int i = 0; i < keysArray.length(); i++) {
                String k = keysArray.getString(i);
                // The has() check skips names that are not present, so duplicate or unknown names
                // do no harm. Example: stored {"a":1,"b":2} and array ["b","b","x"] leave {"a":1}.
                if (targetJson.has(k)) {
                    targetJson.remove(k);
                }
            }
            // The object is written even when no key was removed, so the stored text is replaced
            // by the reserialized object.
            jsonPrefs.putString(key, targetJson.toString());
        } catch (JSONException e) {
            // Reached when the incoming or the stored string fails to parse as an object, or when
            // the array lookup fails; the stored value then stays as it was.
            char[] cs1 = new char[11];
            cs1[5] = (char) (0x1d46 ^ 0x1d21);
            cs1[3] = (char) (cs1[5] ^ 1);
            cs1[0] = (char) (cs1[3] ^ 0x25);
            cs1[4] = (char) (cs1[0] ^ 0x2a);
            cs1[2] = (char) (cs1[0] ^ 0x2d);
            cs1[8] = (char) (cs1[0] ^ 0x2d);
            cs1[10] = (char) (cs1[8] ^ 0x1c);
            cs1[7] = (char) (cs1[0] ^ 0x22);
            cs1[1] = (char) (cs1[10] ^ 0x1d);
            cs1[9] = (char) (cs1[10] ^ 0x15);
            cs1[6] = (char) (cs1[2] ^ 0x23);
            String s2 = new String(cs1).intern();
            char[] cs2 = new char[36];
            cs2[7] = (char) (0x2a21 ^ 0x2a4f);
            cs2[25] = (char) (cs2[7] ^ 0x1a);
            cs2[22] = (char) (cs2[7] ^ 2);
            cs2[34] = (char) (cs2[25] ^ 0);
            cs2[1] = (char) (cs2[25] ^ 6);
            cs2[30] = (char) (cs2[1] ^ 0x17);
            cs2[19] = (char) (cs2[22] ^ 3);
            cs2[13] = (char) (cs2[19] ^ 0x1b);
            cs2[10] = (char) (cs2[13] ^ 0x11);
            cs2[4] = (char) (cs2[13] ^ 6);
            cs2[11] = (char) (cs2[1] ^ 0x1e);
            cs2[35] = (char) (cs2[19] ^ 0xe);
            cs2[21] = (char) (cs2[1] ^ 0x13);
            cs2[31] = (char) (cs2[25] ^ 0x54);
            cs2[29] = (char) (cs2[21] ^ 6);
            cs2[18] = (char) (cs2[10] ^ 9);
            cs2[23] = (char) (cs2[7] ^ 0x4e);
            cs2[3] = (char) (cs2[35] ^ 0xe);
            cs2[2] = (char) (cs2[21] ^ 0x13);
            cs2[15] = (char) (cs2[7] ^ 0);
            cs2[5] = (char) (cs2[1] ^ 0x52);
            cs2[20] = (char) (cs2[19] ^ 0xc);
            cs2[28] = (char) (cs2[2] ^ 0x13);
            cs2[12] = (char) (cs2[30] ^ 0);
            cs2[24] = (char) (cs2[20] ^ 0x10);
            cs2[0] = (char) (cs2[13] ^ 0x11);
            cs2[33] = (char) (cs2[1] ^ 0x13);
            cs2[6] = (char) (cs2[13] ^ 0x1d);
            cs2[9] = (char) (cs2[35] ^ 5);
            cs2[8] = (char) (cs2[30] ^ 0x45);
            cs2[17] = (char) (cs2[20] ^ 0x43);
            cs2[32] = (char) (cs2[29] ^ 3);
            cs2[16] = (char) (cs2[1] ^ 0x15);
            cs2[14] = (char) (cs2[0] ^ 0xc);
            cs2[27] = (char) (cs2[4] ^ 0);
            cs2[26] = (char) (cs2[11] ^ 3);
            io.sentry.android.ndk.SupportLog.b(s2, new String(cs2).intern(), e);
        }
    }
}
