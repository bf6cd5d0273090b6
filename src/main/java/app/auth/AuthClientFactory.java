/*
 * Supplies the client builder that AuthApi hands to its Api descriptor. The framework calls
 * buildClient, which returns a zzam built from the given context, looper, settings and both
 * listeners.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzam;

public final class AuthClientFactory extends Api.AbstractClientBuilder<Api.Client, Object> {
   /**
    * options must be an Api.ApiOptions.NotRequiredOptions, or the cast throws ClassCastException before any client is built.
    */
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
      Api.ApiOptions.NotRequiredOptions typedOptions = (Api.ApiOptions.NotRequiredOptions)options;
      // Settings and both callbacks are passed through unchanged, so connection events reach the
      // caller's listeners.
      return new zzam(context, looper, settings, callbacks, failedListener);
   }
}
