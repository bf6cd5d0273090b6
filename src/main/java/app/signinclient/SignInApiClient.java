package app.signinclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Play services' sign-in client (SignInClientImpl) under the name the code's sign-in API builds:
 * it connects to the sign-in service with the settings' account and the options buildOptions
 * reads from them.
 */
public class SignInApiClient extends SignInClientImpl implements Api.Client {
    /**
     * The int the second sign-in builder reads before it fails. The served client has it only as
     * a synthetic constant with no value set, so it is 0 here too.
     */
    public static final int FLAGS = 0;

    public SignInApiClient(Context context, Looper looper, ClientSettings settings, Bundle options,
                           GoogleApiClient.ConnectionCallbacks callbacks,
                           GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, true, settings, options, callbacks, failedListener);
    }

    public static Bundle buildOptions(ClientSettings settings) {
        return createBundleFromClientSettings(settings);
    }
}
