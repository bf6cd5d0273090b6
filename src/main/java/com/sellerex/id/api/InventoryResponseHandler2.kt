/*
 * Adapts a bound InventoryApiClient into a one-argument function that passes a JSONObject to the
 * client's handleResponse. As a FunctionReferenceImpl subclass, it supplies arity 1, the receiver,
 * the owner class, two runtime-built strings for name and signature, and zero flags.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The receiver is cast to InventoryApiClient only at call time, so a wrong type fails on invoke,
 * not on construction.
 */
class InventoryResponseHandler2(receiver: Any?) : FunctionReferenceImpl(1, receiver, InventoryApiClient::class.java, run {
    /**
     * Fourteen characters, seeded once and then each derived by XOR from an entry assigned on an
     * earlier line; the assignment order is what makes every read see a value that is already set.
     */
    val a2 = CharArray(14)
    /**
     * Small Int operands; the XOR result is converted straight to a Char code.
     */
    a2[9] = (283 xor 363).toChar()
    a2[11] = (a2[9].code xor 30).toChar()
    a2[0] = (a2[9].code xor 24).toChar()
    a2[12] = (a2[11].code xor 29).toChar()
    a2[2] = (a2[12].code xor 29).toChar()
    a2[13] = (a2[12].code xor 22).toChar()
    a2[3] = (a2[9].code xor 20).toChar()
    a2[1] = (a2[2].code xor 15).toChar()
    a2[8] = (a2[1].code xor 18).toChar()
    a2[10] = (a2[2].code xor 1).toChar()
    a2[5] = (a2[0].code xor 13).toChar()
    a2[7] = (a2[3].code xor 1).toChar()
    a2[6] = (a2[2].code xor 60).toChar()
    a2[4] = (a2[6].code xor 62).toChar()
    /**
     * Returns the interned instance, so equal strings share one object.
     */
    String(a2).intern()
}, run {
    // Fifty-eight characters, built with the same seed-and-chain scheme.
    val a2 = CharArray(58)
    // The shared upper 16 bits of the two operands cancel, leaving a value within Char range.
    a2[50] = (0xffffc16f.toInt() xor 0xffffc121.toInt()).toChar()
    a2[36] = (a2[50].code xor 103).toChar()
    a2[22] = (a2[36].code xor 70).toChar()
    a2[54] = (a2[22].code xor 10).toChar()
    a2[18] = (a2[22].code xor 8).toChar()
    a2[1] = (a2[22].code xor 14).toChar()
    a2[37] = (a2[1].code xor 45).toChar()
    a2[46] = (a2[18].code xor 72).toChar()
    a2[33] = (a2[36].code xor 74).toChar()
    a2[30] = (a2[22].code xor 13).toChar()
    a2[16] = (a2[36].code xor 70).toChar()
    a2[3] = (a2[54].code xor 1).toChar()
    a2[23] = (a2[18].code xor 9).toChar()
    a2[20] = (a2[33].code xor 9).toChar()
    a2[8] = (a2[20].code xor 25).toChar()
    a2[51] = (a2[8].code xor 60).toChar()
    a2[52] = (a2[23].code xor 12).toChar()
    a2[43] = (a2[23].code xor 29).toChar()
    a2[11] = (a2[30].code xor 12).toChar()
    a2[39] = (a2[3].code xor 22).toChar()
    a2[53] = (a2[8].code xor 25).toChar()
    a2[40] = (a2[43].code xor 20).toChar()
    a2[15] = (a2[54].code xor 41).toChar()
    a2[34] = (a2[30].code xor 22).toChar()
    a2[0] = (a2[11].code xor 6).toChar()
    a2[4] = (a2[50].code xor 34).toChar()
    a2[32] = (a2[37].code xor 41).toChar()
    a2[2] = (a2[8].code xor 29).toChar()
    a2[9] = (a2[34].code xor 4).toChar()
    a2[6] = (a2[50].code xor 28).toChar()
    a2[5] = (a2[54].code xor 0).toChar()
    a2[47] = (a2[52].code xor 40).toChar()
    a2[28] = (a2[2].code xor 32).toChar()
    a2[21] = (a2[5].code xor 22).toChar()
    a2[38] = (a2[9].code xor 31).toChar()
    a2[35] = (a2[34].code xor 79).toChar()
    a2[14] = (a2[38].code xor 71).toChar()
    a2[27] = (a2[1].code xor 46).toChar()
    a2[49] = (a2[22].code xor 32).toChar()
    a2[7] = (a2[30].code xor 7).toChar()
    a2[25] = (a2[8].code xor 57).toChar()
    a2[42] = (a2[34].code xor 30).toChar()
    a2[19] = (a2[32].code xor 74).toChar()
    a2[44] = (a2[19].code xor 64).toChar()
    a2[41] = (a2[4].code xor 67).toChar()
    a2[12] = (a2[44].code xor 28).toChar()
    a2[31] = (a2[25].code xor 32).toChar()
    a2[48] = (a2[2].code xor 61).toChar()
    a2[45] = (a2[8].code xor 29).toChar()
    a2[57] = (a2[9].code xor 75).toChar()
    a2[55] = (a2[41].code xor 76).toChar()
    a2[26] = (a2[19].code xor 124).toChar()
    a2[56] = (a2[40].code xor 19).toChar()
    a2[29] = (a2[39].code xor 61).toChar()
    a2[24] = (a2[49].code xor 96).toChar()
    a2[13] = (a2[19].code xor 74).toChar()
    a2[17] = (a2[8].code xor 1).toChar()
    a2[10] = (a2[54].code xor 10).toChar()
    String(a2).intern()
}, 0), Function1<JSONObject, Any?> {
    // Returns the client's result as Any?, so callers receive it untyped.
    override fun invoke(p1: JSONObject): Any? = (boundReceiver as InventoryApiClient).handleResponse(p1)
}
