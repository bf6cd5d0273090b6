/*
 * Keeps a local queue of numeric events as a JSON array in JsonPrefs and uploads batches of them
 * as a form request. recordEvent reads the queue through loadEvents, appends one small object
 * unless 1000 entries are already stored, and writes the array back. send adds the serialized
 * batch to the map from buildParams, takes headers from RequestHeaders, and posts to a URL made
 * from fixed pieces and two stored preference values. A batch that fails with a non-2xx status or
 * an AuthException goes back into the queue through restoreEvents, unless the caller marked it as
 * restored. The prefs instance is the state every method shares.
 */
package app.analytics;

import app.config.RequestHeaders;
import app.config2.ConfigStore;
import app.net.FormRequest;
import app.net.HttpRequester;
import app.net.RequestData;
import app.prefs2.JsonPrefs;
import app.prefs2.PrefsSource;
import app.executor.TaskDispatcher;
import app.cache.DeviceInfo;
import app.util.StringUtils;
import app.auth.AuthException;
import app.device.ContextHolder;
import io.sentry.android.ndk.SupportLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds its collaborators in final public fields set once by the constructor. All queue state
 * lives in prefs rather than in the object, so several uploaders built on the same JsonPrefs read
 * and write the same stored array.
 */
public final class EventUploader {

    /**
     * Passed to RequestHeaders.build in send, and cast to DeviceInfo in buildParams to read the
     * install id. Any other implementation makes that cast throw ClassCastException, which
     * buildParams rethrows.
     */
    public final ContextHolder contextHolder;
    /**
     * Source of two optional request parameters in buildParams, read through getString2 and, as a
     * fallback for the first one, readMap.
     */
    public final ConfigStore configStore;
    /**
     * Backing store for the event queue and for several lookups: the JSON mapping in buildParams,
     * the two URL parts in sendEvents, and readSecondaryString, which feeds both a parameter and the headers.
     */
    public final JsonPrefs prefs;
    /**
     * Its params map is merged into every request map after the computed entries, so it replaces
     * any of them that share a key.
     */
    public final AnalyticsState defaults;
    /**
     * Stored here but not read by any method in this class.
     */
    public final TaskDispatcher taskDispatcher;
    /**
     * Handed to FormRequest together with the assembled URL when a batch is sent.
     */
    public final HttpRequester requester;

    /**
     * Stores references only and does no work or validation; a null argument shows up later, in
     * the method that first uses that field.
     */
    public EventUploader(ContextHolder contextHolder, ConfigStore configStore, JsonPrefs prefs, AnalyticsState defaults, TaskDispatcher taskDispatcher, HttpRequester requester) {
        this.contextHolder = contextHolder;
        this.configStore = configStore;
        this.prefs = prefs;
        this.defaults = defaults;
        this.taskDispatcher = taskDispatcher;
        this.requester = requester;
    }

