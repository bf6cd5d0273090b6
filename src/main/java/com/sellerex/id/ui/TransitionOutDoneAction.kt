/*
 * Bound zero-argument function reference that calls onAnimateOutDone on a
 * BackStack.TransitionCoordinator receiver. The name and signature strings passed to
 * FunctionReference come from the two helpers below. Those helpers use only fixed constants, so
 * every instance reports the same pair and differs only in its bound receiver.
 */
package com.sellerex.id.ui

import kotlin.jvm.internal.FunctionReference

/**
 * value is the bound receiver; invoke casts it, so a receiver of another type throws
 * ClassCastException.
 */
class TransitionOutDoneAction(value: Any?): FunctionReference(0, value,
    BackStack.TransitionCoordinator::class.java,
    String(decodeOutName()).intern(), String(decodeOutSignature()).intern(), 0), () -> Any? {
    override fun invoke() = (receiver as BackStack.TransitionCoordinator).onAnimateOutDone()
}

/**
 * Fills a 16-char array: slot 6 is set from two XORed constants, and every other slot is an
 * already-set slot XORed with a constant. Each source slot must be assigned before it is read,
 * because unset slots hold zero and would change the characters.
 */
private fun decodeOutName(): CharArray {
    val chars = CharArray(16)
    chars[6] = 252.xor(157).toChar()
    chars[12] = chars[(6)].code.xor(37).toChar()
    chars[0] = chars[(6)].code.xor(14).toChar()
    chars[3] = chars[(0)].code.xor(1).toChar()
    chars[5] = chars[(12)].code.xor(41).toChar()
    chars[4] = chars[(0)].code.xor(6).toChar()
    chars[9] = chars[(12)].code.xor(11).toChar()
    chars[2] = chars[(4)].code.xor(40).toChar()
    chars[8] = chars[(2)].code.xor(36).toChar()
    chars[13] = chars[(3)].code.xor(1).toChar()
    chars[15] = chars[(4)].code.xor(12).toChar()
    chars[1] = chars[(13)].code.xor(1).toChar()
    chars[10] = chars[(6)].code.xor(20).toChar()
    chars[11] = chars[(3)].code.xor(26).toChar()
    chars[7] = chars[(1)].code.xor(26).toChar()
    chars[14] = chars[(1)].code.xor(0).toChar()
    return chars
}

/**
 * Same scheme over 19 chars, seeded at slot 15 from two XORed constants, with the same ordering
 * rule.
 */
private fun decodeOutSignature(): CharArray {
    val chars = CharArray(19)
    chars[15] = 25445.xor(25344).toChar()
    chars[5] = chars[(15)].code.xor(8).toChar()
    chars[16] = chars[(15)].code.xor(77).toChar()
    chars[4] = chars[(5)].code.xor(4).toChar()
    chars[6] = chars[(15)].code.xor(4).toChar()
    chars[14] = chars[(4)].code.xor(7).toChar()
    chars[1] = chars[(5)].code.xor(3).toChar()
    chars[0] = chars[(16)].code.xor(71).toChar()
    chars[12] = chars[(6)].code.xor(37).toChar()
    chars[13] = chars[(6)].code.xor(14).toChar()
    chars[11] = chars[(4)].code.xor(29).toChar()
    chars[2] = chars[(1)].code.xor(47).toChar()
    chars[18] = chars[(13)].code.xor(57).toChar()
    chars[10] = chars[(18)].code.xor(35).toChar()
    chars[9] = chars[(0)].code.xor(32).toChar()
    chars[17] = chars[(16)].code.xor(1).toChar()
    chars[7] = chars[(10)].code.xor(1).toChar()
    chars[8] = chars[(11)].code.xor(17).toChar()
    chars[3] = chars[(9)].code.xor(33).toChar()
    return chars
}
