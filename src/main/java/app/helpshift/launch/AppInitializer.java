/*
 * Runs a one-time database migration while holding the disk store's lock, then builds and links
 * the caching, networking, analytics and reporting objects kept on a CacheManager, and finally
 * installs an updater chosen from an options flag. run reads only the three fields set by the
 * constructor. The wiring stage writes its results back onto that same CacheManager, so code that
 * later reads those fields sees the objects built here. The migration stage, including the closing
 * of both database helpers, finishes before any wiring starts. Every preference key, database
 * name, log tag and message comes from one of the private char-array builders at the end of the
 * class.
 */
package app.helpshift.launch;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.material.internal.c_2;
import com.google.android.play.core.appupdate.d_2;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.bridge.ErrorReporter;
import app.cache.BackgroundThreadFactory;
import app.cache.CacheManager;
import app.cache.CacheSession;
import app.cache.DeviceInfo;
import app.database.BackupDatabase;
import app.database.CacheDatabase;
import app.analytics.AnalyticsState;
import app.analytics.EventUploader;
import app.config2.ConfigStore;
import app.device2.DeviceInfoCollector;
import app.executor.TaskDispatcher;
import app.net.HttpRequester;
import app.ndk.bridge.NativeEventSender;
import app.ndk.bridge.NativeStatusReporter;
import app.ndk.bridge.NotificationHelper;
import app.prefs2.JsonPrefs;
import app.reporting.ApiRequester;
import app.reporting.BackoffConfig;
import app.reporting.ReplayController;
import app.reporting.RetryScheduler;
import app.store.SessionStore;
import app.updater.DefaultUpdater;
import app.updater.ImmediateUpdater;
import app.updater.UpdaterHolder;

/**
 * A Runnable, so the whole startup sequence can be handed to a thread or executor. Beyond the
 * three constructor arguments it keeps no state of its own.
 */
public final class AppInitializer implements Runnable {
    /**
     * Both an input and an output. run reads its diskStore, backend and taskRunner, and writes
     * executor, listener, requestHandler, taskQueue, storage, tracker and the other wired objects
     * onto it.
     */
    public final CacheManager component;
    public final Application application;
    /**
     * run reads a single Boolean flag from this map, and only once. A missing key or a non-Boolean
     * value counts as false.
     */
    public final Map options;

    /**
     * Accepts a HashMap but stores it through the Map field without copying it, so any change the
     * caller makes before run executes is seen by run.
     */
    public AppInitializer(CacheManager component, Application application, HashMap options) {
        this.component = component;
        this.application = application;
        this.options = options;
    }

