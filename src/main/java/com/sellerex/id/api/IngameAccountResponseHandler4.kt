/*
 * Adapts IngameAccountApiClient.handleResponseData into a plain one-argument function that keeps
 * the client as its bound receiver. The superclass receives arity 1, the client, the owner class,
 * a name string, a signature string and flags 0. Both strings are assembled from XOR-derived
 * characters each time an instance is constructed. On invoke, the receiver is cast back to the
 * client and the argument to JSONObject. A wrong receiver or argument type therefore fails with
 * ClassCastException only when the function is called, not when it is built.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/** Bound reference to [IngameAccountApiClient]'s `handleResponseData`. */
class IngameAccountResponseHandler4(client: Any?) : FunctionReferenceImpl(
    1,
    client,
    IngameAccountApiClient::class.java,
    run {
        /**
         * Builds the name string. One char is seeded from two constants, and each later char is
         * XORed from a char already written. Moving a line above the one it reads would pick up
         * the zero default and change the result. All 18 slots get assigned.
         */
        val cs = CharArray(18)
        cs[14] = (0x24db xor 0x249f).toChar()
        cs[8] = (cs[14].code xor 0x37).toChar()
        cs[0] = (cs[14].code xor 0x2c).toChar()
        cs[4] = (cs[8].code xor 0x1f).toChar()
        cs[2] = (cs[0].code xor 6).toChar()
        cs[13] = (cs[8].code xor 0x16).toChar()
        cs[9] = (cs[2].code xor 0x1e).toChar()
        cs[1] = (cs[9].code xor 0x11).toChar()
        cs[5] = (cs[0].code xor 0xd).toChar()
        cs[3] = (cs[0].code xor 0xc).toChar()
        cs[15] = (cs[2].code xor 0xf).toChar()
        cs[17] = (cs[14].code xor 0x25).toChar()
        cs[7] = (cs[14].code xor 0x21).toChar()
        cs[12] = (cs[17].code xor 0x12).toChar()
        cs[10] = (cs[9].code xor 0x1f).toChar()
        cs[11] = (cs[10].code xor 1).toChar()
        cs[6] = (cs[7].code xor 0x37).toChar()
        cs[16] = (cs[3].code xor 0x10).toChar()
        String(cs).intern()
    },
    run {
        // Builds the signature string the same way, seeded at index 2. intern() makes equal
        // strings share one pooled instance.
        val cs1 = CharArray(62)
        cs1[2] = (0x51b9 xor 0x51d7).toChar()
        cs1[3] = (cs1[2].code xor 0xa).toChar()
        cs1[17] = (cs1[3].code xor 5).toChar()
        cs1[16] = (cs1[17].code xor 0x15).toChar()
        cs1[30] = (cs1[16].code xor 0x27).toChar()
        cs1[32] = (cs1[30].code xor 0x1d).toChar()
        cs1[29] = (cs1[17].code xor 0x2b).toChar()
        cs1[10] = (cs1[32].code xor 0x21).toChar()
        cs1[13] = (cs1[10].code xor 0xa).toChar()
        cs1[14] = (cs1[29].code xor 0xe).toChar()
        cs1[44] = (cs1[2].code xor 9).toChar()
        cs1[12] = (cs1[32].code xor 0x3d).toChar()
        cs1[27] = (cs1[32].code xor 0x20).toChar()
        cs1[19] = (cs1[29].code xor 6).toChar()
        cs1[59] = (cs1[16].code xor 0x17).toChar()
        cs1[53] = (cs1[29].code xor 5).toChar()
        cs1[45] = (cs1[12].code xor 0x5c).toChar()
        cs1[15] = (cs1[29].code xor 0x2b).toChar()
        cs1[4] = (cs1[27].code xor 2).toChar()
        cs1[34] = (cs1[30].code xor 0x31).toChar()
        cs1[43] = (cs1[15].code xor 0x13).toChar()
        cs1[37] = (cs1[13].code xor 6).toChar()
        cs1[42] = (cs1[13].code xor 0xa).toChar()
        cs1[50] = (cs1[2].code xor 0x41).toChar()
        cs1[54] = (cs1[44].code xor 0x29).toChar()
        cs1[41] = (cs1[12].code xor 0x3f).toChar()
        cs1[0] = (cs1[53].code xor 0x27).toChar()
        cs1[9] = (cs1[43].code xor 2).toChar()
        cs1[61] = (cs1[37].code xor 0x58).toChar()
        cs1[39] = (cs1[3].code xor 0x5f).toChar()
        cs1[24] = (cs1[19].code xor 0x26).toChar()
        cs1[33] = (cs1[42].code xor 0x20).toChar()
        cs1[49] = (cs1[59].code xor 0xd).toChar()
        cs1[56] = (cs1[30].code xor 0x31).toChar()
        cs1[36] = (cs1[2].code xor 0xb).toChar()
        cs1[57] = (cs1[33].code xor 0x25).toChar()
        cs1[48] = (cs1[24].code xor 5).toChar()
        cs1[38] = (cs1[43].code xor 6).toChar()
        cs1[25] = (cs1[27].code xor 0x1d).toChar()
        cs1[23] = (cs1[56].code xor 0x4d).toChar()
        cs1[22] = (cs1[56].code xor 5).toChar()
        cs1[28] = (cs1[24].code xor 0x45).toChar()
        cs1[35] = (cs1[14].code xor 0x2e).toChar()
        cs1[26] = (cs1[19].code xor 0x23).toChar()
        cs1[31] = (cs1[0].code xor 0x27).toChar()
        cs1[6] = (cs1[42].code xor 0x3d).toChar()
        cs1[47] = (cs1[15].code xor 0x12).toChar()
        cs1[21] = (cs1[9].code xor 2).toChar()
        cs1[11] = (cs1[6].code xor 0x3c).toChar()
        cs1[8] = (cs1[29].code xor 0x39).toChar()
        cs1[18] = (cs1[54].code xor 0x66).toChar()
        cs1[58] = (cs1[8].code xor 0x16).toChar()
        cs1[40] = (cs1[58].code xor 0x4c).toChar()
        cs1[60] = (cs1[10].code xor 0x1b).toChar()
        cs1[5] = (cs1[3].code xor 1).toChar()
        cs1[20] = (cs1[11].code xor 1).toChar()
        cs1[7] = (cs1[43].code xor 0x17).toChar()
        cs1[52] = (cs1[24].code xor 0x39).toChar()
        cs1[51] = (cs1[13].code xor 0x2f).toChar()
        cs1[1] = (cs1[38].code xor 0x15).toChar()
        cs1[55] = (cs1[58].code xor 0x2a).toChar()
        cs1[46] = (cs1[33].code xor 0x25).toChar()
        String(cs1).intern()
    },
    0
), (Any?) -> Any? {
    // receiver is whatever the constructor got. Because the constructor accepts Any?, a mismatched
    // client is only detected here.
    override fun invoke(value: Any?): Any? {
        return (receiver as IngameAccountApiClient).handleResponseData(value as JSONObject)
    }
}
