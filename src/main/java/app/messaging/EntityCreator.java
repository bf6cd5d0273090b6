/*
 * A Parcelable.Creator whose output kind is chosen by the int passed to its constructor. Type 0
 * wraps a strong binder read from the parcel in a zza. Type 1 passes a string read from the parcel
 * to zzat.r. Any other value reads a SnapshotMetadataEntity field by field until the end offset of
 * its payload. newArray switches on the same value, so an array always matches the kind
 * createFromParcel builds for that creator.
 */
package app.messaging;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.zza;
import com.google.android.gms.fido.fido2.api.common.zzat;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import fido.exceptions.FormattedException;
import obdeno.ParcelReader;

public final class EntityCreator implements Parcelable.Creator {

    /**
     * Only 0 and 1 select their own branches; every other value, negative ones included, selects
     * the snapshot metadata branch in both methods.
     */
    public final int type;

    public EntityCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (type) {
            case 0:
                return new zza(in.readStrongBinder());
            case 1:
                try {
                    return zzat.r(in.readString());
                } catch (FormattedException e) {
                    // createFromParcel cannot declare the checked FormattedException, so it is
                    // rethrown unchecked and unparceling of this object stops.
                    throw new RuntimeException(e);
                }
            default:
                // The returned value is the end offset of this object's fields, not its start: the
                // loop below keeps reading while the parcel position is before it.
                int start = ParcelReader.readObjectHeader(in);
                // These defaults reach the constructor unchanged for any field id that never
                // appears in the parcel: null for references, 0 for numbers, false for the flag.
                GameEntity game = null;
                PlayerEntity player = null;
                String playerName = null;
                Uri iconUri = null;
                String coverImageUrl = null;
                String uniqueName = null;
                String displayName = null;
                String description = null;
                String deviceName = null;
                long modifiedTimestamp = 0;
                long timestamp = 0;
                long totalPlayTime = 0;
                float coverAspectRatio = 0f;
                boolean hasChangePending = false;
                while (in.dataPosition() < start) {
                    int header = in.readInt();
                    // The cast keeps only the low 16 bits as the field id, so a header of
                    // 0x00100007 selects case 7; the full header still goes to each reader. Id 4
                    // has no case and is skipped like any unknown id.
                    switch ((char) header) {
                        case 1:
                            game = ParcelReader.readParcelable(in, header, GameEntity.CREATOR);
                            break;
                        case 2:
                            player = ParcelReader.readParcelable(in, header, PlayerEntity.CREATOR);
                            break;
                        case 3:
                            playerName = ParcelReader.readString(header, in);
                            break;
                        case 5:
                            iconUri = ParcelReader.readParcelable(in, header, Uri.CREATOR);
                            break;
                        case 6:
                            coverImageUrl = ParcelReader.readString(header, in);
                            break;
                        case 7:
                            uniqueName = ParcelReader.readString(header, in);
                            break;
                        case 8:
                            displayName = ParcelReader.readString(header, in);
                            break;
                        case 9:
                            modifiedTimestamp = ParcelReader.readLong(header, in);
                            break;
                        case 10:
                            timestamp = ParcelReader.readLong(header, in);
                            break;
                        case 11:
                            coverAspectRatio = ParcelReader.readFloat(header, in);
                            break;
                        case 12:
                            description = ParcelReader.readString(header, in);
                            break;
                        case 13:
                            hasChangePending = ParcelReader.readBoolean(header, in);
                            break;
                        case 14:
                            totalPlayTime = ParcelReader.readLong(header, in);
                            break;
                        case 15:
                            deviceName = ParcelReader.readString(header, in);
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, so extra fields do not
                            // stop the remaining known fields from being read.
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.enforceDataPosition(start, in);
                // Arguments follow field id order 1 to 15 with 4 absent; keep that order when
                // adding a field.
                return new SnapshotMetadataEntity(game, player, playerName, iconUri, coverImageUrl, uniqueName, displayName, modifiedTimestamp, timestamp, coverAspectRatio, description, hasChangePending, totalPlayTime, deviceName);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new zza[size];
            case 1:
                return new zzat[size];
            default:
                return new SnapshotMetadataEntity[size];
        }
    }
}