    @Override
    public final void run() {
        // The migration and the closing of both helpers happen inside this lock. Another thread
        // that also synchronizes on this SessionStore waits until the helpers are closed.
        SessionStore store = component.diskStore;
        synchronized (store) {
            // Set once the migration was attempted or failed; selects the log messages used when closing.
            boolean migrationRan = false;
            // The tries are nested. The inner one absorbs any Exception from the migration and
            // only logs it, so the outer Throwable handler is reached only by Errors and other
            // non-Exception throwables.
            try {
                try {
                    // The migration proceeds only while this stored int is 0, which is also the
                    // default when the key is absent. Subtraction binds tighter than XOR, so the
                    // seed is (48 - 1353604578) ^ 0xb37d8137, evaluated with int wraparound.
                    int migrationState = store.prefs.getInt(new String(decodeCharsA(48 - 1353604578 ^ 0xb37d8137)).intern(), 0);
                    // Both conditions must hold. The same builder call with the same seed
                    // expression is repeated two lines down, so the existence check and the
                    // CacheDatabase constructor receive an identical name.
                    if (store.databaseExists(new String(decodeCharsN((0x5f5e1ce ^ 0x34de4fae) + 101)).intern()) && migrationState == 0) {
                        migrationRan = true;
                        // Both helpers are stored on the store rather than in locals, which lets
                        // the closing code below find and close them however this block exits.
                        store.primaryDbHelper = new CacheDatabase(store.context, new String(decodeCharsN((0x5f5e1ce ^ 0x34de4fae) + 101)).intern());
                        store.secondaryDbHelper = new BackupDatabase(store.context);
                        // These flags live outside the loop, so after it ends they hold the
                        // results of the last attempt only. Those results decide the recorded
                        // outcome.
                        int attempt = 0;
                        boolean migrated = false;
                        boolean restored = false;
                        boolean rowsMigrated = false;
                        // Up to three attempts until all migration steps succeed.
                        while (attempt < 3) {
                            // Raised once per attempt, so unless a step throws, this block raises
                            // it by 1 to 3 in total.
                            store.counter++;
                            migrated = store.ensureMigrated();
                            restored = store.restoreRecords();
                            // The restore result is recorded under its own key before migrateRows
                            // runs. A failure later in the same attempt therefore does not stop it
                            // being saved.
                            store.saveFlag(new String(decodeCharsC((0x14823a57 ^ 0x5754eb63) - 32)).intern(), restored);
                            store.registerKey(new String(decodeCharsF((0x891553a ^ 0x68b958e) - 119)).intern(), restored);
                            rowsMigrated = store.migrateRows();
                            // Recorded the same way under a separate key, so each step's success
                            // flag from the latest attempt ends up in both saveFlag and
                            // registerKey.
                            store.saveFlag(new String(decodeCharsD(892610825 - -1205738477 + 64)).intern(), rowsMigrated);
                            store.registerKey(new String(decodeCharsJ(0 - 852121784 ^ 0xdf9bf4bd)).intern(), rowsMigrated);
                            // Exits early only when all three steps succeed in the same attempt. A
                            // step that succeeded on an earlier attempt does not count, because
                            // every variable is overwritten on each pass.
                            if (migrated && restored && rowsMigrated) {
                                break;
                            }
                            // The attempt number is appended after the increment. If the first
                            // attempt fails and the second succeeds, one message ending in 1 goes
                            // to store.logger.a and the loop then breaks with result 1. If every
                            // attempt fails, three messages carry 1, 2 and 3, and attempt ends at
                            // 3.
                            String retryMessage = new String(decodeCharsP((0x232f3a5d ^ 0x26ad3493) - 14)).intern();
                            attempt++;
                            store.logger.a(retryMessage + attempt, null);
                        }
                        int result;
                        // The outcome is 1 for full success and -1 for failure after three
                        // attempts. Both values are non-zero.
                        if (migrated && restored && rowsMigrated) {
                            result = 1;
                        } else {
                            result = -1;
                        }
                        // The same result value goes to logStatus, saveDiagnostics and the
                        // preferences.
                        store.logStatus(result);
                        store.saveDiagnostics(result);
                        // commit writes synchronously before returning; its boolean result is not
                        // checked here.
                        store.prefs.edit().putInt(new String(decodeCharsG(-50 - 1449355520 ^ 0xc910902d)).intern(), result).commit();
                    }
                } catch (Exception e) {
                    migrationRan = true;
                    // The flag set just above means the closing step below uses the migration-path
                    // tag and message even though the migration failed.
                    store.logger.a(new String(decodeCharsK((0x2c365f7d ^ 0x52a68059) + 93)).intern(), e);
                }
            } catch (Throwable t) {
                // Reached only by non-Exception throwables. It closes whichever helpers exist,
                // then rethrows the original throwable, so the lock is released and the error
                // still reaches the caller.
                try {
                    SQLiteOpenHelper primary = store.primaryDbHelper;
                    if (primary != null) {
                        primary.close();
                    }
                    SQLiteOpenHelper secondary = store.secondaryDbHelper;
                    if (secondary != null) {
                        secondary.close();
                    }
                } catch (Exception closeError) {
                    // A failure while closing is reported and swallowed here, so it cannot replace
                    // the throwable that is about to be rethrown.
                    String tag = new String(decodeCharsL(614650379 - 508106021 - 45)).intern();
                    SentryLogcatAdapter.e(tag, new String(decodeCharsH(110 - 994738645 ^ 0xdbc7f9e3)).intern(), closeError);
                }
                throw t;
            }
            // Both branches close the same two helpers in the same order and differ only in the
            // tag and message reported if closing fails. On the path that never migrated, the
            // fields hold whatever the store already had, possibly null, hence the null checks.
            if (migrationRan) {
                try {
                    SQLiteOpenHelper primary = store.primaryDbHelper;
                    if (primary != null) {
                        primary.close();
                    }
                    SQLiteOpenHelper secondary = store.secondaryDbHelper;
                    if (secondary != null) {
                        secondary.close();
                    }
                } catch (Exception closeError) {
                    // Closing errors are reported but not rethrown, so the method still goes on to
                    // the wiring stage.
                    String tag = new String(decodeCharsI(1358781420 - 1017306167 + 7)).intern();
                    SentryLogcatAdapter.e(tag, new String(decodeCharsB(-31 - 1015200951 ^ 0x8c31de41)).intern(), closeError);
                }
            } else {
                try {
                    SQLiteOpenHelper primary = store.primaryDbHelper;
                    if (primary != null) {
                        primary.close();
                    }
                    SQLiteOpenHelper secondary = store.secondaryDbHelper;
                    if (secondary != null) {
                        secondary.close();
                    }
                } catch (Exception closeError) {
                    String tag = new String(decodeCharsE((0x77912e7b ^ 0x461f96fc) - 64)).intern();
                    SentryLogcatAdapter.e(tag, new String(decodeCharsO(61 - 1631728412 ^ 0x93e04772)).intern(), closeError);
                }
            }
        }

        // Wire up the components.
        CacheManager manager = component;
        Application app = application;
        // Created before anything that schedules work, because RetryScheduler receives this
        // executor below. With a core size of 1, the threads come from BackgroundThreadFactory and
        // scheduled tasks run one at a time.
        manager.executor = new ScheduledThreadPoolExecutor(1, new BackgroundThreadFactory());
        JsonPrefs backend = manager.backend;
        // One DeviceInfo instance is both stored as manager.listener and passed directly to
        // NotificationHelper. Every later reader of manager.listener gets this same object.
        DeviceInfo deviceInfo = new DeviceInfo(app, backend);
        manager.listener = deviceInfo;
        manager.requestHandler = new NotificationHelper(app, deviceInfo, backend, manager.taskRunner);
        // Assigned before NativeEventSender and ConfigStore are built, since both take
        // navigationView as an argument. Moving this line lower would pass the field's previous
        // value instead.
        manager.navigationView = new c_2(backend);
        manager.networkClient = new HttpRequester();
        manager.monitor = new AnalyticsState(backend, deviceInfo);
        TaskDispatcher taskRunner = manager.taskRunner;
        // The chained assignment stores the ErrorReporter on the manager and keeps it in a local.
        // NativeEventSender, ApiRequester and NativeStatusReporter all share this one instance.
        ErrorReporter stats = manager.stats = new ErrorReporter(taskRunner);
        c_2 navigationView = manager.navigationView;
        NativeEventSender eventSender = new NativeEventSender(manager.listener, backend, taskRunner, stats, manager.networkClient, navigationView);
        // ConfigStore is built before ApiRequester and ReplayController, both of which take it as
        // a constructor argument. Those two are therefore attached to it afterwards through its
        // apiRequester and replayController fields rather than through its constructor.
        ConfigStore taskQueue = manager.taskQueue = new ConfigStore(backend, eventSender, navigationView, taskRunner, manager.requestHandler);
        // The collector is stored as manager.storage and is also the only argument to CacheSession
        // below.
        DeviceInfoCollector collector = manager.storage = new DeviceInfoCollector(backend, manager.monitor, manager.listener, taskQueue);
        DeviceInfo listener = manager.listener;
        HttpRequester networkClient = manager.networkClient;
        // A single ApiRequester is shared by RetryScheduler, the ConfigStore field and
        // NativeStatusReporter.
        ApiRequester apiRequester = new ApiRequester(listener, backend, navigationView, taskQueue, manager.requestHandler, networkClient, stats);
        BackoffConfig backoffConfig = new BackoffConfig();
        // Combines the requester and task queue with a fresh BackoffConfig and the single-thread
        // executor created at the start of the wiring.
        RetryScheduler retryScheduler = new RetryScheduler(apiRequester, taskQueue, backoffConfig, manager.executor);
        // The chained assignment stores one ReplayController both as manager.scheduler and as the
        // ConfigStore's replayController, so both lead to the same instance.
        taskQueue.replayController = manager.scheduler = new ReplayController(retryScheduler, taskQueue);
        taskQueue.apiRequester = apiRequester;
        // Reads the field again instead of reusing the earlier local. Nothing in this method
        // assigns manager.taskRunner, so both hold the same value.
        TaskDispatcher currentTaskRunner = manager.taskRunner;
        manager.tracker = new EventUploader(listener, taskQueue, backend, manager.monitor, currentTaskRunner, networkClient);
        manager.cacheSession = new CacheSession(collector);
        manager.dispatcher = new NativeStatusReporter(backend, apiRequester, taskQueue, stats, currentTaskRunner);

        // Pick the updater implementation from the option flag.
        Application updaterApp = application;
        Map opts = options;
        // The key is built by decodeCharsM, and the map is consulted only this once.
        Object optionValue = opts.get(new String(decodeCharsM(87 - 1944203008 ^ 0x97c1c0d5)).intern());
        // The instanceof test handles null and other types. A missing key, null, Boolean.FALSE or
        // a String value all give false; only Boolean.TRUE gives true.
        boolean optionEnabled = optionValue instanceof Boolean && (Boolean) optionValue;
        // The holder is a lazily created static instance. The first call creates it and later
        // calls reuse it.
        if (UpdaterHolder.instance == null) {
            UpdaterHolder.instance = new UpdaterHolder();
        }
        UpdaterHolder holder = UpdaterHolder.instance;
        // A new d_2 is constructed on every run but is kept only if the holder has no updater yet.
        d_2 updateManager = new d_2();
        // The first run to reach this point fixes the updater, and a later run with a different
        // flag leaves it unchanged. A true flag gives ImmediateUpdater, which has no Application
        // reference; false gives DefaultUpdater with the Application.
        if (holder.updater == null) {
            if (optionEnabled) {
                holder.updater = new ImmediateUpdater(updateManager);
            } else {
                holder.updater = new DefaultUpdater(updaterApp, updateManager);
            }
        }
    }

