/*
 * Rebuilds one of three types from a Parcel, chosen by the variant given at construction: 0 gives
 * an account change events request, 1 a credential type, and any other value a turn-based match
 * entity. The first and last branches read a header whose value marks where the object's fields
 * end. They then loop over tagged fields keyed by the low 16 bits of each header int, skip unknown
 * ids, and pass the collected values to a factory or constructor. The credential type branch
 * instead reads one plain string with no header. newArray follows the same variant mapping, so
 * array element types match the created objects.
 */
package app.features2;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import fido.exceptions.MessageException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchEntity;
import com.google.android.gms.auth.AuthFactory;

import obdeno.ParcelReader;

import java.util.ArrayList;

public final class RequestTypeMatchCreator implements Parcelable.Creator {
    
	/**
	 * Fixed at construction; every value other than 0 and 1 falls through to the match entity
	 * branch.
	 */
	public final int variant;
	
	public RequestTypeMatchCreator(int variant) {
		this.variant = variant;
	}
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		
		switch(variant) {
			case 0:
			{
				// The returned value is compared against dataPosition, so it serves as the offset
				// where this object's fields end.
				int parcelSize = ParcelReader.readObjectHeader(parcel);
				String clientPackageName = null;
				Account account = null;
				int id = 0;
				int accessLevel = 0;
				
				while(parcel.dataPosition() < parcelSize) {
					final int header = parcel.readInt();
					final char fieldId = (char) header;
					
					switch(fieldId) {
						case 1:
							accessLevel = ParcelReader.readInt(header, parcel);
							break;
						case 2:
							id = ParcelReader.readInt(header, parcel);
							break;
						case 3:
							clientPackageName = ParcelReader.readString(header, parcel);
							break;
						case 4:
							// The Account is rebuilt through Account.CREATOR; if field 4 never
							// appears, the request gets a null account.
							account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
							break;
						default:
							ParcelReader.skipField(header, parcel);
							break;
					}
				} // end while
				
				ParcelReader.enforceDataPosition(parcelSize, parcel);
				// Values are passed in field-id order 1 to 4, whatever order they were read in;
				// missing ints stay 0 and missing references stay null.
				return AuthFactory.newAccountChangeEventsRequest(accessLevel, id, clientPackageName, account);
			}
			
			case 1:
			{
				// There is no object header or field loop here: the type is a bare string, and
				// fromString turns it into a PublicKeyCredentialType.
				String s = parcel.readString();
				try {
					return PublicKeyCredentialType.fromString(s);
		        } catch (final MessageException ex) {
		            // createFromParcel cannot declare the checked MessageException, so a string
		            // that fromString rejects surfaces as an unchecked RuntimeException.
		            throw new RuntimeException(ex);
		        }
			}
			
			default:
				int parcelSize = ParcelReader.readObjectHeader(parcel);
				GameEntity game = null;
				String matchId = null;
				String creatorId = null;
				String lastUpdaterId = null;
				String pendingParticipantId = null;
				byte[] data = null;
		        // Raw ArrayList filled with ParticipantEntity elements by readTypedArrayList; it
		        // stays null if field 13 is absent.
		        ArrayList participants = null;
		        String rematchId = null;
		        byte[] previousData = null;
		        Bundle autoMatchCriteria = null;
		        String description = null;
		        String descriptionParticipantId = null;
		        int matchStatus = 0;
		        int matchVariant = 0;
		        int version = 0;
		        int matchNumber = 0;
		        int turnStatus = 0;
		        boolean locallyModified = false;
		        long creationTimestamp = 0L;
		        long lastUpdatedTimestamp = 0L;
		        // Ids 1 to 21 are handled except 9, which has no case and is skipped like any
		        // unknown id.
		        while(parcel.dataPosition() < parcelSize) {
		            int header = parcel.readInt();
		            final char fieldId = (char) header;
		            switch(fieldId)
		            {
		            case 1: // '\001'
		                game = ParcelReader.readParcelable(parcel, header, GameEntity.CREATOR);
		                break;

		            case 2: // '\002'
		                matchId = ParcelReader.readString(header, parcel);
		                break;

		            case 3: // '\003'
		                creatorId = ParcelReader.readString(header, parcel);
		                break;

		            case 4: // '\004'
		                creationTimestamp = ParcelReader.readLong(header, parcel);
		                break;

		            case 5: // '\005'
		                lastUpdaterId = ParcelReader.readString(header, parcel);
		                break;

		            case 6: // '\006'
		                lastUpdatedTimestamp = ParcelReader.readLong(header, parcel);
		                break;

		            case 7: // '\007'
		                pendingParticipantId = ParcelReader.readString(header, parcel);
		                break;

		            case 8: // '\b'
		                matchStatus = ParcelReader.readInt(header, parcel);
		                break;

		            case 10: // '\n'
		                matchVariant = ParcelReader.readInt(header, parcel);
		                break;

		            case 11: // '\013'
		                version = ParcelReader.readInt(header, parcel);
		                break;

		            case 12: // '\f'
		                // Fields 12 and 15 are both byte arrays; data and previousData are kept
		                // apart only by their ids.
		                data = ParcelReader.readByteArray(header, parcel);
		                break;

		            case 13: // '\r'
		                participants = ParcelReader.readTypedArrayList(parcel, header, ParticipantEntity.CREATOR);
		                break;

		            case 14: // '\016'
		                rematchId = ParcelReader.readString(header, parcel);
		                break;

		            case 15: // '\017'
		                previousData = ParcelReader.readByteArray(header, parcel);
		                break;

		            case 16: // '\020'
		                matchNumber = ParcelReader.readInt(header, parcel);
		                break;

		            case 17: // '\021'
		                // The auto-match criteria are read as a Bundle and stay null when field 17
		                // is absent.
		                autoMatchCriteria = ParcelReader.readBundle(header, parcel);
		                break;

		            case 18: // '\022'
		                turnStatus = ParcelReader.readInt(header, parcel);
		                break;

		            case 19: // '\023'
		                // Stays false unless field 19 is present.
		                locallyModified = ParcelReader.readBoolean(header, parcel);
		                break;

		            case 20: // '\024'
		                description = ParcelReader.readString(header, parcel);
		                break;

		            case 21: // '\025'
		                descriptionParticipantId = ParcelReader.readString(header, parcel);
		                break;

		            default:
		                ParcelReader.skipField(header, parcel);
		                break;
		            }
		            continue;
		        }
		        ParcelReader.enforceDataPosition(parcelSize, parcel);
		        // Arguments follow ascending field-id order, with no slot for id 9; each value not
		        // present in the parcel is passed as null, 0, 0L or false.
		        return new TurnBasedMatchEntity(game, matchId, creatorId, creationTimestamp, lastUpdaterId, lastUpdatedTimestamp, pendingParticipantId, matchStatus, matchVariant, version, data, participants, rematchId, previousData, matchNumber, autoMatchCriteria, turnStatus, locallyModified, description, descriptionParticipantId);
			
		}
	}

	
	@Override
	public final Object[] newArray(int size) {
		// Same mapping as createFromParcel, so an array made by this creator can hold the objects
		// it builds.
		switch(variant) {
			case 0: return new AccountChangeEventsRequest[size];
			case 1: return new PublicKeyCredentialType[size];
			default: return new TurnBasedMatchEntity[size];
		}
	}
}
