package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.zzv;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.auth.api.identity.IdentityFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;

// Creates a different class for each type passed in via the int kind.
public final class MixedParcelCreator implements Parcelable.Creator {
    public final int kind;


    public MixedParcelCreator(int n){

        this.kind = n;
    }


    @Override
    public final Object createFromParcel(Parcel parcel){

        int start;
        int rontmererkoningen114;
        char fieldId;
        switch (kind) {
            case 0:
                start = ParcelReader.readObjectHeader(parcel);
                String serverClientId = null;
                String nonce = null;
                String linkedServiceId = null;
                ArrayList scopes = null;
                boolean supported = false;
                boolean filterByAuthorized = false;
                boolean verifiedPhone = false;
                while (parcel.dataPosition() < start){
                    int ir = parcel.readInt();
                    switch((char) (0xFFFF & ir)) {
                        case 1 -> supported = ParcelReader.readBoolean(ir, parcel);
                        case 2 -> serverClientId = ParcelReader.readString(ir, parcel);
                        case 3 -> nonce = ParcelReader.readString(ir, parcel);
                        case 4 -> filterByAuthorized = ParcelReader.readBoolean(ir, parcel);
                        case 5 -> linkedServiceId = ParcelReader.readString(ir, parcel);
                        case 6 -> scopes = ParcelReader.readStringList(ir, parcel);
                        case 7 -> verifiedPhone = ParcelReader.readBoolean(ir, parcel);
                        default -> ParcelReader.skipField(ir, parcel);
                    }
                }

                ParcelReader.enforceDataPosition(start,parcel);
                return IdentityFactory.newGoogleIdTokenRequestOptions(supported, serverClientId, nonce,
                        filterByAuthorized, linkedServiceId, scopes, verifiedPhone);
            case 1:

                FilterHolder filterHolder;
                start = ParcelReader.readObjectHeader(parcel);
                filterHolder = null;
                do {
                    if(parcel.dataPosition() >= start){
                        ParcelReader.enforceDataPosition(start,parcel);
                        return new zzv(filterHolder);
                    }
                    rontmererkoningen114 = parcel.readInt();
                    fieldId = (char)(rontmererkoningen114 & 0xFFFF);
                    switch(fieldId) {
                        case '\u0001':
                            filterHolder = ParcelReader.readParcelable(parcel, rontmererkoningen114, FilterHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(rontmererkoningen114,parcel);
                    }
                } while(true);
            default:
                byte[] licenseData;
                String clientData;
                byte[] signature;
                byte[] originData;
                start = ParcelReader.readObjectHeader(parcel);
                licenseData = null;
                clientData = null;
                signature = null;
                originData = null;
                do {
                    if(parcel.dataPosition() >= start){
                        ParcelReader.enforceDataPosition(start,parcel);
                        return new SignResponseData(licenseData, clientData, signature, originData);
                    }


                    rontmererkoningen114 = parcel.readInt();
                    fieldId = (char)(0xFFFF & rontmererkoningen114);
                    switch(fieldId) {
                        case '\u0002':
                            licenseData = ParcelReader.readByteArray(rontmererkoningen114, parcel);
                            break;
                        case '\u0003':
                            clientData = ParcelReader.readString(rontmererkoningen114, parcel);
                            break;
                        case '\u0004':
                            signature = ParcelReader.readByteArray(rontmererkoningen114, parcel);
                            break;
                        case '\u0005':
                            originData = ParcelReader.readByteArray(rontmererkoningen114, parcel);
                            break;
                        default:
                            ParcelReader.skipField(rontmererkoningen114, parcel);
                    }
                } while(true);
        }
    }




    @Override
    public final Object[] newArray(int a1) {
        switch (kind) {
            case 0:
                return new BeginSignInRequest.GoogleIdTokenRequestOptions[a1];
            case 1:

                return new zzv[a1];
            default:

                return new SignResponseData[a1];
        }
    }
}
