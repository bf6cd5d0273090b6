/*
 * Holds two final strings and writes them as field ids 2 and 3 inside one object header, the
 * layout that zzl, its CREATOR, reads back.
 */
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import obdeno.ParcelWriter;

public final class zzm extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzm> CREATOR = new zzl();
   private final String zzu;
   private final String zzal;

   public zzm(String key, String value) {
      this.zzu = key;
      this.zzal = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned start position must be handed to finishObjectHeader after every field is
      // written, which closes the header around them.
      int start = ParcelWriter.beginObjectHeader(20293, parcel);
      ParcelWriter.writeString(parcel, 2, this.zzu, false);
      ParcelWriter.writeString(parcel, 3, this.zzal, false);
      ParcelWriter.finishObjectHeader(start, parcel);
   }
}
