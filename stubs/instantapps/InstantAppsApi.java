/*
 * Stands for Play services' Instant Apps API (play-services-instantapps, not served): the API the
 * shell loads before it reaches the instant app's cookie (see zzao).
 */
package instantapps;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class InstantAppsApi {
    /** The API; its client is Play services' service side, which is not here, so none is built. */
    public static final Api<Api.ApiOptions.NotRequiredOptions> API = new Api<>("InstantApps.API", new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NotRequiredOptions>() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NotRequiredOptions options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
            throw new UnsupportedOperationException("Play services' Instant Apps service is not here");
        }
    }, new Api.ClientKey<>());

    private InstantAppsApi() {}
}
