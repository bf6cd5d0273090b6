package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.drive.query.internal.zzx;
import com.google.android.gms.auth.api.identity.IdentityFactory;

import obdeno.ParcelReader;

public final class PasskeyParcelCreator implements Parcelable.Creator {
    //0 = PasskeysRequestOptions
    //anything else = zzx
    public final int kind;

    public PasskeyParcelCreator(int n) {
        this.kind = n;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int start;
        int rontmererkoningen114;
        String pointerString2;
        switch (kind) {


            case 0:
                boolean rontmererkoningen15;
                byte[] bleck;
                start = ParcelReader.readObjectHeader(parcel);
                rontmererkoningen15 = false;
                bleck = null;
                pointerString2 = null;
                do {
                    if (parcel.dataPosition() >= start) {
                        ParcelReader.enforceDataPosition(start, parcel);

                        return IdentityFactory.newPasskeysRequestOptions(rontmererkoningen15, bleck, pointerString2);
                    }
                    rontmererkoningen114 = parcel.readInt();
                    switch ((char) (0xFFFF & rontmererkoningen114)) {
                        case '\u0001':
                            rontmererkoningen15 = ParcelReader.readBoolean( rontmererkoningen114, parcel);
                            break;
                        case '\u0002':
                            bleck = ParcelReader.readByteArray(rontmererkoningen114, parcel);
                            break;
                        case '\u0003':
                            pointerString2 = ParcelReader.readString(rontmererkoningen114, parcel);
                            break;
                        default:
                            ParcelReader.skipField(rontmererkoningen114, parcel);
                    }
                } while (true);
            default:
                start = ParcelReader.readObjectHeader(parcel);

                pointerString2 = null;
                do {
                    if (parcel.dataPosition() >= start) {
                        break;
                    }
                    rontmererkoningen114 = parcel.readInt();
                    switch ((char) rontmererkoningen114) {
                        case '\u0001':
                            pointerString2 = ParcelReader.readString(rontmererkoningen114, parcel);
                            break;
                        default:
                            ParcelReader.skipField(rontmererkoningen114, parcel);

                    }
                } while (true);

                ParcelReader.enforceDataPosition(start, parcel);

                return new zzx(pointerString2);
        }
    }

    @Override
    public final Object[] newArray(int a1) {

        switch (kind) {
            case 0:

                return new BeginSignInRequest.PasskeysRequestOptions[a1];
        }
        return new zzx[a1];
    }
}
