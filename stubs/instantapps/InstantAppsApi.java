/*
 * Stands for Play services' Instant Apps API (play-services-instantapps, not served): the API the
 * shell loads before it reaches the instant app's cookie (see zzao).
 */
package instantapps;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.internal.ClientSettings;

public final class InstantAppsApi {
    /** The API; its client is Play services' service side, which is not here, so none is built. */
    public static final k_2<Api.ApiOptions.NotRequiredOptions> API = new k_2<>("InstantApps.API", new Api.AbstractClientBuilder<Api.Client, Object>() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
            throw new UnsupportedOperationException("Play services' Instant Apps service is not here");
        }
    }, new j_2());

    private InstantAppsApi() {}
}
