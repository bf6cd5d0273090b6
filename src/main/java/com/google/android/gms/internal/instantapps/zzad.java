package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.q_2;
import com.google.android.gms.common.api.v_2;

import p3.a_2;

abstract class zzad<R extends v_2> extends e_2 {
   public zzad(q_2 apiClient) {
      super(a_2.a, apiClient);
   }

   @Override
   public void doExecute(b_2 baseClient) throws RemoteException {
      // Both casts assume the client is a zzaf whose service is a zzu, else ClassCastException.
      zzaf client = (zzaf)baseClient;
      zza(client.getContext(), (zzu)client.getService());
   }

   /**
    * RemoteException from subclasses propagates out of doExecute.
    */
   public abstract void zza(Context context, zzu service) throws RemoteException;
}
