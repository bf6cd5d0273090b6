/*
 * Collects app and device details through the Android Context: the app label and version name, a
 * percentage from two int extras of a sticky broadcast, a persisted install id, data-partition
 * sizes, a locale tag and whether a connected network exists. The getters share no state except
 * store, which only getInstallId reads and writes, so they can be called in any order. Fixed
 * strings such as log tags, messages, extra keys, service and action names and fallbacks are
 * assembled at call time from chains of XORed char constants and interned. The label, version,
 * locale and network getters catch exceptions and pass them to SupportLog with such a tag and
 * message.
 */
package app.cache;

import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;

import app.device.ContextHolder;
import app.platform.Pair2;
import app.prefs2.JsonPrefs;
import app.util.StringUtils;
import io.sentry.android.ndk.SupportLog;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

public final class DeviceInfo implements ContextHolder {

    /**
     * Holds the Application passed to the constructor; every getter reaches platform services
     * through it.
     */
    public final Context context;
    /**
     * Key-value store used only by getInstallId, which reads it and, on first use, writes to it.
     */
    public final JsonPrefs store;

    /**
     * Neither argument is checked for null, so a null here surfaces as a NullPointerException in
     * the first getter that uses it.
     */
    public DeviceInfo(Application context, JsonPrefs store) {
        this.context = context;
        this.store = store;
    }


    /**
     * Returns the label the PackageManager reports for this application. If the lookup throws, the
     * exception is logged and a fixed 7-character fallback is used. The same fallback is used when
     * the label ends up null, so the result is never null.
     */
    public final String getAppName() {
        String appName = null;
        try {
            appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        } catch (Exception ex) {
            // The tag and message for the log call are assembled only on failure. Each element is
            // derived from one set above, so the order of these lines matters.
            char[] tab = new char[6];
            tab[4] = (char) (0x152a ^ 0x1549);
            tab[1] = (char) (tab[4] ^ 0x0006);
            tab[2] = (char) (tab[4] ^ 0x0015);
            tab[0] = (char) (tab[1] ^ 0x0021);
            tab[5] = (char) (tab[2] ^ 0x13);
            tab[3] = (char) (tab[5] ^ 0x000C);
            String tag = new String(tab).intern();

            char[] tab2 = new char[30];
            tab2[23] = (char) (0xffff9583 ^ 0xffff95ec);
            tab2[7] = (char) (tab2[23] ^ 0x000A);
            tab2[22] = (char) (tab2[23] ^ 0x0006);
            tab2[18] = (char) (tab2[22] ^ 0x00);
            tab2[14] = (char) (tab2[18] ^ 0x08);
            tab2[29] = (char) (tab2[22] ^ 0x000C);
            tab2[13] = (char) (tab2[14] ^ 0x41);
            tab2[2] = (char) (tab2[14] ^ 0x13);
            tab2[24] = (char) (tab2[22] ^ 0x7);
            tab2[4] = (char) (tab2[23] ^ 0x001D);
            tab2[27] = (char) (tab2[7] ^ 0x0004);
            tab2[11] = (char) (tab2[4] ^ 0x1C);
            tab2[26] = (char) (tab2[4] ^ 0x1C);
            tab2[28] = (char) (tab2[13] ^ 0x4D);
            tab2[21] = (char) (tab2[26] ^ 0x1A);
            tab2[6] = (char) (tab2[24] ^ 9);
            tab2[15] = (char) (tab2[13] ^ 0x50);
            tab2[3] = (char) (tab2[28] ^ 0x0002);
            tab2[0] = (char) (tab2[21] ^ 0x31);
            tab2[8] = (char) (tab2[11] ^ 0x1A);
            tab2[20] = (char) (tab2[26] ^ 0xF);
            tab2[17] = (char) (tab2[14] ^ 0xD);
            tab2[1] = (char) (tab2[21] ^ 0x0006);
            tab2[19] = (char) (tab2[28] ^ 0x000E);
            tab2[9] = (char) (tab2[14] ^ 0x15);
            tab2[25] = (char) (tab2[15] ^ 0x50);
            tab2[10] = (char) (tab2[19] ^ 0xA);
            tab2[16] = (char) (tab2[25] ^ 0x50);
            tab2[12] = (char) (tab2[16] ^ 0x17);
            tab2[5] = (char) (tab2[8] ^ 0x54);
            String msg = new String(tab2).intern();
            SupportLog.a(tag, msg, ex);
        }
        // Reached both when the lookup threw and when it produced null, so the fallback covers
        // every failure path.
        if (appName == null) {
            char[] tab = new char[7];
            tab[5] = (char) (0x232d ^ 0x235f);
            tab[0] = (char) (tab[5] ^ 0x21);
            tab[4] = (char) (tab[0] ^ 0x3c);
            tab[6] = (char) (tab[4] ^ 0x1B);
            tab[3] = (char) (tab[5] ^ 0x2);
            tab[2] = (char) (tab[3] ^ 0x0);
            tab[1] = (char) (tab[4] ^ 0x1A);
            appName = new String(tab).intern();
        }
        return appName;
    }


