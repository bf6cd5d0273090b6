package com.sellerex.id.model

import app.nativebridge.StringLookup
import org.json.JSONObject

/**
 * Data class, so equals and hashCode compare isBound and system, but the generated toString is
 * replaced below.
 */
data class IdLoginValidateResponse(
    public val isBound: Boolean,
    public val system: IdConnectedSystem?
) {
    /**
     * getBoolean throws a JSONException when the bound key is missing or not a boolean. A missing
     * or non-object system entry instead gives a null system.
     */
    constructor(json: JSONObject) : this(
        isBound = json.getBoolean(boundKey),
        system = json.optJSONObject(systemKey)?.let(::IdConnectedSystem)
    )

    public override fun toString(): String {
        // Fixed text comes from StringLookup by index. The system part uses its own toString, or
        // "null", and the result closes with ')'.
        return StringBuilder(StringLookup.get(2876)).append(isBound).append(StringLookup.get(2877)).append(system).append(')').toString()
    }

    private companion object {

        // JSON keys are assembled from XOR-encoded characters
        val boundKey: String = run {
            // Each slot is built from one set earlier, so the order of these lines matters.
            val chars = CharArray(7)
            chars[2] = (0xffffe27b.toInt() xor 0xffffe239.toInt()).toChar()
            chars[0] = (chars[2].code xor 0x2b).toChar()
            chars[5] = (chars[0].code xor 7).toChar()
            chars[6] = (chars[5].code xor 0xa).toChar()
            chars[4] = (chars[6].code xor 0x11).toChar()
            chars[1] = (chars[0].code xor 0x1a).toChar()
            chars[3] = (chars[5].code xor 1).toChar()
            // intern returns the pooled instance of the built text.
            String(chars).intern()
        }

        val systemKey: String = run {
            // Eleven slots, filled the same chained way as the bound key.
            val chars = CharArray(11)
            chars[8] = (0xfffffa7e.toInt() xor 0xfffffa17.toInt()).toChar()
            chars[3] = (chars[8].code xor 5).toChar()
            chars[1] = (chars[8].code xor 0x19).toChar()
            chars[10] = (chars[3].code xor 2).toChar()
            chars[6] = (chars[10].code xor 0xf).toChar()
            chars[0] = (chars[6].code xor 0).toChar()
            chars[9] = (chars[8].code xor 6).toChar()
            chars[2] = (chars[6].code xor 0x11).toChar()
            chars[5] = (chars[1].code xor 0x13).toChar()
            chars[4] = (chars[3].code xor 5).toChar()
            chars[7] = (chars[0].code xor 0x15).toChar()
            String(chars).intern()
        }
    }
}
