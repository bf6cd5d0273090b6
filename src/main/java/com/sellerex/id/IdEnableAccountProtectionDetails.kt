/*
 * Holds an account's required email and optional email, recovery-code and phone values, and
 * converts them to and from an Android Parcel and an org.json object. Parcel data flows through
 * writeToParcel and back through the Parcel constructor, which CREATOR calls, so both must keep
 * the same field order. JSON flows through toJSONObject and back through the JSONObject
 * constructor, and both look up their keys with the same StringLookup ids, 1736 to 1743. Equality,
 * hashing and toString cover all eight properties.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

data class IdEnableAccountProtectionDetails(
        val email: String,
        val emailState: String? = null,
        val emailAuthenticationToken: String? = null,
        val recoveryCodes: List<String>? = null,
        val recoveryCodesToken: String? = null,
        val phone: String? = null,
        val phoneState: String? = null,
        val phoneAuthenticationToken: String? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null email, the only non-null
     * property, raises IllegalStateException instead of building an object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: throw IllegalStateException(kotlin.run {
                // The exception message is assembled at run time in a 20-slot char array. Each
                // slot is an XOR of a constant with the seed slot or with a slot set earlier, so
                // the assignment order cannot be rearranged.
                val cs = CharArray(20)
                cs[5] = (0x662f xor 0x660f).toChar()
                cs[13] = (cs[5].code xor 0x42).toChar()
                cs[19] = (cs[5].code xor 0x4c).toChar()
                cs[3] = (cs[5].code xor 0x49).toChar()
                cs[14] = (cs[19].code xor 9).toChar()
                cs[11] = (cs[3].code xor 0x1d).toChar()
                cs[9] = (cs[14].code xor 0xb).toChar()
                cs[10] = (cs[9].code xor 1).toChar()
                cs[7] = (cs[13].code xor 3).toChar()
                cs[4] = (cs[7].code xor 0xd).toChar()
                cs[0] = (cs[14].code xor 0x20).toChar()
                cs[1] = (cs[5].code xor 0x4d).toChar()
                cs[18] = (cs[3].code xor 5).toChar()
                cs[12] = (cs[13].code xor 0x42).toChar()
                cs[15] = (cs[9].code xor 0x4e).toChar()
                cs[6] = (cs[1].code xor 0xe).toChar()
                cs[8] = (cs[1].code xor 3).toChar()
                cs[16] = (cs[10].code xor 1).toChar()
                cs[2] = (cs[19].code xor 0xd).toChar()
                cs[17] = (cs[10].code xor 0x1a).toChar()
                String(cs).intern()
            }),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * The order of these writes is the wire format. Changing it, or adding a field here without
     * adding it to the Parcel constructor, misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(emailState)
        parcel.writeString(emailAuthenticationToken)
        // writeStringList marks a null list separately from an empty one, so createStringArrayList
        // gives back null for a null recoveryCodes.
        parcel.writeStringList(recoveryCodes)
        parcel.writeString(recoveryCodesToken)
        parcel.writeString(phone)
        parcel.writeString(phoneState)
        parcel.writeString(phoneAuthenticationToken)
    }

    /**
     * Returns 0 because the object carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every property, including recoveryCodes by list equality, so the same codes in a
     * different order count as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdEnableAccountProtectionDetails) return false
        if (email != other.email) return false
        if (emailState != other.emailState) return false
        if (emailAuthenticationToken != other.emailAuthenticationToken) return false
        if (recoveryCodes != other.recoveryCodes) return false
        if (recoveryCodesToken != other.recoveryCodesToken) return false
        if (phone != other.phone) return false
        if (phoneState != other.phoneState) return false
        if (phoneAuthenticationToken != other.phoneAuthenticationToken) return false
        return true
    }

    /**
     * Folds each property with multiplier 31, and a null property contributes 0. With only email
     * set, the result is email.hashCode() multiplied by 31 seven times, plus zeros.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + (emailState?.hashCode() ?: 0)
        result = 31 * result + (emailAuthenticationToken?.hashCode() ?: 0)
        result = 31 * result + (recoveryCodes?.hashCode() ?: 0)
        result = 31 * result + (recoveryCodesToken?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (phoneState?.hashCode() ?: 0)
        result = 31 * result + (phoneAuthenticationToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each field is preceded by a label from StringLookup ids 1744 to 1751, and a closing
        // parenthesis ends the text. The tokens and recovery codes are printed as they are.
        return StringBuilder(StringLookup.get(1744)).apply {
            append(email)
            append(StringLookup.get(1745)).append(emailState)
            append(StringLookup.get(1746)).append(emailAuthenticationToken)
            append(StringLookup.get(1747)).append(recoveryCodes)
            append(StringLookup.get(1748)).append(recoveryCodesToken)
            append(StringLookup.get(1749)).append(phone)
            append(StringLookup.get(1750)).append(phoneState)
            append(StringLookup.get(1751)).append(phoneAuthenticationToken)
            append(')')
        }.toString()
    }

    /**
     * Android finds this companion through its CREATOR name when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IdEnableAccountProtectionDetails> {
        override fun createFromParcel(parcel: Parcel): IdEnableAccountProtectionDetails =
                IdEnableAccountProtectionDetails(parcel)

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<IdEnableAccountProtectionDetails?> =
                arrayOfNulls(size)
    }

    // JSON keys are the ones toJSONObject writes; null and JSONObject.NULL values are read as absent
    constructor(json: JSONObject) : this(
            json.getString(StringLookup.get(1736)),
            // emailState is optional, like the property itself, and follows the same
            // absent-or-string rule as the fields below.
            json.opt(StringLookup.get(1737)).let { if (it == null || it == JSONObject.NULL) null else it } as? String,
            json.opt(StringLookup.get(1738)).let { if (it == null || it == JSONObject.NULL) null else it } as? String,
            json.optJSONArray(StringLookup.get(1739))?.let { array ->
                (0 until array.length()).mapNotNull { index ->
                    array.opt(index).let { if (it == null || it == JSONObject.NULL) null else it } as? String
                }
            },
            // These follow the same absent-or-string rule as the other optional fields.
            json.opt(StringLookup.get(1740)).let { if (it == null || it == JSONObject.NULL) null else it } as? String,
            json.opt(StringLookup.get(1741)).let { if (it == null || it == JSONObject.NULL) null else it } as? String,
            json.opt(StringLookup.get(1742)).let { if (it == null || it == JSONObject.NULL) null else it } as? String,
            json.opt(StringLookup.get(1743)).let { if (it == null || it == JSONObject.NULL) null else it } as? String
    )

    /**
     * org.json's put drops the key when the value is null, so null properties are simply absent,
     * and the JSON constructor reads them back as null. recoveryCodes is wrapped in a JSONArray.
     * On reading, null or non-string entries are dropped, so a list like ["a", null] comes back as
     * ["a"].
     */
    fun toJSONObject(): JSONObject = JSONObject().apply {
        put(StringLookup.get(1736), email)
        put(StringLookup.get(1737), emailState)
        put(StringLookup.get(1738), emailAuthenticationToken)
        put(StringLookup.get(1739), recoveryCodes?.let { JSONArray(it) })
        put(StringLookup.get(1740), recoveryCodesToken)
        put(StringLookup.get(1741), phone)
        put(StringLookup.get(1742), phoneState)
        put(StringLookup.get(1743), phoneAuthenticationToken)
    }
}