    /**
     * Returns the versionName from this package's PackageInfo. Unlike getAppName there is no
     * fallback: when the lookup throws, the exception is logged and null is returned, so callers
     * must handle null.
     */
    public final String getVersionName() {
        String versionName = null;
        try {
            // Flags 0 requests only the basic package record, which already carries versionName;
            // an unknown package name makes getPackageInfo throw NameNotFoundException.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            char[] tab = new char[6];
            tab[4] = (char) (0x5d1d ^ 0x5d7e);
            tab[5] = (char) (tab[4] ^ 0x0006);
            tab[3] = (char) (tab[4] ^ 0x000A);
            tab[0] = (char) (tab[4] ^ 0x27);
            tab[1] = (char) (tab[0] ^ 0x21);
            tab[2] = (char) (tab[4] ^ 0x15);
            String tag = new String(tab).intern();

            char[] tab2 = new char[25];
            tab2[6] = (char) (0xffffcb6c ^ 0xffffcb0b);
            tab2[11] = (char) (tab2[6] ^ 0x0009);
            tab2[5] = (char) (tab2[6] ^ 0x0047);
            tab2[9] = (char) (tab2[5] ^ 0x0054);
            tab2[23] = (char) (tab2[6] ^ 0x008);
            tab2[15] = (char) (tab2[9] ^ 4);
            tab2[22] = (char) (tab2[9] ^ 0x1D);
            tab2[3] = (char) (tab2[23] ^ 0x00);
            tab2[10] = (char) (tab2[22] ^ 0x00);
            tab2[21] = (char) (tab2[23] ^ 0x1C);
            tab2[14] = (char) (tab2[6] ^ 0x0006);
            tab2[24] = (char) (tab2[5] ^ 0x4E);
            tab2[1] = (char) (tab2[6] ^ 0x15);
            tab2[8] = (char) (tab2[14] ^ 0x15);
            tab2[7] = (char) (tab2[6] ^ 0x0002);
            tab2[19] = (char) (tab2[1] ^ 0x17);
            tab2[12] = (char) (tab2[22] ^ 0x0E);
            tab2[18] = (char) (tab2[14] ^ 0x17);
            tab2[0] = (char) (tab2[22] ^ 0x2C);
            tab2[2] = (char) (tab2[24] ^ 0x1C);
            tab2[4] = (char) (tab2[0] ^ 0x37);
            tab2[16] = (char) (tab2[18] ^ 0x06);
            tab2[17] = (char) (tab2[8] ^ 0x54);
            tab2[20] = (char) (tab2[12] ^ 0x15);
            tab2[13] = (char) (tab2[16] ^ 0x50);
            String msg = new String(tab2).intern();
            SupportLog.a(tag, msg, ex);
        }
        return (versionName);
    }


