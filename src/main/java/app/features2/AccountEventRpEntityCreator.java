/*
 * Rebuilds either an account change event or a relying-party entity from a Parcel, picking the
 * type by the variant fixed at construction. Each branch reads an object header whose value marks
 * the end offset of the object's fields. It then loops over tagged fields, taking the low 16 bits
 * of each header int as the field id and passing unknown ids to ParcelReader.skipField. Fields may
 * therefore arrive in any order, and absent ones keep their defaults. newArray uses the same
 * variant choice, so arrays match the objects created.
 */
package app.features2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.auth.AuthFactory;

import obdeno.ParcelReader;

public final class AccountEventRpEntityCreator implements Parcelable.Creator {
    
	/**
	 * Selects the type: 0 means AccountChangeEvent and any other value means
	 * PublicKeyCredentialRpEntity, in both createFromParcel and newArray.
	 */
	public final int variant;
	
	public AccountEventRpEntityCreator(int variant) {
		this.variant = variant;
	}
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		
		switch(variant) {
			case 0:
			{
				int parcelSize = ParcelReader.readObjectHeader(parcel);
				int version = 0;
				String changeData = null;
				String accountName = null;
				int changeType = 0;
				int eventIndex = 0;
				long id = 0L;
				
				while(parcel.dataPosition() < parcelSize) {
					int header = parcel.readInt();
					// The char cast keeps only the low 16 bits as the field id, so a header of
					// 0x00080003 gives id 3; the full header is still passed on to the reader
					// call.
					final char fieldId = (char) header;
					
					switch(fieldId)
		            {
		            case 1: // '\001'
		                version = ParcelReader.readInt(header, parcel);
		                break;
		
		            case 2: // '\002'
		                id = ParcelReader.readLong(header, parcel);
		                break;
		
		            case 3: // '\003'
		                accountName = ParcelReader.readString(header, parcel);
		                break;
		
		            case 4: // '\004'
		                changeType = ParcelReader.readInt(header, parcel);
		                break;
		
		            case 5: // '\005'
		                eventIndex = ParcelReader.readInt(header, parcel);
		                break;
		
		            case 6: // '\006'
		                changeData = ParcelReader.readString(header, parcel);
		                break;
		
		            default:
		                ParcelReader.skipField(header, parcel);
		                break;
		            }
		            continue;
		        }
		        // Reached once the loop has moved the position to or past the end offset read from
		        // the header.
		        ParcelReader.enforceDataPosition(parcelSize, parcel);
		        // Fields missing from the parcel reach the factory as 0, 0L or null, and a
		        // repeated id keeps the last value read.
		        return AuthFactory.newAccountChangeEvent(version, id, accountName, changeType, eventIndex, changeData);
			}
			
			default:
			{
				// Field id 1 has no case in this branch, so it goes to skipField like any unknown
				// id.
				int parcelSize = ParcelReader.readObjectHeader(parcel);
				String id = null;
				String name = null;
				String icon = null;
				
				while(parcel.dataPosition() < parcelSize) {
					int header = parcel.readInt();
					final char fieldId = (char) header;
					
					switch(fieldId)
		            {
		            case 2: // '\002'
		                id = ParcelReader.readString(header, parcel);
		                break;
		
		            case 3: // '\003'
		                name = ParcelReader.readString(header, parcel);
		                break;
		
		            case 4: // '\004'
		                icon = ParcelReader.readString(header, parcel);
		                break;
		
		            default:
		                ParcelReader.skipField(header, parcel);
		                break;
		            }
				}
				
		        ParcelReader.enforceDataPosition(parcelSize, parcel);
		        return new PublicKeyCredentialRpEntity(id, name, icon);
			}
		
		}
	}

	
	@Override
	public final Object[] newArray(int size) {
		switch(variant) {
			case 0: return new AccountChangeEvent[size];
			default: return new PublicKeyCredentialRpEntity[size];
		}
	}
}
