/*
 * Shows an exception in the fragment's main activity error popup, and does nothing when no main
 * activity is available.
 */
package com.sellerex.id.ui.youngplayer.login

import com.sellerex.id.ui.mainActivity

internal object ConfirmErrorPopupHandler : Function2<YoungPlayerLoginConfirmPageFragment, Exception, Unit> {
    override fun invoke(fragment: YoungPlayerLoginConfirmPageFragment, error: Exception) {
        fragment.mainActivity?.showErrorMessagePopup(error)
    }
}
