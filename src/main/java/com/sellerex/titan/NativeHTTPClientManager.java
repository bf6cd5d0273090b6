package com.sellerex.titan;

import android.os.Handler;
import android.os.Looper;

import app.bridge2.ConnectionQueueHandler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Where the engine's HTTP requests end: the engine makes each NativeHTTPConnection with this
 * handler and runs it; once the request has ended the connection posts itself to the handler,
 * which queues it in pendingConnections on the main thread, and the engine takes the finished
 * connections from there in order.
 */
public final class NativeHTTPClientManager {
    public static final Queue<NativeHTTPConnection> pendingConnections = new ConcurrentLinkedQueue<>();
    private static Handler handler;

    private NativeHTTPClientManager() {}

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new ConnectionQueueHandler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The next finished connection, or null while none has finished. */
    public static NativeHTTPConnection getCompletedConnection() {
        return pendingConnections.poll();
    }
}
