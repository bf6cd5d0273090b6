/*
 * Holds two handlers. One shows an exception as a popup through the fragment's main activity, and
 * the other hides a TextView whose text is empty.
 */
package com.sellerex.id.ui.ingame.friendrequests

import android.view.View
import android.widget.TextView
import com.sellerex.id.ui.getMainActivity

private val errorPopupHandler: (IngameFriendRequestsFragment, Exception) -> Unit = { fragment, e ->
    fragment.getMainActivity()?.showErrorMessagePopup(e)
}

/**
 * An empty value sets GONE rather than INVISIBLE, so the label gives up its layout space.
 */
private val visibilityHandler: (TextView, CharSequence) -> Unit = { view, value ->
    view.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
}
