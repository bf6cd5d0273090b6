/*
 * Adapts one of two member functions to a plain one-argument function. Kind 1 forwards a
 * RowDiffUtilResult to ChatMessagesAdapter.updateData, and kind 0 forwards a String to
 * SecurityApiClient.internalGetSessionToken. The receiver object is handed to
 * FunctionReferenceImpl as the bound receiver. Along with it go an owner class, a name and a
 * signature that the constructor picks by kind and rebuilds from the private decodeChars helpers
 * below. Each helper turns one integer seed into a fixed-length char array, and the constructor
 * wraps the result in an interned String. Nothing is cached, so the strings are rebuilt on every
 * construction.
 */
package com.sellerex.id.api

import com.sellerex.id.ui.ingamechat.EmbeddedIngameChatDialog.ChatMessagesAdapter
import com.sellerex.id.util.RowDiffUtilResult
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor parameter receiver is not a property; it only reaches FunctionReferenceImpl, and
 * invoke reads it back through the inherited bound receiver. The arity passed up is 1 and the
 * flags are 0, matching the single parameter of invoke. For kind 1 the metadata names
 * ChatMessagesAdapter and uses decodeChars10 and decodeChars54. Any other kind, including 0, gets
 * SecurityApiClient with decodeChars23 and decodeChars72, each seed computed from the inline
 * integer arithmetic at construction time.
 */
class ForwardingCallback(
    receiver: Any,
    private val kind: Int
) : Function1<Any?, Any?>, FunctionReferenceImpl(1, receiver,
    when (kind) { 1 -> ChatMessagesAdapter::class.java; else -> SecurityApiClient::class.java },
    when (kind) { 1 -> String(decodeChars10(1419826874 - 1362951156 + 1)).intern(); else -> String(decodeChars23((0x38e23d2d xor 0x73360c2e) + 16)).intern() },
    when (kind) { 1 -> String(decodeChars54((109 - 134043725) xor 0xde88a92a.toInt())).intern(); else -> String(decodeChars72(1420167499 - 1386436928 - 2)).intern() },
    0)  {
    // Runs synchronously on the caller's thread and returns whatever the target method returns,
    // boxed as Any?.
    override fun invoke(p1: Any?): Any? {
        // Dispatch is by kind: 0 goes to the session-token call, and every other value goes to
        // updateData. Neither cast is checked at construction, so a p1 or receiver of the wrong
        // type only fails here with ClassCastException; a null p1 also fails, because both casts
        // are to non-null types.
        return when (kind) { 0 -> { val value = p1 as String; (receiver as SecurityApiClient).internalGetSessionToken(value) }; else -> { val result = p1 as RowDiffUtilResult
            (receiver as ChatMessagesAdapter).updateData(result) } }
    }
}

