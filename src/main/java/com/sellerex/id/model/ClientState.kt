package com.sellerex.id.model

import app.nativebridge.StringLookup
import org.json.JSONArray
import org.json.JSONObject

/**
 * What this device remembers for one account: the new games and in-game friends the player has
 * already seen, so they stop being marked as new. Stored as JSON by ClientStateStorage.
 */
data class ClientState(
    val seenNewGames: Set<String> = emptySet(),
    val seenInGameFriends: Set<String> = emptySet()
) {
    /** Reads what toJSONObject wrote; a missing list is empty. */
    constructor(json: JSONObject) : this(
        json.optJSONArray(StringLookup.get(5070)).toStringSet(),
        json.optJSONArray(StringLookup.get(5072)).toStringSet()
    )

    fun toJSONObject(): JSONObject = JSONObject()
        .put(StringLookup.get(5070), JSONArray(seenNewGames))
        .put(StringLookup.get(5072), JSONArray(seenInGameFriends))
}

internal fun JSONArray?.toStringSet(): Set<String> =
    if (this == null) emptySet() else (0 until length()).mapTo(LinkedHashSet()) { getString(it) }
