/*
 * Rebuilds a SignInConfiguration from a parcel written in the field-header format that
 * ParcelReader reads. createFromParcel walks the fields up to the end offset, keeps field 2 as the
 * name string and field 5 as the options, and skips every other field; newArray serves Parcelable
 * array creation.
 */
package app.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import obdeno.ParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectHeader = ParcelReader.readObjectHeader(parcel);

        String versionName = null;
        GoogleSignInOptions options = null;

        // Fields are read until the position reaches the end offset; a field that never appears
        // leaves its variable null, and the configuration is built with that null.
        while (parcel.dataPosition() < objectHeader) {
            int NextHeader = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch((char)NextHeader) {
                case 2: {
                    versionName = ParcelReader.readString(NextHeader, parcel);
                    break;
                }
                case 5: {
                    options = ParcelReader.readParcelable(parcel, NextHeader, GoogleSignInOptions.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipField(NextHeader, parcel);
                    break;
                }
            }
        }

        ParcelReader.enforceDataPosition(objectHeader, parcel);
        return new SignInConfiguration(versionName, options);
    }
    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
