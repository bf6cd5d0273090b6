/*
 * Shows an exception as an error popup through the page's main activity, and does nothing when
 * there is no activity.
 */
package com.sellerex.id.ui.login

import com.sellerex.id.ui.mainActivity

internal object ErrorPopupHandler : (LoginEnterEmailPageFragment, Exception) -> Unit {
    override fun invoke(fragment: LoginEnterEmailPageFragment, e: Exception) {
        fragment.mainActivity?.showErrorMessagePopup(e)
    }
}
