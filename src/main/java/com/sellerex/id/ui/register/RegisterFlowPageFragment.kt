package com.sellerex.id.ui.register

import com.sellerex.id.ui.FlowPageFragment

/**
 * Base of the register pages. The email and the marketing opt-in live in the parent
 * RegisterFlowFragment, so every page reads and writes the same values. Without that parent,
 * getters give fallbacks and setters do nothing.
 */
abstract class RegisterFlowPageFragment : FlowPageFragment() {

    open val registerFlowFragment: RegisterFlowFragment?
        get() = parentFragment as? RegisterFlowFragment

    var email: String?
        get() = registerFlowFragment?.email
        set(value) {
            registerFlowFragment?.email = value
        }

    var acceptMarketing: Boolean
        get() = registerFlowFragment?.acceptMarketing ?: false
        set(value) {
            registerFlowFragment?.acceptMarketing = value
        }
}
