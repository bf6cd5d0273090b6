/*
 * Holds the shared state for one bound remote service: the binding Context, logger, Intent,
 * current IInterface and ConnectionListener, a bound flag, queued Runnables and outstanding
 * TaskCompletionSources. Connection work is funneled through getHandler, which lazily creates a
 * HandlerThread per name in a process-wide map. ServiceConnectedTask sets service and drains
 * pendingTasks on that thread, and ServiceDisconnectedTask clears service. failAllPending
 * completes every recorded source with a RemoteException under lock, then empties the set.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Manages service binding state, pending tasks, task sources and the handler thread
 * on which connection work runs.
 */
public final class ServiceBridge {
    /**
     * Process-wide map from name to Handler, guarded by synchronizing on the map itself;
     * getHandler only ever adds entries.
     */
    public static final HashMap handlers = new HashMap<>();

    public final Context context;
    public final RemoteLogger logger;
    public final String name;
    public final Intent serviceIntent;
    /**
     * Runnables waiting for a connection; ServiceConnectedTask runs each one in insertion order
     * and then clears the list.
     */
    public final ArrayList pendingTasks;
    /**
     * TaskCompletionSources still awaiting a result; failAllPending fails and removes all of them
     * while holding lock.
     */
    public final HashSet taskSources;
    /**
     * Monitor that failAllPending holds while iterating and clearing taskSources.
     */
    public final Object lock;
    /**
     * Passed to linkToDeath on connect and to unlinkToDeath on disconnect; the same instance must
     * be used for both calls.
     */
    public final BinderDeathHandler deathRecipient;
    public final AtomicInteger bindCount;

    /**
     * Created around null and final, so get() on it returns null.
     */
    public final WeakReference callbackRef;

    @Nullable
    public IInterface service;

    @Nullable
    public ConnectionListener connection;

    public boolean bound;

    public ServiceBridge(Context context, RemoteLogger logger, Intent serviceIntent) {
        this.pendingTasks = new ArrayList();
        this.taskSources = new HashSet();
        this.lock = new Object();
        this.deathRecipient = new BinderDeathHandler(this);
        this.bindCount = new AtomicInteger(0);

        this.context = context;
        this.logger = logger;
        // The name comes from a 16-character XOR chain built only from constants, so every bridge
        // gets the same name. The same value names the HandlerThread and keys the handler map, so
        // all bridges share one thread and Handler.
        char[] chars = new char[16];
        chars[8] = (char) (0x4e70 ^ 0x4e09);
        chars[12] = (char) (chars[8] ^ 0xf);
        chars[9] = (char) (chars[8] ^ 0x2a);
        chars[7] = (char) (chars[12] ^ 2);
        chars[14] = (char) (chars[9] ^ 0x30);
        chars[3] = (char) (chars[12] ^ 0x13);
        chars[6] = (char) (chars[12] ^ 0x1f);
        chars[15] = (char) (chars[12] ^ 0x13);
        chars[11] = (char) (chars[15] ^ 0x17);
        chars[2] = (char) (chars[12] ^ 2);
        chars[13] = (char) (chars[15] ^ 0xc);
        chars[4] = (char) (chars[13] ^ 0xe);
        chars[10] = (char) (chars[6] ^ 0xc);
        chars[1] = (char) (chars[13] ^ 7);
        chars[5] = (char) (chars[6] ^ 0x1b);
        chars[0] = (char) (chars[4] ^ 0x2e);
        this.name = new String(chars).intern();
        this.serviceIntent = serviceIntent;
        this.callbackRef = new WeakReference(null);
    }

    /**
     * Lookup and creation happen inside one synchronized block, so two concurrent callers cannot
     * both start a thread for the name.
     */
    public final Handler getHandler() {
        synchronized (handlers) {
            if (!handlers.containsKey(name)) {
                // The second argument is the android.os.Process thread priority for the new
                // thread.
                HandlerThread thread = new HandlerThread(name, 10);
                // The thread must be started before getLooper, which blocks until the thread has
                // created its Looper.
                thread.start();
                Handler handler = new Handler(thread.getLooper());
                handlers.put(name, handler);
            }

            return (Handler) handlers.get(name);
        }
    }

    /**
     * Fails every outstanding source with the same message. trySetException returns false instead
     * of throwing for a source that has already completed.
     */
    public final void failAllPending() {
        synchronized (lock) {
            for (TaskCompletionSource source : (HashSet<TaskCompletionSource>) taskSources) {
                char[] chars = new char[19];
                chars[2] = (char) (0xffffadda ^ 0xffffadfa);
                chars[6] = (char) (chars[2] ^ 0x44);
                chars[4] = (char) (chars[6] ^ 0xd);
                chars[11] = (char) (chars[6] ^ 5);
                chars[14] = (char) (chars[6] ^ 0);
                chars[8] = (char) (chars[4] ^ 0x1b);
                chars[5] = (char) (chars[6] ^ 0xa);
                chars[1] = (char) (chars[8] ^ 0x48);
                chars[7] = (char) (chars[11] ^ 4);
                chars[10] = (char) (chars[14] ^ 0xc);
                chars[17] = (char) (chars[7] ^ 1);
                chars[9] = (char) (chars[1] ^ 0x1a);
                chars[12] = (char) (chars[11] ^ 0x12);
                chars[18] = (char) (chars[4] ^ 0x47);
                chars[0] = (char) (chars[2] ^ 0);
                chars[3] = (char) (chars[0] ^ 0x62);
                chars[15] = (char) (chars[17] ^ 0xd);
                chars[13] = (char) (chars[5] ^ 0x4e);
                chars[16] = (char) (chars[17] ^ 1);
                // The message is the bridge name followed by a fixed suffix; it is rebuilt for
                // each source, and an empty set builds none.
                String message = name + new String(chars).intern();
                Exception error = new RemoteException(message);
                source.trySetException(error);
            }

            // Clearing after the loop, still under lock, avoids modifying the set mid-iteration
            // and means no source is failed twice.
            taskSources.clear();
        }
    }
}
