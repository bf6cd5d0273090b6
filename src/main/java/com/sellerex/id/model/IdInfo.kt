package com.sellerex.id.model

import app.nativebridge.StringLookup
import org.json.JSONObject

/**
 * What the in-game settings server knows of the account: the names of the games (systems) it is
 * connected to. A missing list is empty.
 */
data class IdInfo(val connectedSystems: List<String>) {
    constructor(json: JSONObject) : this(
        json.optJSONArray(StringLookup.get(2048))?.let { array -> (0 until array.length()).map { array.getString(it) } }.orEmpty()
    )
}
