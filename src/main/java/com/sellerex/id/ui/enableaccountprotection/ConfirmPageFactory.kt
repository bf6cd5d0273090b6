package com.sellerex.id.ui.enableaccountprotection

private fun ConfirmPageFactory.Companion.instance(): () -> Any {
    return {
        EnableAccountProtectionConfirmPageFragment()
    }
}

/**
 * Returns a new confirm page fragment on every call, and nothing is cached.
 */
class ConfirmPageFactory : () -> Any? {
    override fun invoke(): Any? {
        return instance()()
    }

    companion object {
        @JvmField
        val shared = ConfirmPageFactory()
    }
}
