/*
 * Wraps SocialApiClient.handleResponseData as a one-argument function bound to the client passed
 * in. The name and signature strings given to the FunctionReferenceImpl superclass come from
 * chains of XORed characters, and every construction rebuilds them. invoke casts the stored
 * receiver to SocialApiClient and the argument to JSONObject, so mismatched types surface as
 * ClassCastException at call time rather than at construction.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/** Bound reference to [SocialApiClient]'s `handleResponseData`. */
class SocialResponseHandler6(client: Any?) : FunctionReferenceImpl(
    1,
    client,
    SocialApiClient::class.java,
    run {
        val cs = CharArray(18)
        /**
         * The two Long constants share their upper bits, which cancel under xor. toInt().toChar()
         * then keeps only the low 16 bits as the seed char.
         */
        cs[6] = (0xffffe484L xor 0xffffe4d6L).toInt().toChar()
        /**
         * Every following char is derived from one already set, so this statement order must be
         * kept, or a read would see the zero default.
         */
        cs[8] = (cs[6].code xor 0x21).toChar()
        cs[10] = (cs[6].code xor 0x3d).toChar()
        cs[15] = (cs[6].code xor 0x33).toChar()
        cs[17] = (cs[8].code xor 0x12).toChar()
        cs[16] = (cs[8].code xor 7).toChar()
        cs[3] = (cs[16].code xor 0x10).toChar()
        cs[5] = (cs[3].code xor 1).toChar()
        cs[2] = (cs[16].code xor 0x1a).toChar()
        cs[11] = (cs[8].code xor 0x1d).toChar()
        cs[7] = (cs[16].code xor 0x11).toChar()
        cs[1] = (cs[11].code xor 0xf).toChar()
        cs[4] = (cs[10].code xor 3).toChar()
        cs[0] = (cs[16].code xor 0x1c).toChar()
        cs[12] = (cs[7].code xor 0x16).toChar()
        cs[14] = (cs[5].code xor 0x21).toChar()
        cs[13] = (cs[12].code xor 0x16).toChar()
        cs[9] = (cs[7].code xor 0x15).toChar()
        String(cs).intern()
    },
    run {
        val cs1 = CharArray(62)
        // The signature chain seeds index 56 first and derives the other entries from it, directly
        // or through other entries.
        cs1[56] = (0x4580 xor 0x45e2).toChar()
        cs1[43] = (cs1[56].code xor 0x10).toChar()
        cs1[31] = (cs1[43].code xor 0x3d).toChar()
        cs1[51] = (cs1[56].code xor 0x28).toChar()
        cs1[37] = (cs1[51].code xor 0x29).toChar()
        cs1[29] = (cs1[43].code xor 0x38).toChar()
        cs1[50] = (cs1[31].code xor 0x60).toChar()
        cs1[34] = (cs1[29].code xor 0x28).toChar()
        cs1[58] = (cs1[56].code xor 7).toChar()
        cs1[15] = (cs1[58].code xor 4).toChar()
        cs1[24] = (cs1[50].code xor 0x45).toChar()
        cs1[25] = (cs1[56].code xor 0x11).toChar()
        cs1[46] = (cs1[58].code xor 0xf).toChar()
        cs1[55] = (cs1[34].code xor 0x2d).toChar()
        cs1[26] = (cs1[58].code xor 0xa).toChar()
        cs1[16] = (cs1[26].code xor 0x1b).toChar()
        cs1[47] = (cs1[43].code xor 1).toChar()
        cs1[60] = (cs1[15].code xor 0x15).toChar()
        cs1[61] = (cs1[26].code xor 0x54).toChar()
        cs1[4] = (cs1[43].code xor 0x1e).toChar()
        cs1[2] = (cs1[34].code xor 0xc).toChar()
        cs1[49] = (cs1[60].code xor 0x1a).toChar()
        cs1[7] = (cs1[43].code xor 0x17).toChar()
        cs1[22] = (cs1[55].code xor 0x28).toChar()
        cs1[54] = (cs1[4].code xor 0x22).toChar()
        cs1[40] = (cs1[26].code xor 0x46).toChar()
        cs1[33] = (cs1[2].code xor 0x21).toChar()
        cs1[32] = (cs1[22].code xor 0x29).toChar()
        cs1[5] = (cs1[51].code xor 0x2f).toChar()
        cs1[20] = (cs1[4].code xor 3).toChar()
        cs1[57] = (cs1[22].code xor 0xd).toChar()
        cs1[28] = (cs1[22].code xor 0x48).toChar()
        cs1[13] = (cs1[43].code xor 0x17).toChar()
        cs1[11] = (cs1[15].code xor 0xf).toChar()
        cs1[9] = (cs1[51].code xor 0x3a).toChar()
        cs1[38] = (cs1[56].code xor 0x16).toChar()
        cs1[27] = (cs1[37].code xor 0xd).toChar()
        cs1[36] = (cs1[28].code xor 0x4a).toChar()
        cs1[1] = (cs1[31].code xor 0x2e).toChar()
        cs1[23] = (cs1[58].code xor 0x4a).toChar()
        cs1[3] = (cs1[57].code xor 0xe).toChar()
        cs1[52] = (cs1[26].code xor 0x3c).toChar()
        // xor 0 copies cs1[24] unchanged, so indices 35 and 24 hold the same char.
        cs1[35] = (cs1[24].code xor 0).toChar()
        cs1[41] = (cs1[60].code xor 0x38).toChar()
        cs1[21] = (cs1[29].code xor 0x38).toChar()
        cs1[8] = (cs1[49].code xor 0x1d).toChar()
        cs1[44] = (cs1[52].code xor 0x34).toChar()
        cs1[6] = (cs1[24].code xor 0x38).toChar()
        cs1[18] = (cs1[27].code xor 0x46).toChar()
        cs1[19] = (cs1[38].code xor 0x38).toChar()
        cs1[10] = (cs1[38].code xor 0x1b).toChar()
        cs1[53] = (cs1[41].code xor 3).toChar()
        cs1[0] = (cs1[32].code xor 0x26).toChar()
        cs1[14] = (cs1[21].code xor 0x36).toChar()
        cs1[48] = (cs1[41].code xor 0x23).toChar()
        cs1[30] = (cs1[15].code xor 0x32).toChar()
        cs1[12] = (cs1[37].code xor 0x10).toChar()
        cs1[59] = (cs1[22].code xor 4).toChar()
        cs1[39] = (cs1[5].code xor 0x5e).toChar()
        cs1[42] = (cs1[9].code xor 0x1f).toChar()
        cs1[17] = (cs1[54].code xor 0x2f).toChar()
        cs1[45] = (cs1[49].code xor 0x41).toChar()
        String(cs1).intern()
    },
    0
), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The receiver cast fails here, not in the constructor, if the bound client is not a
        // SocialApiClient.
        return (receiver as SocialApiClient).handleResponseData(value as JSONObject)
    }
}
