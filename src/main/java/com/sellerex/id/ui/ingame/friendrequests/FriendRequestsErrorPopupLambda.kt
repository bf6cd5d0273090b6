/*
 * Shows an exception as an error popup on the fragment's main activity, and does nothing when
 * getMainActivity returns null.
 */
package com.sellerex.id.ui.ingame.friendrequests

import com.sellerex.id.ui.getMainActivity

private val errorPopupHandler: (IngameFriendRequestsFragment, Exception) -> Unit =
        { fragment, e -> fragment.getMainActivity()?.showErrorMessagePopup(e) }
