package com.sellerex.id.ui.login

internal object ConfirmPageFactory : (() -> Any) {
    override fun invoke(): Any {
        // Every call returns a new fragment rather than a shared instance.
        return LoginConfirmPageFragment()
    }
}
