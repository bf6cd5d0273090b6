package com.sellerex.id.ui.game.donate

import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginEnterEmailPageFragment

/**
 * The young player login's email could not be sent a PIN: the error is shown as a popup, whose
 * dismissal enables the page's buttons again. Nothing shows without a main activity.
 */
internal object FlowEventHandler {
    val emailInstance: (YoungPlayerLoginEnterEmailPageFragment, Exception) -> Unit = { fragment, e ->
        fragment.getMainActivity()?.showErrorMessagePopup(e)
    }
}
