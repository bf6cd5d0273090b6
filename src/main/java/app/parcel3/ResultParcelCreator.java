/*
 * Rebuilds one of four object types from a Parcel, picked by kind: 0 SavePasswordResult, 1
 * ModuleInstallResponse, 2 the drive zza, and any other value a PlayerEntity. The no-argument
 * constructor sets kind 3, which takes the PlayerEntity path. Every path reads an object header
 * for the end position, then reads field headers until the parcel position reaches that end,
 * dispatching on the low 16 bits and skipping unknown ids. Each value keeps its default when its
 * field is absent. newArray follows the same kind mapping.
 */
package app.parcel3;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.internal.DowngradeableSafeParcel;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.drive.zza;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayerLevelInfo;
import com.google.android.gms.games.internal.GamesDowngradeableSafeParcel;
import com.google.android.gms.games.internal.player.MostRecentGameInfoEntity;
import com.google.android.gms.games.zzar;

import obdeno.ParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ResultParcelCreator(int n) {
        this.kind = n;
    }

    @Override
    public final Object createFromParcel(Parcel p7) {

        PendingIntent pendingIntent;
        // Holds the end position from the object header in every branch; the loops compare
        // dataPosition against it.
        int bigAssLocalPileOfVariables;
        switch (kind) {
            case 0:
                bigAssLocalPileOfVariables = ParcelReader.readObjectHeader(p7);
                pendingIntent = null;
                // The position is checked before each read, so a body with no fields returns a
                // SavePasswordResult with a null PendingIntent.
                do {
                    if (p7.dataPosition() >= bigAssLocalPileOfVariables) {
                        ParcelReader.enforceDataPosition(bigAssLocalPileOfVariables, p7);
                        return new SavePasswordResult(pendingIntent);
                    }
                    int ohTrapLOL = p7.readInt();
                    switch ((char) (65535 & ohTrapLOL)) {
                        case 0x1:
                            pendingIntent = ParcelReader.readParcelable(p7, ohTrapLOL, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(ohTrapLOL, p7);
                    }
                } while (true);
            case 1:

                // Field 1 supplies the int status and field 2 the flag; if absent they stay 0 and
                // false.
                int worstsoupStatus = 0;
                boolean bl = false;
                bigAssLocalPileOfVariables = ParcelReader.readObjectHeader(p7);
                do {
                    if (p7.dataPosition() >= bigAssLocalPileOfVariables) {
                        ParcelReader.enforceDataPosition(bigAssLocalPileOfVariables, p7);

                        return new ModuleInstallResponse(worstsoupStatus, bl);
                    }
                    int anotherOne = p7.readInt();
                    switch ((char) (65535 & anotherOne)) {
                        case 0x1:
                            worstsoupStatus = ParcelReader.readInt(anotherOne, p7);
                            break;
                        case 0x2:
                            bl = ParcelReader.readBoolean(anotherOne, p7);

                            break;
                        default:
                            ParcelReader.skipField(anotherOne, p7);

                    }
                } while (true);
            case 2:
                // Fields 2, 3 and 4 each carry a long; field 1 has no case and, like any other id,
                // goes to skipField.
                bigAssLocalPileOfVariables = ParcelReader.readObjectHeader(p7);
                long oneThousand = 0L;
                long fourfours = 0L;
                long speedrun555 = 0L;
                do {
                    if (p7.dataPosition() >= bigAssLocalPileOfVariables) {
                        ParcelReader.enforceDataPosition(bigAssLocalPileOfVariables, p7);

                        // The three longs reach the constructor in field order 2, 3, 4, each 0 if
                        // absent.
                        return (Object)(new zza(oneThousand, fourfours, speedrun555));
                    }
                    int ohTrapLOL = p7.readInt();
                    switch ((char) (65535 & ohTrapLOL)) {
                        case 0x2:
                            oneThousand = ParcelReader.readLong(ohTrapLOL, p7);

                            break;
                        case 0x3:
                            fourfours = ParcelReader.readLong(ohTrapLOL, p7);

                            break;
                        case 0x4:
                            speedrun555 = ParcelReader.readLong(ohTrapLOL, p7);
                            break;
                        default:
                            ParcelReader.skipField(ohTrapLOL, p7);

                    }
                } while (true);
            // Every kind other than 0, 1 or 2 lands here, including the 3 set by the no-argument
            // constructor.
            default:

                Parcelable.Creator<PlayerEntity> creator = PlayerEntity.CREATOR;
                DowngradeableSafeParcel.o2();
                int DGSPYL = GamesDowngradeableSafeParcel.d;
                DowngradeableSafeParcel.n2();

                
                bigAssLocalPileOfVariables = ParcelReader.readObjectHeader(p7);
                // The only PlayerEntity value with a nonzero default: if field 29 is absent, the
                // constructor gets -1 rather than 0.
                long lowwerrungCyringements112 = -1L;
                boolean rongt666erkongVolltus = false;
                boolean stoopid = false;
                String worstfinnyString = null;
                String theWorstBPMEverString = null;
                String ohTahooString = null;
                Uri mythicallyOffensiveWonkyStatus = null;
                Uri roaleDB = null;
                long timestamp = 0L;
                int homestIntAndAlsoAwesome = 0;
                long legLengths = 0L;
                String forThe = null;
                String theFins = null;
                String slimeTime = null;
                MostRecentGameInfoEntity bigsoupUses = null;
                Uri shapeshiftihng = null;
                PlayerLevelInfo PLI = null;
                String nameByPistol = null;
                String nicknameunknown2 = null;
                zzar hasharg2 = null;
                Uri eatingnoodles = null;
                String nObodyCAREsAnyMore = null;

                com.google.android.gms.games.zza stackedData = null;
                // Uses a plain while loop instead of the do-while form; the end check still runs
                // before each header read, so an empty body builds a PlayerEntity from the
                // defaults.
                while (p7.dataPosition() < bigAssLocalPileOfVariables) {
                    int getFieldId = p7.readInt();
                    // Handled ids are 1 to 9, 14 to 16, 18 to 25, 29, 33 and 35; an id in a gap,
                    // such as 10 or 17, goes to skipField.
                    switch((char) ( 65535 & getFieldId) ) {
                        case 1: 
                            worstfinnyString = ParcelReader.readString(getFieldId, p7);
                            break;
                        case 2:
                            theWorstBPMEverString = ParcelReader.readString(getFieldId, p7);
                            break;
                        case 3:
                            mythicallyOffensiveWonkyStatus = ParcelReader.readParcelable(p7, getFieldId, Uri.CREATOR);
                            break;
                        case 4:
                            roaleDB = ParcelReader.readParcelable(p7, getFieldId, Uri.CREATOR);
                            break;
                        case 5:
                            timestamp = ParcelReader.readLong(getFieldId, p7);
                            break;
                        case 6:
                            homestIntAndAlsoAwesome = ParcelReader.readInt(getFieldId, p7);
                            break;
                        case 7:
                            legLengths = ParcelReader.readLong(getFieldId, p7);
                            break;

                            case 8:
                                forThe = ParcelReader.readString(getFieldId, p7);

                                break;

                            case 9:
                                theFins = ParcelReader.readString(getFieldId, p7);

                                break;

                            case 14:
                                slimeTime = ParcelReader.readString(getFieldId, p7);

                                break;
                            case 15:
                                // Nested objects are rebuilt by their own CREATOR through
                                // readParcelable; the cast matches the variable's type.
                                bigsoupUses = (MostRecentGameInfoEntity) ParcelReader.readParcelable(p7, getFieldId, MostRecentGameInfoEntity.CREATOR);

                                break;
                            case 16:
                                PLI = (PlayerLevelInfo) ParcelReader.readParcelable(p7, getFieldId, PlayerLevelInfo.CREATOR);

                                break;
                            case 18:
                                rongt666erkongVolltus = (boolean) ParcelReader.readBoolean(getFieldId, p7);

                                break;
                            case 19:
                                stoopid = (boolean) ParcelReader.readBoolean(getFieldId, p7);

                                break;
                            case 20:
                                nameByPistol = ParcelReader.readString(getFieldId, p7);
                                break;
                            case 21:
                                nicknameunknown2 = ParcelReader.readString(getFieldId, p7);
                                break;
                            case 22:
                                shapeshiftihng = (Uri) ParcelReader.readParcelable(p7, getFieldId, Uri.CREATOR);
                                break;
                            case 23:
                                ohTahooString = ParcelReader.readString(getFieldId, p7);
                                break;
                            case 24:
                                eatingnoodles = (Uri) ParcelReader.readParcelable(p7, getFieldId, Uri.CREATOR);
                                break;
                            case 25:
                                nObodyCAREsAnyMore = ParcelReader.readString(getFieldId, p7);
                                break;

                            case 29:
                                lowwerrungCyringements112 = ParcelReader.readLong(getFieldId, p7);
                                break;

                            case 33:
                                hasharg2 = (zzar) ParcelReader.readParcelable(p7, getFieldId, zzar.CREATOR);
                                break;

                            case 35:
                                // Written fully qualified because the imported zza is the drive
                                // class that kind 2 builds, while this field takes the games zza.
                                stackedData = ParcelReader.readParcelable(p7, getFieldId, com.google.android.gms.games.zza.CREATOR);
                                break;

                            default:
                                ParcelReader.skipField(getFieldId, p7);
                    }
                }
                // Runs after the loop exits once the position reaches the end from the header.
                ParcelReader.enforceDataPosition(bigAssLocalPileOfVariables, p7);

                // Arguments follow ascending field id: 1 to 9, 14, 15, 16, 18 to 25, 29, 33, 35.
                // Any reorder must keep this constructor's parameter order.
                return new com.google.android.gms.games.PlayerEntity(worstfinnyString, theWorstBPMEverString, mythicallyOffensiveWonkyStatus, roaleDB, timestamp, homestIntAndAlsoAwesome, legLengths, forThe, theFins, slimeTime, bigsoupUses, PLI, rongt666erkongVolltus, stoopid, nameByPistol, nicknameunknown2, shapeshiftihng, ohTahooString, eatingnoodles, nObodyCAREsAnyMore, lowwerrungCyringements112, hasharg2, stackedData);
        }

    }

    @Override
    public final Object[] newArray(int a1) {
        switch (kind) {
            case 0:
                return new SavePasswordResult[a1];
            case 1:
                return new ModuleInstallResponse[a1];
            case 2:
                // This zza is the imported drive class, matching the kind 2 branch, not the games
                // zza used inside the PlayerEntity branch.
                return new zza[a1];
            default:
                return new PlayerEntity[a1];
        }
    }

    /**
     * Any kind not 0, 1 or 2 would select PlayerEntity; 3 is one such value.
     */
    public ResultParcelCreator(){

        //knows which object to create when createFromParcel is used
        this.kind = 3;

    }
}
