/*
 * Base for instant-apps API calls: the client runs the call through doExecute, which unwraps the
 * connected client and hands its context and service to the subclass's zza.
 */
package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.Result;

import p3.a_2;

abstract class zzad<R extends Result> extends BaseImplementation.ApiMethodImpl {
   public zzad(GoogleApiClient apiClient) {
      super(a_2.a, apiClient);
   }

   @Override
   public void doExecute(Api.AnyClient baseClient) throws RemoteException {
      // Both casts assume the client is a zzaf whose service is a zzu; anything else throws
      // ClassCastException.
      zzaf client = (zzaf)baseClient;
      zza(client.getContext(), (zzu)client.getService());
   }

   public abstract void zza(Context context, zzu service) throws RemoteException;
}
