package com.sellerex.id.ui.settings

import com.sellerex.id.SupercellId

class ScopeSettingsUpdater(private val scope: String, private val enabled: Boolean) : () -> Any? {
    override fun invoke(): Any? {
        // Passes enabled unchanged, unlike the profile actions, which invert it.
        return SupercellId.getSharedServices().ingameSettingsApi.setScopeSettings(scope, enabled)
    }
}
