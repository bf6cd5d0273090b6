/*
 * Carries requests from MessengerIpcClient to a bound service, holding queued requests, in-flight
 * requests keyed by int, and an int state, all under the instance lock. The first enqueue binds
 * with an explicit intent and schedules a 30-second timeout task on the client's executor. Binder
 * callbacks are not handled on the callback thread but passed to that executor as tasks. failAll
 * moves to terminal state 4 and fails every queued and in-flight request with one shared
 * MessengerException. In states 3 and 4 enqueue refuses, which makes the client replace this
 * object with a new connection.
 */
package app.messaging;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cloudmessaging.zze;

import connection.ConnectionTracker;
import tasks.ConnectionStartTask;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

public final class IpcConnection implements ServiceConnection {

    /**
     * Supplies the application context for binding and the executor that runs timeouts and
     * connection callbacks.
     */
    public final MessengerIpcClient client;
    /**
     * Its handler is created on the main looper with a ReplyHandler bound to this connection, so
     * whatever that handler processes runs on the main thread.
     */
    public final Messenger messenger;

    @GuardedBy("this")
    public final ArrayDeque pendingRequests;
    @GuardedBy("this")
    public final SparseArray<TaskRequest<?>> activeRequests;
    @GuardedBy("this")
    public int state;

    public BinderWrapper2 service;

    public IpcConnection(MessengerIpcClient client) {
        this.client = client;
        // Starting at 0 makes the first enqueue the one that binds.
        state = 0;
        messenger = new Messenger(new zze(Looper.getMainLooper(), new ReplyHandler(this)));
        pendingRequests = new ArrayDeque();
        activeRequests = new SparseArray();
    }

