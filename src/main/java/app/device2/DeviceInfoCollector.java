/*
 * Gathers app, device and stored-setting values into JSON for event sending. The JSON keys it
 * writes itself, the preference keys, the log texts and several fixed values are rebuilt at run
 * time by XOR-chaining characters in short char arrays. buildDeviceInfo reads the DeviceInfo
 * behind contextProvider plus battery, telephony, connectivity and Build data. buildPayload puts
 * that object, scope's pending events and some storage and option values into a nested payload,
 * then merges it into a base JSON object read from storage; serializeEvent wraps
 * buildPayload(false) with its sid and ck arguments and a flag. takeBreadcrumbs copies a prefix of
 * breadcrumbs under the instance lock, and readStored and saveJson route two recognised names to
 * storage entries.
 */
package app.device2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.analytics.AnalyticsState;
import app.cache.DeviceInfo;
import app.config2.ConfigStore;
import app.device.ContextHolder;
import app.platform.Pair2;
import app.prefs2.JsonPrefs;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only takeBreadcrumbs takes the instance monitor. The other methods read mode, tags and the
 * shared collaborators without any lock, so values another thread changes while a payload is being
 * built may or may not show up in it.
 */
public final class DeviceInfoCollector {
    /**
     * Read only by buildPayload, in three places: it is logged after a fixed prefix, copied into
     * the result when non-empty, and compared with one literal to decide whether a stored JSON
     * object is attached. It is public and mutable, so callers set it directly. A null value skips
     * both result entries, though the log line then shows the text null.
     */
    public String mode;
    /**
     * Only read in this class, by takeBreadcrumbs, which copies entries from index 0 upward.
     * Writers elsewhere share that method's protection only if they also synchronize on this same
     * instance.
     */
    public final ArrayList<JSONObject> breadcrumbs = new ArrayList<>();
    /**
     * Backing store for every persisted value used here: plain getString and putString lookups,
     * the two dedicated readers readPrimaryString and readSecondaryString, and, in buildPayload,
     * the underlying store.source, which is cast to SharedPreferences to read one boolean.
     */
    public final JsonPrefs storage;
    /**
     * Only its pendingEvents map is used. buildPayload wraps it in a new JSONObject each time it
     * runs, so the entry shows the map's contents at that moment.
     */
    public final AnalyticsState scope;
    /**
     * Declared as ContextHolder but every use casts it to DeviceInfo. It supplies the install id,
     * app name, battery, storage, locale and connectivity values and the Android Context used for
     * system services.
     */
    public final ContextHolder contextProvider;
    /**
     * Consulted in two places: optValue with a Boolean.FALSE default decides whether
     * serializeEvent writes a true flag, and isEnabled() must be false for buildPayload to include
     * the primary stored string.
     */
    public final ConfigStore options;
    /**
     * Starts empty. buildPayload writes it as a JSON array only when it holds at least one tag, so
     * an empty list leaves the key out instead of writing an empty array.
     */
    public final ArrayList<String> tags;

    /**
     * Stores the four collaborators without null checks. A null one shows up later as a
     * NullPointerException in whichever method first dereferences it, and none of the handlers
     * here catch that type except serializeEvent's and takeBreadcrumbs' catch-all blocks.
     */
    public DeviceInfoCollector(JsonPrefs prefs, AnalyticsState state, ContextHolder provider, ConfigStore options) {
        storage = prefs;
        scope = state;
        contextProvider = provider;
        this.options = options;
        tags = new ArrayList<>();
    }

