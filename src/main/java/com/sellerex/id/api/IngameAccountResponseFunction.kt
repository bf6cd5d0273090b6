/*
 * Wraps IngameAccountApiClient.handleResponse as a bound one-argument function reference, so a
 * JSON response can be handed to a specific client instance through a plain Function1.
 * FunctionReferenceImpl receives the receiver, the owner class, a method name and signature built
 * at run time, and flags 0. These feed its metadata, such as equals and toString, while invoke
 * performs the call directly. The name and signature come from the private XOR builders below and
 * are rebuilt each time an instance is constructed.
 */
package com.sellerex.id.api

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Construction never checks the receiver's type, so passing anything other than an
 * IngameAccountApiClient fails on the first invoke.
 */
internal class IngameAccountResponseFunction(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, IngameAccountApiClient::class.java, decodeMethodName(), decodeSignature(), 0),
    Function1<Any?, Any?> {

    override fun invoke(json: Any?): Any? {
        // The result of handleResponse is returned unchanged; a null or non-JSONObject argument
        // throws at the cast.
        return (receiver as IngameAccountApiClient).handleResponse(json as JSONObject)
    }
}

/**
 * Produces a 14-character string: one slot comes from two constants XORed together, each remaining
 * slot is XORed from one already filled, and the result is interned.
 */
private fun decodeMethodName(): String {
    val a = CharArray(14)
    a[6] = (0xffff8456.toInt() xor 0xffff8404.toInt()).toChar()
    a[0] = (a[6].code xor 0x3a).toChar()
    a[5] = (a[0].code xor 0x0d).toChar()
    a[3] = (a[5].code xor 0x01).toChar()
    a[10] = (a[5].code xor 0x0a).toChar()
    a[1] = (a[6].code xor 0x33).toChar()
    a[11] = (a[5].code xor 0x0b).toChar()
    a[13] = (a[0].code xor 0x0d).toChar()
    a[7] = (a[1].code xor 0x04).toChar()
    a[9] = (a[13].code xor 0x15).toChar()
    a[12] = (a[0].code xor 0x1b).toChar()
    a[4] = (a[0].code xor 0x04).toChar()
    a[8] = (a[13].code xor 0x16).toChar()
    a[2] = (a[10].code xor 0x01).toChar()
    return String(a).intern()
}

private fun decodeSignature(): String {
    val a = CharArray(58)
    // toInt() turns the Long literals into Int, and toChar() then keeps the low 16 bits of the
    // XOR.
    a[21] = (0xffff9d9f.toInt() xor 0xffff9dec.toInt()).toChar()
    a[15] = (a[21].code xor 0x3f).toChar()
    a[47] = (a[21].code xor 0x39).toChar()
    a[11] = (a[47].code xor 0x24).toChar()
    a[31] = (a[11].code xor 0x04).toChar()
    a[37] = (a[21].code xor 0x3f).toChar()
    a[20] = (a[47].code xor 0x20).toChar()
    a[3] = (a[37].code xor 0x28).toChar()
    a[53] = (a[31].code xor 0x00).toChar()
    a[28] = (a[11].code xor 0x20).toChar()
    a[25] = (a[11].code xor 0x24).toChar()
    a[45] = (a[53].code xor 0x04).toChar()
    a[32] = (a[25].code xor 0x2f).toChar()
    a[5] = (a[20].code xor 0x0f).toChar()
    a[10] = (a[53].code xor 0x05).toChar()
    a[34] = (a[45].code xor 0x1a).toChar()
    a[43] = (a[3].code xor 0x17).toChar()
    a[46] = (a[28].code xor 0x61).toChar()
    a[4] = (a[47].code xor 0x26).toChar()
    a[18] = (a[45].code xor 0x09).toChar()
    a[36] = (a[37].code xor 0x65).toChar()
    a[51] = (a[21].code xor 0x3c).toChar()
    a[13] = (a[47].code xor 0x2f).toChar()
    a[26] = (a[15].code xor 0x1f).toChar()
    a[39] = (a[11].code xor 0x1c).toChar()
    a[7] = (a[3].code xor 0x01).toChar()
    a[54] = (a[53].code xor 0x0f).toChar()
    a[29] = (a[10].code xor 0x20).toChar()
    a[57] = (a[36].code xor 0x12).toChar()
    a[2] = (a[25].code xor 0x24).toChar()
    a[8] = (a[43].code xor 0x00).toChar()
    a[24] = (a[3].code xor 0x4b).toChar()
    a[19] = (a[5].code xor 0x4a).toChar()
    a[55] = (a[18].code xor 0x04).toChar()
    a[42] = (a[53].code xor 0x00).toChar()
    a[52] = (a[7].code xor 0x07).toChar()
    a[16] = (a[5].code xor 0x0a).toChar()
    a[27] = (a[10].code xor 0x20).toChar()
    a[14] = (a[15].code xor 0x64).toChar()
    a[44] = (a[31].code xor 0x05).toChar()
    a[41] = (a[42].code xor 0x45).toChar()
    a[0] = (a[29].code xor 0x27).toChar()
    a[12] = (a[46].code xor 0x5c).toChar()
    a[23] = (a[32].code xor 0x0b).toChar()
    a[49] = (a[8].code xor 0x3c).toChar()
    a[30] = (a[8].code xor 0x11).toChar()
    a[17] = (a[34].code xor 0x06).toChar()
    a[6] = (a[5].code xor 0x37).toChar()
    a[40] = (a[15].code xor 0x2b).toChar()
    a[22] = (a[31].code xor 0x05).toChar()
    a[35] = (a[11].code xor 0x55).toChar()
    a[50] = (a[3].code xor 0x2a).toChar()
    a[9] = (a[37].code xor 0x3c).toChar()
    a[38] = (a[23].code xor 0x01).toChar()
    a[56] = (a[4].code xor 0x18).toChar()
    a[33] = (a[54].code xor 0x06).toChar()
    a[1] = (a[36].code xor 0x48).toChar()
    a[48] = (a[33].code xor 0x30).toChar()
    return String(a).intern()
}
