package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.q_2;
import com.google.android.gms.common.api.s_2;
import com.google.android.gms.common.internal.r_2;

import results.QueryResult;

public final class zzy {
   public final s_2<QueryResult> zza(q_2 client, String key) {
      r_2.g(client);
      r_2.g(key);
      return client.a(new zzx(this, client, key));
   }

   /**
    * Overload without a key. Only the client goes through r_2.g before zzz is built.
    */
   public final s_2<Object> zza(q_2 client) {
      r_2.g(client);
      return client.a(new zzz(this, client));
   }
}
