/*
 * Decides once, at construction, whether a feature is enabled, and keeps the answer in
 * featuresEnabled alongside the supplied ChildWindowTab callback. The value is looked up under a
 * single key, first in a SharedPreferences file opened from the context returned by
 * ContextColorCompat.createDeviceProtectedStorageContext, then in the application's manifest
 * meta-data. It defaults to true when neither source holds the key. The preferences file name is a
 * prefix built by prefixChars followed by prefsName.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.compat.ContextColorCompat;
import app.feature.ChildWindowTab;

public final class DeviceFlagReader {

    /**
     * Stored but not called here; the owner decides when to invoke it.
     */
    public final ChildWindowTab onFeaturesBootstrap;

    /**
     * Fixed for the object's lifetime; changes to the preference after construction are not picked
     * up.
     */
    public final boolean featuresEnabled;

    public DeviceFlagReader(Context context, String prefsName, ChildWindowTab cb) {
        // Starts as true, which is the result whenever neither source supplies a value.
        boolean flag = true;
        Context deviceContext = ContextColorCompat.createDeviceProtectedStorageContext(context);
        // The seed expression is evaluated at run time and prefixChars derives every character
        // from it. Altering the seed changes the file name and strands values stored under the old
        // one.
        String prefix = new String(prefixChars(16 - 282622430 ^ 0xad95d775)).intern();
        // The same helper context is used for the package lookup below, so both sources are read
        // through it.
        SharedPreferences prefs = deviceContext.getSharedPreferences(prefix + prefsName, 0);
        this.onFeaturesBootstrap = cb;

        char[] keyChars = new char[40];
        keyChars[5] = (char) (0xffffcd8d ^ 0xffffcdec);
        keyChars[32] = (char) (keyChars[5] ^ 0x3e);
        keyChars[10] = (char) (keyChars[32] ^ 0x3e);
        keyChars[0] = (char) (keyChars[5] ^ 7);
        keyChars[37] = (char) (keyChars[0] ^ 0xa);
        keyChars[21] = (char) (keyChars[5] ^ 8);
        keyChars[16] = (char) (keyChars[37] ^ 0);
        keyChars[8] = (char) (keyChars[37] ^ 0x33);
        keyChars[15] = (char) (keyChars[16] ^ 3);
        keyChars[23] = (char) (keyChars[0] ^ 8);
        keyChars[39] = (char) (keyChars[15] ^ 0xb);
        keyChars[33] = (char) (keyChars[21] ^ 0xc);
        keyChars[20] = (char) (keyChars[39] ^ 0x10);
        keyChars[9] = (char) (keyChars[20] ^ 0x10);
        keyChars[29] = (char) (keyChars[15] ^ 0x1a);
        keyChars[18] = (char) (keyChars[5] ^ 4);
        keyChars[4] = (char) (keyChars[37] ^ 0xe);
        keyChars[34] = (char) (keyChars[9] ^ 0xa);
        keyChars[6] = (char) (keyChars[9] ^ 0x17);
        keyChars[11] = (char) (keyChars[39] ^ 0x10);
        keyChars[17] = (char) (keyChars[18] ^ 9);
        keyChars[25] = (char) (keyChars[4] ^ 6);
        keyChars[38] = (char) (keyChars[21] ^ 0xc);
        keyChars[26] = (char) (keyChars[5] ^ 4);
        keyChars[35] = (char) (keyChars[25] ^ 5);
        keyChars[13] = (char) (keyChars[15] ^ 0x30);
        keyChars[28] = (char) (keyChars[8] ^ 0x3e);
        keyChars[3] = (char) (keyChars[21] ^ 0xc);
        keyChars[1] = (char) (keyChars[16] ^ 5);
        keyChars[36] = (char) (keyChars[37] ^ 0xe);
        keyChars[22] = (char) (keyChars[6] ^ 0x1c);
        keyChars[30] = (char) (keyChars[38] ^ 9);
        keyChars[14] = (char) (keyChars[9] ^ 7);
        keyChars[19] = (char) (keyChars[30] ^ 0xf);
        keyChars[31] = (char) (keyChars[21] ^ 0x1d);
        keyChars[27] = (char) (keyChars[37] ^ 0xa);
        keyChars[7] = (char) (keyChars[31] ^ 0x11);
        keyChars[24] = (char) (keyChars[9] ^ 0x3b);
        keyChars[2] = (char) (keyChars[35] ^ 0x13);
        keyChars[12] = (char) (keyChars[20] ^ 0x15);
        // One key names both the preference entry and the meta-data entry.
        String KEY = new String(keyChars).intern();
        // Stored preference wins, then manifest meta-data, otherwise enabled.
        if (prefs.contains(KEY)) {
            // contains is checked first so that a stored false is honoured rather than being
            // mistaken for absence.
            flag = prefs.getBoolean(KEY, true);
        } else {
            // Only NameNotFoundException is caught, which leaves the default in place; other
            // exceptions from the lookup reach the caller.
            try {
                PackageManager pm = deviceContext.getPackageManager();
                // A null PackageManager leaves the default true in place.
                if (pm != null) {
                    ApplicationInfo info = pm.getApplicationInfo(deviceContext.getPackageName(), 128);
                    // A missing meta-data bundle or a missing key keeps true; only a present key
                    // replaces the default.
                    if (info != null && info.metaData != null && info.metaData.containsKey(KEY)) {
                        flag = info.metaData.getBoolean(KEY);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default when the package info is unavailable
            }
        }
        this.featuresEnabled = flag;
    }

    /**
     * Fills a 33-character array from seed alone. Index 28 is seed XORed with a constant, and
     * every other index is XORed from an index already set, so a wrong seed corrupts every
     * character.
     */
    private static char[] prefixChars(int seed) {
        char[] chars = new char[33];
        chars[28] = (char) (0x5135 ^ seed);
        chars[3] = (char) (chars[28] ^ 0x5c);
        chars[5] = (char) (chars[3] ^ 0x41);
        chars[4] = (char) (chars[3] ^ 0x49);
        chars[27] = (char) (chars[4] ^ 0x17);
        chars[14] = (char) (chars[3] ^ 0x4b);
        chars[11] = (char) (chars[5] ^ 9);
        chars[20] = (char) (chars[14] ^ 6);
        chars[18] = (char) (chars[3] ^ 0x4b);
        chars[21] = (char) (chars[4] ^ 8);
        chars[19] = (char) (chars[18] ^ 0x4b);
        chars[9] = (char) (chars[28] ^ 0x17);
        chars[8] = (char) (chars[21] ^ 3);
        chars[16] = (char) (chars[8] ^ 0xd);
        chars[1] = (char) (chars[21] ^ 0);
        chars[10] = (char) (chars[14] ^ 0x4b);
        chars[26] = (char) (chars[5] ^ 0x41);
        chars[0] = (char) (chars[26] ^ 0x4d);
        chars[12] = (char) (chars[1] ^ 6);
        chars[7] = (char) (chars[4] ^ 0);
        chars[31] = (char) (chars[8] ^ 0x1f);
        chars[22] = (char) (chars[10] ^ 0x43);
        chars[15] = (char) (chars[4] ^ 5);
        chars[29] = (char) (chars[1] ^ 0xa);
        chars[23] = (char) (chars[9] ^ 8);
        chars[32] = (char) (chars[19] ^ 0x14);
        chars[30] = (char) (chars[31] ^ 0x15);
        chars[2] = (char) (chars[16] ^ 0xc);
        chars[25] = (char) (chars[31] ^ 0x1d);
        chars[24] = (char) (chars[15] ^ 0xd);
        chars[17] = (char) (chars[20] ^ 0x10);
        chars[6] = (char) (chars[21] ^ 0);
        chars[13] = (char) (chars[15] ^ 0x10);
        return chars;
    }
}
