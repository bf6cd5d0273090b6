package app.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.fido.fido2.api.common.Fido2Factory;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import obdeno.ParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
	public final int kind;

	public ParcelCreator(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object[] newArray(int size) {
		switch (kind) {
			case 0: return new MetadataBundle[size];
			case 1: return new FidoCredentialDetails[size];
			default: return new zag[size];
		}
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		switch (kind) {
			case 0: {
				Bundle bundle = null;
				int length = ParcelReader.readObjectEnd(parcel);
				while (parcel.dataPosition() < length) {
					int header = parcel.readInt();
					switch ((char) header) {
						case '\u0002':
							bundle = ParcelReader.readBundle(header, parcel);
							break;
						default:
							ParcelReader.skipField(header, parcel);
					}
				}
				ParcelReader.ensureAtEnd(length, parcel);
				return new MetadataBundle(bundle);
			}
			case 1: {
				String id = null;
				String name = null;
				byte[] challenge = null;
				byte[] hash = null;
				boolean verified = false;
				boolean authenticated = false;

				int length = ParcelReader.readObjectEnd(parcel);
				while (parcel.dataPosition() < length) {
					int header = parcel.readInt();
					switch ((char) header) {
						case '\u0001':
							id = ParcelReader.readString(header, parcel);
							break;
						case '\u0002':
							name = ParcelReader.readString(header, parcel);
							break;
						case '\u0003':
							challenge = ParcelReader.readByteArray(header, parcel);
							break;
						case '\u0004':
							hash = ParcelReader.readByteArray(header, parcel);
							break;
						case '\u0005':
							verified = ParcelReader.readBoolean(header, parcel);
							break;
						case '\u0006':
							authenticated = ParcelReader.readBoolean(header, parcel);
							break;
						default:
							ParcelReader.skipField(header, parcel);
					}
				}
				ParcelReader.ensureAtEnd(length, parcel);
				return Fido2Factory.newFidoCredentialDetails(id, name, challenge, hash, verified, authenticated);
			}
			default: {
				String token = null;
				ArrayList scopes = null;

				int length = ParcelReader.readObjectEnd(parcel);
				while (parcel.dataPosition() < length) {
					int header = parcel.readInt();
					switch ((char) header) {
						case '\u0001':
							scopes = ParcelReader.readList(header, parcel);
							break;
						case '\u0002':
							token = ParcelReader.readString(header, parcel);
							break;
						default:
							ParcelReader.skipField(header, parcel);
					}
				}
				ParcelReader.ensureAtEnd(length, parcel);
				return new zag(scopes, token);
			}
		}
	}
}
