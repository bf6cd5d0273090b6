/*
 * Makes the profile-image variants Parcelable by hand: writeToParcel writes the runtime simple
 * class name as a tag followed by that variant's strings, and CREATOR reads the tag back to choose
 * the variant and then reads the same strings in the same order. Any field added to a variant must
 * be written and read in matching order on both sides.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.ParcelFormatException
import android.os.Parcelable
import app.nativebridge.StringLookup
import com.sellerex.id.util.KParcelable

sealed class MyProfileImage : KParcelable {

    data class Image(val url: String, val id: String) : MyProfileImage()
    data class UnderReviewImage(val url: String, val id: String) : MyProfileImage()
    data class Avatar(val avatarImage: String) : MyProfileImage()
    object Empty : MyProfileImage()


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this::class.java.simpleName)
        when (this) {
            // Empty writes only its tag, and nothing else is read back for it.
            Empty -> {}
            is Avatar -> parcel.writeString(avatarImage)
            is Image -> {
                parcel.writeString(url)
                parcel.writeString(id)
            }
            is UnderReviewImage -> {
                parcel.writeString(url)
                parcel.writeString(id)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyProfileImage> =
            object : Parcelable.Creator<MyProfileImage> {

                override fun createFromParcel(parcel: Parcel): MyProfileImage {
                    // A null or unknown tag falls to the else branch and throws
                    // ParcelFormatException with the tag appended.
                    return when (val type = parcel.readString()) {

                        MyProfileImage.Empty::class.java.simpleName -> MyProfileImage.Empty

                        // The !! throws NullPointerException if the parcel holds a null string
                        // here.
                        Avatar::class.java.simpleName -> MyProfileImage.Avatar(parcel.readString()!!)

                        Image::class.java.simpleName -> MyProfileImage.Image(parcel.readString()!!, parcel.readString()!!)

                        UnderReviewImage::class.java.simpleName -> MyProfileImage.UnderReviewImage(parcel.readString()!!, parcel.readString()!!)

                        else -> throw ParcelFormatException(StringLookup.a(974) + type)
                    }
                }

                override fun newArray(size: Int): Array<MyProfileImage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
