package com.sellerex.id.model

import android.os.Parcel
import android.os.ParcelFormatException
import android.os.Parcelable
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelableCreator
import com.sellerex.websocket.proxy.protocol.common.IdImage

/**
 * The picture of another player: an uploaded image, a built-in avatar, or none.
 */
sealed class ProfileImage : KParcelable {
    data class Image(val url: String) : ProfileImage() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = parcelableCreator { Image(it.readString() ?: throw ParcelFormatException()) }
        }
    }

    data class Avatar(val avatarImage: String) : ProfileImage() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(avatarImage)
        }

        companion object {
            @JvmField
            val CREATOR = parcelableCreator { Avatar(it.readString() ?: throw ParcelFormatException()) }
        }
    }

    object Empty : ProfileImage() {
        override fun writeToParcel(dest: Parcel, flags: Int) {}

        // Reading back gives the one Empty object, so identity checks keep working.
        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = parcelableCreator { Empty }
    }

    /** The image's URL or the avatar's name, as the game gets it; empty for no image. */
    val avatarStringOrUrl: String
        get() = when (this) {
            is Image -> url
            is Avatar -> avatarImage
            Empty -> ""
        }

    @JvmName("avatarStringOrUrlOf")
    fun getAvatarStringOrUrl(): String = avatarStringOrUrl

    companion object {
        /**
         * An uploaded image wins over the avatar. id is the avatar's name and symbol the image URL;
         * null or empty values count as missing, and with neither the image is Empty.
         */
        fun create(id: String?, symbol: String?): ProfileImage = when {
            !symbol.isNullOrEmpty() -> Image(symbol)
            !id.isNullOrEmpty() -> Avatar(id)
            else -> Empty
        }

        /** The same from the image of a websocket message, whose unset fields are empty. */
        fun create(id: IdImage?): ProfileImage = create(id?.avatarImage, id?.imageUrl)
    }
}
