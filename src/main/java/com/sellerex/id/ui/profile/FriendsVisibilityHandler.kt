/*
 * Holds two callbacks for the friends screen. One switches between the add-friends illustration
 * and a spacer depending on whether any invites have been sent. The other records a purchased shop
 * item as a donation in shop storage.
 */
package com.sellerex.id.ui.profile

import android.view.View
import android.widget.ImageView
import android.widget.Space
import com.sellerex.id.R
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.storage.ShopStorage

private class FriendsVisibilityHandler(private val view: View)
    : (IdFriends) -> Unit {

    override fun invoke(p1: IdFriends) {
        // Any sent invite hides the illustration and shows the spacer, and an empty list does the
        // reverse, so exactly one of the two is visible.
        val sent = p1.sentInvites.isNotEmpty()

        view.findViewById<ImageView>(R.id.addFriendsIllustration).visibility = if (sent) View.GONE else View.VISIBLE
        view.findViewById<Space>(R.id.addFriendsSpace).visibility = if (sent) View.VISIBLE else View.GONE
    }

}

private class PurchaseItemComplete(private val shopStorage: ShopStorage) : (IdShopItem) -> Unit {

    override fun invoke(p1: IdShopItem) {
        shopStorage.action(ShopStorage.Action.Donated(p1))
    }

}
