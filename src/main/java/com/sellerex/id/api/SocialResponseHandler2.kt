/*
 * Wraps SocialApiClient.handleResponseData as a one-argument Kotlin function reference bound to a
 * client instance, so it can be passed wherever a (JSONObject) -> Any? is expected. The
 * reference's name and signature are not literals: two private helpers build them at runtime by
 * filling char arrays through chained XORs. Calling invoke forwards the JSON object to the bound
 * receiver and returns its result.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Arity 1 and the bound receiver go to FunctionReferenceImpl together with the owner class, name
 * and signature, which Kotlin uses as the reference's reflection data and for its equality and
 * toString.
 */
class SocialResponseHandler2(client: Any?) : FunctionReferenceImpl(
    1,
    client,
    SocialApiClient::class.java,
    responseDataName(),
    responseDataSignature(),
    0
), (JSONObject) -> Any? {

    override fun invoke(p1: JSONObject): Any? {
        // The receiver is cast back to SocialApiClient, so a client of another type, or a null
        // one, makes this cast throw when the function is invoked.
        return (receiver as SocialApiClient).handleResponseData(p1)
    }
}

// Name of the referenced function, assembled at runtime
private fun responseDataName(): String {
    // Each of the 18 slots is written exactly once; only cs[4] comes from a constant pair, and
    // every other slot is derived from one already filled, so reordering these lines would read a
    // zero char instead.
    val cs = CharArray(18)
    cs[4] = (0x2000 xor 0x206c).toChar()
    cs[3] = (cs[4].code xor 8).toChar()
    cs[17] = (cs[3].code xor 5).toChar()
    cs[7] = (cs[17].code xor 4).toChar()
    cs[9] = (cs[4].code xor 0x1c).toChar()
    cs[10] = (cs[4].code xor 3).toChar()
    cs[12] = (cs[17].code xor 0x12).toChar()
    cs[1] = (cs[9].code xor 0x11).toChar()
    cs[6] = (cs[7].code xor 0x37).toChar()
    cs[13] = (cs[1].code xor 4).toChar()
    cs[0] = (cs[17].code xor 9).toChar()
    cs[15] = (cs[10].code xor 0xe).toChar()
    cs[16] = (cs[17].code xor 0x15).toChar()
    cs[11] = (cs[12].code xor 0x1d).toChar()
    cs[5] = (cs[10].code xor 0xa).toChar()
    cs[8] = (cs[13].code xor 0x16).toChar()
    cs[2] = (cs[0].code xor 6).toChar()
    cs[14] = (cs[8].code xor 0x37).toChar()
    // intern returns the pooled canonical String, so repeated calls yield the same instance for
    // equal content.
    return String(cs).intern()
}

// Signature of the referenced function, assembled at runtime
private fun responseDataSignature(): String {
    // Uses the same scheme as the name helper over 62 slots, seeded from cs1[19]; each line reads
    // only slots assigned above it.
    val cs1 = CharArray(62)
    // Both operands are negative Ints with identical upper bits, so the XOR clears those bits and
    // the result fits in a Char.
    cs1[19] = (0xffffcf07.toInt() xor 0xffffcf4b.toInt()).toChar()
    cs1[2] = (cs1[19].code xor 0x22).toChar()
    cs1[44] = (cs1[19].code xor 0x2b).toChar()
    cs1[47] = (cs1[2].code xor 0x1d).toChar()
    cs1[0] = (cs1[44].code xor 0xf).toChar()
    // XOR with 0 simply copies cs1[47] into this slot.
    cs1[25] = (cs1[47].code xor 0).toChar()
    cs1[5] = (cs1[25].code xor 0x16).toChar()
    cs1[40] = (cs1[5].code xor 0x4c).toChar()
    cs1[10] = (cs1[0].code xor 7).toChar()
    cs1[35] = (cs1[25].code xor 0x19).toChar()
    cs1[29] = (cs1[10].code xor 0x25).toChar()
    cs1[12] = (cs1[44].code xor 0x14).toChar()
    cs1[53] = (cs1[44].code xor 0x28).toChar()
    cs1[38] = (cs1[40].code xor 0x5d).toChar()
    cs1[33] = (cs1[25].code xor 0x3c).toChar()
    cs1[18] = (cs1[12].code xor 0x5b).toChar()
    cs1[26] = (cs1[53].code xor 0x20).toChar()
    cs1[21] = (cs1[44].code xor 0x15).toChar()
    cs1[61] = (cs1[25].code xor 0x48).toChar()
    cs1[28] = (cs1[44].code xor 0x48).toChar()
    cs1[48] = (cs1[19].code xor 0x23).toChar()
    cs1[24] = (cs1[53].code xor 0x25).toChar()
    cs1[14] = (cs1[18].code xor 0x6c).toChar()
    cs1[57] = (cs1[44].code xor 0xd).toChar()
    cs1[60] = (cs1[53].code xor 0x3b).toChar()
    cs1[17] = (cs1[12].code xor 0x12).toChar()
    cs1[34] = (cs1[2].code xor 0xc).toChar()
    cs1[58] = (cs1[34].code xor 7).toChar()
    cs1[51] = (cs1[48].code xor 0x25).toChar()
    cs1[9] = (cs1[60].code xor 4).toChar()
    cs1[56] = (cs1[26].code xor 0xd).toChar()
    cs1[30] = (cs1[33].code xor 0x1c).toChar()
    cs1[37] = (cs1[30].code xor 0x30).toChar()
    cs1[36] = (cs1[38].code xor 0x11).toChar()
    cs1[41] = (cs1[51].code xor 6).toChar()
    cs1[22] = (cs1[48].code xor 8).toChar()
    cs1[46] = (cs1[22].code xor 0xd).toChar()
    cs1[23] = (cs1[47].code xor 0x5c).toChar()
    cs1[8] = (cs1[18].code xor 0x5b).toChar()
    cs1[7] = (cs1[28].code xor 0x4a).toChar()
    cs1[42] = (cs1[29].code xor 0x25).toChar()
    cs1[11] = (cs1[34].code xor 0xc).toChar()
    cs1[27] = (cs1[61].code xor 0x55).toChar()
    cs1[16] = (cs1[33].code xor 0x3b).toChar()
    cs1[3] = (cs1[28].code xor 0x4b).toChar()
    cs1[4] = (cs1[9].code xor 0x1c).toChar()
    cs1[32] = (cs1[35].code xor 0x24).toChar()
    cs1[31] = (cs1[5].code xor 0x2a).toChar()
    cs1[45] = (cs1[22].code xor 0x48).toChar()
    cs1[6] = (cs1[10].code xor 0x3d).toChar()
    cs1[43] = (cs1[51].code xor 0x38).toChar()
    cs1[20] = (cs1[33].code xor 0x20).toChar()
    cs1[50] = (cs1[9].code xor 0x5f).toChar()
    cs1[13] = (cs1[47].code xor 0x16).toChar()
    cs1[39] = (cs1[47].code xor 0x48).toChar()
    cs1[54] = (cs1[57].code xor 0x24).toChar()
    cs1[49] = (cs1[24].code xor 4).toChar()
    cs1[52] = (cs1[56].code xor 0x31).toChar()
    cs1[55] = (cs1[2].code xor 0x21).toChar()
    cs1[1] = (cs1[39].code xor 0x5a).toChar()
    cs1[15] = (cs1[16].code xor 0x15).toChar()
    cs1[59] = (cs1[46].code xor 9).toChar()
    return String(cs1).intern()
}
