package app.ndk.bridge;

import app.bridge.ErrorReporter;
import app.config2.ConfigStore;
import app.executor.ExecutorServiceAdapter;
import app.executor.TaskDispatcher;
import app.prefs2.JsonPrefs;
import app.reporting.ApiRequester;

import java.util.HashMap;

/**
 * Answers the game's unread-count requests (ThrottledTask): either fetches the count (cache) on
 * the transport's pool and reports it through bridge.ReportTask, or, inside the throttle interval,
 * reports the stored count (metrics) at once. Both end in the same event on client.
 */
public final class NativeStatusReporter {
    public final JsonPrefs store;
    public final ApiRequester cache;
    public final ConfigStore metrics;
    public final ErrorReporter client;
    /**
     * The dispatcher's two-thread pool, which CacheManager builds as an ExecutorServiceAdapter.
     */
    public final ExecutorServiceAdapter transport;

    public NativeStatusReporter(JsonPrefs store, ApiRequester cache, ConfigStore metrics, ErrorReporter client, TaskDispatcher dispatcher) {
        this.store = store;
        this.cache = cache;
        this.metrics = metrics;
        this.client = client;
        this.transport = (ExecutorServiceAdapter) dispatcher.lightExecutor;
    }

    /**
     * Reports the stored count, marked as not fetched, under the event and keys bridge.ReportTask
     * uses (built the same way).
     */
    public final void reportStatus() {
        HashMap<String, Object> eventData = new HashMap<>();
        char[] cs = new char[5];
        cs[1] = (char) (0xffffd0d4 ^ 0xffffd0bb);
        cs[2] = (char) (cs[1] ^ 0x1a);
        cs[0] = (char) (cs[1] ^ 0xc);
        cs[3] = (char) (cs[2] ^ 0x1b);
        cs[4] = (char) (cs[2] ^ 1);
        eventData.put(new String(cs).intern(), metrics.getValue());
        char[] cs1 = new char[9];
        cs1[7] = (char) (0xffffb8b0 ^ 0xffffb8d8);
        cs1[3] = (char) (cs1[7] ^ 5);
        cs1[1] = (char) (cs1[3] ^ 0x1f);
        cs1[8] = (char) (cs1[3] ^ 8);
        cs1[2] = (char) (cs1[3] ^ 2);
        cs1[6] = (char) (cs1[8] ^ 6);
        cs1[5] = (char) (cs1[7] ^ 9);
        cs1[0] = (char) (cs1[1] ^ 0x14);
        cs1[4] = (char) (cs1[0] ^ 0x25);
        eventData.put(new String(cs1).intern(), Boolean.TRUE);
        char[] cs2 = new char[26];
        cs2[9] = (char) (0x438c ^ 0x43e2);
        cs2[2] = (char) (cs2[9] ^ 0xd);
        cs2[17] = (char) (cs2[2] ^ 0x10);
        cs2[11] = (char) (cs2[9] ^ 0xb);
        cs2[1] = (char) (cs2[17] ^ 0x16);
        cs2[23] = (char) (cs2[9] ^ 0x1b);
        cs2[7] = (char) (cs2[1] ^ 1);
        cs2[12] = (char) (cs2[1] ^ 4);
        cs2[24] = (char) (cs2[11] ^ 0xb);
        cs2[21] = (char) (cs2[1] ^ 0x26);
        cs2[14] = (char) (cs2[12] ^ 0x2c);
        cs2[13] = (char) (cs2[24] ^ 0xa);
        cs2[8] = (char) (cs2[23] ^ 0x20);
        cs2[4] = (char) (cs2[24] ^ 7);
        cs2[16] = (char) (cs2[23] ^ 6);
        cs2[18] = (char) (cs2[23] ^ 0x14);
        cs2[10] = (char) (cs2[4] ^ 0x1b);
        cs2[5] = (char) (cs2[10] ^ 4);
        cs2[20] = (char) (cs2[21] ^ 0x26);
        cs2[0] = (char) (cs2[23] ^ 7);
        cs2[3] = (char) (cs2[16] ^ 0x16);
        cs2[15] = (char) (cs2[11] ^ 0);
        cs2[25] = (char) (cs2[2] ^ 0x17);
        cs2[22] = (char) (cs2[9] ^ 1);
        cs2[19] = (char) (cs2[13] ^ 3);
        cs2[6] = (char) (cs2[0] ^ 0x17);
        client.postEventData(new String(cs2).intern(), eventData);
    }
}
