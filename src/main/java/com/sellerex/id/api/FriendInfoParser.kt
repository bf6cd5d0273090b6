package com.sellerex.id.api

import com.sellerex.id.model.IdFriendInfo
import org.json.JSONArray

/** Parses friend info from a JSON array with `IdFriendInfo.Companion.parse`. */
internal class FriendInfoParser(
    private val companion: IdFriendInfo.Companion,
) : Function1<JSONArray, Any?> {
    override fun invoke(array: JSONArray): Any? = companion.parse(array)
}
