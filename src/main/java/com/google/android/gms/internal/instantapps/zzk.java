/*
 * Reads a zzh out of a parcel. The loop walks field records up to the end given by the object
 * header, matches the low 16 bits of each header against ids 2 and 4 to 9, and skips anything
 * else. Absent fields default to null, 0 or false.
 */
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelReader;

public final class zzk implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      String firstString = null;
      String secondString = null;
      String[] strings = null;
      int[] ints = null;
      byte[] bytes = null;
      boolean flag = false;
      int count = 0;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Id 3 has no case here, so a record tagged 3 is skipped like an unknown id rather than
         // read as a string.
         switch ((char)header) {
            case 2:
               firstString = ParcelReader.readString(header, parcel);
               break;
            case 4:
               secondString = ParcelReader.readString(header, parcel);
               break;
            case 5:
               strings = ParcelReader.readStringArray(header, parcel);
               break;
            case 6:
               count = ParcelReader.readInt(header, parcel);
               break;
            case 7:
               bytes = ParcelReader.readByteArray(header, parcel);
               break;
            case 8:
               ints = ParcelReader.readIntArray(header, parcel);
               break;
            case 9:
               flag = ParcelReader.readBoolean(header, parcel);
               break;
            default:
               ParcelReader.skipField(header, parcel);
         }
      }

      ParcelReader.enforceDataPosition(end, parcel);
      // The int array from field 8 is passed before the count from field 6, so constructor order
      // and id order differ. Follow the zzh constructor when adding fields.
      return new zzh(firstString, secondString, strings, ints, count, bytes, flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzh[size];
   }
}