    /**
     * Builds the 15-char migration-state key. Only index 13 comes straight from the seed (XOR
     * 0x230d); every other entry is an entry already set XORed with a small constant, so the
     * statements must keep this order. The (char) casts keep only the low 16 bits.
     */
    private char[] decodeCharsA(int seed) {
        char[] chars = new char[15];
        chars[13] = (char) (seed ^ 0x230d);
        chars[0] = (char) (chars[13] ^ 25);
        chars[1] = (char) (chars[0] ^ 4);
        chars[7] = (char) (chars[1] ^ 6);
        chars[5] = (char) (chars[1] ^ 29);
        chars[9] = (char) (chars[5] ^ 43);
        chars[3] = (char) (chars[1] ^ 27);
        chars[2] = (char) (chars[7] ^ 8);
        chars[14] = (char) (chars[9] ^ 58);
        chars[8] = (char) (chars[5] ^ 26);
        chars[12] = (char) (chars[5] ^ 21);
        chars[6] = (char) (chars[3] ^ 27);
        chars[4] = (char) (chars[3] ^ 19);
        chars[10] = (char) (chars[2] ^ 20);
        chars[11] = (char) (chars[3] ^ 6);
        return chars;
    }

    /**
     * Builds the 25-char message for a close failure on the migration path, anchored at index 15.
     * The upper half of the mask is dropped by the char cast, and index 16 copies index 5 through
     * an XOR with 0.
     */
    private char[] decodeCharsB(int seed) {
        char[] chars = new char[25];
        chars[15] = (char) (seed ^ 0xffff9d29);
        chars[20] = (char) (chars[15] ^ 54);
        chars[1] = (char) (chars[20] ^ 6);
        chars[3] = (char) (chars[15] ^ 45);
        chars[18] = (char) (chars[20] ^ 26);
        chars[12] = (char) (chars[18] ^ 9);
        chars[22] = (char) (chars[12] ^ 9);
        chars[21] = (char) (chars[1] ^ 19);
        chars[7] = (char) (chars[12] ^ 11);
        chars[5] = (char) (chars[7] ^ 76);
        chars[14] = (char) (chars[3] ^ 43);
        chars[2] = (char) (chars[14] ^ 54);
        chars[6] = (char) (chars[3] ^ 12);
        chars[19] = (char) (chars[14] ^ 55);
        chars[8] = (char) (chars[12] ^ 8);
        chars[0] = (char) (chars[1] ^ 55);
        chars[17] = (char) (chars[7] ^ 5);
        chars[9] = (char) (chars[22] ^ 29);
        chars[24] = (char) (chars[22] ^ 11);
        chars[23] = (char) (chars[18] ^ 13);
        chars[11] = (char) (chars[6] ^ 13);
        chars[13] = (char) (chars[24] ^ 69);
        chars[10] = (char) (chars[3] ^ 6);
        chars[4] = (char) (chars[13] ^ 82);
        chars[16] = (char) (chars[5] ^ 0);
        return chars;
    }

