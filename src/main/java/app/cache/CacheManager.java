/*
 * Builds and holds the app's storage plumbing. At construction it opens a preferences store named
 * by a string assembled at runtime. It then sets up a task dispatcher over a two-thread pool and a
 * single-thread executor, and a session store over those same preferences. A RemoteCache rooted in
 * the app cache directory is built on the first getDiskCache call, from a second preferences
 * source and three more runtime-assembled strings, and kept in diskCache for later calls. The
 * other public fields are left for outside code to fill; no method in this class reads or writes
 * them.
 */
package app.cache;

import android.content.Context;

import androidx.appcompat.app.ResourceDownloader;
import androidx.viewpager2.widget.CacheSweepConfig;

import app.analytics.AnalyticsState;
import app.analytics.EventUploader;
import app.bridge.ErrorReporter;
import app.config2.ConfigStore;
import app.device2.DeviceInfoCollector;
import app.executor.ExecutorServiceAdapter;
import app.executor.TaskDispatcher;
import app.fetch.RemoteCache;
import app.fetch.StringMatcher;
import app.net.HttpRequester;
import app.net.Logger;
import app.ndk.bridge.NativeStatusReporter;
import app.ndk.bridge.NotificationHelper;
import app.prefs2.JsonPrefs;
import app.prefs2.PrefsSource;
import app.reporting.ReplayController;
import app.store.SessionStore;

