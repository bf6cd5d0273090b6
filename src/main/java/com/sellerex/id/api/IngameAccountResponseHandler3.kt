/*
 * Adapts the handleResponseData method of an IngameAccountApiClient into a one-argument
 * (JSONObject) -> Any? function, so a response handler can be passed around as a value. The
 * FunctionReferenceImpl base keeps the bound receiver, the owner class, an arity of 1 and a name
 * and signature string. The companion builds those strings while the superclass arguments are
 * evaluated. invoke casts the stored receiver back to its client type and delegates to it. The
 * receiver is accepted as Any?, so a wrong or null object is not caught until the first invoke,
 * which then throws ClassCastException.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

class IngameAccountResponseHandler3(ingameAccountApiClient: Any?) :
    FunctionReferenceImpl(1, ingameAccountApiClient, IngameAccountApiClient::class.java, referenceName(), referenceSignature(), 0),
    (JSONObject) -> Any? {

    override fun invoke(jsonObject: JSONObject): Any? {
        // receiver is the object given as the second base argument. handleResponseData's result,
        // null included, is returned unchanged, and nothing here catches what it throws.
        return (receiver as IngameAccountApiClient).handleResponseData(jsonObject)
    }

    /**
     * Both builders run during superclass construction, before any field of this class exists, so
     * they may only use their own locals. They are evaluated again for every handler created.
     */
    private companion object {
        fun referenceName(): String {
            val chars = CharArray(18)
            // Both operands are Long literals. Their XOR keeps only the differing low bits, and
            // toInt().toChar() narrows the result to one UTF-16 code unit.
            chars[5] = (0xffffda77 xor 0xffffda12).toInt().toChar()
            chars[6] = (chars[5].code xor 0x37).toChar()
            chars[11] = (chars[6].code xor 0x3c).toChar()
            chars[14] = (chars[6].code xor 0x16).toChar()
            chars[3] = (chars[5].code xor 1).toChar()
            chars[12] = (chars[5].code xor 0x16).toChar()
            chars[1] = (chars[6].code xor 0x33).toChar()
            chars[17] = (chars[12].code xor 0x12).toChar()
            // XOR with 0 copies slot 11 into slot 2 unchanged.
            chars[2] = (chars[11].code xor 0).toChar()
            chars[13] = (chars[6].code xor 0x37).toChar()
            chars[8] = (chars[6].code xor 0x21).toChar()
            chars[10] = (chars[2].code xor 1).toChar()
            chars[15] = (chars[3].code xor 5).toChar()
            chars[0] = (chars[3].code xor 0xc).toChar()
            chars[9] = (chars[8].code xor 3).toChar()
            chars[16] = (chars[10].code xor 0x1b).toChar()
            chars[7] = (chars[10].code xor 0xa).toChar()
            chars[4] = (chars[10].code xor 3).toChar()
            // intern() returns the pooled instance, so every handler shares one String object for
            // the name instead of holding its own copy.
            return String(chars).intern()
        }

        fun referenceSignature(): String {
            // Builds the 62-character signature by the same scheme. Slot 24 is the seed, and later
            // assignments read slots filled by the lines before them, so the order of these lines
            // is part of the result.
            val chars = CharArray(62)
            chars[24] = (0x7c52 xor 0x7c38).toChar()
            chars[43] = (chars[24].code xor 0x18).toChar()
            chars[15] = (chars[43].code xor 0x13).toChar()
            chars[55] = (chars[24].code xor 0x25).toChar()
            chars[11] = (chars[43].code xor 0x1c).toChar()
            chars[36] = (chars[15].code xor 4).toChar()
            chars[4] = (chars[55].code xor 0x23).toChar()
            chars[34] = (chars[36].code xor 7).toChar()
            chars[29] = (chars[15].code xor 0x2b).toChar()
            chars[32] = (chars[34].code xor 0x2c).toChar()
            chars[17] = (chars[36].code xor 4).toChar()
            chars[8] = (chars[4].code xor 0x1f).toChar()
            chars[9] = (chars[29].code xor 0x3a).toChar()
            chars[16] = (chars[43].code xor 6).toChar()
            chars[49] = (chars[36].code xor 0xb).toChar()
            chars[18] = (chars[32].code xor 0x66).toChar()
            chars[58] = (chars[55].code xor 0x2a).toChar()
            chars[42] = (chars[43].code xor 0x1d).toChar()
            chars[39] = (chars[11].code xor 0x55).toChar()
            chars[6] = (chars[18].code xor 0x7a).toChar()
            chars[1] = (chars[43].code xor 0x13).toChar()
            chars[61] = (chars[29].code xor 0x71).toChar()
            chars[60] = (chars[39].code xor 0x4f).toChar()
            chars[51] = (chars[55].code xor 5).toChar()
            chars[22] = (chars[1].code xor 6).toChar()
            chars[38] = (chars[42].code xor 0x1b).toChar()
            chars[37] = (chars[61].code xor 0x58).toChar()
            chars[25] = (chars[24].code xor 0x19).toChar()
            chars[35] = (chars[58].code xor 0xf).toChar()
            chars[3] = (chars[55].code xor 0x2b).toChar()
            chars[7] = (chars[49].code xor 0xb).toChar()
            chars[31] = (chars[38].code xor 0x3b).toChar()
            chars[44] = (chars[51].code xor 0x2d).toChar()
            chars[48] = (chars[24].code xor 5).toChar()
            chars[56] = (chars[9].code xor 0x12).toChar()
            chars[0] = (chars[22].code xor 0xf).toChar()
            chars[23] = (chars[24].code xor 0x45).toChar()
            chars[12] = (chars[23].code xor 0x5c).toChar()
            chars[57] = (chars[23].code xor 0x45).toChar()
            chars[30] = (chars[39].code xor 0x68).toChar()
            chars[50] = (chars[24].code xor 0x45).toChar()
            chars[52] = (chars[42].code xor 0x3c).toChar()
            chars[27] = (chars[9].code xor 0x1e).toChar()
            chars[59] = (chars[9].code xor 0x13).toChar()
            chars[26] = (chars[30].code xor 0x3c).toChar()
            // XOR with 0 makes slot 2 an exact copy of slot 27.
            chars[2] = (chars[27].code xor 0).toChar()
            chars[40] = (chars[61].code xor 0x12).toChar()
            chars[20] = (chars[30].code xor 0x3c).toChar()
            chars[28] = (chars[3].code xor 0x4b).toChar()
            chars[14] = (chars[48].code xor 0x2b).toChar()
            chars[10] = (chars[7].code xor 0xa).toChar()
            chars[33] = (chars[42].code xor 0x20).toChar()
            chars[46] = (chars[18].code xor 0x42).toChar()
            chars[5] = (chars[22].code xor 2).toChar()
            chars[19] = (chars[32].code xor 2).toChar()
            chars[54] = (chars[12].code xor 0x3d).toChar()
            chars[41] = (chars[29].code xor 6).toChar()
            chars[47] = (chars[55].code xor 0x3c).toChar()
            chars[45] = (chars[58].code xor 0x4a).toChar()
            chars[21] = (chars[25].code xor 1).toChar()
            chars[53] = (chars[28].code xor 0x60).toChar()
            chars[13] = (chars[6].code xor 0x37).toChar()
            // Interning lets repeated constructions reuse a single signature string.
            return String(chars).intern()
        }
    }
}