    /**
     * Reads two int extras, each defaulting to -1 when missing, from the current sticky intent for
     * a built action name. It returns level/scale*100, truncated to an int, plus a one-character
     * suffix. With no sticky intent the empty string is returned.
     */
    public final String getBatteryPercent() {
        String percentage = "";
        // The subtraction in the argument is evaluated before the XOR. buildChars derives every
        // character from this value, so changing any of these constants changes the action name.
        String tag = new String(buildChars(21 - 74538031 ^ 0xabd14d6a)).intern();
        IntentFilter intentFilter = new IntentFilter(tag);
        // A null receiver registers nothing: registerReceiver then only returns the last sticky
        // broadcast matching the filter, or null if there is none.
        Intent batteryStatus = context.registerReceiver(null, intentFilter);
        if (null != batteryStatus) {
            char[] tab2 = new char[5];
            tab2[0] = (char) (0xffffc373 ^ 0xffffc31f);
            tab2[1] = (char) (tab2[0] ^ 0x0009);
            tab2[3] = (char) (tab2[1] ^ 0x0000);
            tab2[4] = (char) (tab2[0] ^ 0x0000);
            tab2[2] = (char) (tab2[0] ^ 0x001A);
            int level = batteryStatus.getIntExtra(new String(tab2).intern(), -1);
            char[] tab3 = new char[5];
            tab3[2] = (char) (0x39b2 ^ 0x39d3);
            tab3[1] = (char) (tab3[2] ^ 0x0002);
            tab3[4] = (char) (tab3[2] ^ 0x0004);
            tab3[3] = (char) (tab3[1] ^ 0x000F);
            tab3[0] = (char) (tab3[3] ^ 0x001F);
            int scale = batteryStatus.getIntExtra(new String(tab3).intern(), -1);

            // Converting to float before dividing avoids integer division, which would give 0
            // whenever level is below scale.
            float fLevel = (float) level;
            float fScale = (float) scale;

            // Example: level 45 and scale 100 give 0.45 * 100 = 45.0. Level 2 and scale 3 give
            // 66.66…, which the int cast below truncates to 66. If both extras are missing, -1/-1
            // yields 100.
            float batteryLevel = ((fLevel / fScale) * 100.0f);
            char[] tab4 = {(char) (0x3d2a ^ 0x3d0f)};
            // The int cast drops the fraction rather than rounding. A zero scale gives an infinite
            // or NaN float, which the cast turns into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
            percentage = (int) batteryLevel + new String(tab4).intern();
        }
        return percentage;
    }

    /**
     * Builds the 37-character action name used by getBatteryPercent. Every element is tab[36]
     * XORed with a chain of constants, and tab[36] comes from the argument, so only the exact
     * value the caller passes yields the intended name. The (char) cast keeps just the low 16
     * bits.
     */
    private static char[] buildChars(int i) {
        char[] tab = new char[37];
        tab[36] = (char) (0xffffeec8 ^ i);
        tab[23] = (char) (tab[36] ^ 0x0005);
        tab[0] = (char) (tab[36] ^ 0x0025);
        tab[16] = (char) (tab[0] ^ 0x0002);
        tab[13] = (char) (tab[23] ^ 0x35);
        tab[12] = (char) (tab[23] ^ 0x2f);

        tab[29] = (char) (tab[0] ^ 0x3e);
        tab[17] = (char) (tab[0] ^ 0x15);
        tab[9] = (char) (tab[36] ^ 0x2a);

        tab[11] = (char) (tab[13] ^ 0x11);
        tab[14] = (char) (tab[36] ^ 0x6a);
        tab[25] = (char) (tab[9] ^ 0x3a);
        tab[26] = (char) (tab[23] ^ 0x0004);
        tab[32] = (char) (tab[9] ^ 0x2f);
        tab[4] = (char) (tab[12] ^ 0x0001);
        tab[20] = (char) (tab[16] ^ 0x000D);
        tab[2] = (char) (tab[23] ^ 0x25);
        tab[3] = (char) (tab[2] ^ 0x16);
        tab[15] = (char) (tab[36] ^ 0x25);
        tab[30] = (char) (tab[4] ^ 0x2c);
        tab[22] = (char) (tab[13] ^ 0x36);
        tab[27] = (char) (tab[2] ^ 0x36);

        tab[19] = (char) (tab[11] ^ 0x000A);
        tab[24] = (char) (tab[29] ^ 0x000B);
        tab[31] = (char) (tab[3] ^ 0x3a);
        tab[18] = (char) (tab[26] ^ 0x2c);
        tab[6] = (char) (tab[2] ^ 0x0000);
        tab[10] = (char) (tab[22] ^ 0x36);
        tab[35] = (char) (tab[18] ^ 0x2c);
        tab[1] = (char) (tab[17] ^ 0x001a);
        tab[34] = (char) (tab[12] ^ 0x29);
        tab[5] = (char) (tab[29] ^ 0x0036);

        tab[28] = (char) (tab[1] ^ 0x37);
        tab[7] = (char) (tab[3] ^ 0x005c);
        tab[8] = (char) (tab[22] ^ 0x2B);

        tab[21] = (char) (tab[31] ^ 0x66);
        tab[33] = (char) (tab[5] ^ 0x27);
        // All 37 indices are assigned above, so no element is left as the zero char.
        return tab;
    }


