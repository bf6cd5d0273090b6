/*
 * Mode 0 maps the configured language to a Locale; any other mode builds a
 * SystemWindowInsetsChangedListener for a MainActivity target.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.SystemWindowInsetsChangedListener
import java.util.Locale

/**
 * Resolves the locale of the configured language, or creates the window insets listener of a main activity.
 */
class LocaleResolver(@JvmField val target: Any, @JvmField val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // The language is lowercased with the English locale so that matching against the
                // four looked-up codes does not depend on the device locale. Any other code
                // becomes a language-only Locale.
                return when ((target as IdConfiguration).language.lowercase(Locale.ENGLISH)) {
                    StringLookup.get(3714) -> Locale.TRADITIONAL_CHINESE
                    StringLookup.get(3715) -> Locale.KOREAN
                    StringLookup.get(3716) -> Locale.JAPANESE
                    StringLookup.get(3717) -> Locale.SIMPLIFIED_CHINESE
                    else -> Locale(target.language.lowercase(Locale.ENGLISH))
                }
            }
            else -> {
                return SystemWindowInsetsChangedListener(target as MainActivity)
            }
        }
    }
}
