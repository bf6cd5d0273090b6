/*
 * Mode 0 reports whether the IdConfiguration target has a non-empty game account token; any other
 * mode opens the self-help portal from a SettingsGeneralTabFragment.
 */
package com.sellerex.id

import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment

/**
 * Checks for a game account token, or opens the self-help portal.
 */
class GeneralSettingsAction(@JvmField val target: Any, @JvmField val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val config = target as IdConfiguration
                return config.gameAccountToken.isNotEmpty()
            }
            else -> {
                val fragment = target as SettingsGeneralTabFragment
                val supercellId = SupercellId
                supercellId.openSelfHelpPortal()
                // The dismiss without animation happens only when the fragment still has a main
                // activity; the portal is opened either way.
                fragment.getMainActivity()?.let { supercellId.dismissWithoutAnimation(it) }
                return Unit
            }
        }
    }
}
