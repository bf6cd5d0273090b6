/*
 * Reads a zzm from a parcel: string field 2 becomes the key and string field 3 the value, in
 * whichever order they appear, and other ids are skipped. zzm.writeToParcel writes exactly these
 * two ids.
 */
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelReader;

public final class zzl implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      String key = null;
      String value = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case 2:
               key = ParcelReader.readString(header, parcel);
               break;
            case 3:
               value = ParcelReader.readString(header, parcel);
               break;
            default:
               ParcelReader.skipField(header, parcel);
         }
      }

      ParcelReader.enforceDataPosition(end, parcel);
      // Either argument is null when its field was absent from the parcel.
      return new zzm(key, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzm[size];
   }
}
