/*
 * Provides the confirm page of the account protection deactivation flow as a no-argument factory,
 * with one shared instance in the companion.
 */
package app.callbacks

import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionConfirmPageFragment

class ConfirmPageFragmentFactory : Function0<FlowPageFragment> {
    companion object {
        val confirmPageFactory = ConfirmPageFragmentFactory()
    }

    override fun invoke(): FlowPageFragment = DeactivateAccountProtectionConfirmPageFragment()
}
