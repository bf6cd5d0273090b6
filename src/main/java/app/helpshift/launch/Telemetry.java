/*
 * Static entry points that pass app data to a shared CacheManager and its task runner. init
 * creates CacheManager.instance at most once, runs an AppInitializer and waits for it, queues a
 * NativeInitTask, and then sets CacheManager.initialized. addTags and the four track methods
 * return early until CacheManager.isInitialized() reports true. After that they log a message
 * through SupportLog.a and hand their map to a task on cacheManager.taskRunner. logEvent skips
 * that check and writes JSON text straight into CacheManager.instance.storage.storage. Every fixed
 * log argument, message part and storage key is built at run time from a char array and interned.
 */
package app.helpshift.launch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.CacheManager;
import app.collection.LongArrayMath;
import app.executor.LicenseCheckTask;
import app.executor.TaskDispatcher;
import app.platform.ArgumentChecker;
import app.platform.StaticCache;
import app.util.StringUtils;
import com.sellerex.titan.GameApp;
import io.sentry.android.ndk.SupportLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Holds no state of its own. All shared state lives in static fields of CacheManager and in
 * StaticCache.cache, so any thread calling these methods sees the same instance.
 */
public final class Telemetry {

    /**
     * Public no-argument constructor. Every method here is static, so an instance carries nothing
     * and none is needed to call them.
     */
    public Telemetry() {
    }

    /**
     * Splits the given map into two JSON strings in persistent storage. The value removed under a
     * fixed key is written on its own, and what remains is written under a second key. The remove
     * changes the caller's map, so that entry is gone from it after the call returns.
     */
    public static void logEvent(Map map) {

        if (map == null) {
            // Replacing null lets the remove and the JSONObject conversion below work on a real
            // map. In that case nothing is removed, and the second write stores the text {}.
            map = new HashMap();
        }

        // Each slot is XORed from a slot set earlier, so the assignment order matters. Moving a
        // line above the one that sets the slot it reads would read an unset slot, which still
        // holds char zero.
        char[] valueArray = new char[17];
        valueArray[11] = (char) (0x5cdf ^ 0x5c99);
        valueArray[8] = (char) (valueArray[11] ^ 0x35);
        valueArray[3] = (char) (valueArray[8] ^ 7);
        valueArray[5] = (char) (valueArray[8] ^ 0x1e);
        valueArray[4] = (char) (valueArray[5] ^ 2);
        valueArray[12] = (char) (valueArray[8] ^ 0x1a);
        valueArray[2] = (char) (valueArray[11] ^ 0x35);
        valueArray[0] = (char) (valueArray[3] ^ 0x17);
        valueArray[15] = (char) (valueArray[0] ^ 7);
        valueArray[1] = (char) (valueArray[12] ^ 0x1c);
        valueArray[9] = (char) (valueArray[5] ^ 0x18);
        valueArray[14] = (char) (valueArray[2] ^ 0x1f);
        valueArray[7] = (char) (valueArray[11] ^ 0x35);
        valueArray[6] = (char) (valueArray[12] ^ 0x20);
        valueArray[16] = (char) (valueArray[11] ^ 0x35);
        valueArray[13] = (char) (valueArray[7] ^ 0x16);
        valueArray[10] = (char) (valueArray[15] ^ 1);
        Object obj = map.remove(new String(valueArray).intern());

        char[] valueArray2 = new char[9];
        valueArray2[5] = (char) (0x774 ^ 0x71c);
        valueArray2[6] = (char) (valueArray2[5] ^ 1);
        valueArray2[7] = (char) (valueArray2[5] ^ 0xe);
        valueArray2[4] = (char) (valueArray2[6] ^ 0x1a);
        valueArray2[1] = (char) (valueArray2[7] ^ 3);
        valueArray2[3] = (char) (valueArray2[5] ^ 0x18);
        valueArray2[0] = (char) (valueArray2[5] ^ 0x20);
        valueArray2[8] = (char) (valueArray2[5] ^ 0x1c);
        valueArray2[2] = (char) (valueArray2[3] ^ 0x1c);
        // name is the first argument of both the SupportLog.a call in the try and the SupportLog.b
        // call in the catch. Both messages from one call therefore share it.
        String name = new String(valueArray2).intern();

        // Failures from here up to the first putString go to the catch, which hands them to SupportLog.b
        // and carries on. The outer map is still stored afterwards.
        try {
            char[] valueArray3 = new char[13];
            valueArray3[3] = (char) (0xffffddd7 ^ 0xffffdda3);
            valueArray3[8] = (char) (valueArray3[3] ^ 0x37);
            valueArray3[10] = (char) (valueArray3[8] ^ 5);
            valueArray3[0] = (char) (valueArray3[3] ^ 0x27);
            valueArray3[5] = (char) (valueArray3[0] ^ 0x3d);
            valueArray3[4] = (char) (valueArray3[10] ^ 0x2f);
            valueArray3[12] = (char) (valueArray3[4] ^ 0x47);
            valueArray3[1] = (char) (valueArray3[5] ^ 0xb);
            valueArray3[11] = (char) (valueArray3[0] ^ 0x20);
            valueArray3[7] = (char) (valueArray3[1] ^ 0x45);
            valueArray3[6] = (char) (valueArray3[3] ^ 0x13);
            valueArray3[2] = (char) (valueArray3[11] ^ 7);
            valueArray3[9] = (char) (valueArray3[0] ^ 0x1a);
            String name2 = new String(valueArray3).intern();

            // Starts as null, so a missing entry or a value that is not a Map falls through to the
            // empty-string branch.
            Map objAsMap = null;
            // Logged before the type check, so it runs on every call that reaches the try,
            // whatever the removed value was.
            SupportLog.a(name, name2, null);
            // instanceof is false for null, so a missing entry leaves objAsMap null without a
            // separate null test.
            if (obj instanceof Map) {
                objAsMap = (Map) obj;
            }

            String encoded;
            if (objAsMap != null) {
                // JSONObject(Map) takes the entries and toString gives compact JSON text. If this
                // throws, control jumps to the catch and nothing is written under name4 on this
                // call.
                encoded = new JSONObject(objAsMap).toString();
            } else {
                // The empty string marks a missing or non-Map entry, which keeps it apart from an
                // empty map. For example, no entry stores "" while an empty HashMap stores "{}".
                encoded = "";
            }

            char[] valueArray4 = new char[19];
            valueArray4[6] = (char) (0xe80 ^ 0xedf);
            valueArray4[18] = (char) (valueArray4[6] ^ 0x2c);
            valueArray4[11] = (char) (valueArray4[6] ^ 0x3a);
            valueArray4[14] = (char) (valueArray4[11] ^ 0xc);
            valueArray4[9] = (char) (valueArray4[14] ^ 0x1a);
            valueArray4[16] = (char) (valueArray4[6] ^ 0x33);
            valueArray4[5] = (char) (valueArray4[11] ^ 8);
            valueArray4[17] = (char) (valueArray4[18] ^ 0x17);
            valueArray4[15] = (char) (valueArray4[17] ^ 1);
            valueArray4[7] = (char) (valueArray4[9] ^ 0x1a);
            valueArray4[10] = (char) (valueArray4[11] ^ 0x10);
            valueArray4[8] = (char) (valueArray4[14] ^ 0x1a);
            valueArray4[0] = (char) (valueArray4[18] ^ 0x10);
            valueArray4[2] = (char) (valueArray4[14] ^ 0x1a);
            valueArray4[3] = (char) (valueArray4[8] ^ 7);
            valueArray4[13] = (char) (valueArray4[9] ^ 0x15);
            valueArray4[12] = (char) (valueArray4[0] ^ 0x3c);
            valueArray4[4] = (char) (valueArray4[13] ^ 9);
            valueArray4[1] = (char) (valueArray4[9] ^ 6);
            String name4 = new String(valueArray4).intern();

            // A NullPointerException from this field chain is handled by the catch below, like any
            // other Exception thrown inside the try.
            CacheManager.instance.storage.storage.putString(name4, encoded);
        } catch (Exception exception) {
            // Built only on the failure path. The caught exception goes to SupportLog.b as its third
            // argument.
            char[] valueArray5 = new char[18];
            valueArray5[5] = (char) (0x4468 ^ 0x4448);
            valueArray5[10] = (char) (valueArray5[5] ^ 0x49);
            valueArray5[1] = (char) (valueArray5[5] ^ 0x52);
            valueArray5[4] = (char) (valueArray5[10] ^ 0x1b);
            valueArray5[13] = (char) (valueArray5[10] ^ 0x49);
            valueArray5[8] = (char) (valueArray5[13] ^ 0x54);
            valueArray5[9] = (char) (valueArray5[8] ^ 0);
            valueArray5[2] = (char) (valueArray5[5] ^ 0x52);
            valueArray5[3] = (char) (valueArray5[2] ^ 0x1d);
            valueArray5[7] = (char) (valueArray5[5] ^ 0x45);
            valueArray5[6] = (char) (valueArray5[13] ^ 0x53);
            valueArray5[0] = (char) (valueArray5[6] ^ 0x36);
            valueArray5[12] = (char) (valueArray5[6] ^ 0x14);
            valueArray5[17] = (char) (valueArray5[9] ^ 7);
            valueArray5[11] = (char) (valueArray5[4] ^ 0x1c);
            valueArray5[14] = (char) (valueArray5[5] ^ 0x63);
            valueArray5[16] = (char) (valueArray5[4] ^ 0x34);
            valueArray5[15] = (char) (valueArray5[17] ^ 0x3a);
            String name3 = new String(valueArray5).intern();

            SupportLog.b(name, name3, exception);
        }

        // Encoded after the remove, so the entry written above is not in this text. This line sits
        // outside the try, so an exception here or from the putString below reaches the caller
        // instead of SupportLog.b.
        String encodedMap = new JSONObject(map).toString();

        char[] valueArray6 = new char[6];
        valueArray6[1] = (char) (0xffffca2a ^ 0xffffca45);
        valueArray6[4] = (char) (valueArray6[1] ^ 6);
        valueArray6[3] = (char) (valueArray6[4] ^ 0xf);
        valueArray6[2] = (char) (valueArray6[3] ^ 8);
        valueArray6[5] = (char) (valueArray6[3] ^ 1);
        valueArray6[0] = (char) (valueArray6[5] ^ 4);
        String name5 = new String(valueArray6).intern();

        // Writes to the same storage object as the name4 write, under a separate key. With a null
        // or empty input map the stored text is {}.
        CacheManager.instance.storage.storage.putString(name5, encodedMap);
    }

