/*
 * Reads a BeginSignInRequest.PasswordRequestOptions from a Parcel: it keeps only the boolean in
 * field 1, skips any other field until the header's end position, and builds the result through
 * IdentityFactory.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.IdentityFactory;

import obdeno.ParcelReader;

public final class PasswordOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p2) {
        int end = ParcelReader.readObjectHeader(p2);
        int fieldHeader = 0;

        boolean rontmererkoningen1404 = false;
        while (p2.dataPosition() < end) {
            fieldHeader = p2.readInt();
            switch ((char) (65535 & fieldHeader)) {
                case 0x1:
                    rontmererkoningen1404 = ParcelReader.readBoolean((int) fieldHeader, p2);
                    // In a while loop, continue goes back to the position test, so each field
                    // header is read only while data remains.
                    continue;
                default:
                    ParcelReader.skipField((int) fieldHeader, p2);


            }
        }

        ParcelReader.enforceDataPosition(end, p2);
        // If field 1 never appears, the options are built with false.
        return IdentityFactory.newPasswordRequestOptions(rontmererkoningen1404);
    }

    @Override
    public final Object[] newArray(int a1) {
        return new BeginSignInRequest.PasswordRequestOptions[a1];
    }
}
