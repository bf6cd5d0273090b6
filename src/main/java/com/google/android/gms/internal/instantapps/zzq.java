/*
 * Reads a zzn from a parcel, looping over field records until the object header's end and storing
 * ids 2 to 6 in locals. Other ids are skipped, and missing ones leave 0, 0L or null. It is the
 * reading half of zzn.writeToParcel.
 */
package com.google.android.gms.internal.instantapps;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelReader;

public final class zzq implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      int version = 0;
      int flags = 0;
      long timestamp = 0L;
      Account account = null;
      Account[] accounts = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast reduces the header to its low 16 bits. For example, zzn writes the
         // timestamp as id 3, which lands in case 3 and is read as a long.
         switch ((char)header) {
            case 2:
               version = ParcelReader.readInt(header, parcel);
               break;
            case 3:
               timestamp = ParcelReader.readLong(header, parcel);
               break;
            case 4:
               flags = ParcelReader.readInt(header, parcel);
               break;
            case 5:
               // Both the single account and the array are built through Account.CREATOR, matching
               // writeParcelable and writeTypedArray on the writing side.
               account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
               break;
            case 6:
               accounts = ParcelReader.readTypedArray(parcel, header, Account.CREATOR);
               break;
            default:
               ParcelReader.skipField(header, parcel);
         }
      }

      ParcelReader.enforceDataPosition(end, parcel);
      return new zzn(version, timestamp, flags, account, accounts);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzn[size];
   }
}