    /**
     * Hands the tags to a SessionFlushTask on the shared task runner, but only after init has
     * completed and only when at least one entry is present. A call before init, or with a null or
     * empty map, returns without logging or queuing anything.
     */
    public static void addTags(Map<String, String> tagsMap) {
        // Checked before the map, so before init even a non-empty map is dropped without any log
        // line.
        if (!CacheManager.isInitialized()) {
            return;
        }

        // Null is tested first, so size() is never called on a null reference.
        if (tagsMap == null || tagsMap.size() == 0) {
            return;
        }

        // Same slot-by-slot build as the other strings. Each slot must be assigned after the slot
        // it reads from, or it picks up char zero.
        char[] valueArray = new char[9];
        valueArray[8] = (char) (0xffffa156 ^ 0xffffa122);
        valueArray[7] = (char) (valueArray[8] ^ 0x12);
        valueArray[1] = (char) (valueArray[7] ^ 3);
        valueArray[3] = (char) (valueArray[1] ^ 0x15);
        valueArray[6] = (char) (valueArray[3] ^ 0x19);
        valueArray[0] = (char) (valueArray[6] ^ 0x21);
        valueArray[5] = (char) (valueArray[3] ^ 0x18);
        valueArray[2] = (char) (valueArray[3] ^ 0x1c);
        valueArray[4] = (char) (valueArray[2] ^ 0x1f);
        String name5 = new String(valueArray).intern();

        char[] valueArray2 = new char[23];
        valueArray2[12] = (char) (0x3593 ^ 0x35b3);
        valueArray2[18] = (char) (valueArray2[12] ^ 0x4c);
        valueArray2[13] = (char) (valueArray2[18] ^ 5);
        valueArray2[1] = (char) (valueArray2[13] ^ 8);
        valueArray2[0] = (char) (valueArray2[18] ^ 4);
        valueArray2[6] = (char) (valueArray2[0] ^ 0x38);
        valueArray2[9] = (char) (valueArray2[13] ^ 1);
        valueArray2[3] = (char) (valueArray2[18] ^ 8);
        valueArray2[16] = (char) (valueArray2[0] ^ 0xb);
        valueArray2[2] = (char) (valueArray2[1] ^ 0xf);
        valueArray2[20] = (char) (valueArray2[1] ^ 4);
        valueArray2[17] = (char) (valueArray2[9] ^ 9);
        valueArray2[15] = (char) (valueArray2[16] ^ 0x43);
        valueArray2[22] = (char) (valueArray2[18] ^ 0x42);
        valueArray2[19] = (char) (valueArray2[17] ^ 0xd);
        valueArray2[10] = (char) (valueArray2[2] ^ 0x46);
        valueArray2[21] = (char) (valueArray2[10] ^ 0x4c);
        valueArray2[4] = (char) (valueArray2[10] ^ 0x44);
        valueArray2[5] = (char) (valueArray2[0] ^ 0xd);
        valueArray2[11] = (char) (valueArray2[16] ^ 0x4a);
        valueArray2[8] = (char) (valueArray2[13] ^ 0x1a);
        valueArray2[14] = (char) (valueArray2[3] ^ 0x17);
        valueArray2[7] = (char) (valueArray2[13] ^ 0x1c);
        String name6 = new String(valueArray2).intern();

        // Placed after both guards, so only calls that go on to queue a task are logged.
        SupportLog.a(name5, name6, null);

        CacheManager cacheManager = CacheManager.instance;
        // tagsMap is passed on as given, with no copy made in this method, unlike init, which
        // copies its map first. addTags uses executeImmediately, like init, while the track
        // methods use executeOrdered.
        cacheManager.taskRunner.executeImmediately(new SessionFlushTask(cacheManager, tagsMap));
    }

