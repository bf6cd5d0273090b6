package com.sellerex.id.ui.deactivateaccountprotection

import com.sellerex.id.IdDeactivateAccountProtectionDetails
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.FlowPageFragment

/**
 * Base of the deactivation pages. The details live in the parent
 * DeactivateAccountProtectionFlowFragment; each new value is also kept as the pending deactivation,
 * so MainActivity resumes the flow where it was left.
 */
abstract class DeactivateAccountProtectionFlowPageFragment : FlowPageFragment() {

    open val flowFragment: DeactivateAccountProtectionFlowFragment?
        get() = parentFragment as? DeactivateAccountProtectionFlowFragment

    /**
     * Null is ignored.
     */
    var details: IdDeactivateAccountProtectionDetails?
        get() = flowFragment?.details
        set(value) {
            if (value != null) {
                SupercellId.setPendingAccountProtectionDeactivate(value)
                flowFragment?.details = value
            }
        }
}
