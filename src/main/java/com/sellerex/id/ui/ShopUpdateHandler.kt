/*
 * Bundles four one-argument callbacks into one class. Kind 0 completes a transition's start signal
 * and kind 1 refreshes a profile head's message count. Kind 2 tracks the list inside a newly shown
 * messages page, and any other kind stores season-pass counts on a connected games screen. Target
 * and argument are cast per kind, so a mismatched pair throws ClassCastException.
 */
package com.sellerex.id.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.ui.messages.MessagesFragment
import com.sellerex.id.ui.profile.ConnectedGamesFragment
import com.sellerex.id.util.storage.ShopData

// Callbacks shared by several screens; kind selects which one runs on target
class ShopUpdateHandler(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            // complete returns false and changes nothing if the start signal was already completed
            // or cancelled.
            0 -> {
                (target as TransitionCoordinatorImpl).startTransition.complete(Unit)
            }
            1 -> {
                (target as ProfileLandscapeHeadFragment).updateMessagesCount()
            }
            2 -> {
                val view = value as View?
                val fragment = target as MessagesFragment
                fragment.currentRecyclerView?.l0?.clear()

                // Track the first RecyclerView among the direct children of the new page
                val group = view as? ViewGroup
                // This is null when the page is not a ViewGroup or has no RecyclerView child;
                // nested lists are not searched.
                val firstRecyclerView = group?.let { parent ->
                    (0 until parent.childCount)
                        .mapNotNull { parent.getChildAt(it) }
                        .firstOrNull { it is RecyclerView }
                }

                fragment.currentRecyclerView = firstRecyclerView as? RecyclerView
                fragment.scrollViewChanged()
            }
            else -> {
                val data = value as ShopData?
                val fragment = target as ConnectedGamesFragment
                // Counts how many season-pass items list each application: passes listing [a, b]
                // and [a] give {a=2, b=1}, while null data or a missing inventory leaves passes
                // null.
                val map = data?.shopItems?.left?.inventory?.filter { ingameShopItem ->
                    ingameShopItem.type == IdShopItem.Type.SEASON_PASS
                }?.flatMap { ingameShopItem ->
                    ingameShopItem.applications
                }?.groupingBy { it }?.eachCount()

                fragment.passes = map
            }
        }
    }
}
