package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The Play billing client as the shell calls it (BillingClient): a() tells whether it is connected,
 * b launches a purchase flow, f runs one request (the request classes issue it through the client)
 * and gives up on it after the timeout, c is the handler its timeouts run on, e the answer when no
 * request could be made, p whether the store answers product details (known once connected), a the
 * state of its connection (BillingClient.ConnectionState: 0 disconnected, 1 connecting, 2 connected).
 */
public final class b_2 {
    private static final ExecutorService requests = Executors.newCachedThreadPool();

    public final BillingClient client;
    public volatile boolean p;
    public volatile int a;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b_2(boolean enablePendingPurchases, Activity activity, PurchasesUpdatedListener listener) {
        BillingClient.Builder builder = BillingClient.newBuilder(activity).setListener(listener);
        if (enablePendingPurchases) {
            builder.enablePendingPurchases();
        }
        client = builder.build();
    }

    public final boolean a() {
        return client.isReady();
    }

    /** Connects to the store; the listener gets the result once it is known. */
    public final void startConnection(final BillingClientStateListener listener) {
        a = BillingClient.ConnectionState.CONNECTING;
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                a = client.getConnectionState();
                p = client.isReady() && client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).getResponseCode() == BillingClient.BillingResponseCode.OK;
                listener.onBillingSetupFinished(result);
            }

            @Override
            public void onBillingServiceDisconnected() {
                a = client.getConnectionState();
                p = false;
                listener.onBillingServiceDisconnected();
            }
        });
    }

    public final j_2 b(Activity activity, BillingFlowParams params) {
        return new j_2(client.launchBillingFlow(activity, params));
    }

    public final Future<?> f(Callable<?> request, long timeoutMillis, final Runnable onTimeout, Handler timeoutHandler) {
        final Future<?> future = requests.submit(request);
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    public final Handler c() {
        return handler;
    }

    public final j_2 e() {
        return j0_2.i;
    }
}