    /**
     * Sets up the shared CacheManager and marks it initialized. Because the method is synchronized
     * on the Telemetry class, concurrent init calls run one after another, and each later one
     * finds the flag set. The flag is written last, so if any earlier step throws, initialized
     * stays false and a later call runs the setup again, reusing any CacheManager already created.
     */
    public static synchronized void init(@NonNull Application application, @NonNull String str, @NonNull String str2, @Nullable HashMap hashMap) throws InitException, AcceptCancelCallback {

        AtomicBoolean initialized = CacheManager.initialized;
        // A repeated call logs a fixed message and returns without validating its arguments. The
        // new application, strings and map are ignored.
        if (initialized.get()) {
            // The int expression is a constant, so initTagChars always gets the same seed and
            // returns the same characters. The helper XORs this seed into its first slot.
            String str3 = new String(initTagChars(421780983 + 1716678043 - 35)).intern();
            // In Java, subtraction binds tighter than ^, so the seed is (109 - 892747740) ^
            // 0x8b285b32, computed with int wraparound.
            SupportLog.a(str3, new String(initSkippedMessageChars(109 - 892747740 ^ 0x8b285b32)).intern(), null);
            return;
        }

        // Runs before any CacheManager is created. If validate throws, nothing below runs and this
        // call creates no instance. Note the order of the arguments: str2 is passed first, then
        // str.
        ArgumentChecker.validate(str2, str);
        // AppInitializer receives this result. NativeInitTask later receives both this result and
        // the original, possibly null, hashMap.
        HashMap copy = LongArrayMath.copyMap(hashMap);

        // Creates CacheManager.instance only if none exists yet. An instance left behind by an
        // earlier init that threw partway through is reused, not replaced.
        synchronized (CacheManager.class) {
            if (CacheManager.instance == null) {
                CacheManager.instance = new CacheManager(application);
            }
        }

        // Read after the synchronized block has exited, so the instance created or found inside it
        // is the one used for both tasks.
        CacheManager cacheManager = CacheManager.instance;
        TaskDispatcher taskRunner = cacheManager.taskRunner;
        AppInitializer appInitializer = new AppInitializer(cacheManager, application, copy);
        // The AppInitializer is wrapped so this thread can block on its completion with awaitDone.
        LicenseCheckTask task = new LicenseCheckTask(appInitializer);
        // Runs the initializer and blocks until it has finished.
        synchronized (taskRunner.lock) {
            // Submission and the wait both happen while this thread holds taskRunner.lock, on top
            // of the Telemetry class lock that init already holds.
            taskRunner.executeImmediately(task);
            task.awaitDone();
        }

        // Created only after the AppInitializer stage has finished. It is submitted without
        // waiting, so init can return before this task has run.
        NativeInitTask task2 = new NativeInitTask(cacheManager, str, str2, application, copy, hashMap);
        cacheManager.taskRunner.executeImmediately(task2);

        // Until this line runs, another init call repeats the setup. compareAndSet leaves the flag
        // untouched if it is already true.
        initialized.compareAndSet(false, true);
    }

