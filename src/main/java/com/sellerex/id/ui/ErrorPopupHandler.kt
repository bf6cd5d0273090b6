package com.sellerex.id.ui

import com.sellerex.id.ui.changeemail.ChangeEmailEnterFutureEmailPageFragment

/**
 * Failure handlers that show the error in a popup.
 */
internal object ErrorPopupHandler {

    /**
     * The new address was refused. The page's buttons, disabled while it was sent, come back when
     * the popup is dismissed.
     */
    val showEmailError: (ChangeEmailEnterFutureEmailPageFragment, Exception) -> Unit = { page, e ->
        page.getMainActivity()?.showErrorMessagePopup(e)
    }
}
