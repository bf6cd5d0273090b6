/*
 * Adapts a one-argument call to either AccountApiClient.handleResponse on a JSONObject or
 * IdFriends.Companion.parse on a JSONArray, with mode choosing which. Construction also fills
 * three fields with a class and two interned strings that the private char builders below produce
 * from constant seeds. invoke does not read those fields; it only casts the receiver and argument
 * and forwards the call.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdFriends
import org.json.JSONArray
import org.json.JSONObject

// Function reference bound to an AccountApiClient (mode 0) or to IdFriends.Companion (any other mode).
internal class ApiResponseAdapter(private val receiver: Any, private val mode: Int) : Function1<Any?, Any?> {

    /**
     * These are set once in init and never read again in this class.
     */
    private val functionReferenceKey_0_0: Class<*>
    private val functionReferenceKey_0_1: String
    private val functionReferenceKey_0_2: String

    init {
        // Mode 1 picks IdFriends.Companion; every other mode, including 0 and unexpected values,
        // picks AccountApiClient.
        if (mode != 1) {
            this.functionReferenceKey_0_0 = AccountApiClient::class.java
            // The seed is a constant Int expression, and Int arithmetic wraps on overflow.
            // concatToString turns the chars into a String, and intern() returns the JVM's pooled
            // instance, so equal strings share one object.
            this.functionReferenceKey_0_1 = seededCharsMid(1388113621 - 758549471 - 32).concatToString().intern()
            this.functionReferenceKey_0_2 = seededCharsWide(1712637893 - 1650594953 + 21).concatToString().intern()
        } else {
            this.functionReferenceKey_0_0 = IdFriends.Companion::class.java
            // Infix xor binds more loosely than minus, so the subtraction runs first and its
            // result is then XORed. 0xb726a7ca is above Int.MAX_VALUE, so it is a Long literal;
            // toInt() keeps its low 32 bits and gives a negative Int.
            this.functionReferenceKey_0_1 = seededCharsShort(65 - 1226239163 xor 0xb726a7ca.toInt()).concatToString().intern()
            this.functionReferenceKey_0_2 = seededCharsLong(-11 - 104282529 xor 0xc88f592c.toInt()).concatToString().intern()
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // Both casts are unchecked, so a receiver or argument of the wrong type throws
            // ClassCastException instead of returning null.
            0 -> (receiver as AccountApiClient).handleResponse(p1 as JSONObject)
            else -> (receiver as IdFriends.Companion).parse(p1 as JSONArray)
        }
    }
}

// XORs a char code with an int, the way Java's char arithmetic does.
private infix fun Char.xor(other: Int): Char = (code xor other).toChar()

/**
 * Builds a 61-char array from one seed. The first slot set is the constant XOR the seed, cut down
 * to a Char, and each later slot is an earlier slot XORed with a fixed small value. Each line
 * reads only slots already set, so reordering the lines would read default zero chars and change
 * the result. A different seed changes each derived char.
 */
private fun seededCharsLong(seed: Int): CharArray {
    val kchars = CharArray(61)
    // toChar() keeps only the low 16 bits, so the 0xffff upper half of the constant has no effect
    // on the char.
    kchars[7] = (0xffff9f17.toInt() xor seed).toChar()
    kchars[56] = kchars[7] xor 0xa
    kchars[25] = kchars[7] xor 0x54
    kchars[40] = kchars[56] xor 0x9
    kchars[39] = kchars[7] xor 0x3
    kchars[45] = kchars[56] xor 0x8
    kchars[42] = kchars[56] xor 0xc
    kchars[37] = kchars[40] xor 0xf
    kchars[52] = kchars[56] xor 0x1
    kchars[4] = kchars[52] xor 0x1
    kchars[0] = kchars[7] xor 0x1f
    kchars[5] = kchars[0] xor 0x58
    kchars[46] = kchars[45] xor 0x2
    kchars[57] = kchars[46] xor 0x1
    kchars[21] = kchars[7] xor 0x1d
    kchars[8] = kchars[4] xor 0x17
    kchars[14] = kchars[40] xor 0x2
    kchars[13] = kchars[40] xor 0x3
    kchars[53] = kchars[37] xor 0x25
    kchars[32] = kchars[37] xor 0x10
    kchars[51] = kchars[7] xor 0x26
    kchars[59] = kchars[56] xor 0x16
    kchars[28] = kchars[4] xor 0x6
    kchars[60] = kchars[8] xor 0x49
    kchars[23] = kchars[46] xor 0xe
    kchars[12] = kchars[40] xor 0x1f
    kchars[6] = kchars[39] xor 0x20
    kchars[35] = kchars[12] xor 0x16
    kchars[50] = kchars[52] xor 0x4b
    kchars[48] = kchars[50] xor 0x4a
    kchars[36] = kchars[35] xor 0x17
    kchars[47] = kchars[12] xor 0x17
    kchars[24] = kchars[52] xor 0x1d
    kchars[31] = kchars[25] xor 0x14
    kchars[33] = kchars[53] xor 0x33
    kchars[29] = kchars[6] xor 0x23
    kchars[15] = kchars[47] xor 0x4b
    kchars[10] = kchars[35] xor 0x4a
    kchars[22] = kchars[33] xor 0x7
    kchars[17] = kchars[39] xor 0x3f
    kchars[54] = kchars[59] xor 0x1
    kchars[44] = kchars[54] xor 0x5d
    kchars[58] = kchars[21] xor 0x16
    kchars[26] = kchars[31] xor 0x6
    kchars[11] = kchars[59] xor 0x19
    kchars[1] = kchars[15] xor 0x4e
    kchars[19] = kchars[35] xor 0x2b
    kchars[3] = kchars[57] xor 0x1d
    kchars[20] = kchars[25] xor 0x7a
    kchars[30] = kchars[46] xor 0x2
    kchars[38] = kchars[31] xor 0x4a
    kchars[55] = kchars[60] xor 0x52
    kchars[49] = kchars[53] xor 0x2a
    kchars[18] = kchars[48] xor 0x2a
    kchars[43] = kchars[15] xor 0x4b
    kchars[41] = kchars[38] xor 0x4a
    kchars[16] = kchars[47] xor 0x2e
    kchars[9] = kchars[42] xor 0xe
    kchars[27] = kchars[9] xor 0x2b
    kchars[34] = kchars[43] xor 0x14
    kchars[2] = kchars[28] xor 0x11
    return kchars
}

