package com.sellerex.id.util.storage

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdShopItem

/**
 * Details of a donation in progress: the game, the shop item type and the account.
 */
data class DonateInProgress(val app: IdApp, val type: IdShopItem.Type, val scid: AccountId)
