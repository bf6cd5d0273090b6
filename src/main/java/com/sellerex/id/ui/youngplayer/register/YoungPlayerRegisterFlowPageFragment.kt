package com.sellerex.id.ui.youngplayer.register

import com.sellerex.id.ui.FlowPageFragment

/**
 * Base of the young player register pages. The email lives in the parent
 * YoungPlayerRegisterFlowFragment, so every page reads and writes the same value. Without that
 * parent, the getter gives null and the setter does nothing.
 */
abstract class YoungPlayerRegisterFlowPageFragment : FlowPageFragment() {

    open val registerFlowFragment: YoungPlayerRegisterFlowFragment?
        get() = parentFragment as? YoungPlayerRegisterFlowFragment

    var email: String?
        get() = registerFlowFragment?.email
        set(value) {
            registerFlowFragment?.email = value
        }
}
