/*
 * Wraps SocialApiClient.handleResponseData as a one-argument function bound to a given receiver.
 * Invoking it with a JSONObject forwards the object and returns the handler's result. The
 * superclass also receives the member name and JVM signature as strings built by two companion
 * helpers. Both strings are rebuilt and interned at each construction.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The arguments are arity 1, the bound receiver, the owner class, the name, the signature and
 * flags 0.
 */
class SocialDataResponseHandler(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, SocialApiClient::class.java, buildName(), buildSignature(), 0), Function1<JSONObject, Any?> {

    /**
     * Casts the bound receiver to SocialApiClient, so a receiver of another type throws
     * ClassCastException here instead of at construction.
     */
    override fun invoke(data: JSONObject): Any? {
        return (boundReceiver as SocialApiClient).handleResponseData(data)
    }

    /**
     * Both helpers take no input, so every construction yields the same two strings. Interning
     * makes repeated constructions share one String instance for each.
     */
    companion object {
        // Name of the referenced member, assembled at runtime
        private fun buildName(): String {
            // Sets slot 6 from two constants XOR-ed together, then derives each later slot from
            // one set earlier plus a constant. Moving a line ahead of the slot it reads would read
            // an unset character.
            val cs = CharArray(18)
            cs[6] = (0xb9d xor 0xbcf).toChar()
            cs[12] = (cs[6].code xor 0x21).toChar()
            cs[9] = (cs[12].code xor 3).toChar()
            cs[1] = (cs[9].code xor 0x11).toChar()
            cs[10] = (cs[12].code xor 0x1c).toChar()
            cs[0] = (cs[10].code xor 7).toChar()
            cs[14] = (cs[6].code xor 0x16).toChar()
            cs[5] = (cs[9].code xor 0x15).toChar()
            cs[2] = (cs[0].code xor 6).toChar()
            cs[7] = (cs[12].code xor 0x16).toChar()
            cs[15] = (cs[2].code xor 0xf).toChar()
            cs[3] = (cs[1].code xor 5).toChar()
            cs[8] = (cs[7].code xor 0x16).toChar()
            cs[4] = (cs[12].code xor 0x1f).toChar()
            cs[17] = (cs[14].code xor 0x25).toChar()
            cs[16] = (cs[9].code xor 4).toChar()
            cs[13] = (cs[3].code xor 1).toChar()
            cs[11] = (cs[13].code xor 0xb).toChar()
            // intern returns the pooled instance, so equal results from separate calls compare
            // equal by reference.
            return String(cs).intern()
        }

        // JVM signature of the referenced member, assembled at runtime
        private fun buildSignature(): String {
            // Builds 62 characters with the same chain as buildName, starting at slot 13. The
            // order of the lines is load-bearing because each reads an earlier slot.
            val cs = CharArray(62)
            cs[13] = (0x4197 xor 0x41f2).toChar()
            cs[3] = (cs[13].code xor 1).toChar()
            cs[55] = (cs[3].code xor 0x2b).toChar()
            cs[0] = (cs[3].code xor 0xc).toChar()
            cs[60] = (cs[13].code xor 0x11).toChar()
            cs[50] = (cs[13].code xor 0x4a).toChar()
            cs[20] = (cs[50].code xor 0x40).toChar()
            cs[48] = (cs[60].code xor 0x1b).toChar()
            cs[44] = (cs[13].code xor 2).toChar()
            cs[49] = (cs[50].code xor 0x41).toChar()
            cs[30] = (cs[3].code xor 0x37).toChar()
            cs[39] = (cs[55].code xor 0x74).toChar()
            cs[11] = (cs[30].code xor 0x3d).toChar()
            cs[54] = (cs[20].code xor 0x21).toChar()
            cs[28] = (cs[54].code xor 0x61).toChar()
            cs[35] = (cs[20].code xor 5).toChar()
            cs[36] = (cs[54].code xor 0x2b).toChar()
            cs[31] = (cs[39].code xor 0x74).toChar()
            cs[52] = (cs[48].code xor 0x3c).toChar()
            cs[53] = (cs[13].code xor 0x2a).toChar()
            cs[25] = (cs[49].code xor 0x1d).toChar()
            cs[23] = (cs[55].code xor 0x60).toChar()
            cs[38] = (cs[0].code xor 0x1c).toChar()
            cs[61] = (cs[54].code xor 0x75).toChar()
            cs[56] = (cs[11].code xor 0xc).toChar()
            cs[26] = (cs[36].code xor 0xa).toChar()
            cs[41] = (cs[30].code xor 0x1f).toChar()
            cs[40] = (cs[60].code xor 0x5d).toChar()
            cs[33] = (cs[56].code xor 0x2d).toChar()
            cs[21] = (cs[25].code xor 1).toChar()
            cs[27] = (cs[20].code xor 1).toChar()
            cs[14] = (cs[33].code xor 0xb).toChar()
            cs[9] = (cs[23].code xor 0x5f).toChar()
            cs[24] = (cs[49].code xor 4).toChar()
            cs[10] = (cs[52].code xor 0x3c).toChar()
            cs[42] = (cs[50].code xor 0x40).toChar()
            cs[47] = (cs[39].code xor 0x48).toChar()
            cs[6] = (cs[61].code xor 0x69).toChar()
            cs[22] = (cs[0].code xor 0xf).toChar()
            cs[59] = (cs[55].code xor 0x2c).toChar()
            cs[8] = (cs[20].code xor 0x1c).toChar()
            cs[45] = (cs[56].code xor 0x4d).toChar()
            cs[12] = (cs[61].code xor 0x48).toChar()
            cs[7] = (cs[33].code xor 0x2a).toChar()
            cs[57] = (cs[52].code xor 0x39).toChar()
            // XOR with 0 copies slot 54 into slot 32, which then seeds slots 19 and 4.
            cs[32] = (cs[54].code xor 0).toChar()
            cs[19] = (cs[32].code xor 2).toChar()
            cs[5] = (cs[47].code xor 0x16).toChar()
            cs[17] = (cs[0].code xor 9).toChar()
            cs[18] = (cs[3].code xor 0x4c).toChar()
            cs[1] = (cs[3].code xor 5).toChar()
            cs[29] = (cs[18].code xor 0x62).toChar()
            cs[15] = (cs[5].code xor 4).toChar()
            cs[34] = (cs[13].code xor 7).toChar()
            cs[51] = (cs[1].code xor 0x2b).toChar()
            cs[43] = (cs[55].code xor 0x3d).toChar()
            cs[46] = (cs[19].code xor 0x26).toChar()
            cs[16] = (cs[30].code xor 0x27).toChar()
            cs[58] = (cs[22].code xor 2).toChar()
            cs[2] = (cs[17].code xor 0xf).toChar()
            cs[37] = (cs[33].code xor 0x2c).toChar()
            cs[4] = (cs[32].code xor 0x22).toChar()
            // The result is interned, so every construction passes the same instance to the
            // superclass.
            return String(cs).intern()
        }
    }
}
