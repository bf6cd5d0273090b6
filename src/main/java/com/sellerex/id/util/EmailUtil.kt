package com.sellerex.id.util

import android.util.Patterns

object EmailUtil {
    fun isValidEmailAddress(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * The address with a zero-width space after each '@' and '.', so a long address shown in a
     * sentence wraps at those points rather than anywhere.
     */
    fun toLineBreakHintsFormattedEmail(email: String): String = buildString {
        email.forEach {
            append(it)
            if (it == '@' || it == '.') append('\u200B')
        }
    }
}
