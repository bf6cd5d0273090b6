/*
 * Adapts a handleResponse call on a bound receiver into a one-argument function over a JSONObject.
 * It uses the same FunctionReferenceImpl layout as the other bound wrappers, with SocialApiClient
 * as the owner class. The name and signature strings are assembled by XOR chains over fixed char
 * arrays. Construction runs both builders, and each call to invoke dispatches to the receiver.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

internal class SocialResponseFunction(receiver: Any?): FunctionReferenceImpl(1, receiver,
    SocialApiClient::class.java,
    socialResponseName(),
    socialResponseSignature(), 0), Function1<JSONObject, Any?> {
    /**
     * The receiver is cast on every call, so a receiver of the wrong type fails here with
     * ClassCastException.
     */
    override fun invoke(p1: JSONObject): Any? = (boundReceiver as SocialApiClient).handleResponse(p1)
}

private fun socialResponseName(): String {
    val cs = CharArray(14)
    // Both hex literals exceed the Int range, so they are Long values. Their shared upper bits
    // cancel in the XOR, which leaves a value below 0x100 before toInt().toChar(). The remaining
    // 13 slots are derived from cs[2], directly or in a chain, so cs[2] must be set first.
    cs[2] = (0xffffb2ee xor 0xffffb280).toInt().toChar()
    cs[13] = (cs[2].code xor 0xb).toChar()
    cs[8] = (cs[2].code xor 0x1d).toChar()
    cs[0] = (cs[2].code xor 6).toChar()
    cs[7] = (cs[13].code xor 0).toChar()
    cs[3] = (cs[7].code xor 1).toChar()
    cs[6] = (cs[13].code xor 0x37).toChar()
    cs[9] = (cs[6].code xor 0x22).toChar()
    cs[1] = (cs[7].code xor 4).toChar()
    cs[12] = (cs[6].code xor 0x21).toChar()
    cs[5] = (cs[6].code xor 0x37).toChar()
    cs[10] = (cs[2].code xor 1).toChar()
    cs[4] = (cs[1].code xor 0xd).toChar()
    cs[11] = (cs[4].code xor 2).toChar()
    return String(cs).intern()
}

private fun socialResponseSignature(): String {
    val cs = CharArray(58)
    cs[28] = (0x2300 xor 0x234e).toChar()
    cs[25] = (cs[28].code xor 4).toChar()
    cs[30] = (cs[28].code xor 0x2c).toChar()
    cs[41] = (cs[30].code xor 0x4d).toChar()
    cs[26] = (cs[25].code xor 0x19).toChar()
    cs[31] = (cs[30].code xor 8).toChar()
    cs[22] = (cs[30].code xor 0xd).toChar()
    cs[18] = (cs[30].code xor 5).toChar()
    cs[0] = (cs[28].code xor 0x26).toChar()
    cs[55] = (cs[22].code xor 0xc).toChar()
    cs[50] = (cs[0].code xor 0x26).toChar()
    cs[4] = (cs[26].code xor 0x3f).toChar()
    cs[43] = (cs[25].code xor 0x39).toChar()
    cs[8] = (cs[22].code xor 0x1c).toChar()
    cs[20] = (cs[28].code xor 0x24).toChar()
    cs[7] = (cs[28].code xor 0x2b).toChar()
    cs[23] = (cs[18].code xor 9).toChar()
    cs[16] = (cs[22].code xor 0).toChar()
    cs[54] = (cs[4].code xor 9).toChar()
    cs[34] = (cs[43].code xor 7).toChar()
    cs[42] = (cs[41].code xor 0x45).toChar()
    cs[37] = (cs[30].code xor 0x2e).toChar()
    cs[45] = (cs[4].code xor 2).toChar()
    cs[44] = (cs[20].code xor 5).toChar()
    cs[38] = (cs[45].code xor 1).toChar()
    cs[57] = (cs[8].code xor 0x48).toChar()
    cs[36] = (cs[16].code xor 0x46).toChar()
    cs[14] = (cs[26].code xor 0x7b).toChar()
    cs[9] = (cs[54].code xor 0x15).toChar()
    cs[52] = (cs[57].code xor 0x59).toChar()
    cs[13] = (cs[9].code xor 0x15).toChar()
    cs[40] = (cs[54].code xor 2).toChar()
    cs[15] = (cs[9].code xor 0x3c).toChar()
    cs[48] = (cs[22].code xor 0x3c).toChar()
    cs[19] = (cs[37].code xor 0x63).toChar()
    cs[5] = (cs[23].code xor 0xb).toChar()
    cs[46] = (cs[44].code xor 0x40).toChar()
    cs[56] = (cs[42].code xor 0x1e).toChar()
    cs[6] = (cs[4].code xor 0x3e).toChar()
    cs[49] = (cs[46].code xor 0x60).toChar()
    cs[1] = (cs[45].code xor 0xf).toChar()
    cs[2] = (cs[38].code xor 1).toChar()
    cs[27] = (cs[30].code xor 0x2d).toChar()
    cs[11] = (cs[16].code xor 1).toChar()
    cs[3] = (cs[36].code xor 0x4d).toChar()
    cs[35] = (cs[26].code xor 0x68).toChar()
    cs[12] = (cs[8].code xor 0).toChar()
    cs[51] = (cs[27].code xor 0).toChar()
    cs[39] = (cs[13].code xor 0x17).toChar()
    cs[53] = (cs[14].code xor 0x42).toChar()
    cs[17] = (cs[42].code xor 0x18).toChar()
    cs[29] = (cs[9].code xor 0x3f).toChar()
    cs[47] = (cs[16].code xor 0x25).toChar()
    cs[32] = (cs[14].code xor 0x4d).toChar()
    cs[33] = (cs[48].code xor 0x30).toChar()
    cs[10] = (cs[39].code xor 0x1d).toChar()
    cs[24] = (cs[50].code xor 0x61).toChar()
    cs[21] = (cs[57].code xor 0x48).toChar()
    return String(cs).intern()
}
