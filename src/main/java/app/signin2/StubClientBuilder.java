/*
 * Client builder for StubOptions. buildClient casts its options argument and reads
 * SignInApiClient.FLAGS, then the throw null raises a NullPointerException, so the method never
 * returns a client.
 */
package app.signin2;

import android.content.Context;
import android.os.Looper;

import app.signinclient.SignInApiClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class StubClientBuilder extends Api.AbstractClientBuilder<Api.Client, Object> {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object object,
                               GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // An options argument that is not a StubOptions fails here with ClassCastException, before
        // the throw is reached.
        StubOptions signInOptions = (StubOptions) object;
        int flags = SignInApiClient.FLAGS;
        throw null;
    }
}
