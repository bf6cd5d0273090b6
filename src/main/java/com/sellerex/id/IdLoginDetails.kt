package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import app.nativebridge.StringLookup

data class IdLoginDetails(val email: String?, val remember: Boolean, val loginRequestSent: Boolean) :
    Parcelable {
    /**
     * The same three fields take part in the generated hashCode, so equal objects hash alike.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdLoginDetails) {
            return false
        }

        val that = other

        if (if (email != null) email != that.email else that.email != null) {
            return false
        }
        if (remember != that.remember) {
            return false
        }
        return loginRequestSent == that.loginRequestSent
    }

    /**
     * The read order (string, int, int) must match writeToParcel exactly, or the fields shift.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)

    /**
     * Missing or mistyped keys fall back to a null email and false flags.
     */
    constructor(json: JSONObject) : this(
        emailFrom(json), rememberFrom(json), loginRequestSentFrom(
            json
        )
    )

    fun toJSONObject(): JSONObject {
        val `object` = JSONObject()
        // org.json drops the key when the value is null, and emailFrom reads the absent key back
        // as null, so a round trip keeps a null email.
        `object`.put(StringLookup.get(97), email)
        `object`.put(StringLookup.get(98), remember)
        `object`.put(StringLookup.get(99), loginRequestSent)
        return `object`
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        // Booleans are stored as 1 or 0 and read back as "not 0".
        dest.writeInt(if (remember) 1 else 0)
        dest.writeInt(if (loginRequestSent) 1 else 0)
    }

    override fun toString(): String {
        return StringLookup.get(100) + email +
            StringLookup.get(101) + remember +
            StringLookup.get(102) + loginRequestSent +
            ')'
    }

    companion object CREATOR : Parcelable.Creator<IdLoginDetails> {
        override fun createFromParcel(source: Parcel): IdLoginDetails {
            return IdLoginDetails(source)
        }

        override fun newArray(size: Int): Array<IdLoginDetails?> {
            return arrayOfNulls(size)
        }

        /**
         * JSONObject.NULL and non-string values both yield null.
         */
        private fun emailFrom(json: JSONObject): String? {
            // the JSON key is assembled from its characters at runtime
            val chars: CharArray = CharArray(5)
            chars[0] = (17477 xor 17440).toChar()
            chars[1] = (chars[0].code xor 8).toChar()
            chars[4] = (chars[1].code xor 1).toChar()
            chars[2] = (chars[1].code xor 12).toChar()
            chars[3] = (chars[1].code xor 4).toChar()
            var value: Any? = json.opt(String(chars).intern())
            if (value == JSONObject.NULL) {
                value = null
            }

            return if (value is String) value else null
        }

        private fun rememberFrom(json: JSONObject): Boolean {
            // Only a real JSON boolean counts. The string "true" gives false.
            val chars: CharArray = CharArray(8)
            chars[5] = (-21829 xor -21799).toChar()
            chars[7] = (chars[5].code xor 16).toChar()
            chars[2] = (chars[5].code xor 15).toChar()
            chars[0] = (chars[5].code xor 16).toChar()
            chars[3] = (chars[7].code xor 23).toChar()
            chars[4] = (chars[2].code xor 0).toChar()
            chars[1] = (chars[5].code xor 7).toChar()
            chars[6] = (chars[1].code xor 0).toChar()
            var value: Any? = json.opt(String(chars).intern())
            if (value == JSONObject.NULL) {
                value = null
            }

            return if (value is Boolean) value else false
        }

        /**
         * As with rememberFrom, anything but a JSON boolean reads as false.
         */
        private fun loginRequestSentFrom(json: JSONObject): Boolean {
            val chars: CharArray = CharArray(16)
            chars[12] = (16402 xor 16449).toChar()
            chars[9] = (chars[12].code xor 54).toChar()
            chars[11] = (chars[12].code xor 39).toChar()
            chars[14] = (chars[12].code xor 61).toChar()
            chars[13] = (chars[11].code xor 17).toChar()
            chars[4] = (chars[12].code xor 61).toChar()
            chars[6] = (chars[12].code xor 54).toChar()
            chars[5] = (chars[9].code xor 55).toChar()
            chars[0] = (chars[9].code xor 9).toChar()
            chars[15] = (chars[0].code xor 24).toChar()
            chars[1] = (chars[9].code xor 10).toChar()
            chars[3] = (chars[0].code xor 5).toChar()
            chars[10] = (chars[12].code xor 32).toChar()
            chars[2] = (chars[9].code xor 2).toChar()
            chars[8] = (chars[2].code xor 18).toChar()
            chars[7] = (chars[14].code xor 31).toChar()
            var value: Any? = json.opt(String(chars).intern())
            if (value == JSONObject.NULL) {
                value = null
            }

            return if (value is Boolean) value else false
        }

        @JvmStatic
        fun newPendingLoginWithEmail(email: String, remember: Boolean): IdLoginDetails {
            return IdLoginDetails(email, remember, true)
        }
    }
}
