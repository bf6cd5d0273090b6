/*
 * Gives pages of the token login flow read access to the login state held by the enclosing flow
 * fragment, which is found as the parent fragment.
 */
package com.sellerex.id.ui.tokenlogin

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.ui.FlowPageFragment

internal abstract class TokenLoginFlowPageFragment: FlowPageFragment() {

    /**
     * Open so subclasses can locate the flow another way; the safe cast yields null instead of
     * throwing when the parent is any other type, and every property below then falls back to
     * null, a looked-up string or false.
     */
    open val loginFlowFragment: TokenLoginFlowFragment? get() {
        val parent = parentFragment
        return (parent as? TokenLoginFlowFragment)
    }

    val email: String? get() {
        return loginFlowFragment?.email
    }

    val scidToken: String get() {
        return loginFlowFragment?.scidToken ?: StringLookup.get(4853)
    }

    val system: IdConnectedSystem? get() {
        return loginFlowFragment?.system
    }

    val bound: Boolean get() {
        return loginFlowFragment?.bound ?: false
    }
}
