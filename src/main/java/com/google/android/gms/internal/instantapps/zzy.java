/*
 * Checks its inputs and enqueues a zzx or zzz on the given GoogleApiClient, returning the
 * PendingResult that client.enqueue hands back. Passing this lets each queued call reach the zzy
 * instance.
 */
package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Preconditions;

import results.QueryResult;

public final class zzy {
   public final PendingResult<QueryResult> zza(GoogleApiClient client, String key) {
      // A null client or key fails here, before anything is queued on the client.
      Preconditions.checkNotNull(client);
      Preconditions.checkNotNull(key);
      return client.enqueue(new zzx(this, client, key));
   }

   /**
    * Overload without a key. Only the client goes through Preconditions.checkNotNull before zzz is built.
    */
   public final PendingResult<Result> zza(GoogleApiClient client) {
      Preconditions.checkNotNull(client);
      return client.enqueue(new zzz(this, client));
   }
}