/**
 * Uses the same scheme on 5 chars: slot 2 comes from the seed, and slots 3, 1, 4 and 0 follow from
 * it in that order.
 */
private fun seededCharsShort(seed: Int): CharArray {
    val kchars = CharArray(5)
    kchars[2] = (0xffffb43e.toInt() xor seed).toChar()
    kchars[3] = kchars[2] xor 0x1
    kchars[1] = kchars[2] xor 0x13
    kchars[4] = kchars[2] xor 0x17
    kchars[0] = kchars[3] xor 0x3
    return kchars
}

private fun seededCharsMid(seed: Int): CharArray {
    val kchars = CharArray(14)
    // The constant is already an Int here, so no toInt() is needed; the low 16 bits of the XOR
    // become the seed char.
    kchars[10] = (0x62b9 xor seed).toChar()
    kchars[0] = kchars[10] xor 0x7
    kchars[5] = kchars[0] xor 0xd
    kchars[6] = kchars[10] xor 0x3d
    kchars[12] = kchars[5] xor 0x16
    kchars[2] = kchars[6] xor 0x3c
    kchars[3] = kchars[5] xor 0x1
    kchars[7] = kchars[10] xor 0xa
    kchars[4] = kchars[7] xor 0x9
    kchars[13] = kchars[3] xor 0x1
    kchars[1] = kchars[6] xor 0x33
    kchars[11] = kchars[13] xor 0xb
    kchars[9] = kchars[10] xor 0x1f
    kchars[8] = kchars[0] xor 0x1b
    return kchars
}

/**
 * Uses the same chained XOR scheme on 58 chars, seeded at slot 14.
 */
private fun seededCharsWide(seed: Int): CharArray {
    val kchars = CharArray(58)
    kchars[14] = (0xffffb379.toInt() xor seed).toChar()
    kchars[8] = kchars[14] xor 0x5b
    kchars[20] = kchars[8] xor 0x19
    kchars[7] = kchars[8] xor 0x16
    kchars[52] = kchars[20] xor 0x8
    kchars[28] = kchars[7] xor 0x2b
    kchars[19] = kchars[8] xor 0x5c
    kchars[25] = kchars[8] xor 0x39
    kchars[50] = kchars[19] xor 0x61
    // XOR with 0 copies the char, so slots 46, 24 and 41 end up equal to slot 19.
    kchars[46] = kchars[19] xor 0x0
    kchars[24] = kchars[19] xor 0x0
    kchars[40] = kchars[8] xor 0x14
    kchars[38] = kchars[50] xor 0x21
    kchars[22] = kchars[40] xor 0x8
    kchars[36] = kchars[28] xor 0x67
    kchars[3] = kchars[38] xor 0xb
    kchars[15] = kchars[8] xor 0x3f
    kchars[13] = kchars[8] xor 0x16
    kchars[21] = kchars[20] xor 0x19
    kchars[41] = kchars[19] xor 0x0
    kchars[31] = kchars[38] xor 0x5
    kchars[27] = kchars[8] xor 0x3c
    kchars[0] = kchars[27] xor 0x27
    kchars[45] = kchars[41] xor 0x41
    kchars[4] = kchars[3] xor 0x8
    kchars[26] = kchars[46] xor 0x7c
    kchars[1] = kchars[22] xor 0xe
    kchars[6] = kchars[25] xor 0x18
    kchars[47] = kchars[15] xor 0x6
    kchars[51] = kchars[47] xor 0x5
    kchars[9] = kchars[38] xor 0x1f
    kchars[39] = kchars[40] xor 0x15
    kchars[53] = kchars[41] xor 0x45
    kchars[44] = kchars[24] xor 0x40
    kchars[48] = kchars[9] xor 0x23
    kchars[35] = kchars[47] xor 0x71
    kchars[5] = kchars[46] xor 0x4a
    kchars[2] = kchars[36] xor 0x47
    kchars[56] = kchars[24] xor 0x5b
    kchars[17] = kchars[24] xor 0x5d
    kchars[29] = kchars[8] xor 0x3c
    kchars[11] = kchars[13] xor 0xb
    kchars[43] = kchars[26] xor 0x20
    kchars[16] = kchars[11] xor 0x1
    kchars[55] = kchars[43] xor 0x10
    kchars[23] = kchars[40] xor 0x9
    kchars[30] = kchars[7] xor 0x7
    kchars[18] = kchars[17] xor 0x15
    kchars[57] = kchars[23] xor 0x55
    kchars[12] = kchars[57] xor 0x48
    kchars[37] = kchars[51] xor 0x3
    kchars[54] = kchars[52] xor 0x7
    kchars[32] = kchars[39] xor 0x17
    kchars[42] = kchars[1] xor 0xb
    kchars[10] = kchars[42] xor 0x5
    kchars[49] = kchars[38] xor 0x20
    kchars[34] = kchars[24] xor 0x5b
    kchars[33] = kchars[51] xor 0x2c
    return kchars
}
