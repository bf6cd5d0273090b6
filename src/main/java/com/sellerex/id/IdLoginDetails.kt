/*
 * Holds the state of a login attempt (an optional email, a remember flag and whether the login
 * request went out) and carries it through a Parcel and a JSONObject. writeToParcel and the Parcel
 * constructor must keep the same string, int, int order. toJSONObject and the companion's From
 * helpers must use the same three keys. Reading JSON never throws: missing, JSONObject.NULL or
 * wrong-typed values become null or false.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import app.nativebridge.StringLookup

data class IdLoginDetails(val email: String?, val remember: Boolean, val loginRequestSent: Boolean) :
    Parcelable {
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdLoginDetails) {
            return false
        }

        val that = other

        // Emails match when both are null or both are equal strings.
        if (if (email != null) email != that.email else that.email != null) {
            return false
        }
        if (remember != that.remember) {
            return false
        }
        return loginRequestSent == that.loginRequestSent
    }

    /**
     * Any nonzero int reads as true, matching the 1 or 0 that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)

    constructor(json: JSONObject) : this(
        emailFrom(json), rememberFrom(json), loginRequestSentFrom(
            json
        )
    )

    fun toJSONObject(): JSONObject {
        val `object` = JSONObject()
        // A null email removes the key from the object, and emailFrom reads the missing key back
        // as null.
        `object`.put(StringLookup.get(97), email)
        `object`.put(StringLookup.get(98), remember)
        `object`.put(StringLookup.get(99), loginRequestSent)
        return `object`
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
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

        private fun emailFrom(json: JSONObject): String? {
            var value: Any? = json.opt(StringLookup.get(97))
            if (value == JSONObject.NULL) {
                value = null
            }

            return if (value is String) value else null
        }

        private fun rememberFrom(json: JSONObject): Boolean {
            var value: Any? = json.opt(StringLookup.get(98))
            if (value == JSONObject.NULL) {
                value = null
            }

            // A value of another type, such as a quoted string, yields false.
            return if (value is Boolean) value else false
        }

        private fun loginRequestSentFrom(json: JSONObject): Boolean {
            var value: Any? = json.opt(StringLookup.get(99))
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