private fun decodeChars54(i: Int): CharArray {
    val cArray = CharArray(54)
    // toChar keeps only the low 16 bits of the XOR result.
    cArray[40] = (364 xor i).toChar()
    cArray[43] = (cArray[40].toInt() xor 15).toChar()
    cArray[45] = (cArray[40].toInt() xor 52).toChar()
    cArray[52] = (cArray[45].toInt() xor 123).toChar()
    cArray[6] = (cArray[45].toInt() xor 22).toChar()
    cArray[48] = (cArray[6].toInt() xor 49).toChar()
    cArray[36] = (cArray[43].toInt() xor 30).toChar()
    cArray[10] = (cArray[36].toInt() xor 95).toChar()
    cArray[27] = (cArray[36].toInt() xor 19).toChar()
    cArray[8] = (cArray[10].toInt() xor 92).toChar()
    cArray[13] = (cArray[52].toInt() xor 70).toChar()
    cArray[24] = (cArray[10].toInt() xor 68).toChar()
    cArray[17] = (cArray[27].toInt() xor 17).toChar()
    cArray[34] = (cArray[13].toInt() xor 61).toChar()
    cArray[51] = (cArray[40].toInt() xor 93).toChar()
    cArray[16] = (cArray[48].toInt() xor 6).toChar()
    cArray[33] = (cArray[48].toInt() xor 90).toChar()
    cArray[29] = (cArray[36].toInt() xor 2).toChar()
    cArray[35] = (cArray[16].toInt() xor 28).toChar()
    cArray[1] = (cArray[40].toInt() xor 22).toChar()
    cArray[32] = (cArray[48].toInt() xor 25).toChar()
    cArray[19] = (cArray[48].toInt() xor 16).toChar()
    cArray[7] = (cArray[40].toInt() xor 7).toChar()
    cArray[46] = (cArray[17].toInt() xor 16).toChar()
    cArray[47] = (cArray[35].toInt() xor 28).toChar()
    cArray[31] = (cArray[52].toInt() xor 64).toChar()
    cArray[5] = (cArray[33].toInt() xor 74).toChar()
    cArray[39] = (cArray[27].toInt() xor 2).toChar()
    cArray[37] = (cArray[39].toInt() xor 34).toChar()
    cArray[50] = (cArray[51].toInt() xor 79).toChar()
    cArray[20] = (cArray[17].toInt() xor 7).toChar()
    cArray[2] = (cArray[29].toInt() xor 17).toChar()
    cArray[15] = (cArray[33].toInt() xor 0).toChar()
    cArray[14] = (cArray[39].toInt() xor 11).toChar()
    cArray[9] = (cArray[8].toInt() xor 21).toChar()
    cArray[18] = (cArray[50].toInt() xor 4).toChar()
    cArray[23] = (cArray[31].toInt() xor 5).toChar()
    cArray[21] = (cArray[8].toInt() xor 23).toChar()
    cArray[41] = (cArray[37].toInt() xor 17).toChar()
    // XOR with 0 copies slot 43 unchanged into slot 38, so those two positions always hold the
    // same char.
    cArray[38] = (cArray[43].toInt() xor 0).toChar()
    cArray[42] = (cArray[43].toInt() xor 29).toChar()
    cArray[4] = (cArray[52].toInt() xor 93).toChar()
    cArray[0] = (cArray[42].toInt() xor 1).toChar()
    cArray[12] = (cArray[32].toInt() xor 15).toChar()
    cArray[25] = (cArray[7].toInt() xor 78).toChar()
    cArray[11] = (cArray[45].toInt() xor 30).toChar()
    cArray[3] = (cArray[33].toInt() xor 78).toChar()
    cArray[49] = (cArray[21].toInt() xor 15).toChar()
    cArray[30] = (cArray[8].toInt() xor 0).toChar()
    cArray[53] = (cArray[24].toInt() xor 58).toChar()
    cArray[44] = (cArray[6].toInt() xor 40).toChar()
    cArray[22] = (cArray[30].toInt() xor 17).toChar()
    cArray[26] = (cArray[3].toInt() xor 8).toChar()
    cArray[28] = (cArray[31].toInt() xor 70).toChar()
    return cArray
}

/**
 * Same scheme for 72 chars, seeded through slot 16; slots 63, 17, 37 and 69 act as intermediate
 * roots that many later slots hang off, so a change to any of them alters every slot derived from
 * it.
 */
