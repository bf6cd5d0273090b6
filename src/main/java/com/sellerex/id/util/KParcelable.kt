package com.sellerex.id.util

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable whose describeContents is 0 (no file descriptors), so implementers write only
 * writeToParcel and a CREATOR.
 */
interface KParcelable : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
}

/**
 * Builds a Parcelable.Creator that reads an instance with create.
 */
inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