    /**
     * Records the current time, logs the map, and queues a LaunchHelpshiftMain task with the map,
     * the CacheManager and gameApp. Before init has completed it does nothing at all.
     */
    public static void trackStartup(@NonNull GameApp gameApp, Map map) {
        if (!CacheManager.isInitialized()) {
            return;
        }

        char[] valueArray = new char[3];
        valueArray[1] = (char) (0x520a ^ 0x527a);
        valueArray[0] = (char) (valueArray[1] ^ 0x11);
        valueArray[2] = (char) (valueArray[1] ^ 0x19);
        String str = new String(valueArray).intern();

        // System.currentTimeMillis() gives wall-clock milliseconds since the epoch, boxed to Long
        // here. It is stored under the same interned key on every call, before the log line and
        // before the task is queued.
        StaticCache.cache.put(str, System.currentTimeMillis());

        char[] valueArray2 = new char[40];
        valueArray2[34] = (char) (0x1eb ^ 0x185);
        valueArray2[31] = (char) (valueArray2[34] ^ 0x4e);
        valueArray2[27] = (char) (valueArray2[34] ^ 0x19);
        valueArray2[5] = (char) (valueArray2[31] ^ 0x4f);
        valueArray2[15] = (char) (valueArray2[31] ^ 0x4e);
        valueArray2[28] = (char) (valueArray2[34] ^ 7);
        valueArray2[36] = (char) (valueArray2[27] ^ 0x1e);
        valueArray2[12] = (char) (valueArray2[34] ^ 0x1a);
        valueArray2[0] = (char) (valueArray2[27] ^ 4);
        valueArray2[32] = (char) (valueArray2[27] ^ 0x14);
        valueArray2[16] = (char) (valueArray2[31] ^ 0);
        valueArray2[20] = (char) (valueArray2[5] ^ 0xc);
        valueArray2[25] = (char) (valueArray2[36] ^ 0xd);
        valueArray2[14] = (char) (valueArray2[32] ^ 0xc);
        valueArray2[26] = (char) (valueArray2[14] ^ 0x4f);
        valueArray2[7] = (char) (valueArray2[34] ^ 0x18);
        valueArray2[39] = (char) (valueArray2[12] ^ 0x54);
        valueArray2[29] = (char) (valueArray2[27] ^ 3);
        valueArray2[38] = (char) (valueArray2[36] ^ 0x53);
        valueArray2[24] = (char) (valueArray2[36] ^ 0xc);
        valueArray2[2] = (char) (valueArray2[20] ^ 0xc);
        valueArray2[13] = (char) (valueArray2[32] ^ 0xa);
        valueArray2[21] = (char) (valueArray2[13] ^ 8);
        valueArray2[30] = (char) (valueArray2[27] ^ 0x1f);
        valueArray2[35] = (char) (valueArray2[32] ^ 5);
        valueArray2[22] = (char) (valueArray2[16] ^ 0x4c);
        valueArray2[9] = (char) (valueArray2[14] ^ 0x1d);
        valueArray2[17] = (char) (valueArray2[35] ^ 0xf);
        valueArray2[37] = (char) (valueArray2[28] ^ 0xe);
        valueArray2[10] = (char) (valueArray2[27] ^ 4);
        valueArray2[4] = (char) (valueArray2[37] ^ 0x24);
        valueArray2[1] = (char) (valueArray2[17] ^ 1);
        valueArray2[6] = (char) (valueArray2[30] ^ 6);
        valueArray2[8] = (char) (valueArray2[1] ^ 0xd);
        valueArray2[11] = (char) (valueArray2[32] ^ 2);
        valueArray2[18] = (char) (valueArray2[1] ^ 0x1b);
        valueArray2[23] = (char) (valueArray2[38] ^ 0x56);
        valueArray2[33] = (char) (valueArray2[27] ^ 0x18);
        valueArray2[3] = (char) (valueArray2[23] ^ 0x1b);
        valueArray2[19] = (char) (valueArray2[16] ^ 0);
        String str2 = new String(valueArray2).intern();

        char[] valueArray4 = new char[22];
        valueArray4[14] = (char) (0x17ea ^ 0x178f);
        valueArray4[18] = (char) (valueArray4[14] ^ 4);
        valueArray4[2] = (char) (valueArray4[14] ^ 0x45);
        valueArray4[7] = (char) (valueArray4[14] ^ 0x17);
        valueArray4[17] = (char) (valueArray4[7] ^ 0x14);
        valueArray4[11] = (char) (valueArray4[7] ^ 6);
        valueArray4[8] = (char) (valueArray4[17] ^ 9);
        valueArray4[0] = (char) (valueArray4[11] ^ 0x54);
        valueArray4[9] = (char) (valueArray4[0] ^ 0x41);
        valueArray4[21] = (char) (valueArray4[14] ^ 0);
        valueArray4[15] = (char) (valueArray4[8] ^ 0x50);
        valueArray4[6] = (char) (valueArray4[11] ^ 4);
        valueArray4[13] = (char) (valueArray4[8] ^ 0x19);
        valueArray4[5] = (char) (valueArray4[14] ^ 0x45);
        valueArray4[19] = (char) (valueArray4[2] ^ 0x4c);
        valueArray4[1] = (char) (valueArray4[8] ^ 0x65);
        valueArray4[12] = (char) (valueArray4[11] ^ 0x1d);
        valueArray4[3] = (char) (valueArray4[5] ^ 0x69);
        valueArray4[16] = (char) (valueArray4[14] ^ 0x45);
        valueArray4[10] = (char) (valueArray4[17] ^ 5);
        valueArray4[20] = (char) (valueArray4[21] ^ 0x16);
        valueArray4[4] = (char) (valueArray4[17] ^ 0x15);
        String str3 = new String(valueArray4).intern();

        // StringBuilder.append(Object) goes through String.valueOf. A null map becomes the text
        // null, and a HashMap holding a mapped to 1 becomes {a=1}.
        String message = new StringBuilder(str2).append(map).append(str3).toString();

        char[] valueArray3 = new char[9];
        valueArray3[1] = (char) (0xffffecc6 ^ 0xffffeca3);
        valueArray3[5] = (char) (valueArray3[1] ^ 0xd);
        valueArray3[2] = (char) (valueArray3[5] ^ 4);
        valueArray3[7] = (char) (valueArray3[1] ^ 3);
        valueArray3[6] = (char) (valueArray3[2] ^ 5);
        valueArray3[0] = (char) (valueArray3[2] ^ 0x24);
        valueArray3[3] = (char) (valueArray3[1] ^ 0x15);
        valueArray3[8] = (char) (valueArray3[1] ^ 0x11);
        valueArray3[4] = (char) (valueArray3[6] ^ 0x1a);
        String name8 = new String(valueArray3).intern();

        // There is no argument check in this method, so a null or empty map is logged and passed
        // on just like any other.
        SupportLog.a(name8, message, null);

        CacheManager cacheManager = CacheManager.instance;
        // The map is passed on without a copy. All four track methods use executeOrdered, while
        // init and addTags use executeImmediately.
        cacheManager.taskRunner.executeOrdered(new LaunchHelpshiftMain(map, cacheManager, gameApp));
    }

