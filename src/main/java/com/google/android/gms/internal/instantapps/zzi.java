/*
 * Rebuilds a zzf from a parcel by reading field records one at a time until the end position taken
 * from the object header. Each recognised field id is kept in a local, and any other id is
 * skipped. Fields can arrive in any order, and one missing from the parcel stays null, or zero for
 * the count. newArray supplies typed zzf arrays of the requested size.
 */
package com.google.android.gms.internal.instantapps;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelReader;

import java.util.ArrayList;

public final class zzi implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      int count = 0;
      String firstString = null;
      String secondString = null;
      ArrayList summaries = null;
      ArrayList detailsList = null;
      ArrayList extraInfos = null;
      byte[] firstBytes = null;
      PackageInfo packageInfo = null;
      byte[] secondBytes = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Casting to char keeps only the low 16 bits of the header, which act as the field id, so
         // a header of 0x00040005 selects case 5. Ids 4 and 10 have no case and fall to skipField,
         // as does any other unknown id.
         switch ((char)header) {
            case 2:
               firstString = ParcelReader.readString(header, parcel);
               break;
            case 3:
               secondString = ParcelReader.readString(header, parcel);
               break;
            case 5:
               summaries = ParcelReader.readTypedArrayList(parcel, header, zzap.CREATOR);
               break;
            case 6:
               detailsList = ParcelReader.readTypedArrayList(parcel, header, zzh.CREATOR);
               break;
            case 7:
               count = ParcelReader.readInt(header, parcel);
               break;
            case 8:
               firstBytes = ParcelReader.readByteArray(header, parcel);
               break;
            case 9:
               packageInfo = ParcelReader.readParcelable(parcel, header, PackageInfo.CREATOR);
               break;
            case 11:
               extraInfos = ParcelReader.readTypedArrayList(parcel, header, zzat.CREATOR);
               break;
            case 12:
               secondBytes = ParcelReader.readByteArray(header, parcel);
               break;
            default:
               ParcelReader.skipField(header, parcel);
         }
      }

      // Runs only after the loop exits, with the same end position that bounded the loop.
      ParcelReader.enforceDataPosition(end, parcel);
      // Argument order differs from the field ids: count, read from field 7, is passed sixth,
      // after the three lists. A new field must therefore follow the zzf constructor's order, not
      // its id.
      return new zzf(firstString, secondString, summaries, detailsList, extraInfos, count, firstBytes, packageInfo, secondBytes);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzf[size];
   }
}
