/*
 * Parcelable record of a version, a name and an account array, written as numbered fields that
 * zzal reads back into a new instance.
 */
package com.google.android.gms.internal.instantapps;

import obdeno.ParcelWriter;
import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public final class zzam extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzam> CREATOR = new zzal();
   private final int version;
   private final String name;
   /**
    * Still written out as field 4.
    */
   @Deprecated
   private final Account[] accounts;

   public zzam(int version, String name, Account[] accounts) {
      this.version = version;
      this.name = name;
      this.accounts = accounts;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned start position must be passed to finishObjectHeader, which closes the object
      // after fields 2, 3 and 4 are written in that order.
      int beginObjectHeader = ParcelWriter.beginObjectHeader(20293, parcel);
      ParcelWriter.writeInt(parcel, 2, this.version);
      ParcelWriter.writeString(parcel, 3, this.name, false);
      ParcelWriter.writeTypedArray(parcel, 4, this.accounts, flags);
      ParcelWriter.finishObjectHeader(beginObjectHeader, parcel);
   }
}
