/*
 * Wraps an IngameSettingsApiClient as a one-argument function that forwards response JSON to its
 * handleResponseData. The constructor passes the client as the bound receiver to
 * FunctionReferenceImpl, along with the owner class and name and signature strings from the two
 * top-level char builders. Those builders run again on every construction, and intern turns each
 * result into the canonical pooled String instance. The receiver type is only checked when invoke
 * runs, so constructing with a different object succeeds and fails later.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The seed is fixed by two constants. Each of the other 17 slots is an XOR of a slot filled
 * earlier, so the assignments are order-dependent.
 */
private fun ingameSettingsNameChars(): CharArray {
    val cs = CharArray(18)
    cs[17] = (0x3e33 xor 0x3e52).toChar()
    cs[13] = (cs[17].code xor 4).toChar()
    cs[3] = (cs[13].code xor 1).toChar()
    cs[9] = (cs[3].code xor 20).toChar()
    cs[16] = (cs[13].code xor 17).toChar()
    cs[2] = (cs[13].code xor 11).toChar()
    cs[11] = (cs[17].code xor 15).toChar()
    cs[0] = (cs[3].code xor 12).toChar()
    cs[12] = (cs[2].code xor 29).toChar()
    cs[1] = (cs[12].code xor 18).toChar()
    cs[5] = (cs[2].code xor 11).toChar()
    cs[8] = (cs[5].code xor 22).toChar()
    cs[15] = (cs[11].code xor 15).toChar()
    cs[6] = (cs[15].code xor 51).toChar()
    cs[7] = (cs[16].code xor 17).toChar()
    cs[4] = (cs[12].code xor 31).toChar()
    cs[10] = (cs[17].code xor 14).toChar()
    cs[14] = (cs[8].code xor 55).toChar()
    return cs
}

/**
 * The hex literals are Longs narrowed to Int. toChar keeps only the low 16 bits, so the high bits,
 * which both constants share, have no effect on the seed. The remaining 61 slots follow the same
 * chained XOR, each reading a slot already set.
 */
private fun ingameSettingsSignatureChars(): CharArray {
    val cs = CharArray(62)
    cs[5] = (0xffffa632.toInt() xor 0xffffa657.toInt()).toChar()
    cs[52] = (cs[5].code xor 54).toChar()
    cs[61] = (cs[5].code xor 94).toChar()
    cs[40] = (cs[52].code xor 122).toChar()
    cs[25] = (cs[40].code xor 90).toChar()
    cs[8] = (cs[52].code xor 32).toChar()
    cs[30] = (cs[5].code xor 54).toChar()
    cs[19] = (cs[61].code xor 119).toChar()
    cs[17] = (cs[30].code xor 50).toChar()
    cs[44] = (cs[5].code xor 2).toChar()
    cs[11] = (cs[19].code xor 34).toChar()
    cs[3] = (cs[5].code xor 1).toChar()
    cs[27] = (cs[30].code xor 61).toChar()
    cs[43] = (cs[40].code xor 91).toChar()
    cs[26] = (cs[11].code xor 1).toChar()
    cs[60] = (cs[30].code xor 39).toChar()
    cs[24] = (cs[52].code xor 57).toChar()
    cs[50] = (cs[52].code xor 124).toChar()
    cs[41] = (cs[19].code xor 0).toChar()
    cs[4] = (cs[24].code xor 6).toChar()
    cs[46] = (cs[8].code xor 25).toChar()
    cs[54] = (cs[26].code xor 33).toChar()
    cs[59] = (cs[43].code xor 17).toChar()
    cs[49] = (cs[46].code xor 4).toChar()
    cs[0] = (cs[59].code xor 11).toChar()
    cs[9] = (cs[3].code xor 20).toChar()
    cs[48] = (cs[49].code xor 1).toChar()
    cs[18] = (cs[27].code xor 70).toChar()
    cs[13] = (cs[24].code xor 15).toChar()
    cs[10] = (cs[61].code xor 84).toChar()
    cs[20] = (cs[8].code xor 28).toChar()
    cs[33] = (cs[11].code xor 33).toChar()
    cs[55] = (cs[17].code xor 46).toChar()
    cs[15] = (cs[3].code xor 5).toChar()
    cs[35] = (cs[43].code xor 24).toChar()
    cs[57] = (cs[13].code xor 15).toChar()
    cs[38] = (cs[20].code xor 27).toChar()
    cs[21] = (cs[17].code xor 19).toChar()
    cs[12] = (cs[35].code xor 25).toChar()
    cs[37] = (cs[25].code xor 16).toChar()
    cs[31] = (cs[46].code xor 37).toChar()
    cs[28] = (cs[9].code xor 95).toChar()
    cs[34] = (cs[52].code xor 49).toChar()
    cs[23] = (cs[21].code xor 93).toChar()
    cs[7] = (cs[24].code xor 15).toChar()
    cs[58] = (cs[52].code xor 54).toChar()
    cs[6] = (cs[27].code xor 60).toChar()
    cs[36] = (cs[57].code xor 15).toChar()
    cs[47] = (cs[48].code xor 28).toChar()
    cs[22] = (cs[12].code xor 20).toChar()
    cs[29] = (cs[58].code xor 47).toChar()
    cs[16] = (cs[13].code xor 17).toChar()
    cs[42] = (cs[61].code xor 84).toChar()
    cs[2] = (cs[6].code xor 60).toChar()
    cs[32] = (cs[22].code xor 41).toChar()
    cs[39] = (cs[58].code xor 94).toChar()
    cs[56] = (cs[26].code xor 13).toChar()
    cs[53] = (cs[39].code xor 116).toChar()
    cs[1] = (cs[54].code xor 47).toChar()
    cs[51] = (cs[34].code xor 40).toChar()
    cs[45] = (cs[18].code xor 7).toChar()
    cs[14] = (cs[6].code xor 22).toChar()
    return cs
}

/**
 * Bound function reference forwarding response JSON to IngameSettingsApiClient.handleResponseData.
 */
class IngameSettingsResponseHandler4(o: Any?) :
    FunctionReferenceImpl(1, o, IngameSettingsApiClient::class.java, String(ingameSettingsNameChars()).intern(), String(ingameSettingsSignatureChars()).intern(), 0),
    Function1<JSONObject, Any?> {
    /**
     * The cast to IngameSettingsApiClient throws ClassCastException if the bound receiver passed
     * as o has another type. Whatever handleResponseData returns becomes the result of invoke.
     */
    override fun invoke(p1: JSONObject): Any? {
        return (boundReceiver as IngameSettingsApiClient).handleResponseData(p1)
    }
}
