package com.sellerex.id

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
        json.put(gwy.e_2.a(4044), email)
        json.put(gwy.e_2.a(4045), acceptMarketing)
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
            // Each character is derived from one set earlier, so these assignments must keep their
            // order.
            val keyChars = CharArray(5)
            keyChars[1] = (0xffffb61b.toInt() xor 0xffffb676.toInt()).toChar()
            keyChars[4] = (keyChars[1].code xor 1).toChar()
            keyChars[0] = (keyChars[4].code xor 9).toChar()
            keyChars[3] = (keyChars[0].code xor 0xc).toChar()
            keyChars[2] = (keyChars[4].code xor 0xd).toChar()
            var obj: Any? = json.opt(String(keyChars).intern())
            // JSONObject.NULL becomes null so the cast below yields null rather than the sentinel.
            if (obj == null || obj == JSONObject.NULL) {
                obj = null
            }
            obj as? String
        },
        kotlin.run {
            // Same scheme as the key above: every entry depends on an earlier one, so reordering
            // breaks the key.
            val keyChars = CharArray(15)
            keyChars[0] = (0x1a75 xor 0x1a14).toChar()
            keyChars[14] = (keyChars[0].code xor 6).toChar()
            keyChars[10] = (keyChars[14].code xor 2).toChar()
            keyChars[7] = (keyChars[0].code xor 0).toChar()
            keyChars[3] = (keyChars[14].code xor 2).toChar()
            keyChars[11] = (keyChars[3].code xor 0x11).toChar()
            keyChars[1] = (keyChars[3].code xor 6).toChar()
            keyChars[2] = (keyChars[3].code xor 6).toChar()
            keyChars[9] = (keyChars[3].code xor 0xe).toChar()
            keyChars[6] = (keyChars[1].code xor 0x2e).toChar()
            keyChars[12] = (keyChars[1].code xor 0xa).toChar()
            keyChars[13] = (keyChars[1].code xor 0xd).toChar()
            keyChars[8] = (keyChars[6].code xor 0x3f).toChar()
            keyChars[5] = (keyChars[3].code xor 0x11).toChar()
            keyChars[4] = (keyChars[6].code xor 0x3d).toChar()
            var obj: Any? = json.opt(String(keyChars).intern())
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