    /**
     * Builds the 19-char key for the restore flag, anchored at index 8. Index 14 copies index 6.
     */
    private char[] decodeCharsC(int seed) {
        char[] chars = new char[19];
        chars[8] = (char) (seed ^ 0xffffd175);
        chars[10] = (char) (chars[8] ^ 12);
        chars[0] = (char) (chars[8] ^ 52);
        chars[5] = (char) (chars[10] ^ 9);
        chars[17] = (char) (chars[10] ^ 2);
        chars[3] = (char) (chars[5] ^ 22);
        chars[4] = (char) (chars[3] ^ 82);
        chars[2] = (char) (chars[3] ^ 23);
        chars[18] = (char) (chars[10] ^ 3);
        chars[1] = (char) (chars[10] ^ 30);
        chars[13] = (char) (chars[5] ^ 22);
        chars[16] = (char) (chars[2] ^ 12);
        chars[15] = (char) (chars[5] ^ 16);
        chars[7] = (char) (chars[0] ^ 33);
        chars[12] = (char) (chars[16] ^ 14);
        chars[9] = (char) (chars[0] ^ 117);
        chars[11] = (char) (chars[9] ^ 73);
        chars[6] = (char) (chars[15] ^ 21);
        chars[14] = (char) (chars[6] ^ 0);
        return chars;
    }

    /**
     * Builds the 40-char key for the row-migration flag, anchored at index 37. Indexes 16 and 22
     * are both index 18 XOR 86, so they are equal; index 19 copies index 17 and index 6 copies
     * index 25.
     */
    private char[] decodeCharsD(int seed) {
        char[] chars = new char[40];
        chars[37] = (char) (seed ^ 0x455f);
        chars[23] = (char) (chars[37] ^ 32);
        chars[1] = (char) (chars[23] ^ 44);
        chars[8] = (char) (chars[23] ^ 39);
        chars[30] = (char) (chars[37] ^ 73);
        chars[25] = (char) (chars[8] ^ 78);
        chars[18] = (char) (chars[30] ^ 86);
        chars[5] = (char) (chars[23] ^ 48);
        chars[36] = (char) (chars[37] ^ 29);
        chars[17] = (char) (chars[37] ^ 12);
        chars[29] = (char) (chars[25] ^ 65);
        chars[16] = (char) (chars[18] ^ 86);
        chars[19] = (char) (chars[17] ^ 0);
        chars[14] = (char) (chars[1] ^ 6);
        chars[39] = (char) (chars[5] ^ 23);
        chars[12] = (char) (chars[19] ^ 17);
        chars[28] = (char) (chars[17] ^ 17);
        chars[26] = (char) (chars[25] ^ 68);
        chars[35] = (char) (chars[14] ^ 2);
        chars[27] = (char) (chars[19] ^ 4);
        chars[4] = (char) (chars[39] ^ 13);
        chars[20] = (char) (chars[12] ^ 26);
        chars[24] = (char) (chars[20] ^ 42);
        chars[9] = (char) (chars[4] ^ 2);
        chars[6] = (char) (chars[25] ^ 0);
        chars[3] = (char) (chars[20] ^ 15);
        chars[0] = (char) (chars[28] ^ 56);
        chars[31] = (char) (chars[4] ^ 14);
        chars[33] = (char) (chars[1] ^ 2);
        chars[38] = (char) (chars[8] ^ 1);
        chars[22] = (char) (chars[18] ^ 86);
        chars[21] = (char) (chars[31] ^ 25);
        chars[7] = (char) (chars[23] ^ 40);
        chars[32] = (char) (chars[27] ^ 8);
        chars[2] = (char) (chars[7] ^ 6);
        chars[15] = (char) (chars[24] ^ 55);
        chars[13] = (char) (chars[39] ^ 7);
        chars[11] = (char) (chars[18] ^ 15);
        chars[10] = (char) (chars[39] ^ 2);
        chars[34] = (char) (chars[0] ^ 62);
        return chars;
    }

