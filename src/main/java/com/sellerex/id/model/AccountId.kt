package com.sellerex.id.model

import android.os.Parcel
import com.sellerex.id.util.HashTagCodeGenerator
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelableCreator

/**
 * The (encrypted) Supercell ID of an account, as the servers send it. Equal ids are the same
 * account.
 */
data class AccountId(val scid: String) : KParcelable {
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    /** The player tag shown for an account without a name; the raw id when it has no tag form. */
    val tag: String
        get() = HashTagCodeGenerator.toCode(scid) ?: scid

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scid)
    }

    companion object {
        @JvmField
        val CREATOR = parcelableCreator(::AccountId)
    }
}
