/*
 * Rebuilds one of three result objects from a Parcel, picked by the kind set in the constructor: 0
 * gives a SaveAccountLinkingTokenResult, 1 a ModuleAvailabilityResponse, and any other value a
 * SortOrder. Each path reads an object header to get an end position, then loops: it reads an int
 * field header, takes the field id from its low 16 bits, and stores known fields or hands the rest
 * to skipField. The loop stops once the parcel position reaches the end. newArray uses the same
 * kind mapping, so one instance serves both calls for its type.
 */
package app.parcel3;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.zzf;

import java.util.ArrayList;

import obdeno.ParcelReader;

public final class MixedResultCreator implements Parcelable.Creator {
    public final int kind;

    public MixedResultCreator(int n) {
        this.kind = n;
    }

    @Override
    public final Object createFromParcel(Parcel p2) {
        // Shared by the ModuleAvailabilityResponse branch and the SortOrder code after the switch;
        // if field 2 is absent, a SortOrder gets false here.
        boolean bl = false;

        int wonkyStatus;
        int newsoupStatus;
        ArrayList<zzf> ohTrapLOL;
        switch (kind) {
            case 0:
                wonkyStatus = ParcelReader.readObjectHeader(p2);
                PendingIntent pendingIntent2 = null;
                do {
                    // The end test runs before each field read, so an empty body still returns a
                    // result, with a null PendingIntent.
                    if (p2.dataPosition() >= wonkyStatus) {
                        ParcelReader.enforceDataPosition(wonkyStatus, p2);

                        return new SaveAccountLinkingTokenResult(pendingIntent2);
                    }
                    newsoupStatus = p2.readInt();
                    // Only the low 16 bits pick the field: a header of 0x00100001 selects field 1,
                    // and every other id goes to skipField.
                    switch ((char) (0xFFFF & newsoupStatus)) {
                        case 0x1:
                            pendingIntent2 = ParcelReader.readParcelable(p2, newsoupStatus, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField((int) newsoupStatus, p2);
                    }
                } while (true);
            case 1:

                int fieldHeader;
                bl = false;
                wonkyStatus = ParcelReader.readObjectHeader(p2);
                // Reused here to hold the int from field 2, which stays 0 if that field is
                // missing.
                newsoupStatus = 0;
                do {
                    if (p2.dataPosition() >= wonkyStatus) {
                        break;
                    }
                    fieldHeader = p2.readInt();
                    switch ((char) (65535 & fieldHeader)) {
                        case 0x1:
                            bl = ParcelReader.readBoolean((int) fieldHeader, p2);
                            break;
                        case 0x2:
                            newsoupStatus = ParcelReader.readInt((int) fieldHeader, p2);

                            // In a do-while(true), continue jumps to the always-true condition, so
                            // it acts the same as the break in the other cases.
                            continue;
                        default:
                            ParcelReader.skipField((int) fieldHeader, p2);

                    }
                } while (true);
                // Reached only through the break at the top of the loop, once the position is at
                // or past the end.
                ParcelReader.enforceDataPosition(wonkyStatus, p2);

                return new ModuleAvailabilityResponse(bl, newsoupStatus);
        }

        // Any kind other than 0 or 1 drops out of the switch to here and builds a SortOrder from a
        // typed list of zzf (field 1) and the flag in field 2.
        wonkyStatus = ParcelReader.readObjectHeader(p2);
        ohTrapLOL = null;
        do {
            if (p2.dataPosition() >= wonkyStatus) {
                ParcelReader.enforceDataPosition(wonkyStatus, p2);

                return new SortOrder(ohTrapLOL, bl);
            }
            newsoupStatus = p2.readInt();
            switch ((char) (65535 & newsoupStatus)) {
                case 0x1:
                    ohTrapLOL = ParcelReader.readTypedArrayList(p2, newsoupStatus, zzf.CREATOR);
                    break;
                case 0x2:
                    bl = ParcelReader.readBoolean((int) newsoupStatus, p2);
                    break;
                default:
                    ParcelReader.skipField((int) newsoupStatus, p2);

            }
        } while (true);
    }


    @Override
    public final Object[] newArray(int a1) {

        switch (kind) {
            case 0:
                return new SaveAccountLinkingTokenResult[a1];
            case 1:
                return new ModuleAvailabilityResponse[a1];
        }
        // Kinds other than 0 and 1 get SortOrder arrays, matching the fallthrough in
        // createFromParcel.
        return new SortOrder[a1];
    }
}
