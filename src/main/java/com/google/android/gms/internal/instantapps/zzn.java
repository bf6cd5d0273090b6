/*
 * Holds two ints, a long, one Account and an Account array, and writes them as field ids 2 to 6
 * inside one object header. zzq, the CREATOR, reads the same ids back into the constructor. Here
 * the constructor's parameter order matches the id order.
 */
package com.google.android.gms.internal.instantapps;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import obdeno.ParcelWriter;

public final class zzn extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzn> CREATOR = new zzq();
   private final Account zzap;
   private final Account[] zzaq;
   private final int zzao;
   private final long zzan;
   private final int zzam;

   public zzn(int version, long timestamp, int flags, Account account, Account[] accounts) {
      this.zzam = version;
      this.zzan = timestamp;
      this.zzao = flags;
      this.zzap = account;
      this.zzaq = accounts;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginObjectHeader(20293, parcel);
      ParcelWriter.writeInt(parcel, 2, this.zzam);
      ParcelWriter.writeLong(parcel, 3, this.zzan);
      ParcelWriter.writeInt(parcel, 4, this.zzao);
      // The flags passed into writeToParcel are forwarded to both the single Account and the typed
      // Account array, so the nested writes see the same flags.
      ParcelWriter.writeParcelable(parcel, 5, this.zzap, flags, false);
      ParcelWriter.writeTypedArray(parcel, 6, this.zzaq, flags);
      ParcelWriter.finishObjectHeader(start, parcel);
   }
}
