/*
 * Turns an AccountApiClient's handleResponse into a one-argument function over JSONObject, so it
 * can be passed wherever a (JSONObject) -> Any? callback is expected. FunctionReferenceImpl stores
 * the bound receiver together with the owner class, the function name and the JVM signature that
 * reflection reports for the reference, with arity 1 and flags 0. The name and signature are
 * assembled from character arrays by the companion helpers while the supertype constructor runs.
 * invoke casts the stored receiver back and forwards the JSON unchanged.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/** Function object that hands a JSON response to the bound [AccountApiClient]. */
class AccountResponseFunction(client: Any?) :
    FunctionReferenceImpl(1, client, AccountApiClient::class.java, accountResponseName(), accountResponseSignature(), 0),
    (JSONObject) -> Any? {
    /**
     * The constructor accepts Any?, so a receiver that is not an AccountApiClient is only caught
     * here, as a ClassCastException on the first call.
     */
    override fun invoke(p1: JSONObject): Any? {
        return (receiver as AccountApiClient).handleResponse(p1)
    }

    /**
     * These helpers are called inside the supertype constructor's argument list, before the
     * instance exists, so they have to live in the companion rather than on the instance.
     */
    companion object {
        // Builds the referenced function's name.
        private fun accountResponseName(): String {
            val sb = CharArray(14)
            sb[12] = (0x5a70 xor 0x5a03).toChar()
            sb[4] = (sb[12].code xor 0x1f).toChar()
            sb[7] = (sb[4].code xor 9).toChar()
            sb[8] = (sb[7].code xor 0x16).toChar()
            sb[13] = (sb[12].code xor 0x16).toChar()
            sb[2] = (sb[7].code xor 0xb).toChar()
            // Xoring with 0 copies slot 13 unchanged, so slots 5 and 13 hold the same character.
            sb[5] = (sb[13].code xor 0).toChar()
            sb[6] = (sb[5].code xor 0x37).toChar()
            sb[3] = (sb[4].code xor 8).toChar()
            sb[10] = (sb[5].code xor 0xa).toChar()
            sb[0] = (sb[8].code xor 0x1b).toChar()
            sb[1] = (sb[2].code xor 0xf).toChar()
            sb[11] = (sb[0].code xor 6).toChar()
            sb[9] = (sb[3].code xor 0x14).toChar()
            // intern returns the pooled instance, so each construction reuses one shared String
            // instead of keeping a new copy.
            return String(sb).intern()
        }

        // Builds the referenced function's JVM signature.
        private fun accountResponseSignature(): String {
            // Each of the 58 slots is assigned once. Every assignment after the seed reads a slot
            // set on an earlier line, so the lines cannot be reordered.
            val sb = CharArray(58)
            sb[21] = (0x567d xor 0x560e).toChar()
            sb[47] = (sb[21].code xor 0x39).toChar()
            sb[30] = (sb[47].code xor 0x28).toChar()
            sb[57] = (sb[21].code xor 0x48).toChar()
            sb[2] = (sb[30].code xor 0xc).toChar()
            sb[1] = (sb[47].code xor 0x2b).toChar()
            sb[37] = (sb[1].code xor 0x2d).toChar()
            sb[49] = (sb[37].code xor 3).toChar()
            // The xor with 0 makes slot 27 a copy of slot 49.
            sb[27] = (sb[49].code xor 0).toChar()
            sb[42] = (sb[27].code xor 0x25).toChar()
            sb[29] = (sb[2].code xor 0x21).toChar()
            sb[15] = (sb[30].code xor 0x2e).toChar()
            sb[45] = (sb[21].code xor 0x1d).toChar()
            sb[5] = (sb[49].code xor 0x2a).toChar()
            sb[48] = (sb[47].code xor 0x19).toChar()
            sb[23] = (sb[47].code xor 0x24).toChar()
            sb[25] = (sb[15].code xor 6).toChar()
            sb[14] = (sb[42].code xor 0x42).toChar()
            sb[40] = (sb[30].code xor 5).toChar()
            sb[24] = (sb[27].code xor 0x60).toChar()
            sb[51] = (sb[5].code xor 0x2a).toChar()
            sb[31] = (sb[48].code xor 0x39).toChar()
            sb[13] = (sb[47].code xor 0x2f).toChar()
            sb[10] = (sb[42].code xor 5).toChar()
            sb[8] = (sb[51].code xor 0x3c).toChar()
            sb[17] = (sb[5].code xor 0x17).toChar()
            sb[26] = (sb[1].code xor 0x32).toChar()
            sb[54] = (sb[2].code xor 0xb).toChar()
            sb[18] = (sb[24].code xor 0x48).toChar()
            sb[19] = (sb[57].code xor 0x14).toChar()
            sb[44] = (sb[49].code xor 0x20).toChar()
            sb[16] = (sb[29].code xor 0x20).toChar()
            sb[34] = (sb[25].code xor 0x3e).toChar()
            sb[46] = (sb[47].code xor 0x65).toChar()
            sb[6] = (sb[44].code xor 0x3d).toChar()
            sb[36] = (sb[1].code xor 0x48).toChar()
            sb[9] = (sb[14].code xor 0x58).toChar()
            sb[33] = (sb[54].code xor 6).toChar()
            sb[12] = (sb[48].code xor 0x20).toChar()
            sb[28] = (sb[47].code xor 4).toChar()
            sb[32] = (sb[8].code xor 0x16).toChar()
            sb[53] = (sb[19].code xor 0x45).toChar()
            sb[4] = (sb[32].code xor 9).toChar()
            sb[20] = (sb[44].code xor 5).toChar()
            sb[11] = (sb[21].code xor 0x1d).toChar()
            sb[35] = (sb[12].code xor 0x48).toChar()
            sb[7] = (sb[16].code xor 0xa).toChar()
            sb[56] = (sb[17].code xor 6).toChar()
            sb[50] = (sb[10].code xor 0x21).toChar()
            sb[38] = (sb[21].code xor 0x1c).toChar()
            sb[43] = (sb[51].code xor 0x3c).toChar()
            sb[22] = (sb[25].code xor 0x25).toChar()
            sb[52] = (sb[28].code xor 0x2c).toChar()
            sb[3] = (sb[2].code xor 0xa).toChar()
            sb[0] = (sb[23].code xor 6).toChar()
            sb[41] = (sb[26].code xor 0x7c).toChar()
            sb[39] = (sb[54].code xor 0x17).toChar()
            sb[55] = (sb[8].code xor 0x10).toChar()
            return String(sb).intern()
        }
    }
}