    /**
     * Fills one flat JSONObject through thirteen put calls in a fixed order, each key rebuilt from
     * a char array just before use. On JSONException it returns the object as far as it got, so a
     * caller may see only the entries before the failing put. A put with a null value removes the
     * key instead of storing null, so null DeviceInfo values also appear as missing keys.
     */
    public final JSONObject buildDeviceInfo() {
        // serviceName is built once, before the try, and reused for both telephony lookups. Its
        // getSystemService result is cast to TelephonyManager, so the name must resolve to that
        // service or the cast throws ClassCastException, which the JSONException handler does not
        // catch.
        char[] chars = new char[5];
        chars[3] = (char) (0x6433 ^ 0x645d);
        chars[1] = (char) (chars[3] ^ 6);
        chars[2] = (char) (chars[3] ^ 1);
        chars[4] = (char) (chars[1] ^ 0xd);
        chars[0] = (char) (chars[4] ^ 0x15);
        String serviceName = new String(chars).intern();
        // holder is cast to DeviceInfo at each use. A holder of any other type throws
        // ClassCastException, which the JSONException handler below does not catch, so it leaves
        // this method.
        ContextHolder holder = contextProvider;
        // Created outside the try so that the catch block can return it with whatever entries were
        // added before the failure.
        JSONObject obj = new JSONObject();
        // The try covers every put. JSONObject.put throws JSONException only for a null key or a
        // non-finite double, and the keys here are built non-null, so a NaN or infinite numeric
        // value is what would send control to the handler.
        try {
            chars = new char[10];
            chars[1] = (char) (0xffff8ac2 ^ 0xffff8ab2);
            chars[8] = (char) (chars[1] ^ 0x1f);
            chars[5] = (char) (chars[8] ^ 0x1d);
            chars[9] = (char) (chars[8] ^ 1);
            chars[4] = (char) (chars[8] ^ 0xa);
            chars[3] = (char) (chars[5] ^ 0x24);
            chars[2] = (char) (chars[3] ^ 0x26);
            chars[6] = (char) (chars[8] ^ 0x1c);
            chars[7] = (char) (chars[4] ^ 0xc);
            chars[0] = (char) (chars[1] ^ 0x11);
            // Each DeviceInfo read casts holder again instead of using one typed local. device,
            // declared further down, covers only the battery and connectivity steps.
            obj.put(new String(chars).intern(), ((DeviceInfo) holder).getInstallId());
            chars = new char[7];
            chars[6] = (char) (0x53a9 ^ 0x53cc);
            chars[4] = (char) (chars[6] ^ 4);
            chars[1] = (char) (chars[6] ^ 0x15);
            chars[5] = (char) (chars[6] ^ 8);
            chars[2] = (char) (chars[6] ^ 0x15);
            chars[3] = (char) (chars[2] ^ 0x3e);
            chars[0] = (char) (chars[5] ^ 0xc);
            obj.put(new String(chars).intern(), ((DeviceInfo) holder).getAppName());
            chars = new char[13];
            chars[0] = (char) (0x658d ^ 0x65ec);
            chars[9] = (char) (chars[0] ^ 7);
            chars[5] = (char) (chars[0] ^ 4);
            chars[4] = (char) (chars[5] ^ 1);
            chars[3] = (char) (chars[9] ^ 0x2f);
            chars[8] = (char) (chars[4] ^ 0xd);
            chars[7] = (char) (chars[0] ^ 0x15);
            chars[6] = (char) (chars[9] ^ 8);
            chars[11] = (char) (chars[0] ^ 4);
            chars[1] = (char) (chars[5] ^ 0x15);
            chars[2] = (char) (chars[3] ^ 0x39);
            chars[10] = (char) (chars[4] ^ 0xd);
            chars[12] = (char) (chars[10] ^ 0x1b);
            // The package name comes straight from the Context held by DeviceInfo, not from a
            // DeviceInfo getter like the entries before and after it.
            obj.put(new String(chars).intern(), ((DeviceInfo) holder).context.getPackageName());
            chars = new char[12];
            chars[5] = (char) (0xffffb7a9 ^ 0xffffb7db);
            chars[10] = (char) (chars[5] ^ 0x17);
            chars[1] = (char) (chars[5] ^ 0x13);
            chars[8] = (char) (chars[10] ^ 0);
            chars[4] = (char) (chars[5] ^ 0x17);
            chars[9] = (char) (chars[5] ^ 4);
            chars[6] = (char) (chars[4] ^ 0x1c);
            chars[3] = (char) (chars[6] ^ 0xd);
            chars[7] = (char) (chars[6] ^ 0x35);
            chars[0] = (char) (chars[3] ^ 0x16);
            chars[11] = (char) (chars[5] ^ 0x1e);
            chars[2] = (char) (chars[5] ^ 6);
            // Stored as whatever type getBatteryPercent returns. If that is a NaN or infinite
            // double, the put fails and every later entry is missing from the returned object.
            obj.put(new String(chars).intern(), ((DeviceInfo) holder).getBatteryPercent());
            chars = new char[13];
            chars[5] = (char) (0x17b5 ^ 0x17c7);
            chars[8] = (char) (chars[5] ^ 6);
            chars[3] = (char) (chars[8] ^ 0);
            chars[0] = (char) (chars[8] ^ 0x16);
            chars[2] = (char) (chars[3] ^ 0);
            chars[7] = (char) (chars[8] ^ 0x27);
            chars[1] = (char) (chars[0] ^ 3);
            chars[11] = (char) (chars[8] ^ 1);
            chars[12] = (char) (chars[0] ^ 0x11);
            chars[10] = (char) (chars[12] ^ 7);
            chars[4] = (char) (chars[12] ^ 0x16);
            chars[9] = (char) (chars[7] ^ 0x32);
            chars[6] = (char) (chars[3] ^ 0xd);
            // The key is built before the battery lookup; its value is chosen after it, from the
            // default or the replacement literal below.
            String powerKey = new String(chars).intern();
            DeviceInfo device = (DeviceInfo) holder;
            // The broadcast action for the filter comes from decodeLiteralSmallS. Only the low 16
            // bits of the seed expression affect the string it returns.
            String action = new String(decodeLiteralSmallS(1894895755 - 94288072 - 68)).intern();
            IntentFilter filter = new IntentFilter(action);
            Context context = device.context;
            // Starts null so that one check at the end applies the default both when there is no
            // active network and when the lookup throws SecurityException.
            String networkType = null;
            // Sticky broadcast: a null receiver only reads the last value
            Intent batteryIntent = context.registerReceiver(null, filter);
            chars = new char[12];
            chars[9] = (char) (0xffffac41 ^ 0xffffac28);
            chars[11] = (char) (chars[9] ^ 0xe);
            chars[0] = (char) (chars[9] ^ 0x27);
            chars[10] = (char) (chars[0] ^ 0x20);
            chars[6] = (char) (chars[11] ^ 6);
            chars[7] = (char) (chars[0] ^ 0x3c);
            chars[4] = (char) (chars[6] ^ 2);
            chars[5] = (char) (chars[7] ^ 0x1a);
            chars[3] = (char) (chars[5] ^ 0x48);
            chars[1] = (char) (chars[9] ^ 6);
            chars[8] = (char) (chars[9] ^ 0xe);
            chars[2] = (char) (chars[9] ^ 0x1d);
            // Default power value, built before the null check, so it is used when no sticky
            // intent comes back, when the status extra is missing, and when the status is any code
            // other than the two accepted below.
            String powerState = new String(chars).intern();
            if (batteryIntent != null) {
                chars = new char[6];
                chars[0] = (char) (0x3900 ^ 0x3973);
                chars[1] = (char) (chars[0] ^ 7);
                chars[4] = (char) (chars[0] ^ 6);
                chars[5] = (char) (chars[1] ^ 7);
                chars[3] = (char) (chars[5] ^ 7);
                chars[2] = (char) (chars[5] ^ 0x12);
                // getIntExtra returns -1 when the extra is absent, which falls into the default
                // branch. Example: status 2 or 5 replaces the default, status 3 keeps it, and a
                // missing extra gives -1 and keeps it.
                int status = batteryIntent.getIntExtra(new String(chars).intern(), -1);
                if (status == 2 || status == 5) {
                    chars = new char[8];
                    chars[7] = (char) (0x2e5 ^ 0x282);
                    chars[5] = (char) (chars[7] ^ 0xe);
                    chars[6] = (char) (chars[5] ^ 7);
                    chars[3] = (char) (chars[7] ^ 0x15);
                    chars[4] = (char) (chars[3] ^ 0x15);
                    chars[1] = (char) (chars[5] ^ 1);
                    chars[2] = (char) (chars[1] ^ 9);
                    chars[0] = (char) (chars[3] ^ 0x31);
                    // Replaces the default only for codes 2 and 5. Both codes map to the same
                    // replacement string, so the two are not told apart in the output.
                    powerState = new String(chars).intern();
                }
            }
            // Written after the intent check, so this entry is always present whether or not the
            // battery lookup returned anything.
            obj.put(powerKey, powerState);
            chars = new char[11];
            chars[8] = (char) (0x5eb3 ^ 0x5ed2);
            chars[1] = (char) (chars[8] ^ 0);
            chars[4] = (char) (chars[8] ^ 8);
            chars[9] = (char) (chars[8] ^ 0xc);
            chars[6] = (char) (chars[4] ^ 0x1b);
            chars[5] = (char) (chars[1] ^ 4);
            chars[10] = (char) (chars[9] ^ 8);
            chars[7] = (char) (chars[6] ^ 0x3c);
            chars[0] = (char) (chars[9] ^ 0xe);
            chars[3] = (char) (chars[7] ^ 0x3c);
            chars[2] = (char) (chars[0] ^ 0x11);
            String carrierKey = new String(chars).intern();
            // getSystemService can return null. That case writes an empty string, so the carrier
            // key is present even when the service cannot be obtained.
            TelephonyManager tm = (TelephonyManager) ((DeviceInfo) holder).context.getSystemService(serviceName);
            obj.put(carrierKey, tm == null ? "" : tm.getNetworkOperatorName());
            chars = new char[11];
            chars[9] = (char) (0xffffa2df ^ 0xffffa2bb);
            chars[10] = (char) (chars[9] ^ 1);
            chars[8] = (char) (chars[10] ^ 0xa);
            chars[4] = (char) (chars[9] ^ 0x10);
            chars[5] = (char) (chars[4] ^ 6);
            chars[1] = (char) (chars[5] ^ 0x1d);
            chars[0] = (char) (chars[10] ^ 6);
            chars[3] = (char) (chars[5] ^ 0x1c);
            chars[2] = (char) (chars[10] ^ 0x10);
            chars[7] = (char) (chars[3] ^ 0x2d);
            chars[6] = (char) (chars[9] ^ 0x1d);
            String simKey = new String(chars).intern();
            // A separate lookup with the same service name rather than reusing tm. The null check
            // is repeated, so each entry falls back on its own.
            TelephonyManager simTm = (TelephonyManager) ((DeviceInfo) holder).context.getSystemService(serviceName);
            // Uses the same empty-string fallback as the carrier entry when the service is
            // unavailable.
            obj.put(simKey, simTm != null ? simTm.getSimCountryIso() : "");
            chars = new char[11];
            chars[1] = (char) (0xffff8537 ^ 0xffff8552);
            chars[6] = (char) (chars[1] ^ 0xe);
            chars[9] = (char) (chars[1] ^ 0x15);
            chars[4] = (char) (chars[9] ^ 0x1f);
            chars[5] = (char) (chars[1] ^ 0x17);
            chars[3] = (char) (chars[4] ^ 0x18);
            chars[7] = (char) (chars[9] ^ 0x24);
            chars[10] = (char) (chars[3] ^ 0x12);
            chars[0] = (char) (chars[6] ^ 5);
            chars[2] = (char) (chars[10] ^ 0x11);
            chars[8] = (char) (chars[0] ^ 0x17);
            String networkKey = new String(chars).intern();
            // Only the connectivity lookup is guarded against SecurityException. The telephony
            // calls above run outside this inner try, so a SecurityException there leaves
            // buildDeviceInfo entirely, since the outer handler catches only JSONException.
            try {
                Context appContext = device.context;
                chars = new char[12];
                chars[7] = (char) (0xffffad63 ^ 0xffffad0a);
                chars[9] = (char) (chars[7] ^ 0);
                chars[3] = (char) (chars[9] ^ 7);
                chars[4] = (char) (chars[9] ^ 0xc);
                chars[5] = (char) (chars[3] ^ 0xd);
                chars[0] = (char) (chars[4] ^ 6);
                chars[11] = (char) (chars[7] ^ 0x10);
                chars[1] = (char) (chars[11] ^ 0x16);
                chars[2] = (char) (chars[1] ^ 1);
                chars[10] = (char) (chars[2] ^ 0x1a);
                chars[8] = (char) (chars[2] ^ 0x18);
                chars[6] = (char) (chars[3] ^ 0x1a);
                // The service name string comes from the array built just above. The result is
                // cast to ConnectivityManager and checked for null before use.
                ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(new String(chars).intern());
                if (cm != null) {
                    // getActiveNetworkInfo returns null when no default network is active.
                    // networkType then stays null and the default below is used.
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        // getTypeName gives the platform's name for the network type. That text is
                        // stored as-is, so its wording comes from the platform, not from this
                        // class.
                        networkType = activeNetwork.getTypeName();
                    }
                }
            } catch (SecurityException e) {
                // Missing network-state permission: fall back to the default below
            }
            // Reached with null after a missing service, a missing active network or a caught
            // SecurityException. All three cases write the same default text.
            if (networkType == null) {
                chars = new char[7];
                chars[4] = (char) (0xffffd6bc ^ 0xffffd6d3);
                chars[6] = (char) (chars[4] ^ 1);
                chars[3] = (char) (chars[6] ^ 0);
                chars[5] = (char) (chars[3] ^ 0x19);
                chars[1] = (char) (chars[5] ^ 0x19);
                chars[2] = (char) (chars[1] ^ 5);
                chars[0] = (char) (chars[1] ^ 0x3b);
                networkType = new String(chars).intern();
            }
            obj.put(networkKey, networkType);
            // Read once and split into two entries, first and second. A null pair throws
            // NullPointerException at the first field access, and that is not caught here.
            Pair2 storageInfo = ((DeviceInfo) holder).getStorageSpace();
            chars = new char[9];
            chars[3] = (char) (0xffffce30 ^ 0xffffce5b);
            chars[1] = (char) (chars[3] ^ 2);
            chars[0] = (char) (chars[3] ^ 0xf);
            chars[7] = (char) (chars[3] ^ 8);
            chars[5] = (char) (chars[3] ^ 0x1b);
            chars[4] = (char) (chars[5] ^ 0x23);
            chars[2] = (char) (chars[4] ^ 0x20);
            chars[6] = (char) (chars[4] ^ 0x32);
            chars[8] = (char) (chars[2] ^ 0x16);
            obj.put(new String(chars).intern(), storageInfo.first);
            chars = new char[9];
            chars[6] = (char) (0x4b4d ^ 0x4b2c);
            chars[3] = (char) (chars[6] ^ 4);
            chars[4] = (char) (chars[3] ^ 0x36);
            chars[7] = (char) (chars[3] ^ 6);
            chars[5] = (char) (chars[3] ^ 0x15);
            chars[8] = (char) (chars[5] ^ 0x15);
            chars[0] = (char) (chars[4] ^ 0x35);
            chars[2] = (char) (chars[5] ^ 0x15);
            chars[1] = (char) (chars[3] ^ 0x17);
            obj.put(new String(chars).intern(), storageInfo.second);
            chars = new char[9];
            chars[4] = (char) (0x51f9 ^ 0x518b);
            chars[1] = (char) (chars[4] ^ 1);
            chars[3] = (char) (chars[1] ^ 0x16);
            chars[8] = (char) (chars[3] ^ 0xb);
            chars[5] = (char) (chars[3] ^ 0x16);
            chars[7] = (char) (chars[8] ^ 1);
            chars[6] = (char) (chars[5] ^ 0x1a);
            chars[0] = (char) (chars[4] ^ 0x1d);
            chars[2] = (char) (chars[6] ^ 0x3f);
            String osKey = new String(chars).intern();
            // Both this and the model entry read the static Build fields directly, so they do not
            // depend on holder.
            obj.put(osKey, Build.VERSION.RELEASE);
            chars = new char[11];
            chars[9] = (char) (0x6f96 ^ 0x6ff3);
            chars[2] = (char) (chars[9] ^ 0x13);
            chars[10] = (char) (chars[9] ^ 9);
            chars[4] = (char) (chars[10] ^ 0xf);
            chars[5] = (char) (chars[4] ^ 6);
            chars[7] = (char) (chars[10] ^ 3);
            chars[1] = (char) (chars[7] ^ 0xa);
            chars[8] = (char) (chars[1] ^ 1);
            chars[0] = (char) (chars[7] ^ 0xb);
            chars[3] = (char) (chars[1] ^ 0xc);
            chars[6] = (char) (chars[2] ^ 0x3b);
            String modelKey = new String(chars).intern();
            obj.put(modelKey, Build.MODEL);
            chars = new char[14];
            chars[5] = (char) (0xac0 ^ 0xaa4);
            chars[2] = (char) (chars[5] ^ 0x10);
            chars[11] = (char) (chars[5] ^ 0xd);
            chars[9] = (char) (chars[11] ^ 0x1b);
            chars[10] = (char) (chars[5] ^ 0x17);
            chars[13] = (char) (chars[10] ^ 0x1d);
            chars[7] = (char) (chars[13] ^ 0x38);
            chars[8] = (char) (chars[11] ^ 0xc);
            chars[0] = (char) (chars[7] ^ 0x3a);
            chars[1] = (char) (chars[11] ^ 0);
            chars[6] = (char) (chars[13] ^ 5);
            chars[4] = (char) (chars[10] ^ 0x20);
            chars[3] = (char) (chars[4] ^ 0x36);
            chars[12] = (char) (chars[7] ^ 0x39);
            String versionKey = new String(chars).intern();
            // The value is a fixed string from decodeLiteralSmallE, not read from the device, so
            // it is the same on every call.
            obj.put(versionKey, new String(decodeLiteralSmallE(66 - 1791609835 ^ 0xfd599f60)).intern());
            return obj;
        } catch (JSONException e) {
            chars = new char[11];
            chars[6] = (char) (0x233b ^ 0x2376);
            chars[0] = (char) (chars[6] ^ 0xe);
            chars[7] = (char) (chars[6] ^ 0x2c);
            chars[9] = (char) (chars[0] ^ 0x24);
            chars[4] = (char) (chars[7] ^ 8);
            chars[2] = (char) (chars[0] ^ 0x2d);
            chars[10] = (char) (chars[7] ^ 0x13);
            chars[3] = (char) (chars[7] ^ 7);
            chars[5] = (char) (chars[2] ^ 9);
            chars[1] = (char) (chars[10] ^ 0x1d);
            chars[8] = (char) (chars[5] ^ 9);
            String tag = new String(chars).intern();
            chars = new char[35];
            chars[17] = (char) (0xffffc35a ^ 0xffffc334);
            chars[8] = (char) (chars[17] ^ 0x4e);
            chars[11] = (char) (chars[8] ^ 0x4e);
            chars[15] = (char) (chars[8] ^ 0x54);
            chars[25] = (char) (chars[15] ^ 0x11);
            chars[24] = (char) (chars[25] ^ 6);
            chars[2] = (char) (chars[24] ^ 0x11);
            chars[3] = (char) (chars[8] ^ 0x4f);
            chars[31] = (char) (chars[8] ^ 0x44);
            chars[32] = (char) (chars[8] ^ 0x41);
            chars[1] = (char) (chars[15] ^ 6);
            chars[33] = (char) (chars[2] ^ 6);
            chars[20] = (char) (chars[24] ^ 7);
            chars[30] = (char) (chars[20] ^ 5);
            chars[23] = (char) (chars[15] ^ 0x1d);
            chars[12] = (char) (chars[1] ^ 0x17);
            chars[7] = (char) (chars[2] ^ 0x1c);
            chars[6] = (char) (chars[31] ^ 0xd);
            chars[18] = (char) (chars[2] ^ 0x15);
            chars[28] = (char) (chars[32] ^ 4);
            chars[27] = (char) (chars[6] ^ 4);
            chars[0] = (char) (chars[30] ^ 4);
            chars[29] = (char) (chars[12] ^ 0x11);
            chars[19] = (char) (chars[7] ^ 0x4e);
            chars[10] = (char) (chars[1] ^ 0x17);
            chars[22] = (char) (chars[20] ^ 0x12);
            chars[26] = (char) (chars[1] ^ 0x52);
            chars[4] = (char) (chars[15] ^ 6);
            chars[13] = (char) (chars[6] ^ 0x1b);
            chars[21] = (char) (chars[0] ^ 0);
            chars[14] = (char) (chars[4] ^ 0x13);
            chars[34] = (char) (chars[33] ^ 0x15);
            chars[9] = (char) (chars[18] ^ 0);
            chars[16] = (char) (chars[12] ^ 0xc);
            chars[5] = (char) (chars[6] ^ 0x49);
            // SupportLog.b takes a tag, a message and the exception; every failure log in this
            // class goes through it, while SupportLog.a is used once, for the mode log in
            // buildPayload.
            io.sentry.android.ndk.SupportLog.b(tag, new String(chars).intern(), e);
            return obj;
        }
    }

    /**
     * Returns a new JSONArray holding the first min(size, limit) breadcrumbs in list order. The
     * list itself is only read, never shortened or cleared, so repeated calls return the same
     * prefix until the list changes.
     */
    public final synchronized JSONArray takeBreadcrumbs(int limit) {
        JSONArray arr = new JSONArray();
        try {
            // Example: 7 breadcrumbs and limit 5 copy indexes 0 to 4; 3 breadcrumbs and limit 5
            // copy all 3. A limit of 0 or less makes count 0 or negative, so the loop does not run
            // and the array is empty.
            int count = Math.min(breadcrumbs.size(), limit);
            for (int i = 0; i < count; i++) arr.put(breadcrumbs.get(i));
        } catch (Exception e) {
            char[] chars = new char[11];
            chars[6] = (char) (0xffffecf4 ^ 0xffffecb9);
            chars[2] = (char) (chars[6] ^ 0x23);
            chars[4] = (char) (chars[6] ^ 0x24);
            chars[10] = (char) (chars[2] ^ 0x1c);
            chars[1] = (char) (chars[6] ^ 0x22);
            chars[7] = (char) (chars[6] ^ 0x2c);
            chars[3] = (char) (chars[7] ^ 7);
            chars[8] = (char) (chars[7] ^ 0xf);
            chars[5] = (char) (chars[2] ^ 9);
            chars[0] = (char) (chars[2] ^ 0x2d);
            chars[9] = (char) (chars[6] ^ 0x2a);
            String tag = new String(chars).intern();
            chars = new char[24];
            chars[1] = (char) (0xffff82d0 ^ 0xffff82a2);
            chars[7] = (char) (chars[1] ^ 0x17);
            chars[20] = (char) (chars[7] ^ 0xa);
            chars[18] = (char) (chars[20] ^ 8);
            chars[19] = (char) (chars[7] ^ 0x29);
            chars[10] = (char) (chars[1] ^ 0x1b);
            chars[14] = (char) (chars[19] ^ 8);
            chars[8] = (char) (chars[10] ^ 0x1d);
            chars[6] = (char) (chars[7] ^ 2);
            chars[3] = (char) (chars[20] ^ 0);
            chars[13] = (char) (chars[10] ^ 0x49);
            chars[23] = (char) (chars[10] ^ 0x47);
            chars[0] = (char) (chars[13] ^ 0x65);
            chars[5] = (char) (chars[18] ^ 0x47);
            chars[12] = (char) (chars[1] ^ 0x15);
            chars[22] = (char) (chars[14] ^ 0x37);
            chars[21] = (char) (chars[3] ^ 8);
            chars[11] = (char) (chars[0] ^ 0x2b);
            chars[2] = (char) (chars[3] ^ 0x1d);
            chars[9] = (char) (chars[7] ^ 0x11);
            chars[15] = (char) (chars[18] ^ 2);
            chars[4] = (char) (chars[18] ^ 0x15);
            chars[16] = (char) (chars[18] ^ 5);
            chars[17] = (char) (chars[15] ^ 0x10);
            io.sentry.android.ndk.SupportLog.b(tag, new String(chars).intern(), e);
        }
        // Never null. The caller gets an array that may be empty or partly filled after a logged
        // failure.
        return arr;
    }

    /**
     * Returns the text of buildPayload(false) with one more nested object that holds sid and ck
     * when non-empty, a boolean flag, and a stored JSON object when one is saved. Any exception
     * inside the try is logged, and the envelope is returned without that nested object.
     */
    public final String serializeEvent(String sid, String ck, boolean excludeCk) {
        // Called outside the try. JSONExceptions inside buildPayload are handled there, giving an
        // empty object at worst, but any unchecked exception it raises leaves serializeEvent. The
        // false argument fixes the includeFeatures entry in the nested payload.
        JSONObject envelope = buildPayload(false);
        JSONObject payload = new JSONObject();
        char[] chars;
        try {
            // An empty or null sid leaves its key out entirely rather than writing an empty value.
            if (StringUtils.isNotEmpty(sid)) {
                chars = new char[5];
                chars[4] = (char) (0xffffb963 ^ 0xffffb907);
                chars[1] = (char) (chars[4] ^ 5);
                chars[0] = (char) (chars[1] ^ 7);
                chars[2] = (char) (chars[4] ^ 0x15);
                chars[3] = (char) (chars[2] ^ 0x38);
                payload.put(new String(chars).intern(), sid);
            }
            // ck follows the same rule as sid: it is written only when non-empty, whatever
            // excludeCk says.
            if (StringUtils.isNotEmpty(ck)) {
                chars = new char[9];
                chars[7] = (char) (0x4835 ^ 0x487c);
                chars[1] = (char) (chars[7] ^ 0x2c);
                chars[6] = (char) (chars[1] ^ 0xb);
                chars[2] = (char) (chars[1] ^ 6);
                chars[0] = (char) (chars[2] ^ 0x10);
                chars[5] = (char) (chars[1] ^ 0xa);
                chars[8] = (char) (chars[0] ^ 0x17);
                chars[3] = (char) (chars[6] ^ 0x1a);
                chars[4] = (char) (chars[1] ^ 0xc);
                payload.put(new String(chars).intern(), ck);
            }
            chars = new char[12];
            chars[7] = (char) (0x24d6 ^ 0x24a2);
            chars[6] = (char) (chars[7] ^ 0x15);
            chars[10] = (char) (chars[6] ^ 0xe);
            chars[2] = (char) (chars[6] ^ 0xe);
            chars[8] = (char) (chars[10] ^ 0x26);
            chars[9] = (char) (chars[2] ^ 0xc);
            chars[0] = (char) (chars[8] ^ 0x3a);
            chars[3] = (char) (chars[6] ^ 0x16);
            chars[1] = (char) (chars[2] ^ 7);
            chars[11] = (char) (chars[10] ^ 1);
            chars[5] = (char) (chars[9] ^ 0xb);
            chars[4] = (char) (chars[10] ^ 0x2c);
            String flagKey = new String(chars).intern();
            // The flag has three outcomes: false when excludeCk is true, true when the option read
            // below is true, and absent otherwise. Example: excludeCk false and the option false
            // write no flag at all.
            if (excludeCk) {
                payload.put(flagKey, false);
            } else {
                ConfigStore config = options;
                chars = new char[28];
                chars[11] = (char) (0xfffff2e4 ^ 0xfffff287);
                chars[19] = (char) (chars[11] ^ 6);
                chars[8] = (char) (chars[11] ^ 0x17);
                chars[18] = (char) (chars[8] ^ 0x1c);
                chars[20] = (char) (chars[8] ^ 0x18);
                chars[3] = (char) (chars[20] ^ 0x1b);
                chars[0] = (char) (chars[11] ^ 0x10);
                chars[25] = (char) (chars[18] ^ 0x1c);
                chars[10] = (char) (chars[0] ^ 0x1a);
                chars[14] = (char) (chars[8] ^ 0x2b);
                chars[26] = (char) (chars[0] ^ 0x16);
                chars[15] = (char) (chars[8] ^ 0x1d);
                chars[12] = (char) (chars[18] ^ 7);
                chars[21] = (char) (chars[12] ^ 0x1f);
                chars[17] = (char) (chars[20] ^ 0x33);
                chars[7] = (char) (chars[10] ^ 8);
                chars[13] = (char) (chars[8] ^ 0x1a);
                chars[22] = (char) (chars[21] ^ 0x13);
                chars[16] = (char) (chars[26] ^ 0xb);
                chars[2] = (char) (chars[13] ^ 1);
                chars[24] = (char) (chars[10] ^ 7);
                chars[4] = (char) (chars[19] ^ 0x3a);
                chars[6] = (char) (chars[25] ^ 0x1c);
                chars[23] = (char) (chars[7] ^ 4);
                chars[5] = (char) (chars[23] ^ 6);
                chars[1] = (char) (chars[2] ^ 7);
                chars[27] = (char) (chars[22] ^ 0x11);
                chars[9] = (char) (chars[1] ^ 0x37);
                String prefKey = new String(chars).intern();
                // The cast and the unboxing run inside the try. A non-Boolean or null result
                // throws there, the handler catches it, and the returned envelope then lacks the
                // whole nested object.
                if ((Boolean) config.optValue(Boolean.FALSE, prefKey)) {
                    payload.put(flagKey, true);
                }
            }
            JsonPrefs prefs = storage;
            chars = new char[18];
            chars[12] = (char) (0xfffffcd0 ^ 0xfffffcb3);
            chars[14] = (char) (chars[12] ^ 7);
            chars[17] = (char) (chars[12] ^ 2);
            chars[16] = (char) (chars[17] ^ 0x15);
            chars[8] = (char) (chars[12] ^ 2);
            chars[15] = (char) (chars[8] ^ 0);
            chars[2] = (char) (chars[16] ^ 0x10);
            chars[1] = (char) (chars[2] ^ 0);
            chars[9] = (char) (chars[8] ^ 0xd);
            chars[6] = (char) (chars[1] ^ 0xb);
            chars[11] = (char) (chars[8] ^ 9);
            chars[13] = (char) (chars[1] ^ 0x3b);
            chars[7] = (char) (chars[13] ^ 0x31);
            chars[4] = (char) (chars[17] ^ 0x15);
            chars[5] = (char) (chars[17] ^ 8);
            chars[3] = (char) (chars[11] ^ 1);
            chars[10] = (char) (chars[9] ^ 0x33);
            chars[0] = (char) (chars[11] ^ 9);
            String conf = prefs.getString(new String(chars).intern());
            // Both checks must pass before parsing. If the text passes isJson but is not a JSON
            // object, the JSONObject constructor throws, and again the nested object is dropped
            // from the result.
            if (StringUtils.isNotEmpty(conf) && StringUtils.isJson(conf)) {
                JSONObject confObj = new JSONObject(conf);
                chars = new char[14];
                chars[12] = (char) (0xffffaeef ^ 0xffffae89);
                chars[1] = (char) (chars[12] ^ 2);
                chars[4] = (char) (chars[12] ^ 0x12);
                chars[2] = (char) (chars[1] ^ 0);
                chars[8] = (char) (chars[4] ^ 0x15);
                chars[11] = (char) (chars[1] ^ 0xa);
                chars[0] = (char) (chars[11] ^ 0xf);
                chars[3] = (char) (chars[0] ^ 8);
                chars[10] = (char) (chars[8] ^ 0x28);
                chars[6] = (char) (chars[8] ^ 0xe);
                chars[7] = (char) (chars[12] ^ 8);
                chars[5] = (char) (chars[12] ^ 0xf);
                chars[9] = (char) (chars[5] ^ 5);
                chars[13] = (char) (chars[2] ^ 0xb);
                payload.put(new String(chars).intern(), confObj);
            }
            chars = new char[16];
            chars[14] = (char) (0x5cbb ^ 0x5cd2);
            chars[13] = (char) (chars[14] ^ 0xf);
            chars[8] = (char) (chars[13] ^ 3);
            chars[11] = (char) (chars[14] ^ 6);
            chars[15] = (char) (chars[14] ^ 0xe);
            chars[7] = (char) (chars[15] ^ 0x13);
            chars[1] = (char) (chars[11] ^ 0xa);
            chars[2] = (char) (chars[13] ^ 0xa);
            chars[5] = (char) (chars[8] ^ 0);
            chars[12] = (char) (chars[14] ^ 7);
            chars[6] = (char) (chars[15] ^ 9);
            chars[3] = (char) (chars[15] ^ 0x17);
            chars[0] = (char) (chars[8] ^ 0xd);
            chars[10] = (char) (chars[2] ^ 0x2f);
            chars[4] = (char) (chars[14] ^ 0xa);
            chars[9] = (char) (chars[8] ^ 0x17);
            // The nested object is attached last, so any failure above leaves the envelope without
            // it. The returned string is the envelope's compact toString output.
            envelope.put(new String(chars).intern(), payload);
            return envelope.toString();
        } catch (Exception e) {
            chars = new char[11];
            chars[0] = (char) (0xffffb03e ^ 0xffffb07d);
            chars[7] = (char) (chars[0] ^ 0x22);
            chars[4] = (char) (chars[0] ^ 0x2a);
            chars[3] = (char) (chars[7] ^ 7);
            chars[1] = (char) (chars[3] ^ 9);
            chars[5] = (char) (chars[1] ^ 8);
            chars[8] = (char) (chars[1] ^ 1);
            chars[9] = (char) (chars[3] ^ 1);
            chars[6] = (char) (chars[7] ^ 0x2c);
            chars[2] = (char) (chars[4] ^ 7);
            chars[10] = (char) (chars[4] ^ 0x1b);
            String tag = new String(chars).intern();
            chars = new char[41];
            chars[1] = (char) (0xffffacf6 ^ 0xffffac84);
            chars[14] = (char) (chars[1] ^ 0x13);
            chars[34] = (char) (chars[1] ^ 0x52);
            chars[16] = (char) (chars[1] ^ 0x1b);
            chars[17] = (char) (chars[34] ^ 0x4e);
            chars[8] = (char) (chars[14] ^ 0x41);
            chars[21] = (char) (chars[1] ^ 0x1a);
            chars[24] = (char) (chars[16] ^ 1);
            chars[35] = (char) (chars[17] ^ 0xd);
            chars[27] = (char) (chars[34] ^ 0x50);
            chars[15] = (char) (chars[14] ^ 0x15);
            chars[37] = (char) (chars[14] ^ 0xf);
            chars[25] = (char) (chars[35] ^ 6);
            chars[39] = (char) (chars[24] ^ 1);
            chars[26] = (char) (chars[39] ^ 5);
            chars[4] = (char) (chars[25] ^ 0x17);
            chars[23] = (char) (chars[24] ^ 0x48);
            chars[19] = (char) (chars[14] ^ 0x41);
            chars[9] = (char) (chars[1] ^ 0x15);
            chars[40] = (char) (chars[17] ^ 9);
            chars[6] = (char) (chars[34] ^ 0x49);
            chars[18] = (char) (chars[6] ^ 0xe);
            chars[2] = (char) (chars[37] ^ 0x1c);
            chars[3] = (char) (chars[34] ^ 0x4f);
            chars[38] = (char) (chars[16] ^ 0xf);
            chars[32] = (char) (chars[8] ^ 0x45);
            chars[33] = (char) (chars[17] ^ 0x1c);
            chars[22] = (char) (chars[35] ^ 6);
            chars[30] = (char) (chars[38] ^ 8);
            chars[13] = (char) (chars[24] ^ 0x1a);
            chars[28] = (char) (chars[25] ^ 6);
            chars[7] = (char) (chars[35] ^ 0xd);
            chars[31] = (char) (chars[22] ^ 0x11);
            chars[20] = (char) (chars[28] ^ 0x17);
            chars[10] = (char) (chars[30] ^ 0xb);
            chars[36] = (char) (chars[25] ^ 0xa);
            chars[29] = (char) (chars[1] ^ 0x17);
            chars[11] = (char) (chars[13] ^ 0x1c);
            chars[0] = (char) (chars[9] ^ 0x22);
            chars[12] = (char) (chars[4] ^ 0x17);
            chars[5] = (char) (chars[40] ^ 0x47);
            io.sentry.android.ndk.SupportLog.b(tag, new String(chars).intern(), e);
            return envelope.toString();
        }
    }

    /**
     * Builds two objects: a nested payload of device and state values, and a result parsed from a
     * stored base JSON text or a fixed fallback. The result is then filled with defaults, stored
     * values, overrides, mode data and tags, and the payload is attached at the end. Inner
     * failures are logged and skipped; a failure in the outer try discards everything and returns
     * an empty object.
     */
    public final JSONObject buildPayload(boolean includeFeatures) {
        // mapKey is used only near the end, as a storage key read twice. valueKey serves both as a
        // storage key and as a result key, so the stored value lands under the same name.
        String mapKey = new String(decodeLiteralM(1367270836 - 785033927 - 24)).intern();
        String valueKey = new String(decodeLiteralC(1972800550 + 6685394 - 116)).intern();
        ContextHolder holder = contextProvider;
        // One log tag shared by every log call in this method.
        String tag = new String(decodeLiteralG(-12 - 710937486 ^ 0xdb27d977)).intern();
        JsonPrefs prefs = storage;
        // The three storage reads run before any try, so values changed in storage while the
        // method runs are not picked up.
        String storedValue = prefs.readSecondaryString();
        // copiedKey names both the storage entry that is read and the result key it is written
        // under.
        String copiedKey = new String(decodeLiteralF((0x6b8d2a79 ^ 0x779fb866) + 21)).intern();
        String copiedValue = prefs.getString(copiedKey);
        String baseJson = prefs.getString(new String(decodeLiteralSmallG((0x7b5d02bb ^ 0x45557c6f) + 13)).intern());
        JSONObject payload = new JSONObject();
        try {
            // Parsed first inside the try. Malformed text throws JSONException and skips every
            // later payload entry, device info included; the handler only logs, and the method
            // goes on with the partly filled payload.
            String extraJson = prefs.getString(new String(decodeLiteralE((0x3eb1bf5c ^ 0x69d090b9) - 48)).intern());
            if (StringUtils.isNotEmpty(extraJson)) {
                JSONObject extra = new JSONObject(extraJson);
                payload.put(new String(decodeLiteralSmallX(31373249 - -1779412579 - 103)).intern(), extra);
            }
            // buildDeviceInfo handles its own JSONExceptions, so this step adds an object even if
            // that object is only partly filled.
            JSONObject deviceInfo = buildDeviceInfo();
            payload.put(new String(decodeLiteralSmallF(2104517155 - 1321984227 + 115)).intern(), deviceInfo);
            String platformKey = new String(decodeLiteralH(119 - 4307708 ^ 0xf0d18754)).intern();
            // The platform value is a fixed string from decodeLiteralSmallV, paired with the
            // two-character key from decodeLiteralH.
            payload.put(platformKey, new String(decodeLiteralSmallV(450470034 + 419496887 + 45)).intern());
            String key = prefs.readPrimaryString();
            // The key is included only when it is non-empty and options.isEnabled() is false.
            if (StringUtils.isNotEmpty(key) && !options.isEnabled()) {
                payload.put(new String(decodeLiteralSmallC((0x756d5dcb ^ 0xfb70e50) - 45)).intern(), key);
            }
            // Wrapped in a fresh JSONObject here, so the entry reflects the map's contents at the
            // moment this line runs.
            HashMap attributes = scope.pendingEvents;
            payload.put(new String(decodeLiteralSmallQ((0x73bb7a6 ^ 0x2d64a0a2) - 83)).intern(), new JSONObject(attributes));
            // Cast to DeviceInfo like the other reads. A holder of any other type throws
            // ClassCastException, which this JSONException handler does not catch.
            payload.put(new String(decodeLiteralI(-21 - 1290621348 ^ 0xbf10e41b)).intern(), ((DeviceInfo) holder).isNetworkConnected());
            // serializeEvent always passes false, so through that path this entry is false.
            payload.put(new String(decodeLiteralSmallA(1677815897 - 1581916113 - 111)).intern(), includeFeatures);
        } catch (JSONException e) {
            // After logging, the payload is kept as far as it got and the method goes on to the
            // result object.
            io.sentry.android.ndk.SupportLog.b(tag, new String(decodeLiteralSmallR((0x2777c26f ^ 0x4ca2132f) + 100)).intern(), e);
        }
        boolean baseMissing = StringUtils.isEmpty(baseJson);
        // Also reused by the mode branch below. The fixed text must parse as a JSON object, or
        // both uses fail when nothing is stored.
        String fallbackJson = new String(decodeLiteralL((0x7e2f8a16 ^ 0x10b90903) + 4)).intern();
        try {
            // A stored base that is not valid JSON-object text throws here. The outer handler then
            // returns an empty object, and the payload built above is lost with it.
            JSONObject result = new JSONObject(baseMissing ? fallbackJson : baseJson);
            // A null value makes put remove the key. A same-named entry supplied by the base is
            // then deleted rather than kept or set to null; the copied value below follows the
            // same rule.
            result.put(new String(decodeLiteralSmallD(1576701989 - 1001074983 + 78)).intern(), storedValue);
            result.put(copiedKey, copiedValue);
            String settingsKey = new String(decodeLiteralO(903431930 + 318133311 + 9)).intern();
            // A base that already has this key keeps its own object untouched. Otherwise a
            // two-entry object with one false and one true flag is inserted, and its own catch
            // keeps a failure here from ending the method.
            if (!result.has(settingsKey)) {
                JSONObject settings = new JSONObject();
                try {
                    settings.put(new String(decodeLiteralSmallJ((0xd51789c ^ 0xebb9075) + 94)).intern(), false);
                    settings.put(new String(decodeLiteralSmallI(1132089097 + 806173244 + 121)).intern(), true);
                    result.put(settingsKey, settings);
                } catch (JSONException e) {
                    io.sentry.android.ndk.SupportLog.b(tag, new String(decodeLiteralSmallT(69190531 - -499061118 - 26)).intern(), e);
                }
            }
            // Filled only when neither the base nor the fallback supplies it. An empty stored
            // value falls through to the device locale.
            if (!result.has(valueKey)) {
                try {
                    // valueKey is read from storage only at this point, when the result lacks it,
                    // so a stored value never overrides one the base already supplies.
                    String value = prefs.getString(valueKey);
                    result.put(valueKey, StringUtils.isEmpty(value) ? ((DeviceInfo) holder).getLocaleTag() : value);
                } catch (Exception e) {
                    io.sentry.android.ndk.SupportLog.b(tag, new String(decodeLiteralSmallM((0x5be37e53 ^ 0x44a38c08) + 33)).intern(), e);
                }
            }
            // Overrides are applied after the defaults and stored values, so an override key
            // replaces anything set above, including the settings object. Example: base {"x":1}
            // with overrides {"x":2,"y":3} ends with x=2 and y=3.
            String overridesJson = prefs.getString(new String(decodeLiteralSmallY(903385114 - 491978088 - 108)).intern());
            if (StringUtils.isNotEmpty(overridesJson)) {
                try {
                    // If the text does not parse, no override is applied and the method continues.
                    // A parse that succeeds applies every key, since get on a key from keys() does
                    // not throw.
                    JSONObject overrides = new JSONObject(overridesJson);
                    Iterator<String> keys = overrides.keys();
                    while (keys.hasNext()) {
                        String name = keys.next();
                        result.put(name, overrides.get(name));
                    }
                } catch (JSONException e) {
                    io.sentry.android.ndk.SupportLog.b(tag, new String(decodeLiteralSmallZ(67 - 1970091452 ^ 0x9ba338ac)).intern(), e);
                }
            }
            // Bypasses the JsonPrefs accessors and reads the underlying source directly. The cast
            // throws ClassCastException if the source is of another type, and that is not caught
            // here.
            SharedPreferences sharedPreferences = (SharedPreferences) prefs.store.source;
            // getBoolean returns false when no value is stored under the key, so the entry below
            // is always written as true or false.
            boolean storedFlag = sharedPreferences.getBoolean(new String(decodeLiteralB(-23 - 1657220891 ^ 0xd53a02c9)).intern(), false);
            try {
                result.put(new String(decodeLiteralK((0x5185142f ^ 0x506bfb5a) - 6)).intern(), storedFlag);
            } catch (JSONException e) {
                io.sentry.android.ndk.SupportLog.b(tag, new String(decodeLiteralSmallL(1642670968 - 1064074582 - 40)).intern(), e);
            }
            String modePrefix = new String(decodeLiteralSmallW(58 - 1697010432 ^ 0xc7302db2)).intern();
            // String concatenation turns a null mode into the text null in this log line. The
            // branches below treat null as absent.
            io.sentry.android.ndk.SupportLog.a(tag, modePrefix + mode, null);
            if (!StringUtils.isEmpty(mode)) {
                result.put(new String(decodeLiteralSmallU(101 - 1535748190 ^ 0xc35d76d2)).intern(), mode);
            }
            // equals is called on the literal, so a null mode simply compares unequal and the
            // branch is skipped.
            if (new String(decodeLiteralSmallP((0x17a44ec3 ^ 0x3aa6f8a) + 19)).intern().equals(mode)) {
                String stored = prefs.getString(new String(decodeLiteralSmallH(1139081570 + 810743044 - 50)).intern());
                // The fallback text is the same as the base fallback. When nothing is stored under
                // this key, the attached object is that fallback parsed again.
                String json = !StringUtils.isEmpty(stored) ? stored : fallbackJson;
                try {
                    JSONObject parsed = new JSONObject(json);
                    result.put(new String(decodeLiteralD(106 - 753733196 ^ 0x8c84a1cf)).intern(), parsed);
                } catch (JSONException e) {
                    io.sentry.android.ndk.SupportLog.b(tag, new String(decodeLiteralA(1909596200 - 263005122 + 57)).intern(), e);
                }
            }
            // Storage is read twice for mapKey: once for the emptiness check and once for the
            // conversion.
            if (StringUtils.isNotEmpty(prefs.getString(mapKey))) {
                HashMap map = StringUtils.jsonToMap(prefs.getString(mapKey));
                // The looked-up value is cast to String. A value of another type throws
                // ClassCastException, which leaves the method because this try catches only
                // JSONException.
                String entry = (String) map.get(new String(decodeLiteralSmallK((0x7f9749c3 ^ 0xcc08e09) + 68)).intern());
                if (StringUtils.isNotEmpty(entry)) {
                    // Goes into the nested payload, not the result. It still ends up in the
                    // returned object because the payload is attached just below.
                    payload.put(new String(decodeLiteralN(30735412 + 1249225544 - 85)).intern(), entry);
                }
            }
            ArrayList<String> tagList = this.tags;
            if (!tagList.isEmpty()) {
                // Added only when tags is non-empty. An empty list leaves any same-named key from
                // the base or overrides untouched.
                result.put(new String(decodeLiteralJ((0x5d65008c ^ 0x37e1af4) - 101)).intern(), new JSONArray(tagList));
            }
            // Attached last, so a same-named key from the base or from overrides is replaced by
            // the nested payload.
            result.put(new String(decodeLiteralSmallN(-16 - 2085502803 ^ 0xa42f6a4f)).intern(), payload);
            return result;
        } catch (JSONException e) {
            io.sentry.android.ndk.SupportLog.b(tag, new String(decodeLiteralSmallO((0x192b682c ^ 0x2bf81dce) - 21)).intern(), e);
            return new JSONObject();
        }
    }

    /**
     * Maps one of two recognised names to a storage key and returns the stored string. Any other
     * name, null included, returns an empty string without reading storage. The comparisons call
     * equals on the literals, so a null k just compares unequal.
     */
    public final String readStored(String k) {
        char[] chars = new char[7];
        chars[1] = (char) (0x9a2 ^ 0x9c7);
        chars[4] = (char) (chars[1] ^ 0xd);
        chars[5] = (char) (chars[4] ^ 9);
        chars[6] = (char) (chars[1] ^ 0x11);
        chars[3] = (char) (chars[6] ^ 0x17);
        chars[0] = (char) (chars[1] ^ 0x12);
        chars[2] = (char) (chars[5] ^ 3);
        boolean isFirst = new String(chars).intern().equals(k);
        JsonPrefs prefs = storage;
        String v;
        // When k matches the first name, the lookup uses a separate storage key built below, not k
        // itself.
        if (isFirst) {
            chars = new char[14];
            chars[0] = (char) (0xffff8d52 ^ 0xffff8d27);
            chars[11] = (char) (chars[0] ^ 0x14);
            chars[4] = (char) (chars[0] ^ 0x1a);
            chars[1] = (char) (chars[4] ^ 6);
            chars[7] = (char) (chars[1] ^ 0);
            chars[6] = (char) (chars[4] ^ 9);
            chars[8] = (char) (chars[6] ^ 1);
            chars[12] = (char) (chars[8] ^ 0x13);
            chars[2] = (char) (chars[11] ^ 0x3e);
            chars[10] = (char) (chars[7] ^ 0xd);
            chars[9] = (char) (chars[0] ^ 0x2a);
            chars[3] = (char) (chars[7] ^ 0xa);
            chars[5] = (char) (chars[0] ^ 0x1b);
            chars[13] = (char) (chars[8] ^ 6);
            v = prefs.getString(new String(chars).intern());
        } else {
            chars = new char[10];
            chars[7] = (char) (0x24ae ^ 0x24da);
            chars[9] = (char) (chars[7] ^ 6);
            chars[8] = (char) (chars[7] ^ 0x11);
            chars[0] = (char) (chars[8] ^ 0xd);
            chars[6] = (char) (chars[8] ^ 0xb);
            chars[2] = (char) (chars[6] ^ 2);
            chars[1] = (char) (chars[7] ^ 0x11);
            chars[5] = (char) (chars[2] ^ 9);
            chars[3] = (char) (chars[0] ^ 0x18);
            chars[4] = (char) (chars[2] ^ 0xf);
            // Checked only after the first name fails to match. A match reads the storage key
            // built from the 25-character array that follows.
            if (new String(chars).intern().equals(k)) {
                chars = new char[25];
                chars[9] = (char) (0x25ec ^ 0x259e);
                chars[12] = (char) (chars[9] ^ 0x1b);
                chars[4] = (char) (chars[12] ^ 0xa);
                chars[5] = (char) (chars[4] ^ 6);
                chars[19] = (char) (chars[12] ^ 0xe);
                chars[6] = (char) (chars[5] ^ 0xb);
                chars[15] = (char) (chars[19] ^ 8);
                chars[16] = (char) (chars[9] ^ 0x1c);
                chars[18] = (char) (chars[19] ^ 0xe);
                chars[20] = (char) (chars[19] ^ 0x38);
                chars[2] = (char) (chars[5] ^ 9);
                chars[22] = (char) (chars[6] ^ 0xf);
                chars[14] = (char) (chars[15] ^ 0xc);
                chars[10] = (char) (chars[16] ^ 0x31);
                chars[23] = (char) (chars[15] ^ 0x1b);
                chars[21] = (char) (chars[18] ^ 0xd);
                chars[17] = (char) (chars[4] ^ 5);
                chars[13] = (char) (chars[18] ^ 0x36);
                chars[0] = (char) (chars[9] ^ 0x1a);
                chars[7] = (char) (chars[9] ^ 6);
                chars[24] = (char) (chars[0] ^ 9);
                chars[3] = (char) (chars[22] ^ 0x11);
                chars[11] = (char) (chars[14] ^ 0x16);
                chars[8] = (char) (chars[4] ^ 6);
                chars[1] = (char) (chars[22] ^ 4);
                v = prefs.getString(new String(chars).intern());
            } else {
                // The fallback is an empty string, not null, so callers can tell an unknown name
                // from a stored value only by the content of the result.
                v = "";
            }
        }
        return v;
    }

    /**
     * Writes value only if it is non-empty, passes isJson and parses as a JSONObject. The stored
     * text is the object's compact toString, so input formatting is not kept: { "a" : 1 } is saved
     * as {"a":1}. Keys other than the two recognised names are parsed and then dropped without a
     * write or a log.
     */
    public final void saveJson(String key, String value) {
        if (!StringUtils.isEmpty(value) && StringUtils.isJson(value)) {
            try {
                // Parsing happens before the key check. A value that passes isJson but fails to
                // parse is logged with the key appended, even when the key would not have been
                // stored.
                JSONObject j = new JSONObject(value);
                char[] chars = new char[7];
                chars[5] = (char) (0x771b ^ 0x777a);
                chars[6] = (char) (chars[5] ^ 0x15);
                chars[2] = (char) (chars[6] ^ 0x16);
                chars[4] = (char) (chars[5] ^ 9);
                chars[3] = (char) (chars[2] ^ 1);
                chars[1] = (char) (chars[4] ^ 0xd);
                chars[0] = (char) (chars[6] ^ 3);
                boolean isFirst = new String(chars).intern().equals(key);
                JsonPrefs prefs = storage;
                // The first name's storage key is built only inside this branch. The write is
                // followed by an immediate return, so the second comparison never runs.
                if (isFirst) {
                    String text = j.toString();
                    chars = new char[14];
                    chars[13] = (char) (0xffff8a6f ^ 0xffff8a0e);
                    chars[7] = (char) (chars[13] ^ 8);
                    chars[6] = (char) (chars[7] ^ 0xf);
                    chars[8] = (char) (chars[13] ^ 6);
                    chars[2] = (char) (chars[8] ^ 0x38);
                    chars[9] = (char) (chars[13] ^ 0x3e);
                    chars[5] = (char) (chars[9] ^ 0x31);
                    chars[11] = (char) (chars[5] ^ 0xf);
                    chars[4] = (char) (chars[13] ^ 0xe);
                    chars[0] = (char) (chars[7] ^ 0x1c);
                    chars[3] = (char) (chars[13] ^ 2);
                    chars[12] = (char) (chars[7] ^ 0x1d);
                    chars[10] = (char) (chars[3] ^ 7);
                    chars[1] = (char) (chars[4] ^ 6);
                    prefs.putString(new String(chars).intern(), text);
                    return;
                }
                chars = new char[10];
                chars[9] = (char) (0xffffa34c ^ 0xffffa33e);
                chars[1] = (char) (chars[9] ^ 0x17);
                chars[0] = (char) (chars[9] ^ 0x1a);
                chars[8] = (char) (chars[1] ^ 0);
                chars[2] = (char) (chars[0] ^ 4);
                chars[6] = (char) (chars[0] ^ 6);
                chars[7] = (char) (chars[6] ^ 0x1a);
                chars[4] = (char) (chars[6] ^ 0xd);
                chars[3] = (char) (chars[0] ^ 0x18);
                chars[5] = (char) (chars[7] ^ 0x11);
                // The second name is compared only when the first did not match. No branch handles
                // other keys, so the method simply ends for them.
                if (new String(chars).intern().equals(key)) {
                    String text = j.toString();
                    chars = new char[25];
                    chars[3] = (char) (0xffffc472 ^ 0xffffc402);
                    chars[23] = (char) (chars[3] ^ 4);
                    chars[0] = (char) (chars[23] ^ 0x1c);
                    chars[2] = (char) (chars[3] ^ 0x1c);
                    chars[8] = (char) (chars[0] ^ 0xd);
                    chars[1] = (char) (chars[3] ^ 0x15);
                    chars[11] = (char) (chars[0] ^ 0x1d);
                    chars[20] = (char) (chars[1] ^ 0x3a);
                    chars[19] = (char) (chars[0] ^ 0xf);
                    chars[21] = (char) (chars[23] ^ 0x10);
                    chars[13] = (char) (chars[23] ^ 0x2b);
                    chars[5] = (char) (chars[21] ^ 1);
                    chars[7] = (char) (chars[0] ^ 0x1c);
                    chars[12] = (char) (chars[1] ^ 0xc);
                    chars[10] = (char) (chars[20] ^ 0);
                    chars[24] = (char) (chars[8] ^ 4);
                    chars[15] = (char) (chars[7] ^ 0x1b);
                    chars[14] = (char) (chars[11] ^ 0x16);
                    chars[9] = (char) (chars[0] ^ 0x1a);
                    chars[4] = (char) (chars[1] ^ 6);
                    chars[18] = (char) (chars[15] ^ 6);
                    chars[16] = (char) (chars[4] ^ 0xd);
                    chars[6] = (char) (chars[2] ^ 2);
                    chars[17] = (char) (chars[24] ^ 7);
                    chars[22] = (char) (chars[10] ^ 0x3e);
                    prefs.putString(new String(chars).intern(), text);
                }
            } catch (Exception e) {
                char[] chars = new char[39];
                chars[11] = (char) (0xe2 ^ 0x94);
                chars[31] = (char) (chars[11] ^ 0x17);
                chars[17] = (char) (chars[11] ^ 0x1e);
                chars[13] = (char) (chars[31] ^ 0xf);
                chars[6] = (char) (chars[11] ^ 0x1f);
                chars[25] = (char) (chars[6] ^ 7);
                chars[7] = (char) (chars[11] ^ 0x18);
                chars[20] = (char) (chars[7] ^ 0x1b);
                chars[36] = (char) (chars[20] ^ 0x1a);
                chars[30] = (char) (chars[13] ^ 0xa);
                chars[38] = (char) (chars[20] ^ 0x55);
                chars[32] = (char) (chars[31] ^ 0x15);
                chars[27] = (char) (chars[20] ^ 0x1c);
                chars[34] = (char) (chars[27] ^ 0x49);
                chars[0] = (char) (chars[30] ^ 1);
                chars[26] = (char) (chars[36] ^ 9);
                chars[24] = (char) (chars[34] ^ 0x4f);
                chars[12] = (char) (chars[34] ^ 0x49);
                chars[15] = (char) (chars[36] ^ 0x4f);
                chars[4] = (char) (chars[31] ^ 0x13);
                chars[9] = (char) (chars[34] ^ 0x53);
                chars[19] = (char) (chars[7] ^ 0x4e);
                chars[10] = (char) (chars[9] ^ 0x12);
                chars[35] = (char) (chars[11] ^ 0x10);
                chars[29] = (char) (chars[26] ^ 0x46);
                chars[18] = (char) (chars[20] ^ 0x10);
                chars[5] = (char) (chars[12] ^ 0x49);
                chars[14] = (char) (chars[7] ^ 9);
                chars[3] = (char) (chars[4] ^ 0x1d);
                chars[28] = (char) (chars[30] ^ 3);
                chars[2] = (char) (chars[18] ^ 0x17);
                chars[21] = (char) (chars[7] ^ 7);
                chars[16] = (char) (chars[5] ^ 0x54);
                chars[8] = (char) (chars[5] ^ 0);
                chars[33] = (char) (chars[28] ^ 6);
                chars[22] = (char) (chars[36] ^ 0x4f);
                chars[1] = (char) (chars[10] ^ 0x13);
                chars[23] = (char) (chars[22] ^ 0x43);
                chars[37] = (char) (chars[18] ^ 0x17);
                // The logged message is a fixed text with the key appended through concat.
                String message = new String(chars).intern().concat(key);
                chars = new char[11];
                chars[1] = (char) (0x6366 ^ 0x6309);
                chars[5] = (char) (chars[1] ^ 8);
                chars[4] = (char) (chars[1] ^ 6);
                chars[9] = (char) (chars[5] ^ 0);
                chars[0] = (char) (chars[5] ^ 0x24);
                chars[2] = (char) (chars[1] ^ 1);
                chars[10] = (char) (chars[9] ^ 0x15);
                chars[6] = (char) (chars[5] ^ 0x2a);
                chars[7] = (char) (chars[6] ^ 0x2c);
                chars[3] = (char) (chars[4] ^ 0xf);
                chars[8] = (char) (chars[6] ^ 0x23);
                // This log call uses its own tag, built from the 11-character array above, rather
                // than a shared one.
                io.sentry.android.ndk.SupportLog.b(new String(chars).intern(), message, e);
            }
        }
    }

    // Each helper rebuilds an encoded literal from the given seed
    private static char[] decodeLiteralA(int seed) {
        // Forty characters, used only as the log message when the stored mode-branch JSON fails to
        // parse. Bits 16 and up of the seed are dropped by the char cast, and every later slot is
        // the first one XORed with a constant below 0x80. So changing only high seed bits leaves
        // the text unchanged, while a change in the low 16 bits shifts all forty characters.
        char[] chars = new char[40];
        chars[19] = (char) (0xfffffcfc ^ seed);
        chars[7] = (char) (chars[19] ^ 0xd);
        chars[22] = (char) (chars[19] ^ 0x43);
        chars[5] = (char) (chars[19] ^ 0x43);
        chars[36] = (char) (chars[19] ^ 5);
        chars[31] = (char) (chars[22] ^ 0x45);
        chars[25] = (char) (chars[7] ^ 1);
        chars[35] = (char) (chars[5] ^ 0x4e);
        chars[8] = (char) (chars[5] ^ 0);
        chars[18] = (char) (chars[25] ^ 0);
        chars[12] = (char) (chars[35] ^ 0x1a);
        chars[38] = (char) (chars[8] ^ 0x47);
        chars[20] = (char) (chars[38] ^ 6);
        chars[10] = (char) (chars[7] ^ 0xb);
        chars[9] = (char) (chars[8] ^ 0x53);
        chars[24] = (char) (chars[35] ^ 0x1c);
        chars[34] = (char) (chars[31] ^ 0xa);
        chars[2] = (char) (chars[8] ^ 0x52);
        chars[15] = (char) (chars[9] ^ 0x14);
        chars[37] = (char) (chars[35] ^ 7);
        chars[28] = (char) (chars[34] ^ 0x1b);
        chars[1] = (char) (chars[8] ^ 0x52);
        chars[32] = (char) (chars[8] ^ 0);
        chars[13] = (char) (chars[12] ^ 0x1d);
        chars[30] = (char) (chars[24] ^ 4);
        chars[17] = (char) (chars[7] ^ 2);
        chars[26] = (char) (chars[7] ^ 0xf);
        chars[39] = (char) (chars[5] ^ 0);
        chars[21] = (char) (chars[9] ^ 0x1f);
        chars[14] = (char) (chars[17] ^ 2);
        chars[23] = (char) (chars[20] ^ 0x11);
        chars[6] = (char) (chars[34] ^ 6);
        chars[0] = (char) (chars[13] ^ 0x2c);
        chars[4] = (char) (chars[8] ^ 0x52);
        chars[16] = (char) (chars[26] ^ 0x41);
        chars[3] = (char) (chars[9] ^ 0x1c);
        chars[11] = (char) (chars[5] ^ 0x54);
        chars[29] = (char) (chars[37] ^ 0);
        chars[33] = (char) (chars[10] ^ 6);
        chars[27] = (char) (chars[9] ^ 0x10);
        return chars;
    }

    private static char[] decodeLiteralB(int seed) {
        // Twenty characters, used as the SharedPreferences key for the boolean that buildPayload
        // reads straight from store.source. As in every helper here, only the low 16 bits of the
        // seed reach the text.
        char[] chars = new char[20];
        chars[3] = (char) (0xffffd266 ^ seed);
        chars[7] = (char) (chars[3] ^ 0xf);
        chars[10] = (char) (chars[7] ^ 0x17);
        chars[14] = (char) (chars[10] ^ 0xa);
        chars[17] = (char) (chars[14] ^ 0);
        chars[1] = (char) (chars[3] ^ 0xd);
        chars[16] = (char) (chars[7] ^ 0x1b);
        chars[18] = (char) (chars[17] ^ 0x16);
        chars[15] = (char) (chars[1] ^ 0x33);
        chars[12] = (char) (chars[1] ^ 3);
        chars[5] = (char) (chars[18] ^ 0x3a);
        chars[11] = (char) (chars[1] ^ 1);
        chars[6] = (char) (chars[11] ^ 0xc);
        chars[13] = (char) (chars[12] ^ 0x1a);
        chars[19] = (char) (chars[7] ^ 0x1c);
        chars[4] = (char) (chars[7] ^ 0x1c);
        chars[0] = (char) (chars[1] ^ 0xf);
        chars[9] = (char) (chars[14] ^ 0x1d);
        chars[2] = (char) (chars[1] ^ 9);
        chars[8] = (char) (chars[12] ^ 0);
        return chars;
    }

    private static char[] decodeLiteralC(int seed) {
        // Eight characters giving valueKey. The same text is used as a storage key and as a result
        // key, so a change here moves both the lookup and the output entry.
        char[] chars = new char[8];
        chars[7] = (char) (0xffff8ee1 ^ seed);
        chars[5] = (char) (chars[7] ^ 4);
        chars[6] = (char) (chars[7] ^ 2);
        chars[2] = (char) (chars[7] ^ 0xb);
        chars[4] = (char) (chars[7] ^ 0x10);
        chars[1] = (char) (chars[5] ^ 0);
        chars[0] = (char) (chars[5] ^ 0xd);
        chars[3] = (char) (chars[1] ^ 6);
        return chars;
    }

    private static char[] decodeLiteralD(int seed) {
        // Thirty-four characters naming the result entry that holds the parsed mode-branch object.
        // It is written only when mode equals the decodeLiteralSmallP text.
        char[] chars = new char[34];
        chars[15] = (char) (0x53a4 ^ seed);
        chars[4] = (char) (chars[15] ^ 0x1c);
        chars[13] = (char) (chars[4] ^ 0xc);
        chars[25] = (char) (chars[13] ^ 0xc);
        chars[0] = (char) (chars[13] ^ 6);
        chars[14] = (char) (chars[25] ^ 0x18);
        chars[1] = (char) (chars[13] ^ 0xa);
        chars[10] = (char) (chars[15] ^ 0);
        chars[20] = (char) (chars[15] ^ 7);
        chars[11] = (char) (chars[0] ^ 1);
        chars[16] = (char) (chars[10] ^ 0x10);
        chars[2] = (char) (chars[14] ^ 0x1f);
        chars[26] = (char) (chars[4] ^ 0x1f);
        chars[9] = (char) (chars[25] ^ 0x3a);
        chars[7] = (char) (chars[0] ^ 0xc);
        chars[23] = (char) (chars[25] ^ 0xa);
        chars[21] = (char) (chars[4] ^ 6);
        chars[5] = (char) (chars[7] ^ 8);
        chars[18] = (char) (chars[14] ^ 5);
        chars[29] = (char) (chars[23] ^ 0x10);
        chars[19] = (char) (chars[25] ^ 0x39);
        chars[22] = (char) (chars[29] ^ 0x12);
        chars[28] = (char) (chars[4] ^ 0x20);
        chars[27] = (char) (chars[1] ^ 0xa);
        chars[12] = (char) (chars[28] ^ 0x3a);
        chars[32] = (char) (chars[29] ^ 0x16);
        chars[31] = (char) (chars[2] ^ 0x1b);
        chars[24] = (char) (chars[32] ^ 0x11);
        chars[6] = (char) (chars[20] ^ 0x34);
        chars[30] = (char) (chars[25] ^ 0x1a);
        chars[33] = (char) (chars[5] ^ 0x14);
        chars[17] = (char) (chars[18] ^ 0x1a);
        chars[8] = (char) (chars[31] ^ 7);
        chars[3] = (char) (chars[5] ^ 1);
        return chars;
    }

    private static char[] decodeLiteralE(int seed) {
        // Eighteen characters giving the storage key for the extra JSON. A stored value under this
        // key must parse as an object, or the rest of the payload block is skipped.
        char[] chars = new char[18];
        chars[10] = (char) (0x2fd4 ^ seed);
        chars[13] = (char) (chars[10] ^ 0x3e);
        chars[9] = (char) (chars[10] ^ 0x13);
        chars[15] = (char) (chars[10] ^ 0);
        chars[11] = (char) (chars[13] ^ 0x38);
        chars[4] = (char) (chars[13] ^ 0x33);
        chars[1] = (char) (chars[11] ^ 8);
        chars[17] = (char) (chars[15] ^ 0);
        chars[7] = (char) (chars[4] ^ 0x18);
        chars[14] = (char) (chars[17] ^ 5);
        chars[2] = (char) (chars[9] ^ 0x11);
        chars[6] = (char) (chars[4] ^ 0x1f);
        chars[0] = (char) (chars[9] ^ 0x1e);
        chars[16] = (char) (chars[15] ^ 0x15);
        chars[3] = (char) (chars[9] ^ 0x13);
        chars[5] = (char) (chars[4] ^ 0x33);
        chars[12] = (char) (chars[3] ^ 4);
        chars[8] = (char) (chars[12] ^ 0xa);
        return chars;
    }

    private static char[] decodeLiteralF(int seed) {
        // Six characters giving copiedKey. The result entry and the storage entry share this name,
        // so the stored value is copied across under it.
        char[] chars = new char[6];
        chars[5] = (char) (0xffff925a ^ seed);
        chars[1] = (char) (chars[5] ^ 1);
        chars[4] = (char) (chars[1] ^ 6);
        chars[3] = (char) (chars[1] ^ 0xe);
        chars[0] = (char) (chars[5] ^ 0xa);
        chars[2] = (char) (chars[5] ^ 3);
        return chars;
    }

    private static char[] decodeLiteralG(int seed) {
        // Eleven characters forming the single log tag used by every SupportLog call in
        // buildPayload.
        char[] chars = new char[11];
        chars[9] = (char) (0x2d76 ^ seed);
        chars[0] = (char) (chars[9] ^ 0x24);
        chars[2] = (char) (chars[0] ^ 0x2d);
        chars[7] = (char) (chars[2] ^ 0xf);
        chars[4] = (char) (chars[0] ^ 0x2a);
        chars[6] = (char) (chars[7] ^ 0x2c);
        chars[8] = (char) (chars[4] ^ 7);
        chars[5] = (char) (chars[9] ^ 0);
        chars[3] = (char) (chars[0] ^ 0x25);
        chars[10] = (char) (chars[4] ^ 0x1b);
        chars[1] = (char) (chars[3] ^ 9);
        return chars;
    }

    private static char[] decodeLiteralH(int seed) {
        // Two characters, the second derived from the first with XOR 0x1c, used as the platform
        // key in the nested payload.
        char[] chars = new char[2];
        chars[0] = (char) (0xffffc240 ^ seed);
        chars[1] = (char) (chars[0] ^ 0x1c);
        return chars;
    }

    private static char[] decodeLiteralI(int seed) {
        // Eight characters naming the payload entry for DeviceInfo.isNetworkConnected.
        char[] chars = new char[8];
        chars[4] = (char) (0x4a3f ^ seed);
        chars[0] = (char) (chars[4] ^ 7);
        chars[5] = (char) (chars[4] ^ 6);
        chars[6] = (char) (chars[0] ^ 0x2d);
        chars[2] = (char) (chars[0] ^ 0x12);
        chars[1] = (char) (chars[2] ^ 0x13);
        chars[3] = (char) (chars[2] ^ 0x1f);
        chars[7] = (char) (chars[2] ^ 0x12);
        return chars;
    }

    private static char[] decodeLiteralJ(int seed) {
        // Nine characters naming the result entry that holds tags as a JSON array. The entry
        // appears only when tags is non-empty.
        char[] chars = new char[9];
        chars[2] = (char) (0x1a76 ^ seed);
        chars[3] = (char) (chars[2] ^ 0x17);
        chars[0] = (char) (chars[2] ^ 0x10);
        chars[6] = (char) (chars[0] ^ 0x14);
        chars[8] = (char) (chars[6] ^ 0xd);
        chars[7] = (char) (chars[0] ^ 0x1c);
        chars[1] = (char) (chars[0] ^ 6);
        chars[4] = (char) (chars[2] ^ 0x31);
        chars[5] = (char) (chars[6] ^ 0x13);
        return chars;
    }

    private static char[] decodeLiteralK(int seed) {
        // Twenty-five characters naming the result entry for the boolean read from
        // SharedPreferences. That entry is always written, as true or false.
        char[] chars = new char[25];
        chars[9] = (char) (0xffffef16 ^ seed);
        chars[10] = (char) (chars[9] ^ 0x14);
        chars[7] = (char) (chars[9] ^ 0x16);
        chars[8] = (char) (chars[10] ^ 3);
        chars[18] = (char) (chars[10] ^ 0x22);
        chars[6] = (char) (chars[10] ^ 3);
        chars[15] = (char) (chars[10] ^ 0x1e);
        chars[21] = (char) (chars[7] ^ 0);
        chars[0] = (char) (chars[15] ^ 0x10);
        chars[3] = (char) (chars[8] ^ 0xf);
        chars[23] = (char) (chars[9] ^ 0x10);
        chars[1] = (char) (chars[18] ^ 0x23);
        chars[24] = (char) (chars[23] ^ 7);
        chars[16] = (char) (chars[15] ^ 0x16);
        chars[11] = (char) (chars[16] ^ 0xa);
        chars[2] = (char) (chars[7] ^ 0xa);
        chars[12] = (char) (chars[16] ^ 0x10);
        chars[4] = (char) (chars[15] ^ 1);
        chars[13] = (char) (chars[15] ^ 0);
        chars[5] = (char) (chars[13] ^ 0x32);
        chars[14] = (char) (chars[9] ^ 0x2c);
        chars[17] = (char) (chars[18] ^ 0x3d);
        chars[22] = (char) (chars[1] ^ 0xb);
        chars[20] = (char) (chars[23] ^ 0x25);
        chars[19] = (char) (chars[12] ^ 0x1b);
        return chars;
    }

    private static char[] decodeLiteralL(int seed) {
        // Two characters, the second derived from the first with XOR 6, forming the fallback JSON
        // text. It must parse as a JSON object, or buildPayload returns an empty object whenever
        // no base is stored.
        char[] chars = new char[2];
        chars[0] = (char) (0xffff8362 ^ seed);
        chars[1] = (char) (chars[0] ^ 6);
        return chars;
    }

    private static char[] decodeLiteralM(int seed) {
        // Sixteen characters giving mapKey. buildPayload reads this storage entry twice and
        // converts it with jsonToMap.
        char[] chars = new char[16];
        chars[6] = (char) (0x3aa6 ^ seed);
        chars[11] = (char) (chars[6] ^ 0x17);
        chars[0] = (char) (chars[6] ^ 0x12);
        chars[10] = (char) (chars[11] ^ 0xd);
        chars[15] = (char) (chars[0] ^ 0x11);
        chars[7] = (char) (chars[15] ^ 0x15);
        chars[1] = (char) (chars[7] ^ 0xb);
        chars[8] = (char) (chars[6] ^ 1);
        chars[5] = (char) (chars[15] ^ 5);
        chars[3] = (char) (chars[1] ^ 0);
        chars[13] = (char) (chars[5] ^ 0x18);
        chars[4] = (char) (chars[1] ^ 0x31);
        chars[14] = (char) (chars[3] ^ 0xf);
        chars[9] = (char) (chars[10] ^ 0x36);
        chars[2] = (char) (chars[5] ^ 0x1a);
        chars[12] = (char) (chars[5] ^ 0x2a);
        return chars;
    }

    private static char[] decodeLiteralN(int seed) {
        // Ten characters naming the payload entry that receives the value looked up in the mapKey
        // map. It is written only when that value is a non-empty string.
        char[] chars = new char[10];
        chars[3] = (char) (0xffffa749 ^ seed);
        chars[9] = (char) (chars[3] ^ 0xa);
        chars[6] = (char) (chars[3] ^ 0xb);
        chars[2] = (char) (chars[9] ^ 0xb);
        chars[7] = (char) (chars[2] ^ 0x1d);
        chars[4] = (char) (chars[9] ^ 0x31);
        chars[0] = (char) (chars[7] ^ 0x13);
        chars[1] = (char) (chars[6] ^ 0xb);
        chars[8] = (char) (chars[2] ^ 0x26);
        chars[5] = (char) (chars[9] ^ 0x17);
        return chars;
    }

    private static char[] decodeLiteralO(int seed) {
        // Thirteen characters giving settingsKey. The default two-flag object is inserted only
        // when the result has no entry under this name.
        char[] chars = new char[13];
        chars[4] = (char) (0xffff9b27 ^ seed);
        chars[8] = (char) (chars[4] ^ 0x11);
        chars[12] = (char) (chars[8] ^ 7);
        chars[5] = (char) (chars[8] ^ 0);
        chars[10] = (char) (chars[12] ^ 0x1c);
        chars[3] = (char) (chars[5] ^ 0x13);
        chars[1] = (char) (chars[3] ^ 0xe);
        chars[0] = (char) (chars[12] ^ 4);
        chars[7] = (char) (chars[8] ^ 4);
        chars[9] = (char) (chars[12] ^ 0x1a);
        chars[2] = (char) (chars[5] ^ 0x10);
        chars[6] = (char) (chars[12] ^ 0x3c);
        chars[11] = (char) (chars[0] ^ 0x19);
        return chars;
    }

    private static char[] decodeLiteralSmallA(int seed) {
        // Twenty-two characters naming the payload entry that records includeFeatures. That entry
        // is false whenever the call comes through serializeEvent.
        char[] chars = new char[22];
        chars[12] = (char) (0x5051 ^ seed);
        chars[5] = (char) (chars[12] ^ 0x20);
        chars[21] = (char) (chars[12] ^ 0x3a);
        chars[2] = (char) (chars[21] ^ 7);
        chars[19] = (char) (chars[2] ^ 1);
        chars[6] = (char) (chars[21] ^ 0x17);
        chars[3] = (char) (chars[2] ^ 0x1b);
        chars[18] = (char) (chars[6] ^ 0xb);
        chars[16] = (char) (chars[3] ^ 0xd);
        chars[0] = (char) (chars[18] ^ 2);
        chars[13] = (char) (chars[12] ^ 0x2d);
        chars[7] = (char) (chars[18] ^ 0xa);
        chars[14] = (char) (chars[19] ^ 0x18);
        chars[4] = (char) (chars[18] ^ 0xd);
        chars[17] = (char) (chars[5] ^ 0xd);
        chars[8] = (char) (chars[12] ^ 0xe);
        chars[15] = (char) (chars[16] ^ 0x13);
        chars[11] = (char) (chars[2] ^ 0x18);
        chars[9] = (char) (chars[5] ^ 0x1a);
        chars[10] = (char) (chars[5] ^ 7);
        chars[20] = (char) (chars[15] ^ 0x15);
        chars[1] = (char) (chars[3] ^ 0xf);
        return chars;
    }

    private static char[] decodeLiteralSmallC(int seed) {
        // Nine characters naming the payload entry for the primary stored string. It is written
        // only when the string is non-empty and options.isEnabled() is false.
        char[] chars = new char[9];
        chars[2] = (char) (0x531d ^ seed);
        chars[1] = (char) (chars[2] ^ 6);
        chars[5] = (char) (chars[2] ^ 0x1c);
        chars[8] = (char) (chars[5] ^ 1);
        chars[0] = (char) (chars[1] ^ 5);
        chars[7] = (char) (chars[0] ^ 0x15);
        chars[4] = (char) (chars[5] ^ 0x3b);
        chars[3] = (char) (chars[4] ^ 0x3c);
        chars[6] = (char) (chars[5] ^ 4);
        return chars;
    }

    private static char[] decodeLiteralSmallD(int seed) {
        // Ten characters naming the result entry for readSecondaryString's value. A null value
        // removes any same-named base entry.
        char[] chars = new char[10];
        chars[3] = (char) (0x5f38 ^ seed);
        chars[8] = (char) (chars[3] ^ 0x3d);
        chars[4] = (char) (chars[8] ^ 0x2f);
        chars[1] = (char) (chars[8] ^ 0x25);
        chars[5] = (char) (chars[4] ^ 9);
        chars[9] = (char) (chars[5] ^ 0xb);
        chars[0] = (char) (chars[1] ^ 0x1c);
        chars[7] = (char) (chars[5] ^ 2);
        chars[2] = (char) (chars[7] ^ 0xc);
        chars[6] = (char) (chars[5] ^ 0x1d);
        return chars;
    }

    private static char[] decodeLiteralSmallE(int seed) {
        // Six characters forming the fixed version value in buildDeviceInfo. Only the low 16 bits
        // of the seed matter, as in the other helpers.
        char[] chars = new char[6];
        chars[3] = (char) (0xffffab05 ^ seed);
        chars[4] = (char) (chars[3] ^ 0x1c);
        chars[0] = (char) (chars[4] ^ 0x1f);
        chars[1] = (char) (chars[3] ^ 2);
        chars[2] = (char) (chars[3] ^ 0x1c);
        chars[5] = (char) (chars[0] ^ 1);
        return chars;
    }

    private static char[] decodeLiteralSmallF(int seed) {
        // Eight characters naming the payload entry that holds the buildDeviceInfo object.
        char[] chars = new char[8];
        chars[5] = (char) (0xffff81d2 ^ seed);
        chars[1] = (char) (chars[5] ^ 4);
        chars[7] = (char) (chars[1] ^ 4);
        chars[2] = (char) (chars[1] ^ 0x11);
        chars[3] = (char) (chars[7] ^ 0);
        chars[6] = (char) (chars[7] ^ 0x15);
        chars[4] = (char) (chars[6] ^ 0x30);
        chars[0] = (char) (chars[1] ^ 8);
        return chars;
    }

    private static char[] decodeLiteralSmallG(int seed) {
        // Six characters giving the storage key for the base JSON text. An empty value there
        // switches buildPayload to the decodeLiteralL fallback.
        char[] chars = new char[6];
        chars[5] = (char) (0x7e86 ^ seed);
        chars[1] = (char) (chars[5] ^ 8);
        chars[0] = (char) (chars[1] ^ 0xc);
        chars[2] = (char) (chars[5] ^ 9);
        chars[4] = (char) (chars[2] ^ 7);
        chars[3] = (char) (chars[0] ^ 5);
        return chars;
    }

    private static char[] decodeLiteralSmallH(int seed) {
        // Twenty characters giving the storage key for the JSON attached in the mode branch. An
        // empty stored value falls back to the decodeLiteralL text.
        char[] chars = new char[20];
        chars[6] = (char) (0xfffff646 ^ seed);
        chars[11] = (char) (chars[6] ^ 0x1b);
        chars[18] = (char) (chars[6] ^ 0x1b);
        chars[16] = (char) (chars[11] ^ 7);
        chars[10] = (char) (chars[18] ^ 0x1d);
        chars[13] = (char) (chars[6] ^ 0x17);
        chars[8] = (char) (chars[13] ^ 4);
        chars[14] = (char) (chars[6] ^ 0x31);
        chars[19] = (char) (chars[10] ^ 0x13);
        chars[4] = (char) (chars[13] ^ 9);
        chars[17] = (char) (chars[6] ^ 0x14);
        chars[9] = (char) (chars[16] ^ 0xd);
        chars[15] = (char) (chars[17] ^ 9);
        chars[12] = (char) (chars[17] ^ 0x10);
        chars[5] = (char) (chars[6] ^ 0x22);
        chars[2] = (char) (chars[15] ^ 0xc);
        chars[3] = (char) (chars[5] ^ 0x31);
        chars[7] = (char) (chars[9] ^ 0xc);
        chars[0] = (char) (chars[8] ^ 0xd);
        chars[1] = (char) (chars[6] ^ 0x1d);
        return chars;
    }

    private static char[] decodeLiteralSmallI(int seed) {
        // Ten characters naming the settings entry set to true in the default settings object.
        char[] chars = new char[10];
        chars[1] = (char) (0xffff89cb ^ seed);
        chars[3] = (char) (chars[1] ^ 0x19);
        chars[0] = (char) (chars[3] ^ 0xa);
        chars[8] = (char) (chars[3] ^ 9);
        chars[4] = (char) (chars[0] ^ 0x35);
        chars[9] = (char) (chars[4] ^ 0x3d);
        chars[2] = (char) (chars[3] ^ 0);
        chars[5] = (char) (chars[4] ^ 0x30);
        chars[6] = (char) (chars[8] ^ 0x17);
        chars[7] = (char) (chars[2] ^ 9);
        return chars;
    }

    private static char[] decodeLiteralSmallJ(int seed) {
        // Twelve characters naming the settings entry set to false in the default settings object.
        char[] chars = new char[12];
        chars[9] = (char) (0xffffe92f ^ seed);
        chars[2] = (char) (chars[9] ^ 7);
        chars[0] = (char) (chars[9] ^ 0x1b);
        chars[4] = (char) (chars[9] ^ 0x24);
        chars[7] = (char) (chars[9] ^ 6);
        chars[11] = (char) (chars[9] ^ 0x1a);
        chars[8] = (char) (chars[2] ^ 0xc);
        chars[10] = (char) (chars[0] ^ 0x16);
        chars[6] = (char) (chars[0] ^ 6);
        chars[3] = (char) (chars[4] ^ 0x3b);
        chars[1] = (char) (chars[7] ^ 6);
        chars[5] = (char) (chars[3] ^ 0x16);
        return chars;
    }

    private static char[] decodeLiteralSmallK(int seed) {
        // Six characters used as the map key looked up after jsonToMap. The value found there is
        // cast to String.
        char[] chars = new char[6];
        chars[3] = (char) (0xffffc87c ^ seed);
        chars[2] = (char) (chars[3] ^ 0x17);
        chars[1] = (char) (chars[2] ^ 0x16);
        chars[0] = (char) (chars[1] ^ 6);
        chars[5] = (char) (chars[2] ^ 1);
        chars[4] = (char) (chars[1] ^ 0x3a);
        return chars;
    }

    private static char[] decodeLiteralSmallL(int seed) {
        // Forty-three characters, used as the log message when the stored boolean cannot be put
        // into the result.
        char[] chars = new char[43];
        chars[28] = (char) (0xffffad97 ^ seed);
        chars[11] = (char) (chars[28] ^ 0x19);
        chars[36] = (char) (chars[28] ^ 0x1f);
        chars[35] = (char) (chars[28] ^ 8);
        chars[32] = (char) (chars[36] ^ 0x52);
        chars[24] = (char) (chars[32] ^ 0x4e);
        chars[38] = (char) (chars[36] ^ 0x14);
        chars[7] = (char) (chars[36] ^ 0x1c);
        chars[13] = (char) (chars[35] ^ 0xc);
        chars[17] = (char) (chars[7] ^ 0xd);
        chars[39] = (char) (chars[32] ^ 0x4c);
        chars[33] = (char) (chars[39] ^ 0x19);
        chars[0] = (char) (chars[32] ^ 0x45);
        chars[6] = (char) (chars[39] ^ 5);
        chars[27] = (char) (chars[38] ^ 0x1f);
        chars[34] = (char) (chars[36] ^ 1);
        chars[26] = (char) (chars[28] ^ 3);
        chars[3] = (char) (chars[0] ^ 0xa);
        chars[5] = (char) (chars[34] ^ 0x53);
        chars[29] = (char) (chars[34] ^ 0x1c);
        chars[30] = (char) (chars[34] ^ 6);
        chars[20] = (char) (chars[11] ^ 0x15);
        chars[25] = (char) (chars[3] ^ 0);
        chars[42] = (char) (chars[29] ^ 0x4f);
        chars[1] = (char) (chars[24] ^ 0x1c);
        chars[23] = (char) (chars[7] ^ 0xf);
        chars[41] = (char) (chars[23] ^ 6);
        chars[19] = (char) (chars[28] ^ 8);
        chars[10] = (char) (chars[33] ^ 0x10);
        chars[40] = (char) (chars[10] ^ 4);
        chars[9] = (char) (chars[6] ^ 0x1a);
        chars[8] = (char) (chars[39] ^ 0x4c);
        chars[22] = (char) (chars[6] ^ 0x49);
        chars[16] = (char) (chars[34] ^ 0x53);
        chars[14] = (char) (chars[30] ^ 0x1b);
        chars[2] = (char) (chars[41] ^ 0x15);
        chars[4] = (char) (chars[9] ^ 1);
        chars[15] = (char) (chars[13] ^ 0xe);
        chars[37] = (char) (chars[1] ^ 0x52);
        chars[18] = (char) (chars[30] ^ 0x19);
        chars[31] = (char) (chars[20] ^ 0x12);
        chars[21] = (char) (chars[38] ^ 0x14);
        chars[12] = (char) (chars[30] ^ 1);
        return chars;
    }

    private static char[] decodeLiteralSmallM(int seed) {
        // Twenty-nine characters, used as the log message when filling valueKey fails. That
        // catch-all also covers failures inside getLocaleTag.
        char[] chars = new char[29];
        chars[16] = (char) (0xfffff25c ^ seed);
        chars[10] = (char) (chars[16] ^ 0x45);
        chars[0] = (char) (chars[10] ^ 0x20);
        chars[23] = (char) (chars[0] ^ 0x2b);
        chars[28] = (char) (chars[10] ^ 0);
        chars[27] = (char) (chars[0] ^ 0x22);
        chars[15] = (char) (chars[16] ^ 0x47);
        chars[17] = (char) (chars[10] ^ 0x11);
        chars[24] = (char) (chars[15] ^ 0);
        chars[9] = (char) (chars[17] ^ 7);
        chars[13] = (char) (chars[23] ^ 7);
        chars[8] = (char) (chars[16] ^ 0);
        chars[2] = (char) (chars[15] ^ 0x15);
        chars[4] = (char) (chars[9] ^ 1);
        chars[22] = (char) (chars[23] ^ 0xf);
        chars[20] = (char) (chars[23] ^ 0x4e);
        chars[25] = (char) (chars[8] ^ 0x55);
        chars[19] = (char) (chars[20] ^ 0x45);
        chars[18] = (char) (chars[15] ^ 0xf);
        chars[6] = (char) (chars[9] ^ 0x1a);
        chars[5] = (char) (chars[13] ^ 0x49);
        chars[14] = (char) (chars[28] ^ 0xb);
        chars[3] = (char) (chars[4] ^ 0x1d);
        chars[12] = (char) (chars[8] ^ 0x54);
        chars[11] = (char) (chars[6] ^ 0x1d);
        chars[21] = (char) (chars[25] ^ 0x19);
        chars[1] = (char) (chars[10] ^ 0x17);
        chars[26] = (char) (chars[1] ^ 0x13);
        chars[7] = (char) (chars[0] ^ 0x2b);
        return chars;
    }

    private static char[] decodeLiteralSmallN(int seed) {
        // Thirteen characters naming the result entry that receives the nested payload. It is
        // written last, so it replaces any same-named base or override key.
        char[] chars = new char[13];
        chars[3] = (char) (0xffffaab7 ^ seed);
        chars[4] = (char) (chars[3] ^ 0x36);
        chars[0] = (char) (chars[3] ^ 9);
        chars[9] = (char) (chars[3] ^ 0xb);
        chars[11] = (char) (chars[9] ^ 7);
        chars[1] = (char) (chars[4] ^ 0x3a);
        chars[5] = (char) (chars[3] ^ 1);
        chars[10] = (char) (chars[5] ^ 2);
        chars[2] = (char) (chars[10] ^ 0x12);
        chars[8] = (char) (chars[10] ^ 9);
        chars[6] = (char) (chars[0] ^ 7);
        chars[12] = (char) (chars[3] ^ 2);
        chars[7] = (char) (chars[10] ^ 0x25);
        return chars;
    }

    private static char[] decodeLiteralSmallO(int seed) {
        // Thirty-five characters, used as the log message when the outer try fails and an empty
        // object is returned.
        char[] chars = new char[35];
        chars[4] = (char) (0x75bf ^ seed);
        chars[3] = (char) (chars[4] ^ 0x1d);
        chars[10] = (char) (chars[3] ^ 0x1d);
        chars[26] = (char) (chars[10] ^ 0x1b);
        chars[8] = (char) (chars[3] ^ 0x4f);
        chars[6] = (char) (chars[10] ^ 0x1b);
        chars[0] = (char) (chars[26] ^ 0x2c);
        chars[32] = (char) (chars[4] ^ 0x17);
        chars[13] = (char) (chars[0] ^ 0x31);
        chars[24] = (char) (chars[0] ^ 0x2b);
        chars[12] = (char) (chars[13] ^ 0x15);
        chars[34] = (char) (chars[6] ^ 0x1d);
        chars[16] = (char) (chars[26] ^ 0xe);
        chars[9] = (char) (chars[16] ^ 4);
        chars[11] = (char) (chars[10] ^ 0x17);
        chars[7] = (char) (chars[0] ^ 0x2b);
        chars[18] = (char) (chars[26] ^ 0x1d);
        chars[14] = (char) (chars[34] ^ 0x1d);
        chars[17] = (char) (chars[4] ^ 0x52);
        chars[20] = (char) (chars[13] ^ 0x11);
        chars[33] = (char) (chars[16] ^ 4);
        chars[2] = (char) (chars[34] ^ 6);
        chars[25] = (char) (chars[12] ^ 7);
        chars[27] = (char) (chars[26] ^ 0xe);
        chars[1] = (char) (chars[17] ^ 0x52);
        chars[5] = (char) (chars[10] ^ 0x52);
        chars[22] = (char) (chars[14] ^ 0xa);
        chars[31] = (char) (chars[27] ^ 0xd);
        chars[21] = (char) (chars[4] ^ 0x52);
        chars[30] = (char) (chars[6] ^ 0xb);
        chars[15] = (char) (chars[14] ^ 7);
        chars[29] = (char) (chars[14] ^ 6);
        chars[28] = (char) (chars[12] ^ 0x41);
        chars[19] = (char) (chars[20] ^ 0xd);
        chars[23] = (char) (chars[0] ^ 0x2a);
        return chars;
    }

    private static char[] decodeLiteralSmallP(int seed) {
        // Nine characters compared with mode. Only an exact, case-sensitive match turns on the
        // branch that attaches stored JSON.
        char[] chars = new char[9];
        chars[0] = (char) (0x212c ^ seed);
        chars[5] = (char) (chars[0] ^ 4);
        chars[6] = (char) (chars[0] ^ 0x19);
        chars[4] = (char) (chars[0] ^ 0x13);
        chars[2] = (char) (chars[4] ^ 0xc);
        chars[3] = (char) (chars[4] ^ 2);
        chars[1] = (char) (chars[6] ^ 0x1b);
        chars[8] = (char) (chars[1] ^ 0x17);
        chars[7] = (char) (chars[4] ^ 0x15);
        return chars;
    }

    private static char[] decodeLiteralSmallQ(int seed) {
        // Thirteen characters naming the payload entry that holds scope.pendingEvents as a JSON
        // object.
        char[] chars = new char[13];
        chars[8] = (char) (0x16c2 ^ seed);
        chars[4] = (char) (chars[8] ^ 0xa);
        chars[11] = (char) (chars[8] ^ 7);
        chars[6] = (char) (chars[11] ^ 0x1d);
        chars[0] = (char) (chars[8] ^ 0x12);
        chars[2] = (char) (chars[6] ^ 8);
        chars[5] = (char) (chars[2] ^ 0x15);
        chars[7] = (char) (chars[6] ^ 0xa);
        chars[10] = (char) (chars[5] ^ 0x15);
        chars[1] = (char) (chars[6] ^ 7);
        chars[3] = (char) (chars[4] ^ 0x15);
        chars[12] = (char) (chars[4] ^ 0x18);
        chars[9] = (char) (chars[8] ^ 0x37);
        return chars;
    }

    private static char[] decodeLiteralSmallR(int seed) {
        // Thirty-three characters, used as the log message when the payload block hits a
        // JSONException.
        char[] chars = new char[33];
        chars[8] = (char) (0xffffd184 ^ seed);
        chars[21] = (char) (chars[8] ^ 0x49);
        chars[23] = (char) (chars[21] ^ 0xc);
        chars[32] = (char) (chars[8] ^ 0x47);
        chars[30] = (char) (chars[23] ^ 3);
        chars[25] = (char) (chars[23] ^ 1);
        chars[20] = (char) (chars[32] ^ 0xb);
        chars[9] = (char) (chars[21] ^ 0xe);
        chars[3] = (char) (chars[23] ^ 0xa);
        chars[13] = (char) (chars[30] ^ 0x14);
        chars[14] = (char) (chars[25] ^ 5);
        chars[26] = (char) (chars[21] ^ 2);
        chars[22] = (char) (chars[23] ^ 0x11);
        chars[15] = (char) (chars[32] ^ 0x13);
        chars[0] = (char) (chars[23] ^ 0);
        chars[17] = (char) (chars[21] ^ 7);
        chars[1] = (char) (chars[15] ^ 6);
        chars[27] = (char) (chars[32] ^ 0x24);
        chars[16] = (char) (chars[9] ^ 0xe);
        chars[24] = (char) (chars[30] ^ 0x35);
        chars[18] = (char) (chars[9] ^ 0);
        chars[19] = (char) (chars[25] ^ 0x44);
        chars[4] = (char) (chars[8] ^ 0x52);
        chars[10] = (char) (chars[26] ^ 0xe);
        chars[29] = (char) (chars[27] ^ 0x2d);
        chars[28] = (char) (chars[20] ^ 3);
        chars[7] = (char) (chars[24] ^ 0x3d);
        chars[5] = (char) (chars[32] ^ 0x47);
        chars[2] = (char) (chars[13] ^ 0);
        chars[31] = (char) (chars[32] ^ 0xe);
        chars[6] = (char) (chars[0] ^ 0xc);
        chars[11] = (char) (chars[5] ^ 0x4e);
        chars[12] = (char) (chars[0] ^ 0);
        return chars;
    }

    private static char[] decodeLiteralSmallS(int seed) {
        // Thirty-seven characters forming the broadcast action for the IntentFilter in
        // buildDeviceInfo. The sticky intent read there depends entirely on this text.
        char[] chars = new char[37];
        chars[22] = (char) (0x173d ^ seed);
        chars[6] = (char) (chars[22] ^ 0x26);
        chars[20] = (char) (chars[22] ^ 0x2c);
        chars[0] = (char) (chars[22] ^ 0x23);
        chars[23] = (char) (chars[6] ^ 0x25);
        chars[21] = (char) (chars[0] ^ 0x4f);
        chars[5] = (char) (chars[21] ^ 0x47);
        chars[12] = (char) (chars[6] ^ 0xa);
        chars[25] = (char) (chars[6] ^ 0x30);
        chars[35] = (char) (chars[6] ^ 0x21);
        chars[30] = (char) (chars[0] ^ 0x22);
        chars[24] = (char) (chars[30] ^ 0x17);
        chars[3] = (char) (chars[20] ^ 0x1c);
        chars[36] = (char) (chars[12] ^ 0x2a);
        chars[10] = (char) (chars[3] ^ 6);
        chars[2] = (char) (chars[0] ^ 5);
        chars[32] = (char) (chars[36] ^ 5);
        chars[15] = (char) (chars[0] ^ 0);
        chars[16] = (char) (chars[25] ^ 0x37);
        chars[8] = (char) (chars[22] ^ 0x2b);
        chars[31] = (char) (chars[2] ^ 0x2c);
        chars[7] = (char) (chars[8] ^ 0x47);
        chars[1] = (char) (chars[35] ^ 0x2b);
        chars[33] = (char) (chars[31] ^ 6);
        chars[34] = (char) (chars[16] ^ 0x24);
        chars[19] = (char) (chars[3] ^ 0x1d);
        chars[18] = (char) (chars[35] ^ 0x2c);
        chars[28] = (char) (chars[15] ^ 0x38);
        chars[27] = (char) (chars[20] ^ 0x3c);
        chars[11] = (char) (chars[7] ^ 0x4b);
        chars[26] = (char) (chars[5] ^ 0x2c);
        chars[29] = (char) (chars[31] ^ 0x17);
        chars[4] = (char) (chars[26] ^ 0x2a);
        chars[9] = (char) (chars[36] ^ 0x2a);
        chars[14] = (char) (chars[8] ^ 0x47);
        chars[17] = (char) (chars[36] ^ 0x30);
        chars[13] = (char) (chars[23] ^ 0x35);
        return chars;
    }

    private static char[] decodeLiteralSmallT(int seed) {
        // Forty-one characters, used as the log message when building the default settings object
        // fails.
        char[] chars = new char[41];
        chars[25] = (char) (0xffffd482 ^ seed);
        chars[15] = (char) (chars[25] ^ 2);
        chars[11] = (char) (chars[25] ^ 0x11);
        chars[20] = (char) (chars[15] ^ 0x47);
        chars[14] = (char) (chars[15] ^ 9);
        chars[0] = (char) (chars[25] ^ 0x20);
        chars[5] = (char) (chars[14] ^ 0x4e);
        chars[17] = (char) (chars[0] ^ 0x31);
        chars[40] = (char) (chars[25] ^ 2);
        chars[24] = (char) (chars[0] ^ 0x22);
        chars[12] = (char) (chars[24] ^ 0x13);
        chars[9] = (char) (chars[0] ^ 0x36);
        chars[39] = (char) (chars[9] ^ 0x1a);
        chars[37] = (char) (chars[15] ^ 9);
        chars[10] = (char) (chars[17] ^ 0x11);
        chars[36] = (char) (chars[15] ^ 8);
        chars[31] = (char) (chars[24] ^ 0xe);
        chars[8] = (char) (chars[24] ^ 0x47);
        chars[1] = (char) (chars[0] ^ 0x37);
        chars[38] = (char) (chars[5] ^ 0x46);
        chars[2] = (char) (chars[17] ^ 6);
        chars[13] = (char) (chars[9] ^ 0x1a);
        chars[27] = (char) (chars[10] ^ 0x45);
        chars[3] = (char) (chars[37] ^ 1);
        chars[30] = (char) (chars[15] ^ 0x13);
        chars[32] = (char) (chars[15] ^ 8);
        chars[23] = (char) (chars[14] ^ 0xa);
        chars[21] = (char) (chars[31] ^ 0x1e);
        chars[33] = (char) (chars[39] ^ 7);
        chars[29] = (char) (chars[0] ^ 0x35);
        chars[26] = (char) (chars[21] ^ 3);
        chars[35] = (char) (chars[21] ^ 0x14);
        chars[34] = (char) (chars[1] ^ 0x52);
        chars[28] = (char) (chars[12] ^ 0x1b);
        chars[7] = (char) (chars[35] ^ 0xd);
        chars[6] = (char) (chars[35] ^ 0xa);
        chars[18] = (char) (chars[21] ^ 0x1f);
        chars[22] = (char) (chars[39] ^ 0);
        chars[4] = (char) (chars[31] ^ 0x1b);
        chars[19] = (char) (chars[26] ^ 0x11);
        chars[16] = (char) (chars[38] ^ 0x46);
        return chars;
    }

    private static char[] decodeLiteralSmallU(int seed) {
        // Six characters naming the result entry that holds mode. It is written only when mode is
        // non-empty.
        char[] chars = new char[6];
        chars[4] = (char) (0x2eb6 ^ seed);
        chars[5] = (char) (chars[4] ^ 6);
        chars[0] = (char) (chars[5] ^ 0x16);
        chars[3] = (char) (chars[5] ^ 0x17);
        chars[2] = (char) (chars[3] ^ 7);
        chars[1] = (char) (chars[4] ^ 0xc);
        return chars;
    }

    private static char[] decodeLiteralSmallV(int seed) {
        // Seven characters forming the platform value paired with the decodeLiteralH key.
        char[] chars = new char[7];
        chars[2] = (char) (0xffffa412 ^ seed);
        chars[1] = (char) (chars[2] ^ 0xa);
        chars[4] = (char) (chars[2] ^ 0xb);
        chars[3] = (char) (chars[2] ^ 0x16);
        chars[5] = (char) (chars[4] ^ 6);
        chars[6] = (char) (chars[3] ^ 0x16);
        chars[0] = (char) (chars[5] ^ 8);
        return chars;
    }

    private static char[] decodeLiteralSmallW(int seed) {
        // Forty-one characters used as the prefix of the mode log line. mode is appended directly
        // after it, with no separator added here.
        char[] chars = new char[41];
        chars[33] = (char) (0xffff80e7 ^ seed);
        chars[1] = (char) (chars[33] ^ 0xb);
        chars[40] = (char) (chars[33] ^ 0x4f);
        chars[8] = (char) (chars[40] ^ 0x44);
        chars[18] = (char) (chars[40] ^ 0x55);
        chars[34] = (char) (chars[18] ^ 0x1b);
        chars[22] = (char) (chars[33] ^ 0x4f);
        chars[23] = (char) (chars[34] ^ 0x18);
        chars[13] = (char) (chars[8] ^ 1);
        chars[27] = (char) (chars[13] ^ 0);
        chars[25] = (char) (chars[22] ^ 0x4c);
        chars[15] = (char) (chars[8] ^ 0x44);
        chars[14] = (char) (chars[22] ^ 0x4e);
        chars[12] = (char) (chars[22] ^ 0x50);
        chars[19] = (char) (chars[8] ^ 0x16);
        chars[3] = (char) (chars[15] ^ 0x49);
        chars[21] = (char) (chars[27] ^ 0);
        chars[31] = (char) (chars[13] ^ 0x45);
        chars[17] = (char) (chars[34] ^ 1);
        chars[28] = (char) (chars[27] ^ 0x45);
        chars[36] = (char) (chars[8] ^ 0xd);
        chars[11] = (char) (chars[3] ^ 6);
        chars[38] = (char) (chars[13] ^ 0x45);
        chars[9] = (char) (chars[40] ^ 0x4b);
        chars[4] = (char) (chars[8] ^ 0xa);
        chars[7] = (char) (chars[13] ^ 0x16);
        chars[29] = (char) (chars[3] ^ 0x1d);
        chars[0] = (char) (chars[13] ^ 0x24);
        chars[24] = (char) (chars[29] ^ 0x15);
        chars[5] = (char) (chars[19] ^ 0x15);
        chars[6] = (char) (chars[7] ^ 0x53);
        chars[35] = (char) (chars[12] ^ 0x16);
        chars[32] = (char) (chars[17] ^ 0xc);
        chars[30] = (char) (chars[15] ^ 0x4f);
        chars[2] = (char) (chars[15] ^ 0x44);
        chars[37] = (char) (chars[3] ^ 0xe);
        chars[16] = (char) (chars[2] ^ 0x17);
        chars[20] = (char) (chars[37] ^ 4);
        chars[39] = (char) (chars[18] ^ 0x4f);
        chars[10] = (char) (chars[1] ^ 0x44);
        chars[26] = (char) (chars[19] ^ 7);
        return chars;
    }

    private static char[] decodeLiteralSmallX(int seed) {
        // Sixteen characters naming the payload entry for the parsed extra JSON object.
        char[] chars = new char[16];
        chars[14] = (char) (0x65c9 ^ seed);
        chars[2] = (char) (chars[14] ^ 0x17);
        chars[6] = (char) (chars[2] ^ 0x17);
        chars[3] = (char) (chars[2] ^ 2);
        chars[7] = (char) (chars[6] ^ 0x1b);
        chars[10] = (char) (chars[3] ^ 6);
        chars[1] = (char) (chars[10] ^ 8);
        chars[9] = (char) (chars[7] ^ 0xe);
        chars[11] = (char) (chars[1] ^ 0xa);
        chars[0] = (char) (chars[11] ^ 9);
        chars[5] = (char) (chars[10] ^ 0x34);
        chars[4] = (char) (chars[1] ^ 3);
        chars[12] = (char) (chars[14] ^ 0x30);
        chars[13] = (char) (chars[7] ^ 0xe);
        chars[8] = (char) (chars[4] ^ 0x1e);
        chars[15] = (char) (chars[2] ^ 2);
        return chars;
    }

    private static char[] decodeLiteralSmallY(int seed) {
        // Eleven characters giving the storage key for the overrides JSON. Every key in that
        // stored object replaces the same-named result entry.
        char[] chars = new char[11];
        chars[6] = (char) (0xffff9219 ^ seed);
        chars[8] = (char) (chars[6] ^ 0x2c);
        chars[2] = (char) (chars[6] ^ 0x2b);
        chars[4] = (char) (chars[8] ^ 5);
        chars[0] = (char) (chars[2] ^ 0x15);
        chars[10] = (char) (chars[0] ^ 0x13);
        chars[7] = (char) (chars[10] ^ 7);
        chars[1] = (char) (chars[4] ^ 0x15);
        chars[5] = (char) (chars[10] ^ 0x17);
        chars[9] = (char) (chars[7] ^ 0x10);
        chars[3] = (char) (chars[10] ^ 0x1b);
        return chars;
    }

    private static char[] decodeLiteralSmallZ(int seed) {
        // Thirty-two characters, used as the log message when the overrides text fails to parse.
        // In that case no override is applied.
        char[] chars = new char[32];
        chars[19] = (char) (0xfffff24e ^ seed);
        chars[6] = (char) (chars[19] ^ 0xc);
        chars[17] = (char) (chars[19] ^ 0x11);
        chars[10] = (char) (chars[17] ^ 0x11);
        chars[25] = (char) (chars[19] ^ 0x45);
        chars[12] = (char) (chars[17] ^ 0);
        chars[22] = (char) (chars[17] ^ 7);
        chars[26] = (char) (chars[17] ^ 0x17);
        chars[8] = (char) (chars[12] ^ 0x54);
        chars[1] = (char) (chars[8] ^ 0x52);
        chars[14] = (char) (chars[17] ^ 0x1a);
        chars[30] = (char) (chars[12] ^ 0x1d);
        chars[5] = (char) (chars[1] ^ 0x52);
        chars[28] = (char) (chars[22] ^ 0x1d);
        chars[11] = (char) (chars[10] ^ 0x11);
        chars[18] = (char) (chars[1] ^ 0x1a);
        chars[24] = (char) (chars[11] ^ 6);
        chars[9] = (char) (chars[14] ^ 0x1d);
        chars[4] = (char) (chars[18] ^ 0x1a);
        chars[31] = (char) (chars[14] ^ 9);
        chars[0] = (char) (chars[10] ^ 0x20);
        chars[23] = (char) (chars[17] ^ 0x11);
        chars[21] = (char) (chars[31] ^ 0x12);
        chars[2] = (char) (chars[23] ^ 0x17);
        chars[27] = (char) (chars[12] ^ 0x1b);
        chars[13] = (char) (chars[26] ^ 0xa);
        chars[16] = (char) (chars[13] ^ 0x49);
        chars[29] = (char) (chars[18] ^ 0xe);
        chars[3] = (char) (chars[31] ^ 8);
        chars[20] = (char) (chars[19] ^ 0x45);
        chars[7] = (char) (chars[28] ^ 0);
        chars[15] = (char) (chars[4] ^ 0x15);
        return chars;
    }
}
