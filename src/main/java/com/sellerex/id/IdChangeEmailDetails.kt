/*
 * Holds an account's current email and an optional future email, each with a state and an optional
 * authentication token, and converts that record to and from an Android Parcel, a JSON object and
 * a readable string. Only the two current-email fields are required; the four future-email fields
 * default to null. writeToParcel and the Parcel constructor must keep the same six-field order.
 * toJSONObject and the JSON constructor use the same key lookups, so a record written by one can
 * be read back by the other.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import app.config.ToStringFormatter
import app.signin.HashUtils
import org.json.JSONException
import org.json.JSONObject
import app.nativebridge.StringLookup

/**
 * Only currentEmail and currentEmailState are non-null, so a record built from just those two has
 * all four future fields null.
 */
data class IdChangeEmailDetails(
    val currentEmail: String,
    val currentEmailState: String,
    val currentEmailAuthenticationToken: String? = null,
    val futureEmail: String? = null,
    val futureEmailState: String? = null,
    val futureEmailAuthenticationToken: String? = null
) : Parcelable {

    /**
     * Returns 0 because every field is a plain String and none is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdChangeEmailDetails) {
            return false
        } else {
            val rhs = other as IdChangeEmailDetails
            // Fields are checked in declaration order and the first mismatch returns false;
            // Kotlin's != is null-safe, so two null tokens count as equal.
            return if (this.currentEmail != rhs.currentEmail) {
                false
            } else if (this.currentEmailState != rhs.currentEmailState) {
                false
            } else if (this.currentEmailAuthenticationToken != rhs.currentEmailAuthenticationToken) {
                false
            } else if (this.futureEmail != rhs.futureEmail) {
                false
            } else if (this.futureEmailState != rhs.futureEmailState) {
                false
            } else if (this.futureEmailAuthenticationToken != rhs.futureEmailAuthenticationToken) {
                false
            } else {
                true
            }
        }
    }

    /**
     * Any field added to equals must also be folded in here, or equal records could hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = currentEmail.hashCode() * 31
        result = HashUtils.combineHash(currentEmailState, result, 31)
        // Each nullable field adds 0 when null before the multiply by 31; for example, a running
        // result of 2 and a null token gives (2 + 0) * 31 = 62.
        result = (result + (currentEmailAuthenticationToken?.hashCode() ?: 0)) * 31
        result = (result + (futureEmail?.hashCode() ?: 0)) * 31
        result = (result + (futureEmailState?.hashCode() ?: 0)) * 31
        return result + (futureEmailAuthenticationToken?.hashCode() ?: 0)
    }

    /**
     * Android's JSONObject.put drops the key when the value is null, so null future fields and
     * tokens are left out of the output rather than written as JSON null.
     */
    fun toJSONObject(): JSONObject {
        val json = JSONObject()
        json.put(StringLookup.lookup(0x3b4), currentEmail)
        json.put(StringLookup.lookup(0x3b5), currentEmailState)
        json.put(StringLookup.lookup(0x3b6), currentEmailAuthenticationToken)
        json.put(StringLookup.lookup(0x3b7), futureEmail)
        json.put(StringLookup.lookup(0x3b8), futureEmailState)
        json.put(StringLookup.lookup(0x3b9), futureEmailAuthenticationToken)
        return json
    }

    override fun toString(): String {
        // Null fields print as "null" through StringBuilder.append; the last token and the closing
        // parenthesis are passed to ToStringFormatter.finish instead of being appended here.
        return ToStringFormatter
            .finish(
                StringBuilder(StringLookup.lookup(0x3ba))
                    .append(currentEmail)
                    .append(StringLookup.lookup(0x3bb))
                    .append(currentEmailState)
                    .append(StringLookup.lookup(0x3bc))
                    .append(currentEmailAuthenticationToken)
                    .append(StringLookup.lookup(0x3bd))
                    .append(futureEmail)
                    .append(StringLookup.lookup(0x3be))
                    .append(futureEmailState)
                    .append(StringLookup.lookup(0x3bf)), futureEmailAuthenticationToken, ')'
            )
    }

    /**
     * The order here must match the Parcel constructor's reads; writeString accepts null, so the
     * optional fields round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentEmail)
        parcel.writeString(currentEmailState)
        parcel.writeString(currentEmailAuthenticationToken)
        parcel.writeString(futureEmail)
        parcel.writeString(futureEmailState)
        parcel.writeString(futureEmailAuthenticationToken)
    }

    // Error messages are assembled from character arrays at runtime.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: kotlin.run {
            // Reached only when the first string read from the Parcel is null; currentEmail cannot
            // be null, so construction stops with an IllegalStateException instead of building a
            // partial record.
            val cs = CharArray(28)
            cs[13] = (0x385 xor 0x3a5).toChar()
            cs[11] = (cs[13].code xor 0x49).toChar()
            cs[5] = (cs[13].code xor 0x4e).toChar()
            cs[2] = (cs[11].code xor 0x1b).toChar()
            cs[17] = (cs[5].code xor 0).toChar()
            cs[23] = (cs[13].code xor 0).toChar()
            cs[3] = (cs[11].code xor 0x1b).toChar()
            cs[7] = (cs[5].code xor 0x4e).toChar()
            cs[22] = (cs[3].code xor 0x17).toChar()
            cs[16] = (cs[2].code xor 0x1c).toChar()
            cs[12] = (cs[17].code xor 2).toChar()
            cs[14] = (cs[5].code xor 0xd).toChar()
            cs[24] = (cs[17].code xor 0).toChar()
            cs[26] = (cs[3].code xor 0x1e).toChar()
            cs[20] = (cs[7].code xor 0).toChar()
            cs[1] = (cs[22].code xor 0x10).toChar()
            cs[18] = (cs[14].code xor 0xc).toChar()
            cs[15] = (cs[24].code xor 0xf).toChar()
            cs[0] = (cs[12].code xor 0x2f).toChar()
            cs[25] = (cs[17].code xor 0x1b).toChar()
            cs[9] = (cs[22].code xor 8).toChar()
            cs[8] = (cs[22].code xor 0).toChar()
            cs[10] = (cs[24].code xor 0xf).toChar()
            cs[19] = (cs[24].code xor 0x1a).toChar()
            cs[21] = (cs[19].code xor 0x16).toChar()
            cs[27] = (cs[7].code xor 0x4c).toChar()
            cs[4] = (cs[23].code xor 0x45).toChar()
            cs[6] = (cs[27].code xor 0x18).toChar()
            throw IllegalStateException(String(cs).intern())
        },
        parcel.readString() ?: kotlin.run {
            // Same guard for the second string, currentEmailState, which must also be non-null.
            val cs = CharArray(34)
            cs[12] = (0xfffffaae.toInt() xor 0xfffffac2.toInt()).toChar()
            cs[19] = (cs[12].code xor 0x4c).toChar()
            cs[20] = (cs[19].code xor 0x43).toChar()
            cs[21] = (cs[12].code xor 0xd).toChar()
            cs[23] = (cs[20].code xor 0xd).toChar()
            cs[32] = (cs[19].code xor 0x4c).toChar()
            cs[4] = (cs[32].code xor 9).toChar()
            cs[9] = (cs[20].code xor 0xe).toChar()
            cs[14] = (cs[19].code xor 0x53).toChar()
            cs[28] = (cs[4].code xor 0).toChar()
            cs[29] = (cs[21].code xor 0x41).toChar()
            cs[31] = (cs[19].code xor 0x55).toChar()
            cs[15] = (cs[14].code xor 7).toChar()
            cs[26] = (cs[20].code xor 0x43).toChar()
            cs[8] = (cs[4].code xor 0).toChar()
            cs[16] = (cs[21].code xor 0).toChar()
            cs[6] = (cs[23].code xor 0x1a).toChar()
            cs[17] = (cs[20].code xor 0x17).toChar()
            cs[7] = (cs[15].code xor 0x54).toChar()
            cs[33] = (cs[32].code xor 0).toChar()
            cs[22] = (cs[17].code xor 0x1a).toChar()
            cs[10] = (cs[31].code xor 0x14).toChar()
            cs[11] = (cs[17].code xor 0x1d).toChar()
            cs[0] = (cs[7].code xor 0x63).toChar()
            cs[24] = (cs[4].code xor 0xa).toChar()
            cs[2] = (cs[7].code xor 0x52).toChar()
            cs[1] = (cs[28].code xor 0x10).toChar()
            cs[30] = (cs[14].code xor 0x1d).toChar()
            cs[3] = (cs[33].code xor 0x1e).toChar()
            cs[25] = (cs[7].code xor 0x54).toChar()
            cs[5] = (cs[30].code xor 0).toChar()
            cs[27] = (cs[0].code xor 0x21).toChar()
            cs[13] = (cs[31].code xor 0x55).toChar()
            cs[18] = (cs[17].code xor 0x11).toChar()
            throw IllegalStateException(String(cs).intern())
        },
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    )

    /**
     * getString throws JSONException when either required key is missing. The optional fields use
     * opt, so a missing key, a JSON null or a non-String value such as a number all become null
     * through the as? String cast.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        // The keys are the ones toJSONObject writes.
        json.getString(StringLookup.lookup(0x3b4)),
        json.getString(StringLookup.lookup(0x3b5)),
        json.opt(StringLookup.lookup(0x3b6))?.takeIf { it != JSONObject.NULL } as? String,
        json.opt(StringLookup.lookup(0x3b7))?.takeIf { it != JSONObject.NULL } as? String,
        json.opt(StringLookup.lookup(0x3b8))?.takeIf { it != JSONObject.NULL } as? String,
        json.opt(StringLookup.lookup(0x3b9))?.takeIf { it != JSONObject.NULL } as? String
    )

    /**
     * Android uses this CREATOR object to rebuild instances when reading them from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IdChangeEmailDetails> {
        override fun createFromParcel(parcel: Parcel): IdChangeEmailDetails {
            // Delegates to the Parcel constructor, so a null required field surfaces here as an
            // IllegalStateException.
            return IdChangeEmailDetails(parcel)
        }

        override fun newArray(size: Int): Array<IdChangeEmailDetails?> {
            // Returns an array of the requested size with every slot null, ready for the Parcel
            // framework to fill.
            return arrayOfNulls(size)
        }
    }
}
