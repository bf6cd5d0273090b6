package com.sellerex.id.ui.settings

import com.sellerex.id.SupercellId

class SetProfileOptionAction(private val enabled: Boolean) : () -> Any? {
    override fun invoke(): Any? {
        // Inverted: enabling the option sets hideLinkedAccounts to false.
        return SupercellId.getSharedServices().profile.setProfile(hideLinkedAccounts = !enabled)
    }
}
