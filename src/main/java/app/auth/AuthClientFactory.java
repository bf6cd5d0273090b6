package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzam;

public final class AuthClientFactory extends com.google.android.gms.common.api.a_2 {
   /**
    * options must be an f_2, or the cast throws ClassCastException before any client is built.
    */
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
      f_2 typedOptions = (f_2)options;
      return new zzam(context, looper, settings, callbacks, failedListener);
   }
}
