/*
 * A process-wide client that sends TaskRequests through an IpcConnection and returns each
 * request's task. getInstance lazily builds the single instance with the application context and
 * an executor built with a named thread factory. sendRequest enqueues on the current connection
 * and, when that connection refuses, replaces it with a new one and enqueues there. The client and
 * its connections share the context and executor.
 */
package app.messaging;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import app.threading.NamedThreadFactory;

import com.google.android.gms.internal.cloudmessaging.zza;
import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.cloudmessaging.zzf;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class MessengerIpcClient {

    @Nullable
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;

    public final Context context;

    /**
     * Shared with every IpcConnection for binder callbacks, connect timeouts and ready-state work.
     */
    public final ScheduledExecutorService executor;

    @GuardedBy("this")
    public IpcConnection connection = new IpcConnection(this);

    @GuardedBy("this")
    public int state = 1;

    public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        // The application context is kept instead of the caller's context, so a short-lived
        // component is not held by the process-wide instance.
        this.context = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        // The first caller's context creates the instance; later calls return it and ignore their
        // argument.
        if (instance == null) {
            zzb factory = zza.zza();
            char[] cs = new char[18];
            cs[3] = (char) (0xffffd134 ^ 0xffffd147);
            cs[1] = (char) (cs[3] ^ 0x16);
            cs[7] = (char) (cs[1] ^ 0);
            cs[16] = (char) (cs[1] ^ 0xb);
            cs[11] = (char) (cs[7] ^ 6);
            cs[14] = (char) (cs[16] ^ 7);
            cs[5] = (char) (cs[3] ^ 0x1d);
            cs[2] = (char) (cs[5] ^ 0x1d);
            cs[15] = (char) (cs[14] ^ 0xc);
            cs[4] = (char) (cs[1] ^ 0);
            cs[12] = (char) (cs[15] ^ 0x26);
            cs[8] = (char) (cs[16] ^ 0x1c);
            cs[6] = (char) (cs[4] ^ 2);
            cs[13] = (char) (cs[14] ^ 5);
            cs[0] = (char) (cs[6] ^ 0x2a);
            cs[17] = (char) (cs[11] ^ 0x17);
            cs[10] = (char) (cs[14] ^ 0x19);
            cs[9] = (char) (cs[0] ^ 4);
            ScheduledExecutorService executor = factory.zza(1, new NamedThreadFactory(new String(cs).intern()), zzf.zzb);
            instance = new MessengerIpcClient(context, executor);
        }
        return instance;
    }

    public final synchronized <T> Task<T> sendRequest(final TaskRequest<T> request) {
        char[] cs = new char[18];
        cs[0] = (char) (0xffffbaf9 ^ 0xffffbab4);
        cs[12] = (char) (cs[0] ^ 0xe);
        cs[11] = (char) (cs[0] ^ 0x2e);
        cs[7] = (char) (cs[0] ^ 0x28);
        cs[16] = (char) (cs[12] ^ 0x2d);
        cs[10] = (char) (cs[0] ^ 0x3d);
        cs[13] = (char) (cs[11] ^ 0xf);
        cs[1] = (char) (cs[16] ^ 0xb);
        cs[2] = (char) (cs[7] ^ 0x16);
        cs[9] = (char) (cs[1] ^ 0x2c);
        cs[15] = (char) (cs[1] ^ 0);
        cs[4] = (char) (cs[15] ^ 0);
        cs[3] = (char) (cs[4] ^ 0x16);
        cs[5] = (char) (cs[1] ^ 0xb);
        cs[17] = (char) (cs[12] ^ 0x37);
        cs[8] = (char) (cs[17] ^ 6);
        cs[6] = (char) (cs[1] ^ 2);
        cs[14] = (char) (cs[4] ^ 0xc);
        if (Log.isLoggable(new String(cs).intern(), 3)) {
            String currentConnection = String.valueOf(request);
            int length = currentConnection.length() + 9;
            StringBuilder sb = new StringBuilder(length);
        }
        // A refused enqueue means the connection unbound while idle or failed. A new connection
        // starts in state 0, where enqueue always returns true, so the second call needs no check.
        if (!connection.enqueue(request)) {
            connection = new IpcConnection(this);
            connection.enqueue(request);
        }
        // The request's completion source is set by whoever finishes or fails the request; the
        // caller waits on this task.
        return request.completionSource.getTask();
    }
}
