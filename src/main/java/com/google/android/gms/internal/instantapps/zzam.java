package com.google.android.gms.internal.instantapps;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import obdeno.d_2;

public final class zzam extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzam> CREATOR = new zzal();
   private final int version;
   private final String name;
   @Deprecated
   private final Account[] accounts;

   public zzam(int version, String name, Account[] accounts) {
      this.version = version;
      this.name = name;
      this.accounts = accounts;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Field ids 2, 3 and 4 here must match the cases zzal reads.
      int beginObjectHeader = d_2.s(20293, parcel);
      d_2.h(parcel, 2, this.version);
      d_2.n(parcel, 3, this.name, false);
      // The deprecated accounts array is still written as field 4.
      d_2.q(parcel, 4, this.accounts, flags);
      d_2.t(beginObjectHeader, parcel);
   }
}
