/*
 * Applies setup to a shared core from an API key, a domain string and two option maps. The domain
 * is split into two stored values, and a file logger is installed. For a debuggable app with the
 * network option set, a chained default exception handler and a DebugLauncher task are also set
 * up. It then records notification resources, device and app entries and two backend preferences.
 * It ends with a weekly sweep of old cached files and by starting the core's task queue. All of
 * this happens inside run in one fixed order, and each private decode helper rebuilds one key or
 * literal as a char array from an integer argument.
 */
package app.helpshift.launch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.activity.i_2;
import androidx.viewpager2.widget.CacheSweepConfig;

import app.analytics.AnalyticsState;
import app.cache.CacheManager;
import app.cache.DeviceInfo;
import app.device.ContextHolder;
import app.crash.ChainedExceptionHandler;
import app.device2.DeviceInfoCollector;
import app.filelog.FileLogger;
import app.filelog.LogSink;
import app.ndk.bridge.NotificationHelper;
import app.ndk.bridge.DebugLauncher;
import app.prefs2.JsonPrefs;
import app.util.StringUtils;
import io.sentry.android.ndk.SupportLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Applies the supplied configuration to the core components.
 */
public final class NativeInitTask implements Runnable {
    /**
     * Shared core that run reads and writes in place: storage, requestHandler, monitor, backend,
     * context and taskQueue are read, while networkAvailable and, when null, cacheSweep are
     * assigned.
     */
    public final CacheManager core;
    /**
     * Stored unchanged as a preference under the key built by decodeLowerG.
     */
    public final String apiKey;
    /**
     * Must contain the separator built by decodeUpperC, because run splits it into a head and a
     * remainder. The full unsplit string is also embedded in the message passed to SupportLog.a.
     */
    public final String domain;
    /**
     * Source of the debuggable flag, package name, resources and main looper used by run.
     */
    public final Application application;
    /**
     * Read by string keys only. Each value is checked with instanceof before use, so a missing key
     * or a value of the wrong type falls back to a default or is skipped instead of throwing
     * ClassCastException.
     */
    public final Map options;
    /**
     * Appended to the log message through StringBuilder.append(Object), so its toString text is
     * what appears there.
     */
    public final Map extras;

    /**
     * Keeps the given references as they are, with no copy, so changes the caller makes to the two
     * maps before run executes are seen by run.
     */
    public NativeInitTask(CacheManager core, String apiKey, String domain, Application application, HashMap options, HashMap extras) {
        this.core = core;
        this.apiKey = apiKey;
        this.domain = domain;
        this.application = application;
        this.options = options;
        this.extras = extras;
    }

