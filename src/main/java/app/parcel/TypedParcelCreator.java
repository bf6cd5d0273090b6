/*
 * Rebuilds one of four parcelable objects chosen by type. Type 0 passes an int and five string
 * lists to AccountTransferFactory.newAccountTransferProgress; 1 builds a zzx from a typed list of
 * DriveSpace; 2 builds a zzp from a typed list of zzn; any other value builds LaunchData from an
 * Intent, two strings and a BitmapTeleporter. Each branch reads the object header for its end,
 * loops over tagged fields while dataPosition is below it, skips ids it does not know, and calls
 * enforceDataPosition before constructing the result.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.zzx;
import com.google.android.gms.fido.fido2.api.common.zzn;
import com.google.android.gms.fido.fido2.api.common.zzp;
import com.google.android.gms.instantapps.LaunchData;
import com.google.android.gms.auth.api.accounttransfer.AccountTransferFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;

public final class TypedParcelCreator implements Parcelable.Creator {
   // Selects which parcelable type this creator builds.
   public final int type;

   public TypedParcelCreator(final int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(final Parcel parcel) {
      // Negative type values also reach the LaunchData branch, since only 0, 1 and 2 have their
      // own cases.
      switch(this.type) {
      case 0: {
         int end = ParcelReader.readObjectHeader(parcel);
         int intAt1 = 0;
         // Each string list stays null when its field is absent; there is no empty-list default.
         ArrayList stringsAt2 = null;
         ArrayList stringsAt3 = null;
         ArrayList stringsAt4 = null;
         ArrayList stringsAt5 = null;
         ArrayList stringsAt6 = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header pick the case while the full header goes to the
            // reader, and a repeated id replaces the list read earlier.
            switch((char)header) {
            case 1:
               intAt1 = ParcelReader.readInt(header, parcel);
               break;
            case 2:
               stringsAt2 = ParcelReader.readStringArrayList(header, parcel);
               break;
            case 3:
               stringsAt3 = ParcelReader.readStringArrayList(header, parcel);
               break;
            case 4:
               stringsAt4 = ParcelReader.readStringArrayList(header, parcel);
               break;
            case 5:
               stringsAt5 = ParcelReader.readStringArrayList(header, parcel);
               break;
            case 6:
               stringsAt6 = ParcelReader.readStringArrayList(header, parcel);
               break;
            default:
               ParcelReader.skipField(header, parcel);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         return AccountTransferFactory.newAccountTransferProgress(intAt1, stringsAt2, stringsAt3, stringsAt4, stringsAt5, stringsAt6);
      }
      case 1: {
         int end = ParcelReader.readObjectHeader(parcel);
         ArrayList spaces = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 2) {
               ParcelReader.skipField(header, parcel);
            } else {
               // Elements are built with DriveSpace.CREATOR; the list stays null if field 2 never
               // appears.
               spaces = ParcelReader.readTypedArrayList(parcel, header, DriveSpace.CREATOR);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         return new zzx(spaces);
      }
      case 2: {
         int end = ParcelReader.readObjectHeader(parcel);
         ArrayList items = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 1) {
               ParcelReader.skipField(header, parcel);
            } else {
               // Here the list is field 1, not 2 as in the DriveSpace branch, so the two ids must
               // not be swapped.
               items = ParcelReader.readTypedArrayList(parcel, header, zzn.CREATOR);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         return new zzp(items);
      }
      default: {
         int end = ParcelReader.readObjectHeader(parcel);
         Intent intent = null;
         String stringAt3 = null;
         String stringAt4 = null;
         BitmapTeleporter teleporter = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            // Field 1 is not read in this branch and goes to skipField like any unknown id; the
            // Intent is field 2, the strings are 3 and 4, and the BitmapTeleporter is 5.
            if(fieldId != 2) {
               if(fieldId != 3) {
                  if(fieldId != 4) {
                     if(fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                     } else {
                        teleporter = ParcelReader.readParcelable(parcel, header, BitmapTeleporter.CREATOR);
                     }
                  } else {
                     stringAt4 = ParcelReader.readString(header, parcel);
                  }
               } else {
                  stringAt3 = ParcelReader.readString(header, parcel);
               }
            } else {
               intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         // Any of the four arguments can be null when its field was absent.
         return new LaunchData(intent, stringAt3, stringAt4, teleporter);
      }
      }
   }

   @Override
   public final Object[] newArray(final int size) {
      switch(this.type) {
      case 0:
         return new zzs[size];
      case 1:
         return new zzx[size];
      case 2:
         return new zzp[size];
      default:
         return new LaunchData[size];
      }
   }
}
