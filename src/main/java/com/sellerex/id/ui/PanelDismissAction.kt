/*
 * Wraps a no-argument action on a target object as a Kotlin bound function reference: kind 0
 * animates a MainActivity panel change and kind 1 dismisses a NotificationView. The superclass
 * receives arity 0, the target as receiver, an owner class chosen by kind, and a name and a
 * signature string, so two instances with the same kind and target carry identical reference
 * metadata. The strings are rebuilt from the private char builders at each construction and
 * interned, so equal strings share one instance.
 */
package com.sellerex.id.ui

import com.sellerex.id.ui.ingame.notification.NotificationDialog
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference: kind 0 targets MainActivity, any other kind a NotificationView
class PanelDismissAction(target: Any, private val kind: Int) : FunctionReferenceImpl(
    0,
    target,
    if (kind != 1) MainActivity::class.java else NotificationDialog.NotificationView::class.java,
    if (kind != 1) String(xorCharsEighteen((93 - 321879172) xor 0x9010b91b.toInt())).intern()
    else String(xorCharsSeven(1263552597 - -76154811 - 98)).intern(),
    if (kind != 1) String(xorCharsTwentyOne(865839715 - 86099886 - 97)).intern()
    else String(xorCharsTen((-23 - 855501726) xor 0xee3b1018.toInt())).intern(),
    0
), Function0<Any?> {

    /**
     * Dispatches on kind only; the receiver is the target passed to the constructor and stored by
     * the reference base class.
     */
    override fun invoke() {
        when (kind) {
            0 -> (receiver as MainActivity).animatePanelChange()
            else -> (receiver as NotificationDialog.NotificationView).dismiss()
        }
    }

    companion object {
        /**
         * Each builder fills a fixed-size array from a single seed: one slot is the seed XOR a
         * constant, and every other slot is the XOR of an already set slot with a constant, so the
         * statement order matters and changing the seed changes every char.
         */
        private fun xorCharsSeven(seed: Int): CharArray {
            val cArr = CharArray(7)
            cArr[5] = (0x4fdd xor seed).toChar()
            // XOR with 0 copies a char, so slots 5, 6 and 2 end up equal.
            cArr[6] = (cArr[5].code xor 0).toChar()
            cArr[1] = (cArr[5].code xor 0x1a).toChar()
            cArr[2] = (cArr[6].code xor 0).toChar()
            cArr[0] = (cArr[1].code xor 0xd).toChar()
            cArr[3] = (cArr[1].code xor 4).toChar()
            cArr[4] = (cArr[5].code xor 0x1a).toChar()
            return cArr
        }

        /**
         * Same scheme with ten slots, all derived from slot 2 either directly or through a chain.
         */
        private fun xorCharsTen(seed: Int): CharArray {
            val cArr = CharArray(10)
            cArr[2] = (0x420 xor seed).toChar()
            cArr[8] = (cArr[2].code xor 0x5a).toChar()
            cArr[1] = (cArr[8].code xor 0x40).toChar()
            cArr[4] = (cArr[2].code xor 0x1a).toChar()
            cArr[7] = (cArr[2].code xor 0x5b).toChar()
            cArr[3] = (cArr[7].code xor 0x45).toChar()
            cArr[9] = (cArr[4].code xor 0x3f).toChar()
            cArr[0] = (cArr[2].code xor 0x17).toChar()
            cArr[6] = (cArr[8].code xor 0x5a).toChar()
            cArr[5] = (cArr[9].code xor 0x25).toChar()
            return cArr
        }

        private fun xorCharsEighteen(seed: Int): CharArray {
            val cArr = CharArray(18)
            // Here and in every builder, toChar keeps only the low 16 bits of the XOR, so the
            // seed's upper bits have no effect on the result.
            cArr[17] = (0x3aa7 xor seed).toChar()
            cArr[14] = (cArr[17].code xor 4).toChar()
            cArr[11] = (cArr[14].code xor 0xd).toChar()
            cArr[9] = (cArr[11].code xor 2).toChar()
            cArr[1] = (cArr[9].code xor 0).toChar()
            cArr[2] = (cArr[9].code xor 7).toChar()
            cArr[15] = (cArr[2].code xor 7).toChar()
            cArr[7] = (cArr[14].code xor 0x31).toChar()
            cArr[16] = (cArr[17].code xor 2).toChar()
            cArr[12] = (cArr[7].code xor 0x13).toChar()
            cArr[13] = (cArr[9].code xor 6).toChar()
            cArr[3] = (cArr[2].code xor 4).toChar()
            cArr[8] = (cArr[16].code xor 6).toChar()
            // Slots 0 and 4 come from the same expression and so match, as do slots 6 and 10,
            // while slot 1 copies slot 9.
            cArr[0] = (cArr[9].code xor 0xf).toChar()
            cArr[4] = (cArr[9].code xor 0xf).toChar()
            cArr[10] = (cArr[11].code xor 9).toChar()
            cArr[6] = (cArr[11].code xor 9).toChar()
            cArr[5] = (cArr[12].code xor 0x37).toChar()
            return cArr
        }

        private fun xorCharsTwentyOne(seed: Int): CharArray {
            val cArr = CharArray(21)
            cArr[13] = (0xffffe23c.toInt() xor seed).toChar()
            cArr[4] = (cArr[13].code xor 9).toChar()
            cArr[1] = (cArr[13].code xor 6).toChar()
            cArr[5] = (cArr[13].code xor 0x1c).toChar()
            cArr[18] = (cArr[13].code xor 0x40).toChar()
            cArr[19] = (cArr[13].code xor 0x41).toChar()
            cArr[0] = (cArr[1].code xor 0xf).toChar()
            cArr[2] = (cArr[13].code xor 1).toChar()
            cArr[3] = (cArr[19].code xor 0x44).toChar()
            cArr[16] = (cArr[1].code xor 9).toChar()
            cArr[10] = (cArr[13].code xor 0xd).toChar()
            cArr[15] = (cArr[4].code xor 0xf).toChar()
            cArr[17] = (cArr[5].code xor 0x11).toChar()
            cArr[14] = (cArr[2].code xor 8).toChar()
            cArr[12] = (cArr[18].code xor 0x6b).toChar()
            cArr[20] = (cArr[10].code xor 0x33).toChar()
            cArr[8] = (cArr[5].code xor 0x15).toChar()
            cArr[7] = (cArr[0].code xor 0x31).toChar()
            cArr[9] = (cArr[10].code xor 0xb).toChar()
            cArr[11] = (cArr[5].code xor 0x18).toChar()
            cArr[6] = (cArr[1].code xor 0xb).toChar()
            return cArr
        }
    }
}
