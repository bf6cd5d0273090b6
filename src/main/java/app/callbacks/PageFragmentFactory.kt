/*
 * Two no-argument page factories chosen by kind. Kind 0 builds a new deactivate-account-protection
 * intro page, and any other value builds a young-player enter-PIN page. Each call returns a fresh
 * fragment.
 */
package app.callbacks

import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionIntroPageFragment
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterPinPageFragment

class PageFragmentFactory(private val kind: Int) : Function0<FlowPageFragment> {
    companion object {
        val introPageFactory = PageFragmentFactory(0)
        val youngPlayerPageFactory = PageFragmentFactory(1)
    }

    override fun invoke(): FlowPageFragment = when (kind) {
        0 -> { DeactivateAccountProtectionIntroPageFragment() }
        else -> { YoungPlayerRegisterEnterPinPageFragment() }
    }
}