    /**
     * Every call passes a message to SupportLog.a. HelpshiftMainLaunchTask is queued only for a non-empty
     * event name; a null or empty name goes to SupportLog.b instead and nothing is queued.
     */
    public static void trackEvent(@NonNull GameApp gameApp, String eventName, Map map) {
        // When this returns early, no SupportLog call is made. So the doc comment's "every call"
        // covers only calls made after init has completed.
        if (!CacheManager.isInitialized()) {
            return;
        }

        char[] arr = new char[39];
        arr[6] = (char) (0xffffd7ca ^ 0xffffd79b);
        arr[9] = (char) (arr[6] ^ 0x32);
        arr[4] = (char) (arr[6] ^ 0x17);
        arr[32] = (char) (arr[4] ^ 0x25);
        arr[13] = (char) (arr[4] ^ 0x28);
        arr[22] = (char) (arr[4] ^ 0x23);
        arr[37] = (char) (arr[4] ^ 0xf);
        arr[8] = (char) (arr[37] ^ 0x2c);
        arr[0] = (char) (arr[4] ^ 0x35);
        arr[15] = (char) (arr[8] ^ 0xc);
        arr[16] = (char) (arr[32] ^ 0x10);
        arr[1] = (char) (arr[0] ^ 0x1b);
        arr[19] = (char) (arr[0] ^ 0x12);
        arr[20] = (char) (arr[4] ^ 0x2a);
        arr[35] = (char) (arr[20] ^ 3);
        arr[5] = (char) (arr[22] ^ 0x24);
        arr[25] = (char) (arr[37] ^ 0x3e);
        arr[29] = (char) (arr[20] ^ 0x4c);
        arr[28] = (char) (arr[6] ^ 0x39);
        arr[14] = (char) (arr[20] ^ 0x4c);
        arr[2] = (char) (arr[13] ^ 1);
        arr[30] = (char) (arr[35] ^ 0x1c);
        arr[18] = (char) (arr[15] ^ 0xa);
        arr[33] = (char) (arr[35] ^ 0x1b);
        arr[3] = (char) (arr[18] ^ 0x14);
        arr[23] = (char) (arr[28] ^ 0xc);
        arr[36] = (char) (arr[33] ^ 0x1a);
        arr[34] = (char) (arr[28] ^ 1);
        arr[31] = (char) (arr[22] ^ 0);
        arr[10] = (char) (arr[22] ^ 0x11);
        arr[21] = (char) (arr[4] ^ 0x2a);
        arr[7] = (char) (arr[9] ^ 0x30);
        arr[17] = (char) (arr[32] ^ 0x43);
        arr[38] = (char) (arr[28] ^ 0xc);
        arr[11] = (char) (arr[23] ^ 0xd);
        arr[12] = (char) (arr[1] ^ 7);
        arr[24] = (char) (arr[17] ^ 0);
        arr[27] = (char) (arr[18] ^ 0x17);
        arr[26] = (char) (arr[33] ^ 0x1d);
        String prefix1 = new String(arr).intern();

        char[] arr2 = new char[11];
        arr2[9] = (char) (0x3fd9 ^ 0x3fe3);
        arr2[2] = (char) (arr2[9] ^ 0x1a);
        arr2[1] = (char) (arr2[9] ^ 0x1c);
        arr2[5] = (char) (arr2[9] ^ 0x54);
        arr2[4] = (char) (arr2[5] ^ 1);
        arr2[10] = (char) (arr2[1] ^ 6);
        arr2[3] = (char) (arr2[9] ^ 0x59);
        arr2[8] = (char) (arr2[3] ^ 4);
        arr2[0] = (char) (arr2[8] ^ 0x47);
        arr2[7] = (char) (arr2[8] ^ 0xe);
        arr2[6] = (char) (arr2[5] ^ 8);
        String prefix2 = new String(arr2).intern();

        char[] arr3 = new char[9];
        arr3[7] = (char) (0xffffcd31 ^ 0xffffcd57);
        arr3[5] = (char) (arr3[7] ^ 0xe);
        arr3[4] = (char) (arr3[5] ^ 0x1b);
        arr3[2] = (char) (arr3[5] ^ 4);
        arr3[0] = (char) (arr3[2] ^ 0x24);
        arr3[6] = (char) (arr3[5] ^ 1);
        arr3[1] = (char) (arr3[7] ^ 3);
        arr3[8] = (char) (arr3[0] ^ 0x3c);
        arr3[3] = (char) (arr3[4] ^ 3);
        String str3 = new String(arr3).intern();

        char[] arr4 = new char[24];
        arr4[9] = (char) (0xffffb63a ^ 0xffffb65b);
        arr4[2] = (char) (arr4[9] ^ 0x41);
        arr4[5] = (char) (arr4[2] ^ 0);
        arr4[11] = (char) (arr4[2] ^ 0x54);
        arr4[15] = (char) (arr4[9] ^ 0x5e);
        arr4[17] = (char) (arr4[5] ^ 0x1a);
        arr4[14] = (char) (arr4[2] ^ 0x45);
        arr4[8] = (char) (arr4[15] ^ 0x50);
        arr4[12] = (char) (arr4[17] ^ 0x53);
        arr4[4] = (char) (arr4[8] ^ 0x1c);
        arr4[3] = (char) (arr4[9] ^ 0x28);
        arr4[18] = (char) (arr4[2] ^ 0);
        arr4[21] = (char) (arr4[11] ^ 0x18);
        arr4[0] = (char) (arr4[5] ^ 0);
        arr4[22] = (char) (arr4[11] ^ 7);
        arr4[10] = (char) (arr4[11] ^ 0x17);
        arr4[7] = (char) (arr4[14] ^ 0x17);
        arr4[23] = (char) (arr4[5] ^ 0x45);
        arr4[16] = (char) (arr4[3] ^ 0x69);
        arr4[20] = (char) (arr4[9] ^ 0);
        arr4[1] = (char) (arr4[20] ^ 0x6b);
        arr4[13] = (char) (arr4[4] ^ 5);
        arr4[6] = (char) (arr4[23] ^ 0x15);
        arr4[19] = (char) (arr4[17] ^ 0x5c);
        String str4 = new String(arr4).intern();

        // eventName also goes through String.valueOf, so a null name shows up as the text null.
        // The message is built and logged before the name is checked.
        String sb = new StringBuilder(prefix1).append(eventName).append(prefix2).append(map).append(str4).toString();

        // str3 is also the first argument of the SupportLog.b call below, so both messages from
        // one rejected call share it.
        SupportLog.a(str3, sb, null);

        // Only this branch decides whether work is queued. The map itself is never checked.
        if (StringUtils.isEmpty(eventName)) {

            char[] arr6 = new char[60];
            arr6[33] = (char) (0x6029 ^ 0x604a);
            arr6[35] = (char) (arr6[33] ^ 0xf);
            arr6[37] = (char) (arr6[35] ^ 0x4c);
            arr6[50] = (char) (arr6[37] ^ 0x43);
            arr6[16] = (char) (arr6[50] ^ 0xa);
            arr6[21] = (char) (arr6[16] ^ 0x2d);
            arr6[49] = (char) (arr6[35] ^ 9);
            arr6[30] = (char) (arr6[50] ^ 0xd);
            arr6[46] = (char) (arr6[49] ^ 0x24);
            arr6[59] = (char) (arr6[50] ^ 0x4d);
            arr6[0] = (char) (arr6[49] ^ 0x2c);
            arr6[11] = (char) (arr6[49] ^ 0x45);
            arr6[18] = (char) (arr6[30] ^ 0);
            arr6[26] = (char) (arr6[21] ^ 0x2a);
            arr6[9] = (char) (arr6[0] ^ 8);
            arr6[14] = (char) (arr6[50] ^ 0);
            arr6[7] = (char) (arr6[59] ^ 0xe);
            arr6[3] = (char) (arr6[0] ^ 0x28);
            arr6[12] = (char) (arr6[9] ^ 0x12);
            arr6[28] = (char) (arr6[35] ^ 0x1e);
            arr6[54] = (char) (arr6[16] ^ 7);
            arr6[22] = (char) (arr6[11] ^ 0xe);
            arr6[42] = (char) (arr6[16] ^ 1);
            arr6[47] = (char) (arr6[49] ^ 0x34);
            arr6[58] = (char) (arr6[16] ^ 0x20);
            arr6[10] = (char) (arr6[21] ^ 0x15);
            arr6[29] = (char) (arr6[26] ^ 7);
            arr6[51] = (char) (arr6[3] ^ 0x15);
            arr6[6] = (char) (arr6[49] ^ 1);
            arr6[55] = (char) (arr6[6] ^ 0x44);
            arr6[4] = (char) (arr6[7] ^ 0x4c);
            arr6[19] = (char) (arr6[22] ^ 0xe);
            arr6[20] = (char) (arr6[51] ^ 0x3d);
            arr6[44] = (char) (arr6[51] ^ 3);
            arr6[8] = (char) (arr6[46] ^ 7);
            arr6[5] = (char) (arr6[14] ^ 0xa);
            arr6[39] = (char) (arr6[22] ^ 0x41);
            arr6[56] = (char) (arr6[9] ^ 0);
            arr6[17] = (char) (arr6[20] ^ 0x26);
            arr6[53] = (char) (arr6[21] ^ 0x2b);
            arr6[43] = (char) (arr6[5] ^ 6);
            arr6[41] = (char) (arr6[50] ^ 0x10);
            arr6[52] = (char) (arr6[50] ^ 0xa);
            arr6[23] = (char) (arr6[18] ^ 0x4e);
            arr6[15] = (char) (arr6[12] ^ 0x27);
            arr6[38] = (char) (arr6[14] ^ 0x17);
            arr6[57] = (char) (arr6[29] ^ 0x39);
            arr6[2] = (char) (arr6[17] ^ 0x19);
            arr6[24] = (char) (arr6[4] ^ 0x25);
            arr6[1] = (char) (arr6[20] ^ 0x27);
            arr6[40] = (char) (arr6[39] ^ 0x4f);
            arr6[13] = (char) (arr6[30] ^ 0xb);
            arr6[27] = (char) (arr6[0] ^ 0x26);
            arr6[48] = (char) (arr6[3] ^ 0x32);
            arr6[34] = (char) (arr6[58] ^ 0x28);
            arr6[36] = (char) (arr6[29] ^ 5);
            arr6[25] = (char) (arr6[30] ^ 9);
            arr6[31] = (char) (arr6[50] ^ 4);
            arr6[45] = (char) (arr6[1] ^ 0x28);
            arr6[32] = (char) (arr6[21] ^ 0x64);
            String str6 = new String(arr6).intern();

            SupportLog.b(str3, str6, null);
        } else {
            CacheManager ca = CacheManager.instance;
            // The event name is passed as the last constructor argument, after the map, the
            // CacheManager and gameApp.
            ca.taskRunner.executeOrdered(new HelpshiftMainLaunchTask(map, ca, gameApp, eventName));
        }

    }

