/*
 * Holds the result of a profile image upload and builds it from a JSON response. The secondary
 * constructor reads three fields through key getters in the companion object, and each getter
 * rebuilds its key string on every call. No state is shared between calls, so the getters need no
 * order.
 */
package com.sellerex.id.model

import org.json.JSONObject

/**
 * Equality and copy come from the data class, so two uploads with the same three strings compare
 * equal.
 */
internal data class IdProfileImageUpload(
    val imageId: String,
    val processingStatus: String,
    val actionStatus: String,
) {
    companion object {
        // JSON keys are stored in an encoded form and rebuilt on each access.
        private val keyImageId: String
            get() {
                val chars = CharArray(7)
                // Each character is derived from one set earlier, so the assignments must keep
                // this order; moving one ahead of its source would read an unset zero character.
                chars[1] = (0xffffbca1.toInt() xor 0xffffbccc.toInt()).toChar()
                chars[2] = (chars[1].code xor 0xc).toChar()
                chars[6] = (chars[2].code xor 5).toChar()
                chars[5] = (chars[6].code xor 0x2d).toChar()
                chars[0] = (chars[2].code xor 8).toChar()
                chars[3] = (chars[0].code xor 0xe).toChar()
                chars[4] = (chars[6].code xor 1).toChar()
                // A new array is built on every access, but intern returns one canonical instance
                // for equal contents, so repeated reads of the key share a single string.
                return String(chars).intern()
            }

        private val keyProcessingStatus: String
            get() {
                val chars = CharArray(16)
                chars[1] = (0xfffff5ac.toInt() xor 0xfffff5de.toInt()).toChar()
                chars[3] = (chars[1].code xor 0x11).toChar()
                chars[11] = (chars[3].code xor 0x17).toChar()
                chars[8] = (chars[1].code xor 0x1c).toChar()
                chars[13] = (chars[8].code xor 0x1a).toChar()
                chars[10] = (chars[1].code xor 0x21).toChar()
                chars[14] = (chars[13].code xor 1).toChar()
                chars[15] = (chars[11].code xor 7).toChar()
                chars[0] = (chars[14].code xor 5).toChar()
                chars[2] = (chars[10].code xor 0x3c).toChar()
                chars[4] = (chars[1].code xor 0x17).toChar()
                chars[12] = (chars[2].code xor 0xe).toChar()
                chars[5] = (chars[12].code xor 0x12).toChar()
                chars[6] = (chars[0].code xor 3).toChar()
                chars[9] = (chars[13].code xor 0x13).toChar()
                chars[7] = (chars[11].code xor 0x1d).toChar()
                return String(chars).intern()
            }

        private val keyActionStatus: String
            get() {
                val chars = CharArray(12)
                chars[7] = (0xffffb5d5.toInt() xor 0xffffb5a1.toInt()).toChar()
                chars[8] = (chars[7].code xor 0x15).toChar()
                chars[5] = (chars[7].code xor 0x1a).toChar()
                chars[4] = (chars[7].code xor 0x1b).toChar()
                chars[6] = (chars[8].code xor 0x32).toChar()
                chars[2] = (chars[7].code xor 0).toChar()
                chars[0] = (chars[2].code xor 0x15).toChar()
                chars[9] = (chars[2].code xor 0).toChar()
                chars[1] = (chars[8].code xor 2).toChar()
                chars[11] = (chars[0].code xor 0x12).toChar()
                chars[10] = (chars[5].code xor 0x1b).toChar()
                chars[3] = (chars[8].code xor 8).toChar()
                return String(chars).intern()
            }
    }

    /**
     * Fields are read in the primary constructor's order, and getString throws a JSONException
     * when any of the three keys is absent, so no partial object is ever created.
     */
    constructor(json: JSONObject) : this(
        json.getString(keyImageId),
        json.getString(keyProcessingStatus),
        json.getString(keyActionStatus),
    )
}
