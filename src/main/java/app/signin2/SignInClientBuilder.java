/*
 * Builder that SignInConstants registers with its API to create clients. buildClient casts the
 * options argument to NoSignInOptions, then constructs a SignInApiClient from the context, looper,
 * settings, callbacks and failure listener.
 */
package app.signin2;

import android.content.Context;
import android.os.Looper;

import app.signinclient.SignInApiClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class SignInClientBuilder extends Api.AbstractClientBuilder<Api.Client, Object> {
    public SignInClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object object,
                               GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // Any options object of another type fails here with ClassCastException.
        NoSignInOptions signInOptions = (NoSignInOptions) object;
        // The client's options are built from settings through SignInApiClient.buildOptions.
        return new SignInApiClient(context, looper, settings, SignInApiClient.buildOptions(settings), callbacks, failedListener);
    }
}