    /**
     * Builds the 18-char log tag for a close failure on the non-migration path, anchored at index
     * 3, with every other entry chained from earlier ones.
     */
    private char[] decodeCharsE(int seed) {
        char[] chars = new char[18];
        chars[3] = (char) (seed ^ 0xffffb837);
        chars[7] = (char) (chars[3] ^ 22);
        chars[14] = (char) (chars[3] ^ 17);
        chars[5] = (char) (chars[3] ^ 24);
        chars[13] = (char) (chars[7] ^ 20);
        chars[16] = (char) (chars[13] ^ 29);
        chars[12] = (char) (chars[13] ^ 21);
        chars[9] = (char) (chars[13] ^ 45);
        chars[2] = (char) (chars[9] ^ 51);
        chars[4] = (char) (chars[16] ^ 28);
        chars[11] = (char) (chars[5] ^ 1);
        chars[0] = (char) (chars[13] ^ 58);
        chars[6] = (char) (chars[2] ^ 5);
        chars[10] = (char) (chars[13] ^ 63);
        chars[15] = (char) (chars[7] ^ 18);
        chars[1] = (char) (chars[0] ^ 45);
        chars[8] = (char) (chars[1] ^ 17);
        chars[17] = (char) (chars[10] ^ 63);
        return chars;
    }

    /**
     * Builds the 12-char key passed to registerKey for the restore result, anchored at index 2.
     * Indexes 6 and 8 are both index 2 XOR 4, so they match.
     */
    private char[] decodeCharsF(int seed) {
        char[] chars = new char[12];
        chars[2] = (char) (seed ^ 0xffffc058);
        chars[9] = (char) (chars[2] ^ 69);
        chars[3] = (char) (chars[9] ^ 82);
        chars[6] = (char) (chars[2] ^ 4);
        chars[5] = (char) (chars[2] ^ 33);
        chars[8] = (char) (chars[2] ^ 4);
        chars[7] = (char) (chars[3] ^ 6);
        chars[10] = (char) (chars[2] ^ 95);
        chars[11] = (char) (chars[5] ^ 100);
        chars[1] = (char) (chars[9] ^ 83);
        chars[4] = (char) (chars[7] ^ 84);
        chars[0] = (char) (chars[1] ^ 38);
        return chars;
    }

    /**
     * Builds the 15-char key under which the final result is committed. Index 11 is anchored with
     * the decimal mask 1687.
     */
    private char[] decodeCharsG(int seed) {
        char[] chars = new char[15];
        chars[11] = (char) (seed ^ 1687);
        chars[6] = (char) (chars[11] ^ 29);
        chars[7] = (char) (chars[6] ^ 6);
        chars[10] = (char) (chars[6] ^ 26);
        chars[9] = (char) (chars[11] ^ 43);
        chars[3] = (char) (chars[10] ^ 1);
        chars[2] = (char) (chars[10] ^ 20);
        chars[8] = (char) (chars[9] ^ 49);
        chars[1] = (char) (chars[2] ^ 14);
        chars[14] = (char) (chars[9] ^ 58);
        chars[4] = (char) (chars[11] ^ 21);
        chars[13] = (char) (chars[8] ^ 26);
        chars[12] = (char) (chars[13] ^ 21);
        chars[0] = (char) (chars[2] ^ 10);
        chars[5] = (char) (chars[14] ^ 17);
        return chars;
    }

