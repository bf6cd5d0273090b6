package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.IdEnableAccountProtectionDetails
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.FlowPageFragment

/**
 * Base of the account protection pages. The details live in the parent
 * EnableAccountProtectionFlowFragment; each new value is also kept as the pending modification, so
 * MainActivity resumes the flow where it was left.
 */
abstract class EnableAccountProtectionFlowPageFragment : FlowPageFragment() {

    open val flowFragment: EnableAccountProtectionFlowFragment?
        get() = parentFragment as? EnableAccountProtectionFlowFragment

    /**
     * Null is ignored.
     */
    var details: IdEnableAccountProtectionDetails?
        get() = flowFragment?.details
        set(value) {
            if (value != null) {
                SupercellId.setPendingAccountProtectionModification(value)
                flowFragment?.details = value
            }
        }
}

/**
 * The form the confirm page reads the details in.
 */
fun EnableAccountProtectionFlowPageFragment.getDetails(): IdEnableAccountProtectionDetails? = details
