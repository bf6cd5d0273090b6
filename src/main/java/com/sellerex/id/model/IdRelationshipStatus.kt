/*
 * Models how one account relates to another and converts that status to and from parcels and JSON.
 * Strangers carries no data, while the three Acquaintance variants each carry a timestamp. The
 * parcel form is the FriendshipStatus name followed by a millisecond long only for Acquaintance
 * variants, so writeToParcel and CREATOR must keep that order. parseJson reads a status string and
 * an optional numeric timestamp, and the timestamp is required for every variant except Strangers.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.ParcelFormatException
import android.os.Parcelable
import app.classify.FriendshipStatus
import app.nativebridge.StringLookup
import com.sellerex.id.util.KParcelable
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import org.json.JSONException
import org.json.JSONObject

sealed class IdRelationshipStatus : KParcelable {

    /**
     * The timestamp is the only data an Acquaintance adds, and it is the only value written after
     * the status name in a parcel.
     */
    sealed class Acquaintance(val timestamp: Date) : IdRelationshipStatus() {
        class Friends(timestamp: Date) : Acquaintance(timestamp)
        class RequestReceived(timestamp: Date) : Acquaintance(timestamp)
        class RequestSent(timestamp: Date) : Acquaintance(timestamp)
    }

    /**
     * A singleton, so both readers return the same instance and read no timestamp for it.
     */
    object Strangers : IdRelationshipStatus()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdRelationshipStatus> = object : Parcelable.Creator<IdRelationshipStatus> {
            override fun createFromParcel(parcel: Parcel): IdRelationshipStatus {
                // Only a null string reaches the ParcelFormatException; a non-null name that
                // matches no FriendshipStatus makes valueOf throw instead. Uppercasing lets a name
                // such as "friends" match FRIENDS.
                val type = parcel.readString()?.uppercase(Locale.ENGLISH)?.let { FriendshipStatus.valueOf(it) }
                        ?: throw ParcelFormatException(StringLookup.lookup(0x207))
                return when (type) {
                    FriendshipStatus.STRANGERS -> Strangers
                    // The long is read after the name, in the same order writeToParcel wrote them.
                    FriendshipStatus.FRIENDS -> Acquaintance.Friends(Date(parcel.readLong()))
                    FriendshipStatus.REQUEST_SENT -> Acquaintance.RequestSent(Date(parcel.readLong()))
                    FriendshipStatus.REQUEST_RECEIVED -> Acquaintance.RequestReceived(Date(parcel.readLong()))
                }
            }

            override fun newArray(size: Int): Array<IdRelationshipStatus?> {
                return arrayOfNulls(size)
            }
        }

        fun parseJson(json: JSONObject): IdRelationshipStatus {
            // An explicit JSON null becomes null through takeUnless. An Int such as 5 widens to
            // 5L, and a Long passes through unchanged. Any other type, such as a Double or a
            // String, also becomes null.
            val timestamp = json.opt(StringLookup.lookup(0x1E41)).takeUnless { it == JSONObject.NULL }.let { value ->
                when (value) {
                    is Int -> value.toLong()
                    is Long -> value
                    else -> null
                } as Number?
            }?.let { Date(it.toLong()) }

            // getString throws JSONException when the status key is absent, and an unknown status
            // name fails in valueOf.
            return when (
                FriendshipStatus.valueOf(
                    json.getString(StringLookup.lookup(0x1E42)).uppercase(Locale.ENGLISH)
                )
            ) {
                FriendshipStatus.STRANGERS -> Strangers
                // A null timestamp, whether absent or of the wrong type, is rejected only for
                // these three variants.
                FriendshipStatus.FRIENDS -> Acquaintance.Friends(timestamp
                        ?: throw JSONException(StringLookup.lookup(0x1E46)))
                FriendshipStatus.REQUEST_SENT -> Acquaintance.RequestSent(timestamp
                        ?: throw JSONException(StringLookup.lookup(0x1E46)))
                FriendshipStatus.REQUEST_RECEIVED -> Acquaintance.RequestReceived(timestamp
                        ?: throw JSONException(StringLookup.lookup(0x1E46)))
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The status is chosen by comparing each entry's modelClass with the runtime class, so a
        // subclass with no matching entry throws here.
        val status = FriendshipStatus.values().find { it.modelClass == javaClass }
                ?: throw NoSuchElementException(StringLookup.lookup(0xC76))
        parcel.writeString(status.name)

        // store timestamp
        if (this is Acquaintance) {
            // Strangers writes nothing past its name, which is why createFromParcel reads no long
            // for it.
            parcel.writeLong(timestamp.time)
        }
    }
}
