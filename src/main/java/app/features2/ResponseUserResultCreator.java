/*
 * Rebuilds an account change events response, a credential user entity or a participant result
 * from a Parcel, chosen by the variant given at construction (0, 1, or any other value). Each
 * branch reads a header that marks the end offset of the object's fields. It then loops over
 * tagged fields keyed by the low 16 bits of each header int, skipping ids it does not handle. The
 * object is built from whatever values were read, with defaults for the rest. newArray maps the
 * variant to array types the same way.
 */
package app.features2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.auth.AuthFactory;

import obdeno.ParcelReader;

import java.util.ArrayList;

public final class ResponseUserResultCreator implements Parcelable.Creator {
    
	public final int variant;

	public ResponseUserResultCreator(int variant) {
		this.variant = variant;
	}
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		
		switch(variant) {
		
			case 0:
			{
				int parcelSize = ParcelReader.readObjectHeader(parcel);
				int version = 0;
				ArrayList events = null;
				while(parcel.dataPosition() < parcelSize) {
					final int header = parcel.readInt();
					final char fieldId = (char) header;
					switch(fieldId) {
						case 1:
							version = ParcelReader.readInt(header, parcel);
							break;
						case 2:
							// The event list is read element by element with
							// AccountChangeEvent.CREATOR; if field 2 is absent, the response gets
							// a null list.
							events = ParcelReader.readTypedArrayList(parcel, header, AccountChangeEvent.CREATOR);
							break;
						default:
							ParcelReader.skipField(header, parcel);
							break;
					}
				}
				
				ParcelReader.enforceDataPosition(parcelSize, parcel);
				// A repeated field 1 or 2 overwrites the earlier value, so only the last version
				// and list read reach the factory.
				return AuthFactory.newAccountChangeEventsResponse(version, events);
			}
				
			case 1:
			{
				int parcelSize = ParcelReader.readObjectHeader(parcel);
				// The user id is read as a byte array; field 1 has no case in this branch and is
				// skipped like any unknown id.
				byte[] id = null;
				String name = null;
				String icon = null;
				String displayName = null;
				while(parcel.dataPosition() < parcelSize) {
					final int header = parcel.readInt();
					char fieldId = (char) header;
					switch(fieldId) {
		            case 2: // '\002'
		                id = ParcelReader.readByteArray(header, parcel);
		                break;
		            case 3: // '\003'
		                name = ParcelReader.readString(header, parcel);
		                break;
		            case 4: // '\004'
		                icon = ParcelReader.readString(header, parcel);
		                break;
		            case 5: // '\005'
		                displayName = ParcelReader.readString(header, parcel);
		                break;
		            default:
		                ParcelReader.skipField(header, parcel);
		                break;
					}
				}
				
				ParcelReader.enforceDataPosition(parcelSize, parcel);
				// Values are passed in field-id order 2 to 5, and any field that is absent arrives
				// as null.
				return new PublicKeyCredentialUserEntity(id, name, icon, displayName);
			}
				
			default:
			{
				int parcelSize = ParcelReader.readObjectHeader(parcel);
				String participantId = null;
				// Result and placing default to 0, so a parcel carrying only field 1 yields a
				// result with both set to 0.
				int result = 0;
				int placing = 0;
				while(parcel.dataPosition() < parcelSize) {
					final int header = parcel.readInt();
					final char fieldId = (char) header;
					switch(fieldId) {
		            case 1: // '\001'
		                participantId = ParcelReader.readString(header, parcel);
		                break;
		            case 2: // '\002'
		                result = ParcelReader.readInt(header, parcel);
		                break;
		            case 3: // '\003'
		                placing = ParcelReader.readInt(header, parcel);
		                break;
		            default:
		                ParcelReader.skipField(header, parcel);
		                break;
					}
				}
				
				ParcelReader.enforceDataPosition(parcelSize, parcel);
				// The participant id stays null when field 1 is missing.
				return new ParticipantResult(participantId, result, placing);
			}
		
		}
		
	}

	
	@Override
	public final Object[] newArray(int size) {
		// The variant mapping mirrors createFromParcel: 0, 1, then every other value.
		switch(variant) {
			case 0: return new AccountChangeEventsResponse[size];
			case 1: return new PublicKeyCredentialUserEntity[size];
			default: return new ParticipantResult[size];
		}
	}
}