    /**
     * Builds the 25-char message for a close failure in the Throwable handler, anchored at index
     * 1. The pairs 6/23, 9/19 and 3/8 are each equal because each pair shares a source and a
     * constant; index 4 copies index 1.
     */
    private char[] decodeCharsH(int seed) {
        char[] chars = new char[25];
        chars[1] = (char) (seed ^ 0xffff8708);
        chars[0] = (char) (chars[1] ^ 55);
        chars[4] = (char) (chars[1] ^ 0);
        chars[6] = (char) (chars[1] ^ 17);
        chars[13] = (char) (chars[1] ^ 82);
        chars[18] = (char) (chars[4] ^ 28);
        chars[11] = (char) (chars[18] ^ 0);
        chars[23] = (char) (chars[1] ^ 17);
        chars[16] = (char) (chars[6] ^ 67);
        chars[3] = (char) (chars[16] ^ 79);
        chars[5] = (char) (chars[11] ^ 78);
        chars[22] = (char) (chars[5] ^ 78);
        chars[12] = (char) (chars[0] ^ 34);
        chars[14] = (char) (chars[16] ^ 100);
        chars[19] = (char) (chars[13] ^ 83);
        chars[2] = (char) (chars[6] ^ 17);
        chars[9] = (char) (chars[13] ^ 83);
        chars[24] = (char) (chars[2] ^ 23);
        chars[8] = (char) (chars[16] ^ 79);
        chars[17] = (char) (chars[13] ^ 73);
        chars[21] = (char) (chars[6] ^ 2);
        chars[20] = (char) (chars[3] ^ 27);
        chars[10] = (char) (chars[11] ^ 7);
        chars[15] = (char) (chars[6] ^ 33);
        chars[7] = (char) (chars[5] ^ 76);
        return chars;
    }

    /**
     * Builds the 18-char log tag for a close failure on the migration path, anchored at index 12.
     */
    private char[] decodeCharsI(int seed) {
        char[] chars = new char[18];
        chars[12] = (char) (seed ^ 0x7fdb);
        chars[3] = (char) (chars[12] ^ 23);
        chars[5] = (char) (chars[3] ^ 24);
        chars[0] = (char) (chars[3] ^ 56);
        chars[8] = (char) (chars[3] ^ 4);
        chars[2] = (char) (chars[5] ^ 4);
        chars[13] = (char) (chars[2] ^ 30);
        chars[16] = (char) (chars[3] ^ 31);
        chars[4] = (char) (chars[5] ^ 27);
        chars[1] = (char) (chars[3] ^ 21);
        chars[14] = (char) (chars[3] ^ 17);
        chars[15] = (char) (chars[14] ^ 21);
        chars[17] = (char) (chars[16] ^ 29);
        chars[11] = (char) (chars[1] ^ 12);
        chars[7] = (char) (chars[15] ^ 18);
        chars[6] = (char) (chars[14] ^ 8);
        chars[10] = (char) (chars[11] ^ 36);
        chars[9] = (char) (chars[6] ^ 54);
        return chars;
    }

    /**
     * Builds the 22-char key passed to registerKey for the row-migration result, anchored at index
     * 2.
     */
    private char[] decodeCharsJ(int seed) {
        char[] chars = new char[22];
        chars[2] = (char) (seed ^ 0x5392);
        chars[9] = (char) (chars[2] ^ 6);
        chars[8] = (char) (chars[9] ^ 15);
        chars[20] = (char) (chars[9] ^ 91);
        chars[12] = (char) (chars[2] ^ 19);
        chars[10] = (char) (chars[8] ^ 2);
        chars[21] = (char) (chars[9] ^ 65);
        chars[13] = (char) (chars[21] ^ 73);
        chars[17] = (char) (chars[10] ^ 37);
        chars[14] = (char) (chars[21] ^ 67);
        chars[1] = (char) (chars[2] ^ 2);
        chars[6] = (char) (chars[10] ^ 76);
        chars[7] = (char) (chars[10] ^ 45);
        chars[19] = (char) (chars[14] ^ 67);
        chars[3] = (char) (chars[6] ^ 65);
        chars[15] = (char) (chars[13] ^ 26);
        chars[16] = (char) (chars[8] ^ 78);
        chars[0] = (char) (chars[8] ^ 34);
        chars[11] = (char) (chars[20] ^ 67);
        chars[4] = (char) (chars[19] ^ 67);
        chars[18] = (char) (chars[20] ^ 94);
        chars[5] = (char) (chars[7] ^ 56);
        return chars;
    }

    /**
     * Builds the 31-char message logged with a migration Exception, anchored at index 23. Indexes
     * 4, 12 and 25 are copies made through an XOR with 0.
     */
    private char[] decodeCharsK(int seed) {
        char[] chars = new char[31];
        chars[23] = (char) (seed ^ 0xffffdff9);
        chars[11] = (char) (chars[23] ^ 25);
        chars[18] = (char) (chars[11] ^ 8);
        chars[24] = (char) (chars[11] ^ 2);
        chars[20] = (char) (chars[24] ^ 11);
        chars[3] = (char) (chars[20] ^ 26);
        chars[16] = (char) (chars[3] ^ 82);
        chars[13] = (char) (chars[18] ^ 5);
        chars[27] = (char) (chars[3] ^ 6);
        chars[26] = (char) (chars[24] ^ 19);
        chars[8] = (char) (chars[26] ^ 30);
        chars[30] = (char) (chars[20] ^ 6);
        chars[2] = (char) (chars[18] ^ 14);
        chars[17] = (char) (chars[16] ^ 87);
        chars[29] = (char) (chars[17] ^ 24);
        chars[14] = (char) (chars[29] ^ 10);
        chars[1] = (char) (chars[30] ^ 7);
        chars[9] = (char) (chars[2] ^ 71);
        chars[7] = (char) (chars[18] ^ 6);
        chars[28] = (char) (chars[29] ^ 6);
        chars[19] = (char) (chars[23] ^ 12);
        chars[5] = (char) (chars[14] ^ 17);
        chars[12] = (char) (chars[1] ^ 0);
        chars[4] = (char) (chars[11] ^ 0);
        chars[25] = (char) (chars[14] ^ 0);
        chars[22] = (char) (chars[4] ^ 4);
        chars[15] = (char) (chars[23] ^ 28);
        chars[6] = (char) (chars[4] ^ 8);
        chars[21] = (char) (chars[23] ^ 88);
        chars[0] = (char) (chars[20] ^ 37);
        chars[10] = (char) (chars[22] ^ 3);
        return chars;
    }

