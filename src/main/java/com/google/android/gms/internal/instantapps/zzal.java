/*
 * Rebuilds a zzam from a parcel by reading numbered fields until the object end given by the
 * header, then passing them to the zzam constructor.
 */
package com.google.android.gms.internal.instantapps;

import obdeno.ParcelReader;
import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;


public final class zzal implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int validateObjectHeader = ParcelReader.readObjectHeader(parcel);
      int num = 0;
      String string = null;
      Account[] array = null;

      while (parcel.dataPosition() < validateObjectHeader) {
         int header = parcel.readInt();
         // The cast keeps the low 16 bits of each header as the field number; ids 2, 3 and 4 match
         // zzam.writeToParcel, other ids are skipped, and absent fields stay 0 or null.
         switch ((char) header) {
            case 2:
               num = ParcelReader.readInt(header, parcel);
               break;
            case 3:
               string = ParcelReader.readString(header, parcel);
               break;
            case 4:
               array = ParcelReader.readTypedArray(parcel, header, Account.CREATOR);
               break;
            default:
               ParcelReader.skipField(header, parcel);
         }
      }

      // Checks that reading stopped exactly at the object's end.
      ParcelReader.enforceDataPosition(validateObjectHeader, parcel);
      return new zzam(num, string, array);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzam[size];
   }
}