    /**
     * Appends one event holding the given value to the stored queue. The whole queue is read,
     * changed in memory and written back as one string, so each call costs time in proportion to
     * the queue length. Only loadEvents is synchronized; the read, append and save as a whole are
     * not.
     */
    public final void recordEvent(long value)
    {
        // Gets the current queue, or an empty array when nothing is stored or the stored text
        // can't be parsed. The count below is taken from this array.
        JSONArray events = loadEvents();
        int count = events.length();
        // The storage key is built one character at a time. Each entry is XORed from a literal
        // pair or from an entry already assigned, so the statements must keep this order. Moving
        // one above the entry it reads would use a zero char and change the key.
        char keyChars[] = new char[17];
        keyChars[0] = (char) (0xffffc3e6 ^ 0xffffc387);
        keyChars[4] = (char) (keyChars[0] ^ 0xd);
        keyChars[3] = (char) (keyChars[4] ^ 0x33);
        keyChars[5] = (char) (keyChars[4] ^ 0xd);
        keyChars[15] = (char) (keyChars[4] ^ 0x18);
        keyChars[8] = (char) (keyChars[4] ^ 0xf);
        keyChars[16] = (char) (keyChars[5] ^ 0x12);
        keyChars[11] = (char) (keyChars[0] ^ 4);
        keyChars[7] = (char) (keyChars[0] ^ 0xf);
        keyChars[13] = (char) (keyChars[8] ^ 6);
        keyChars[10] = (char) (keyChars[16] ^ 0x2c);
        keyChars[2] = (char) (keyChars[5] ^ 0x11);
        keyChars[12] = (char) (keyChars[3] ^ 0x29);
        keyChars[1] = (char) (keyChars[5] ^ 0x11);
        keyChars[9] = (char) (keyChars[10] ^ 0x37);
        keyChars[6] = (char) (keyChars[10] ^ 0x2a);
        keyChars[14] = (char) (keyChars[7] ^ 0);
        // Interning gives one shared String instance per distinct key. It has no effect on which
        // preference entry is read or written.
        String storageKey = (new String(keyChars)).intern();
        JsonPrefs prefs = this.prefs;
        // the stored queue is full, so the new event is dropped
        if(count >= 1000)
        {
            // At the cap the loaded array is written back unchanged under the key. For example,
            // with 1000 stored entries the call ends here, while with 999 stored the new event is
            // appended and 1000 entries are saved.
            prefs.putString(storageKey, events.toString());
            return;
        }
        try
        {
            // Each event is a JSON object with two fields: the caller's long under a two-character
            // key, and a fixed one-character string under a one-character key.
            JSONObject event = new JSONObject();
            char valueKeyChars[] = new char[2];
            valueKeyChars[0] = (char) (0x2700 ^ 0x2774);
            valueKeyChars[1] = (char) (valueKeyChars[0] ^ 7);
            event.put((new String(valueKeyChars)).intern(), value);
            char extraKeyChars[] = new char[1];
            extraKeyChars[0] = (char) (0xffffbed5 ^ 0xffffbea1);
            String extraKey = (new String(extraKeyChars)).intern();
            char extraValueChars[] = new char[1];
            extraValueChars[0] = (char) (0xffff883a ^ 0xffff885b);
            event.put(extraKey, (new String(extraValueChars)).intern());
            // The append happens only after both puts succeed, so a failure in building the object
            // never leaves a partly filled event in the queue.
            events.put(event);
        }
        catch(Exception exception)
        {
            // On failure a tag and message are built the same way as the key, and both are passed
            // with the exception to SupportLog.b. The method then goes on to save the array without the
            // new event.
            char tagChars[] = new char[13];
            tagChars[9] = (char) (0xfffff4d5 ^ 0xfffff498);
            tagChars[0] = (char) (tagChars[9] ^ 0x2c);
            tagChars[4] = (char) (tagChars[9] ^ 0x34);
            tagChars[10] = (char) (tagChars[9] ^ 0x23);
            tagChars[2] = (char) (tagChars[0] ^ 0);
            tagChars[1] = (char) (tagChars[4] ^ 0x17);
            tagChars[3] = (char) (tagChars[9] ^ 0x21);
            tagChars[11] = (char) (tagChars[10] ^ 9);
            tagChars[8] = (char) (tagChars[3] ^ 0x1f);
            tagChars[7] = (char) (tagChars[8] ^ 0x10);
            tagChars[5] = (char) (tagChars[9] ^ 0x39);
            tagChars[12] = (char) (tagChars[3] ^ 0x1e);
            tagChars[6] = (char) (tagChars[2] ^ 8);
            String tag = (new String(tagChars)).intern();
            char messageChars[] = new char[50];
            messageChars[12] = (char) (0xffffdd9e ^ 0xffffddf7);
            messageChars[43] = (char) (messageChars[12] ^ 0xe);
            messageChars[41] = (char) (messageChars[43] ^ 0xe);
            messageChars[2] = (char) (messageChars[41] ^ 0x1b);
            messageChars[28] = (char) (messageChars[2] ^ 4);
            messageChars[9] = (char) (messageChars[43] ^ 6);
            messageChars[39] = (char) (messageChars[9] ^ 0x12);
            messageChars[15] = (char) (messageChars[39] ^ 0x53);
            messageChars[19] = (char) (messageChars[43] ^ 0x47);
            messageChars[11] = (char) (messageChars[19] ^ 0x44);
            messageChars[34] = (char) (messageChars[15] ^ 0x4f);
            messageChars[47] = (char) (messageChars[19] ^ 0x52);
            messageChars[0] = (char) (messageChars[15] ^ 0x65);
            messageChars[32] = (char) (messageChars[9] ^ 0x41);
            messageChars[29] = (char) (messageChars[34] ^ 0xa);
            messageChars[14] = (char) (messageChars[0] ^ 0x22);
            messageChars[7] = (char) (messageChars[47] ^ 0x1c);
            messageChars[49] = (char) (messageChars[7] ^ 0x17);
            messageChars[42] = (char) (messageChars[11] ^ 0xa);
            messageChars[31] = (char) (messageChars[7] ^ 0x1a);
            messageChars[45] = (char) (messageChars[31] ^ 0x15);
            messageChars[37] = (char) (messageChars[14] ^ 0x1f);
            messageChars[27] = (char) (messageChars[45] ^ 4);
            messageChars[38] = (char) (messageChars[45] ^ 8);
            messageChars[40] = (char) (messageChars[11] ^ 0x10);
            messageChars[33] = (char) (messageChars[7] ^ 0x1a);
            messageChars[46] = (char) (messageChars[45] ^ 0x13);
            messageChars[36] = (char) (messageChars[49] ^ 0x1c);
            messageChars[21] = (char) (messageChars[2] ^ 0x13);
            messageChars[10] = (char) (messageChars[45] ^ 5);
            messageChars[35] = (char) (messageChars[45] ^ 0x41);
            messageChars[6] = (char) (messageChars[46] ^ 0x1b);
            messageChars[22] = (char) (messageChars[15] ^ 0x55);
            messageChars[26] = (char) (messageChars[15] ^ 0);
            messageChars[8] = (char) (messageChars[36] ^ 0x45);
            messageChars[1] = (char) (messageChars[22] ^ 7);
            messageChars[24] = (char) (messageChars[7] ^ 0xd);
            messageChars[4] = (char) (messageChars[31] ^ 6);
            messageChars[20] = (char) (messageChars[22] ^ 0x19);
            messageChars[25] = (char) (messageChars[42] ^ 6);
            messageChars[3] = (char) (messageChars[21] ^ 0xe);
            messageChars[30] = (char) (messageChars[35] ^ 0x4e);
            messageChars[48] = (char) (messageChars[25] ^ 9);
            messageChars[17] = (char) (messageChars[30] ^ 0x1e);
            messageChars[5] = (char) (messageChars[38] ^ 0x49);
            messageChars[16] = (char) (messageChars[8] ^ 0x41);
            messageChars[13] = (char) (messageChars[49] ^ 0x17);
            messageChars[18] = (char) (messageChars[43] ^ 0x17);
            messageChars[44] = (char) (messageChars[16] ^ 0x41);
            messageChars[23] = (char) (messageChars[29] ^ 0xb);
            String message = (new String(messageChars)).intern();
            SupportLog.b(tag, message, exception);
        }
        // Reached after both the success and the failure path, so the queue text is rewritten on
        // every call that isn't stopped by the cap.
        prefs.putString(storageKey, events.toString());
    }

