package com.sellerex.id

import app.nativebridge.StringLookup
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * Represents a pending registration instance.
 *
 * @param email         Email for the pending registration.
 * @param acceptMarketing  Did the user accept the marketing.
 */
data class IdPendingRegistration(
    val email: String?,
    val acceptMarketing: Boolean
) : Parcelable {
    
    /**
     * Serializes this pending registration as a JSON object.
     */
    fun toJSONObject(): JSONObject {
        val json = JSONObject()
        // With a null email, org.json's put removes the key rather than storing a null.
        json.put(StringLookup.get(4044), email)
        json.put(StringLookup.get(4045), acceptMarketing)
        return json
    }
    
    /**
     * Reads must follow writeToParcel's order: the string first, then the int. Any nonzero int
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0
    )
    
    // Missing, JSON null or wrongly typed values fall back to null / false.
    constructor(json: JSONObject) : this(
        kotlin.run {
            var obj: Any? = json.opt(StringLookup.get(4044))
            // JSONObject.NULL becomes null so the cast below yields null rather than the sentinel.
            if (obj == null || obj == JSONObject.NULL) {
                obj = null
            }
            obj as? String
        },
        kotlin.run {
            var obj: Any? = json.opt(StringLookup.get(4045))
            if (obj == null || obj == JSONObject.NULL) {
                obj = null
            }
            (obj as? Boolean) ?: false
        }
    )
    
    /**
     * Keep this order in step with the Parcel constructor, which reads fields in sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeInt(if (acceptMarketing) 1 else 0)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * Android looks up this creator through the CREATOR field name.
     */
    companion object CREATOR : Parcelable.Creator<IdPendingRegistration> {
        override fun createFromParcel(parcel: Parcel): IdPendingRegistration {
            return IdPendingRegistration(parcel)
        }
        
        override fun newArray(size: Int): Array<IdPendingRegistration?> {
            return arrayOfNulls(size)
        }
        
        /**
         * JvmStatic lets Java callers invoke this directly on the class.
         */
        @JvmStatic
        fun initWithEmail(email: String, acceptMarketing: Boolean): IdPendingRegistration {
            return IdPendingRegistration(email, acceptMarketing)
        }
    }
}
