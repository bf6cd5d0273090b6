/*
 * Holds one account record and moves it between a JSONObject, a Parcel and the data class itself.
 * The JSON constructor and toJsonObject use the same StringLookup indices, 3677 to 3682, for the
 * six fields, so an object written by one is read back by the other. parse applies the JSON
 * constructor to each element of a JSONArray. writeToParcel and the Parcel constructor must keep
 * the same field order and types: six values, with rememberMe stored as an int.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.AccountId
import com.sellerex.id.util.KParcelable
import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class IdAccount(
    val supercellId: String,
    val email: String?,
    val appAccount: String?,
    val scidToken: String,
    val error: String? = null,
    val rememberMe: Boolean = false
) : KParcelable {

    /**
     * Only the id key is required, since getString throws JSONException when it is missing. A
     * missing or non-string token becomes an empty string, other missing or non-string text
     * becomes null, and a non-boolean rememberMe becomes false.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString(StringLookup.get(3677)),
        jsonObject.optNullableString(StringLookup.get(3678)),
        // a second key is read when the first one holds no string
        jsonObject.optNullableString(StringLookup.get(3679)) ?: jsonObject.optNullableString(appAccountFallbackKey()),
        jsonObject.optNullableString(StringLookup.get(3680)) ?: "",
        jsonObject.optNullableString(StringLookup.get(3681)),
        jsonObject.optBooleanOrFalse(StringLookup.get(3682))
    )

    /**
     * An account known only by its scid token, before its id is known.
     */
    constructor(scidToken: String) : this("", null, null, scidToken)

    /**
     * Reads fields in the exact order writeToParcel writes them; the !! on id and token relies on
     * those properties being non-null when written. rememberMe comes back true for any nonzero
     * int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    internal val accountId: AccountId
        get() = AccountId(supercellId)

    /**
     * Passes email, appAccount and error through nullIfEmpty and keeps supercellId, scidToken and
     * rememberMe unchanged.
     */
    fun copyWithEmptyStringsAsNulls(): IdAccount {
        return copy(
            email = email.nullIfEmpty(),
            appAccount = appAccount.nullIfEmpty(),
            error = error.nullIfEmpty()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdAccount) return false

        if (supercellId != other.supercellId) return false
        if (email != other.email) return false
        if (appAccount != other.appAccount) return false
        if (scidToken != other.scidToken) return false
        if (error != other.error) return false
        if (rememberMe != other.rememberMe) return false

        return true
    }

    /**
     * Combines the fields with factor 31 in the same order equals compares them; a null string
     * adds 0, and rememberMe adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = supercellId.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (appAccount?.hashCode() ?: 0)
        result = 31 * result + scidToken.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (if (rememberMe) 1 else 0)
        return result
    }

    /**
     * Null optional fields are left out rather than written as JSON null; the JSON constructor
     * reads the missing key back as null.
     */
    fun toJsonObject(): JSONObject {
        val result = JSONObject()
        result.put(StringLookup.get(3677), supercellId)
        email?.let { result.put(StringLookup.get(3678), it) }
        appAccount?.let { result.put(StringLookup.get(3679), it) }
        result.put(StringLookup.get(3680), scidToken)
        error?.let { result.put(StringLookup.get(3681), it) }
        result.put(StringLookup.get(3682), rememberMe)
        return result
    }

    override fun toString(): String {
        return StringBuilder(StringLookup.get(3683)).append(supercellId)
            .append(StringLookup.get(3684)).append(email).append(StringLookup.get(3685)).append(appAccount)
            .append(StringLookup.get(3686)).append(scidToken).append(StringLookup.get(3687)).append(error)
            .append(StringLookup.get(3688)).append(rememberMe).append(')')
            .toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(supercellId)
        parcel.writeString(email)
        parcel.writeString(appAccount)
        parcel.writeString(scidToken)
        parcel.writeString(error)
        parcel.writeInt(if (rememberMe) 1 else 0)
    }

    companion object {
        /**
         * Null or non-object elements are skipped through optJSONObject, and elements whose
         * constructor throws are logged and dropped. For example, three elements where the second
         * lacks the id key yield two accounts.
         */
        fun parse(array: JSONArray): List<IdAccount> {
            return (0 until array.length()).mapNotNull {
                try {
                    array.optJSONObject(it)?.let(::IdAccount)
                } catch (e: JSONException) {
                    SentryLogcatAdapter.d(StringLookup.get(5692), StringLookup.get(5691) + e.localizedMessage)
                    null
                }
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<IdAccount> {
            override fun createFromParcel(parcel: Parcel): IdAccount {
                return IdAccount(parcel)
            }

            override fun newArray(size: Int): Array<IdAccount?> {
                return arrayOfNulls(size)
            }
        }

        private fun JSONObject.optNullableString(key: String): String? {
            // A value of any other JSON type, such as a number, yields null rather than its string
            // form.
            return (opt(key) as? String)
        }

        private fun JSONObject.optBooleanOrFalse(key: String): Boolean {
            return (opt(key) as? Boolean) ?: false
        }

        /**
         * Builds an eight-character key by XOR steps, each character derived from one set earlier,
         * and interns it. It is read only when the primary appAccount key holds no string.
         */
        private fun appAccountFallbackKey(): String {
            val chars = CharArray(8)
            chars[6] = (0xffffe0c2.toInt() xor 0xffffe08b.toInt()).toChar()
            chars[7] = (chars[6].code xor 0x2D).toChar()
            chars[1] = (chars[6].code xor 0x25).toChar()
            chars[3] = (chars[7].code xor 0x1D).toChar()
            chars[4] = (chars[1].code xor 0x9).toChar()
            chars[0] = (chars[3].code xor 0x9).toChar()
            chars[2] = (chars[3].code xor 0x18).toChar()
            chars[5] = (chars[3].code xor 0xb).toChar()
            return String(chars).intern()
        }
    }
}