    /**
     * Returns the stored queue as a JSONArray and never throws. A missing or empty stored string
     * gives an empty array, and so does text that the JSONArray constructor rejects. Synchronizing
     * on the uploader keeps concurrent loads on one instance from overlapping.
     */
    public final synchronized JSONArray loadEvents()
    {
        // Starts as an empty array so that both the nothing-stored path and the exception path
        // return a usable, zero-length array.
        JSONArray events = new JSONArray();
        try
        {
            JsonPrefs prefs = this.prefs;
            char keyChars[] = new char[17];
            keyChars[6] = (char) (0x5c73 ^ 0x5c06);
            keyChars[1] = (char) (keyChars[6] ^ 5);
            keyChars[16] = (char) (keyChars[1] ^ 3);
            keyChars[5] = (char) (keyChars[1] ^ 0x11);
            keyChars[2] = (char) (keyChars[6] ^ 5);
            keyChars[8] = (char) (keyChars[5] ^ 2);
            keyChars[14] = (char) (keyChars[5] ^ 0xf);
            keyChars[11] = (char) (keyChars[16] ^ 0x16);
            keyChars[7] = (char) (keyChars[2] ^ 0x1e);
            keyChars[9] = (char) (keyChars[11] ^ 0xd);
            keyChars[3] = (char) (keyChars[6] ^ 0x2a);
            keyChars[4] = (char) (keyChars[14] ^ 2);
            keyChars[12] = (char) (keyChars[14] ^ 0x18);
            keyChars[10] = (char) (keyChars[16] ^ 0x2c);
            keyChars[0] = (char) (keyChars[1] ^ 0x11);
            keyChars[13] = (char) (keyChars[1] ^ 0x15);
            keyChars[15] = (char) (keyChars[4] ^ 0x18);
            // The key is assembled by the same kind of ordered XOR chain as in recordEvent; each
            // character depends on one assigned earlier.
            String stored = prefs.getString((new String(keyChars)).intern());
            if(!StringUtils.isEmpty(stored))
            {
                // If the parse throws, the catch runs before the removal below, so the stored
                // entry stays in place and an empty array is returned.
                events = new JSONArray(stored);
                // The removal goes straight to the PrefsSource behind JsonPrefs rather than
                // through JsonPrefs itself.
                PrefsSource source = this.prefs.store;
                char removeKeyChars[] = new char[17];
                removeKeyChars[0] = (char) (0x6d6 ^ 0x6b7);
                removeKeyChars[12] = (char) (removeKeyChars[0] ^ 0x17);
                removeKeyChars[11] = (char) (removeKeyChars[12] ^ 0x13);
                removeKeyChars[5] = (char) (removeKeyChars[11] ^ 4);
                removeKeyChars[13] = (char) (removeKeyChars[11] ^ 0);
                removeKeyChars[7] = (char) (removeKeyChars[0] ^ 0xf);
                removeKeyChars[9] = (char) (removeKeyChars[5] ^ 9);
                removeKeyChars[8] = (char) (removeKeyChars[12] ^ 0x15);
                removeKeyChars[16] = (char) (removeKeyChars[12] ^ 5);
                removeKeyChars[10] = (char) (removeKeyChars[8] ^ 0x3c);
                removeKeyChars[4] = (char) (removeKeyChars[13] ^ 9);
                removeKeyChars[2] = (char) (removeKeyChars[13] ^ 0x15);
                removeKeyChars[6] = (char) (removeKeyChars[11] ^ 0x10);
                removeKeyChars[14] = (char) (removeKeyChars[9] ^ 6);
                removeKeyChars[1] = (char) (removeKeyChars[6] ^ 5);
                removeKeyChars[15] = (char) (removeKeyChars[6] ^ 1);
                removeKeyChars[3] = (char) (removeKeyChars[12] ^ 0x29);
                // If this removal throws, events already holds the parsed array, so the caller
                // still gets the stored events even though the catch block runs.
                source.remove((new String(removeKeyChars)).intern());
            }
        }
        catch(Exception exception)
        {
            // Failures are reported by passing a runtime-built tag, a runtime-built message and
            // the exception to SupportLog.b. The method then returns whatever events holds at that point.
            char tagChars[] = new char[13];
            tagChars[7] = (char) (0x6696 ^ 0x66f5);
            tagChars[2] = (char) (tagChars[7] ^ 2);
            tagChars[0] = (char) (tagChars[2] ^ 0);
            tagChars[9] = (char) (tagChars[0] ^ 0x2c);
            tagChars[8] = (char) (tagChars[0] ^ 0x12);
            tagChars[6] = (char) (tagChars[0] ^ 8);
            tagChars[11] = (char) (tagChars[6] ^ 0xe);
            tagChars[1] = (char) (tagChars[0] ^ 0xf);
            tagChars[5] = (char) (tagChars[7] ^ 0x17);
            tagChars[3] = (char) (tagChars[5] ^ 0x18);
            tagChars[12] = (char) (tagChars[7] ^ 0x11);
            tagChars[4] = (char) (tagChars[5] ^ 0xd);
            tagChars[10] = (char) (tagChars[6] ^ 7);
            String tag = (new String(tagChars)).intern();
            char messageChars[] = new char[41];
            messageChars[3] = (char) (0xffffbf01 ^ 0xffffbf6e);
            messageChars[30] = (char) (messageChars[3] ^ 0x1a);
            messageChars[36] = (char) (messageChars[3] ^ 0x19);
            messageChars[11] = (char) (messageChars[36] ^ 2);
            messageChars[29] = (char) (messageChars[11] ^ 0x15);
            messageChars[35] = (char) (messageChars[11] ^ 0x11);
            messageChars[8] = (char) (messageChars[11] ^ 0x54);
            messageChars[7] = (char) (messageChars[30] ^ 0x1b);
            messageChars[27] = (char) (messageChars[30] ^ 0x55);
            messageChars[13] = (char) (messageChars[7] ^ 7);
            messageChars[0] = (char) (messageChars[36] ^ 0x33);
            messageChars[31] = (char) (messageChars[27] ^ 0x4e);
            messageChars[16] = (char) (messageChars[27] ^ 0);
            messageChars[15] = (char) (messageChars[35] ^ 2);
            messageChars[19] = (char) (messageChars[7] ^ 1);
            messageChars[2] = (char) (messageChars[31] ^ 0x1c);
            messageChars[24] = (char) (messageChars[7] ^ 0xf);
            messageChars[23] = (char) (messageChars[7] ^ 0x4e);
            messageChars[9] = (char) (messageChars[30] ^ 0x12);
            messageChars[32] = (char) (messageChars[8] ^ 0x43);
            messageChars[34] = (char) (messageChars[7] ^ 0x4e);
            messageChars[1] = (char) (messageChars[0] ^ 0x37);
            messageChars[10] = (char) (messageChars[15] ^ 2);
            messageChars[33] = (char) (messageChars[36] ^ 0x1e);
            messageChars[14] = (char) (messageChars[29] ^ 0xf);
            messageChars[5] = (char) (messageChars[29] ^ 0x41);
            messageChars[26] = (char) (messageChars[23] ^ 0x50);
            messageChars[40] = (char) (messageChars[0] ^ 0x36);
            messageChars[38] = (char) (messageChars[31] ^ 0);
            messageChars[12] = (char) (messageChars[7] ^ 0x1a);
            messageChars[4] = (char) (messageChars[12] ^ 6);
            messageChars[22] = (char) (messageChars[34] ^ 0x44);
            messageChars[6] = (char) (messageChars[13] ^ 0);
            messageChars[28] = (char) (messageChars[0] ^ 0x29);
            messageChars[39] = (char) (messageChars[6] ^ 0x1d);
            messageChars[20] = (char) (messageChars[29] ^ 0x13);
            messageChars[17] = (char) (messageChars[14] ^ 0x1d);
            messageChars[37] = (char) (messageChars[10] ^ 0);
            messageChars[25] = (char) (messageChars[27] ^ 0x50);
            messageChars[18] = (char) (messageChars[39] ^ 0);
            messageChars[21] = (char) (messageChars[33] ^ 0xd);
            SupportLog.b(tag, (new String(messageChars)).intern(), exception);
        }
        return events;
    }