    /**
     * Follows the same flow as trackStartup without the timestamp: log the map, then queue a
     * LaunchHelpshiftAlt. With no name argument there is no rejection branch, so every call after
     * init queues a task.
     */
    public static void trackMetrics(@NonNull GameApp gameApp, Map map) {

        if (!CacheManager.isInitialized()) {
            return;
        }

        char[] arr7 = new char[32];
        arr7[17] = (char) (0xfffff017 ^ 0xfffff073);
        arr7[11] = (char) (arr7[17] ^ 0x44);
        arr7[5] = (char) (arr7[17] ^ 0x25);
        arr7[23] = (char) (arr7[17] ^ 0x44);
        arr7[8] = (char) (arr7[23] ^ 0);
        arr7[9] = (char) (arr7[11] ^ 0x49);
        arr7[25] = (char) (arr7[11] ^ 0x4f);
        arr7[27] = (char) (arr7[9] ^ 0xf);
        arr7[26] = (char) (arr7[9] ^ 7);
        arr7[3] = (char) (arr7[11] ^ 0x57);
        arr7[28] = (char) (arr7[23] ^ 0x49);
        arr7[19] = (char) (arr7[3] ^ 0);
        arr7[4] = (char) (arr7[17] ^ 0x22);
        arr7[10] = (char) (arr7[3] ^ 4);
        arr7[0] = (char) (arr7[10] ^ 0);
        arr7[14] = (char) (arr7[0] ^ 0x1f);
        arr7[1] = (char) (arr7[0] ^ 0x1b);
        arr7[18] = (char) (arr7[28] ^ 0x49);
        arr7[29] = (char) (arr7[23] ^ 0x47);
        arr7[13] = (char) (arr7[25] ^ 0xe);
        arr7[24] = (char) (arr7[19] ^ 0x14);
        arr7[12] = (char) (arr7[27] ^ 5);
        arr7[2] = (char) (arr7[23] ^ 0x4f);
        arr7[16] = (char) (arr7[8] ^ 0x45);
        arr7[30] = (char) (arr7[1] ^ 0x52);
        arr7[20] = (char) (arr7[11] ^ 0x49);
        arr7[15] = (char) (arr7[4] ^ 0x2a);
        arr7[6] = (char) (arr7[24] ^ 0x32);
        arr7[21] = (char) (arr7[14] ^ 0x18);
        arr7[7] = (char) (arr7[30] ^ 0x49);
        arr7[31] = (char) (arr7[28] ^ 0x49);
        arr7[22] = (char) (arr7[10] ^ 0x1b);
        String prefix3 = new String(arr7).intern();

        char[] arr8 = new char[22];
        arr8[11] = (char) (0xffff965d ^ 0xffff9629);
        arr8[5] = (char) (arr8[11] ^ 0x54);
        arr8[8] = (char) (arr8[5] ^ 0x4f);
        arr8[19] = (char) (arr8[11] ^ 0x18);
        arr8[6] = (char) (arr8[19] ^ 0x1c);
        arr8[1] = (char) (arr8[11] ^ 0x7e);
        arr8[7] = (char) (arr8[6] ^ 2);
        arr8[2] = (char) (arr8[8] ^ 0x4f);
        arr8[0] = (char) (arr8[19] ^ 0x4c);
        arr8[10] = (char) (arr8[7] ^ 0x11);
        arr8[15] = (char) (arr8[10] ^ 0x5c);
        arr8[18] = (char) (arr8[1] ^ 0x6b);
        arr8[4] = (char) (arr8[11] ^ 7);
        arr8[14] = (char) (arr8[10] ^ 6);
        arr8[9] = (char) (arr8[11] ^ 0x15);
        arr8[13] = (char) (arr8[19] ^ 0x1a);
        arr8[16] = (char) (arr8[7] ^ 0x52);
        arr8[20] = (char) (arr8[7] ^ 1);
        arr8[3] = (char) (arr8[0] ^ 0x69);
        arr8[21] = (char) (arr8[11] ^ 0x11);
        arr8[12] = (char) (arr8[9] ^ 8);
        arr8[17] = (char) (arr8[11] ^ 0x12);
        String str7 = new String(arr8).intern();

        // A null map appears as the text null, as in the other track methods.
        String sb2 = new StringBuilder(prefix3).append(map).append(str7).toString();

        char[] arr9 = new char[9];
        arr9[0] = (char) (0xfffff317 ^ 0xfffff35f);
        arr9[6] = (char) (arr9[0] ^ 0x21);
        arr9[5] = (char) (arr9[0] ^ 0x20);
        arr9[4] = (char) (arr9[5] ^ 0x1b);
        arr9[1] = (char) (arr9[0] ^ 0x2d);
        arr9[3] = (char) (arr9[6] ^ 0x19);
        arr9[7] = (char) (arr9[6] ^ 0xf);
        arr9[2] = (char) (arr9[7] ^ 0xa);
        arr9[8] = (char) (arr9[6] ^ 0x1d);
        String str8 = new String(arr9).intern();

        // Logged before the task is queued, so the log line is written even if executeOrdered
        // throws.
        SupportLog.a(str8, sb2, null);

        CacheManager ca = CacheManager.instance;
        ca.taskRunner.executeOrdered(new LaunchHelpshiftAlt(map, ca, gameApp));
    }