    /**
     * Logs at debug level when the tag allows, then acts by state: 0 throws, 1 and 2 unbind and
     * fail all requests, 3 only becomes terminal, 4 does nothing. The reason argument is not read
     * here.
     */
    public final synchronized void failAll(int reason, @Nullable String msg) {
        char[] cs = new char[18];
        cs[1] = (char) (0xffffc6c5 ^ 0xffffc6a0);
        cs[12] = (char) (cs[1] ^ 0x26);
        cs[10] = (char) (cs[12] ^ 0x33);
        cs[14] = (char) (cs[12] ^ 0x2a);
        cs[3] = (char) (cs[12] ^ 0x30);
        cs[17] = (char) (cs[1] ^ 0x11);
        cs[11] = (char) (cs[17] ^ 0x17);
        cs[5] = (char) (cs[11] ^ 0xd);
        cs[15] = (char) (cs[14] ^ 0xc);
        cs[9] = (char) (cs[5] ^ 0x27);
        cs[4] = (char) (cs[10] ^ 0x15);
        cs[16] = (char) (cs[5] ^ 0);
        cs[7] = (char) (cs[16] ^ 0xb);
        cs[8] = (char) (cs[10] ^ 2);
        cs[13] = (char) (cs[11] ^ 0xf);
        cs[6] = (char) (cs[1] ^ 2);
        cs[0] = (char) (cs[8] ^ 0x3f);
        cs[2] = (char) (cs[14] ^ 0x1a);
        // Level 3 is Log.DEBUG; the message is built only when that level is enabled for the tag.
        if (Log.isLoggable(new String(cs).intern(), 3)) {
            char[] cs1 = new char[14];
            cs1[3] = (char) (0x10d2 ^ 0x10b1);
            cs1[1] = (char) (cs1[3] ^ 0xa);
            cs1[9] = (char) (cs1[3] ^ 0x17);
            cs1[8] = (char) (cs1[1] ^ 0xa);
            cs1[10] = (char) (cs1[3] ^ 6);
            cs1[12] = (char) (cs1[1] ^ 0x53);
            cs1[4] = (char) (cs1[3] ^ 0xc);
            cs1[5] = (char) (cs1[1] ^ 7);
            cs1[6] = (char) (cs1[12] ^ 0x54);
            cs1[7] = (char) (cs1[8] ^ 6);
            cs1[2] = (char) (cs1[9] ^ 7);
            cs1[0] = (char) (cs1[5] ^ 0x2a);
            cs1[13] = (char) (cs1[4] ^ 0x4f);
            cs1[11] = (char) (cs1[3] ^ 7);
            String prefix = new String(cs1).intern();
            // String.valueOf turns a null msg into "null", so only an empty msg leaves the prefix
            // alone.
            String detail = String.valueOf(msg);
            if (detail.length() != 0) {
                prefix = prefix.concat(detail);
            }
            Log.d(new String(cs).intern(), prefix);
        }
        int state = this.state;
        switch (state) {
            case 0:
                // Nothing has been bound or queued in state 0, so failing here is treated as a
                // caller error.
                throw new IllegalStateException();
            case 1: // fall through
            case 2:
                // The state becomes 4 before any request is failed, so an enqueue reached while
                // the requests below are failed is refused instead of queued on this connection.
                this.state = 4;
                ConnectionTracker.getInstance().unbindService(client.context, this);
                // One exception object is shared by every failed request, and both collections are
                // cleared afterwards so no request is failed twice.
                MessengerException exception = new MessengerException(msg);
                Iterator iterator = pendingRequests.iterator();
                while (iterator.hasNext()) {
                    ((TaskRequest)iterator.next()).fail(exception);
                }
                pendingRequests.clear();
                int i = 0;
                while (i < activeRequests.size()) {
                    TaskRequest request = (TaskRequest) activeRequests.valueAt(i);
                    request.fail(exception);
                    i++;
                }
                activeRequests.clear();
                break;
            case 3:
                // State 3 has already unbound and holds no requests, so it is only marked terminal
                // without unbinding again.
                this.state = 4;
                break;
            case 4:
                break;
            default:
                // Any other state value is a broken invariant; the message ends with the state
                // number.
                StringBuilder builder = new StringBuilder(26);
                char[] cs2 = new char[15];
                cs2[1] = (char) (0xffff86ff ^ 0xffff8691);
                cs2[6] = (char) (cs2[1] ^ 0);
                cs2[2] = (char) (cs2[6] ^ 5);
                cs2[4] = (char) (cs2[1] ^ 1);
                cs2[12] = (char) (cs2[4] ^ 0xa);
                cs2[14] = (char) (cs2[1] ^ 0x4e);
                cs2[11] = (char) (cs2[6] ^ 0x1a);
                cs2[9] = (char) (cs2[1] ^ 0x1a);
                cs2[0] = (char) (cs2[4] ^ 0x3a);
                cs2[8] = (char) (cs2[11] ^ 7);
                cs2[13] = (char) (cs2[8] ^ 0x49);
                cs2[7] = (char) (cs2[8] ^ 0x53);
                cs2[10] = (char) (cs2[2] ^ 0xa);
                cs2[5] = (char) (cs2[4] ^ 0x18);
                cs2[3] = (char) (cs2[0] ^ 0x3b);
                throw new IllegalStateException(builder.append(new String(cs2).intern()).append(state).toString());
        }
    }

