/*
 * Creates a new page fragment on each invoke, picked by mode. Mode 0 gives the account-protection
 * recovery codes page, and any other value gives the young-player game-connected page. The when
 * expression yields a factory lambda that is called at once, and the companion's two instances fix
 * the modes for use as plain page factories.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginGameConnectedPageFragment

private fun RecoveryCodesPageFactory.Companion.gameConnectedPageFactory(): () -> FlowPageFragment {
    return { YoungPlayerLoginGameConnectedPageFragment() }
}

private fun RecoveryCodesPageFactory.Companion.recoveryCodesPageFactory(): () -> FlowPageFragment {
    return { EnableAccountProtectionRecoveryCodesPageFragment() }
}

class RecoveryCodesPageFactory(val mode: Int): () -> FlowPageFragment {
    override fun invoke(): FlowPageFragment {
        return when (mode) {
            0 -> recoveryCodesPageFactory()
            else -> gameConnectedPageFactory()
        }()
    }

    companion object {
        @JvmField
        val recoveryCodesPage = RecoveryCodesPageFactory(0)

        @JvmField
        val gameConnectedPage = RecoveryCodesPageFactory(1)
    }
}