    /**
     * Logs the screen name and map, then queues a HelpshiftMainLaunchTaskB unless
     * StringUtils.isEmpty(screenName) is true. In that case SupportLog.b gets a fixed message and
     * nothing is queued. Like the other track methods, it does nothing before init.
     */
    public static void trackScreen(@NonNull GameApp gameApp, String screenName, Map map) {
        if (!CacheManager.isInitialized()) {
            return;
        }

        char[] arr10 = new char[40];
        arr10[3] = (char) (0x1d4c ^ 0x1d3b);
        arr10[39] = (char) (arr10[3] ^ 0x13);
        arr10[29] = (char) (arr10[3] ^ 0x1f);
        arr10[16] = (char) (arr10[3] ^ 0x1e);
        arr10[20] = (char) (arr10[29] ^ 9);
        arr10[18] = (char) (arr10[16] ^ 0x49);
        arr10[30] = (char) (arr10[3] ^ 0x57);
        arr10[10] = (char) (arr10[30] ^ 0x66);
        arr10[1] = (char) (arr10[18] ^ 0x48);
        arr10[7] = (char) (arr10[30] ^ 0x47);
        arr10[21] = (char) (arr10[39] ^ 8);
        arr10[6] = (char) (arr10[16] ^ 7);
        arr10[27] = (char) (arr10[30] ^ 0x49);
        arr10[9] = (char) (arr10[29] ^ 0xd);
        arr10[31] = (char) (arr10[30] ^ 0x50);
        arr10[19] = (char) (arr10[29] ^ 0xb);
        arr10[13] = (char) (arr10[30] ^ 8);
        arr10[35] = (char) (arr10[1] ^ 1);
        arr10[26] = (char) (arr10[18] ^ 0x57);
        arr10[23] = (char) (arr10[21] ^ 9);
        arr10[0] = (char) (arr10[16] ^ 0x1a);
        arr10[2] = (char) (arr10[27] ^ 6);
        arr10[28] = (char) (arr10[3] ^ 3);
        arr10[12] = (char) (arr10[39] ^ 0x35);
        arr10[11] = (char) (arr10[35] ^ 0x28);
        arr10[36] = (char) (arr10[9] ^ 0x16);
        arr10[4] = (char) (arr10[2] ^ 0x3c);
        arr10[24] = (char) (arr10[31] ^ 0x14);
        arr10[17] = (char) (arr10[39] ^ 0x17);
        arr10[22] = (char) (arr10[6] ^ 2);
        arr10[14] = (char) (arr10[39] ^ 0x4d);
        arr10[37] = (char) (arr10[36] ^ 0x1b);
        arr10[33] = (char) (arr10[2] ^ 0xd);
        arr10[32] = (char) (arr10[19] ^ 0x16);
        arr10[34] = (char) (arr10[1] ^ 4);
        arr10[25] = (char) (arr10[19] ^ 0x43);
        arr10[5] = (char) (arr10[20] ^ 8);
        arr10[38] = (char) (arr10[36] ^ 0x3a);
        arr10[15] = (char) (arr10[0] ^ 0x53);
        arr10[8] = (char) (arr10[7] ^ 0xb);
        String prefix4 = new String(arr10).intern();

        char[] arr11 = new char[11];
        arr11[7] = (char) (0x42f5 ^ 0x429c);
        arr11[3] = (char) (arr11[7] ^ 0xa);
        arr11[4] = (char) (arr11[3] ^ 0xc);
        arr11[6] = (char) (arr11[4] ^ 9);
        arr11[8] = (char) (arr11[3] ^ 4);
        arr11[2] = (char) (arr11[6] ^ 0x46);
        arr11[5] = (char) (arr11[4] ^ 1);
        arr11[1] = (char) (arr11[5] ^ 0x48);
        arr11[9] = (char) (arr11[2] ^ 0x1a);
        arr11[10] = (char) (arr11[1] ^ 6);
        arr11[0] = (char) (arr11[2] ^ 0);
        String str9 = new String(arr11).intern();

        StringBuilder sb3 = new StringBuilder(prefix4).append(screenName).append(str9).append(map);

        char[] arr12 = new char[24];
        arr12[5] = (char) (0xffff9e2e ^ 0xffff9e0e);
        arr12[20] = (char) (arr12[5] ^ 0x41);
        arr12[2] = (char) (arr12[5] ^ 0);
        arr12[23] = (char) (arr12[20] ^ 4);
        arr12[11] = (char) (arr12[23] ^ 0x11);
        arr12[21] = (char) (arr12[2] ^ 0x4c);
        arr12[10] = (char) (arr12[11] ^ 0x17);
        arr12[0] = (char) (arr12[11] ^ 0x54);
        arr12[14] = (char) (arr12[21] ^ 9);
        arr12[7] = (char) (arr12[20] ^ 0x13);
        arr12[19] = (char) (arr12[14] ^ 3);
        arr12[15] = (char) (arr12[2] ^ 0x1f);
        arr12[1] = (char) (arr12[15] ^ 0x35);
        arr12[13] = (char) (arr12[23] ^ 0x13);
        arr12[12] = (char) (arr12[11] ^ 0x1d);
        arr12[18] = (char) (arr12[21] ^ 0x4c);
        arr12[3] = (char) (arr12[7] ^ 0x3b);
        arr12[6] = (char) (arr12[13] ^ 6);
        arr12[9] = (char) (arr12[21] ^ 0xd);
        arr12[17] = (char) (arr12[6] ^ 0x4a);
        arr12[4] = (char) (arr12[6] ^ 3);
        arr12[16] = (char) (arr12[18] ^ 0);
        arr12[8] = (char) (arr12[16] ^ 0x4f);
        arr12[22] = (char) (arr12[20] ^ 0x12);
        String str10 = new String(arr12).intern();

        // Appends to the same builder, so sb3 and sb4 share one buffer. The suffix lands after the
        // map text.
        String sb4 = sb3.append(str10).toString();

        char[] arr13 = new char[9];
        arr13[3] = (char) (0xffffd627 ^ 0xffffd657);
        arr13[5] = (char) (arr13[3] ^ 0x18);
        arr13[6] = (char) (arr13[3] ^ 0x19);
        arr13[4] = (char) (arr13[5] ^ 0x1b);
        arr13[0] = (char) (arr13[6] ^ 0x21);
        arr13[8] = (char) (arr13[6] ^ 0x1d);
        arr13[7] = (char) (arr13[6] ^ 0xf);
        arr13[1] = (char) (arr13[4] ^ 0x16);
        arr13[2] = (char) (arr13[1] ^ 9);
        String str11 = new String(arr13).intern();

        SupportLog.a(str11, sb4, null);

        // An empty screen name is rejected only after the message above has already gone to SupportLog.a.
        if (StringUtils.isEmpty(screenName)) {
            char[] arr14 = new char[51];
            arr14[28] = (char) (0xffffed79 ^ 0xffffed15);
            arr14[39] = (char) (arr14[28] ^ 2);
            arr14[26] = (char) (arr14[39] ^ 0xf);
            arr14[48] = (char) (arr14[26] ^ 0x31);
            arr14[31] = (char) (arr14[28] ^ 3);
            arr14[10] = (char) (arr14[48] ^ 1);
            arr14[0] = (char) (arr14[39] ^ 0x27);
            arr14[22] = (char) (arr14[31] ^ 1);
            arr14[18] = (char) (arr14[39] ^ 0);
            arr14[2] = (char) (arr14[0] ^ 0x3f);
            arr14[34] = (char) (arr14[48] ^ 0x38);
            arr14[3] = (char) (arr14[2] ^ 0x17);
            arr14[20] = (char) (arr14[2] ^ 4);
            arr14[21] = (char) (arr14[20] ^ 0x1b);
            arr14[36] = (char) (arr14[28] ^ 0x1b);
            arr14[42] = (char) (arr14[20] ^ 0x17);
            arr14[46] = (char) (arr14[26] ^ 0x41);
            arr14[25] = (char) (arr14[28] ^ 0xf);
            arr14[35] = (char) (arr14[42] ^ 0xa);
            arr14[40] = (char) (arr14[28] ^ 0xb);
            arr14[6] = (char) (arr14[34] ^ 0xc);
            arr14[23] = (char) (arr14[26] ^ 6);
            arr14[32] = (char) (arr14[6] ^ 0x44);
            arr14[13] = (char) (arr14[20] ^ 0x36);
            arr14[47] = (char) (arr14[46] ^ 0x61);
            arr14[33] = (char) (arr14[25] ^ 0x10);
            arr14[45] = (char) (arr14[47] ^ 0x10);
            arr14[4] = (char) (arr14[39] ^ 2);
            arr14[1] = (char) (arr14[2] ^ 0x18);
            arr14[14] = (char) (arr14[46] ^ 0xe);
            arr14[24] = (char) (arr14[35] ^ 0x4f);
            arr14[27] = (char) (arr14[31] ^ 3);
            arr14[5] = (char) (arr14[48] ^ 0x39);
            arr14[12] = (char) (arr14[40] ^ 0x2e);
            arr14[11] = (char) (arr14[10] ^ 0x71);
            arr14[17] = (char) (arr14[45] ^ 0x36);
            arr14[30] = (char) (arr14[21] ^ 0x1d);
            arr14[7] = (char) (arr14[40] ^ 0x47);
            arr14[16] = (char) (arr14[25] ^ 0x2a);
            arr14[15] = (char) (arr14[33] ^ 0x53);
            arr14[38] = (char) (arr14[47] ^ 0x28);
            arr14[19] = (char) (arr14[13] ^ 0x2b);
            arr14[43] = (char) (arr14[45] ^ 0x17);
            arr14[9] = (char) (arr14[14] ^ 0x6f);
            arr14[44] = (char) (arr14[36] ^ 0x36);
            arr14[49] = (char) (arr14[21] ^ 0x20);
            arr14[41] = (char) (arr14[48] ^ 0x3c);
            arr14[29] = (char) (arr14[19] ^ 0x4f);
            arr14[50] = (char) (arr14[46] ^ 0xe);
            arr14[8] = (char) (arr14[42] ^ 0x23);
            arr14[37] = (char) (arr14[45] ^ 2);
            String str12 = new String(arr14).intern();

            // Uses str11, the same first argument as the SupportLog.a call above. No task is
            // queued on this branch, so the map is dropped.
            SupportLog.b(str11, str12, null);
        } else {
            CacheManager ca = CacheManager.instance;
            // The screen name is the last constructor argument, in the same position where
            // trackEvent passes eventName to HelpshiftMainLaunchTask.
            ca.taskRunner.executeOrdered(new HelpshiftMainLaunchTaskB(map, ca, gameApp, screenName));
        }

    }