    /**
     * Returns true when the request was taken, even if binding then fails at once; false only in
     * states 3 and 4, where the caller must use a new connection.
     */
    public final synchronized boolean enqueue(TaskRequest<?> request) {
        int state = this.state;
        switch (state) {
            case 0:
                // The request is queued before binding starts, so it is waiting when the
                // connection becomes ready.
                pendingRequests.add(request);
                Preconditions.checkState(this.state == 0);
                this.state = 1;
                char[] s = buildActionChars(1456987582 - 456663784 - 85);
                Intent intent = new Intent(new String(s).intern());
                char[] s2 = buildPackageChars((0x3026a94d ^ 0x1225f387) + 3);
                intent.setPackage(new String(s2).intern());
                // Flag 1 is Context.BIND_AUTO_CREATE.
                if (!ConnectionTracker.getInstance().bindService(client.context, intent, this, 1)) {
                    char[] s3 = new char[25];
                    s3[2] = (char) (0x723c ^ 0x725d);
                    s3[19] = (char) (s3[2] ^ 4);
                    s3[10] = (char) (s3[2] ^ 3);
                    s3[23] = (char) (s3[19] ^ 6);
                    s3[15] = (char) (s3[19] ^ 0x11);
                    s3[13] = (char) (s3[23] ^ 7);
                    s3[12] = (char) (s3[19] ^ 0xb);
                    s3[18] = (char) (s3[15] ^ 7);
                    s3[7] = (char) (s3[18] ^ 7);
                    s3[16] = (char) (s3[10] ^ 0xd);
                    s3[5] = (char) (s3[16] ^ 0xa);
                    s3[4] = (char) (s3[16] ^ 3);
                    s3[1] = (char) (s3[12] ^ 0);
                    s3[8] = (char) (s3[5] ^ 0xa);
                    s3[3] = (char) (s3[13] ^ 6);
                    s3[0] = (char) (s3[1] ^ 0x3b);
                    s3[21] = (char) (s3[0] ^ 0x23);
                    s3[20] = (char) (s3[8] ^ 0x1d);
                    s3[22] = (char) (s3[10] ^ 0xb);
                    s3[11] = (char) (s3[4] ^ 5);
                    s3[9] = (char) (s3[23] ^ 0x43);
                    s3[24] = (char) (s3[5] ^ 0);
                    s3[14] = (char) (s3[20] ^ 0x52);
                    s3[6] = (char) (s3[8] ^ 0x4f);
                    s3[17] = (char) (s3[1] ^ 0x4e);
                    // A refused bind moves state 1 to 4 through failAll and fails this request
                    // too; enqueue still returns true, so the caller gets a failed task instead of
                    // a retry.
                    failAll(0, new String(s3).intern());
                } else {
                    // If the connection has not progressed when this fires, the timeout task acts
                    // on this connection after 30 seconds.
                    client.executor.schedule(new ConnectTimeoutTask(this), 30L, TimeUnit.SECONDS);
                }
                return true;
            case 1:
                pendingRequests.add(request);
                // While binding is in progress the request only waits in the queue.
                return true;
            case 2:
                pendingRequests.add(request);
                // In the ready state the queued work is handed to the executor instead of being
                // processed under this lock.
                client.executor.execute(new ConnectionStartTask(this, 1));
                return true;
            case 3:
            case 4:
                return false;
            default:
                StringBuilder builder = new StringBuilder(26);
                char[] cs = new char[15];
                cs[14] = (char) (0x1acf ^ 0x1aef);
                cs[1] = (char) (cs[14] ^ 0x4e);
                cs[4] = (char) (cs[14] ^ 0x4f);
                cs[13] = (char) (cs[4] ^ 0x55);
                cs[3] = (char) (cs[14] ^ 0x4e);
                cs[11] = (char) (cs[13] ^ 0x4e);
                cs[2] = (char) (cs[4] ^ 4);
                cs[12] = (char) (cs[3] ^ 0xb);
                cs[6] = (char) (cs[14] ^ 0x4e);
                cs[10] = (char) (cs[11] ^ 0x15);
                cs[8] = (char) (cs[12] ^ 0x16);
                cs[7] = (char) (cs[3] ^ 0x4e);
                cs[5] = (char) (cs[4] ^ 0x18);
                cs[0] = (char) (cs[13] ^ 0x6f);
                cs[9] = (char) (cs[4] ^ 0x1b);
                throw new IllegalStateException(builder.append(new String(cs).intern()).append(state).toString());
        }
    }

