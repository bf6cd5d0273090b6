package playservices;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.DowngradeableSafeParcel;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.games.internal.GamesDowngradeableSafeParcel;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;

import java.util.ArrayList;

import obdeno.ParcelReader;

/**
 * Creator whose kind selects the type: 0 Feature, 1 PublicKeyCredentialDescriptor, else RoomEntity.
 */
public final class FeatureCreator implements Parcelable.Creator {
    public final int kind;

    public FeatureCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    int end = ParcelReader.readHeader(parcel);
                    String name = null;
                    int oldVersion = 0;
                    long version = -1L;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                name = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0002':
                                oldVersion = ParcelReader.readInt(header, parcel);
                                continue;
                            case '\u0003':
                                version = ParcelReader.readLong(header, parcel);
                                continue;
                            default:
                                ParcelReader.skipField(header, parcel);
                                continue;
                        }
                    }
                    ParcelReader.checkEnd(end, parcel);
                    return new Feature(oldVersion, name, version);
                }
            case 1:
                {
                    int end = ParcelReader.readHeader(parcel);
                    String type = null;
                    byte[] id = null;
                    ArrayList transports = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0002':
                                type = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0003':
                                id = ParcelReader.readByteArray(header, parcel);
                                continue;
                            case '\u0004':
                                transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
                                continue;
                            default:
                                ParcelReader.skipField(header, parcel);
                                continue;
                        }
                    }
                    ParcelReader.checkEnd(end, parcel);
                    return new PublicKeyCredentialDescriptor(type, id, transports);
                }
            default:
                {
                    Parcelable.Creator<RoomEntity> creator = RoomEntity.CREATOR;
                    DowngradeableSafeParcel.o2();
                    int d = GamesDowngradeableSafeParcel.d;
                    DowngradeableSafeParcel.n2();
                    int end = ParcelReader.readHeader(parcel);
                    long creationTimestamp = 0L;
                    int status = 0;
                    int variant = 0;
                    int waitEstimate = 0;
                    String roomId = null;
                    String creatorId = null;
                    String description = null;
                    Bundle autoMatchCriteria = null;
                    ArrayList participants = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                roomId = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0002':
                                creatorId = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0003':
                                creationTimestamp = ParcelReader.readLong(header, parcel);
                                continue;
                            case '\u0004':
                                status = ParcelReader.readInt(header, parcel);
                                continue;
                            case '\u0005':
                                description = ParcelReader.readString(header, parcel);
                                continue;
                            case '\u0006':
                                variant = ParcelReader.readInt(header, parcel);
                                continue;
                            case '\u0007':
                                autoMatchCriteria = ParcelReader.readBundle(header, parcel);
                                continue;
                            case '\b':
                                participants = ParcelReader.readTypedList(parcel, header, ParticipantEntity.CREATOR);
                                continue;
                            case '\t':
                                waitEstimate = ParcelReader.readInt(header, parcel);
                                continue;
                            default:
                                ParcelReader.skipField(header, parcel);
                                continue;
                        }
                    }
                    ParcelReader.checkEnd(end, parcel);
                    return new RoomEntity(roomId, creatorId, creationTimestamp, status, description, variant, autoMatchCriteria, participants, waitEstimate);
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new Feature[size];
            case 1:
                return new PublicKeyCredentialDescriptor[size];
            default:
                return new RoomEntity[size];
        }
    }

    public FeatureCreator() {
        kind = 2;
    }
}
