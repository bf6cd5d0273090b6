/*
 * Rebuilds one of three Parcelable types from a Parcel, chosen by the type passed to the
 * constructor: 0 gives ChangeEvent, 1 gives AuthenticationExtensions, and any other value gives
 * PlayerLevel. Each branch reads an object header that yields the end position and then loops over
 * field headers until it reaches that position. In the loop it fills the matching local and skips
 * unknown ids; after the loop it checks the end before constructing the object. newArray uses the
 * same mapping, so the two switches must change together.
 */
package app.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzaa;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzp;
import com.google.android.gms.fido.fido2.api.common.zzr;
import com.google.android.gms.fido.fido2.api.common.zzw;
import com.google.android.gms.fido.fido2.api.common.zzy;
import com.google.android.gms.games.PlayerLevel;

import obdeno.ParcelReader;

public final class EventParcelCreator implements Parcelable.Creator {

	public EventParcelCreator (int type) {
		this.type = type;
	}

	@Override
	public final Object createFromParcel (Parcel parcel) {
		switch (type) {
			case 0: {
				// The returned value bounds the loop; fields missing from the parcel keep their
				// null or 0 defaults, and a repeated field overwrites the earlier value.
				int end = ParcelReader.validateObjectHeader(parcel);
				DriveId driveId = null;
				int changeFlags = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					// The char cast keeps the low 16 bits, so for example a header of 0x00040003
					// selects field 3.
					switch ((char)header) {
						case 2:
						driveId = ParcelReader.createParcelable(parcel, header, DriveId.CREATOR);
						break;

						case 3:
						changeFlags = ParcelReader.readInt(header, parcel);
						break;

						default:
						// Unknown ids are skipped rather than rejected, so extra fields in the
						// parcel do not stop parsing.
						ParcelReader.skipUnknownField(header, parcel);
						break;
					}
				}
				// Runs after the loop and before construction, comparing the reader's position
				// with end.
				ParcelReader.ensureAtEnd(end, parcel);
				return new ChangeEvent(driveId, changeFlags);
			}

			case 1: {
				int end = ParcelReader.validateObjectHeader(parcel);
				FidoAppIdExtension fidoAppIdExtension = null;
				zzp field3Extension = null;
				UserVerificationMethodExtension userVerificationMethodExtension = null;
				zzw field5Extension = null;
				zzy field6Extension = null;
				zzaa field7Extension = null;
				zzr field8Extension = null;
				zzad field9Extension = null;
				GoogleThirdPartyPaymentExtension thirdPartyPaymentExtension = null;
				// Fields 2 to 10 each fill one extension; field 1 has no case, so it takes the
				// skip branch.
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char)header) {
						case 2:
						fidoAppIdExtension = ParcelReader.createParcelable(parcel, header, FidoAppIdExtension.CREATOR);
						break;

						case 3:
						field3Extension = ParcelReader.createParcelable(parcel, header, zzp.CREATOR);
						break;

						case 4:
						userVerificationMethodExtension = ParcelReader.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
						break;

						case 5:
						field5Extension = ParcelReader.createParcelable(parcel, header, zzw.CREATOR);
						break;

						case 6:
						field6Extension = ParcelReader.createParcelable(parcel, header, zzy.CREATOR);
						break;

						case 7:
						field7Extension = ParcelReader.createParcelable(parcel, header, zzaa.CREATOR);
						break;

						case 8:
						field8Extension = ParcelReader.createParcelable(parcel, header, zzr.CREATOR);
						break;

						case 9:
						field9Extension = ParcelReader.createParcelable(parcel, header, zzad.CREATOR);
						break;

						case 10:
						thirdPartyPaymentExtension = ParcelReader.createParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
						break;

						default:
						ParcelReader.skipUnknownField(header, parcel);
						break;
					}
				}
				ParcelReader.ensureAtEnd(end, parcel);
				return new AuthenticationExtensions(fidoAppIdExtension, field3Extension, userVerificationMethodExtension,
						field5Extension, field6Extension, field7Extension, field8Extension, field9Extension,
						thirdPartyPaymentExtension);
			}

			// Reached for every type other than 0 and 1, including negative values.
			default: {
				int end = ParcelReader.validateObjectHeader(parcel);
				int levelNumber = 0;
				long minXp = 0L;
				long maxXp = 0L;
				// Here field 1 is read as an int and fields 2 and 3 as longs, defaulting to 0 when
				// absent.
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char)header) {
						case 1:
						levelNumber = ParcelReader.readInt(header, parcel);
						break;

						case 2:
						minXp = ParcelReader.readLong(header, parcel);
						break;

						case 3:
						maxXp = ParcelReader.readLong(header, parcel);
						break;

						default:
						ParcelReader.skipUnknownField(header, parcel);
						break;
					}
				}
				ParcelReader.ensureAtEnd(end, parcel);
				return new PlayerLevel(levelNumber, minXp, maxXp);
			}
		}
	}

	@Override
	public final Object[] newArray (int size) {
		// Must mirror the mapping in createFromParcel so that arrays hold the same class it
		// creates.
		switch (type) {
			case 0:
			return new ChangeEvent[size];

			case 1:
			return new AuthenticationExtensions[size];

			default:
			return new PlayerLevel[size];
		}
	}

	/**
	 * Set once in the constructor and read on every call to choose the branch.
	 */
	public final int type;
}
