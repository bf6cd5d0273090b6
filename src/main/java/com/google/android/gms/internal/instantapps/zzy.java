package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.q_2;
import com.google.android.gms.common.api.s_2;
import com.google.android.gms.common.internal.Preconditions;

import results.QueryResult;

public final class zzy {
   public final s_2<QueryResult> zza(q_2 client, String key) {
      Preconditions.checkNotNull(client);
      Preconditions.checkNotNull(key);
      return client.a(new zzx(this, client, key));
   }

   /**
    * Overload without a key. Only the client goes through Preconditions.checkNotNull before zzz is built.
    */
   public final s_2<Object> zza(q_2 client) {
      Preconditions.checkNotNull(client);
      return client.a(new zzz(this, client));
   }
}
