/*
 * Wraps a bound function reference that forwards an Exception to handleChangeEmailError on an
 * AccountApiClient.EmailChange receiver. The superclass gets arity 1, the receiver and the owner
 * class. It also gets two strings, built in place by XOR chains, as the reference's name and
 * signature, and a final flag of 0. Each call casts the stored receiver back and returns whatever
 * the handler returns.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The target becomes the reference's receiver and is stored untyped. It must be an
 * AccountApiClient.EmailChange, or invoke fails with a ClassCastException.
 */
class EmailChangeErrorHandler(target: Any?) :
                FunctionReferenceImpl(
                    1,
                    target,
                    AccountApiClient.EmailChange::class.java,
            run {
                /**
                 * Builds the 22-character name argument. One seed character comes from XORing two
                 * constants, and every other slot is an already filled slot XORed with a small
                 * constant.
                 */
                val chars = CharArray(22)
                chars[6] = (0xFFFFA8CF.toInt() xor 0xFFFFA88C.toInt()).toChar()
                /**
                 * Each step reads a slot assigned above it, so the order of these lines matters.
                 * Moving a line before its source would read the array's default zero character
                 * and change the resulting string.
                 */
                chars[20] = (chars[6].code xor 0x2C).toChar()
                chars[8] = (chars[20].code xor 0x0E).toChar()
                chars[13] = (chars[20].code xor 0x02).toChar()
                chars[3] = (chars[13].code xor 0x09).toChar()
                chars[7] = (chars[8].code xor 0x09).toChar()
                chars[14] = (chars[6].code xor 0x22).toChar()
                chars[5] = (chars[7].code xor 0x0D).toChar()
                chars[12] = (chars[5].code xor 0x20).toChar()
                chars[17] = (chars[5].code xor 0x20).toChar()
                chars[16] = (chars[7].code xor 0x04).toChar()
                chars[18] = (chars[6].code xor 0x31).toChar()
                chars[1] = (chars[7].code xor 0x09).toChar()
                chars[2] = (chars[3].code xor 0x0A).toChar()
                chars[9] = (chars[18].code xor 0x1C).toChar()
                chars[0] = (chars[16].code xor 0x04).toChar()
                chars[4] = (chars[17].code xor 0x29).toChar()
                chars[19] = (chars[1].code xor 0x13).toChar()
                chars[15] = (chars[2].code xor 0x07).toChar()
                chars[11] = (chars[1].code xor 0x04).toChar()
                chars[21] = (chars[13].code xor 0x1F).toChar()
                chars[10] = (chars[4].code xor 0x0B).toChar()
                /**
                 * Interning returns the pooled canonical instance, so equal text built by other
                 * references shares one object.
                 */
                String(chars).intern()
            },
            run {
                // Builds the 66-character signature argument the same way, from its own seed pair
                // of constants. Each of the 66 slots is assigned exactly once before the string is
                // made.
                val chars = CharArray(66)
                chars[10] = (0xFFFFD41C.toInt() xor 0xFFFFD47B.toInt()).toChar()
                chars[20] = (chars[10].code xor 0x08).toChar()
                chars[45] = (chars[10].code xor 0x2B).toChar()
                chars[18] = (chars[10].code xor 0x15).toChar()
                chars[56] = (chars[20].code xor 0x2A).toChar()
                chars[23] = (chars[18].code xor 0x3E).toChar()
                chars[9] = (chars[45].code xor 0x22).toChar()
                chars[47] = (chars[56].code xor 0x24).toChar()
                chars[61] = (chars[45].code xor 0x38).toChar()
                chars[4] = (chars[10].code xor 0x0B).toChar()
                chars[14] = (chars[56].code xor 0x24).toChar()
                chars[63] = (chars[56].code xor 0x2A).toChar()
                chars[48] = (chars[9].code xor 0x18).toChar()
                chars[0] = (chars[56].code xor 0x2D).toChar()
                chars[30] = (chars[0].code xor 0x09).toChar()
                chars[12] = (chars[48].code xor 0x33).toChar()
                chars[34] = (chars[14].code xor 0x24).toChar()
                chars[24] = (chars[4].code xor 0x06).toChar()
                chars[3] = (chars[45].code xor 0x28).toChar()
                chars[57] = (chars[48].code xor 0x0E).toChar()
                chars[19] = (chars[3].code xor 0x16).toChar()
                chars[7] = (chars[30].code xor 0x09).toChar()
                // XOR with zero copies the source slot unchanged. Slots 1, 52 and 27 therefore all
                // end up equal to slot 30's character.
                chars[1] = (chars[30].code xor 0x00).toChar()
                chars[41] = (chars[12].code xor 0x2A).toChar()
                chars[51] = (chars[56].code xor 0x29).toChar()
                chars[58] = (chars[18].code xor 0x11).toChar()
                chars[64] = (chars[45].code xor 0x22).toChar()
                chars[54] = (chars[3].code xor 0x03).toChar()
                chars[49] = (chars[63].code xor 0x0E).toChar()
                chars[65] = (chars[30].code xor 0x5A).toChar()
                chars[60] = (chars[10].code xor 0x17).toChar()
                chars[44] = (chars[64].code xor 0x47).toChar()
                chars[39] = (chars[3].code xor 0x10).toChar()
                chars[46] = (chars[56].code xor 0x2F).toChar()
                chars[36] = (chars[24].code xor 0x09).toChar()
                chars[2] = (chars[45].code xor 0x22).toChar()
                chars[8] = (chars[44].code xor 0x48).toChar()
                chars[29] = (chars[51].code xor 0x00).toChar()
                chars[32] = (chars[49].code xor 0x06).toChar()
                chars[55] = (chars[54].code xor 0x48).toChar()
                chars[38] = (chars[47].code xor 0x11).toChar()
                chars[52] = (chars[1].code xor 0x00).toChar()
                chars[28] = (chars[44].code xor 0x06).toChar()
                chars[33] = (chars[48].code xor 0x59).toChar()
                chars[17] = (chars[10].code xor 0x22).toChar()
                chars[21] = (chars[14].code xor 0x13).toChar()
                chars[15] = (chars[0].code xor 0x01).toChar()
                chars[53] = (chars[21].code xor 0x1C).toChar()
                chars[6] = (chars[44].code xor 0x6A).toChar()
                chars[5] = (chars[28].code xor 0x4A).toChar()
                chars[42] = (chars[33].code xor 0x41).toChar()
                chars[59] = (chars[12].code xor 0x20).toChar()
                chars[27] = (chars[1].code xor 0x00).toChar()
                chars[37] = (chars[7].code xor 0x0D).toChar()
                chars[31] = (chars[0].code xor 0x06).toChar()
                chars[13] = (chars[6].code xor 0x2E).toChar()
                chars[40] = (chars[12].code xor 0x2C).toChar()
                chars[25] = (chars[29].code xor 0x0D).toChar()
                chars[43] = (chars[58].code xor 0x58).toChar()
                chars[26] = (chars[41].code xor 0x19).toChar()
                chars[11] = (chars[12].code xor 0x20).toChar()
                chars[50] = (chars[65].code xor 0x14).toChar()
                chars[35] = (chars[6].code xor 0x3B).toChar()
                chars[22] = (chars[37].code xor 0x4D).toChar()
                chars[62] = (chars[38].code xor 0x19).toChar()
                chars[16] = (chars[34].code xor 0x29).toChar()
                // Both strings are computed each time the constructor runs, as arguments to the
                // superclass call, not once per class.
                String(chars).intern()
            },
            0
        ), Function1<Exception, Any?> {
    // The receiver is cast back on every call. The handler's return value, or any exception it
    // throws, passes straight to the caller.
    override fun invoke(p1: Exception): Any? {
        return (receiver as AccountApiClient.EmailChange).handleChangeEmailError(p1)
    }
}
