package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.internal.j_2;
import com.google.android.gms.internal.auth.zzam;

public final class AuthClientFactory extends com.google.android.gms.common.api.a_2 {
   /**
    * options must be an f_2, or the cast throws ClassCastException before any client is built.
    */
   @Override
   public final i_2 buildClient(Context context, Looper looper, j_2 settings, Object options, o_2 callbacks, p_2 failedListener) {
      f_2 typedOptions = (f_2)options;
      return new zzam(context, looper, settings, callbacks, failedListener);
   }
}