private fun decodeChars72(i: Int): CharArray {
    val cArray = CharArray(72)
    // The constant has its upper 16 bits set, but toChar drops them, so only the low half of the
    // constant and of i affects slot 16.
    cArray[16] = (0xffffb066.toInt() xor i).toChar()

    cArray[63] = (cArray[16].toInt() xor 43).toChar()
    cArray[23] = (cArray[16].toInt() xor 71).toChar()
    cArray[3] = (cArray[63].toInt() xor 33).toChar()
    cArray[71] = (cArray[63].toInt() xor 127).toChar()
    cArray[57] = (cArray[16].toInt() xor 27).toChar()
    cArray[17] = (cArray[63].toInt() xor 42).toChar()
    cArray[45] = (cArray[17].toInt() xor 1).toChar()
    cArray[27] = (cArray[17].toInt() xor 24).toChar()
    cArray[55] = (cArray[27].toInt() xor 25).toChar()
    cArray[37] = (cArray[3].toInt() xor 23).toChar()
    cArray[24] = (cArray[63].toInt() xor 8).toChar()
    cArray[14] = (cArray[57].toInt() xor 7).toChar()
    cArray[59] = (cArray[16].toInt() xor 1).toChar()
    cArray[56] = (cArray[37].toInt() xor 7).toChar()
    cArray[54] = (cArray[45].toInt() xor 29).toChar()
    cArray[18] = (cArray[24].toInt() xor 24).toChar()
    cArray[58] = (cArray[23].toInt() xor 65).toChar()
    cArray[0] = (cArray[59].toInt() xor 7).toChar()
    cArray[31] = (cArray[27].toInt() xor 23).toChar()
    cArray[51] = (cArray[54].toInt() xor 93).toChar()
    cArray[7] = (cArray[57].toInt() xor 24).toChar()
    cArray[19] = (cArray[63].toInt() xor 43).toChar()
    cArray[20] = (cArray[37].toInt() xor 25).toChar()
    cArray[68] = (cArray[58].toInt() xor 27).toChar()
    cArray[21] = (cArray[37].toInt() xor 23).toChar()
    cArray[29] = (cArray[55].toInt() xor 64).toChar()
    cArray[69] = (cArray[18].toInt() xor 49).toChar()
    cArray[65] = (cArray[69].toInt() xor 3).toChar()

    cArray[48] = (cArray[69].toInt() xor 12).toChar()
    cArray[50] = (cArray[69].toInt() xor 29).toChar()
    cArray[41] = (cArray[45].toInt() xor 84).toChar()
    cArray[34] = (cArray[63].toInt() xor 107).toChar()
    cArray[25] = (cArray[0].toInt() xor 3).toChar()
    cArray[53] = (cArray[68].toInt() xor 29).toChar()
    cArray[52] = (cArray[45].toInt() xor 12).toChar()
    cArray[62] = (cArray[50].toInt() xor 87).toChar()
    cArray[67] = (cArray[17].toInt() xor 28).toChar()
    cArray[32] = (cArray[19].toInt() xor 1).toChar()
    cArray[11] = (cArray[68].toInt() xor 33).toChar()
    cArray[6] = (cArray[65].toInt() xor 7).toChar()
    cArray[43] = (cArray[53].toInt() xor 35).toChar()
    cArray[64] = (cArray[6].toInt() xor 4).toChar()
    cArray[61] = (cArray[62].toInt() xor 92).toChar()
    cArray[5] = (cArray[59].toInt() xor 0).toChar()
    cArray[28] = (cArray[62].toInt() xor 78).toChar()
    cArray[47] = (cArray[68].toInt() xor 30).toChar()
    cArray[8] = (cArray[63].toInt() xor 3).toChar()
    cArray[4] = (cArray[56].toInt() xor 7).toChar()
    cArray[22] = (cArray[71].toInt() xor 85).toChar()
    cArray[60] = (cArray[7].toInt() xor 9).toChar()
    cArray[49] = (cArray[62].toInt() xor 65).toChar()
    cArray[26] = (cArray[7].toInt() xor 13).toChar()
    cArray[38] = (cArray[62].toInt() xor 70).toChar()
    cArray[44] = (cArray[48].toInt() xor 2).toChar()
    cArray[30] = (cArray[49].toInt() xor 2).toChar()
    cArray[12] = (cArray[49].toInt() xor 11).toChar()
    cArray[10] = (cArray[19].toInt() xor 27).toChar()
    cArray[33] = (cArray[14].toInt() xor 20).toChar()
    cArray[46] = (cArray[27].toInt() xor 2).toChar()
    cArray[40] = (cArray[53].toInt() xor 8).toChar()
    cArray[36] = (cArray[43].toInt() xor 56).toChar()
    cArray[15] = (cArray[53].toInt() xor 6).toChar()
    cArray[9] = (cArray[25].toInt() xor 15).toChar()
    cArray[2] = (cArray[68].toInt() xor 6).toChar()
    cArray[42] = (cArray[40].toInt() xor 78).toChar()
    cArray[35] = (cArray[16].toInt() xor 60).toChar()
    cArray[13] = (cArray[68].toInt() xor 1).toChar()
    cArray[39] = (cArray[53].toInt() xor 1).toChar()
    cArray[70] = (cArray[7].toInt() xor 8).toChar()
    cArray[1] = (cArray[55].toInt() xor 1).toChar()
    cArray[66] = (cArray[29].toInt() xor 74).toChar()
    return cArray
}

