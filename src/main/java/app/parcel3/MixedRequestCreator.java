/*
 * Writes a GetServiceRequest into a parcel, and rebuilds one of four types from a parcel through a
 * single Parcelable.Creator whose kind picks the result. Each read branch gets an end position
 * from ParcelReader.readHeader and reads int headers until the parcel position reaches that end.
 * It dispatches on the low 16 bits of each header as a field id, then calls enforceDataPosition
 * before building the object. The writer emits the same field ids that the kind 1 branch reads, so
 * the two must change together.
 */
package app.parcel3;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.zzr;
import com.google.android.gms.drive.query.internal.zzx;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.auth.api.identity.IdentityFactory;
import com.google.android.gms.common.internal.ClientFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;
import obdeno.ParcelWriter;

public final class MixedRequestCreator implements Parcelable.Creator {
    // Selects which type this creator builds.
    public final int kind;

    /**
     * The kind given here must match the branch in both createFromParcel and newArray: 0, 1 and 2
     * select GetPhoneNumberHintIntentRequest, GetServiceRequest and zzr, and every other value,
     * negative ones included, selects RegisteredKey.
     */
    public MixedRequestCreator(int i) {
        this.kind = i;
    }

    /**
     * Writes ids 1 to 8 and 10 to 15 between beginObjectHeader and finishObjectHeader; id 9 is
     * never written, and the kind 1 reader has no case for it. The flags argument i is passed on
     * to every nested typed-array and parcelable write.
     */
    public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, getServiceRequest.c);
        ParcelWriter.writeInt(parcel, 2, getServiceRequest.d);
        ParcelWriter.writeInt(parcel, 3, getServiceRequest.e);
        ParcelWriter.writeString(parcel, 4, getServiceRequest.f, false);
        ParcelWriter.writeStrongBinder(parcel, 5, getServiceRequest.g);
        ParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.h, i);
        ParcelWriter.writeBundle(parcel, 7, getServiceRequest.i, false);
        ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.j, i, false);
        ParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.k, i);
        ParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.l, i);
        boolean flag = getServiceRequest.m;
        ParcelWriter.writeBoolean(parcel, 12, flag);
        ParcelWriter.writeInt(parcel, 13, getServiceRequest.n);
        ParcelWriter.writeBoolean(parcel, 14, getServiceRequest.o);
        ParcelWriter.writeString(parcel, 15, getServiceRequest.p, false);
        // finishObjectHeader receives the start value returned by beginObjectHeader, so the two
        // calls pair up around all field writes.
        ParcelWriter.finishObjectHeader(start, parcel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end;
        int i = this.kind;
        // keyHandle is filled only by the RegisteredKey branch, and str only by id 15 of the
        // GetServiceRequest branch; each stays null when its field is absent.
        KeyHandle keyHandle = null;
        String str = null;
        if (i == 0) {
            end = ParcelReader.readHeader(parcel);
            int value = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps only the low 16 bits, so a header of 0x00050001 is read as
                // id 1. Any other id goes to deleteElement, and value stays 0 if id 1 never
                // appears.
                if ((char) header != 1) {
                    ParcelReader.deleteElement(header, parcel);
                } else {
                    value = ParcelReader.readInt(header, parcel);
                }
            }
            ParcelReader.enforceDataPosition(end, parcel);
            return IdentityFactory.newGetPhoneNumberHintIntentRequest(value);
        } else if (i == 1) {
            end = ParcelReader.readHeader(parcel);
            // The scope array and both feature arrays start from static arrays on
            // GetServiceRequest, and bundle starts as an empty Bundle. So a parcel lacking ids 6,
            // 7, 10 or 11 yields those values instead of null; ints default to 0 and flags to
            // false.
            Scope[] scopes = GetServiceRequest.q;
            Bundle bundle = new Bundle();
            Feature[] features = GetServiceRequest.r;
            // otherFeatures starts as the same array as features, so when ids 10 and 11 are both
            // absent the two arguments share one array.
            Feature[] otherFeatures = features;
            int thirdInt = 0;
            int lastInt = 0;
            int firstInt = 0;
            int secondInt = 0;
            String text = null;
            boolean firstFlag = false;
            Account account = null;
            IBinder binder = null;
            boolean secondFlag = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // A repeated id overwrites its variable, so the last occurrence wins. The char
                // labels '\n', '\f' and '\r' are ids 10, 12 and 13, matching the writer.
                switch ((char) header) {
                    case 1:
                        firstInt = ParcelReader.readInt(header, parcel);
                        break;
                    case 2:
                        secondInt = ParcelReader.readInt(header, parcel);
                        break;
                    case 3:
                        thirdInt = ParcelReader.readInt(header, parcel);
                        break;
                    case 4:
                        text = ParcelReader.readString(header, parcel);
                        break;
                    case 5:
                        binder = ParcelReader.readStrongBinder(header, parcel);
                        break;
                    case 6:
                        scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                        break;
                    case 7:
                        bundle = ParcelReader.readBundle(header, parcel);
                        break;
                    case 8:
                        account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                        break;
                    case '\n':
                        features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                        break;
                    case 11:
                        otherFeatures = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                        break;
                    case '\f':
                        firstFlag = ParcelReader.readBoolean(header, parcel);
                        break;
                    case '\r':
                        lastInt = ParcelReader.readInt(header, parcel);
                        break;
                    case 14:
                        secondFlag = ParcelReader.readBoolean(header, parcel);
                        break;
                    case 15:
                        str = ParcelReader.readString(header, parcel);
                        break;
                    default:
                        ParcelReader.deleteElement(header, parcel);
                        break;
                }
            }
            ParcelReader.enforceDataPosition(end, parcel);
            // Arguments are passed in ascending field-id order, 1 to 15 without 9.
            return ClientFactory.newGetServiceRequest(firstInt, secondInt, thirdInt, text, binder, scopes, bundle, account, features, otherFeatures, firstFlag, lastInt, secondFlag, str);
        } else if (i != 2) {
            // Ids 2, 3 and 4 fill the key handle and the two strings; id 1 has no case here and
            // goes to deleteElement like any other unhandled id.
            int keyEnd = ParcelReader.readHeader(parcel);
            String valueFour = null;
            String valueThree = null;
            while (parcel.dataPosition() < keyEnd) {
                int header = parcel.readInt();
                char c = (char) header;
                if (c == 2) {
                    keyHandle = ParcelReader.readParcelable(parcel, header, KeyHandle.CREATOR);
                } else if (c == 3) {
                    valueThree = ParcelReader.readString(header, parcel);
                } else if (c != 4) {
                    ParcelReader.deleteElement(header, parcel);
                } else {
                    valueFour = ParcelReader.readString(header, parcel);
                }
            }
            ParcelReader.enforceDataPosition(keyEnd, parcel);
            // The two strings are passed in the order of their ids, 3 then 4, and absent fields
            // arrive as null.
            return new RegisteredKey(keyHandle, valueThree, valueFour);
        } else {
            end = ParcelReader.readHeader(parcel);
            ArrayList filters = null;
            // value comes from id 1 and filters from id 2; both stay null when their field is
            // absent, and zzr receives them in that order.
            zzx value = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char c = (char) header;
                if (c == 1) {
                    value = ParcelReader.readParcelable(parcel, header, zzx.CREATOR);
                } else if (c != 2) {
                    ParcelReader.deleteElement(header, parcel);
                } else {
                    filters = ParcelReader.readTypedArrayList(parcel, header, FilterHolder.CREATOR);
                }
            }
            ParcelReader.enforceDataPosition(end, parcel);
            return new zzr(value, filters);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Mirrors the kind mapping of createFromParcel, with the default case again covering every
        // value below 0 or above 2.
        switch (this.kind) {
            case 0:
                return new GetPhoneNumberHintIntentRequest[i];
            case 1:
                return new GetServiceRequest[i];
            case 2:
                return new zzr[i];
            default:
                return new RegisteredKey[i];
        }
    }
}
