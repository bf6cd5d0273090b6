/*
 * Wraps SocialApiClient.handleResponse as a one-argument Kotlin function object bound to a given
 * client. The receiver goes to FunctionReferenceImpl along with the companion's NAME and SIGNATURE
 * strings. invoke later casts boundReceiver back to SocialApiClient and forwards the JSONObject to
 * it. The strings are assembled once, when the private companion initializes, and every instance
 * shares them.
 */
package com.sellerex.id.api

import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapts a one-argument call into SocialApiClient.handleResponse on the stored receiver. The 1
 * passed to FunctionReferenceImpl matches the single argument that invoke accepts.
 */
class SocialResponseHandler4(receiver: Any?) : FunctionReferenceImpl(1, receiver, SocialApiClient::class.java, NAME, SIGNATURE, 0),
    (Any?) -> Any? {

    /**
     * The Any? parameter defers the type check to run time.
     */
    override fun invoke(value: Any?): Any? {
        // A null or non-JSONObject argument throws a cast exception before the client is called.
        val json = value as JSONObject
        // boundReceiver must hold a SocialApiClient or this cast throws. The client's result or exception
        // passes through unchanged.
        return (boundReceiver as SocialApiClient).handleResponse(json)
    }

    private companion object {
        /**
         * Fourteen slots, each written exactly once in a chain starting from the seed in this[8],
         * then interned.
         */
        private val NAME: String = String(
            CharArray(14).apply {
                // The matching high bits of the two constants cancel, so the seed fits in a char.
                this[8] = (0xffff85da.toInt() xor 0xffff85a9.toInt()).toChar()
                // Each later step XORs a slot already filled above with a small constant. A slot
                // not yet written would read as a zero char, so the order of these steps matters.
                this[1] = (this[8].code xor 18).toChar()
                this[3] = (this[1].code xor 5).toChar()
                this[9] = (this[8].code xor 3).toChar()
                this[0] = (this[3].code xor 12).toChar()
                this[4] = (this[1].code xor 13).toChar()
                this[7] = (this[3].code xor 1).toChar()
                this[11] = (this[7].code xor 11).toChar()
                this[10] = (this[11].code xor 1).toChar()
                this[2] = (this[4].code xor 2).toChar()
                this[13] = (this[1].code xor 4).toChar()
                this[5] = (this[4].code xor 9).toChar()
                this[6] = (this[9].code xor 34).toChar()
                this[12] = (this[5].code xor 22).toChar()
            }
        ).intern()

        /**
         * Fifty-eight slots, each written exactly once by the same XOR scheme, seeded in this[8].
         */
        private val SIGNATURE: String = String(
            CharArray(58).apply {
                // As in NAME, the equal high bits cancel, leaving a seed that fits in one byte.
                this[8] = (0xffffde2f.toInt() xor 0xffffde5c.toInt()).toChar()
                this[48] = (this[8].code xor 32).toChar()
                this[10] = (this[48].code xor 60).toChar()
                this[40] = (this[10].code xor 8).toChar()
                this[17] = (this[10].code xor 29).toChar()
                this[43] = (this[48].code xor 32).toChar()
                this[24] = (this[43].code xor 92).toChar()
                this[53] = (this[17].code xor 24).toChar()
                this[26] = (this[40].code xor 52).toChar()
                this[22] = (this[40].code xor 8).toChar()
                this[42] = (this[40].code xor 13).toChar()
                this[18] = (this[22].code xor 8).toChar()
                this[37] = (this[53].code xor 38).toChar()
                this[31] = (this[18].code xor 13).toChar()
                this[12] = (this[53].code xor 25).toChar()
                this[28] = (this[18].code xor 41).toChar()
                this[30] = (this[37].code xor 46).toChar()
                this[4] = (this[10].code xor 3).toChar()
                this[6] = (this[42].code xor 56).toChar()
                this[2] = (this[30].code xor 12).toChar()
                this[23] = (this[8].code xor 29).toChar()
                // this[51] below uses the same source and constant, so slots 29 and 51 hold equal
                // chars. Slots 32 and 7 pair up the same way through this[28] xor 43.
                this[29] = (this[6].code xor 29).toChar()
                this[11] = (this[4].code xor 2).toChar()
                this[32] = (this[28].code xor 43).toChar()
                this[3] = (this[37].code xor 40).toChar()
                this[1] = (this[42].code xor 11).toChar()
                this[25] = (this[10].code xor 37).toChar()
                this[15] = (this[23].code xor 34).toChar()
                this[56] = (this[22].code xor 27).toChar()
                this[34] = (this[37].code xor 56).toChar()
                this[5] = (this[22].code xor 10).toChar()
                this[55] = (this[26].code xor 48).toChar()
                this[14] = (this[2].code xor 70).toChar()
                this[35] = (this[14].code xor 19).toChar()
                this[39] = (this[40].code xor 21).toChar()
                this[44] = (this[26].code xor 60).toChar()
                this[47] = (this[10].code xor 37).toChar()
                this[38] = (this[11].code xor 1).toChar()
                this[49] = (this[15].code xor 3).toChar()
                this[51] = (this[6].code xor 29).toChar()
                this[9] = (this[4].code xor 28).toChar()
                this[7] = (this[28].code xor 43).toChar()
                this[54] = (this[38].code xor 10).toChar()
                this[0] = (this[25].code xor 34).toChar()
                this[45] = (this[39].code xor 28).toChar()
                this[52] = (this[42].code xor 8).toChar()
                this[19] = (this[40].code xor 72).toChar()
                this[41] = (this[34].code xor 91).toChar()
                // An XOR with 0 copies its source, so this[20] equals this[42].
                this[20] = (this[42].code xor 0).toChar()
                this[33] = (this[29].code xor 44).toChar()
                this[57] = (this[49].code xor 116).toChar()
                this[36] = (this[1].code xor 72).toChar()
                this[27] = (this[44].code xor 32).toChar()
                this[50] = (this[44].code xor 33).toChar()
                this[21] = (this[10].code xor 28).toChar()
                this[16] = (this[6].code xor 61).toChar()
                this[46] = (this[32].code xor 74).toChar()
                // This is the last step; by here every index from 0 to 57 has been assigned.
                this[13] = (this[27].code xor 42).toChar()
            }
        ).intern()
    }
}