import com.google.android.material.internal.a0_2;
import com.google.android.material.internal.c_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheManager {
    /**
     * Starts false and is only read through isInitialized; no method in this class sets it, and
     * being static it is shared by every CacheManager instance.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Context context;
    /**
     * Built once in the constructor and also passed to diskStore, so both hold the same JsonPrefs
     * object.
     */
    public final JsonPrefs backend;
    public final TaskDispatcher taskRunner;
    public final SessionStore diskStore;
    public boolean cacheEnabled;
    public DeviceInfoCollector storage;
    public HttpRequester networkClient;
    public EventUploader tracker;
    /**
     * Null until getDiskCache first runs; remoteCache below is a separate field that this class
     * never sets.
     */
    public RemoteCache diskCache;
    public RemoteCache remoteCache;

    public CacheSession cacheSession;
    public boolean networkAvailable;

    public boolean loggingEnabled;
    public ReplayController scheduler;
    public NativeStatusReporter dispatcher;
    public DeviceInfo listener;
    public NotificationHelper requestHandler;
    public AnalyticsState monitor;
    public CacheSweepConfig cacheSweep;
    public c_2 navigationView;
    public ConfigStore taskQueue;
    public ErrorReporter stats;
    public ScheduledThreadPoolExecutor executor;
    public boolean debugMode;

    public static CacheManager instance;

    /**
     * Reads the shared flag with AtomicBoolean.get, so a value set on another thread is seen
     * without further locking.
     */
    public static boolean isInitialized() {
        return initialized.get();
    }

    /**
     * Field order matters here: backend is assigned before diskStore because the SessionStore
     * constructor receives it.
     */
    public CacheManager(Context context) {
        this.context = context;
        // The prefs name is assembled at runtime from XOR-ed characters
        char[] prefsChars = new char[19];
        // Each character is derived from one set earlier, so these statements cannot be reordered;
        // moving a line above its source would read the default zero char. The two constants share
        // their upper bits, which cancel in the XOR, so the char cast drops nothing. All 19 slots
        // are written exactly once; slot 13 is slot 0 XOR 0, so those two hold the same character.
        prefsChars[18] = (char) (0xffff855d ^ 0xffff8538);
        prefsChars[12] = (char) (prefsChars[18] ^ 0xe);
        prefsChars[3] = (char) (prefsChars[12] ^ 0x18);
        prefsChars[0] = (char) (prefsChars[12] ^ 0x34);
        prefsChars[8] = (char) (prefsChars[3] ^ 0x16);
        prefsChars[17] = (char) (prefsChars[8] ^ 0x17);
        prefsChars[11] = (char) (prefsChars[17] ^ 0x16);
        prefsChars[4] = (char) (prefsChars[17] ^ 0x2d);
        prefsChars[9] = (char) (prefsChars[18] ^ 0x3a);
        prefsChars[13] = (char) (prefsChars[0] ^ 0);
        prefsChars[6] = (char) (prefsChars[3] ^ 0x1a);
        prefsChars[16] = (char) (prefsChars[4] ^ 0x30);
        prefsChars[5] = (char) (prefsChars[4] ^ 0x33);
        prefsChars[7] = (char) (prefsChars[5] ^ 0x18);
        prefsChars[1] = (char) (prefsChars[7] ^ 0x2b);
        prefsChars[10] = (char) (prefsChars[5] ^ 0x1f);
        prefsChars[14] = (char) (prefsChars[17] ^ 1);
        prefsChars[15] = (char) (prefsChars[3] ^ 7);
        prefsChars[2] = (char) (prefsChars[16] ^ 7);
        // intern yields the pooled String instance with the same characters, and the PrefsSource
        // is bound to the given context.
        this.backend = new JsonPrefs(
                new PrefsSource(context, new String(prefsChars).intern())
        );

        // Two worker threads for general tasks; the disk executor below has one thread, so tasks
        // submitted to it run one at a time in submission order.
        ExecutorServiceAdapter mainExecutor = new ExecutorServiceAdapter(Executors.newFixedThreadPool(2));
        ExecutorServiceAdapter diskExecutor = new ExecutorServiceAdapter(Executors.newSingleThreadExecutor());

        a0_2 uuidGenerator = new a0_2();
        // The dispatcher receives both executors plus the a0_2 instance created just above.
        this.taskRunner = new TaskDispatcher(mainExecutor, diskExecutor, uuidGenerator);
        this.diskStore = new SessionStore(context, backend);
    }

    /**
     * Builds the cache on the first call and stores it in diskCache, so later calls return that
     * same object. Because the field is public and non-final, setting it back to null makes the
     * next call build a new one. The null check takes no lock.
     */
    public final RemoteCache getDiskCache() {
        if (diskCache == null) {
            // All strings below are assembled at runtime from XOR-ed characters
            char[] cachePrefsChars = new char[24];
            // Same chained scheme as the constructor: one seed, then each slot from one already
            // set. All 24 slots are written. Slots 7 and 20 are both slot 5 XOR 2, and slots 17
            // and 23 are both slot 7 XOR 4, so each pair holds one character.
            cachePrefsChars[5] = (char) (0xfffff1e9 ^ 0xfffff18a);
            cachePrefsChars[22] = (char) (cachePrefsChars[5] ^ 0xb);
            cachePrefsChars[14] = (char) (cachePrefsChars[22] ^ 0x1d);
            cachePrefsChars[7] = (char) (cachePrefsChars[5] ^ 2);
            cachePrefsChars[4] = (char) (cachePrefsChars[22] ^ 0x37);
            cachePrefsChars[13] = (char) (cachePrefsChars[5] ^ 0xc);
            cachePrefsChars[17] = (char) (cachePrefsChars[7] ^ 4);
            cachePrefsChars[20] = (char) (cachePrefsChars[5] ^ 2);
            cachePrefsChars[9] = (char) (cachePrefsChars[20] ^ 0x3e);
            cachePrefsChars[6] = (char) (cachePrefsChars[14] ^ 0x1d);
            cachePrefsChars[8] = (char) (cachePrefsChars[14] ^ 1);
            cachePrefsChars[0] = (char) (cachePrefsChars[8] ^ 0x2b);
            cachePrefsChars[18] = (char) (cachePrefsChars[5] ^ 0x3c);
            cachePrefsChars[21] = (char) (cachePrefsChars[14] ^ 0x16);
            cachePrefsChars[23] = (char) (cachePrefsChars[7] ^ 4);
            cachePrefsChars[15] = (char) (cachePrefsChars[7] ^ 0x13);
            cachePrefsChars[16] = (char) (cachePrefsChars[0] ^ 0x3c);
            cachePrefsChars[1] = (char) (cachePrefsChars[15] ^ 0x2d);
            cachePrefsChars[12] = (char) (cachePrefsChars[1] ^ 0x2c);
            cachePrefsChars[19] = (char) (cachePrefsChars[15] ^ 0x11);
            cachePrefsChars[11] = (char) (cachePrefsChars[9] ^ 0x3a);
            cachePrefsChars[10] = (char) (cachePrefsChars[8] ^ 6);
            cachePrefsChars[3] = (char) (cachePrefsChars[16] ^ 0x10);
            cachePrefsChars[2] = (char) (cachePrefsChars[10] ^ 0x1a);
            String cachePrefsName = new String(cachePrefsChars).intern();

            // This 65-slot name is built the same way from the slot 55 seed. Several XOR-by-zero
            // lines copy a slot (slot 56 equals slot 19, slot 0 equals slot 16), so those source
            // slots must be set first.
            char[] nameChars = new char[65];
            nameChars[55] = (char) (0x6ea7 ^ 0x6ed7);
            nameChars[5] = (char) (nameChars[55] ^ 0x4a);
            nameChars[10] = (char) (nameChars[5] ^ 0x58);
            nameChars[45] = (char) (nameChars[5] ^ 0x5b);
            nameChars[60] = (char) (nameChars[45] ^ 0x4f);
            nameChars[43] = (char) (nameChars[55] ^ 0x14);
            nameChars[63] = (char) (nameChars[45] ^ 0xe);
            nameChars[19] = (char) (nameChars[45] ^ 0x11);
            nameChars[62] = (char) (nameChars[10] ^ 0x11);
            nameChars[36] = (char) (nameChars[63] ^ 0x40);
            nameChars[26] = (char) (nameChars[19] ^ 0x13);
            nameChars[56] = (char) (nameChars[19] ^ 0);
            nameChars[57] = (char) (nameChars[19] ^ 0x19);
            nameChars[14] = (char) (nameChars[55] ^ 4);
            nameChars[17] = (char) (nameChars[45] ^ 4);
            nameChars[52] = (char) (nameChars[26] ^ 0x4e);
            nameChars[23] = (char) (nameChars[10] ^ 4);
            nameChars[12] = (char) (nameChars[19] ^ 0x18);
            nameChars[51] = (char) (nameChars[57] ^ 0xd);
            nameChars[6] = (char) (nameChars[26] ^ 0x4c);
            nameChars[53] = (char) (nameChars[5] ^ 0x57);
            nameChars[11] = (char) (nameChars[53] ^ 0xe);
            nameChars[38] = (char) (nameChars[10] ^ 0xc);
            nameChars[20] = (char) (nameChars[17] ^ 0x16);
            nameChars[49] = (char) (nameChars[56] ^ 0x1f);
            nameChars[54] = (char) (nameChars[20] ^ 0x12);
            nameChars[44] = (char) (nameChars[12] ^ 0x47);
            nameChars[33] = (char) (nameChars[14] ^ 0x11);
            nameChars[59] = (char) (nameChars[45] ^ 6);
            nameChars[9] = (char) (nameChars[45] ^ 4);
            nameChars[18] = (char) (nameChars[5] ^ 0x56);
            nameChars[34] = (char) (nameChars[5] ^ 0x49);
            nameChars[30] = (char) (nameChars[49] ^ 3);
            nameChars[16] = (char) (nameChars[20] ^ 0x1b);
            nameChars[13] = (char) (nameChars[44] ^ 0x4e);
            nameChars[3] = (char) (nameChars[59] ^ 0x17);
            nameChars[21] = (char) (nameChars[5] ^ 0x52);
            nameChars[61] = (char) (nameChars[23] ^ 0xc);
            nameChars[32] = (char) (nameChars[54] ^ 0x15);
            nameChars[39] = (char) (nameChars[38] ^ 0xa);
            nameChars[42] = (char) (nameChars[3] ^ 0x19);
            nameChars[22] = (char) (nameChars[9] ^ 0xc);
            nameChars[35] = (char) (nameChars[30] ^ 0x18);
            nameChars[37] = (char) (nameChars[13] ^ 0);
            nameChars[48] = (char) (nameChars[30] ^ 0x1e);
            nameChars[24] = (char) (nameChars[44] ^ 0x5b);
            nameChars[29] = (char) (nameChars[54] ^ 0x4e);
            nameChars[2] = (char) (nameChars[17] ^ 0x11);
            nameChars[1] = (char) (nameChars[29] ^ 0x5b);
            nameChars[40] = (char) (nameChars[33] ^ 0x17);
            nameChars[46] = (char) (nameChars[55] ^ 0x1e);
            nameChars[7] = (char) (nameChars[59] ^ 0x48);
            nameChars[64] = (char) (nameChars[48] ^ 0x1c);
            nameChars[8] = (char) (nameChars[39] ^ 0x13);
            nameChars[47] = (char) (nameChars[51] ^ 0);
            nameChars[27] = (char) (nameChars[13] ^ 0xe);
            nameChars[28] = (char) (nameChars[53] ^ 0);
            nameChars[25] = (char) (nameChars[44] ^ 1);
            nameChars[0] = (char) (nameChars[16] ^ 0);
            nameChars[41] = (char) (nameChars[43] ^ 0xb);
            nameChars[31] = (char) (nameChars[43] ^ 5);
            nameChars[50] = (char) (nameChars[46] ^ 7);
            nameChars[4] = (char) (nameChars[13] ^ 0x12);
            nameChars[15] = (char) (nameChars[41] ^ 0x41);
            nameChars[58] = (char) (nameChars[16] ^ 6);

            // This 14-slot file name starts from the slot 6 seed, and every index from 0 to 13 is
            // written once.
            char[] fileNameChars = new char[14];
            fileNameChars[6] = (char) (0x511 ^ 0x570);
            fileNameChars[3] = (char) (fileNameChars[6] ^ 0x15);
            fileNameChars[7] = (char) (fileNameChars[6] ^ 2);
            fileNameChars[10] = (char) (fileNameChars[6] ^ 0x34);
            fileNameChars[1] = (char) (fileNameChars[10] ^ 0x3d);
            fileNameChars[11] = (char) (fileNameChars[3] ^ 0x26);
            fileNameChars[9] = (char) (fileNameChars[11] ^ 0x37);
            fileNameChars[4] = (char) (fileNameChars[10] ^ 0xa);
            fileNameChars[2] = (char) (fileNameChars[7] ^ 2);
            fileNameChars[8] = (char) (fileNameChars[4] ^ 0x37);
            fileNameChars[12] = (char) (fileNameChars[10] ^ 0x19);
            fileNameChars[13] = (char) (fileNameChars[6] ^ 0x12);
            fileNameChars[0] = (char) (fileNameChars[10] ^ 0x36);
            fileNameChars[5] = (char) (fileNameChars[13] ^ 0x10);

            // This 7-slot folder name starts from the slot 0 seed, and all seven indexes are set.
            char[] folderChars = new char[7];
            folderChars[0] = (char) (0x70af ^ 0x70d8);
            folderChars[2] = (char) (folderChars[0] ^ 0x15);
            folderChars[1] = (char) (folderChars[2] ^ 7);
            folderChars[3] = (char) (folderChars[0] ^ 0x14);
            folderChars[6] = (char) (folderChars[3] ^ 0x17);
            folderChars[4] = (char) (folderChars[3] ^ 0xb);
            folderChars[5] = (char) (folderChars[4] ^ 9);

            // Argument order must match createDiskCache: the prefs source from the 24-char name,
            // then a fresh a0_2 passed as the StringMatcher, then the name, file name and folder
            // strings.
            diskCache = createDiskCache(
                    new PrefsSource(context, cachePrefsName),
                    new a0_2(),
                    new String(nameChars).intern(),
                    new String(fileNameChars).intern(),
                    new String(folderChars).intern()
            );
        }
        return diskCache;
    }

    /**
     * Makes a new RemoteCache on every call without storing it; only getDiskCache keeps the
     * result. The cache root is the absolute path of the app-private directory from
     * Context.getCacheDir, passed ahead of name, fileName and folder.
     */
    public final RemoteCache createDiskCache(PrefsSource prefsSource, StringMatcher stringMatcher, String name, String fileName, String folder) {
        // Each cache gets its own ResourceDownloader wrapping a new Logger, which is handed to
        // RemoteCache as its callback.
        ResourceDownloader callback = new ResourceDownloader(new Logger());
        return new RemoteCache(
                prefsSource,
                callback,
                stringMatcher,
                context.getCacheDir().getAbsolutePath(),
                name,
                fileName,
                folder
        );
    }

}
