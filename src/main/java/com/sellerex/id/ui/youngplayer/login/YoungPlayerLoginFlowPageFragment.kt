/*
 * Gives each login page typed access to the state held by its parent flow fragment, with every
 * property delegating to that parent. When the parent is missing, getters fall back to false, null
 * or a lookup string, and setters do nothing.
 */
package com.sellerex.id.ui.youngplayer.login

import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.ui.FlowPageFragment
import app.nativebridge.StringLookup

internal abstract class YoungPlayerLoginFlowPageFragment : FlowPageFragment() {

    open val loginFlowFragment: YoungPlayerLoginFlowFragment?
        get() = parentFragment as? YoungPlayerLoginFlowFragment

    var bound: Boolean
        get() = loginFlowFragment?.bound ?: false
        set(value) {
            loginFlowFragment?.bound = value
        }

    var pin: String
        get() = loginFlowFragment?.pin ?: StringLookup.get(7487)
        set(value) {
            loginFlowFragment?.pin = value
        }

    var system: IdConnectedSystem?
        get() = loginFlowFragment?.system
        set(value) {
            loginFlowFragment?.system = value
        }

    var remember: Boolean
        get() = loginFlowFragment?.loginDetails?.remember ?: false
        set(value) {
            loginFlowFragment?.apply {
                // The details are replaced with a copy rather than mutated, and the parent saves
                // the new value in onSaveInstanceState.
                loginDetails = loginDetails.copy(remember = value)
            }
        }

    var email: String?
        get() = loginFlowFragment?.loginDetails?.email
        set(value) {
            loginFlowFragment?.apply {
                loginDetails = loginDetails.copy(email = value)
            }
        }

    val forcedLogin: Boolean
        get() = loginFlowFragment?.forcedLogin ?: false

}
