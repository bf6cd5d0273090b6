package com.sellerex.id.model

import app.nativebridge.StringLookup
import org.json.JSONArray
import org.json.JSONObject

/**
 * What this device remembers for every account: the shared accounts (of other games on the
 * device) the player chose to hide from the profile selector. Stored as JSON by
 * GlobalStateStorage.
 */
data class GlobalState(val hiddenSharedAccounts: Set<AccountId> = emptySet()) {
    /** Reads what toJSONObject wrote; a missing list is empty. */
    constructor(json: JSONObject) : this(
        json.optJSONArray(StringLookup.get(1890)).toStringSet().mapTo(LinkedHashSet(), ::AccountId)
    )

    fun toJSONObject(): JSONObject = JSONObject()
        .put(StringLookup.get(1890), JSONArray(hiddenSharedAccounts.map { it.scid }))
}
