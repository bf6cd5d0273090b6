/*
 * Runs one of two jobs, chosen by the kind field that each constructor fixes. Kind 1 holds two
 * LocationService objects and removes the second one as a location-update receiver and activity
 * event listener of the first. If that throws a SecurityException, it logs a warning through
 * SentryLogcatAdapter. Kind 0 holds a CacheManager and a piece of text, and appends the text with
 * an English-formatted timestamp to a JSON array kept in the manager's storage preferences. It
 * caps that array at its newest 100 entries and saves it back, all while holding the storage
 * object's lock. Any failure in the kind 0 path is logged and swallowed, so run never throws for
 * it.
 */
package app.helpshift.launch;

import com.sellerex.titan.LocationService;

import app.cache.CacheManager;
import app.device2.DeviceInfoCollector;
import app.prefs2.JsonPrefs;
import app.util.StringUtils;
import io.sentry.android.core.SentryLogcatAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportTask implements Runnable {
    /**
     * Selects the branch in run: 1 takes the listener-removal path, and every other value, in
     * practice the 0 set by the second constructor, takes the default recording path.
     */
    public final int kind;
    /**
     * Holds the LocationService to unregister for kind 1, or the CacheManager whose storage is
     * written for kind 0; run casts it by kind, so the two roles must not be mixed.
     */
    public final Object secondArg;
    /**
     * Holds the LocationService that owns the location manager and game for kind 1, or the text to
     * record for kind 0.
     */
    public final Object firstArg;

    /**
     * The executer supplies locationManager and game, and the listener is the object removed from
     * both of them in run.
     */
    public ReportTask(LocationService executer, LocationService listener) {
        kind = 1;
        this.firstArg = executer;
        this.secondArg = listener;
    }

    /**
     * Parameters are stored crosswise, the CacheManager into secondArg and the text into firstArg,
     * because run's default branch casts them in exactly that layout.
     */
    public ReportTask(CacheManager task, String dsnEnabled) {
        this.kind = 0;
        this.secondArg = task;
        this.firstArg = dsnEnabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                LocationService activity = (LocationService) this.firstArg;
                try {
                    // Both removals share one try block, so a SecurityException from removeUpdates
                    // skips the activity listener removal as well.
                    activity.locationManager.removeUpdates((LocationService) this.secondArg);
                    activity.game.removeActivityEventListener((LocationService) this.secondArg);
                } catch (SecurityException e) {
                    // Builds the log tag at run time; only the exception is reported, and run
                    // returns normally afterwards.
                    char[] chars = new char[15];
                    chars[12] = (char) (0xdc6 ^ 0xdaf);
                    chars[6] = (char) (chars[12] ^ 6);
                    chars[11] = (char) (chars[12] ^ 0x1f);
                    chars[10] = (char) (chars[12] ^ 0x1b);
                    chars[9] = (char) (chars[12] ^ 0xc);
                    chars[4] = (char) (chars[9] ^ 0x11);
                    chars[1] = (char) (chars[9] ^ 0xa);
                    chars[8] = (char) (chars[11] ^ 0x25);
                    chars[0] = (char) (chars[11] ^ 0x3a);
                    chars[2] = (char) (chars[11] ^ 0x15);
                    chars[13] = (char) (chars[8] ^ 0x30);
                    chars[7] = (char) (chars[12] ^ 7);
                    chars[14] = (char) (chars[13] ^ 6);
                    chars[3] = (char) (chars[12] ^ 8);
                    chars[5] = (char) (chars[0] ^ 0x25);
                    String tag = new String(chars).intern();
                    char[] chars1 = new char[51];
                    chars1[14] = (char) (0xffffcbf1 ^ 0xffffcb85);
                    chars1[47] = (char) (chars1[14] ^ 0);
                    chars1[29] = (char) (chars1[47] ^ 4);
                    chars1[7] = (char) (chars1[29] ^ 9);
                    chars1[0] = (char) (chars1[14] ^ 0x27);
                    chars1[21] = (char) (chars1[0] ^ 0x3a);
                    chars1[46] = (char) (chars1[29] ^ 0x11);
                    chars1[20] = (char) (chars1[7] ^ 0x11);
                    chars1[45] = (char) (chars1[47] ^ 0x17);
                    chars1[40] = (char) (chars1[14] ^ 0x1a);
                    chars1[18] = (char) (chars1[47] ^ 0x54);
                    chars1[27] = (char) (chars1[20] ^ 7);
                    chars1[6] = (char) (chars1[21] ^ 0x1d);
                    chars1[15] = (char) (chars1[0] ^ 0x3a);
                    chars1[19] = (char) (chars1[47] ^ 3);
                    chars1[24] = (char) (chars1[21] ^ 0x49);
                    chars1[25] = (char) (chars1[27] ^ 0x1c);
                    chars1[49] = (char) (chars1[25] ^ 0x1c);
                    chars1[2] = (char) (chars1[40] ^ 0xd);
                    chars1[37] = (char) (chars1[27] ^ 0xc);
                    chars1[41] = (char) (chars1[18] ^ 0x47);
                    chars1[9] = (char) (chars1[2] ^ 0x26);
                    chars1[30] = (char) (chars1[41] ^ 0xe);
                    chars1[34] = (char) (chars1[47] ^ 0);
                    chars1[4] = (char) (chars1[46] ^ 0x13);
                    chars1[10] = (char) (chars1[15] ^ 0x11);
                    chars1[33] = (char) (chars1[40] ^ 0x4e);
                    chars1[36] = (char) (chars1[33] ^ 0x41);
                    chars1[17] = (char) (chars1[34] ^ 0x1a);
                    chars1[16] = (char) (chars1[9] ^ 0x2a);
                    chars1[42] = (char) (chars1[29] ^ 0x50);
                    chars1[50] = (char) (chars1[34] ^ 0x1a);
                    chars1[28] = (char) (chars1[29] ^ 0);
                    chars1[12] = (char) (chars1[45] ^ 6);
                    chars1[39] = (char) (chars1[27] ^ 6);
                    chars1[32] = (char) (chars1[18] ^ 0x47);
                    chars1[43] = (char) (chars1[29] ^ 0x1c);
                    chars1[44] = (char) (chars1[33] ^ 0x4f);
                    chars1[8] = (char) (chars1[4] ^ 0x52);
                    chars1[11] = (char) (chars1[27] ^ 0xc);
                    chars1[38] = (char) (chars1[36] ^ 0xa);
                    chars1[5] = (char) (chars1[15] ^ 0);
                    chars1[26] = (char) (chars1[15] ^ 0x1d);
                    chars1[23] = (char) (chars1[16] ^ 0xa);
                    chars1[22] = (char) (chars1[9] ^ 0x29);
                    chars1[1] = (char) (chars1[20] ^ 0xd);
                    chars1[13] = (char) (chars1[38] ^ 0x1b);
                    chars1[35] = (char) (chars1[2] ^ 0x11);
                    chars1[48] = (char) (chars1[4] ^ 0x1b);
                    chars1[31] = (char) (chars1[10] ^ 0x16);
                    chars1[3] = (char) (chars1[14] ^ 1);
                    // Logs at warning level with the exception attached instead of rethrowing, so
                    // a caller posting this Runnable never sees the failure.
                    SentryLogcatAdapter.w(tag, new String(chars1).intern(), e);
                }

                return;
            }
            default: {
                // The CacheManager's storage is both the lock and, through its own storage field,
                // the JsonPrefs that is read and written.
                DeviceInfoCollector storage = ((CacheManager) this.secondArg).storage;
                String actionText = (String) this.firstArg;
                // Load, append, trim and save happen under one lock so two tasks on the same
                // storage cannot both load the same array and have the later save drop the other's
                // entry.
                synchronized (storage) {
                    try {
                        // The date pattern comes from decodeChars; every character depends on the
                        // argument, so this exact expression must be kept or the pattern changes.
                        String pattern = new String(decodeChars(636508258 - -159764205 + 15)).intern();
                        Locale locale = Locale.ENGLISH;
                        // A fresh SimpleDateFormat per run avoids sharing that non-thread-safe
                        // class, and Locale.ENGLISH keeps any month or day names independent of
                        // the device language.
                        String timestamp = new SimpleDateFormat(pattern, locale).format(new Date());
                        JSONArray actionArray = storage.storage.loadArray();
                        // Cuts to 5000 characters before trimming, so a 6000-character text keeps
                        // characters 0 to 4999 and may shrink further if that slice ends in
                        // spaces; a null text throws here and lands in the catch below.
                        String trimmedText = (actionText.length() > 5000 ? actionText.substring(0, 5000) : actionText).trim();
                        JSONObject entry = new JSONObject();
                        // One-character JSON key for the recorded text.
                        char[] textKey = {(char) (0x351f ^ 0x357e)};
                        entry.put(new String(textKey).intern(), trimmedText);
                        // One-character JSON key for the timestamp.
                        char[] timeKey = {(char) (0xffffd171 ^ 0xffffd115)};
                        entry.put(new String(timeKey).intern(), timestamp);
                        actionArray.put(entry);
                        int length = actionArray.length();
                        // keep at most the last 100 entries
                        if (length > 100) {
                            JSONArray limited = new JSONArray();
                            // With 103 entries the loop copies indexes 3 to 102, keeping the 100
                            // newest in their original order; since each run appends one entry,
                            // usually only index 0 is dropped.
                            for (int i = length - 100; i < length; i++) {
                                limited.put(actionArray.getJSONObject(i));
                            }
                            actionArray = limited;
                        }
                        JsonPrefs prefs = storage.storage;
                        String actionJson = actionArray.toString();
                        // If the serialized array comes back empty, an empty JSON array's text is
                        // stored instead, so the preference never holds a blank value.
                        String actionString = StringUtils.isEmpty(actionJson) ? (new JSONArray()).toString() : actionJson;
                        // Builds the preference key under which the whole array is saved;
                        // loadArray is expected to read the same data back.
                        char[] chars = new char[11];
                        chars[0] = (char) (0xffffdd70 ^ 0xffffdd12);
                        chars[4] = (char) (chars[0] ^ 6);
                        chars[9] = (char) (chars[4] ^ 6);
                        chars[1] = (char) (chars[4] ^ 0x16);
                        chars[5] = (char) (chars[4] ^ 7);
                        chars[2] = (char) (chars[9] ^ 7);
                        chars[3] = (char) (chars[4] ^ 5);
                        chars[6] = (char) (chars[2] ^ 0x17);
                        chars[7] = (char) (chars[0] ^ 0x17);
                        chars[10] = (char) (chars[7] ^ 6);
                        chars[8] = (char) (chars[1] ^ 0x1f);
                        prefs.putString(new String(chars).intern(), actionString);
                    } catch (Exception e) {
                        char[] chars = new char[11];
                        chars[1] = (char) (0x4659 ^ 0x4636);
                        chars[10] = (char) (chars[1] ^ 0x1d);
                        chars[4] = (char) (chars[10] ^ 0x1b);
                        chars[7] = (char) (chars[10] ^ 0x13);
                        chars[2] = (char) (chars[10] ^ 0x1c);
                        chars[0] = (char) (chars[4] ^ 0x2a);
                        chars[3] = (char) (chars[1] ^ 9);
                        chars[5] = (char) (chars[10] ^ 0x15);
                        chars[6] = (char) (chars[2] ^ 0x23);
                        chars[8] = (char) (chars[4] ^ 7);
                        chars[9] = (char) (chars[0] ^ 0x24);
                        String TrackingTag = new String(chars).intern();
                        char[] chars1 = new char[25];
                        chars1[12] = (char) (0x7765 ^ 0x7702);
                        chars1[23] = (char) (chars1[12] ^ 5);
                        chars1[19] = (char) (chars1[23] ^ 0x21);
                        chars1[6] = (char) (chars1[12] ^ 0x17);
                        chars1[9] = (char) (chars1[19] ^ 0x2b);
                        chars1[8] = (char) (chars1[9] ^ 0x1b);
                        chars1[7] = (char) (chars1[9] ^ 0x1d);
                        chars1[14] = (char) (chars1[8] ^ 0x31);
                        chars1[4] = (char) (chars1[7] ^ 7);
                        chars1[2] = (char) (chars1[23] ^ 0x10);
                        chars1[0] = (char) (chars1[7] ^ 0x30);
                        chars1[1] = (char) (chars1[7] ^ 7);
                        chars1[11] = (char) (chars1[12] ^ 9);
                        chars1[18] = (char) (chars1[1] ^ 0x16);
                        chars1[10] = (char) (chars1[11] ^ 7);
                        chars1[16] = (char) (chars1[6] ^ 0x15);
                        chars1[13] = (char) (chars1[14] ^ 0x62);
                        chars1[3] = (char) (chars1[18] ^ 0xb);
                        chars1[22] = (char) (chars1[18] ^ 9);
                        chars1[21] = (char) (chars1[12] ^ 0x12);
                        chars1[5] = (char) (chars1[6] ^ 0x50);
                        chars1[24] = (char) (chars1[12] ^ 0x14);
                        chars1[20] = (char) (chars1[5] ^ 0x52);
                        chars1[17] = (char) (chars1[10] ^ 8);
                        chars1[15] = (char) (chars1[2] ^ 0);
                        String message = new String(chars1).intern();
                        // Reports through SupportLog.b with a tag and message built just above,
                        // keeping the exception attached.
                        io.sentry.android.ndk.SupportLog.b(TrackingTag, message, e);
                    }
                }
                return;
            }
        }
    }

    /**
     * Fills 28 characters in which value[25] is the only one taken directly from param and each of
     * the others is derived from an earlier one, so a different argument changes every character.
     */
    private static char[] decodeChars(int param) {
        char[] value = new char[28];
        value[25] = (char) (0x2779 ^ param);
        value[20] = (char) (value[25] ^ 0x54);
        value[15] = (char) (value[25] ^ 0x1d);
        value[8] = (char) (value[20] ^ 0x17);
        value[5] = (char) (value[25] ^ 0x6a);
        value[24] = (char) (value[15] ^ 0x69);
        value[21] = (char) (value[20] ^ 0x5d);
        value[7] = (char) (value[20] ^ 0x5e);
        value[0] = (char) (value[15] ^ 0x43);
        value[4] = (char) (value[8] ^ 0x49);
        value[11] = (char) (value[7] ^ 0x79);
        value[27] = (char) (value[25] ^ 0);
        value[10] = (char) (value[7] ^ 0xa);
        value[23] = (char) (value[11] ^ 7);
        value[2] = (char) (value[0] ^ 0);
        value[17] = (char) (value[7] ^ 0x40);
        value[14] = (char) (value[10] ^ 0x6f);
        value[18] = (char) (value[11] ^ 0x6e);
        value[12] = (char) (value[10] ^ 0);
        value[3] = (char) (value[8] ^ 0x1d);
        value[1] = (char) (value[8] ^ 0x1d);
        value[6] = (char) (value[11] ^ 0x19);
        value[19] = (char) (value[0] ^ 0xa);
        value[26] = (char) (value[14] ^ 0x12);
        value[22] = (char) (value[7] ^ 0x7e);
        value[16] = (char) (value[21] ^ 0x43);
        value[9] = (char) (value[11] ^ 0x30);
        value[13] = (char) (value[4] ^ 0x65);

        return value;
    }
}