    /**
     * Returns a new 34-char array on each call. Only slot 5 reads seed, and every other slot is
     * XORed, directly or through a chain, from slot 5. A different seed therefore changes every
     * char by the same XOR difference, and the assignment order must be kept.
     */
    private static char[] initSkippedMessageChars(int seed) {
        char[] valueArray = new char[34];
        valueArray[5] = (char) (0xffff9bcb ^ seed);
        valueArray[26] = (char) (valueArray[5] ^ 9);
        valueArray[1] = (char) (valueArray[5] ^ 0xd);
        valueArray[20] = (char) (valueArray[1] ^ 0x45);
        valueArray[9] = (char) (valueArray[5] ^ 0x48);
        valueArray[14] = (char) (valueArray[1] ^ 9);
        valueArray[19] = (char) (valueArray[1] ^ 0x1c);
        valueArray[31] = (char) (valueArray[20] ^ 0x44);
        valueArray[27] = (char) (valueArray[26] ^ 0xd);
        valueArray[33] = (char) (valueArray[14] ^ 0x4d);
        valueArray[32] = (char) (valueArray[20] ^ 0);
        valueArray[23] = (char) (valueArray[26] ^ 8);
        valueArray[30] = (char) (valueArray[32] ^ 0x45);
        valueArray[7] = (char) (valueArray[9] ^ 0x46);
        valueArray[6] = (char) (valueArray[26] ^ 8);
        valueArray[25] = (char) (valueArray[23] ^ 0);
        valueArray[16] = (char) (valueArray[1] ^ 0);
        valueArray[4] = (char) (valueArray[14] ^ 0x1f);
        valueArray[8] = (char) (valueArray[5] ^ 0x1c);
        valueArray[18] = (char) (valueArray[4] ^ 0x17);
        valueArray[2] = (char) (valueArray[1] ^ 9);
        valueArray[29] = (char) (valueArray[23] ^ 0x13);
        valueArray[17] = (char) (valueArray[29] ^ 0x1b);
        valueArray[12] = (char) (valueArray[6] ^ 0x49);
        valueArray[24] = (char) (valueArray[25] ^ 0x1d);
        valueArray[28] = (char) (valueArray[14] ^ 5);
        valueArray[15] = (char) (valueArray[32] ^ 0x52);
        valueArray[11] = (char) (valueArray[8] ^ 7);
        valueArray[10] = (char) (valueArray[30] ^ 0xc);
        valueArray[0] = (char) (valueArray[25] ^ 0x21);
        valueArray[13] = (char) (valueArray[29] ^ 0x1b);
        valueArray[3] = (char) (valueArray[24] ^ 4);
        valueArray[21] = (char) (valueArray[14] ^ 5);
        valueArray[22] = (char) (valueArray[15] ^ 0x1c);
        return valueArray;
    }

    /**
     * Uses the same scheme for 9 chars. Slot 8 takes the seed and each other slot follows from it
     * through fixed XORs, so init's constant argument always yields the same text.
     */
    private static char[] initTagChars(int seed) {
        char[] valueArray = new char[9];
        valueArray[8] = (char) (0x4b1b ^ seed);
        valueArray[3] = (char) (valueArray[8] ^ 4);
        valueArray[0] = (char) (valueArray[8] ^ 0x3c);
        valueArray[7] = (char) (valueArray[3] ^ 0x16);
        valueArray[4] = (char) (valueArray[8] ^ 7);
        valueArray[1] = (char) (valueArray[7] ^ 3);
        valueArray[6] = (char) (valueArray[7] ^ 0xf);
        valueArray[5] = (char) (valueArray[6] ^ 1);
        valueArray[2] = (char) (valueArray[4] ^ 0x1f);
        return valueArray;
    }
}
