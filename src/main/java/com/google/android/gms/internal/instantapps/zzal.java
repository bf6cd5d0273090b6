package com.google.android.gms.internal.instantapps;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import obdeno.c_2;

public final class zzal implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Fields are read until the parcel position reaches this value.
      int validateObjectHeader = c_2.w(parcel);
      int num = 0;
      String string = null;
      Account[] array = null;

      while (parcel.dataPosition() < validateObjectHeader) {
         int header = parcel.readInt();
         // The char cast keeps the header's low 16 bits as the field id; ids other than 2-4 take
         // the default branch.
         switch ((char) header) {
            case 2:
               num = c_2.q(header, parcel);
               break;
            case 3:
               string = c_2.g(header, parcel);
               break;
            case 4:
               array = c_2.j(parcel, header, Account.CREATOR);
               break;
            default:
               c_2.v(header, parcel);
         }
      }

      c_2.l(validateObjectHeader, parcel);
      // Fields not present in the parcel stay 0 or null.
      return new zzam(num, string, array);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzam[size];
   }
}
