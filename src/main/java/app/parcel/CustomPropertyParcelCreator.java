/*
 * Rebuilds one of three parcelable objects chosen by the type value. Type 0 feeds six tagged
 * fields, plus the set of field ids seen, into AccountTransferFactory.newTransferProgress; 1
 * builds a zzc from a CustomPropertyKey and a string; any other value maps a single raw int to the
 * matching ErrorCode constant. Branches 0 and 1 read a header giving the object's end and loop
 * over tagged fields, skipping unknown ids. Branch 0 checks the final position itself and builds
 * its error text from decodeChars, while branch 1 passes end to ParcelReader.enforceDataPosition.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.zzc;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.auth.api.accounttransfer.AccountTransferFactory;

import java.util.HashSet;

import fido.exceptions.NumericValueException;
import obdeno.ParcelReadException;
import obdeno.ParcelReader;

public final class CustomPropertyParcelCreator implements Parcelable.Creator {
   // Selects which parcelable type this creator builds.
   public final int type;

   public CustomPropertyParcelCreator(final int type) {
      this.type = type;
   }

   // Builds the characters of an encoded message from a seed.
   private static char[] decodeChars(int seed) {
      // Only chars[23] takes the seed directly; every other slot is XORed from one already filled,
      // so a single seed fixes all 26 chars and the assignments must keep their order.
      char[] chars = new char[26];
      chars[23] = (char)(seed ^ 11386);
      chars[17] = (char)(chars[23] ^ 29);
      chars[20] = (char)(chars[17] ^ 22);
      chars[4] = (char)(chars[20] ^ 23);
      chars[15] = (char)(chars[20] ^ 1);
      chars[18] = (char)(chars[4] ^ 27);
      chars[13] = (char)(chars[23] ^ 25);
      chars[8] = (char)(chars[17] ^ 83);
      chars[14] = (char)(chars[4] ^ 23);
      chars[9] = (char)(chars[14] ^ 4);
      chars[22] = (char)(chars[15] ^ 1);
      chars[19] = (char)(chars[22] ^ 31);
      chars[21] = (char)(chars[9] ^ 65);
      chars[7] = (char)(chars[9] ^ 5);
      chars[2] = (char)(chars[22] ^ 0);
      chars[3] = (char)(chars[7] ^ 22);
      chars[1] = (char)(chars[9] ^ 23);
      chars[6] = (char)(chars[1] ^ 23);
      chars[5] = (char)(chars[6] ^ 4);
      chars[11] = (char)(chars[20] ^ 9);
      chars[25] = (char)(chars[18] ^ 84);
      chars[24] = (char)(chars[25] ^ 89);
      chars[0] = (char)(chars[11] ^ 35);
      chars[16] = (char)(chars[18] ^ 73);
      chars[12] = (char)(chars[6] ^ 14);
      chars[10] = (char)(chars[23] ^ 2);
      return chars;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.type) {
      case 0: {
         int end = ParcelReader.readObjectHeader(parcel);
         // indicators collects the id of each known field read; a parcel holding only fields 1 and
         // 4 gives {1, 4}, and a repeated id is stored once since this is a set.
         HashSet indicators = new HashSet();
         int intAt1 = 0;
         int intAt3 = 0;
         String stringAt2 = null;
         byte[] bytesAt4 = null;
         PendingIntent pendingIntent = null;
         DeviceMetaData metaData = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               intAt1 = ParcelReader.readInt(header, parcel);
               indicators.add(Integer.valueOf(1));
               break;
            case 2:
               stringAt2 = ParcelReader.readString(header, parcel);
               indicators.add(Integer.valueOf(2));
               break;
            case 3:
               intAt3 = ParcelReader.readInt(header, parcel);
               indicators.add(Integer.valueOf(3));
               break;
            case 4:
               bytesAt4 = ParcelReader.readByteArray(header, parcel);
               indicators.add(Integer.valueOf(4));
               break;
            case 5:
               pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
               indicators.add(Integer.valueOf(5));
               break;
            case 6:
               metaData = ParcelReader.readParcelable(parcel, header, DeviceMetaData.CREATOR);
               indicators.add(Integer.valueOf(6));
               break;
            default:
               // Ids outside 1 to 6 are skipped and are not added to indicators.
               ParcelReader.skipField(header, parcel);
            }
         }

         // Rejects an object whose fields did not finish exactly at end by throwing
         // ParcelReadException, whose message is the decoded text with end appended.
         if(parcel.dataPosition() != end) {
            char[] chars = decodeChars(96 - 450752597 ^ 0xc36a3c1f);
            String text = (new String(chars)).intern();
            String message = text + end;
            throw new ParcelReadException(message, parcel);
         } else {
            return AccountTransferFactory.newTransferProgress(indicators, intAt1, stringAt2, intAt3, bytesAt4, pendingIntent, metaData);
         }
      }
      case 1: {
         int end = ParcelReader.readObjectHeader(parcel);
         // Both values stay null when absent; field 1 is not read here and is skipped like any
         // unknown id.
         CustomPropertyKey key = null;
         String stringAt3 = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if(fieldId != 2) {
               if(fieldId != 3) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  stringAt3 = ParcelReader.readString(header, parcel);
               }
            } else {
               key = ParcelReader.readParcelable(parcel, header, CustomPropertyKey.CREATOR);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         return new zzc(key, stringAt3);
      }
      default: {
         // This branch has no object header or end position and reads a bare int, so exactly four
         // bytes are consumed.
         int code = parcel.readInt();

         try {
            ErrorCode[] codes = ErrorCode.values();
            int length = codes.length;

            // Linear search over all constants: the first whose c equals code is returned, so if
            // two constants share a c value, the one declared earlier wins.
            for(int index = 0; index < length; ++index) {
               ErrorCode errorCode = codes[index];
               if(code == errorCode.c) {
                  return errorCode;
               }
            }

            // When no constant matches, NumericValueException is thrown and the catch below
            // rewraps it as IllegalArgumentException, so callers see only the unchecked type.
            throw new NumericValueException(code);
         } catch (NumericValueException e) {
            throw new IllegalArgumentException(e);
         }
      }
      }
   }

   @Override
   public final Object[] newArray(final int size) {
      switch(this.type) {
      case 0:
         return new zzw[size];
      case 1:
         return new zzc[size];
      default:
         return new ErrorCode[size];
      }
   }
}
