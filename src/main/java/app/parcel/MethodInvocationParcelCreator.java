/*
 * Rebuilds one of five parcelable objects chosen by type. Type 0 gathers five tagged fields and
 * the set of ids seen for AccountTransferFactory.newAuthenticatorTransferInfo; 1 builds a
 * MethodInvocation from nine fields; 2 builds an AppVisibleCustomProperties from a typed list of
 * zzc; 3 builds a zzr from one boolean; any other value builds a zzk that takes no fields. Every
 * branch starts with ParcelReader.readObjectHeader and loops until dataPosition reaches the
 * returned end, skipping unknown ids. Branch 0 checks the end position itself and uses the
 * instance method decodeChars for its error text, while the others call enforceDataPosition.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;
import com.google.android.gms.drive.metadata.internal.zzc;
import com.google.android.gms.fido.fido2.api.common.zzr;
import com.google.android.gms.instantapps.zzk;
import com.google.android.gms.auth.api.accounttransfer.AccountTransferFactory;

import java.util.ArrayList;
import java.util.HashSet;

import obdeno.ParcelReadException;
import obdeno.ParcelReader;

public final class MethodInvocationParcelCreator implements Parcelable.Creator {
   // Selects which parcelable type this creator builds.
   public final int type;

   public MethodInvocationParcelCreator(final int type) {
      this.type = type;
   }

   // Builds the characters of an encoded message from a seed.
   private char[] decodeChars(int seed) {
      // chars[6] is the only slot taken from the seed; each other slot is XORed from one already
      // set, so reordering these assignments would make them depend on unset zero chars.
      char[] chars = new char[26];
      chars[6] = (char)(0xffffcc7c ^ seed);
      chars[9] = (char)(chars[6] ^ 0);
      chars[15] = (char)(chars[9] ^ 5);
      chars[20] = (char)(chars[6] ^ 4);
      chars[11] = (char)(chars[15] ^ 8);
      chars[2] = (char)(chars[20] ^ 0);
      chars[12] = (char)(chars[2] ^ 10);
      chars[22] = (char)(chars[12] ^ 10);
      chars[13] = (char)(chars[9] ^ 22);
      chars[17] = (char)(chars[11] ^ 31);
      chars[25] = (char)(chars[22] ^ 88);
      chars[21] = (char)(chars[20] ^ 69);
      chars[0] = (char)(chars[13] ^ 56);
      chars[16] = (char)(chars[21] ^ 0);
      chars[1] = (char)(chars[12] ^ 25);
      chars[24] = (char)(chars[25] ^ 89);
      chars[4] = (char)(chars[12] ^ 29);
      chars[19] = (char)(chars[12] ^ 21);
      chars[3] = (char)(chars[19] ^ 8);
      chars[10] = (char)(chars[13] ^ 27);
      chars[23] = (char)(chars[21] ^ 78);
      chars[14] = (char)(chars[21] ^ 69);
      chars[7] = (char)(chars[2] ^ 1);
      chars[18] = (char)(chars[2] ^ 12);
      chars[8] = (char)(chars[4] ^ 82);
      chars[5] = (char)(chars[0] ^ 42);
      return chars;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.type) {
      case 0: {
         int end = ParcelReader.readObjectHeader(parcel);
         // indicators records which of ids 1 to 5 appeared; a parcel carrying only fields 2 and 5
         // yields {2, 5}, while the other locals keep 0 or null.
         HashSet indicators = new HashSet();
         zzw payloadAt2 = null;
         String stringAt3 = null;
         String stringAt4 = null;
         String stringAt5 = null;
         int intAt1 = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps the header's low 16 bits as the id, so even 0xFFFF0003 selects
            // field 3.
            char fieldId = (char)header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     if(fieldId != 4) {
                        if(fieldId != 5) {
                           ParcelReader.skipField(header, parcel);
                        } else {
                           stringAt5 = ParcelReader.readString(header, parcel);
                           indicators.add(Integer.valueOf(5));
                        }
                     } else {
                        stringAt4 = ParcelReader.readString(header, parcel);
                        indicators.add(Integer.valueOf(4));
                     }
                  } else {
                     stringAt3 = ParcelReader.readString(header, parcel);
                     indicators.add(Integer.valueOf(3));
                  }
               } else {
                  // Field 2 is a nested zzw read with zzw.CREATOR; it stays null if absent.
                  payloadAt2 = ParcelReader.readParcelable(parcel, header, zzw.CREATOR);
                  indicators.add(Integer.valueOf(2));
               }
            } else {
               intAt1 = ParcelReader.readInt(header, parcel);
               indicators.add(Integer.valueOf(1));
            }
         }

         // An object whose fields overran or fell short of end is rejected with
         // ParcelReadException, whose message is the decoded text with end appended.
         if(parcel.dataPosition() != end) {
            char[] chars = this.decodeChars(1513237360 + 285778123 - 30);
            String text = (new String(chars)).intern();
            String message = text + end;
            throw new ParcelReadException(message, parcel);
         } else {
            return AccountTransferFactory.newAuthenticatorTransferInfo(indicators, intAt1, payloadAt2, stringAt3, stringAt4, stringAt5);
         }
      }
      case 1: {
         int end = ParcelReader.readObjectHeader(parcel);
         long longAt4 = 0L;
         long longAt5 = 0L;
         String stringAt6 = null;
         String stringAt7 = null;
         int intAt1 = 0;
         int intAt2 = 0;
         int intAt3 = 0;
         int intAt8 = 0;
         // intAt9 starts at -1, not 0, so a parcel without field 9 passes -1 as MethodInvocation's
         // last argument.
         int intAt9 = -1;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 1 to 9 map to the constructor arguments in the same order: 4 and 5 are read as
            // longs, 6 and 7 as strings, and the rest as ints. A duplicated id overwrites the
            // earlier value.
            switch((char)header) {
            case 1:
               intAt1 = ParcelReader.readInt(header, parcel);
               break;
            case 2:
               intAt2 = ParcelReader.readInt(header, parcel);
               break;
            case 3:
               intAt3 = ParcelReader.readInt(header, parcel);
               break;
            case 4:
               longAt4 = ParcelReader.readLong(header, parcel);
               break;
            case 5:
               longAt5 = ParcelReader.readLong(header, parcel);
               break;
            case 6:
               stringAt6 = ParcelReader.readString(header, parcel);
               break;
            case 7:
               stringAt7 = ParcelReader.readString(header, parcel);
               break;
            case 8:
               intAt8 = ParcelReader.readInt(header, parcel);
               break;
            case 9:
               intAt9 = ParcelReader.readInt(header, parcel);
               break;
            default:
               ParcelReader.skipField(header, parcel);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         return new MethodInvocation(intAt1, intAt2, intAt3, longAt4, longAt5, stringAt6, stringAt7, intAt8, intAt9);
      }
      case 2: {
         int end = ParcelReader.readObjectHeader(parcel);
         // properties stays null when field 2 is absent, so AppVisibleCustomProperties may receive
         // null rather than an empty list.
         ArrayList properties = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 2) {
               ParcelReader.skipField(header, parcel);
            } else {
               properties = ParcelReader.readTypedArrayList(parcel, header, zzc.CREATOR);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         return new AppVisibleCustomProperties(properties);
      }
      case 3: {
         int end = ParcelReader.readObjectHeader(parcel);
         // flag stays false if field 1 is missing.
         boolean flag = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 1) {
               ParcelReader.skipField(header, parcel);
            } else {
               flag = ParcelReader.readBoolean(header, parcel);
            }
         }

         ParcelReader.enforceDataPosition(end, parcel);
         return new zzr(flag);
      }
      default: {
         // The header is still read and every field skipped, so the parcel position lands on end
         // and any data that follows stays aligned, even though zzk takes no values.
         int end = ParcelReader.readObjectHeader(parcel);

         while(parcel.dataPosition() < end) {
            ParcelReader.skipField(parcel.readInt(), parcel);
         }

         ParcelReader.enforceDataPosition(end, parcel);
         return new zzk();
      }
      }
   }

   @Override
   public final Object[] newArray(final int size) {
      switch(this.type) {
      case 0:
         return new zzu[size];
      case 1:
         return new MethodInvocation[size];
      case 2:
         return new AppVisibleCustomProperties[size];
      case 3:
         return new zzr[size];
      default:
         return new zzk[size];
      }
   }
}
