/*
 * Wraps a shop item as a list row for a received donation. Image, name, sender id and tag are read
 * from the item's status only when that status is DonationReceived, and are null otherwise. Rows
 * count as the same item by shop item id and as unchanged when their statuses are equal.
 */
package com.sellerex.id.ui.messages

import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.Row
import app.nativebridge.StringLookup
import java.util.Date

data class ReceivedDonationRow(val shopItem: IdShopItem) : Row {

    val image: ProfileImage?
        get() = ((shopItem.status as? IdShopItemStatus.DonationReceived))?.image

    val name: String?
        get() = ((shopItem.status as? IdShopItemStatus.DonationReceived))?.name

    val scid: AccountId?
        get() = ((shopItem.status as? IdShopItemStatus.DonationReceived))?.fromScid

    val tag: String?
        get() = scid?.tag

    /**
     * With any other status this falls back to Date(), a new current time on every read, so two
     * reads can differ.
     */
    val timestamp: Date
        get() = (shopItem.status as? IdShopItemStatus.DonationReceived)?.timestamp ?: Date()

    override fun isTheSame(row: Row): Boolean {
        return row is ReceivedDonationRow && row.shopItem.id == shopItem.id
    }

    /**
     * The status is the only field compared, so a row whose other item fields changed still counts
     * as unchanged.
     */
    override fun areContentsTheSame(row: Row): Boolean {
        return if (row !is ReceivedDonationRow) return false
        else row.shopItem.status == shopItem.status
    }

    override val layoutResId: Int = R.layout.fragment_messages_list_donation_item

    override fun toString(): String {
        return "${StringLookup.getString(6410)}${shopItem})"
    }
}
