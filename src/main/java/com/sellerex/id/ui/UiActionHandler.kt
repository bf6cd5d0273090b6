/*
 * Runs one of three UI callbacks chosen by kind, with target and extra carrying the objects each
 * callback needs and p1 the value it is invoked with. Kind 0 tints a close button for layout
 * direction and panel mode, and kind 1 finishes a new game transition animation. Any other kind
 * turns loaded shop data into the product, donation and claim lists passed to setShopItems, then
 * updates a notification badge count.
 */
package com.sellerex.id.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.ImageViewCompat
import com.sellerex.id.IdConfiguration
import com.sellerex.id.IdShopClaimInProgress
import com.sellerex.id.IdShopDonation
import com.sellerex.id.IdShopProduct
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.ui.game.GameFragment
import com.sellerex.id.ui.profile.NewGameAnimationRemover
import com.sellerex.id.ui.profile.NewGameAnimationView
import com.sellerex.id.ui.profile.NewGameTransitionCoordinator
import com.sellerex.id.util.resolve
import com.sellerex.id.util.storage.NotificationBadgeStorage
import com.sellerex.id.util.storage.ShopData
import contentcompat.ContextColorCompat
import java.lang.ref.WeakReference
import viewcompat.ViewLayoutCompat

class UiActionHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as View
                // Kind 0 expects target to be a LandscapeCloseNavigationFragment and extra the top
                // bar layout. Nothing happens once the fragment is detached or has no close
                // button.
                val fragment = target as LandscapeCloseNavigationFragment
                if (fragment.isAdded) {
                    val closeButton = fragment.closeButton
                    if (closeButton != null) {
                        val topBarContextLayout = extra as View
                        // Right-to-left layouts always get a black close button
                        if (ViewLayoutCompat.getLayoutDirection(topBarContextLayout) == View.LAYOUT_DIRECTION_RTL) {
                            ImageViewCompat.setImageTintList(
                                closeButton,
                                ColorStateList.valueOf(ContextColorCompat.getColor(topBarContextLayout.context, R.color.black))
                            )
                        } else {
                            // In left-to-right layouts the button is white unless a main activity
                            // exists and shows a fullscreen panel, in which case it is black.
                            val mainActivity = fragment.mainActivity
                            if (mainActivity == null || !mainActivity.currentPanelIsFullscreen) {
                                ImageViewCompat.setImageTintList(
                                    closeButton,
                                    ColorStateList.valueOf(ContextColorCompat.getColor(topBarContextLayout.context, R.color.white))
                                )
                            } else {
                                ImageViewCompat.setImageTintList(
                                    closeButton,
                                    ColorStateList.valueOf(ContextColorCompat.getColor(topBarContextLayout.context, R.color.black))
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                // Kind 1 holds the GameFragment weakly, so a fragment that is already released is
                // skipped, while the animation view is still removed and animationDone is still
                // resolved.
                val coordinator = p1 as NewGameTransitionCoordinator
                (target as WeakReference<GameFragment>).get()?.gameLogoAlpha = 1.0f
                val animationView = extra as NewGameAnimationView
                // Posting the remover defers removing the view to a later pass of the view's
                // message queue, rather than doing it inside this callback.
                animationView.post(NewGameAnimationRemover(animationView))
                coordinator.animationDone.resolve(Unit)
            }
            else -> {
                // For any other kind, a null shopData or a missing left side yields three empty
                // lists and a badge count of 0.
                val shopData = p1 as ShopData?
                val inventory = shopData?.shopItems?.left?.inventory
                val productsCounted: List<IdShopProduct>
                // Items are kept only for the configured app and counted per productId in order of
                // first appearance, e.g. items with product ids X, X and Y give IdShopProduct(X,
                // 2) and IdShopProduct(Y, 1).
                if (inventory != null) {
                    // extra must be the IdConfiguration whose app decides which items belong here.
                    val configuration = extra as IdConfiguration
                    // filter shop items by application
                    val filteredItems = inventory.filter({ shopItem ->
                        shopItem.applications.contains(
                            configuration.app,
                        )
                    })
                    // group shop items by product id
                    val groupedByProduct = filteredItems.groupBy(
                        { it.productId },
                    )
                    // map shop items associated with a product id to an IdShopProduct and count them
                    productsCounted =
                        groupedByProduct.map { (productId, shopItems) -> IdShopProduct(productId, shopItems.size) }
                } else {
                    productsCounted = emptyList()
                }
                val donationsReceived = shopData?.shopItems?.left?.donationsReceived?.let { received ->
                    val configuration = extra as IdConfiguration
                    val filteredItems =
                        received.filter({
                            item -> item.applications.contains(configuration.app)
                        })
                    // Only items whose status is DonationReceived become IdShopDonation entries,
                    // taking the sender scid, name and image from that status. mapNotNull drops
                    // the others.
                    filteredItems.mapNotNull {
                        val status = it.status
                        val donationReceived = status as? IdShopItemStatus.DonationReceived
                        if (donationReceived != null) {
                            IdShopDonation(
                                it.id,
                                it.productId,
                                donationReceived.fromScid.scid,
                                donationReceived.name,
                                donationReceived.image,
                            )
                        } else {
                            null as IdShopDonation?
                        }
                    }
                } ?: emptyList()
                val claimsInProgress = shopData?.shopItems?.left?.claimsInProgress?.let { claims ->
                    val configuration = extra as IdConfiguration
                    // Claims pass the same app filter, and only ClaimInProgress items are kept,
                    // each with its claim token.
                    claims.filter { item ->
                        item.applications.contains(configuration.app)
                    }.mapNotNull { item ->
                        val claimInProgress = item.status as? IdShopItemStatus.ClaimInProgress
                        if (claimInProgress != null) {
                            IdShopClaimInProgress(
                                item.id,
                                item.productId,
                                claimInProgress.claimToken,
                            )
                        } else {
                            null as IdShopClaimInProgress?
                        }
                    }
                } ?: emptyList()
                // Products, donations and claims are set together before the badge count is
                // updated.
                SupercellId.setShopItems(productsCounted, donationsReceived, claimsInProgress)
                (target as NotificationBadgeStorage).run {
                    // The badge count is the size of the whole donationsReceived list, taken
                    // before the app filter and status check, e.g. 3 entries give 3 even if one
                    // belongs to another app.
                    setReceivedDonationsTo(
                        shopData?.shopItems?.left?.donationsReceived?.size ?: 0,
                    )
                }
            }
        }
    }
}
