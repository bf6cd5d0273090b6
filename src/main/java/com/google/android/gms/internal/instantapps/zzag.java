/*
 * Immutable result pairing a call's Status with its LaunchData; both are stored as given,
 * unchecked, so either may be null.
 */
package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.LaunchData;

import p3.e_2;

final class zzag implements e_2 {
   private final Status status;
   private final LaunchData launchData;

   public zzag(Status status, LaunchData launchData) {
      this.status = status;
      this.launchData = launchData;
   }

   @Override
   public final LaunchData zzb() {
      return this.launchData;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }
}
