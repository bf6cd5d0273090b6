/*
 * Holds an account's protection state: a count of remaining codes plus an optional recovery
 * identifier type and value. It converts that state to and from JSON and Android Parcels. The JSON
 * constructor reads the count from a top-level key and the two identifier fields from a nested
 * object. A missing, null or wrong-typed entry falls back to 0 or null. toJSONObject writes back
 * the same shape using StringLookup keys, while the readers build their keys with XOR arithmetic
 * in private helpers.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import app.nativebridge.StringLookup
import com.sellerex.id.util.KParcelable
import org.json.JSONObject

data class IdAccountProtection(val remainingCodes: Int,
                               val recoveryIdentifierType: String?,
                               val recoveryIdentifierValue: String?) : KParcelable {

    /**
     * Yields the identifier value only when the type equals a fixed lookup string; in every other
     * case, including a null value, it is null.
     */
    val recoveryPhoneNumber
        get() = recoveryIdentifierValue?.takeIf { recoveryIdentifierType == StringLookup.a(5465) }

    /**
     * Reads the fields in the order writeToParcel writes them; a null string written there reads
     * back as null, so both nullable fields survive the trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString())

    /**
     * Each field goes through a companion extension reader, so bad or absent input gives defaults
     * instead of throwing.
     */
    constructor(json: JSONObject) : this(
            json.remainingCodesOf(),
            json.recoveryIdentifierTypeOf(),
            json.recoveryIdentifierValueOf())

    /**
     * Interleaves lookup-string fragments with the fields; StringBuilder appends a null field as
     * the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder(StringLookup.a(5470))
        sb.append(remainingCodes).append(StringLookup.a(5471))
        sb.append(recoveryIdentifierType).append(StringLookup.a(5472))
        sb.append(recoveryIdentifierValue).append(')')
        return sb.toString()
    }

    fun toJSONObject(): JSONObject {
        return JSONObject().also { json ->
            json.put(StringLookup.a(5466), remainingCodes)
            // putOpt skips null values, so an absent type or value is left out of the nested
            // object, but the nested object itself is always added, even when empty.
            json.put(StringLookup.a(5469), JSONObject().also {
                it.putOpt(StringLookup.a(5467), recoveryIdentifierType)
                it.putOpt(StringLookup.a(5468), recoveryIdentifierValue)
            })
        }
    }

    /**
     * Field order here must match the Parcel constructor; changing one without the other misreads
     * the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(remainingCodes)
        dest.writeString(recoveryIdentifierType)
        dest.writeString(recoveryIdentifierValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdAccountProtection> {
            override fun createFromParcel(parcel: Parcel): IdAccountProtection {
                return IdAccountProtection(parcel)
            }

            override fun newArray(size: Int): Array<IdAccountProtection?> {
                return arrayOfNulls(size)
            }
        }

        // JSON keys below are assembled character by character at runtime
        private fun remainingCodesKey(): String {
            // Only one slot is seeded from two constants, and every other slot is derived by XOR
            // from a slot already set, so reordering these lines would read unset zero characters.
            val chars = CharArray(14)
            chars[7] = (0x4c7d xor 0x4c13).toChar()
            chars[5] = (chars[7].code xor 0).toChar()
            chars[3] = (chars[5].code xor 0xf).toChar()
            chars[0] = (chars[7].code xor 0x1c).toChar()
            chars[2] = (chars[3].code xor 0xc).toChar()
            chars[9] = (chars[3].code xor 0x22).toChar()
            chars[12] = (chars[5].code xor 0xb).toChar()
            chars[4] = (chars[3].code xor 8).toChar()
            chars[10] = (chars[0].code xor 0x1d).toChar()
            chars[13] = (chars[5].code xor 0x1d).toChar()
            chars[8] = (chars[12].code xor 2).toChar()
            chars[1] = (chars[12].code xor 0).toChar()
            chars[11] = (chars[5].code xor 0xa).toChar()
            chars[6] = (chars[2].code xor 4).toChar()
            return String(chars).intern()
        }

        private fun JSONObject.remainingCodesOf(): Int {
            // opt gives null for a missing key and JSONObject.NULL for an explicit null; both
            // cases, and any value that is not an Int, such as a numeric string, yield 0.
            val value = opt(remainingCodesKey()).takeUnless { it == JSONObject.NULL }
            return (value as? Int) ?: 0
        }

        private fun recoveryIdentifierKey(): String {
            // Same scheme with 18 slots, seeded at slot 10 from two Long constants whose XOR is
            // narrowed with toInt before toChar; each later slot depends on one set earlier.
            val chars = CharArray(18)
            chars[10] = (0xffffcce4 xor 0xffffcc81).toInt().toChar()
            chars[17] = (chars[10].code xor 0x17).toChar()
            chars[15] = (chars[10].code xor 0xc).toChar()
            chars[0] = (chars[17].code xor 0).toChar()
            chars[13] = (chars[17].code xor 0x1b).toChar()
            chars[16] = (chars[17].code xor 0x17).toChar()
            chars[14] = (chars[13].code xor 0xf).toChar()
            chars[5] = (chars[0].code xor 0x17).toChar()
            chars[9] = (chars[10].code xor 1).toChar()
            chars[7] = (chars[13].code xor 0x10).toChar()
            chars[8] = (chars[10].code xor 0x2c).toChar()
            chars[3] = (chars[17].code xor 0x1d).toChar()
            chars[4] = (chars[15].code xor 0x1f).toChar()
            chars[6] = (chars[15].code xor 0x1b).toChar()
            chars[2] = (chars[9].code xor 7).toChar()
            chars[12] = (chars[5].code xor 0x11).toChar()
            chars[1] = (chars[2].code xor 6).toChar()
            chars[11] = (chars[8].code xor 0x27).toChar()
            return String(chars).intern()
        }

        private fun recoveryIdentifierTypeKey(): String {
            // Four slots, seeded at slot 0, built the same way.
            val chars = CharArray(4)
            chars[0] = (0xfffff10e xor 0xfffff17a).toInt().toChar()
            chars[1] = (chars[0].code xor 0xd).toChar()
            chars[2] = (chars[0].code xor 4).toChar()
            chars[3] = (chars[1].code xor 0x1c).toChar()
            return String(chars).intern()
        }

        private fun recoveryIdentifierValueKey(): String {
            // Five slots, seeded at slot 1, built the same way.
            val chars = CharArray(5)
            chars[1] = (0xffffd0c7 xor 0xffffd0a6).toInt().toChar()
            chars[3] = (chars[1].code xor 0x14).toChar()
            chars[2] = (chars[3].code xor 0x19).toChar()
            chars[4] = (chars[2].code xor 9).toChar()
            chars[0] = (chars[3].code xor 3).toChar()
            return String(chars).intern()
        }

        private fun JSONObject.recoveryIdentifierTypeOf(): String? {
            // optJSONObject gives null when the nested entry is absent or not an object, so that
            // case, a missing or null inner entry, and a non-string value each end as null.
            val value = optJSONObject(recoveryIdentifierKey())
                    ?.opt(recoveryIdentifierTypeKey())
                    ?.takeUnless { it == JSONObject.NULL }
            return value as? String
        }

        private fun JSONObject.recoveryIdentifierValueOf(): String? {
            // Same lookup as recoveryIdentifierTypeOf, but against the value key in the same
            // nested object.
            val value = optJSONObject(recoveryIdentifierKey())
                    ?.opt(recoveryIdentifierValueKey())
                    ?.takeUnless { it == JSONObject.NULL }
            return value as? String
        }
    }
}