/**
 * Ten-char variant of the same chain, seeded through slot 3, with slots 1 and 6 as the
 * intermediate roots.
 */
private fun decodeChars10(i: Int): CharArray {
    val cArray = CharArray(10)
    cArray[3] = (0xffffdaa6.toInt() xor i).toChar()
    // Slots 9 and 7 are XOR-0 copies of slot 3, so those three positions always hold the same char
    // whatever the seed.
    cArray[9] = (cArray[3].toInt() xor 0).toChar()
    cArray[7] = (cArray[9].toInt() xor 0).toChar()
    cArray[1] = (cArray[3].toInt() xor 17).toChar()
    cArray[6] = (cArray[3].toInt() xor 37).toChar()
    cArray[0] = (cArray[6].toInt() xor 49).toChar()
    cArray[8] = (cArray[1].toInt() xor 4).toChar()
    cArray[4] = (cArray[6].toInt() xor 48).toChar()
    cArray[2] = (cArray[6].toInt() xor 32).toChar()
    cArray[5] = (cArray[1].toInt() xor 21).toChar()
    return cArray
}

/**
 * 23-char variant seeded through slot 10; the caller's seed is an XOR of two constants plus 16,
 * evaluated on each construction.
 */
private fun decodeChars23(i: Int): CharArray {
    val cArray = CharArray(23)
    cArray[10] = (12647 xor i).toChar()
    // Slot 2 equals slot 10, and further down slot 12 equals slot 9, both by XOR with 0.
    cArray[2] = (cArray[10].toInt() xor 0).toChar()
    cArray[7] = (cArray[2].toInt() xor 24).toChar()
    cArray[17] = (cArray[7].toInt() xor 2).toChar()
    cArray[19] = (cArray[17].toInt() xor 1).toChar()
    cArray[5] = (cArray[7].toInt() xor 2).toChar()
    cArray[22] = (cArray[19].toInt() xor 1).toChar()
    cArray[9] = (cArray[10].toInt() xor 17).toChar()
    cArray[4] = (cArray[2].toInt() xor 6).toChar()
    cArray[8] = (cArray[22].toInt() xor 41).toChar()
    cArray[12] = (cArray[9].toInt() xor 0).toChar()
    cArray[6] = (cArray[2].toInt() xor 21).toChar()
    cArray[20] = (cArray[12].toInt() xor 14).toChar()
    cArray[11] = (cArray[17].toInt() xor 61).toChar()
    cArray[16] = (cArray[9].toInt() xor 10).toChar()
    cArray[0] = (cArray[6].toInt() xor 8).toChar()
    cArray[1] = (cArray[4].toInt() xor 28).toChar()
    cArray[21] = (cArray[17].toInt() xor 11).toChar()
    cArray[14] = (cArray[21].toInt() xor 22).toChar()
    cArray[3] = (cArray[1].toInt() xor 11).toChar()
    cArray[13] = (cArray[19].toInt() xor 28).toChar()
    cArray[18] = (cArray[1].toInt() xor 58).toChar()
    cArray[15] = (cArray[9].toInt() xor 12).toChar()
    return cArray
}
