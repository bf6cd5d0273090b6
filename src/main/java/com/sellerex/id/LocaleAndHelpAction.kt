/*
 * Mode 0 answers whether the configured locale lays out right to left; any other mode opens the
 * configured game help link through the settings fragment's main activity.
 */
package com.sellerex.id

import androidx.core.text.TextUtilsCompat
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.openUrl
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment
import java.util.Locale

/**
 * Checks for a right-to-left locale, or opens the game help link.
 */
class LocaleAndHelpAction(@JvmField val target: Any, @JvmField val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val config = target as IdConfiguration
                val locale = config.locale
                Locale.ROOT
                // getLayoutDirectionFromLocale returns Android's layout direction constants, in
                // which 1 is right to left.
                return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1
            }
            else -> {
                (target as SettingsGeneralTabFragment).getMainActivity()?.let {
                    // Nothing opens when no main activity is attached, and a null gameHelpLink
                    // throws here.
                    openUrl(it, SupercellId.sharedServices.configuration.gameHelpLink!!)
                }
                return Unit
            }
        }
    }
}
