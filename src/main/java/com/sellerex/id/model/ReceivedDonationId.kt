package com.sellerex.id.model

import java.util.Date

/**
 * Tells one received donation from another: the item, who sent it and when. The same donation
 * can arrive twice (push and websocket); both give equal ids.
 */
data class ReceivedDonationId(val itemId: String, val from: AccountId?, val timestamp: Date?)
