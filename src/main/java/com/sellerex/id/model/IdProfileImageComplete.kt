/*
 * Builds an image record from a JSON object, reading four required string fields. The secondary
 * constructor calls the four private key helpers in parameter order and passes each result to
 * getString. Each helper rebuilds its key text character by character at call time. A key absent
 * from the object makes construction fail with JSONException, since no field has a default.
 */
package com.sellerex.id.model

import org.json.JSONException
import org.json.JSONObject

data class IdProfileImageComplete(
    val imageId: String,
    val processingStatus: String,
    val actionStatus: String,
    val url: String
) {
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        json.getString(imageIdFieldName()),
        json.getString(processingStatusFieldName()),
        json.getString(actionStatusFieldName()),
        json.getString(urlFieldName())
    )
}

// JSON key for imageId, assembled from XOR-chained characters
private fun imageIdFieldName(): String {
    // The array is filled out of index order. One seed character comes from XOR of two constants,
    // and every other character is an already-set character XOR a small mask, so changing one mask
    // alters that character and all that derive from it.
    val c = CharArray(7)
    c[4] = (0xd7d xor 0xd18).toChar()
    c[5] = (c[4].code xor 0x2c).toChar()
    c[6] = (c[5].code xor 0x2d).toChar()
    c[3] = (c[5].code xor 0x2e).toChar()
    c[2] = (c[4].code xor 0x04).toChar()
    c[1] = (c[3].code xor 0x0a).toChar()
    c[0] = (c[1].code xor 0x04).toChar()
    // intern returns the pooled instance, so repeated calls yield the same String object.
    return c.concatToString().intern()
}

// JSON key for processingStatus, assembled from XOR-chained characters
private fun processingStatusFieldName(): String {
    val c = CharArray(16)
    // These hex literals exceed Int range, so the XOR runs on Long; toInt keeps the low 32 bits,
    // and toChar keeps the low 16.
    c[11] = (0xffff9b3b xor 0xffff9b4f).toInt().toChar()
    c[4] = (c[11].code xor 0x11).toChar()
    c[15] = (c[4].code xor 0x16).toChar()
    c[8] = (c[4].code xor 0x0b).toChar()
    c[0] = (c[11].code xor 0x04).toChar()
    c[7] = (c[11].code xor 0x1d).toChar()
    c[1] = (c[8].code xor 0x1c).toChar()
    c[10] = (c[8].code xor 0x3d).toChar()
    c[5] = (c[1].code xor 0x01).toChar()
    c[13] = (c[10].code xor 0x27).toChar()
    c[6] = (c[8].code xor 0x1d).toChar()
    c[12] = (c[0].code xor 0x11).toChar()
    c[2] = (c[10].code xor 0x3c).toChar()
    c[3] = (c[13].code xor 0x17).toChar()
    c[14] = (c[6].code xor 0x06).toChar()
    c[9] = (c[2].code xor 0x08).toChar()
    return c.concatToString().intern()
}

// JSON key for actionStatus, assembled from XOR-chained characters
private fun actionStatusFieldName(): String {
    val c = CharArray(12)
    c[0] = (0x5b7f xor 0x5b1e).toChar()
    c[2] = (c[0].code xor 0x15).toChar()
    c[1] = (c[0].code xor 0x02).toChar()
    c[4] = (c[2].code xor 0x1b).toChar()
    c[5] = (c[2].code xor 0x1a).toChar()
    c[8] = (c[1].code xor 0x02).toChar()
    c[9] = (c[4].code xor 0x1b).toChar()
    // XOR with zero makes c[7] an exact copy of c[9].
    c[7] = (c[9].code xor 0x00).toChar()
    c[6] = (c[2].code xor 0x27).toChar()
    c[10] = (c[2].code xor 0x01).toChar()
    c[3] = (c[2].code xor 0x1d).toChar()
    c[11] = (c[3].code xor 0x1a).toChar()
    return c.concatToString().intern()
}

// JSON key for url, assembled from XOR-chained characters
private fun urlFieldName(): String {
    val c = CharArray(3)
    // As in the seed above, the Long result is narrowed with toInt before toChar.
    c[2] = (0xffffcb65 xor 0xffffcb09).toInt().toChar()
    c[1] = (c[2].code xor 0x1e).toChar()
    c[0] = (c[2].code xor 0x19).toChar()
    return c.concatToString().intern()
}
