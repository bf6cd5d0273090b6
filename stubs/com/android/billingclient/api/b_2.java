// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client as the shell drives it: a is the connection state (0 disconnected, 1
 * connecting, 2 connected, 3 closed), b the library version sent when binding, d the purchase
 * broadcast manager, e the context, g the service connection, p whether product details are
 * supported.
 */
public final class b_2 {
    public int a;
    public final String b = "5.1.0";
    public final s0_2 d;
    public final Context e;
    public ServiceConnection g;
    public boolean p;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public b_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        d = new s0_2(e, listener);
    }

    /** Whether the client is connected. */
    public boolean a() {
        return a == 2;
    }

    /** Launches a purchase flow; with no billing service nothing is launched. */
    public j_2 b(Activity activity, c_2 params) {
        return a() ? j0_2.b : j0_2.i;
    }

    /** The handler that answers on the main thread. */
    public Handler c() {
        return handler;
    }

    /** The result for a request that could not be sent in the current state. */
    public j_2 e() {
        return a == 0 || a == 3 ? j0_2.i : j0_2.error;
    }

    /**
     * Runs task on the client's thread; when it has not finished after timeoutMillis, cancels it
     * and posts onTimeout on handler. Gives null when the task could not be started.
     */
    public Future<?> f(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        final Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RuntimeException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }
}