    public final synchronized void unbindIfIdle() {
        // Unbinds only when ready with nothing queued or in flight; state 3 makes the next enqueue
        // return false so the client builds a fresh connection.
        if (state == 2 && pendingRequests.isEmpty() && activeRequests.size() == 0) {
            state = 3;
            ConnectionTracker.getInstance().unbindService(client.context, this);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is passed to a task on the client's executor rather than used on the callback
        // thread.
        client.executor.execute(new BinderConnectTask(this, binder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // A disconnect is also handled on the executor, through a task given this connection.
        client.executor.execute(new ConnectionFailedTask(this));
    }

    // Builds the characters of the intent action used for binding.
    private char[] buildActionChars(int i) {
        char[] cs = new char[39];
        // Every later character derives from cs[23], which comes from the argument, so the
        // caller's argument fixes the whole result.
        cs[23] = (char) (0xffffbaaf ^ i);
        cs[12] = (char) (cs[23] ^ 0x40);
        cs[34] = (char) (cs[12] ^ 0x27);
        cs[18] = (char) (cs[34] ^ 0x67);
        cs[4] = (char) (cs[23] ^ 0x49);
        cs[19] = (char) (cs[23] ^ 0x4d);
        cs[6] = (char) (cs[23] ^ 0x41);
        cs[38] = (char) (cs[19] ^ 0x31);
        cs[26] = (char) (cs[34] ^ 0x3d);
        cs[10] = (char) (cs[34] ^ 0x67);
        cs[11] = (char) (cs[12] ^ 0xf);
        cs[13] = (char) (cs[26] ^ 0x10);
        cs[24] = (char) (cs[18] ^ 0x47);
        cs[7] = (char) (cs[12] ^ 9);
        cs[37] = (char) (cs[6] ^ 0x2a);
        cs[27] = (char) (cs[11] ^ 4);
        cs[35] = (char) (cs[4] ^ 0x34);
        cs[2] = (char) (cs[11] ^ 0xc);
        cs[21] = (char) (cs[4] ^ 3);
        cs[0] = (char) (cs[24] ^ 0xa);
        cs[32] = (char) (cs[27] ^ 0x20);
        cs[17] = (char) (cs[10] ^ 0x4a);
        cs[28] = (char) (cs[26] ^ 0x1a);
        cs[8] = (char) (cs[2] ^ 1);
        cs[1] = (char) (cs[0] ^ 0xc);
        cs[5] = (char) (cs[34] ^ 0x26);
        cs[20] = (char) (cs[10] ^ 0x1c);
        cs[29] = (char) (cs[1] ^ 0x1b);
        cs[33] = (char) (cs[27] ^ 0x22);
        cs[25] = (char) (cs[24] ^ 7);
        cs[3] = (char) (cs[25] ^ 0x40);
        cs[31] = (char) (cs[25] ^ 0x3c);
        cs[30] = (char) (cs[10] ^ 0);
        cs[22] = (char) (cs[17] ^ 9);
        cs[16] = (char) (cs[22] ^ 4);
        cs[14] = (char) (cs[37] ^ 0x37);
        cs[36] = (char) (cs[1] ^ 0x3b);
        cs[9] = (char) (cs[38] ^ 0x37);
        cs[15] = (char) (cs[6] ^ 0);
        return cs;
    }

    // Builds the characters of the package the binding intent targets.
    private char[] buildPackageChars(int i) {
        char[] cs = new char[22];
        // Every later character derives from cs[17], which comes from the argument, so the
        // caller's argument fixes the whole result.
        cs[17] = (char) (0x5aa9 ^ i);
        cs[5] = (char) (cs[17] ^ 0xb);
        cs[18] = (char) (cs[17] ^ 0x4a);
        cs[20] = (char) (cs[5] ^ 2);
        cs[0] = (char) (cs[5] ^ 0xc);
        cs[13] = (char) (cs[18] ^ 0x4a);
        cs[10] = (char) (cs[17] ^ 0x4a);
        cs[1] = (char) (cs[18] ^ 0x41);
        cs[11] = (char) (cs[5] ^ 0xe);
        cs[9] = (char) (cs[17] ^ 1);
        cs[16] = (char) (cs[17] ^ 0xd);
        cs[15] = (char) (cs[9] ^ 0xa);
        cs[2] = (char) (cs[0] ^ 0xe);
        cs[19] = (char) (cs[10] ^ 0x49);
        cs[7] = (char) (cs[11] ^ 6);
        cs[6] = (char) (cs[15] ^ 0);
        cs[3] = (char) (cs[10] ^ 0);
        cs[4] = (char) (cs[9] ^ 2);
        cs[8] = (char) (cs[16] ^ 5);
        cs[14] = (char) (cs[6] ^ 0x1d);
        cs[21] = (char) (cs[0] ^ 0x10);
        cs[12] = (char) (cs[21] ^ 0x1d);
        return cs;
    }
}
