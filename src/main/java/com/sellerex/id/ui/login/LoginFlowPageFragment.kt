/*
 * Base for the login pages, exposing the state held by the parent LoginFlowFragment as properties
 * so every page reads and writes the same values. When the parent is not a LoginFlowFragment,
 * getters fall back to defaults and setters do nothing.
 */
package com.sellerex.id.ui.login

import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.ui.FlowPageFragment
import app.nativebridge.StringLookup

internal abstract class LoginFlowPageFragment : FlowPageFragment() {

    open val loginFlowFragment : LoginFlowFragment? get() = parentFragment as? LoginFlowFragment

    var email: String?
        get() = loginFlowFragment?.loginDetails?.email
        set(value) {
            // loginDetails is replaced with a copy that changes only the email, rather than being
            // changed in place.
            loginFlowFragment?.loginDetails?.let { loginFlowFragment?.loginDetails = it.copy(email = value) }
        }

    var remember: Boolean
        get() = loginFlowFragment?.loginDetails?.remember ?: false
        set(value) {
            loginFlowFragment?.loginDetails?.let { loginFlowFragment?.loginDetails = it.copy(remember = value) }
        }

    /**
     * Falls back to a looked-up string when there is no parent or no pin has been set yet.
     */
    var pin: String
        get() = loginFlowFragment?.pin ?: StringLookup.a(3389)
        set(value) {loginFlowFragment?.pin = value}

    val forcedLogin: Boolean
        get() = loginFlowFragment?.forcedLogin ?: false

    var system: IdConnectedSystem?
        get() = loginFlowFragment?.system
        set(value) {
            loginFlowFragment?.system = value
        }

    var bound: Boolean
        get() = loginFlowFragment?.bound ?: false
        set(value) {
            loginFlowFragment?.bound = value
        }
}
