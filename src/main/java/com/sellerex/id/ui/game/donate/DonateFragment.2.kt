package com.sellerex.id.ui.game.donate

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.Row
import com.sellerex.id.util.storage.ShopData

/**
 * One shared instance, so the corner checks below can recognise inserted dividers by equality.
 */
private val divider = DividerRow()

internal fun addDividers(list: List<Row>): List<Row> {
    val newList = ArrayList<Row>()
    list.forEachIndexed { index, item ->
        if (index != 0 && item !is ErrorRow && newList.last() !is ErrorRow) {
            newList.add(divider)
        }

        newList.add(item)
    }
    return newList
}

fun ShopData.canDonate(app: IdApp): Boolean {
    return passesToDonate(app) > 0
}

fun ShopData.donationSentOrInProgress(app: IdApp, scid: AccountId): Boolean {
    // True only when the sent list exists and holds a matching season pass donation.
    val sent = shopItems.left?.donationsSent?.none { it.applications.contains(app)
            && it.type == IdShopItem.Type.SEASON_PASS && it.donatedTo == scid
    } == false
    val inProgress = donateInProgress.any {
        it.app == app && it.type == IdShopItem.Type.SEASON_PASS
                && it.scid == scid
    }
    return sent || inProgress
}

/**
 * Donatable season passes minus donations in progress. For example, 3 in inventory and 1 in
 * progress give 2, and missing inventory gives 0.
 */
fun ShopData.passesToDonate(app: IdApp) = shopItems.left?.inventory
        ?.count { it.applications.contains(app) && it.type == IdShopItem.Type.SEASON_PASS
                && it.canDonate
        }
        ?.let { itemAmount -> itemAmount -
                donateInProgress.count { it.app == app && it.type == IdShopItem.Type.SEASON_PASS } }
        ?: 0

/**
 * The top corners are rounded for the first row and for any row not directly below a divider.
 */
fun List<Row>.roundTopCorners(index: Int) = index == 0 || this[index - 1] != divider

fun List<Row>.roundBottomCorners(index: Int) = index == this.size - 1 || this[index + 1] != divider
