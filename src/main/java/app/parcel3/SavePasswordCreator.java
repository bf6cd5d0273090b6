/*
 * Rebuilds a SavePasswordRequest (kind 0) or a ModuleInstallIntentResponse (any other kind) from a
 * Parcel. Each path reads an object header for the end position, then reads field headers until
 * the parcel reaches it, keeping known fields by the low 16 bits of the header and skipping the
 * rest. newArray mirrors the same kind split.
 */
package app.parcel3;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.auth.api.identity.IdentityFactory;

import obdeno.ParcelReader;

public final class SavePasswordCreator implements Parcelable.Creator {
    //0 = SavePasswordRequest
    //anything else = ModuleInstallIntentResponse

    public final int kind;

    public SavePasswordCreator(int n) {

        kind = n;
    }



    @Override
    public final Object createFromParcel(Parcel p2) {

        int wonkyStatus;
        switch (kind) {
            case 0: 
                wonkyStatus = ParcelReader.readObjectHeader(p2);
                String newsoupStatus = null;
                // Filled from field 3; stays 0 when that field is absent.
                int hashPasswordEnter = 0;
                SignInPassword pointer = null;
                do {
                    if (p2.dataPosition() >= wonkyStatus) {
                        ParcelReader.enforceDataPosition(wonkyStatus, p2);

                        // IdentityFactory takes the SignInPassword first, then the string and int,
                        // which is the same as field order 1, 2, 3.
                        return IdentityFactory.newSavePasswordRequest(pointer, newsoupStatus, hashPasswordEnter);
                    }
                    int ohTrapLOL;
                    // The header is assigned inside the switch expression, so ohTrapLOL holds the
                    // full int for the read calls while only its low 16 bits choose the case.
                    switch ((char) (0xFFFF & (ohTrapLOL = p2.readInt()))) {
                        case 0x1:
                            pointer = ParcelReader.readParcelable(p2, ohTrapLOL, SignInPassword.CREATOR);
                            break;
                        case 0x2:
                            newsoupStatus = ParcelReader.readString((int) ohTrapLOL, p2);
                            break;
                        case 0x3:
                            hashPasswordEnter = ParcelReader.readInt((int) ohTrapLOL, p2);
                            break;
                        default:
                            ParcelReader.skipField((int) ohTrapLOL, p2);
                    }
                } while (true);

            // Every kind other than 0 comes here and reads just a PendingIntent from field 1,
            // which stays null if absent.
            default:
                int readStringBig;
                PendingIntent pendingIntent = null;
                wonkyStatus = ParcelReader.readObjectHeader(p2);
                // Same loop as the do-while above, written as while(true); the end test still
                // comes before each header read.
                while (true) {
                    if (p2.dataPosition() >= wonkyStatus) {
                        ParcelReader.enforceDataPosition(wonkyStatus, p2);

                        return new ModuleInstallIntentResponse(pendingIntent);
                    }
                    readStringBig = p2.readInt();
                    switch ((char) (readStringBig & 0xFFFF)) {
                        case 0x1:
                            pendingIntent = ParcelReader.readParcelable(p2, readStringBig, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField((int) readStringBig, p2);
                    }
                }
        }
    }

    @Override
    public final Object[] newArray(int a1) {

        switch (kind) {
            case 0:
                return new SavePasswordRequest[a1];
        }
        // Any kind other than 0 falls out of the switch and gets a ModuleInstallIntentResponse
        // array.
        return new ModuleInstallIntentResponse[a1];
    }
}
