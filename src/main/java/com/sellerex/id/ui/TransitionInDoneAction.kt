/*
 * Bound zero-argument function reference that calls onAnimateInDone on a
 * BackStack.TransitionCoordinator receiver. The name and signature strings passed to
 * FunctionReference come from the two helpers below. Those helpers use only fixed constants, so
 * every instance reports the same pair and differs only in its receiver.
 */
package com.sellerex.id.ui

import kotlin.jvm.internal.FunctionReference

/**
 * value is the bound receiver; invoke casts it, so a receiver of another type throws
 * ClassCastException.
 */
class TransitionInDoneAction(value: Any?): FunctionReference(0, value,
    BackStack.TransitionCoordinator::class.java,
    String(decodeInName()).intern(), String(decodeInSignature()).intern(), 0), () -> Any? {
    override fun invoke() = (receiver as BackStack.TransitionCoordinator).onAnimateInDone()
}

/**
 * Fills a 15-char array: slot 14 is set from two XORed constants, and every other slot is an
 * already-set slot XORed with a constant. The assignment order must set each source slot before it
 * is read, because unset slots hold zero and would change the result.
 */
private fun decodeInName(): CharArray {
    val chars = CharArray(15)
    chars[14] = 17724.xor(17753).toChar()
    chars[7] = chars[(14)].code.xor(17).toChar()
    chars[8] = chars[(14)].code.xor(0).toChar()
    chars[1] = chars[(14)].code.xor(11).toChar()
    chars[6] = chars[(8)].code.xor(4).toChar()
    chars[3] = chars[(1)].code.xor(0).toChar()
    chars[13] = chars[(3)].code.xor(0).toChar()
    chars[4] = chars[(3)].code.xor(7).toChar()
    chars[0] = chars[(4)].code.xor(6).toChar()
    chars[11] = chars[(0)].code.xor(43).toChar()
    chars[10] = chars[(1)].code.xor(0).toChar()
    chars[9] = chars[(14)].code.xor(44).toChar()
    chars[5] = chars[(10)].code.xor(3).toChar()
    chars[2] = chars[(4)].code.xor(40).toChar()
    chars[12] = chars[(2)].code.xor(46).toChar()
    return chars
}

/**
 * Same scheme over 18 chars, seeded at slot 4 from two XORed constants.
 */
private fun decodeInSignature(): CharArray {
    val chars = CharArray(18)
    chars[4] = 4374.xor(4479).toChar()
    chars[3] = chars[(4)].code.xor(7).toChar()
    chars[2] = chars[(4)].code.xor(40).toChar()
    chars[11] = chars[(2)].code.xor(5).toChar()
    chars[1] = chars[(4)].code.xor(7).toChar()
    chars[8] = chars[(3)].code.xor(11).toChar()
    chars[14] = chars[(1)].code.xor(11).toChar()
    chars[12] = chars[(2)].code.xor(46).toChar()
    chars[9] = chars[(12)].code.xor(38).toChar()
    chars[13] = chars[(12)].code.xor(1).toChar()
    chars[7] = chars[(13)].code.xor(26).toChar()
    chars[17] = chars[(12)].code.xor(57).toChar()
    chars[10] = chars[(11)].code.xor(42).toChar()
    chars[6] = chars[(7)].code.xor(21).toChar()
    chars[5] = chars[(6)].code.xor(12).toChar()
    chars[15] = chars[(2)].code.xor(105).toChar()
    chars[16] = chars[(3)].code.xor(71).toChar()
    chars[0] = chars[(14)].code.xor(10).toChar()
    return chars
}
