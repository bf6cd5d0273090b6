package app.parcel3;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.U2fFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;

/**
 * Creator for three types picked by kind: 0 builds BeginSignInResult, 1 builds zzj, any other
 * value builds RegisterRequestParams. newArray follows the same mapping.
 */
public final class ResultParamsCreator implements Parcelable.Creator {
    // Selects which type this creator builds.
    public final int kind;

    public ResultParamsCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        PendingIntent pendingIntent = null;
        if (i != 0) {
            // Stays 0 if field 3 is absent from a zzj parcel.
            int number = 0;
            if (i != 1) {
                int paramsEnd = ParcelReader.readHeader(parcel);
                Uri uri = null;
                Integer num = null;
                ChannelIdValue channelIdValue = null;
                ArrayList registerRequests = null;
                ArrayList registeredKeys = null;
                Double d = null;
                String str = null;
                while (parcel.dataPosition() < paramsEnd) {
                    int header = parcel.readInt();
                    // Field ids here start at 2; id 1 and any unknown id fall to default and are
                    // skipped.
                    switch ((char) header) {
                        case 2:
                            num = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            d = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Lists stay null, not empty, when their field is absent.
                            registerRequests = ParcelReader.readTypedArrayList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = ParcelReader.readTypedArrayList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = ParcelReader.readParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            str = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.deleteElement(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceDataPosition(paramsEnd, parcel);
                return U2fFactory.newRegisterRequestParams(num, d, uri, registerRequests, registeredKeys, channelIdValue, str);
            }
            int configEnd = ParcelReader.readHeader(parcel);
            ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
            Bundle bundle = null;
            Feature[] features = null;
            while (parcel.dataPosition() < configEnd) {
                int header = parcel.readInt();
                char c = (char) header;
                if (c == 1) {
                    bundle = ParcelReader.readBundle(header, parcel);
                } else if (c == 2) {
                    features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                } else if (c == 3) {
                    number = ParcelReader.readInt(header, parcel);
                } else if (c != 4) {
                    ParcelReader.deleteElement(header, parcel);
                } else {
                    connectionTelemetryConfiguration = ParcelReader.readParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                }
            }
            ParcelReader.enforceDataPosition(configEnd, parcel);
            return new zzj(bundle, features, number, connectionTelemetryConfiguration);
        }
        // Kind 0 carries a single field; a parcel without field 1 yields a BeginSignInResult with
        // a null PendingIntent.
        int resultEnd = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < resultEnd) {
            int header = parcel.readInt();
            if ((char) header != 1) {
                ParcelReader.deleteElement(header, parcel);
            } else {
                pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        ParcelReader.enforceDataPosition(resultEnd, parcel);
        return new BeginSignInResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        int kind = this.kind;
        if (kind == 0) {
            return new BeginSignInResult[i];
        }
        if (kind != 1) {
            return new RegisterRequestParams[i];
        }
        return new zzj[i];
    }
}
