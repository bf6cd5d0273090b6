package com.sellerex.id.ui.game

import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.model.IdShopItems
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.Row
import com.sellerex.id.util.storage.DonateInProgress
import com.sellerex.id.util.storage.ShopData

/**
 * One shared instance, so the corner checks can compare neighbouring rows against this value.
 */
private val divider = DividerRow()

internal fun addDividers(list: List<Row>): List<Row> {
    val out = mutableListOf<Row>()

    list.forEachIndexed { idx, row ->
        if (idx != 0 && row !is ErrorRow && out.lastOrNull() !is ErrorRow) {
            out += divider
        }

        out += row
    }

    return out
}

fun filterPasses(data: ShopData, app: IdApp): ShopData {
    val shopItems = data.shopItems

    // Only the Left case carries shop items to filter; Right is rebuilt with its value unchanged.
    val updatedShopItems = when (shopItems) {
        is Either.Left -> Either.Left(
                filterPasses(shopItems.value, app)
        )

        is Either.Right -> {
            Either.Right(shopItems.value)
        }
    }

    // Keeps only in-progress donations that are season passes for this app.
    val updatedDonateInProgress = data.donateInProgress
            .filter { it.app == app && it.type == IdShopItem.Type.SEASON_PASS }
            .toSet()

    return data.copy(
            shopItems = updatedShopItems,
            donateInProgress = updatedDonateInProgress
    )
}

/**
 * Rounds bottom corners when the row is last or the next row is not the divider; position must be
 * within the list.
 */
fun roundBottomCorners(list: List<Row>, position: Int): Boolean {
    if (position == list.size - 1) {
        return true
    }

    if (list[position + 1] != divider) {
        return true
    }

    return false
}

/**
 * Mirror of roundBottomCorners: rounds when the row is first or the previous row is not the
 * divider.
 */
fun roundTopCorners(list: List<Row>, position: Int): Boolean {
    if (position == 0) {
        return true
    }

    if (list[position - 1] != divider) {
        return true
    }

    return false
}

fun filterPasses(
        items: IdShopItems,
        app: IdApp
): IdShopItems =
        IdShopItems(
                inventory = filterPasses(items.inventory, app),
                donationsSent = filterPasses(items.donationsSent, app),
                donationsReceived = filterPasses(items.donationsReceived, app),
                claimsInProgress = filterPasses(items.claimsInProgress, app)
        )


fun filterPasses(
        items: List<IdShopItem>,
        app: IdApp
): List<IdShopItem> =
        items.filterTo(ArrayList()) { item ->
            item.applications.contains(app) && item.type == IdShopItem.Type.SEASON_PASS
        }

// The extension forms of filterPasses that the game screens call.

@JvmName("filterPassesOf")
fun ShopData.filterPasses(app: IdApp): ShopData = filterPasses(this, app)

@JvmName("filterPassesOf")
fun IdShopItems.filterPasses(app: IdApp): IdShopItems = filterPasses(this, app)
