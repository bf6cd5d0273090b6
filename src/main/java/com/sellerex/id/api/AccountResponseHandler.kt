/*
 * Wraps a bound AccountApiClient as a one-argument function from JSONObject, so a response object
 * can be handed to code expecting a plain Function1 and be routed to the client's
 * handleResponseData. The constructor passes Kotlin's FunctionReferenceImpl an arity of 1, the
 * receiver, the owner class, two strings built at runtime for the reference's name and signature,
 * and zero flags.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The receiver must be an AccountApiClient: it is not checked here, but invoke casts it and would
 * throw ClassCastException for any other type.
 */
class AccountResponseHandler(receiver: Any?) : FunctionReferenceImpl(1, receiver, AccountApiClient::class.java, run {
    /**
     * Builds the first string one character at a time; every entry after the seed is the XOR of an
     * entry assigned above it with a small constant, so the lines cannot be reordered without
     * changing the result.
     */
    val a2 = CharArray(18)
    /**
     * Both operands share the same upper 16 bits, so those cancel and the result fits in a Char.
     */
    a2[2] = (0xffffbd1a.toInt() xor 0xffffbd74.toInt()).toChar()
    a2[15] = (a2[2].code xor 15).toChar()
    a2[3] = (a2[2].code xor 10).toChar()
    a2[7] = (a2[3].code xor 1).toChar()
    a2[6] = (a2[2].code xor 60).toChar()
    a2[0] = (a2[6].code xor 58).toChar()
    a2[8] = (a2[0].code xor 27).toChar()
    a2[5] = (a2[8].code xor 22).toChar()
    a2[4] = (a2[3].code xor 8).toChar()
    a2[17] = (a2[6].code xor 51).toChar()
    a2[14] = (a2[3].code xor 32).toChar()
    a2[16] = (a2[14].code xor 48).toChar()
    a2[13] = (a2[4].code xor 9).toChar()
    a2[9] = (a2[4].code xor 28).toChar()
    a2[12] = (a2[13].code xor 22).toChar()
    a2[1] = (a2[9].code xor 17).toChar()
    a2[10] = (a2[2].code xor 1).toChar()
    a2[11] = (a2[10].code xor 1).toChar()
    /**
     * Interning returns the JVM's canonical instance for equal strings.
     */
    String(a2).intern()
}, run {
    // Second string, built the same way: 62 entries, one seed, then a chain where each line reads
    // only entries set on earlier lines.
    val a2 = CharArray(62)
    a2[54] = (0xffffc818.toInt() xor 0xffffc856.toInt()).toChar()
    a2[9] = (a2[54].code xor 62).toChar()
    a2[20] = (a2[9].code xor 31).toChar()
    a2[39] = (a2[20].code xor 84).toChar()
    a2[35] = (a2[9].code xor 26).toChar()
    a2[23] = (a2[9].code xor 95).toChar()
    a2[46] = (a2[54].code xor 36).toChar()
    a2[19] = (a2[35].code xor 38).toChar()
    a2[48] = (a2[54].code xor 33).toChar()
    a2[55] = (a2[46].code xor 37).toChar()
    a2[41] = (a2[35].code xor 38).toChar()
    a2[34] = (a2[54].code xor 44).toChar()
    a2[12] = (a2[54].code xor 61).toChar()
    a2[40] = (a2[12].code xor 90).toChar()
    a2[4] = (a2[19].code xor 32).toChar()
    a2[18] = (a2[4].code xor 68).toChar()
    a2[6] = (a2[40].code xor 123).toChar()
    a2[15] = (a2[39].code xor 90).toChar()
    a2[0] = (a2[40].code xor 65).toChar()
    a2[2] = (a2[18].code xor 70).toChar()
    a2[30] = (a2[4].code xor 63).toChar()
    a2[14] = (a2[20].code xor 43).toChar()
    a2[33] = (a2[6].code xor 29).toChar()
    a2[1] = (a2[19].code xor 45).toChar()
    a2[7] = (a2[35].code xor 15).toChar()
    a2[22] = (a2[2].code xor 9).toChar()
    a2[50] = (a2[15].code xor 78).toChar()
    a2[31] = (a2[39].code xor 116).toChar()
    a2[52] = (a2[41].code xor 31).toChar()
    a2[47] = (a2[7].code xor 22).toChar()
    a2[44] = (a2[12].code xor 20).toChar()
    a2[17] = (a2[52].code xor 50).toChar()
    a2[60] = (a2[14].code xor 48).toChar()
    a2[58] = (a2[18].code xor 77).toChar()
    a2[13] = (a2[44].code xor 2).toChar()
    a2[25] = (a2[55].code xor 60).toChar()
    a2[5] = (a2[52].code xor 54).toChar()
    a2[27] = (a2[41].code xor 34).toChar()
    a2[29] = (a2[1].code xor 43).toChar()
    a2[16] = (a2[6].code xor 38).toChar()
    a2[10] = (a2[12].code xor 28).toChar()
    a2[38] = (a2[55].code xor 59).toChar()
    a2[37] = (a2[5].code xor 6).toChar()
    a2[36] = (a2[54].code xor 43).toChar()
    a2[43] = (a2[34].code xor 16).toChar()
    a2[51] = (a2[35].code xor 32).toChar()
    a2[26] = (a2[20].code xor 0).toChar()
    a2[42] = (a2[0].code xor 7).toChar()
    a2[61] = (a2[47].code xor 72).toChar()
    a2[53] = (a2[46].code xor 37).toChar()
    a2[24] = (a2[36].code xor 15).toChar()
    a2[57] = (a2[12].code xor 25).toChar()
    a2[21] = (a2[46].code xor 24).toChar()
    a2[49] = (a2[47].code xor 29).toChar()
    a2[32] = (a2[54].code xor 0).toChar()
    a2[3] = (a2[1].code xor 5).toChar()
    a2[59] = (a2[21].code xor 17).toChar()
    a2[56] = (a2[42].code xor 13).toChar()
    a2[8] = (a2[12].code xor 0).toChar()
    a2[45] = (a2[50].code xor 0).toChar()
    a2[11] = (a2[16].code xor 26).toChar()
    a2[28] = (a2[9].code xor 95).toChar()
    String(a2).intern()
}, 0), Function1<JSONObject, Any?> {
    // Forwards the JSON object unchanged and returns whatever handleResponseData returns.
    override fun invoke(p1: JSONObject): Any? = (boundReceiver as AccountApiClient).handleResponseData(p1)
}
