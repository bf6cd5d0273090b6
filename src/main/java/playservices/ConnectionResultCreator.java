package playservices;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.DowngradeableSafeParcel;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.internal.GamesDowngradeableSafeParcel;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.common.CommonFactory;
import com.google.android.gms.fido.fido2.api.common.Fido2Factory;

import obdeno.ParcelReader;

/**
 * Creator whose kind selects the type: 0 ConnectionResult, 1 PublicKeyCredential, else ParticipantEntity.
 */
public final class ConnectionResultCreator implements Parcelable.Creator {
    public final int kind;

    public ConnectionResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    int end = ParcelReader.readHeader(parcel);
                    int versionCode = 0;
                    int statusCode = 0;
                    PendingIntent resolution = null;
                    String message = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                versionCode = ParcelReader.readInt(header, parcel);
                                continue;
                            case '\u0002':
                                statusCode = ParcelReader.readInt(header, parcel);
                                continue;
                            case '\u0003':
                                resolution = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                                continue;
                            case '\u0004':
                                message = ParcelReader.readString(header, parcel);
                                continue;
                            default:
                                ParcelReader.skipField(header, parcel);
                                continue;
                        }
                    }
                    ParcelReader.checkEnd(end, parcel);
                    return CommonFactory.newConnectionResult(versionCode, statusCode, resolution, message);
                }
            case 1:
                {
                    int end = ParcelReader.readHeader(parcel);
                    String id = null;
                    String type = null;
                    byte[] rawId = null;
                    AuthenticatorAttestationResponse attestationResponse = null;
                    AuthenticatorAssertionResponse assertionResponse = null;
                    AuthenticatorErrorResponse errorResponse = null;
                    AuthenticationExtensionsClientOutputs extensionOutputs = null;
                    String attachment = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                id = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0002':
                                type = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0003':
                                rawId = ParcelReader.readByteArray(header, parcel);
                                continue;
                            case '\u0004':
                                attestationResponse = ParcelReader.readParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                                continue;
                            case '\u0005':
                                assertionResponse = ParcelReader.readParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                                continue;
                            case '\u0006':
                                errorResponse = ParcelReader.readParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                                continue;
                            case '\u0007':
                                extensionOutputs = ParcelReader.readParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                                continue;
                            case '\b':
                                attachment = ParcelReader.readString(header, parcel);
                                continue;
                            default:
                                ParcelReader.skipField(header, parcel);
                                continue;
                        }
                    }
                    ParcelReader.checkEnd(end, parcel);
                    return Fido2Factory.newPublicKeyCredential(id, type, rawId, attestationResponse, assertionResponse, errorResponse, extensionOutputs, attachment);
                }
            default:
                {
                    Parcelable.Creator<ParticipantEntity> creator = ParticipantEntity.CREATOR;
                    DowngradeableSafeParcel.o2();
                    int d = GamesDowngradeableSafeParcel.d;
                    DowngradeableSafeParcel.n2();
                    int end = ParcelReader.readHeader(parcel);
                    int status = 0;
                    boolean connected = false;
                    int capabilities = 0;
                    String participantId = null;
                    String displayName = null;
                    Uri iconUri = null;
                    Uri hiResUri = null;
                    String clientAddress = null;
                    PlayerEntity player = null;
                    ParticipantResult participantResult = null;
                    String iconUrl = null;
                    String hiResUrl = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                participantId = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0002':
                                displayName = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0003':
                                iconUri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                                continue;
                            case '\u0004':
                                hiResUri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                                continue;
                            case '\u0005':
                                status = ParcelReader.readInt(header, parcel);
                                continue;
                            case '\u0006':
                                clientAddress = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0007':
                                connected = ParcelReader.readBoolean(header, parcel);
                                continue;
                            case '\b':
                                player = ParcelReader.readParcelable(parcel, header, PlayerEntity.CREATOR);
                                continue;
                            case '\t':
                                capabilities = ParcelReader.readInt(header, parcel);
                                continue;
                            case '\n':
                                participantResult = ParcelReader.readParcelable(parcel, header, ParticipantResult.CREATOR);
                                continue;
                            case '\u000b':
                                iconUrl = ParcelReader.readString(header, parcel);
                                continue;
                            case '\f':
                                hiResUrl = ParcelReader.readString(header, parcel);
                                continue;
                            default:
                                ParcelReader.skipField(header, parcel);
                                continue;
                        }
                    }
                    ParcelReader.checkEnd(end, parcel);
                    return new ParticipantEntity(participantId, displayName, iconUri, hiResUri, status, clientAddress, connected, player, capabilities, participantResult, iconUrl, hiResUrl);
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ConnectionResult[size];
            case 1:
                return new PublicKeyCredential[size];
            default:
                return new ParticipantEntity[size];
        }
    }

    public ConnectionResultCreator() {
        kind = 2;
    }
}
