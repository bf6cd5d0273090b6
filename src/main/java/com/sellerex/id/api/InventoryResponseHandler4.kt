/*
 * Binds InventoryApiClient's handleResponse to a given receiver as a one-argument function that
 * takes a JSONObject and returns Any?. Unlike an object, this is a class, so the reference's name
 * and signature strings are rebuilt by the two private decoders each time an instance is
 * constructed. invoke only casts the receiver and forwards the JSON, so the receiver must be an
 * InventoryApiClient for calls to succeed.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Arguments are arity 1, the bound receiver, the owner class, the decoded name, the decoded
 * signature and flags 0. The base class keeps the receiver, and invoke reads it back through the
 * receiver property.
 */
class InventoryResponseHandler4(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    InventoryApiClient::class.java,
    decodeName(),
    decodeSignature(),
    0), Function1<JSONObject, Any?> {

    /**
     * The cast throws if receiver is null or not an InventoryApiClient. Otherwise whatever
     * handleResponse returns, null included, is passed straight back.
     */
    override fun invoke(json: JSONObject): Any? {
        return (receiver as InventoryApiClient).handleResponse(json)
    }
}

/**
 * File-private, so it does not clash with same-named helpers in other files of this package. Slot
 * 10 comes from two fixed constants, and each of the other 13 slots XORs an already-set slot with
 * a small constant, so the lines only work in this order.
 */
private fun decodeName(): String {
    val cArr = CharArray(14)
    cArr[10] = ((0x36cd xor 0x36a2).toChar())
    cArr[3] = ((cArr[10].code xor 11).toChar())
    cArr[6] = ((cArr[10].code xor 61).toChar())
    cArr[9] = ((cArr[10].code xor 31).toChar())
    cArr[1] = ((cArr[9].code xor 17).toChar())
    cArr[13] = ((cArr[9].code xor 21).toChar())
    cArr[5] = ((cArr[13].code xor 0).toChar())
    cArr[4] = ((cArr[3].code xor 8).toChar())
    cArr[0] = ((cArr[5].code xor 13).toChar())
    cArr[11] = ((cArr[9].code xor 30).toChar())
    cArr[7] = ((cArr[10].code xor 10).toChar())
    cArr[2] = ((cArr[3].code xor 10).toChar())
    cArr[8] = ((cArr[1].code xor 18).toChar())
    cArr[12] = ((cArr[4].code xor 31).toChar())
    return String(cArr).intern()
}

/**
 * Same scheme over 58 chars, seeded at slot 51, with every line reading a slot filled on a line
 * above it. The finished array is interned, so all instances share one String.
 */
private fun decodeSignature(): String {
    val cArr = CharArray(58)
    cArr[51] = ((0x5376 xor 0x5339).toChar())
    cArr[53] = ((cArr[51].code xor 37).toChar())
    cArr[32] = ((cArr[53].code xor 15).toChar())
    cArr[40] = ((cArr[53].code xor 13).toChar())
    cArr[54] = ((cArr[51].code xor 42).toChar())
    cArr[35] = ((cArr[53].code xor 81).toChar())
    cArr[11] = ((cArr[53].code xor 4).toChar())
    cArr[17] = ((cArr[51].code xor 61).toChar())
    cArr[9] = ((cArr[40].code xor 23).toChar())
    cArr[49] = ((cArr[11].code xor 33).toChar())
    cArr[45] = ((cArr[53].code xor 4).toChar())
    cArr[37] = ((cArr[11].code xor 34).toChar())
    cArr[36] = ((cArr[37].code xor 101).toChar())
    cArr[21] = ((cArr[9].code xor 3).toChar())
    cArr[20] = ((cArr[32].code xor 15).toChar())
    cArr[52] = ((cArr[11].code xor 12).toChar())
    cArr[8] = ((cArr[52].code xor 17).toChar())
    cArr[5] = ((cArr[8].code xor 22).toChar())
    cArr[14] = ((cArr[35].code xor 19).toChar())
    cArr[13] = ((cArr[51].code xor 42).toChar())
    cArr[4] = ((cArr[21].code xor 31).toChar())
    cArr[22] = ((cArr[9].code xor 31).toChar())
    cArr[31] = ((cArr[52].code xor 8).toChar())
    cArr[19] = ((cArr[20].code xor 69).toChar())
    cArr[24] = ((cArr[31].code xor 69).toChar())
    cArr[41] = ((cArr[40].code xor 72).toChar())
    cArr[39] = ((cArr[20].code xor 24).toChar())
    cArr[48] = ((cArr[36].code xor 122).toChar())
    cArr[55] = ((cArr[14].code xor 75).toChar())
    cArr[7] = ((cArr[20].code xor 15).toChar())
    cArr[57] = ((cArr[17].code xor 73).toChar())
    cArr[0] = ((cArr[19].code xor 71).toChar())
    cArr[18] = ((cArr[35].code xor 92).toChar())
    cArr[2] = ((cArr[31].code xor 4).toChar())
    cArr[16] = ((cArr[17].code xor 29).toChar())
    cArr[44] = ((cArr[55].code xor 12).toChar())
    cArr[26] = ((cArr[21].code xor 32).toChar())
    cArr[23] = ((cArr[20].code xor 4).toChar())
    cArr[38] = ((cArr[45].code xor 1).toChar())
    cArr[33] = ((cArr[13].code xor 6).toChar())
    cArr[34] = ((cArr[4].code xor 24).toChar())
    cArr[43] = ((cArr[57].code xor 72).toChar())
    cArr[15] = ((cArr[13].code xor 41).toChar())
    cArr[47] = ((cArr[41].code xor 101).toChar())
    cArr[12] = ((cArr[9].code xor 3).toChar())
    cArr[28] = ((cArr[52].code xor 44).toChar())
    cArr[42] = ((cArr[43].code xor 25).toChar())
    cArr[30] = ((cArr[7].code xor 7).toChar())
    cArr[1] = ((cArr[4].code xor 13).toChar())
    cArr[46] = ((cArr[36].code xor 6).toChar())
    cArr[25] = ((cArr[45].code xor 36).toChar())
    cArr[50] = ((cArr[40].code xor 41).toChar())
    cArr[3] = ((cArr[0].code xor 12).toChar())
    cArr[10] = ((cArr[19].code xor 64).toChar())
    cArr[27] = ((cArr[41].code xor 96).toChar())
    cArr[56] = ((cArr[7].code xor 17).toChar())
    cArr[6] = ((cArr[11].code xor 60).toChar())
    cArr[29] = ((cArr[20].code xor 37).toChar())
    return String(cArr).intern()
}
