/*
 * Models one chat message and builds it from a JSON object. The secondary constructor reads four
 * fields using keys from the private companion getters, and it turns the numeric time field into a
 * Date. Each getter rebuilds its key string from character arithmetic on every call. If any field
 * is missing or has the wrong type, a JSONException propagates to the caller.
 */
package com.sellerex.id.model

import java.util.Date
import org.json.JSONException
import org.json.JSONObject

data class IdChatMessage(
    val senderId: String,
    val messageId: String,
    val timestamp: java.util.Date,
    val message: String
) {
    /**
     * The time value is read with getLong and passed to Date(long), so it is taken as milliseconds
     * since the epoch; for example, 0 gives the epoch instant itself.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        senderId = json.getString(senderKey),
        messageId = json.getString(messageKey),
        timestamp = Date(json.getLong(timeKey)),
        message = json.getString(textKey)
    )

    // JSON keys are assembled from XOR-encoded characters on each access
    private companion object {
        val senderKey: String
            get() {
                val cs = CharArray(8)
                cs[0] = (0xfffff051.toInt() xor 0xfffff022.toInt()).toChar()
                cs[7] = (cs[0].code xor 0x17).toChar()
                cs[1] = (cs[7].code xor 1).toChar()
                cs[5] = (cs[1].code xor 0x17).toChar()
                cs[2] = (cs[5].code xor 0x1c).toChar()
                cs[4] = (cs[5].code xor 0x17).toChar()
                cs[6] = (cs[0].code xor 0x3a).toChar()
                cs[3] = (cs[0].code xor 0x17).toChar()
                // intern returns the pooled instance, so repeated calls yield the same String
                // reference even though a fresh array is built each time.
                return String(cs).intern()
            }

        val messageKey: String
            get() {
                val cs = CharArray(2)
                cs[0] = (0x358d xor 0x35e4).toChar()
                cs[1] = (cs[0].code xor 0xd).toChar()
                return String(cs).intern()
            }

        val timeKey: String
            get() {
                val cs = CharArray(9)
                cs[0] = (0x6a4e xor 0x6a3a).toChar()
                cs[7] = (cs[0].code xor 0x19).toChar()
                cs[8] = (cs[7].code xor 0x1d).toChar()
                cs[1] = (cs[7].code xor 4).toChar()
                cs[5] = (cs[8].code xor 4).toChar()
                cs[6] = (cs[0].code xor 0x15).toChar()
                cs[2] = (cs[0].code xor 0x19).toChar()
                cs[3] = (cs[1].code xor 0xc).toChar()
                cs[4] = (cs[2].code xor 0x1e).toChar()
                return String(cs).intern()
            }

        val textKey: String
            get() {
                val cs = CharArray(7)
                // Slots 5 and 6 are both derived from slot 1, so if slot 1 changes, both must
                // change with it.
                cs[4] = (0xffffa8b5.toInt() xor 0xffffa8d4.toInt()).toChar()
                cs[3] = (cs[4].code xor 0x12).toChar()
                cs[2] = (cs[4].code xor 0x12).toChar()
                cs[1] = (cs[3].code xor 0x16).toChar()
                cs[0] = (cs[3].code xor 0x1e).toChar()
                cs[6] = (cs[1].code xor 0).toChar()
                cs[5] = (cs[1].code xor 2).toChar()
                return String(cs).intern()
            }
    }
}