    /**
     * Returns a random UUID string that is generated once and stored under a fixed key in store.
     * Later calls return the same id for as long as the store keeps that value.
     */
    public final String getInstallId() {
        char[] tab = new char[6];
        tab[1] = (char) (0x165c ^ 0x162f);
        tab[0] = (char) (tab[1] ^ 0x001B);
        tab[4] = (char) (tab[0] ^ 0x0001);
        tab[5] = (char) (tab[4] ^ 0x000D);
        tab[3] = (char) (tab[1] ^ 0x17);
        tab[2] = (char) (tab[5] ^ 0x3B);
        String propName = new String(tab).intern();

        String installId = store.getString(propName);
        // When StringUtils.isEmpty reports the stored value as empty, a fresh UUID replaces it.
        // The new value is written back before it is returned, so the next call finds it.
        if (StringUtils.isEmpty(installId)) {
            installId = UUID.randomUUID().toString();
            store.putString(propName, installId);
        }
        return installId;
    }


    /**
     * Returns the total and then the available size of the data partition as gigabyte strings,
     * each rounded to two decimals and followed by a fixed 3-character suffix.
     */
    public final Pair2<String, String> getStorageSpace() {

        // 1024^3 = 1,073,741,824 bytes per unit, held as a double so the divisions below stay
        // fractional.
        double GB = 1024d * 1024d * 1024d;

        String total = "";
        String available = "";

        // get path to /data partition
        File path = Environment.getDataDirectory();

        // get stats for that partition
        StatFs stats = new StatFs(path.getPath());

        // get number of available and total blocks
        long totalBlocks = stats.getBlockCountLong();
        long availableBlocks = stats.getAvailableBlocksLong();
        long blockSize = stats.getBlockSizeLong();

        // size in bytes
        double availableRaw = ((double) availableBlocks * (double) blockSize);
        // The product is taken in double, so it cannot wrap around as a long product could.
        double totalRaw = ((double) totalBlocks * (double) blockSize);

        // format to two decimal places, and convert to GB
        availableRaw = ((double) Math.round(availableRaw / GB * 100) / 100);
        // Math.round returns a long, so the value is cast back to double before dividing by 100.
        // Example: 1,325,000,000 bytes / 1,073,741,824 ≈ 1.234; times 100 is 123.4, which rounds
        // to 123, and dividing by 100 gives 1.23.
        totalRaw = ((double) Math.round(totalRaw / GB * 100) / 100);

        char[] tab = new char[3];
        tab[1] = (char) (0xffffa031 ^ 0xffffa076);
        tab[0] = (char) (tab[1] ^ 0x0067);
        tab[2] = (char) (tab[1] ^ 0x0005);
        String suffix = new String(tab).intern();
        // Concatenating a double uses Double.toString, so a whole value such as 5.0 prints with
        // one decimal, not two.
        total = totalRaw + suffix;
        available = availableRaw + suffix;

        return new Pair2<>(total, available);
    }