    /**
     * Builds the request parameters shared by every upload. In order it puts the install id, a
     * resolved id, the current time, two optional config values, the defaults map and a value from
     * prefs, so later puts replace earlier ones with the same key. Any throwable is rethrown
     * unchanged.
     */
    public final HashMap buildParams()
    {
        try
        {
            HashMap params = new HashMap<>();
            // Throws ClassCastException when contextHolder isn't a DeviceInfo; the catch at the
            // end rethrows it.
            String installId = ((DeviceInfo)contextHolder).getInstallId();
            ConfigStore store = this.configStore;
            char lookupKeyChars[] = new char[6];
            lookupKeyChars[4] = (char) (0x3649 ^ 0x3600);
            lookupKeyChars[5] = (char) (lookupKeyChars[4] ^ 0x2d);
            lookupKeyChars[1] = (char) (lookupKeyChars[4] ^ 0x3a);
            lookupKeyChars[0] = (char) (lookupKeyChars[1] ^ 6);
            lookupKeyChars[3] = (char) (lookupKeyChars[4] ^ 0x3b);
            lookupKeyChars[2] = (char) (lookupKeyChars[3] ^ 0x17);
            String lookupKey = (new String(lookupKeyChars)).intern();
            // First source for this value; readMap is tried only when this lookup comes back
            // empty.
            String configValue = store.getString2(lookupKey);
            // fall back to the stored map when the direct lookup is empty
            if(StringUtils.isEmpty(configValue))
            {
                // The map is consulted with the same key as the direct lookup, and only when it
                // isn't empty.
                HashMap storedMap = store.readMap();
                if(!StringUtils.isEmptyMap(storedMap))
                    configValue = (String)storedMap.get(lookupKey);
            }
            JsonPrefs prefs = this.prefs;
            char jsonKeyChars[] = new char[16];
            jsonKeyChars[11] = (char) (0xfffffc40 ^ 0xfffffc34);
            jsonKeyChars[15] = (char) (jsonKeyChars[11] ^ 7);
            jsonKeyChars[5] = (char) (jsonKeyChars[15] ^ 0xa);
            jsonKeyChars[3] = (char) (jsonKeyChars[11] ^ 0x15);
            jsonKeyChars[12] = (char) (jsonKeyChars[11] ^ 0x2b);
            jsonKeyChars[8] = (char) (jsonKeyChars[3] ^ 0x17);
            jsonKeyChars[10] = (char) (jsonKeyChars[11] ^ 0x1a);
            jsonKeyChars[14] = (char) (jsonKeyChars[15] ^ 0x17);
            jsonKeyChars[7] = (char) (jsonKeyChars[10] ^ 0xb);
            jsonKeyChars[9] = (char) (jsonKeyChars[5] ^ 0x1c);
            jsonKeyChars[6] = (char) (jsonKeyChars[8] ^ 0x29);
            jsonKeyChars[1] = (char) (jsonKeyChars[15] ^ 0x16);
            jsonKeyChars[0] = (char) (jsonKeyChars[3] ^ 0xd);
            jsonKeyChars[13] = (char) (jsonKeyChars[1] ^ 0xc);
            jsonKeyChars[4] = (char) (jsonKeyChars[10] ^ 0xd);
            jsonKeyChars[2] = (char) (jsonKeyChars[8] ^ 0x11);
            // Reads a JSON object text stored in prefs, used to map configValue to another string.
            String storedJson = prefs.getString((new String(jsonKeyChars)).intern());
            String mappedValue;
            // When valid JSON is stored and configValue is not a key in it, mappedValue is empty.
            // With nothing stored or non-JSON text, mappedValue is empty as well.
            if(!StringUtils.isEmpty(storedJson) && StringUtils.isJson(storedJson))
                mappedValue = (new JSONObject(storedJson)).optString(configValue, "");
            else
                mappedValue = "";

            char installKeyChars[] = new char[3];
            installKeyChars[1] = (char) (0x166 ^ 0x10f);
            installKeyChars[2] = (char) (installKeyChars[1] ^ 0xd);
            installKeyChars[0] = (char) (installKeyChars[1] ^ 0xd);
            // The install id is always sent under its own three-character key, whatever the
            // mapping gives.
            params.put((new String(installKeyChars)).intern(), installId);

            String resolvedValue;
            // The mapped value wins when it isn't empty. For example, if mappedValue is "" the
            // install id is sent under both keys; if it is "x", the second key carries "x".
            if(!StringUtils.isEmpty(mappedValue))
                resolvedValue = mappedValue;
            else
                resolvedValue = installId;
            char resolvedKeyChars[] = new char[2];
            resolvedKeyChars[0] = (char) (0xffff98f4 ^ 0xffff989d);
            resolvedKeyChars[1] = (char) (resolvedKeyChars[0] ^ 0xd);

            params.put((new String(resolvedKeyChars)).intern(), resolvedValue);

            // Milliseconds since the epoch, taken when the parameters are built rather than when
            // the request is sent.
            String timeStamp = String.valueOf(System.currentTimeMillis());

            char timeKeyChars[] = new char[9];
            timeKeyChars[5] = (char) (0xffff9073 ^ 0xffff9007);
            timeKeyChars[0] = (char) (timeKeyChars[5] ^ 0);
            timeKeyChars[6] = (char) (timeKeyChars[0] ^ 0x15);
            timeKeyChars[2] = (char) (timeKeyChars[6] ^ 0xc);
            timeKeyChars[4] = (char) (timeKeyChars[5] ^ 7);
            timeKeyChars[7] = (char) (timeKeyChars[5] ^ 0x19);
            timeKeyChars[3] = (char) (timeKeyChars[0] ^ 0x11);
            timeKeyChars[1] = (char) (timeKeyChars[4] ^ 0x1a);
            timeKeyChars[8] = (char) (timeKeyChars[1] ^ 0x19);

            params.put((new String(timeKeyChars)).intern(), timeStamp);

            // Added only when the value is not empty, so a request may lack this key entirely.
            if(StringUtils.isNotEmpty(configValue))
            {
                char configKeyChars[] = new char[3];
                configKeyChars[1] = (char) (0x61eb ^ 0x6182);
                configKeyChars[0] = (char) (configKeyChars[1] ^ 0x1c);
                configKeyChars[2] = (char) (configKeyChars[1] ^ 0xd);
                params.put((new String(configKeyChars)).intern(), configValue);
            }

            char extraLookupChars[] = new char[9];
            extraLookupChars[7] = (char) (0xffff9879 ^ 0xffff9810);
            extraLookupChars[5] = (char) (extraLookupChars[7] ^ 4);
            extraLookupChars[2] = (char) (extraLookupChars[7] ^ 0xc);
            extraLookupChars[0] = (char) (extraLookupChars[7] ^ 0x1c);
            extraLookupChars[4] = (char) (extraLookupChars[2] ^ 0x20);
            extraLookupChars[8] = (char) (extraLookupChars[7] ^ 5);
            extraLookupChars[1] = (char) (extraLookupChars[8] ^ 0x1f);
            extraLookupChars[3] = (char) (extraLookupChars[7] ^ 0x1b);
            extraLookupChars[6] = (char) (extraLookupChars[7] ^ 8);

            // A second, independent config lookup. It has no readMap fallback, unlike the first.
            String extraValue = store.getString2((new String(extraLookupChars)).intern());

            if(StringUtils.isNotEmpty(extraValue))
            {

                char extraKeyChars[] = new char[5];
                extraKeyChars[4] = (char) (0x477c ^ 0x4710);
                extraKeyChars[1] = (char) (extraKeyChars[4] ^ 1);
                extraKeyChars[3] = (char) (extraKeyChars[1] ^ 4);
                extraKeyChars[0] = (char) (extraKeyChars[4] ^ 9);
                extraKeyChars[2] = (char) (extraKeyChars[3] ^ 8);

                // Like the config value above, this entry is present only when the lookup gives a
                // non-empty string.
                params.put((new String(extraKeyChars)).intern(), extraValue);


            }

            // HashMap.putAll replaces existing keys, so any key in defaults.sessions that matches
            // one of the entries above overrides the computed value.
            params.putAll(defaults.sessions);


            char prefsKeyChars[] = new char[11];
            prefsKeyChars[2] = (char) (0xffffc89a ^ 0xffffc8fb);
            prefsKeyChars[5] = (char) (prefsKeyChars[2] ^ 0xe);
            prefsKeyChars[1] = (char) (prefsKeyChars[2] ^ 0xd);
            prefsKeyChars[0] = (char) (prefsKeyChars[1] ^ 0x1c);
            prefsKeyChars[10] = (char) (prefsKeyChars[0] ^ 0x14);
            prefsKeyChars[9] = (char) (prefsKeyChars[10] ^ 0xd);
            prefsKeyChars[8] = (char) (prefsKeyChars[0] ^ 0x5d);
            prefsKeyChars[3] = (char) (prefsKeyChars[5] ^ 0x1b);
            prefsKeyChars[4] = (char) (prefsKeyChars[2] ^ 7);
            prefsKeyChars[6] = (char) (prefsKeyChars[9] ^ 0x1b);
            prefsKeyChars[7] = (char) (prefsKeyChars[5] ^ 2);

            // Put last, so it overrides a defaults entry with the same key. send passes the same
            // readSecondaryString result to RequestHeaders.build.
            params.put((new String(prefsKeyChars)).intern(), prefs.readSecondaryString());


            // A new map is built on every call, so callers such as send can add entries without
            // changing later requests.
            return params;
        }
        catch(Throwable thrown)
        {
            // sneakyThrow always throws, so this line never returns a value. The throw keyword is
            // there so the compiler accepts the method as ending here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uploads one batch and returns the HTTP status code. An empty batch gives 200 without any
     * network call. restore marks a batch taken from storage for retry: such a batch is never
     * requeued on failure, while a fresh batch is requeued through restoreEvents.
     */
    public static int sendEvents(EventUploader uploader, JSONArray evtsData, boolean restore) throws AuthException {
        JsonPrefs restoreData = uploader.prefs;
        boolean empty = StringUtils.isEmptyArray(evtsData);
        // The default of 200 is what callers receive when the batch is empty and nothing is sent.
        int code = 200;

        if (!empty) {
            // The tag is built once here and used for both the start message and the AuthException
            // report below.
            char[] tagChars = new char[13];
            tagChars[5] = (char) (0xfffffb85 ^ 0xfffffbf1);
            tagChars[0] = (char) (tagChars[5] ^ 0x15);
            tagChars[9] = (char) (tagChars[5] ^ 0x39);
            tagChars[12] = (char) (tagChars[9] ^ 0x3f);
            tagChars[11] = (char) (tagChars[9] ^ 0x2a);
            tagChars[3] = (char) (tagChars[12] ^ 0x1e);
            tagChars[6] = (char) (tagChars[0] ^ 8);
            tagChars[10] = (char) (tagChars[12] ^ 0x1c);
            tagChars[8] = (char) (tagChars[5] ^ 7);
            tagChars[7] = (char) (tagChars[5] ^ 0x17);
            tagChars[4] = (char) (tagChars[9] ^ 0x34);
            tagChars[1] = (char) (tagChars[3] ^ 2);
            tagChars[2] = (char) (tagChars[3] ^ 0xd);
            String tag = new String(tagChars).intern();

            try {
                String startMessage;
                // The flag only picks which message is passed to SupportLog.a before sending. The request
                // itself is the same either way.
                if (restore) {
                    char[] messageChars = new char[31];
                    messageChars[20] = (char) (0xffffa3d1 ^ 0xffffa3a5);
                    messageChars[28] = (char) (messageChars[20] ^ 0x1a);
                    messageChars[0] = (char) (messageChars[20] ^ 0x27);
                    messageChars[4] = (char) (messageChars[0] ^ 0x3a);
                    messageChars[8] = (char) (messageChars[20] ^ 0x12);
                    messageChars[18] = (char) (messageChars[20] ^ 0x18);
                    messageChars[23] = (char) (messageChars[20] ^ 7);
                    messageChars[12] = (char) (messageChars[18] ^ 9);
                    messageChars[29] = (char) (messageChars[20] ^ 0);
                    messageChars[13] = (char) (messageChars[23] ^ 0x17);
                    messageChars[5] = (char) (messageChars[8] ^ 8);
                    messageChars[10] = (char) (messageChars[23] ^ 0x1a);
                    messageChars[17] = (char) (messageChars[20] ^ 0x15);
                    messageChars[3] = (char) (messageChars[4] ^ 0xa);
                    messageChars[1] = (char) (messageChars[13] ^ 0x1d);
                    messageChars[30] = (char) (messageChars[13] ^ 0x17);
                    messageChars[11] = (char) (messageChars[28] ^ 2);
                    messageChars[24] = (char) (messageChars[18] ^ 0x4c);
                    messageChars[26] = (char) (messageChars[24] ^ 0x56);
                    messageChars[22] = (char) (messageChars[20] ^ 0x17);
                    messageChars[6] = (char) (messageChars[11] ^ 0xb);
                    messageChars[7] = (char) (messageChars[23] ^ 0x53);
                    messageChars[25] = (char) (messageChars[17] ^ 4);
                    messageChars[27] = (char) (messageChars[25] ^ 0);
                    messageChars[16] = (char) (messageChars[26] ^ 0x18);
                    messageChars[2] = (char) (messageChars[8] ^ 8);
                    messageChars[21] = (char) (messageChars[30] ^ 0x1a);
                    messageChars[14] = (char) (messageChars[23] ^ 0x53);
                    messageChars[9] = (char) (messageChars[28] ^ 0xf);
                    messageChars[15] = (char) (messageChars[14] ^ 0x41);
                    messageChars[19] = (char) (messageChars[29] ^ 0xd);
                    startMessage = new String(messageChars).intern();
                } else {
                    char[] messageChars = new char[24];
                    messageChars[2] = (char) (0x5265 ^ 0x520b);
                    messageChars[8] = (char) (messageChars[2] ^ 0xf);
                    messageChars[6] = (char) (messageChars[2] ^ 9);
                    messageChars[20] = (char) (messageChars[2] ^ 0xb);
                    messageChars[9] = (char) (messageChars[20] ^ 0xb);
                    messageChars[22] = (char) (messageChars[9] ^ 0x1a);
                    messageChars[11] = (char) (messageChars[2] ^ 2);
                    messageChars[10] = (char) (messageChars[9] ^ 0xf);
                    messageChars[13] = (char) (messageChars[2] ^ 0x1a);
                    messageChars[5] = (char) (messageChars[20] ^ 0xb);
                    messageChars[4] = (char) (messageChars[2] ^ 7);
                    messageChars[23] = (char) (messageChars[4] ^ 0x1a);
                    messageChars[1] = (char) (messageChars[20] ^ 0x1c);
                    messageChars[14] = (char) (messageChars[9] ^ 7);
                    messageChars[19] = (char) (messageChars[22] ^ 2);
                    messageChars[12] = (char) (messageChars[19] ^ 0xf);
                    messageChars[15] = (char) (messageChars[12] ^ 0x1a);
                    messageChars[18] = (char) (messageChars[4] ^ 0xc);
                    messageChars[7] = (char) (messageChars[19] ^ 0x56);
                    messageChars[21] = (char) (messageChars[12] ^ 0x17);
                    messageChars[0] = (char) (messageChars[18] ^ 0x36);
                    messageChars[3] = (char) (messageChars[1] ^ 0x1a);
                    messageChars[17] = (char) (messageChars[9] ^ 0x4e);
                    messageChars[16] = (char) (messageChars[19] ^ 5);
                    startMessage = new String(messageChars).intern();
                }
                // A null third argument is passed here, unlike the failure reports, which pass the
                // exception.
                SupportLog.a(tag, startMessage, null);

                // Throwables from buildParams are rethrown unchanged. Only an AuthException is
                // caught below; any other throwable leaves send without requeueing the batch.
                HashMap reqParams = uploader.buildParams();
                char ac0[] = new char[1];
                ac0[0] = (char) (0x102b ^ 0x104e);
                // The whole batch goes as one parameter holding the array's JSON text, under a
                // one-character key.
                reqParams.put((new String(ac0)).intern(), evtsData.toString());
                // The headers also depend on prefs.readSecondaryString, the same value buildParams puts into
                // the parameters.
                HashMap reqHeaders = RequestHeaders.build(uploader.contextHolder, restoreData.readSecondaryString());

                RequestData requestData = new RequestData(reqHeaders, reqParams);
                HttpRequester requester = uploader.requester;

                // The URL has five parts appended in this order: a fixed base, a value from prefs,
                // a fixed middle, a second value from prefs, and a fixed suffix.
                char[] baseChars = new char[12];
                baseChars[9] = (char) (0xffff8f17 ^ 0xffff8f67);
                baseChars[5] = (char) (baseChars[9] ^ 0x4a);
                baseChars[11] = (char) (baseChars[5] ^ 0x14);
                baseChars[0] = (char) (baseChars[9] ^ 0x18);
                baseChars[2] = (char) (baseChars[5] ^ 0x4e);
                baseChars[7] = (char) (baseChars[5] ^ 0x15);
                baseChars[10] = (char) (baseChars[2] ^ 0x1d);
                baseChars[4] = (char) (baseChars[11] ^ 0x5d);
                baseChars[1] = (char) (baseChars[7] ^ 0x5b);
                baseChars[8] = (char) (baseChars[9] ^ 0x11);
                baseChars[6] = (char) (baseChars[8] ^ 0x4e);
                baseChars[3] = (char) (baseChars[7] ^ 0x5f);

                String url = (new String(baseChars)).intern();
                StringBuilder urlBuilder = new StringBuilder(url);
                char[] firstPrefKeyChars = new char[4];
                firstPrefKeyChars[2] = (char) (0xffffac72 ^ 0xffffac01);
                firstPrefKeyChars[3] = (char) (firstPrefKeyChars[2] ^ 7);
                firstPrefKeyChars[0] = (char) (firstPrefKeyChars[3] ^ 0x1c);
                firstPrefKeyChars[1] = (char) (firstPrefKeyChars[3] ^ 0x1b);
                // The first variable part of the URL is read from prefs on every send, so a change
                // to that entry takes effect with the next batch.
                String firstPart = restoreData.getString((new String(firstPrefKeyChars)).intern());
                urlBuilder.append(firstPart);

                char[] middleChars = new char[11];
                middleChars[1] = (char) (0x831 ^ 0x854);
                middleChars[2] = (char) (middleChars[1] ^ 0x13);
                middleChars[3] = (char) (middleChars[2] ^ 0x13);
                middleChars[8] = (char) (middleChars[1] ^ 0x13);
                middleChars[5] = (char) (middleChars[2] ^ 2);
                middleChars[4] = (char) (middleChars[3] ^ 0xb);
                middleChars[9] = (char) (middleChars[4] ^ 0x5f);
                middleChars[0] = (char) (middleChars[5] ^ 0x5b);
                middleChars[10] = (char) (middleChars[8] ^ 0x59);
                middleChars[7] = (char) (middleChars[3] ^ 0x4a);
                middleChars[6] = (char) (middleChars[10] ^ 0x5c);

                String middlePart = (new String(middleChars));
                urlBuilder.append(middlePart.intern());

                char[] secondPrefKeyChars = new char[6];
                secondPrefKeyChars[1] = (char) (0x5a5b ^ 0x5a34);
                secondPrefKeyChars[0] = (char) (secondPrefKeyChars[1] ^ 0xb);
                secondPrefKeyChars[4] = (char) (secondPrefKeyChars[0] ^ 0xd);
                secondPrefKeyChars[5] = (char) (secondPrefKeyChars[4] ^ 7);
                secondPrefKeyChars[3] = (char) (secondPrefKeyChars[4] ^ 8);
                secondPrefKeyChars[2] = (char) (secondPrefKeyChars[3] ^ 0xc);
                // The second variable part is read the same way, under its own key.
                String secondPart = restoreData.getString((new String(secondPrefKeyChars)).intern());
                urlBuilder.append(secondPart);

                char[] suffixChars = new char[8];
                suffixChars[3] = (char) (0x3cee ^ 0x3c8c);
                suffixChars[1] = (char) (suffixChars[3] ^ 0x15);
                suffixChars[5] = (char) (suffixChars[1] ^ 0x13);
                suffixChars[6] = (char) (suffixChars[5] ^ 0xf);
                suffixChars[0] = (char) (suffixChars[6] ^ 0x44);
                suffixChars[7] = (char) (suffixChars[0] ^ 0);
                suffixChars[4] = (char) (suffixChars[3] ^ 0x11);
                suffixChars[2] = (char) (suffixChars[5] ^ 1);
                String suffix = (new String(suffixChars));
                urlBuilder.append(suffix.intern());

                url = urlBuilder.toString();

                FormRequest formRequest = new FormRequest(requester, url);
                // Only the status code of the response is used; the response body is ignored.
                code = formRequest.execute(requestData).code;
                // a failed upload puts the events back unless they were restored ones
                if(code<200 || code>=300) {
                    // For example, a fresh batch that gets 500 or 302 is written back to the
                    // queue, while one that gets 204 is not. A restored batch is never requeued,
                    // whatever the status.
                    if (!restore) {
                        uploader.restoreEvents(evtsData);
                    }
                }


            } catch (AuthException e) {
                // The report message is built in the same ordered XOR style. Unlike the other
                // strings it is not interned, which changes nothing about its content.
                char[] errorMessageChars = new char[25];
                errorMessageChars[18] = (char) (0xffffbaff ^ 0xffffbadf);
                errorMessageChars[3] = (char) (errorMessageChars[18] ^ 0x4c);
                errorMessageChars[9] = (char) (errorMessageChars[18] ^ 0);
                errorMessageChars[14] = (char) (errorMessageChars[18] ^ 0);
                errorMessageChars[8] = (char) (errorMessageChars[14] ^ 0x4f);
                errorMessageChars[23] = (char) (errorMessageChars[9] ^ 0x54);
                errorMessageChars[13] = (char) (errorMessageChars[14] ^ 0x44);
                errorMessageChars[5] = (char) (errorMessageChars[3] ^ 8);
                errorMessageChars[22] = (char) (errorMessageChars[9] ^ 0x4e);
                errorMessageChars[6] = (char) (errorMessageChars[8] ^ 0x4f);
                errorMessageChars[15] = (char) (errorMessageChars[3] ^ 0x18);
                errorMessageChars[0] = (char) (errorMessageChars[3] ^ 0x2a);
                errorMessageChars[10] = (char) (errorMessageChars[8] ^ 0x1c);
                errorMessageChars[24] = (char) (errorMessageChars[13] ^ 0x17);
                errorMessageChars[17] = (char) (errorMessageChars[8] ^ 0xa);
                errorMessageChars[12] = (char) (errorMessageChars[23] ^ 0x1a);
                errorMessageChars[16] = (char) (errorMessageChars[6] ^ 0x48);
                errorMessageChars[19] = (char) (errorMessageChars[23] ^ 0x11);
                errorMessageChars[4] = (char) (errorMessageChars[12] ^ 0xb);
                errorMessageChars[20] = (char) (errorMessageChars[15] ^ 2);
                errorMessageChars[11] = (char) (errorMessageChars[0] ^ 0x23);
                errorMessageChars[2] = (char) (errorMessageChars[17] ^ 0xc);
                errorMessageChars[21] = (char) (errorMessageChars[15] ^ 0x11);
                errorMessageChars[7] = (char) (errorMessageChars[11] ^ 0x11);
                errorMessageChars[1] = (char) (errorMessageChars[11] ^ 4);

                String errorMessage = new String(errorMessageChars);

                SupportLog.b(tag, errorMessage, e);
                // A fresh batch is put back in the queue before the exception leaves, so its
                // events stay stored even though the upload was cut short.
                if(!restore) {
                    uploader.restoreEvents(evtsData);
                }
                // The same AuthException is rethrown, so callers see the failure, and the return
                // value is never reached on this path.
                throw e;
            }
        }
        return code;
    }

    /**
     * Puts a failed batch back into stored events. Nothing is written when the batch is empty. Any
     * throwable from reading, trimming or saving is rethrown unchanged.
     */
    public final void restoreEvents(JSONArray evtsData)
    {
        try
        {
            JsonPrefs prefs = this.prefs;
            if(!StringUtils.isEmptyArray(evtsData))
            {
                // This read goes through loadArrayOrEmpty and saveArray, not through loadEvents
                // and recordEvent's key.
                JSONArray stored = prefs.loadArrayOrEmpty();
                // more than 1000 stored: keep the entries from index evtsData.length() up to 999
                if(stored.length()>1000)
                {
                    // Trimming happens only above 1000 entries. For example, with 1200 stored and
                    // a batch of 50, indexes 50 to 999 are kept (950 entries), and appending the
                    // batch leaves 1000. With exactly 1000 stored there is no trimming, so 50 more
                    // leave 1050.
                    JSONArray trimmed = new JSONArray();
                    // When the batch has 1000 or more entries, the loop body never runs: the
                    // trimmed array is empty and only the batch is stored.
                    for(int i = evtsData.length(); i<1000; i++) {
                        trimmed.put(stored.get(i));
                    }
                    stored = trimmed;
                }

                // The batch is appended after the surviving stored entries, so its events come
                // last in the saved array.
                for(int i = 0; i<evtsData.length(); i++) {
                    stored.put(evtsData.get(i));
                }
                // The whole merged array replaces what was stored, in a single save.
                prefs.saveArray(stored);
            }
        }
        catch(Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as it is,
        // never wrapped. The RuntimeException return type is never produced; it only lets callers
        // write throw in front of the call.
        throw (T) thrown;
    }
}
