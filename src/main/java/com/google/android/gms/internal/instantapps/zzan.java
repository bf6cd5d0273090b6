/*
 * Parcelable holding four string arrays, each written as a numbered field; zzaq is its creator and
 * must read the same field numbers.
 */
package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import obdeno.ParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public final class zzan extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzan> CREATOR = new zzaq();
   private final String[] firstList;
   private final String[] secondList;
   private final String[] fourthList;
   private final String[] thirdList;

   /**
    * The third argument goes to fourthList and the fourth to thirdList: for new zzan(a, b, c, d),
    * a is field 1, b field 2, d field 3 and c field 4.
    */
   public zzan(String[] firstList, String[] secondList, String[] fourthList, String[] thirdList) {
      this.firstList = firstList;
      this.secondList = secondList;
      this.fourthList = fourthList;
      this.thirdList = thirdList;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int beginObjectHeader = ParcelWriter.beginObjectHeader(20293, parcel);
      SafeParcelWriter.writeStringArray(parcel, 1, this.firstList, false);
      SafeParcelWriter.writeStringArray(parcel, 2, this.secondList, false);
      // Field 3 comes from thirdList, not from the constructor's third argument.
      SafeParcelWriter.writeStringArray(parcel, 3, this.thirdList, false);
      SafeParcelWriter.writeStringArray(parcel, 4, this.fourthList, false);
      ParcelWriter.finishObjectHeader(beginObjectHeader, parcel);
   }
}
