package com.sellerex.id.ui.enableaccountprotection

private fun EnterPhonePinPageFactory.Companion.instance(): () -> Any {
    return {
        EnableAccountProtectionEnterPhonePinPageFragment()
    }
}

/**
 * Returns a new phone PIN page fragment on every call, and nothing is cached.
 */
class EnterPhonePinPageFactory : () -> Any? {
    override fun invoke(): Any? {
        return instance()()
    }

    companion object {
        @JvmField
        val shared = EnterPhonePinPageFactory()
    }
}