    /**
     * Returns a BCP 47 language tag. On API level 33 and above it uses the first per-app locale
     * from LocaleManager when one is set; otherwise it uses the default Locale. Any exception is
     * logged and a fixed 7-character fallback is returned instead.
     */
    public final String getLocaleTag() {
        String loc;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                // Android 13+ supports per-app languages; prefer the one selected for this app
                LocaleList locales = ((LocaleManager) context.getSystemService(LocaleManager.class)).getApplicationLocales();
                if (null != locales && !locales.isEmpty()) {
                    // an empty list means no per-app language is selected
                    loc = locales.get(0).toLanguageTag();
                } else {
                    // Same default-locale result as below API 33, used when the per-app list is
                    // null or empty.
                    loc = Locale.getDefault().toLanguageTag();
                }

            } else {
                loc = Locale.getDefault().toLanguageTag();
            }
        } catch (Exception ex) {
            // The log tag and a 26-character message are built only on failure; each element
            // depends on one set earlier, so the line order must be kept.
            char[] tab = new char[6];
            tab[5] = (char) (0x590B ^ 0x596E);
            tab[3] = (char) (tab[5] ^ 0x000C);
            tab[0] = (char) (tab[5] ^ 0x21);
            tab[4] = (char) (tab[0] ^ 0x27);
            tab[1] = (char) (tab[4] ^ 6);
            tab[2] = (char) (tab[3] ^ 0x1F);
            String tag = new String(tab).intern();
            char[] tab2 = new char[26];
            tab2[3] = (char) (0xBA69 ^ 0xBA06);
            tab2[0] = (char) (tab2[3] ^ 0x002A);
            tab2[12] = (char) (tab2[0] ^ 0x22);

            tab2[1] = (char) (tab2[12] ^ 0x15);
            tab2[25] = (char) (tab2[1] ^ 0x17);
            tab2[9] = (char) (tab2[0] ^ 0x31);
            tab2[13] = (char) (tab2[3] ^ 0x4F);
            tab2[16] = (char) (tab2[3] ^ 0x1F);

            tab2[7] = (char) (tab2[12] ^ 2);
            tab2[20] = (char) (tab2[9] ^ 0x1A);
            tab2[14] = (char) (tab2[12] ^ 0x0006);

            tab2[18] = (char) (tab2[0] ^ 0x0029);
            tab2[5] = (char) (tab2[1] ^ 0x52);
            tab2[17] = (char) (tab2[13] ^ 0x000);

            tab2[23] = (char) (tab2[16] ^ 0x11);
            tab2[6] = (char) (tab2[9] ^ 0x13);

            tab2[22] = (char) (tab2[3] ^ 0x001A);

            tab2[19] = (char) (tab2[25] ^ 0x4);
            tab2[10] = (char) (tab2[6] ^ 0xE);
            tab2[11] = (char) (tab2[22] ^ 0x1B);
            tab2[2] = (char) (tab2[17] ^ 0x52);
            tab2[21] = (char) (tab2[3] ^ 8);
            tab2[4] = (char) (tab2[10] ^ 0x001B);

            tab2[24] = (char) (tab2[3] ^ 8);
            tab2[15] = (char) (tab2[5] ^ 0x50);
            tab2[8] = (char) (tab2[4] ^ 0x0006);
            String msg = new String(tab2).intern();

            SupportLog.b(tag, msg, ex);

            // The fallback tag returned after a failure, so this method never returns null.
            char[] tab3 = new char[7];
            tab3[6] = (char) (0x1226 ^ 0x1248);
            tab3[3] = (char) (tab3[6] ^ 0x0000);
            tab3[4] = (char) (tab3[3] ^ 0x0001);
            tab3[5] = (char) (tab3[4] ^ 0x0018);
            tab3[2] = (char) (tab3[4] ^ 0x0004);
            tab3[0] = (char) (tab3[5] ^ 0x0002);
            tab3[1] = (char) (tab3[2] ^ 0x0005);
            loc = new String(tab3).intern();
        }
        return loc;
    }


    /**
     * Reports true only when getActiveNetworkInfo returns a non-null NetworkInfo that says it is
     * connected. A null result yields false. Any exception, such as the built service name not
     * giving a ConnectivityManager, also yields false after logging.
     */
    public final boolean isNetworkConnected() {
        boolean isNetworkAvailable = false;
        try {
            char[] tab = new char[12];
            tab[9] = (char) (0xF925 ^ 0xF94C);
            tab[0] = (char) (tab[9] ^ 0x000A);
            tab[2] = (char) (tab[9] ^ 7);
            tab[10] = (char) (tab[9] ^ 0x001D);
            tab[1] = (char) (tab[10] ^ 0x001B);
            tab[11] = (char) (tab[1] ^ 0x16);
            tab[6] = (char) (tab[0] ^ 0x17);
            tab[4] = (char) (tab[6] ^ 0x11);
            tab[8] = (char) (tab[2] ^ 0x0018);
            tab[3] = (char) (tab[1] ^ 0x0001);
            tab[7] = (char) (tab[2] ^ 0x0007);
            tab[5] = (char) (tab[7] ^ 0x000A);
            // getSystemService can return null for an unknown name. The NullPointerException the
            // next line would then throw is caught below like any other failure.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(new String(tab).intern());
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isNetworkAvailable = networkInfo != null && networkInfo.isConnected();
        } catch (Exception ex) {
            // The 51-character message built here is passed with the tag and exception to
            // SupportLog.b. The false set at the top is what the method then returns.
            char[] tab = new char[6];
            tab[5] = (char) (0xFAA5 ^ 0xFAC0);
            tab[4] = (char) (tab[5] ^ 0x0006);
            tab[3] = (char) (tab[4] ^ 0x000A);
            tab[1] = (char) (tab[5] ^ 0);
            tab[0] = (char) (tab[1] ^ 0x21);
            tab[2] = (char) (tab[0] ^ 0x32);
            String tag = new String(tab).intern();
            char[] tab2 = new char[51];
            tab2[12] = (char) (0x51CF ^ 0x51A6);
            tab2[37] = (char) (tab2[12] ^ 0x001D);
            tab2[28] = (char) (tab2[37] ^ 0x11);
            tab2[30] = (char) (tab2[37] ^ 0x54);
            tab2[13] = (char) (tab2[12] ^ 5);
            tab2[50] = (char) (tab2[12] ^ 0x0C);
            tab2[39] = (char) (tab2[37] ^ 2);
            tab2[26] = (char) (tab2[12] ^ 0x1A);
            tab2[49] = (char) (tab2[30] ^ 0x43);
            tab2[21] = (char) (tab2[28] ^ 0xB);
            tab2[29] = (char) (tab2[26] ^ 0x1E);
            tab2[47] = (char) (tab2[13] ^ 0x1A);
            tab2[2] = (char) (tab2[37] ^ 0x17);
            tab2[10] = (char) (tab2[12] ^ 0x1E);
            tab2[36] = (char) (tab2[10] ^ 0x14);
            tab2[6] = (char) (tab2[10] ^ 0x1E);
            tab2[25] = (char) (tab2[36] ^ 0x1A);
            tab2[41] = (char) (tab2[12] ^ 0x001D);
            tab2[17] = (char) (tab2[39] ^ 0x13);
            tab2[32] = (char) (tab2[10] ^ 0x18);
            tab2[24] = (char) (tab2[41] ^ 7);
            tab2[15] = (char) (tab2[32] ^ 0x4F);
            tab2[34] = (char) (tab2[49] ^ 0xD);
            tab2[23] = (char) (tab2[13] ^ 0x4C);
            tab2[9] = (char) (tab2[13] ^ 0x4C);
            tab2[22] = (char) (tab2[32] ^ 8);
            tab2[7] = (char) (tab2[32] ^ 0);
            tab2[0] = (char) (tab2[2] ^ 0x26);
            tab2[35] = (char) (tab2[12] ^ 0xC);
            tab2[3] = (char) (tab2[34] ^ 0xB);
            tab2[5] = (char) (tab2[37] ^ 0);
            tab2[18] = (char) (tab2[39] ^ 2);
            tab2[1] = (char) (tab2[37] ^ 0x0C);
            tab2[48] = (char) (tab2[37] ^ 0x1D);
            tab2[42] = (char) (tab2[36] ^ 0x1A);
            tab2[8] = (char) (tab2[18] ^ 0x1A);
            tab2[45] = (char) (tab2[50] ^ 0);
            tab2[20] = (char) (tab2[8] ^ 7);

            tab2[38] = (char) (tab2[37] ^ 0x1D);
            tab2[46] = (char) (tab2[26] ^ 1);
            tab2[33] = (char) (tab2[17] ^ 0xB);
            tab2[31] = (char) (tab2[3] ^ 6);
            tab2[44] = (char) (tab2[3] ^ 0x16);
            tab2[19] = (char) (tab2[18] ^ 0x0);

            tab2[16] = (char) (tab2[2] ^ 4);
            tab2[11] = (char) (tab2[41] ^ 0x1C);
            tab2[4] = (char) (tab2[15] ^ 0x50);
            tab2[14] = (char) (tab2[6] ^ 0xC);
            tab2[27] = (char) (tab2[28] ^ 0x11);
            tab2[40] = (char) (tab2[29] ^ 0x004);
            tab2[43] = (char) (tab2[6] ^ 0x49);
            String msg = new String(tab2).intern();

            SupportLog.b(tag, msg, ex);
        }
        return isNetworkAvailable;
    }
}
