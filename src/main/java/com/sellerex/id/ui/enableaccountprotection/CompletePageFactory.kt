package com.sellerex.id.ui.enableaccountprotection

private fun CompletePageFactory.Companion.instance(): () -> Any {
    return {
        EnableAccountProtectionCompletePageFragment()
    }
}

/**
 * Returns a new complete page fragment on every call, and nothing is cached.
 */
class CompletePageFactory: () -> Any? {
    override fun invoke(): Any? {
        return instance()()
    }

    companion object {
        @JvmField
        val shared = CompletePageFactory()
    }
}
