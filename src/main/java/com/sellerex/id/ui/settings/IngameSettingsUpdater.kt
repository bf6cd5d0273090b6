package com.sellerex.id.ui.settings

import com.sellerex.id.SupercellId

class IngameSettingsUpdater(private val enabled: Boolean) : () -> Any? {
    override fun invoke(): Any? {
        // Passes enabled as is and returns the API call's result.
        return SupercellId.getSharedServices().ingameSettingsApi.setSettings(enabled)
    }
}
