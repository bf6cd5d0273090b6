/*
 * Builds the GamesClient for the Games API, substituting default options when none were supplied,
 * and reports a fixed priority of 1 to the framework.
 */
package app.strings;

import android.content.Context;
import android.os.Looper;

import app.games.GamesClient;

public class GamesClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder<com.google.android.gms.common.api.Api.Client, Object> {
    /**
     * The int argument is ignored.
     */
    public GamesClientBuilder(int i) {}

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, Object obj, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failureListener) {
        GamesOptions gamesOptions = (GamesOptions) obj;
        // With no options supplied, a default builder's values are used (popups shown, gravity 17,
        // version 8), so GamesClient never receives null options.
        if (gamesOptions == null) {
            gamesOptions = new GamesOptionsBuilder().build();
        }
        return new GamesClient(context, looper, settings, gamesOptions, callbacks, failureListener);
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
