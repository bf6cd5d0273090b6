package com.sellerex.id.ui.settings

import com.sellerex.id.SupercellId

class SetForcedOfflineAction(private val online: Boolean) : () -> Any? {
    override fun invoke(): Any? {
        // Inverted on purpose: switching online on clears the forced offline status.
        return SupercellId.getSharedServices().profile.setProfile(forcedOfflineStatus = !online)
    }
}