    /**
     * Builds the 18-char log tag for the Throwable handler, anchored at index 2. Indexes 13 and 17
     * are both index 10 XOR 63, so they are equal.
     */
    private char[] decodeCharsL(int seed) {
        char[] chars = new char[18];
        chars[2] = (char) (seed ^ 0xffffbcd5);
        chars[12] = (char) (chars[2] ^ 11);
        chars[3] = (char) (chars[2] ^ 28);
        chars[1] = (char) (chars[12] ^ 2);
        chars[10] = (char) (chars[2] ^ 33);
        chars[6] = (char) (chars[12] ^ 14);
        chars[13] = (char) (chars[10] ^ 63);
        chars[7] = (char) (chars[13] ^ 20);
        chars[16] = (char) (chars[2] ^ 3);
        chars[0] = (char) (chars[10] ^ 5);
        chars[14] = (char) (chars[1] ^ 4);
        chars[4] = (char) (chars[16] ^ 28);
        chars[15] = (char) (chars[10] ^ 57);
        chars[5] = (char) (chars[7] ^ 14);
        chars[9] = (char) (chars[16] ^ 48);
        chars[11] = (char) (chars[14] ^ 8);
        chars[8] = (char) (chars[13] ^ 6);
        chars[17] = (char) (chars[10] ^ 63);
        return chars;
    }

    /**
     * Builds the 23-char options key that selects the updater, anchored at index 20 with the
     * decimal mask 4587. Index 12 copies index 10.
     */
    private char[] decodeCharsM(int seed) {
        char[] chars = new char[23];
        chars[20] = (char) (seed ^ 4587);
        chars[11] = (char) (chars[20] ^ 16);
        chars[4] = (char) (chars[11] ^ 24);
        chars[19] = (char) (chars[4] ^ 10);
        chars[6] = (char) (chars[4] ^ 45);
        chars[2] = (char) (chars[19] ^ 5);
        chars[17] = (char) (chars[2] ^ 15);
        chars[10] = (char) (chars[20] ^ 10);
        chars[0] = (char) (chars[19] ^ 6);
        chars[16] = (char) (chars[11] ^ 11);
        chars[18] = (char) (chars[17] ^ 2);
        chars[7] = (char) (chars[16] ^ 27);
        chars[5] = (char) (chars[20] ^ 5);
        chars[9] = (char) (chars[19] ^ 14);
        chars[3] = (char) (chars[11] ^ 12);
        chars[22] = (char) (chars[20] ^ 14);
        chars[1] = (char) (chars[16] ^ 19);
        chars[14] = (char) (chars[0] ^ 8);
        chars[21] = (char) (chars[7] ^ 7);
        chars[8] = (char) (chars[6] ^ 42);
        chars[12] = (char) (chars[10] ^ 0);
        chars[13] = (char) (chars[22] ^ 11);
        chars[15] = (char) (chars[3] ^ 33);
        return chars;
    }

    /**
     * Builds the 27-char database name shared by databaseExists and CacheDatabase, anchored at
     * index 19. Index 16 copies index 8.
     */
    private char[] decodeCharsN(int seed) {
        char[] chars = new char[27];
        chars[19] = (char) (seed ^ 0xffffaebc);
        chars[13] = (char) (chars[19] ^ 22);
        chars[26] = (char) (chars[13] ^ 28);
        chars[0] = (char) (chars[19] ^ 38);
        chars[23] = (char) (chars[19] ^ 21);
        chars[3] = (char) (chars[23] ^ 31);
        chars[10] = (char) (chars[3] ^ 6);
        chars[9] = (char) (chars[10] ^ 6);
        chars[21] = (char) (chars[13] ^ 25);
        chars[18] = (char) (chars[3] ^ 22);
        chars[15] = (char) (chars[9] ^ 7);
        chars[22] = (char) (chars[10] ^ 20);
        chars[4] = (char) (chars[10] ^ 42);
        chars[24] = (char) (chars[18] ^ 16);
        chars[5] = (char) (chars[23] ^ 51);
        chars[8] = (char) (chars[3] ^ 44);
        chars[16] = (char) (chars[8] ^ 0);
        chars[2] = (char) (chars[18] ^ 13);
        chars[7] = (char) (chars[8] ^ 61);
        chars[17] = (char) (chars[15] ^ 31);
        chars[14] = (char) (chars[16] ^ 45);
        chars[11] = (char) (chars[8] ^ 47);
        chars[1] = (char) (chars[14] ^ 45);
        chars[20] = (char) (chars[13] ^ 48);
        chars[25] = (char) (chars[23] ^ 9);
        chars[6] = (char) (chars[25] ^ 1);
        chars[12] = (char) (chars[18] ^ 21);
        return chars;
    }

