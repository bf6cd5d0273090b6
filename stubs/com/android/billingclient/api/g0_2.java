// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the billing service: with no billing protocol here, a service that binds
 * is treated as unavailable and one that goes away as disconnected; the client goes back to state
 * 0 and the listener is told.
 */
public final class g0_2 implements ServiceConnection {
    /** The listener of the connection: a gets the result of setting it up. */
    public interface Listener {
        void a(j_2 result);
    }

    private final b_2 client;
    private final Listener listener;

    public g0_2(b_2 client, Listener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 0;
        listener.a(j0_2.b);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
        listener.a(j0_2.i);
    }
}
