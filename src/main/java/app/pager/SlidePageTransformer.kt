/*
 * Positions pager pages so that they slide vertically instead of horizontally, fading out pages
 * that are fully off screen. It also supplies a string-matching check that never matches and a
 * getter that builds an interned string from a seed. The transform and the string members share no
 * state.
 */
package app.pager

import android.view.View
import androidx.core.view.ViewCompat
import app.fetch.StringMatcher
import app.match.MatchContext

class SlidePageTransformer : PagePositionTransformer, StringMatcher, MatchContext {

    /**
     * Returns false for every pair of inputs, so no two strings are ever reported as matching.
     */
    override fun matches(first: String, second: String): Boolean = false

    /**
     * Position is the page's offset in page widths: 0 means centred, -1 means one page to the left
     * and 1 means one page to the right.
     */
    override fun transformPage(view: View, position: Float) {
        // Pages at or beyond one full page to either side are hidden, and their translations are
        // left unchanged.
        if (position <= -1.0f) {
            view.alpha = 0.0f
        } else if (position < 1.0f) {
            view.alpha = 1.0f
            // Cancels the horizontal scroll offset and moves the page vertically instead.
            view.translationX = view.width * -position
            // The vertical shift is flipped for right-to-left layouts. For example, at position
            // 0.5 with a height of 800, the page moves 400 down in left-to-right layouts and 400
            // up in right-to-left layouts.
            view.translationY = (if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL) -1 else 1) * position * view.height
        } else {
            view.alpha = 0.0f
        }
    }

    /**
     * Interning makes every call return the same string instance.
     */
    override fun get(): Any = String(decodeChars((0x2e7f0c57 xor 0x3df02b98) + 117)).intern()

    private companion object {
        // Assembles the value character by character from the seed.
        fun decodeChars(seed: Int): CharArray {
            // Slot 7 is filled from the seed, and each other slot is an earlier-filled slot XORed
            // with a constant. Reordering these assignments would therefore read unset slots.
            val cs = CharArray(39)
            cs[7] = (0x2823 xor seed).toChar()
            cs[37] = (cs[7].code xor 0x13).toChar()
            cs[17] = (cs[37].code xor 0x10).toChar()
            cs[26] = (cs[37].code xor 0x1a).toChar()
            cs[21] = (cs[37].code xor 0).toChar()
            cs[12] = (cs[37].code xor 0x1a).toChar()
            cs[18] = (cs[37].code xor 0x5a).toChar()
            cs[9] = (cs[37].code xor 0x11).toChar()
            cs[25] = (cs[17].code xor 5).toChar()
            cs[29] = (cs[18].code xor 0x41).toChar()
            cs[3] = (cs[29].code xor 0x41).toChar()
            cs[14] = (cs[18].code xor 0x5c).toChar()
            cs[5] = (cs[7].code xor 8).toChar()
            cs[15] = (cs[26].code xor 1).toChar()
            cs[8] = (cs[14].code xor 0x1e).toChar()
            cs[31] = (cs[14].code xor 6).toChar()
            cs[0] = (cs[25].code xor 2).toChar()
            cs[2] = (cs[25].code xor 0xc).toChar()
            cs[22] = (cs[0].code xor 2).toChar()
            cs[23] = (cs[26].code xor 0x1a).toChar()
            cs[28] = (cs[37].code xor 4).toChar()
            cs[32] = (cs[7].code xor 0x49).toChar()
            cs[13] = (cs[25].code xor 5).toChar()
            cs[16] = (cs[22].code xor 8).toChar()
            cs[33] = (cs[0].code xor 6).toChar()
            cs[30] = (cs[25].code xor 0x13).toChar()
            cs[24] = (cs[21].code xor 6).toChar()
            cs[36] = (cs[30].code xor 0x1c).toChar()
            cs[4] = (cs[22].code xor 6).toChar()
            cs[19] = (cs[14].code xor 0x16).toChar()
            cs[27] = (cs[23].code xor 7).toChar()
            cs[34] = (cs[16].code xor 0x1f).toChar()
            cs[6] = (cs[17].code xor 0xb).toChar()
            cs[35] = (cs[29].code xor 0xa).toChar()
            cs[10] = (cs[24].code xor 0x5c).toChar()
            cs[11] = (cs[3].code xor 0x4f).toChar()
            cs[38] = (cs[37].code xor 7).toChar()
            cs[20] = (cs[28].code xor 0x11).toChar()
            cs[1] = (cs[11].code xor 0xe).toChar()
            return cs
        }
    }
}
