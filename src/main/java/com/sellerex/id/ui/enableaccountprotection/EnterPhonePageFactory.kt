package com.sellerex.id.ui.enableaccountprotection

private fun EnterPhonePageFactory.Companion.instance(): () -> Any {
    return {
        EnableAccountProtectionEnterPhonePageFragment()
    }
}

/**
 * Returns a new phone entry page fragment on every call, and nothing is cached.
 */
class EnterPhonePageFactory: () -> Any?  {
    override fun invoke(): Any? {
        return instance()()
    }

    companion object {
        @JvmField
        val shared = EnterPhonePageFactory()
    }
}
