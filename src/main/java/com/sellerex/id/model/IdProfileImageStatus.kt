/*
 * Models an image's status as four fields read from a JSONObject. The secondary constructor hands
 * each field to a private companion reader, and each reader builds its key at run time before
 * reading it. Three fields are required strings and only url may be absent. hashCode and toString
 * are overridden, while equals stays the data-class default over the same four properties.
 */
package com.sellerex.id.model

import app.signin.HashUtils
import org.json.JSONObject
import app.nativebridge.StringLookup
import app.config.ToStringFormatter

data class IdProfileImageStatus(
        val imageId: String,
        val processingStatus: String,
        val actionStatus: String,
        val url: String?
) {
    /**
     * The readers run in parameter order, and the first missing required key throws JSONException
     * from getString, so no instance is created.
     */
    constructor(obj: JSONObject) : this(
            readImageId(obj),
            readProcessingStatus(obj),
            readActionStatus(obj),
            readUrl(obj)
    )

    override fun hashCode(): Int {
        // The hash starts from 31 times the imageId hash, and the two status fields are then
        // folded in through HashUtils.combineHash with multiplier 31.
        var result = 31 * imageId.hashCode()
        result = HashUtils.combineHash(processingStatus, result, 31)
        result = HashUtils.combineHash(actionStatus, result, 31)
        // A null url adds 0 to the running result.
        result += url?.hashCode() ?: 0
        return result
    }

    /**
     * Places imageId, processingStatus and actionStatus between looked-up text pieces, then passes
     * the builder, the nullable url and a closing ')' to ToStringFormatter.format.
     */
    override fun toString(): String = ToStringFormatter.format(
            StringBuilder(StringLookup.lookup(4480))
                    .append(imageId)
                    .append(StringLookup.lookup(4481))
                    .append(processingStatus)
                    .append(StringLookup.lookup(4482))
                    .append(actionStatus)
                    .append(StringLookup.lookup(4483)),
            url,
            ')'
    )

    companion object {
        // JSON keys are assembled from XOR-masked characters.
        private fun readImageId(obj: JSONObject): String {
            val cs = CharArray(7)
            cs[1] = (0x38f0 xor 0x389d).toChar()
            cs[0] = (cs[1].code xor 4).toChar()
            cs[3] = (cs[0].code xor 0xe).toChar()
            cs[6] = (cs[3].code xor 3).toChar()
            cs[5] = (cs[6].code xor 0x2d).toChar()
            cs[4] = (cs[1].code xor 8).toChar()
            cs[2] = (cs[3].code xor 6).toChar()
            return obj.getString(String(cs).intern())
        }

        private fun readProcessingStatus(obj: JSONObject): String {
            val cs = CharArray(16)
            cs[15] = (0xffffe45b xor 0xffffe428).toInt().toChar()
            cs[7] = (cs[15].code xor 0x1a).toChar()
            cs[14] = (cs[7].code xor 0x1c).toChar()
            cs[13] = (cs[14].code xor 1).toChar()
            cs[2] = (cs[15].code xor 0x1c).toChar()
            cs[10] = (cs[15].code xor 0x20).toChar()
            cs[1] = (cs[2].code xor 0x1d).toChar()
            cs[3] = (cs[2].code xor 0xc).toChar()
            cs[5] = (cs[15].code xor 0).toChar()
            cs[6] = (cs[7].code xor 0x1a).toChar()
            cs[9] = (cs[2].code xor 8).toChar()
            cs[11] = (cs[5].code xor 7).toChar()
            cs[8] = (cs[6].code xor 0x1d).toChar()
            cs[12] = (cs[2].code xor 0xe).toChar()
            cs[0] = (cs[12].code xor 0x11).toChar()
            cs[4] = (cs[8].code xor 0xb).toChar()
            return obj.getString(String(cs).intern())
        }

        private fun readActionStatus(obj: JSONObject): String {
            val cs = CharArray(12)
            cs[6] = (0x5a5a xor 0x5a09).toChar()
            cs[11] = (cs[6].code xor 0x20).toChar()
            cs[3] = (cs[11].code xor 0x1a).toChar()
            cs[8] = (cs[11].code xor 0x12).toChar()
            cs[2] = (cs[8].code xor 0x15).toChar()
            cs[4] = (cs[6].code xor 0x3c).toChar()
            cs[10] = (cs[6].code xor 0x26).toChar()
            cs[7] = (cs[10].code xor 1).toChar()
            cs[9] = (cs[8].code xor 0x15).toChar()
            cs[1] = (cs[3].code xor 0xa).toChar()
            cs[5] = (cs[1].code xor 0xd).toChar()
            cs[0] = (cs[6].code xor 0x32).toChar()
            return obj.getString(String(cs).intern())
        }

        private fun readUrl(obj: JSONObject): String? {
            val cs = CharArray(3)
            cs[1] = (0xffffcf8c xor 0xffffcffe).toInt().toChar()
            cs[0] = (cs[1].code xor 7).toChar()
            cs[2] = (cs[1].code xor 0x1e).toChar()
            // opt returns null for a missing key rather than throwing, which keeps url optional.
            var value: Any? = obj.opt(String(cs).intern())
            // An explicit JSON null arrives as JSONObject.NULL, so it is mapped to null here.
            if (value == null || value == JSONObject.NULL) {
                value = null
            }
            // The safe cast yields null for any non-string value, such as a number, instead of
            // throwing.
            return value as? String
        }
    }
}
