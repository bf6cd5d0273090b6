/*
 * Adapts IngameSettingsApiClient.handleResponseData into a bound one-argument function reference.
 * The superclass gets arity 1, the client instance as receiver, the owner class, and name and
 * signature strings rebuilt at construction by XOR chains over a char array. invoke accepts any
 * value but treats it as a JSONObject, forwards it to the client and returns the handler's result.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The target is stored untyped and cast only inside invoke, so a wrong type fails on the first
 * call, not here.
 */
class IngameSettingsResponseHandler2(target: Any?) :
    FunctionReferenceImpl(
        1, target, IngameSettingsApiClient::class.java,
            run {
                /**
                 * Builds the 18-character name: slot 7 is seeded by XORing two constants, and
                 * every other slot derives from one set earlier.
                 */
                val chars = CharArray(18)
                chars[7] = (0xFFFFB557.toInt() xor 0xFFFFB532.toInt()).toChar()
                chars[12] = (chars[7].code xor 0x16).toChar()
                /**
                 * Zero-XOR lines copy a character. Slots 5 and 13 equal slot 7, and slot 15 equals
                 * slot 1.
                 */
                chars[5] = (chars[7].code xor 0x00).toChar()
                chars[17] = (chars[7].code xor 0x04).toChar()
                chars[0] = (chars[5].code xor 0x0D).toChar()
                chars[4] = (chars[0].code xor 0x04).toChar()
                chars[8] = (chars[0].code xor 0x1B).toChar()
                chars[9] = (chars[8].code xor 0x03).toChar()
                chars[13] = (chars[5].code xor 0x00).toChar()
                chars[6] = (chars[4].code xor 0x3E).toChar()
                chars[14] = (chars[7].code xor 0x21).toChar()
                chars[1] = (chars[0].code xor 0x09).toChar()
                chars[10] = (chars[5].code xor 0x0A).toChar()
                chars[3] = (chars[14].code xor 0x20).toChar()
                chars[11] = (chars[0].code xor 0x06).toChar()
                chars[15] = (chars[1].code xor 0x00).toChar()
                chars[16] = (chars[4].code xor 0x18).toChar()
                chars[2] = (chars[1].code xor 0x0F).toChar()
                /**
                 * Interning lets equal name strings from other references share one pooled
                 * instance.
                 */
                String(chars).intern()
            },
            run {
                // Builds the 62-character signature from a seed at slot 13. Each of the 62 slots
                // is set exactly once, and each line reads only slots filled above it.
                val chars = CharArray(62)
                chars[13] = (0xFFFFC352.toInt() xor 0xFFFFC337.toInt()).toChar()
                chars[4] = (chars[13].code xor 0x09).toChar()
                chars[2] = (chars[13].code xor 0x0B).toChar()
                chars[54] = (chars[13].code xor 0x2B).toChar()
                chars[28] = (chars[4].code xor 0x43).toChar()
                chars[60] = (chars[54].code xor 0x3A).toChar()
                chars[35] = (chars[4].code xor 0x06).toChar()
                chars[9] = (chars[2].code xor 0x1E).toChar()
                chars[29] = (chars[4].code xor 0x26).toChar()
                chars[25] = (chars[60].code xor 0x07).toChar()
                chars[47] = (chars[54].code xor 0x3D).toChar()
                // Slots 58, 7 and 5 copy slot 13 through XOR with zero. Likewise slot 42 copies
                // slot 26, and slot 1 copies slot 15.
                chars[58] = (chars[13].code xor 0x00).toChar()
                chars[39] = (chars[2].code xor 0x55).toChar()
                chars[57] = (chars[54].code xor 0x24).toChar()
                chars[51] = (chars[35].code xor 0x20).toChar()
                chars[0] = (chars[28].code xor 0x47).toChar()
                chars[40] = (chars[0].code xor 0x41).toChar()
                chars[12] = (chars[51].code xor 0x39).toChar()
                chars[21] = (chars[0].code xor 0x1A).toChar()
                chars[26] = (chars[58].code xor 0x0A).toChar()
                chars[59] = (chars[26].code xor 0x0C).toChar()
                chars[7] = (chars[13].code xor 0x00).toChar()
                chars[5] = (chars[13].code xor 0x00).toChar()
                chars[42] = (chars[26].code xor 0x00).toChar()
                chars[8] = (chars[13].code xor 0x16).toChar()
                chars[22] = (chars[5].code xor 0x02).toChar()
                chars[32] = (chars[4].code xor 0x22).toChar()
                chars[56] = (chars[29].code xor 0x28).toChar()
                chars[49] = (chars[0].code xor 0x06).toChar()
                chars[31] = (chars[21].code xor 0x3D).toChar()
                chars[44] = (chars[32].code xor 0x29).toChar()
                chars[43] = (chars[59].code xor 0x11).toChar()
                chars[23] = (chars[25].code xor 0x5C).toChar()
                chars[30] = (chars[29].code xor 0x19).toChar()
                chars[37] = (chars[54].code xor 0x2D).toChar()
                chars[18] = (chars[44].code xor 0x4F).toChar()
                chars[19] = (chars[40].code xor 0x65).toChar()
                chars[6] = (chars[18].code xor 0x7A).toChar()
                chars[24] = (chars[25].code xor 0x19).toChar()
                chars[48] = (chars[2].code xor 0x01).toChar()
                chars[3] = (chars[12].code xor 0x17).toChar()
                chars[61] = (chars[13].code xor 0x5E).toChar()
                chars[36] = (chars[25].code xor 0x16).toChar()
                chars[27] = (chars[24].code xor 0x04).toChar()
                chars[52] = (chars[56].code xor 0x31).toChar()
                chars[20] = (chars[28].code xor 0x40).toChar()
                chars[17] = (chars[21].code xor 0x13).toChar()
                chars[15] = (chars[19].code xor 0x2D).toChar()
                chars[46] = (chars[19].code xor 0x26).toChar()
                chars[45] = (chars[20].code xor 0x40).toChar()
                chars[10] = (chars[13].code xor 0x0A).toChar()
                chars[38] = (chars[57].code xor 0x1E).toChar()
                // XORing twice with the same constant cancels out. Slot 50 is slot 31 XOR 0x60, so
                // slots 55 and 33, each slot 50 XOR 0x60, equal slot 31.
                chars[50] = (chars[31].code xor 0x60).toChar()
                chars[55] = (chars[50].code xor 0x60).toChar()
                chars[34] = (chars[46].code xor 0x08).toChar()
                chars[41] = (chars[57].code xor 0x26).toChar()
                chars[33] = (chars[50].code xor 0x60).toChar()
                chars[16] = (chars[26].code xor 0x1B).toChar()
                chars[11] = (chars[45].code xor 0x41).toChar()
                chars[53] = (chars[25].code xor 0x3C).toChar()
                chars[1] = (chars[15].code xor 0x00).toChar()
                chars[14] = (chars[6].code xor 0x16).toChar()
                String(chars).intern()
            },
            0
            ), Function1<Any?, Any?> {
    // A null or non-JSONObject argument makes the cast throw before the client is reached. A wrong
    // receiver type fails the same way.
    override fun invoke(p1: Any?): Any? = (receiver as IngameSettingsApiClient).handleResponseData(p1 as JSONObject)
}
