/*
 * Rebuilds a BeginSignInRequest for kind 0, a FilterHolder for kind 1, or a RegisterRequest for
 * any other kind, from a parcel. Every branch asks readHeader for the end position and reads int
 * headers until the parcel position reaches it. It switches on each header's low 16 bits as a
 * field id, routes unhandled ids to deleteElement, and calls enforceDataPosition before
 * constructing the result. newArray uses the same kind mapping, so typed arrays match the objects
 * built here.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$GoogleIdTokenRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasskeysRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasswordRequestOptions;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.zzb;
import com.google.android.gms.drive.query.internal.zzd;
import com.google.android.gms.drive.query.internal.zzl;
import com.google.android.gms.drive.query.internal.zzn;
import com.google.android.gms.drive.query.internal.zzp;
import com.google.android.gms.drive.query.internal.zzr;
import com.google.android.gms.drive.query.internal.zzt;
import com.google.android.gms.drive.query.internal.zzv;
import com.google.android.gms.drive.query.internal.zzz;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.U2fFactory;

import obdeno.ParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
    // Selects which type this creator builds.
    public final int kind;

    /**
     * 0 and 1 select the first two types; every other value, negative ones included, selects
     * RegisterRequest.
     */
    public SignInRequestCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Several locals are declared ahead of the switch, though each is used by just one branch.
        // requestNumber and requestText serve the default branch; flag, passwordOptions and
        // passkeysOptions serve case 0; ninthFilter serves case 1. Each starts at null, 0 or
        // false, which is what the built object receives when its field is absent.
        int requestNumber = 0;
        String requestText = null;
        int i = this.kind;
        boolean flag = false;
        BeginSignInRequest$PasswordRequestOptions passwordOptions = null;
        BeginSignInRequest$PasskeysRequestOptions passkeysOptions = null;
        zzz ninthFilter = null;
        switch (i) {
            case 0:
                // Ids 1 to 6 map onto the six constructor arguments in order; an id seen twice
                // keeps only its last value.
                int requestEnd = ParcelReader.readHeader(parcel);
                BeginSignInRequest$GoogleIdTokenRequestOptions googleIdTokenOptions = null;
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < requestEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            passwordOptions = ParcelReader.readParcelable(parcel, header, BeginSignInRequest$PasswordRequestOptions.CREATOR);
                            break;
                        case 2:
                            googleIdTokenOptions = ParcelReader.readParcelable(parcel, header, BeginSignInRequest$GoogleIdTokenRequestOptions.CREATOR);
                            break;
                        case 3:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            number = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            passkeysOptions = ParcelReader.readParcelable(parcel, header, BeginSignInRequest$PasskeysRequestOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.deleteElement(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceDataPosition(requestEnd, parcel);
                // The request may carry null option objects when ids 1, 2 or 6 are missing;
                // nothing here substitutes defaults.
                return new BeginSignInRequest(passwordOptions, googleIdTokenOptions, text, flag, number, passkeysOptions);
            case 1:
                // Ids 1 to 9 each fill one slot with a parcelable read through that slot's own
                // CREATOR. Slots whose id never appears reach FilterHolder as null, so any subset
                // of ids, including none, is accepted, and arguments follow id order.
                int filterEnd = ParcelReader.readHeader(parcel);
                zzb firstFilter = null;
                zzd secondFilter = null;
                zzr thirdFilter = null;
                zzv fourthFilter = null;
                zzp fifthFilter = null;
                zzt sixthFilter = null;
                zzn seventhFilter = null;
                zzl eighthFilter = null;
                while (parcel.dataPosition() < filterEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstFilter = ParcelReader.readParcelable(parcel, header, zzb.CREATOR);
                            break;
                        case 2:
                            secondFilter = ParcelReader.readParcelable(parcel, header, zzd.CREATOR);
                            break;
                        case 3:
                            thirdFilter = ParcelReader.readParcelable(parcel, header, zzr.CREATOR);
                            break;
                        case 4:
                            fourthFilter = ParcelReader.readParcelable(parcel, header, zzv.CREATOR);
                            break;
                        case 5:
                            fifthFilter = ParcelReader.readParcelable(parcel, header, zzp.CREATOR);
                            break;
                        case 6:
                            sixthFilter = ParcelReader.readParcelable(parcel, header, zzt.CREATOR);
                            break;
                        case 7:
                            seventhFilter = ParcelReader.readParcelable(parcel, header, zzn.CREATOR);
                            break;
                        case 8:
                            eighthFilter = ParcelReader.readParcelable(parcel, header, zzl.CREATOR);
                            break;
                        case 9:
                            ninthFilter = ParcelReader.readParcelable(parcel, header, zzz.CREATOR);
                            break;
                        default:
                            ParcelReader.deleteElement(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceDataPosition(filterEnd, parcel);
                return new FilterHolder(firstFilter, secondFilter, thirdFilter, fourthFilter, fifthFilter, sixthFilter, seventhFilter, eighthFilter, ninthFilter);
            default:
                // Ids 1 to 4 give an int, a string, a byte array and a second string; unhandled
                // ids, including any above 4, go to deleteElement. Example: a parcel holding only
                // id 3 fills bytes and leaves requestNumber at 0 and both strings null.
                int registerEnd = ParcelReader.readHeader(parcel);
                byte[] bytes = null;
                String secondRequestText = null;
                while (parcel.dataPosition() < registerEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        requestNumber = ParcelReader.readInt(header, parcel);
                    } else if (c == 2) {
                        requestText = ParcelReader.readString(header, parcel);
                    } else if (c == 3) {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (c == 4) {
                        secondRequestText = ParcelReader.readString(header, parcel);
                    } else {
                        ParcelReader.deleteElement(header, parcel);
                    }
                }
                ParcelReader.enforceDataPosition(registerEnd, parcel);
                // All four values go to U2fFactory.newRegisterRequest in id order.
                return U2fFactory.newRegisterRequest(requestNumber, requestText, bytes, secondRequestText);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // 0 maps to BeginSignInRequest, 1 to FilterHolder, and every other value to
        // RegisterRequest, matching the default branch of createFromParcel.
        int kind = this.kind;
        if (kind == 0) {
            return new BeginSignInRequest[i];
        }
        if (kind != 1) {
            return new RegisterRequest[i];
        }
        return new FilterHolder[i];
    }
}