    /**
     * Runs every step in sequence with no catch, so an exception at any step skips everything
     * after it, including taskQueue.start(). Order matters: SupportLog.c is assigned before
     * SupportLog.a is first called here, pendingEvents copies logData only after the first entries
     * are in, and the sweep config exists before its timestamp is read.
     */
    @Override
    public final void run() {
        CacheManager core = this.core;
        DeviceInfoCollector storage = core.storage;
        String domain = this.domain;
        char[] chars = decodeUpperC((0xbad687f ^ 0x1855ae04) + 31);
        // split takes a regular expression, and with limit 2 it cuts only at the first match, so
        // the remainder keeps any later separators. For example, input shaped A<sep>B<sep>C gives
        // parts [A, B<sep>C]. If the separator never occurs, parts has one element.
        String[] parts = domain.split(new String(chars).intern(), 2);
        String apiKey = this.apiKey;
        String token = parts[0];
        char[] chars1 = decodeLowerT((0x58ff1b4d ^ 0x318bfe61) + 68);
        JsonPrefs prefs = storage.storage;
        // The token is written before parts[1] is read. A domain without the separator therefore
        // leaves the token stored, then throws ArrayIndexOutOfBoundsException before the remainder
        // or apiKey is written.
        prefs.putString(new String(chars1).intern(), token);
        String remainder = parts[1];
        char[] chars2 = decodeLowerK((0xb4e4689 ^ 0x532680bc) + 116);
        prefs.putString(new String(chars2).intern(), remainder);
        char[] chars3 = decodeLowerG(-88 - 55670563 ^ 0xc2fad740);
        prefs.putString(new String(chars3).intern(), apiKey);
        Application ctx = this.application;
        // FLAG_DEBUGGABLE reflects the manifest's debuggable attribute. This value is passed to
        // FileLogger and also gates the exception handler and DebugLauncher below.
        boolean enabled = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Map<String, Object> configMap = this.options;
        char[] chars4 = decodeUpperE(12 - 623902518 ^ 0x911df324);
        Object netEnabled = configMap.get(new String(chars4).intern());
        // A value that is absent, null or not a Boolean counts as false. The result is stored on
        // core.networkAvailable and passed to FileLogger.
        boolean networkEnabled = netEnabled instanceof Boolean && (Boolean) netEnabled;
        core.networkAvailable = networkEnabled;
        FileLogger offlineLogger = new FileLogger(enabled, networkEnabled);
        char[] chars5 = decodeLowerF(1345344451 - 1229357290 + 71);
        String suffix = new String(chars5).intern();
        // Both flags must be true. A debuggable build with the option false, or a release build
        // with it true, gets a FileLogger with no writer assigned here, no replacement handler and
        // no DebugLauncher.
        if (enabled && networkEnabled) {
            // The file name is the current epoch milliseconds followed by the decodeLowerF string.
            // The thread id comes from the main Looper's thread, not from the thread running this
            // task.
            offlineLogger.writer = new LogSink(ctx, System.currentTimeMillis() + suffix, Looper.getMainLooper().getThread().getId());
            // The current default handler is read first and handed to ChainedExceptionHandler, and
            // it is null if none was set. Running this task twice in a debuggable build wraps the
            // first wrapper in a second one.
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(previous));
            NotificationHelper helper = core.requestHandler;
            DebugLauncher task = new DebugLauncher(helper);
            // The DebugLauncher is handed to helper.executor.post instead of being run here; when
            // it runs is up to that executor.
            helper.executor.post(task);
        }
        // The logger is published even when both flags leave it without a writer, so SupportLog.c is
        // never left at an earlier value after this point.
        SupportLog.c = offlineLogger;
        char[] chars6 = decodeLowerE(1443291733 + 225436967 - 118);
        String prefix = new String(chars6).intern();
        char[] chars7 = decodeLowerZ(1941398861 - 1302148839 - 98);
        // i_2.b receives the decodeLowerE prefix, the full domain and the decodeLowerZ string, and
        // the StringBuilder it returns is extended with extras and then the decodeUpperA string.
        StringBuilder sb = i_2.b(prefix, domain, new String(chars7).intern()).append(extras);
        char[] chars8 = decodeUpperA(17 - 478853102 ^ 0xce5d148e);
        sb.append(new String(chars8).intern());
        String message = sb.toString();
        // The decodeLowerS string is the first argument and the assembled message the second.
        char[] chars9 = decodeLowerS(662100212 - 514148714 - 56);
        // Sent through SupportLog with null as the third argument.
        SupportLog.a(new String(chars9).intern(), message, null);
        // The next four blocks write notification settings into notificationHelper.prefs. Note
        // that putInt takes the value first and the key second.
        NotificationHelper notificationHelper = core.requestHandler;
        String packageName = ctx.getPackageName();
        char[] chars10 = decodeUpperJ(121499828 + 148726128 - 54);
        String stringKey = new String(chars10).intern();
        // Only a String is copied. The same decoded string is both the lookup key in options and
        // the preference key.
        Object val = configMap.get(stringKey);
        if (val instanceof String) {
            notificationHelper.prefs.putString(stringKey, (String) val);
        }
        char[] chars11 = decodeLowerO(1008651422 + 671728222 + 37);
        String iconKey = new String(chars11).intern();
        // An Integer is stored directly as a resource id. A String is treated as a resource name
        // and resolved with getIdentifier against the app's package; getIdentifier returns 0 when
        // no match exists, so 0 is stored then. Any other type leaves the preference untouched.
        Object iconRef = configMap.get(iconKey);
        if (iconRef instanceof Integer) {
            notificationHelper.prefs.putInt((Integer) iconRef, iconKey);
        } else if (iconRef instanceof String) {
            char[] chars12 = decodeLowerD(159877970 - -1874230799 + 113);
            // This lookup uses its own resource type from decodeLowerD, unlike the two blocks
            // below, which share resourceType.
            int resId = ctx.getResources().getIdentifier((String) iconRef, new String(chars12).intern(), packageName);
            notificationHelper.prefs.putInt(resId, iconKey);
        }
        char[] chars13 = decodeLowerB(1683473825 - 295400695 + 76);
        String ruleKey = new String(chars13).intern();
        Object ruleRef = configMap.get(ruleKey);
        // Decoded once and reused by both the rule and ref getIdentifier calls.
        char[] chars14 = decodeUpperH(625673950 + 920994491 + 39);
        String resourceType = new String(chars14).intern();
        if (ruleRef instanceof Integer) {
            notificationHelper.prefs.putInt((Integer) ruleRef, ruleKey);
        } else if (ruleRef instanceof String) {
            int resId = ctx.getResources().getIdentifier((String) ruleRef, resourceType, packageName);
            notificationHelper.prefs.putInt(resId, ruleKey);
        }
        char[] chars15 = decodeUpperB((0x7197780b ^ 0x29c048e) - 2);
        String refKey = new String(chars15).intern();
        Object refObj = configMap.get(refKey);
        if (refObj instanceof Integer) {
            notificationHelper.prefs.putInt((Integer) refObj, refKey);
        } else if (refObj instanceof String) {
            int resId = ctx.getResources().getIdentifier((String) refObj, resourceType, packageName);
            notificationHelper.prefs.putInt(resId, refKey);
        }
        // Entries go into the monitor's sessions map first and are copied into pendingEvents
        // afterwards. Entries added after that copy go to pendingEvents only.
        AnalyticsState monitor = core.monitor;
        HashMap<String, String> logData = monitor.sessions;
        ContextHolder holder = monitor.network;
        char[] chars16 = decodeLowerN(1913886407 - 1625925289 - 10);
        String firstKey = new String(chars16).intern();
        char[] chars17 = decodeLowerU(407588011 - 289127869 - 94);
        // Both key and value of this first entry are fixed decoded strings, not device data.
        logData.put(firstKey, new String(chars17).intern());
        // The holder is cast without a check, so any ContextHolder that is not a DeviceInfo makes
        // this throw ClassCastException. The same object later supplies the Context for the
        // telephony lookup.
        DeviceInfo deviceInfo = (DeviceInfo) holder;
        String model = Build.MODEL;
        char[] chars18 = decodeLowerW((0x51707293 ^ 0x39e309df) + 40);
        logData.put(new String(chars18).intern(), model);
        String infoValue = deviceInfo.getVersionName();
        char[] chars19 = decodeUpperK(1357969680 - -189016787 + 14);
        logData.put(new String(chars19).intern(), infoValue);
        String infoDetail = deviceInfo.getLocaleTag();
        char[] chars20 = decodeUpperI(1409218424 - 396734135 - 83);
        logData.put(new String(chars20).intern(), infoDetail);
        String release = Build.VERSION.RELEASE;
        char[] chars21 = decodeLowerQ(-46 - 1785758077 ^ 0xa22ed56d);
        logData.put(new String(chars21).intern(), release);
        char[] chars22 = decodeUpperM(845239829 + 1146287962 + 0);
        Object optionValue = configMap.get(new String(chars22).intern());
        char[] chars23 = decodeUpperN((0x342c7b4e ^ 0x125f3496) - 21);
        String valueKey = new String(chars23).intern();
        // A non-empty String option is stored as it is. Anything else, including an empty string
        // or a non-String value, stores the decodeLowerI string under the same key, so this key is
        // always present.
        if ((optionValue instanceof String) && StringUtils.isNotEmpty((String) optionValue)) {
            logData.put(valueKey, (String) optionValue);
        } else {
            char[] chars24 = decodeLowerI(92443236 + 1511312321 + 90);
            logData.put(valueKey, new String(chars24).intern());
        }
        char[] chars25 = decodeUpperP(1533987405 - 407310487 - 95);
        // Read from the monitor's own storage, not from options. The entry is added only when
        // StringUtils.isNotEmpty accepts the stored value.
        String storedValue = monitor.storage.getString(new String(chars25).intern());
        if (StringUtils.isNotEmpty(storedValue)) {
            char[] chars26 = decodeUpperO((0x6a28da58 ^ 0x2e59c260) + 9);
            logData.put(new String(chars26).intern(), storedValue);
        }
        char[] chars27 = decodeLowerC((0x26ff8b91 ^ 0x6c942cf5) + 36);
        // This option and the next are optional. Each is added only when it is a String that
        // StringUtils.isNotEmpty accepts; otherwise its key stays absent.
        Object firstOption = configMap.get(new String(chars27).intern());
        if (firstOption instanceof String) {
            String firstText = (String) firstOption;
            if (StringUtils.isNotEmpty(firstText)) {
                char[] chars28 = decodeLowerV(1165491449 - -303387301 - 64);
                logData.put(new String(chars28).intern(), firstText);
            }
        }
        char[] chars29 = decodeUpperG(852852751 - 600131675 - 39);
        Object secondOption = configMap.get(new String(chars29).intern());
        if (secondOption instanceof String) {
            String secondText = (String) secondOption;
            if (StringUtils.isNotEmpty(secondText)) {
                char[] chars30 = decodeLowerX(1865486355 + 33356503 - 98);
                logData.put(new String(chars30).intern(), secondText);
            }
        }
        HashMap<String, String> pending = monitor.pendingEvents;
        // putAll copies the entries as they stand now. Later edits to logData do not reach
        // pending, and entries put into pending afterwards do not appear in logData.
        pending.putAll(logData);
        char[] chars31 = decodeUpperL((0x7c3c960a ^ 0x3271d913) - 128);
        String propertyValue = System.getProperty(new String(chars31).intern());
        char[] chars32 = decodeLowerL(123899781 + 368846998 - 41);
        // The system property is joined to Build.FINGERPRINT with the decodeLowerL separator. If
        // the property is unset, getProperty returns null and string concatenation inserts the
        // text null.
        String combined = propertyValue + new String(chars32).intern() + Build.FINGERPRINT;
        char[] chars33 = decodeUpperD(828980220 + 1099046538 - 123);
        pending.put(new String(chars33).intern(), combined);
        Context context = deviceInfo.context;
        char[] chars34 = decodeUpperF(87 - 1829896330 ^ 0xb06d831e);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(new String(chars34).intern());
        // getSystemService may return null, and then the decodeLowerF string is used instead.
        // getSimCountryIso is called only on a non-null manager, and the entry is written only
        // when StringUtils.isNotEmpty accepts the result.
        String country = telephonyManager != null ? telephonyManager.getSimCountryIso() : suffix;
        if (StringUtils.isNotEmpty(country)) {
            char[] chars35 = decodeLowerR(363297172 - -1253900773 - 120);
            pending.put(new String(chars35).intern(), country);
        }
        char[] chars36 = decodeLowerP(10 - 1690083449 ^ 0x8920dc53);
        Object flagValue = configMap.get(new String(chars36).intern());
        // Defaults to true when the option is missing or not a Boolean, so only an explicit
        // Boolean false stores false.
        boolean flag = true;
        if (flagValue instanceof Boolean) {
            flag = (Boolean) flagValue;
        }
        JsonPrefs jsonPrefs = core.backend;
        // The write goes straight to the SharedPreferences in jsonPrefs.store.source using a
        // synchronous commit. If commit returns false it is tried once more, and that second
        // result is ignored.
        SharedPreferences.Editor regularEdit = ((SharedPreferences) jsonPrefs.store.source).edit();
        char[] chars37 = decodeLowerH(-122 - 1312893247 ^ 0xdff8d133);
        regularEdit.putBoolean(new String(chars37).intern(), flag);
        if (!regularEdit.commit()) {
            regularEdit.commit();
        }
        char[] chars38 = decodeLowerA(1467604171 - 707085840 - 65);
        String countKey = new String(chars38).intern();
        Object countValue = configMap.get(countKey);
        // An Integer option is stored as it is, and anything else, absence included, stores -1. As
        // with the notification prefs, putInt takes the value before the key.
        jsonPrefs.putInt(countValue instanceof Integer ? (Integer) countValue : -1, countKey);
        // The sweep config is built only when core has none and is then kept, so the cache path
        // and the decodeLowerM name are fixed by the first run that reaches this point.
        if (core.cacheSweep == null) {
            String cacheDir = core.context.getCacheDir().getAbsolutePath();
            char[] chars39 = decodeLowerM((0x255452fa ^ 0x31a1d2ef) - 56);
            String dirName = new String(chars39).intern();
            core.cacheSweep = new CacheSweepConfig(jsonPrefs, cacheDir, dirName);
        }
        CacheSweepConfig cache = core.cacheSweep;
        long now = System.currentTimeMillis();
        Object cachePrefs = cache.a;
        SharedPreferences sp = (SharedPreferences) ((JsonPrefs) cachePrefs).store.source;
        char[] chars40 = decodeUpperQ((0x72fa4ec0 ^ 0x46739624) - 33);
        String timeKey = new String(chars40).intern();
        // 0L is both the default for a missing key and the marker for no sweep yet. The first run
        // stores now and skips the sweep. A run 8 days later sees 691200000 ms elapsed, at least
        // 604800000, so it sweeps and resets the stamp. A stamp later than now gives a negative
        // difference and no sweep.
        long timestamp = sp.getLong(timeKey, 0L);
        if (timestamp == 0L) {
            SharedPreferences.Editor ed = ((SharedPreferences) ((JsonPrefs) cachePrefs).store.source).edit();
            ed.putLong(timeKey, now);
            if (!ed.commit()) {
                ed.commit();
            }
        } else if (now - timestamp >= 604800000L) {
            // At most once a week, delete cached files older than 30 days.
            SharedPreferences.Editor ed = ((SharedPreferences) ((JsonPrefs) cachePrefs).store.source).edit();
            // The stamp is renewed before any file is touched, so the next sweep waits a week
            // however this scan turns out.
            ed.putLong(timeKey, now);
            if (!ed.commit()) {
                ed.commit();
            }
            String baseDir = (String) cache.b;
            String sep = File.separator;
            char[] chars41 = decodeLowerJ(118 - 1969885342 ^ 0xbf994eb2);
            String firstDir = new String(chars41).intern();
            char[] chars42 = decodeLowerY(2103434486 - 1880324445 - 19);
            // The path is the cache.b base followed by three more components joined with
            // File.separator: the decodeLowerJ string, the decodeLowerY string and cache.c.
            String dirPath = baseDir + sep + firstDir + sep + new String(chars42).intern() + sep + (String) cache.c;
            // listFiles returns null when the path is not a readable directory, and the check
            // below treats that like an empty directory. Only direct children are examined, never
            // nested entries.
            File[] files = new File(dirPath).listFiles();
            if (files != null && files.length != 0) {
                int len = files.length;
                for (int idx = 0; idx < len; idx++) {
                    File child = files[idx];
                    long lastModified = child.lastModified();
                    // lastModified returns 0 when the time cannot be read, and such entries are
                    // kept. A file 31 days old is 2678400000 ms old, above 2592000000, so it is
                    // deleted; one exactly 30 days old is kept because the test is strict.
                    // delete's result is ignored, and File.delete does not remove a non-empty
                    // directory.
                    if (lastModified != 0L && now - lastModified > 2592000000L) {
                        child.delete();
                    }
                }
            }
        }
        // Reached only when every earlier step finished without an exception.
        core.taskQueue.start();
    }

    /**
     * Each decode helper except decodeLowerF works the same way. One element is set from the
     * argument XOR a fixed mask, and every other element is an already-set element XOR a constant.
     * The char cast keeps only the low 16 bits. Each line reads an element assigned earlier, so
     * reordering lines would read the array's initial zeros and change the result.
     */
    private static char[] decodeUpperA(int i1) {
        char[] chars = new char[22];
        chars[20] = (char) (i1 ^ 23683);
        chars[12] = (char) (chars[20] ^ 65);
        chars[6] = (char) (chars[12] ^ 79);
        chars[1] = (char) (chars[6] ^ 115);
        chars[2] = (char) (chars[1] ^ 23);
        chars[19] = (char) (chars[12] ^ 93);
        chars[15] = (char) (chars[2] ^ 100);
        chars[0] = (char) (chars[19] ^ 18);
        chars[17] = (char) (chars[12] ^ 95);
        chars[5] = (char) (chars[1] ^ 11);
        chars[4] = (char) (chars[17] ^ 16);
        chars[9] = (char) (chars[20] ^ 92);
        chars[18] = (char) (chars[17] ^ 30);
        chars[16] = (char) (chars[9] ^ 67);
        chars[11] = (char) (chars[4] ^ 73);
        chars[21] = (char) (chars[9] ^ 66);
        chars[8] = (char) (chars[15] ^ 69);
        chars[13] = (char) (chars[9] ^ 28);
        chars[3] = (char) (chars[0] ^ 107);
        chars[14] = (char) (chars[8] ^ 95);
        chars[10] = (char) (chars[2] ^ 55);
        chars[7] = (char) (chars[4] ^ 118);
        return chars;
    }

    /**
     * Twenty-one characters seeded at index 15. Index 9 is index 5 XOR 0, a plain copy.
     */
    private static char[] decodeUpperB(int i1) {
        char[] chars = new char[21];
        chars[15] = (char) (i1 ^ 31972);
        chars[17] = (char) (chars[15] ^ 46);
        chars[13] = (char) (chars[15] ^ 6);
        chars[20] = (char) (chars[13] ^ 15);
        chars[14] = (char) (chars[17] ^ 59);
        chars[2] = (char) (chars[14] ^ 6);
        chars[1] = (char) (chars[15] ^ 8);
        chars[19] = (char) (chars[13] ^ 14);
        chars[10] = (char) (chars[14] ^ 29);
        chars[7] = (char) (chars[2] ^ 21);
        chars[16] = (char) (chars[17] ^ 44);
        chars[8] = (char) (chars[14] ^ 6);
        chars[18] = (char) (chars[16] ^ 6);
        chars[6] = (char) (chars[19] ^ 12);
        chars[0] = (char) (chars[1] ^ 1);
        chars[12] = (char) (chars[8] ^ 56);
        chars[5] = (char) (chars[12] ^ 37);
        chars[11] = (char) (chars[8] ^ 26);
        chars[3] = (char) (chars[15] ^ 14);
        chars[9] = (char) (chars[5] ^ 0);
        chars[4] = (char) (chars[7] ^ 7);
        return chars;
    }

    /**
     * The mask 0xffffc6b4 has its high bits set, but the char cast discards everything above bit
     * 15, so only its low 16 bits matter. run uses this result as the split pattern for the
     * domain.
     */
    private static char[] decodeUpperC(int i1) {
        char[] chars = new char[2];
        chars[1] = (char) (i1 ^ 0xffffc6b4);
        chars[0] = (char) (chars[1] ^ 114);
        return chars;
    }

    /**
     * The two characters differ only in their lowest bit, since index 1 is index 0 XOR 1. The
     * result is the pendingEvents key for the combined property string.
     */
    private static char[] decodeUpperD(int i1) {
        char[] chars = new char[2];
        chars[0] = (char) (i1 ^ 23161);
        chars[1] = (char) (chars[0] ^ 1);
        return chars;
    }

    /**
     * Builds the options key for the network Boolean read near the start of run.
     */
    private static char[] decodeUpperE(int i1) {
        char[] chars = new char[13];
        chars[1] = (char) (i1 ^ 0xfffff39c);
        chars[8] = (char) (chars[1] ^ 9);
        chars[6] = (char) (chars[1] ^ 34);
        chars[4] = (char) (chars[1] ^ 2);
        chars[11] = (char) (chars[8] ^ 9);
        chars[9] = (char) (chars[8] ^ 0);
        chars[5] = (char) (chars[1] ^ 11);
        chars[2] = (char) (chars[11] ^ 15);
        chars[10] = (char) (chars[2] ^ 8);
        chars[3] = (char) (chars[11] ^ 12);
        chars[12] = (char) (chars[10] ^ 14);
        chars[7] = (char) (chars[1] ^ 1);
        chars[0] = (char) (chars[12] ^ 2);
        return chars;
    }

    /**
     * Every element is derived directly from index 0. run passes the result to getSystemService to
     * obtain the TelephonyManager.
     */
    private static char[] decodeUpperF(int i1) {
        char[] chars = new char[5];
        chars[0] = (char) (i1 ^ 31907);
        chars[3] = (char) (chars[0] ^ 30);
        chars[4] = (char) (chars[0] ^ 21);
        chars[2] = (char) (chars[0] ^ 31);
        chars[1] = (char) (chars[0] ^ 24);
        return chars;
    }

    /**
     * Builds the options key for the second optional String copied into logData.
     */
    private static char[] decodeUpperG(int i1) {
        char[] chars = new char[14];
        chars[2] = (char) (i1 ^ 14307);
        chars[6] = (char) (chars[2] ^ 11);
        chars[7] = (char) (chars[2] ^ 56);
        chars[1] = (char) (chars[6] ^ 16);
        chars[8] = (char) (chars[1] ^ 16);
        chars[10] = (char) (chars[7] ^ 37);
        chars[5] = (char) (chars[6] ^ 8);
        chars[11] = (char) (chars[5] ^ 4);
        chars[4] = (char) (chars[6] ^ 12);
        chars[9] = (char) (chars[11] ^ 27);
        chars[0] = (char) (chars[6] ^ 23);
        chars[13] = (char) (chars[0] ^ 28);
        chars[12] = (char) (chars[11] ^ 6);
        chars[3] = (char) (chars[4] ^ 29);
        return chars;
    }

    /**
     * Builds the resource type shared by the rule and ref getIdentifier calls.
     */
    private static char[] decodeUpperH(int i1) {
        char[] chars = new char[8];
        chars[5] = (char) (i1 ^ 18850);
        chars[7] = (char) (chars[5] ^ 7);
        chars[2] = (char) (chars[7] ^ 4);
        chars[3] = (char) (chars[2] ^ 22);
        chars[0] = (char) (chars[5] ^ 6);
        chars[4] = (char) (chars[5] ^ 3);
        chars[1] = (char) (chars[2] ^ 19);
        chars[6] = (char) (chars[2] ^ 13);
        return chars;
    }

    /**
     * Builds the logData key for DeviceInfo.getLocaleTag.
     */
    private static char[] decodeUpperI(int i1) {
        char[] chars = new char[2];
        chars[1] = (char) (i1 ^ 0x4818);
        chars[0] = (char) (chars[1] ^ 23);
        return chars;
    }

    /**
     * Builds the options key and preference key for the String copied into
     * notificationHelper.prefs; several elements differ from index 13 by a single bit.
     */
    private static char[] decodeUpperJ(int i1) {
        char[] chars = new char[21];
        chars[13] = (char) (i1 ^ 20870);
        chars[5] = (char) (chars[13] ^ 1);
        chars[18] = (char) (chars[13] ^ 4);
        chars[3] = (char) (chars[13] ^ 1);
        chars[15] = (char) (chars[18] ^ 2);
        chars[19] = (char) (chars[18] ^ 37);
        chars[12] = (char) (chars[3] ^ 42);
        chars[9] = (char) (chars[12] ^ 42);
        chars[1] = (char) (chars[19] ^ 38);
        chars[16] = (char) (chars[5] ^ 7);
        chars[0] = (char) (chars[13] ^ 6);
        chars[17] = (char) (chars[9] ^ 12);
        chars[11] = (char) (chars[19] ^ 39);
        chars[2] = (char) (chars[15] ^ 26);
        chars[8] = (char) (chars[5] ^ 29);
        chars[7] = (char) (chars[19] ^ 40);
        chars[20] = (char) (chars[0] ^ 10);
        chars[10] = (char) (chars[8] ^ 27);
        chars[4] = (char) (chars[0] ^ 8);
        chars[14] = (char) (chars[11] ^ 15);
        chars[6] = (char) (chars[3] ^ 10);
        return chars;
    }

    /**
     * Builds the logData key for DeviceInfo.getVersionName.
     */
    private static char[] decodeUpperK(int i1) {
        char[] chars = new char[2];
        chars[1] = (char) (i1 ^ 9119);
        chars[0] = (char) (chars[1] ^ 2);
        return chars;
    }

    /**
     * Builds the system property name read before the fingerprint is appended.
     */
    private static char[] decodeUpperL(int i1) {
        char[] chars = new char[10];
        chars[1] = (char) (i1 ^ 20202);
        chars[2] = (char) (chars[1] ^ 93);
        chars[4] = (char) (chars[1] ^ 22);
        chars[7] = (char) (chars[4] ^ 12);
        chars[9] = (char) (chars[1] ^ 29);
        chars[3] = (char) (chars[9] ^ 24);
        chars[5] = (char) (chars[2] ^ 92);
        chars[6] = (char) (chars[5] ^ 1);
        chars[8] = (char) (chars[3] ^ 25);
        chars[0] = (char) (chars[7] ^ 6);
        return chars;
    }

    /**
     * Builds the options key whose String value, when non-empty, replaces the decodeLowerI
     * fallback.
     */
    private static char[] decodeUpperM(int i1) {
        char[] chars = new char[7];
        chars[4] = (char) (i1 ^ 19734);
        chars[3] = (char) (chars[4] ^ 45);
        chars[0] = (char) (chars[4] ^ 10);
        chars[2] = (char) (chars[4] ^ 18);
        chars[1] = (char) (chars[4] ^ 29);
        chars[5] = (char) (chars[4] ^ 9);
        chars[6] = (char) (chars[1] ^ 1);
        return chars;
    }

    /**
     * Returns a single character, used as the logData key that always receives either the option
     * value or the fallback.
     */
    private static char[] decodeUpperN(int i1) {
        return new char[]{(char) (i1 ^ 20400)};
    }

    /**
     * Builds the logData key for the value read from monitor.storage.
     */
    private static char[] decodeUpperO(int i1) {
        char[] chars = new char[3];
        chars[2] = (char) (i1 ^ 6191);
        chars[1] = (char) (chars[2] ^ 2);
        chars[0] = (char) (chars[1] ^ 8);
        return chars;
    }

    /**
     * Builds the key read from monitor.storage. Index 6 is index 3 XOR 0, so the two are equal.
     */
    private static char[] decodeUpperP(int i1) {
        char[] chars = new char[8];
        chars[2] = (char) (i1 ^ 0xffffb939);
        chars[3] = (char) (chars[2] ^ 9);
        chars[7] = (char) (chars[3] ^ 2);
        chars[0] = (char) (chars[2] ^ 2);
        chars[6] = (char) (chars[3] ^ 0);
        chars[1] = (char) (chars[7] ^ 4);
        chars[4] = (char) (chars[0] ^ 25);
        chars[5] = (char) (chars[3] ^ 6);
        return chars;
    }

    /**
     * The longest helper, with 35 elements seeded at index 24. Its string is the SharedPreferences
     * key holding the last sweep time, and several elements are exact copies through XOR 0.
     */
    private static char[] decodeUpperQ(int i1) {
        char[] chars = new char[35];
        chars[24] = (char) (i1 ^ 0xffffd8aa);
        chars[34] = (char) (chars[24] ^ 12);
        chars[32] = (char) (chars[24] ^ 0);
        chars[10] = (char) (chars[34] ^ 0);
        chars[20] = (char) (chars[32] ^ 12);
        chars[1] = (char) (chars[34] ^ 4);
        chars[19] = (char) (chars[24] ^ 1);
        chars[6] = (char) (chars[10] ^ 0);
        chars[2] = (char) (chars[20] ^ 22);
        chars[22] = (char) (chars[6] ^ 0);
        chars[29] = (char) (chars[24] ^ 7);
        chars[4] = (char) (chars[6] ^ 58);
        chars[13] = (char) (chars[19] ^ 13);
        chars[21] = (char) (chars[19] ^ 55);
        chars[26] = (char) (chars[10] ^ 17);
        chars[9] = (char) (chars[22] ^ 6);
        chars[8] = (char) (chars[20] ^ 21);
        chars[30] = (char) (chars[4] ^ 0);
        chars[33] = (char) (chars[30] ^ 50);
        chars[5] = (char) (chars[8] ^ 24);
        chars[0] = (char) (chars[20] ^ 9);
        chars[16] = (char) (chars[20] ^ 6);
        chars[3] = (char) (chars[4] ^ 43);
        chars[11] = (char) (chars[19] ^ 6);
        chars[14] = (char) (chars[20] ^ 23);
        chars[7] = (char) (chars[8] ^ 28);
        chars[31] = (char) (chars[14] ^ 6);
        chars[17] = (char) (chars[32] ^ 8);
        chars[28] = (char) (chars[7] ^ 3);
        chars[12] = (char) (chars[2] ^ 7);
        chars[18] = (char) (chars[10] ^ 6);
        chars[27] = (char) (chars[28] ^ 6);
        chars[25] = (char) (chars[12] ^ 23);
        chars[23] = (char) (chars[10] ^ 19);
        chars[15] = (char) (chars[5] ^ 55);
        return chars;
    }

    /**
     * Builds the options key and backend preference key for the Integer that defaults to -1.
     */
    private static char[] decodeLowerA(int i1) {
        char[] chars = new char[17];
        chars[13] = (char) (i1 ^ 0xffff960e);
        chars[3] = (char) (chars[13] ^ 17);
        chars[2] = (char) (chars[3] ^ 23);
        chars[15] = (char) (chars[13] ^ 27);
        chars[14] = (char) (chars[15] ^ 6);
        chars[0] = (char) (chars[2] ^ 1);
        chars[1] = (char) (chars[14] ^ 10);
        chars[7] = (char) (chars[13] ^ 6);
        chars[10] = (char) (chars[15] ^ 1);
        chars[11] = (char) (chars[13] ^ 0);
        chars[12] = (char) (chars[2] ^ 19);
        chars[16] = (char) (chars[12] ^ 15);
        chars[9] = (char) (chars[1] ^ 6);
        chars[5] = (char) (chars[3] ^ 11);
        chars[8] = (char) (chars[10] ^ 7);
        chars[6] = (char) (chars[11] ^ 59);
        chars[4] = (char) (chars[16] ^ 11);
        return chars;
    }

    /**
     * Builds the options key for the rule resource, also used as its preference key.
     */
    private static char[] decodeLowerB(int i1) {
        char[] chars = new char[16];
        chars[8] = (char) (i1 ^ 20610);
        chars[3] = (char) (chars[8] ^ 29);
        chars[1] = (char) (chars[8] ^ 27);
        chars[13] = (char) (chars[1] ^ 12);
        chars[15] = (char) (chars[8] ^ 26);
        chars[7] = (char) (chars[13] ^ 2);
        chars[0] = (char) (chars[13] ^ 13);
        chars[9] = (char) (chars[3] ^ 0);
        chars[6] = (char) (chars[13] ^ 0);
        chars[11] = (char) (chars[7] ^ 15);
        chars[4] = (char) (chars[13] ^ 5);
        chars[2] = (char) (chars[6] ^ 23);
        chars[5] = (char) (chars[8] ^ 29);
        chars[12] = (char) (chars[6] ^ 42);
        chars[10] = (char) (chars[1] ^ 0);
        chars[14] = (char) (chars[10] ^ 0);
        return chars;
    }

    /**
     * Builds the options key for the first optional String copied into logData.
     */
    private static char[] decodeLowerC(int i1) {
        char[] chars = new char[13];
        chars[8] = (char) (i1 ^ 0xffffa7fa);
        chars[1] = (char) (chars[8] ^ 30);
        chars[2] = (char) (chars[8] ^ 7);
        chars[3] = (char) (chars[2] ^ 18);
        chars[9] = (char) (chars[3] ^ 20);
        chars[12] = (char) (chars[2] ^ 27);
        chars[7] = (char) (chars[3] ^ 2);
        chars[0] = (char) (chars[3] ^ 23);
        chars[10] = (char) (chars[9] ^ 26);
        chars[5] = (char) (chars[9] ^ 29);
        chars[6] = (char) (chars[5] ^ 56);
        chars[11] = (char) (chars[5] ^ 1);
        chars[4] = (char) (chars[2] ^ 28);
        return chars;
    }

    /**
     * Builds the resource type used only when the icon option is given as a name.
     */
    private static char[] decodeLowerD(int i1) {
        char[] chars = new char[3];
        chars[2] = (char) (i1 ^ 2469);
        chars[1] = (char) (chars[2] ^ 22);
        chars[0] = (char) (chars[2] ^ 5);
        return chars;
    }

    /**
     * Builds the prefix passed to i_2.b ahead of the domain.
     */
    private static char[] decodeLowerE(int i1) {
        char[] chars = new char[25];
        chars[13] = (char) (i1 ^ 0xffffc762);
        chars[16] = (char) (chars[13] ^ 32);
        chars[14] = (char) (chars[13] ^ 94);
        chars[18] = (char) (chars[13] ^ 9);
        chars[10] = (char) (chars[16] ^ 40);
        chars[8] = (char) (chars[10] ^ 15);
        chars[9] = (char) (chars[8] ^ 2);
        chars[22] = (char) (chars[14] ^ 26);
        chars[11] = (char) (chars[10] ^ 0);
        chars[12] = (char) (chars[11] ^ 9);
        chars[24] = (char) (chars[8] ^ 67);
        chars[0] = (char) (chars[8] ^ 42);
        chars[4] = (char) (chars[12] ^ 4);
        chars[21] = (char) (chars[22] ^ 78);
        chars[2] = (char) (chars[22] ^ 83);
        chars[1] = (char) (chars[12] ^ 11);
        chars[23] = (char) (chars[14] ^ 0);
        chars[3] = (char) (chars[2] ^ 7);
        chars[5] = (char) (chars[16] ^ 40);
        chars[19] = (char) (chars[23] ^ 91);
        chars[6] = (char) (chars[18] ^ 1);
        chars[20] = (char) (chars[19] ^ 8);
        chars[17] = (char) (chars[11] ^ 3);
        chars[7] = (char) (chars[2] ^ 83);
        chars[15] = (char) (chars[23] ^ 26);
        return chars;
    }

    /**
     * The argument is unused. The result serves as the LogSink file-name suffix and as the country
     * value when no TelephonyManager is returned.
     */
    private static char[] decodeLowerF(int i1) {
        return new char[0];
    }

    /**
     * Builds the preference key under which apiKey is stored.
     */
    private static char[] decodeLowerG(int i1) {
        char[] chars = new char[11];
        chars[8] = (char) (i1 ^ 24474);
        chars[4] = (char) (chars[8] ^ 57);
        chars[0] = (char) (chars[4] ^ 22);
        chars[10] = (char) (chars[8] ^ 59);
        chars[7] = (char) (chars[4] ^ 11);
        chars[2] = (char) (chars[10] ^ 5);
        chars[9] = (char) (chars[0] ^ 25);
        chars[6] = (char) (chars[7] ^ 31);
        chars[3] = (char) (chars[7] ^ 25);
        chars[5] = (char) (chars[6] ^ 29);
        chars[1] = (char) (chars[3] ^ 24);
        return chars;
    }

    /**
     * Builds the backend SharedPreferences key for the Boolean flag that defaults to true.
     */
    private static char[] decodeLowerH(int i1) {
        char[] chars = new char[25];
        chars[18] = (char) (i1 ^ 1821);
        chars[16] = (char) (chars[18] ^ 0);
        chars[21] = (char) (chars[16] ^ 0);
        chars[19] = (char) (chars[18] ^ 10);
        chars[23] = (char) (chars[19] ^ 12);
        chars[5] = (char) (chars[18] ^ 12);
        chars[12] = (char) (chars[18] ^ 54);
        chars[9] = (char) (chars[19] ^ 2);
        chars[17] = (char) (chars[23] ^ 9);
        chars[20] = (char) (chars[16] ^ 8);
        chars[11] = (char) (chars[16] ^ 25);
        chars[24] = (char) (chars[16] ^ 7);
        chars[10] = (char) (chars[9] ^ 17);
        chars[14] = (char) (chars[18] ^ 6);
        chars[15] = (char) (chars[12] ^ 43);
        chars[4] = (char) (chars[5] ^ 9);
        chars[0] = (char) (chars[9] ^ 4);
        chars[6] = (char) (chars[9] ^ 62);
        chars[13] = (char) (chars[15] ^ 26);
        chars[7] = (char) (chars[17] ^ 15);
        chars[8] = (char) (chars[21] ^ 7);
        chars[3] = (char) (chars[6] ^ 61);
        chars[1] = (char) (chars[16] ^ 7);
        chars[2] = (char) (chars[7] ^ 8);
        chars[22] = (char) (chars[19] ^ 23);
        return chars;
    }

    /**
     * Builds the fallback value stored when the matching option is not a non-empty String.
     */
    private static char[] decodeLowerI(int i1) {
        char[] chars = new char[8];
        chars[3] = (char) (i1 ^ 24077);
        chars[6] = (char) (chars[3] ^ 22);
        chars[2] = (char) (chars[6] ^ 0);
        chars[0] = (char) (chars[2] ^ 5);
        chars[4] = (char) (chars[3] ^ 29);
        chars[7] = (char) (chars[2] ^ 28);
        chars[5] = (char) (chars[3] ^ 27);
        chars[1] = (char) (chars[7] ^ 22);
        return chars;
    }

    /**
     * Builds the first path component below the sweep's base directory.
     */
    private static char[] decodeLowerJ(int i1) {
        char[] chars = new char[9];
        chars[4] = (char) (i1 ^ 0xffffa119);
        chars[7] = (char) (chars[4] ^ 21);
        chars[5] = (char) (chars[4] ^ 27);
        chars[1] = (char) (chars[5] ^ 13);
        chars[3] = (char) (chars[4] ^ 3);
        chars[6] = (char) (chars[3] ^ 25);
        chars[0] = (char) (chars[7] ^ 14);
        chars[2] = (char) (chars[4] ^ 31);
        chars[8] = (char) (chars[1] ^ 17);
        return chars;
    }

    /**
     * Builds the preference key for the part of the domain after the first separator.
     */
    private static char[] decodeLowerK(int i1) {
        char[] chars = new char[4];
        chars[1] = (char) (i1 ^ 0xffffc6c6);
        chars[3] = (char) (chars[1] ^ 27);
        chars[0] = (char) (chars[3] ^ 28);
        chars[2] = (char) (chars[0] ^ 27);
        return chars;
    }

    /**
     * Returns a single character placed between the system property and Build.FINGERPRINT.
     */
    private static char[] decodeLowerL(int i1) {
        return new char[]{(char) (i1 ^ 0xffffb7c8)};
    }

    /**
     * Builds the directory name passed to CacheSweepConfig when it is first created.
     */
    private static char[] decodeLowerM(int i1) {
        char[] chars = new char[10];
        chars[8] = (char) (i1 ^ 32696);
        chars[6] = (char) (chars[8] ^ 11);
        chars[5] = (char) (chars[8] ^ 0);
        chars[0] = (char) (chars[5] ^ 13);
        chars[3] = (char) (chars[8] ^ 21);
        chars[1] = (char) (chars[0] ^ 13);
        chars[9] = (char) (chars[1] ^ 23);
        chars[7] = (char) (chars[0] ^ 28);
        chars[2] = (char) (chars[8] ^ 9);
        chars[4] = (char) (chars[7] ^ 23);
        return chars;
    }

    /**
     * Returns a single character, used as the key of the first logData entry.
     */
    private static char[] decodeLowerN(int i1) {
        return new char[]{(char) (i1 ^ 0xfffff062)};
    }

    /**
     * Builds the options key for the icon resource, also used as its preference key.
     */
    private static char[] decodeLowerO(int i1) {
        char[] chars = new char[19];
        chars[3] = (char) (i1 ^ 0xffff8f48);
        chars[15] = (char) (chars[3] ^ 7);
        chars[5] = (char) (chars[15] ^ 7);
        chars[10] = (char) (chars[15] ^ 1);
        chars[1] = (char) (chars[10] ^ 0);
        chars[9] = (char) (chars[5] ^ 0);
        chars[17] = (char) (chars[9] ^ 32);
        chars[18] = (char) (chars[3] ^ 13);
        chars[16] = (char) (chars[5] ^ 13);
        chars[0] = (char) (chars[9] ^ 7);
        chars[7] = (char) (chars[5] ^ 8);
        chars[12] = (char) (chars[0] ^ 61);
        chars[8] = (char) (chars[3] ^ 29);
        chars[4] = (char) (chars[9] ^ 15);
        chars[11] = (char) (chars[8] ^ 26);
        chars[6] = (char) (chars[17] ^ 42);
        chars[2] = (char) (chars[12] ^ 39);
        chars[13] = (char) (chars[17] ^ 38);
        chars[14] = (char) (chars[2] ^ 1);
        return chars;
    }

    /**
     * Builds the options key for the Boolean flag written to the backend preferences.
     */
    private static char[] decodeLowerP(int i1) {
        char[] chars = new char[23];
        chars[2] = (char) (i1 ^ 0xffff83a3);
        chars[22] = (char) (chars[2] ^ 15);
        chars[1] = (char) (chars[22] ^ 0);
        chars[10] = (char) (chars[1] ^ 30);
        chars[13] = (char) (chars[1] ^ 26);
        chars[5] = (char) (chars[10] ^ 21);
        chars[9] = (char) (chars[22] ^ 30);
        chars[7] = (char) (chars[13] ^ 26);
        chars[16] = (char) (chars[10] ^ 25);
        chars[11] = (char) (chars[16] ^ 39);
        chars[19] = (char) (chars[10] ^ 4);
        chars[14] = (char) (chars[9] ^ 25);
        chars[3] = (char) (chars[5] ^ 7);
        chars[15] = (char) (chars[11] ^ 40);
        chars[6] = (char) (chars[13] ^ 61);
        chars[4] = (char) (chars[5] ^ 9);
        chars[0] = (char) (chars[9] ^ 21);
        chars[8] = (char) (chars[9] ^ 49);
        chars[18] = (char) (chars[6] ^ 40);
        chars[21] = (char) (chars[4] ^ 3);
        chars[12] = (char) (chars[19] ^ 27);
        chars[17] = (char) (chars[16] ^ 10);
        chars[20] = (char) (chars[12] ^ 6);
        return chars;
    }

    /**
     * Builds the logData key for Build.VERSION.RELEASE.
     */
    private static char[] decodeLowerQ(int i1) {
        char[] chars = new char[2];
        chars[1] = (char) (i1 ^ 0xffffab4b);
        chars[0] = (char) (chars[1] ^ 28);
        return chars;
    }

    /**
     * Index 0 is index 1 XOR 0, so both characters are equal. The result is the pendingEvents key
     * for the SIM country code.
     */
    private static char[] decodeLowerR(int i1) {
        char[] chars = new char[2];
        chars[1] = (char) (i1 ^ 31586);
        chars[0] = (char) (chars[1] ^ 0);
        return chars;
    }

    /**
     * Builds the first argument passed to SupportLog.a.
     */
    private static char[] decodeLowerS(int i1) {
        char[] chars = new char[9];
        chars[1] = (char) (i1 ^ 0xffff8f37);
        chars[4] = (char) (chars[1] ^ 22);
        chars[6] = (char) (chars[1] ^ 12);
        chars[3] = (char) (chars[4] ^ 3);
        chars[5] = (char) (chars[4] ^ 27);
        chars[0] = (char) (chars[5] ^ 32);
        chars[2] = (char) (chars[4] ^ 31);
        chars[8] = (char) (chars[6] ^ 29);
        chars[7] = (char) (chars[5] ^ 14);
        return chars;
    }

    /**
     * Builds the preference key for the domain part before the first separator.
     */
    private static char[] decodeLowerT(int i1) {
        char[] chars = new char[6];
        chars[3] = (char) (i1 ^ 0xffffe511);
        chars[2] = (char) (chars[3] ^ 12);
        chars[1] = (char) (chars[2] ^ 2);
        chars[4] = (char) (chars[2] ^ 4);
        chars[5] = (char) (chars[3] ^ 15);
        chars[0] = (char) (chars[1] ^ 11);
        return chars;
    }

    /**
     * Builds the fixed value of the first logData entry. Indexes 2 and 4 are both index 3 XOR 28,
     * so they are equal.
     */
    private static char[] decodeLowerU(int i1) {
        char[] chars = new char[6];
        chars[3] = (char) (i1 ^ 0xffff8ea2);
        chars[2] = (char) (chars[3] ^ 28);
        chars[5] = (char) (chars[2] ^ 30);
        chars[0] = (char) (chars[5] ^ 1);
        chars[4] = (char) (chars[3] ^ 28);
        chars[1] = (char) (chars[0] ^ 1);
        return chars;
    }

    /**
     * Builds the logData key for the first optional String option.
     */
    private static char[] decodeLowerV(int i1) {
        char[] chars = new char[2];
        chars[1] = (char) (i1 ^ 20264);
        chars[0] = (char) (chars[1] ^ 6);
        return chars;
    }

    /**
     * Builds the logData key for Build.MODEL.
     */
    private static char[] decodeLowerW(int i1) {
        char[] chars = new char[2];
        chars[0] = (char) (i1 ^ 31504);
        chars[1] = (char) (chars[0] ^ 9);
        return chars;
    }

    /**
     * Builds the logData key for the second optional String option.
     */
    private static char[] decodeLowerX(int i1) {
        char[] chars = new char[2];
        chars[0] = (char) (i1 ^ 2810);
        chars[1] = (char) (chars[0] ^ 4);
        return chars;
    }

    /**
     * Builds the second path component of the sweep directory. Indexes 1 and 7 are copies of index
     * 13.
     */
    private static char[] decodeLowerY(int i1) {
        char[] chars = new char[14];
        chars[13] = (char) (i1 ^ 25571);
        chars[1] = (char) (chars[13] ^ 0);
        chars[12] = (char) (chars[1] ^ 13);
        chars[11] = (char) (chars[1] ^ 6);
        chars[5] = (char) (chars[1] ^ 23);
        chars[6] = (char) (chars[12] ^ 11);
        chars[7] = (char) (chars[1] ^ 0);
        chars[2] = (char) (chars[5] ^ 1);
        chars[8] = (char) (chars[7] ^ 58);
        chars[0] = (char) (chars[8] ^ 45);
        chars[3] = (char) (chars[2] ^ 28);
        chars[10] = (char) (chars[3] ^ 14);
        chars[9] = (char) (chars[5] ^ 17);
        chars[4] = (char) (chars[3] ^ 26);
        return chars;
    }

    /**
     * Builds the string passed to i_2.b after the domain and before extras are appended.
     */
    private static char[] decodeLowerZ(int i1) {
        char[] chars = new char[10];
        chars[8] = (char) (i1 ^ 11838);
        chars[0] = (char) (chars[8] ^ 22);
        chars[7] = (char) (chars[0] ^ 75);
        chars[3] = (char) (chars[8] ^ 85);
        chars[9] = (char) (chars[3] ^ 79);
        chars[1] = (char) (chars[9] ^ 0);
        chars[6] = (char) (chars[0] ^ 69);
        chars[2] = (char) (chars[9] ^ 99);
        chars[5] = (char) (chars[0] ^ 74);
        chars[4] = (char) (chars[1] ^ 78);
        return chars;
    }
}
