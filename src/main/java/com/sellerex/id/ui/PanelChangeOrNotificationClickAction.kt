/*
 * Bound zero-argument function reference whose variant picks the call. Variant 0 calls
 * animatePanelChange on a MainActivity receiver; variant 1 calls onClick on a
 * NotificationDialog.NotificationView receiver. The owner class, name and signature handed to
 * FunctionReference are chosen by the same variant at construction. The name and signature strings
 * are built by the four private helpers below, each filling a fixed-length char array from a seed
 * and interned.
 */
package com.sellerex.id.ui

import com.sellerex.id.ui.ingame.notification.NotificationDialog
import kotlin.jvm.internal.FunctionReference

/**
 * value becomes the bound receiver that invoke reads back and casts.
 */
class PanelChangeOrNotificationClickAction(value: Any?, private val variant: Int): FunctionReference(0, value,
    if (variant != 1) MainActivity::class.java else NotificationDialog.NotificationView::class.java,
    if (variant != 1) String(decodeActivityName((0x1def65e0 xor 0x729dcd89) + 115)).intern()
    else String(decodeViewName((0x5b78caf5 xor 0x5167b4bb) + 110)).intern(),
    if (variant != 1) String(decodeActivitySignature(853197537 + 474582564 + 44)).intern()
    else String(decodeViewSignature((0x22854d5a xor 0x104c884f) + 16)).intern(), 0), Function0<Any?> {
    override fun invoke() = when (variant) {
        0 -> (receiver as MainActivity).animatePanelChange()
        else -> (receiver as NotificationDialog.NotificationView).onClick()
    }
}

/**
 * Fills an 18-char array by setting one slot from a constant XORed with the seed. Every other slot
 * is an already-filled slot XORed with a small constant, so all characters depend on the seed
 * arithmetic at the call site. Each source slot must be assigned before it is read, since unset
 * slots hold zero.
 */
private fun decodeActivityName(seed: Int): CharArray {
    val chars = CharArray(18)
    chars[12] = (0xffffa89f.toInt() xor seed).toChar()
    chars[9] = chars[12].code.xor(45).toChar()
    chars[7] = chars[12].code.xor(19).toChar()
    chars[6] = chars[12].code.xor(38).toChar()
    chars[0] = chars[9].code.xor(15).toChar()
    chars[13] = chars[12].code.xor(43).toChar()
    chars[15] = chars[7].code.xor(62).toChar()
    chars[4] = chars[9].code.xor(15).toChar()
    chars[17] = chars[15].code.xor(11).toChar()
    chars[3] = chars[4].code.xor(12).toChar()
    chars[5] = chars[7].code.xor(36).toChar()
    chars[11] = chars[5].code.xor(24).toChar()
    chars[1] = chars[3].code.xor(3).toChar()
    chars[8] = chars[5].code.xor(21).toChar()
    chars[16] = chars[3].code.xor(10).toChar()
    chars[2] = chars[12].code.xor(42).toChar()
    chars[14] = chars[9].code.xor(15).toChar()
    chars[10] = chars[6].code.xor(0).toChar()
    return chars
}

/**
 * Same scheme over 10 chars, seeded at slot 3.
 */
private fun decodeViewSignature(seed: Int): CharArray {
    val chars = CharArray(10)
    chars[3] = (0xffffc549.toInt() xor seed).toChar()
    chars[4] = chars[3].code.xor(5).toChar()
    chars[7] = chars[3].code.xor(68).toChar()
    chars[0] = chars[7].code.xor(71).toChar()
    chars[6] = chars[3].code.xor(7).toChar()
    chars[5] = chars[0].code.xor(12).toChar()
    chars[8] = chars[4].code.xor(64).toChar()
    chars[1] = chars[7].code.xor(70).toChar()
    chars[9] = chars[6].code.xor(61).toChar()
    chars[2] = chars[4].code.xor(42).toChar()
    return chars
}

/**
 * Same scheme over 7 chars, seeded at slot 2.
 */
private fun decodeViewName(seed: Int): CharArray {
    val chars = CharArray(7)
    chars[2] = (0x7eff xor seed).toChar()
    chars[6] = chars[2].code.xor(40).toChar()
    chars[1] = chars[2].code.xor(45).toChar()
    chars[0] = chars[1].code.xor(1).toChar()
    chars[3] = chars[0].code.xor(3).toChar()
    chars[4] = chars[1].code.xor(7).toChar()
    chars[5] = chars[0].code.xor(12).toChar()
    return chars
}

/**
 * Same scheme over 21 chars, seeded at slot 18.
 */
private fun decodeActivitySignature(seed: Int): CharArray {
    val chars = CharArray(21)
    chars[18] = (0x5119 xor seed).toChar()
    chars[19] = chars[18].code.xor(1).toChar()
    chars[5] = chars[19].code.xor(93).toChar()
    chars[15] = chars[19].code.xor(71).toChar()
    chars[4] = chars[15].code.xor(15).toChar()
    chars[20] = chars[18].code.xor(126).toChar()
    chars[1] = chars[19].code.xor(71).toChar()
    chars[9] = chars[18].code.xor(70).toChar()
    chars[8] = chars[4].code.xor(0).toChar()
    chars[12] = chars[19].code.xor(106).toChar()
    chars[13] = chars[20].code.xor(62).toChar()
    chars[11] = chars[5].code.xor(24).toChar()
    chars[14] = chars[8].code.xor(0).toChar()
    chars[7] = chars[14].code.xor(49).toChar()
    chars[0] = chars[18].code.xor(73).toChar()
    chars[6] = chars[20].code.xor(51).toChar()
    chars[2] = chars[18].code.xor(65).toChar()
    chars[10] = chars[14].code.xor(4).toChar()
    chars[3] = chars[13].code.xor(5).toChar()
    chars[17] = chars[10].code.xor(0).toChar()
    chars[16] = chars[9].code.xor(9).toChar()
    return chars
}
