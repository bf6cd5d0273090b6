/*
 * Exposes a bound reference to a one-argument method of AccountApiClient as a Function1, so a
 * caller holding only a function value can route a parsed JSON response into that client. The
 * constructor passes arity 1, the receiver, the owner class, a method name, a JVM signature and
 * flags 0 to Kotlin's FunctionReferenceImpl, which keeps them as metadata for reflection, equals
 * and toString. invoke does not use that metadata and calls handleResponseData directly. The two
 * private builders produce the name and signature strings at run time.
 */
package com.sellerex.id.api

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The receiver must be an AccountApiClient, but the constructor accepts Any, so a wrong type only
 * fails later inside invoke.
 */
internal class AccountResponseFunction2(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, AccountApiClient::class.java, decodeMethodName(), decodeSignature(), 0),
    Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Both casts are checked only at run time: a value that is not a JSONObject, including
        // null, throws here instead of returning.
        return (receiver as AccountApiClient).handleResponseData(value as JSONObject)
    }
}

/**
 * Fills an 18-character array in which one slot is seeded from two XORed constants and every other
 * slot is XORed from a slot set above it, then interns the string so repeated calls yield the same
 * instance.
 */
private fun decodeMethodName(): String {
    val a = CharArray(18)
    a[16] = (0x6108 xor 0x617c).toChar()
    a[1] = (a[16].code xor 0x15).toChar()
    a[13] = (a[16].code xor 0x11).toChar()
    a[5] = (a[1].code xor 0x04).toChar()
    a[11] = (a[5].code xor 0x0b).toChar()
    a[4] = (a[1].code xor 0x0d).toChar()
    a[7] = (a[4].code xor 0x09).toChar()
    a[0] = (a[16].code xor 0x1c).toChar()
    a[8] = (a[0].code xor 0x1b).toChar()
    a[14] = (a[1].code xor 0x25).toChar()
    a[17] = (a[14].code xor 0x25).toChar()
    a[6] = (a[7].code xor 0x37).toChar()
    a[12] = (a[5].code xor 0x16).toChar()
    a[9] = (a[0].code xor 0x18).toChar()
    a[2] = (a[0].code xor 0x06).toChar()
    a[3] = (a[1].code xor 0x05).toChar()
    a[10] = (a[16].code xor 0x1b).toChar()
    a[15] = (a[0].code xor 0x09).toChar()
    return String(a).intern()
}

private fun decodeSignature(): String {
    val a = CharArray(62)
    // toInt() turns the Long literals into Int, and toChar() keeps only the low 16 bits of their
    // XOR.
    a[38] = (0xffffe4fa.toInt() xor 0xffffe48e.toInt()).toChar()
    a[56] = (a[38].code xor 0x16).toChar()
    a[58] = (a[38].code xor 0x11).toChar()
    a[28] = (a[38].code xor 0x5b).toChar()
    a[54] = (a[28].code xor 0x61).toChar()
    a[48] = (a[58].code xor 0x0a).toChar()
    a[24] = (a[54].code xor 0x24).toChar()
    a[60] = (a[54].code xor 0x3a).toChar()
    a[39] = (a[48].code xor 0x54).toChar()
    a[34] = (a[38].code xor 0x16).toChar()
    a[19] = (a[24].code xor 0x26).toChar()
    a[33] = (a[28].code xor 0x60).toChar()
    a[31] = (a[33].code xor 0x00).toChar()
    a[46] = (a[56].code xor 0x08).toChar()
    a[17] = (a[28].code xor 0x4e).toChar()
    a[6] = (a[33].code xor 0x1d).toChar()
    a[13] = (a[48].code xor 0x0a).toChar()
    a[21] = (a[17].code xor 0x13).toChar()
    a[16] = (a[13].code xor 0x11).toChar()
    a[30] = (a[16].code xor 0x27).toChar()
    a[18] = (a[48].code xor 0x47).toChar()
    a[55] = (a[19].code xor 0x03).toChar()
    a[53] = (a[58].code xor 0x2a).toChar()
    a[3] = (a[16].code xor 0x10).toChar()
    a[61] = (a[30].code xor 0x68).toChar()
    a[49] = (a[61].code xor 0x55).toChar()
    a[7] = (a[13].code xor 0x00).toChar()
    a[25] = (a[53].code xor 0x3c).toChar()
    a[42] = (a[13].code xor 0x0a).toChar()
    a[5] = (a[31].code xor 0x2a).toChar()
    a[20] = (a[18].code xor 0x47).toChar()
    a[50] = (a[24].code xor 0x45).toChar()
    a[8] = (a[53].code xor 0x3c).toChar()
    a[41] = (a[46].code xor 0x26).toChar()
    a[44] = (a[55].code xor 0x28).toChar()
    a[0] = (a[6].code xor 0x3a).toChar()
    a[26] = (a[6].code xor 0x3d).toChar()
    a[9] = (a[16].code xor 0x04).toChar()
    a[27] = (a[13].code xor 0x0b).toChar()
    a[14] = (a[46].code xor 0x2e).toChar()
    a[4] = (a[30].code xor 0x3f).toChar()
    a[52] = (a[20].code xor 0x3c).toChar()
    a[15] = (a[20].code xor 0x0e).toChar()
    a[22] = (a[58].code xor 0x02).toChar()
    a[11] = (a[39].code xor 0x55).toChar()
    a[45] = (a[56].code xor 0x4d).toChar()
    a[37] = (a[41].code xor 0x2f).toChar()
    a[40] = (a[53].code xor 0x66).toChar()
    a[29] = (a[5].code xor 0x2f).toChar()
    a[35] = (a[13].code xor 0x0f).toChar()
    a[10] = (a[55].code xor 0x20).toChar()
    a[47] = (a[18].code xor 0x5b).toChar()
    a[32] = (a[47].code xor 0x3d).toChar()
    a[51] = (a[61].code xor 0x71).toChar()
    a[2] = (a[42].code xor 0x01).toChar()
    a[57] = (a[24].code xor 0x00).toChar()
    a[36] = (a[60].code xor 0x11).toChar()
    a[43] = (a[8].code xor 0x01).toChar()
    a[59] = (a[40].code xor 0x4a).toChar()
    a[1] = (a[48].code xor 0x0e).toChar()
    a[12] = (a[15].code xor 0x12).toChar()
    a[23] = (a[59].code xor 0x4c).toChar()
    return String(a).intern()
}
