/*
 * Rebuilds a zzw from a parcel by scanning field records until the end given by the object header.
 * Ids 2 to 6 and 8 to 17 go to their typed readers, and every other id is skipped. Nested values
 * come from other creators: field 8 from zzf.CREATOR and field 9 from zzap.CREATOR, while fields 5
 * and 6 use Intent.CREATOR. Fields left out of the parcel keep their defaults of 0, false or null.
 */
package com.google.android.gms.internal.instantapps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelReader;

public final class zzv implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      // These defaults are what zzw receives for any field the parcel does not contain, so a
      // sender may leave any of them out.
      int firstInt = 0;
      boolean firstFlag = false;
      boolean secondFlag = false;
      int secondInt = 0;
      int thirdInt = 0;
      String firstString = null;
      Intent firstIntent = null;
      Intent secondIntent = null;
      zzf appInfo = null;
      zzap summary = null;
      byte[] firstBytes = null;
      String secondString = null;
      String thirdString = null;
      byte[] secondBytes = null;
      Bundle extras = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Id 7 has no case, so a record with that id falls to skipField together with unknown
         // ids. For example, a header whose low 16 bits are 7 is skipped whole.
         switch ((char)header) {
            case 2:
               firstInt = ParcelReader.readInt(header, parcel);
               break;
            case 3:
               firstString = ParcelReader.readString(header, parcel);
               break;
            case 4:
               firstFlag = ParcelReader.readBoolean(header, parcel);
               break;
            case 5:
               firstIntent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
               break;
            case 6:
               secondIntent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
               break;
            case 8:
               // Nested objects are read inside this loop, so the inner creator's parse finishes
               // before dataPosition is compared with end again.
               appInfo = ParcelReader.readParcelable(parcel, header, zzf.CREATOR);
               break;
            case 9:
               summary = ParcelReader.readParcelable(parcel, header, zzap.CREATOR);
               break;
            case 10:
               secondFlag = ParcelReader.readBoolean(header, parcel);
               break;
            case 11:
               firstBytes = ParcelReader.readByteArray(header, parcel);
               break;
            case 12:
               secondString = ParcelReader.readString(header, parcel);
               break;
            case 13:
               secondInt = ParcelReader.readInt(header, parcel);
               break;
            case 14:
               thirdString = ParcelReader.readString(header, parcel);
               break;
            case 15:
               extras = ParcelReader.readBundle(header, parcel);
               break;
            case 16:
               thirdInt = ParcelReader.readInt(header, parcel);
               break;
            case 17:
               secondBytes = ParcelReader.readByteArray(header, parcel);
               break;
            default:
               ParcelReader.skipField(header, parcel);
         }
      }

      ParcelReader.enforceDataPosition(end, parcel);
      // The constructor's order differs from the id order: the third int (field 16) comes before
      // the third string (field 14), and the bundle from field 15 is last. Check zzw's parameters,
      // not the ids, when editing this call.
      return new zzw(firstInt, firstString, firstFlag, firstIntent, secondIntent, appInfo, summary, secondFlag, firstBytes, secondString, secondInt, thirdInt, thirdString, secondBytes, extras);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzw[size];
   }
}
