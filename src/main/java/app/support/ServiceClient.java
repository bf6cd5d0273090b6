/*
 * Keeps a reference-counted connection to a bound Android service and runs the bind and unbind
 * work on one background handler thread per tag. Callers pass a request to enqueue, which records
 * the task's completion source, raises refCount and posts a bind task. finishTask drops the source
 * and, once the count falls to zero, posts an unbind task. Changes to pendingTasks and refCount
 * happen under lock, while the static handler map is guarded by its own monitor. failAllTasks
 * completes every recorded source with a RemoteException and empties the set.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.Process;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceClient {
    
    /**
     * One handler per tag, shared by every client in the process; getHandler creates entries
     * lazily while holding this map's monitor.
     */
    public static final HashMap<String, Handler> handlers = new HashMap<>();
    public final Context context;
    public final ArrayList<TaskRunnable> pendingRequests = new ArrayList<>();
    /**
     * Completion sources of tasks still in flight: enqueue adds them, finishTask removes them, and
     * failAllTasks fails them and then clears the set.
     */
    public final HashSet<TaskCompletionSource> pendingTasks = new HashSet<>();
    /**
     * Built once in the constructor and interned; it names the handler thread, keys the handlers
     * map and prefixes the failure messages in failAllTasks.
     */
    public final String tag;
    @Nullable public IInterface service;
    public boolean bound;
    public final TaggedLogger logger;
    public final Intent bindIntent;
    @Nullable public ServiceConnector connection;
    /**
     * Monitor for pendingTasks and the refCount checks, kept apart from the static handlers
     * monitor so per-client bookkeeping does not block other clients.
     */
    public final Object lock = new Object();
    public final ServiceDeathListener unbindTask = new ServiceDeathListener(this);
    public final WeakReference<Context> weakRef;
    /**
     * Count of enqueued tasks not yet finished: enqueue raises it, and finishTask lowers it and
     * unbinds when it reaches zero.
     */
    public final AtomicInteger refCount = new AtomicInteger(0);
    
    public ServiceClient(Context context, TaggedLogger logger, Intent bindIntent) {
        this.context = context;
        this.logger = logger;
        // Each character comes from an XOR of a constant or of an entry set earlier, so the
        // assignments must stay in this order; every instance produces the same 16-character
        // string.
        char[] chars = new char[16];
        chars[5] = (char) (0xffffc008 ^ 0xffffc06c);
        chars[15] = (char) (chars[5] ^ 1);
        chars[2] = (char) (chars[5] ^ 0x14);
        chars[11] = (char) (chars[5] ^ 0x16);
        chars[3] = (char) (chars[11] ^ 0x27);
        chars[9] = (char) (chars[15] ^ 0x36);
        chars[12] = (char) (chars[15] ^ 0x13);
        chars[8] = (char) (chars[12] ^ 0x13);
        chars[7] = (char) (chars[2] ^ 4);
        chars[6] = (char) (chars[8] ^ 4);
        chars[13] = (char) (chars[2] ^ 0x19);
        chars[0] = (char) (chars[15] ^ 0x24);
        chars[14] = (char) (chars[9] ^ 0x30);
        chars[1] = (char) (chars[8] ^ 0x15);
        chars[4] = (char) (chars[15] ^ 0x15);
        chars[10] = (char) (chars[15] ^ 0);
        this.tag = new String(chars).intern();
        this.bindIntent = bindIntent;
        // The reference starts with no referent.
        this.weakRef = new WeakReference<>(null);
    }
    
    /**
     * Returns the handler for this tag and starts a background-priority HandlerThread the first
     * time it is needed; later calls, including those from other clients with the same tag, reuse
     * it. Holding the map's monitor across the check and the put keeps two callers from each
     * starting a thread for the same tag.
     */
    public final Handler getHandler() {
        synchronized (handlers) {
            if (!handlers.containsKey(this.tag)) {
                var thread = new HandlerThread(this.tag, Process.THREAD_PRIORITY_BACKGROUND);
                // The thread must be started before getLooper, which returns null for a thread
                // that is not alive.
                thread.start();
                handlers.put(this.tag, new Handler(thread.getLooper()));
            }
            
            return handlers.get(this.tag);
        }
    }
    
    /**
     * Registers the task, counts it, and queues the bind work; the request object supplies the
     * completion source that the bind task uses.
     */
    public final void enqueue(TaskRunnable request, @Nullable TaskCompletionSource completionSource) {
        synchronized (this.lock) {
            // Recorded so failAllTasks can later fail this task; the attached listener holds this
            // client and the same source.
            this.pendingTasks.add(completionSource);
            completionSource.getTask().addOnCompleteListener(new TaskCleanupListener(this, completionSource));
        }
        
        synchronized (this.lock) {
            // getAndIncrement returns the old value. The first enqueue sees 0, skips the log and
            // leaves the count at 1; a second sees 1, logs, and leaves 2. Only the debug message
            // depends on this check, and a bind task is posted every time.
            if(this.refCount.getAndIncrement() > 0) {
                char[] chars = new char[33];
                chars[0] = (char) (0xffffb360 ^ 0xffffb321);
                chars[12] = (char) (chars[0] ^ 0x24);
                chars[27] = (char) (chars[12] ^ 0x17);
                chars[15] = (char) (chars[12] ^ 0);
                chars[30] = (char) (chars[15] ^ 6);
                chars[26] = (char) (chars[15] ^ 0);
                chars[10] = (char) (chars[15] ^ 0xb);
                chars[29] = (char) (chars[10] ^ 7);
                chars[20] = (char) (chars[12] ^ 0x45);
                chars[5] = (char) (chars[0] ^ 0x25);
                chars[2] = (char) (chars[0] ^ 0x33);
                chars[14] = (char) (chars[5] ^ 0x10);
                chars[6] = (char) (chars[5] ^ 0x1d);
                chars[19] = (char) (chars[0] ^ 0x2e);
                chars[1] = (char) (chars[12] ^ 9);
                chars[18] = (char) (chars[12] ^ 0x11);
                chars[4] = (char) (chars[6] ^ 0x18);
                chars[17] = (char) (chars[10] ^ 0x4e);
                chars[8] = (char) (chars[12] ^ 6);
                chars[22] = (char) (chars[4] ^ 9);
                chars[21] = (char) (chars[5] ^ 0x10);
                chars[23] = (char) (chars[2] ^ 0x17);
                chars[7] = (char) (chars[27] ^ 0x52);
                chars[31] = (char) (chars[2] ^ 0x17);
                chars[25] = (char) (chars[12] ^ 0x16);
                chars[13] = (char) (chars[18] ^ 0x17);
                chars[9] = (char) (chars[1] ^ 3);
                chars[3] = (char) (chars[25] ^ 0x16);
                chars[28] = (char) (chars[26] ^ 0x13);
                chars[32] = (char) (chars[6] ^ 0x57);
                chars[24] = (char) (chars[23] ^ 0x45);
                chars[11] = (char) (chars[10] ^ 0);
                chars[16] = (char) (chars[5] ^ 0);
                this.logger.debug(new String(chars).intern());
            }
        }
        
        // Bind work runs on the handler thread, in order with the unbind and connection tasks
        // posted to the same handler.
        var task = new BindServiceTask(this, request.completionSource, request);
        
        this.getHandler().post(task);
    }
    
    /**
     * Forgets the task and lowers the reference count, returning early while other tasks remain
     * and otherwise queuing an unbind.
     */
    public final void finishTask(TaskCompletionSource completionSource) {
        synchronized (this.lock) {
            this.pendingTasks.remove(completionSource);
        }
        
        synchronized (this.lock) {
            // Stay bound while other tasks still hold a reference
            if (this.refCount.get() > 0 && this.refCount.decrementAndGet() > 0) {
                char[] chars = new char[52];
                chars[13] = (char) (0x5b26 ^ 0x5b49);
                chars[30] = (char) (chars[13] ^ 0x1d);
                chars[45] = (char) (chars[13] ^ 0x4f);
                chars[28] = (char) (chars[30] ^ 0x14);
                chars[26] = (char) (chars[45] ^ 0x4e);
                chars[22] = (char) (chars[26] ^ 0x4e);
                chars[40] = (char) (chars[13] ^ 8);
                chars[35] = (char) (chars[40] ^ 2);
                chars[51] = (char) (chars[45] ^ 0xe);
                chars[41] = (char) (chars[51] ^ 0x41);
                chars[17] = (char) (chars[35] ^ 6);
                chars[36] = (char) (chars[26] ^ 0x1c);
                chars[46] = (char) (chars[28] ^ 5);
                chars[31] = (char) (chars[45] ^ 0);
                chars[11] = (char) (chars[22] ^ 0);
                chars[19] = (char) (chars[26] ^ 7);
                chars[21] = (char) (chars[41] ^ 1);
                chars[44] = (char) (chars[13] ^ 8);
                chars[38] = (char) (chars[21] ^ 1);
                chars[2] = (char) (chars[19] ^ 8);
                chars[23] = (char) (chars[17] ^ 0xc);
                chars[15] = (char) (chars[17] ^ 0xd);
                chars[39] = (char) (chars[11] ^ 0x4e);
                chars[7] = (char) (chars[21] ^ 0x4e);
                chars[32] = (char) (chars[23] ^ 0);
                chars[10] = (char) (chars[32] ^ 0xa);
                chars[29] = (char) (chars[13] ^ 0);
                chars[49] = (char) (chars[35] ^ 9);
                chars[5] = (char) (chars[31] ^ 0x4e);
                chars[24] = (char) (chars[7] ^ 0x50);
                chars[25] = (char) (chars[51] ^ 0x4b);
                chars[16] = (char) (chars[45] ^ 0x45);
                chars[37] = (char) (chars[49] ^ 0x4c);
                chars[43] = (char) (chars[11] ^ 0x4e);
                chars[20] = (char) (chars[45] ^ 0x4f);
                chars[3] = (char) (chars[24] ^ 6);
                chars[1] = (char) (chars[28] ^ 3);
                chars[0] = (char) (chars[17] ^ 0x2f);
                chars[12] = (char) (chars[1] ^ 6);
                chars[27] = (char) (chars[13] ^ 0x4f);
                chars[8] = (char) (chars[39] ^ 0x1a);
                chars[42] = (char) (chars[45] ^ 0x49);
                chars[4] = (char) (chars[23] ^ 6);
                chars[34] = (char) (chars[51] ^ 0x46);
                chars[18] = (char) (chars[12] ^ 0x17);
                chars[50] = (char) (chars[29] ^ 0x1c);
                chars[47] = (char) (chars[31] ^ 0x41);
                chars[48] = (char) (chars[2] ^ 0xd);
                chars[14] = (char) (chars[2] ^ 0xf);
                chars[9] = (char) (chars[32] ^ 7);
                chars[6] = (char) (chars[2] ^ 6);
                chars[33] = (char) (chars[31] ^ 0x54);
                this.logger.info(new String(chars).intern());
                return;
            }
        }
        
        // Queued behind any bind tasks already posted, so bind and unbind run in the order they
        // were requested.
        var task = new UnbindServiceTask(this);
        
        this.getHandler().post(task);
    }
    
    /**
     * Each pending source gets its own RemoteException, whose message is the tag followed by a
     * fixed suffix; trySetException leaves tasks that are already complete unchanged. refCount is
     * not touched here.
     */
    public final void failAllTasks() {
        synchronized (this.lock) {
            for (var completionSource : (HashSet<TaskCompletionSource>) this.pendingTasks) {
                char[] chars = new char[19];
                chars[7] = (char) (0xffff8d31 ^ 0xffff8d54);
                chars[17] = (char) (chars[7] ^ 1);
                chars[5] = (char) (chars[7] ^ 0xb);
                chars[9] = (char) (chars[7] ^ 0x45);
                chars[15] = (char) (chars[9] ^ 0x49);
                chars[18] = (char) (chars[5] ^ 0x40);
                chars[13] = (char) (chars[9] ^ 0);
                chars[4] = (char) (chars[15] ^ 0);
                chars[0] = (char) (chars[4] ^ 0x49);
                chars[11] = (char) (chars[13] ^ 0x41);
                chars[6] = (char) (chars[7] ^ 1);
                chars[16] = (char) (chars[9] ^ 0x45);
                chars[1] = (char) (chars[11] ^ 0x5b);
                chars[2] = (char) (chars[11] ^ 0x41);
                chars[10] = (char) (chars[15] ^ 1);
                chars[12] = (char) (chars[2] ^ 0x53);
                chars[3] = (char) (chars[0] ^ 0x62);
                chars[8] = (char) (chars[3] ^ 0x30);
                chars[14] = (char) (chars[5] ^ 0xa);
                var exception = new RemoteException(String.valueOf(this.tag).concat(new String(chars).intern()));
                
                completionSource.trySetException(exception);
            }
            
            // Cleared after the loop so a later finishTask call for these sources only removes an
            // absent entry.
            this.pendingTasks.clear();
        }
    }
    
}
