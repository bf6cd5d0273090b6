/*
 * Base for the flow's pages, forwarding the change details and PIN to the parent
 * ChangeEmailFlowFragment. Outside that parent, reads return null or a default PIN and writes are
 * dropped, except that non-null details still go to SupercellId.pendingEmailChange.
 */
package com.sellerex.id.ui.changeemail

import nativebridge.Defaults
import com.sellerex.id.IdChangeEmailDetails
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.FlowPageFragment

internal abstract class ChangeEmailFlowPageFragment : FlowPageFragment() {

    var changeEmailDetails: IdChangeEmailDetails?
        get() = getChangeEmailFlowFragment()?.changeEmailDetails
        set(v) {
            // Assigning null changes nothing, neither the pending change nor the parent's details.
            if (v != null) {
                SupercellId.pendingEmailChange = v
                getChangeEmailFlowFragment()?.also { it.changeEmailDetails = v }
            }
        }

    var pin: String
        get() = getChangeEmailFlowFragment()?.pin ?: Defaults.a(4012)
        set(v) {
            getChangeEmailFlowFragment()?.also { it.pin = v }
        }

    fun getChangeEmailFlowFragment() = parentFragment as? ChangeEmailFlowFragment

    val changeEmailFlowFragment: ChangeEmailFlowFragment?
        @JvmName("changeEmailFlowFragment") get() = getChangeEmailFlowFragment()
}
