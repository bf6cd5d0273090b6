package com.sellerex.id.util

import android.widget.TextView

/**
 * Applies the text fixes (applyFixes: gravity without RTL support, upper-casing, Arabic runs in a
 * font that has their glyphs) to every text view the SDK inflates.
 */
object ArabicTextFixingInterceptor : m9.f_2 {
    override fun intercept(chain: m9.e_2): m9.d_2 = chain.a(chain.request()).also { result ->
        (result.a as? TextView)?.applyFixes()
    }
}
