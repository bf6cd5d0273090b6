/*
 * Turns the handleResponse method of a SocialApiClient into a (JSONObject) -> Any? function bound
 * to that client. The FunctionReferenceImpl base stores the receiver, SocialApiClient as owner,
 * arity 1, flags 0 and a name and signature built by the companion during construction. invoke
 * casts the stored receiver back and delegates the JSON object to it. Because the constructor
 * parameter is Any?, a non-client or null argument is accepted when the handler is created and
 * only fails on invoke.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

class SocialResponseHandler5(socialApiClient: Any?) :
    FunctionReferenceImpl(1, socialApiClient, SocialApiClient::class.java, referenceName(), referenceSignature(), 0),
    (JSONObject) -> Any? {

    override fun invoke(jsonObject: JSONObject): Any? {
        // The cast throws ClassCastException for a receiver of another type. The client's return
        // value, including null, is passed through untouched.
        return (receiver as SocialApiClient).handleResponse(jsonObject)
    }

    /**
     * These builders run inside the superclass constructor call, so they cannot read instance
     * state. A new pair of strings is derived for each handler and then interned.
     */
    private companion object {
        fun referenceName(): String {
            // Builds a 14-character name. Slot 5 is seeded from two constants, and later slots are
            // XORs of slots set before them, so reordering the lines changes the result.
            val chars = CharArray(14)
            chars[5] = (0x3c09 xor 0x3c6c).toChar()
            chars[2] = (chars[5].code xor 0xb).toChar()
            chars[12] = (chars[2].code xor 0x1d).toChar()
            chars[0] = (chars[5].code xor 0xd).toChar()
            chars[11] = (chars[12].code xor 0x1d).toChar()
            chars[13] = (chars[2].code xor 0xb).toChar()
            chars[9] = (chars[0].code xor 0x18).toChar()
            chars[1] = (chars[9].code xor 0x11).toChar()
            chars[6] = (chars[5].code xor 0x37).toChar()
            chars[8] = (chars[13].code xor 0x16).toChar()
            chars[7] = (chars[8].code xor 0x16).toChar()
            chars[3] = (chars[1].code xor 5).toChar()
            chars[10] = (chars[2].code xor 1).toChar()
            chars[4] = (chars[0].code xor 4).toChar()
            return String(chars).intern()
        }

        fun referenceSignature(): String {
            // Builds the 58-character signature: slot 13 is seeded first, and every following line
            // derives a slot from one already assigned.
            val chars = CharArray(58)
            chars[13] = (0x695c xor 0x6939).toChar()
            chars[8] = (chars[13].code xor 0x16).toChar()
            chars[26] = (chars[8].code xor 0x20).toChar()
            chars[11] = (chars[26].code xor 0x3d).toChar()
            chars[54] = (chars[11].code xor 0xb).toChar()
            chars[15] = (chars[26].code xor 0x1f).toChar()
            chars[43] = (chars[13].code xor 0x16).toChar()
            chars[20] = (chars[11].code xor 4).toChar()
            chars[46] = (chars[15].code xor 0x63).toChar()
            chars[31] = (chars[46].code xor 0x45).toChar()
            chars[9] = (chars[11].code xor 0x1e).toChar()
            // XOR with 0 copies slot 46 into slot 41.
            chars[41] = (chars[46].code xor 0).toChar()
            chars[3] = (chars[11].code xor 0xa).toChar()
            chars[51] = (chars[11].code xor 0x21).toChar()
            chars[38] = (chars[3].code xor 0xb).toChar()
            chars[50] = (chars[31].code xor 0x24).toChar()
            // XOR with 0 copies slot 54 into slot 7, and slot 5 below copies slot 32 the same way.
            chars[7] = (chars[54].code xor 0).toChar()
            chars[10] = (chars[31].code xor 5).toChar()
            chars[30] = (chars[20].code xor 8).toChar()
            chars[34] = (chars[7].code xor 0x11).toChar()
            chars[12] = (chars[54].code xor 0x16).toChar()
            chars[37] = (chars[8].code xor 0x3f).toChar()
            chars[6] = (chars[30].code xor 0x30).toChar()
            chars[32] = (chars[11].code xor 0xb).toChar()
            chars[24] = (chars[13].code xor 0x4a).toChar()
            chars[0] = (chars[24].code xor 0x47).toChar()
            chars[56] = (chars[11].code xor 0x1a).toChar()
            chars[25] = (chars[54].code xor 0x2f).toChar()
            chars[40] = (chars[51].code xor 0x28).toChar()
            chars[45] = (chars[50].code xor 0x20).toChar()
            chars[18] = (chars[31].code xor 0xd).toChar()
            chars[5] = (chars[32].code xor 0).toChar()
            chars[23] = (chars[20].code xor 4).toChar()
            chars[28] = (chars[13].code xor 0x2b).toChar()
            chars[42] = (chars[18].code xor 0xd).toChar()
            chars[53] = (chars[3].code xor 0xe).toChar()
            chars[55] = (chars[0].code xor 0xb).toChar()
            chars[47] = (chars[23].code xor 0x24).toChar()
            chars[1] = (chars[13].code xor 4).toChar()
            chars[27] = (chars[54].code xor 0x2a).toChar()
            chars[39] = (chars[56].code xor 6).toChar()
            chars[21] = (chars[56].code xor 7).toChar()
            chars[44] = (chars[32].code xor 0xa).toChar()
            chars[36] = (chars[54].code xor 0x4c).toChar()
            chars[17] = (chars[13].code xor 0x17).toChar()
            chars[48] = (chars[32].code xor 0x36).toChar()
            chars[29] = (chars[0].code xor 0x27).toChar()
            chars[57] = (chars[29].code xor 0x74).toChar()
            chars[14] = (chars[1].code xor 0x49).toChar()
            chars[33] = (chars[34].code xor 0x17).toChar()
            chars[2] = (chars[6].code xor 0x3c).toChar()
            chars[19] = (chars[13].code xor 0x4a).toChar()
            chars[35] = (chars[21].code xor 0x48).toChar()
            chars[22] = (chars[32].code xor 0xa).toChar()
            chars[16] = (chars[11].code xor 1).toChar()
            chars[52] = (chars[42].code xor 8).toChar()
            chars[49] = (chars[17].code xor 0x3d).toChar()
            chars[4] = (chars[43].code xor 0x1f).toChar()
            // intern() makes handlers share one pooled signature string rather than each keeping
            // its own.
            return String(chars).intern()
        }
    }
}