    /**
     * Builds the 25-char message for a close failure on the non-migration path, anchored at index
     * 19. Index 1 copies index 2 and index 23 copies index 6.
     */
    private char[] decodeCharsO(int seed) {
        char[] chars = new char[25];
        chars[19] = (char) (seed ^ 0xffff8a20);
        chars[10] = (char) (chars[19] ^ 26);
        chars[9] = (char) (chars[10] ^ 26);
        chars[18] = (char) (chars[9] ^ 29);
        chars[12] = (char) (chars[19] ^ 20);
        chars[7] = (char) (chars[9] ^ 31);
        chars[2] = (char) (chars[9] ^ 1);
        chars[11] = (char) (chars[12] ^ 9);
        chars[8] = (char) (chars[18] ^ 1);
        chars[5] = (char) (chars[8] ^ 79);
        chars[3] = (char) (chars[7] ^ 3);
        chars[6] = (char) (chars[2] ^ 17);
        chars[14] = (char) (chars[9] ^ 55);
        chars[4] = (char) (chars[14] ^ 54);
        chars[21] = (char) (chars[3] ^ 14);
        chars[1] = (char) (chars[2] ^ 0);
        chars[20] = (char) (chars[14] ^ 48);
        chars[15] = (char) (chars[18] ^ 44);
        chars[24] = (char) (chars[20] ^ 17);
        chars[0] = (char) (chars[5] ^ 101);
        chars[22] = (char) (chars[0] ^ 43);
        chars[23] = (char) (chars[6] ^ 0);
        chars[13] = (char) (chars[18] ^ 78);
        chars[16] = (char) (chars[23] ^ 67);
        chars[17] = (char) (chars[16] ^ 73);
        return chars;
    }

    /**
     * Builds the 48-char retry message, the longest array here, to which the loop appends the
     * attempt number. It is anchored at index 20; indexes 9 and 16 are equal, and indexes 25, 40
     * and 44 all repeat index 11.
     */
    private char[] decodeCharsP(int seed) {
        char[] chars = new char[48];
        chars[20] = (char) (seed ^ 3757);
        chars[5] = (char) (chars[20] ^ 8);
        chars[33] = (char) (chars[20] ^ 1);
        chars[9] = (char) (chars[20] ^ 38);
        chars[27] = (char) (chars[33] ^ 3);
        chars[16] = (char) (chars[20] ^ 38);
        chars[19] = (char) (chars[16] ^ 107);
        chars[13] = (char) (chars[5] ^ 69);
        chars[22] = (char) (chars[33] ^ 11);
        chars[11] = (char) (chars[27] ^ 27);
        chars[39] = (char) (chars[9] ^ 63);
        chars[18] = (char) (chars[33] ^ 52);
        chars[40] = (char) (chars[11] ^ 0);
        chars[15] = (char) (chars[39] ^ 48);
        chars[4] = (char) (chars[22] ^ 17);
        chars[21] = (char) (chars[15] ^ 45);
        chars[17] = (char) (chars[9] ^ 107);
        chars[45] = (char) (chars[21] ^ 73);
        chars[41] = (char) (chars[22] ^ 2);
        chars[25] = (char) (chars[11] ^ 0);
        chars[0] = (char) (chars[18] ^ 22);
        chars[3] = (char) (chars[18] ^ 49);
        chars[38] = (char) (chars[33] ^ 45);
        chars[26] = (char) (chars[22] ^ 14);
        chars[1] = (char) (chars[21] ^ 8);
        chars[42] = (char) (chars[22] ^ 10);
        chars[12] = (char) (chars[41] ^ 10);
        chars[24] = (char) (chars[12] ^ 14);
        chars[7] = (char) (chars[16] ^ 24);
        chars[10] = (char) (chars[33] ^ 76);
        chars[14] = (char) (chars[5] ^ 54);
        chars[32] = (char) (chars[45] ^ 73);
        chars[29] = (char) (chars[13] ^ 0);
        chars[31] = (char) (chars[24] ^ 0);
        chars[43] = (char) (chars[26] ^ 25);
        chars[23] = (char) (chars[26] ^ 27);
        chars[46] = (char) (chars[14] ^ 105);
        chars[44] = (char) (chars[40] ^ 0);
        chars[34] = (char) (chars[31] ^ 4);
        chars[8] = (char) (chars[41] ^ 33);
        chars[36] = (char) (chars[11] ^ 85);
        chars[28] = (char) (chars[8] ^ 42);
        chars[37] = (char) (chars[17] ^ 0);
        chars[30] = (char) (chars[22] ^ 1);
        chars[2] = (char) (chars[26] ^ 29);
        chars[47] = (char) (chars[16] ^ 107);
        chars[6] = (char) (chars[1] ^ 65);
        chars[35] = (char) (chars[17] ^ 68);
        return chars;
    }
}
