package com.sellerex.id.model

import app.nativebridge.StringLookup
import org.json.JSONArray
import org.json.JSONObject
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItem as IdShopItemMessage

/**
 * One item of the player's shop inventory (a season pass of a tier, for the games in
 * applications), with where it stands: available, claimed, donated or received.
 */
data class IdShopItem(
    val id: String,
    val productId: String,
    val type: Type,
    val tier: String,
    val applications: List<IdApp>,
    val status: IdShopItemStatus
) {
    enum class Type {
        UNKNOWN,
        SEASON_PASS;

        /** The name the servers use for the type. */
        val value: String
            get() = name

        companion object {
            fun parse(value: String?): Type = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }

    /**
     * Reads an item of the inventory server. Applications that don't parse are dropped; a missing
     * id, product, tier or status throws JSONException.
     */
    constructor(json: JSONObject) : this(
        json.getString(StringLookup.get(6097)),
        json.getString(StringLookup.get(6098)),
        Type.parse(json.opt(StringLookup.get(6099)) as? String),
        json.getString(StringLookup.get(6100)),
        IdApp.parse(json.optJSONArray(StringLookup.get(6101))?.let { array -> (0 until array.length()).map { array.getString(it) } }.orEmpty()),
        IdShopItemStatus.parseJson(json.getJSONObject(StringLookup.get(6102)))
    )

    /** Reads an item of a websocket notification. */
    constructor(message: IdShopItemMessage) : this(
        message.id,
        message.productId,
        if (message.typeValue == Type.SEASON_PASS.ordinal) Type.SEASON_PASS else Type.UNKNOWN,
        message.tier,
        IdApp.parse(message.applicationsList),
        IdShopItemStatus.parse(message.status)
    )

    /** The token of a claim in progress, null in any other status. */
    val claimToken: String?
        get() = (status as? IdShopItemStatus.ClaimInProgress)?.claimToken

    /** The friend a donated item went to, null unless it was donated. */
    val donatedTo: AccountId?
        get() = (status as? IdShopItemStatus.DonationSent)?.toScid

    /** Only an available item may be given away; a claimed, donated or accepted one not. */
    val canDonate: Boolean
        get() = status == IdShopItemStatus.Available

    val receivedDonationId: ReceivedDonationId
        get() = (status as? IdShopItemStatus.DonationReceived).let { ReceivedDonationId(id, it?.fromScid, it?.timestamp) }

    companion object {
        fun parse(array: JSONArray): List<IdShopItem> = (0 until array.length()).map { IdShopItem(array.getJSONObject(it)) }
    }
}
