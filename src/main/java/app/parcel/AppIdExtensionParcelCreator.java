/*
 * Rebuilds one of three parcelable objects from a Parcel, chosen by the type value fixed at
 * construction. Type 0 gives DeviceMetaData through AccountTransferFactory, 1 gives a
 * FidoAppIdExtension, and any other value gives the result of
 * SignInRequestFactory.newAuthAccountResult. Each branch reads an object header to learn where the
 * object ends, then loops over tagged fields, storing the ones it knows and skipping the rest
 * through ParcelReader, before building the result. newArray switches on the same type value.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferFactory;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.SignInRequestFactory;

import obdeno.ParcelReader;

public final class AppIdExtensionParcelCreator implements Parcelable.Creator {
   // Selects which parcelable type this creator builds.
   public final int type;

   public AppIdExtensionParcelCreator(final int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(final Parcel parcel) {
      // Any type other than 0 or 1, negatives included, falls to the default branch.
      switch(this.type) {
      case 0: {
         // end is the position just past this object's fields, and the loop runs only while
         // dataPosition is below it, so reading stops at the object's boundary rather than at the
         // end of the parcel.
         int end = ParcelReader.readObjectHeader(parcel);
         long longAt3 = 0L;
         boolean flagAt2 = false;
         boolean flagAt4 = false;
         int intAt1 = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps only the low 16 bits, so a header of 0x00040002 picks field 2,
            // while the full header still goes to the reader.
            char fieldId = (char)header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     if(fieldId != 4) {
                        // Unknown ids are skipped rather than rejected, and a repeated id
                        // overwrites the value read earlier.
                        ParcelReader.skipField(header, parcel);
                     } else {
                        flagAt4 = ParcelReader.readBoolean(header, parcel);
                     }
                  } else {
                     longAt3 = ParcelReader.readLong(header, parcel);
                  }
               } else {
                  flagAt2 = ParcelReader.readBoolean(header, parcel);
               }
            } else {
               intAt1 = ParcelReader.readInt(header, parcel);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         // The arguments go in field order 1, 2, 3, 4, the order DeviceMetaData's constructor
         // takes them in. Missing fields stay 0 or false.
         return AccountTransferFactory.newDeviceMetaData(intAt1, flagAt2, longAt3, flagAt4);
      }
      case 1: {
         int end = ParcelReader.readObjectHeader(parcel);
         // appId stays null if field 2 is absent, and FidoAppIdExtension is then built with that
         // null.
         String appId = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 2) {
               ParcelReader.skipField(header, parcel);
            } else {
               appId = ParcelReader.readString(header, parcel);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         return new FidoAppIdExtension(appId);
      }
      default: {
         int end = ParcelReader.readObjectHeader(parcel);
         Intent intent = null;
         int intAt1 = 0;
         int intAt2 = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     ParcelReader.skipField(header, parcel);
                  } else {
                     intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                  }
               } else {
                  intAt2 = ParcelReader.readInt(header, parcel);
               }
            } else {
               intAt1 = ParcelReader.readInt(header, parcel);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         // Field 3 is read with Intent.CREATOR and stays null when absent; both ints default to 0.
         return SignInRequestFactory.newAuthAccountResult(intAt1, intAt2, intent);
      }
      }
   }

   @Override
   public final Object[] newArray(final int size) {
      switch(this.type) {
      case 0:
         return new DeviceMetaData[size];
      case 1:
         return new FidoAppIdExtension[size];
      default:
         return new zaa[size];
      }
   }
}
