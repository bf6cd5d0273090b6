/*
 * Wraps a JSON response handler on an IngameAccountApiClient as a one-argument Kotlin function
 * object. The constructor passes the receiver, plus the companion's NAME and SIGNATURE strings, to
 * FunctionReferenceImpl, which keeps the receiver as boundReceiver. invoke later casts that
 * receiver back and forwards the JSONObject to it. NAME and SIGNATURE are built once, when the
 * private companion first initializes, and every instance shares them.
 */
package com.sellerex.id.api

import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapts a one-argument call into handleResponseData on the stored receiver. The 1 passed to FunctionReferenceImpl
 * matches the single argument that invoke accepts.
 */
class IngameAccountResponseHandler2(receiver: Any?) : FunctionReferenceImpl(1, receiver, IngameAccountApiClient::class.java, NAME, SIGNATURE, 0), (Any?) -> Any? {

    /**
     * The parameter is Any? to satisfy the (Any?) -> Any? interface, so the type check happens at
     * run time rather than at the call site.
     */
    override fun invoke(value: Any?): Any? {
        // A null or non-JSONObject argument fails here with a cast exception, before the client is
        // reached.
        val json = value as JSONObject
        // boundReceiver must hold an IngameAccountApiClient or this cast throws. Whatever handleResponseData
        // returns or throws passes through unchanged.
        return (boundReceiver as IngameAccountApiClient).handleResponseData(json)
    }

    /**
     * Private, so only this class can see the two strings; the JVM initializes them once for all
     * instances.
     */
    private companion object {
        /**
         * Built as an 18-slot char array filled by XOR steps, then interned so equal strings
         * resolve to one pooled instance.
         */
        private val NAME: String = String(
            CharArray(18).apply {
                // Seed step: the identical high bits of the two constants cancel, so the result
                // fits in a char, and every later slot is derived from this one.
                this[1] = (0xffffe3a2.toInt() xor 0xffffe3c3.toInt()).toChar()
                // Each step XORs an already-filled slot with a small constant, and each of the 18
                // slots is written exactly once. Moving a step above the one that fills its source
                // would make it read a zero char instead.
                this[6] = (this[1].code xor 51).toChar()
                this[10] = (this[1].code xor 14).toChar()
                this[4] = (this[10].code xor 3).toChar()
                this[12] = (this[10].code xor 28).toChar()
                this[13] = (this[10].code xor 10).toChar()
                this[9] = (this[1].code xor 17).toChar()
                this[5] = (this[12].code xor 22).toChar()
                this[17] = (this[10].code xor 14).toChar()
                this[16] = (this[5].code xor 17).toChar()
                this[15] = (this[12].code xor 18).toChar()
                this[2] = (this[13].code xor 11).toChar()
                this[14] = (this[16].code xor 48).toChar()
                this[8] = (this[12].code xor 0).toChar()
                this[0] = (this[16].code xor 28).toChar()
                this[7] = (this[9].code xor 21).toChar()
                this[11] = (this[8].code xor 29).toChar()
                this[3] = (this[0].code xor 12).toChar()
            }
        ).intern()

        /**
         * Same scheme as NAME over 62 slots, each written once, seeded in this[38].
         */
        private val SIGNATURE: String = String(
            CharArray(62).apply {
                // The equal high byte 0x51 cancels, leaving a seed that fits in one byte.
                this[38] = (0x519f xor 0x51eb).toChar()
                this[17] = (this[38].code xor 21).toChar()
                this[23] = (this[17].code xor 78).toChar()
                // This uses the same source and constant as this[23] above, so slots 23 and 50
                // hold the same char.
                this[50] = (this[17].code xor 78).toChar()
                this[9] = (this[38].code xor 4).toChar()
                this[49] = (this[9].code xor 30).toChar()
                this[41] = (this[9].code xor 60).toChar()
                this[46] = (this[41].code xor 38).toChar()
                this[7] = (this[38].code xor 17).toChar()
                this[18] = (this[50].code xor 7).toChar()
                this[25] = (this[49].code xor 29).toChar()
                this[53] = (this[38].code xor 59).toChar()
                this[48] = (this[9].code xor 31).toChar()
                this[29] = (this[9].code xor 58).toChar()
                this[45] = (this[53].code xor 96).toChar()
                this[36] = (this[9].code xor 21).toChar()
                this[59] = (this[38].code xor 23).toChar()
                this[16] = (this[17].code xor 21).toChar()
                // this[12] below uses the same source and constant, so it equals this[8]; an XOR
                // with 0, as for this[55], copies its source unchanged.
                this[8] = (this[23].code xor 92).toChar()
                this[32] = (this[23].code xor 97).toChar()
                this[42] = (this[45].code xor 64).toChar()
                this[55] = (this[53].code xor 0).toChar()
                this[58] = (this[49].code xor 11).toChar()
                this[15] = (this[46].code xor 11).toChar()
                this[35] = (this[23].code xor 69).toChar()
                this[51] = (this[16].code xor 62).toChar()
                this[37] = (this[9].code xor 19).toChar()
                this[1] = (this[15].code xor 0).toChar()
                this[11] = (this[46].code xor 4).toChar()
                this[44] = (this[59].code xor 4).toChar()
                this[56] = (this[1].code xor 3).toChar()
                this[28] = (this[48].code xor 64).toChar()
                this[31] = (this[16].code xor 59).toChar()
                this[24] = (this[29].code xor 32).toChar()
                this[26] = (this[15].code xor 14).toChar()
                this[61] = (this[42].code xor 84).toChar()
                this[30] = (this[45].code xor 124).toChar()
                this[22] = (this[9].code xor 23).toChar()
                this[12] = (this[23].code xor 92).toChar()
                this[21] = (this[53].code xor 61).toChar()
                this[6] = (this[49].code xor 60).toChar()
                this[47] = (this[26].code xor 28).toChar()
                this[43] = (this[31].code xor 61).toChar()
                this[0] = (this[38].code xor 28).toChar()
                this[57] = (this[48].code xor 5).toChar()
                this[34] = (this[49].code xor 12).toChar()
                this[19] = (this[34].code xor 46).toChar()
                this[54] = (this[58].code xor 43).toChar()
                this[4] = (this[45].code xor 67).toChar()
                this[10] = (this[30].code xor 60).toChar()
                this[27] = (this[54].code xor 32).toChar()
                this[20] = (this[24].code xor 5).toChar()
                this[2] = (this[23].code xor 65).toChar()
                this[13] = (this[30].code xor 54).toChar()
                this[52] = (this[25].code xor 32).toChar()
                this[40] = (this[22].code xor 78).toChar()
                this[3] = (this[26].code xor 11).toChar()
                this[5] = (this[44].code xor 2).toChar()
                this[14] = (this[32].code xor 10).toChar()
                this[39] = (this[26].code xor 84).toChar()
                this[33] = (this[21].code xor 61).toChar()
                this[60] = (this[11].code xor 26).toChar()
            }
        ).intern()
    }
}
