// Stand-in for Google Drive for Android (play-services-drive, not served): the user a Drive
// resource's metadata names (its permission id, display name, picture, whether it is the signed-in
// user, and email address).
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

/**
 * Parcels its five values as plain entries in CREATOR's order, the flag as 1 or 0; the Drive
 * library's UserMetadata writes numbered safe-parcel fields instead.
 */
public final class UserMetadata implements ReflectedParcelable {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new Parcelable.Creator<UserMetadata>() {
        @Override
        public UserMetadata createFromParcel(Parcel in) {
            return new UserMetadata(in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readString());
        }

        @Override
        public UserMetadata[] newArray(int size) {
            return new UserMetadata[size];
        }
    };

    public final String permissionId;
    public final String displayName;
    public final String pictureUrl;
    public final boolean isAuthenticatedUser;
    public final String emailAddress;

    public UserMetadata(String permissionId, String displayName, String pictureUrl, boolean isAuthenticatedUser, String emailAddress) {
        this.permissionId = permissionId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
        this.isAuthenticatedUser = isAuthenticatedUser;
        this.emailAddress = emailAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(permissionId);
        dest.writeString(displayName);
        dest.writeString(pictureUrl);
        dest.writeInt(isAuthenticatedUser ? 1 : 0);
        dest.writeString(emailAddress);
    }
}
