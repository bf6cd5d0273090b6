/*
 * Builds an immutable subscription model from a JSON object: the top-level parse reads a scopes
 * array and a boolean flag, then hands each array element to Scope.parse, keeping the array's
 * order.
 */
package com.sellerex.id.model

import org.json.JSONObject
import app.nativebridge.StringLookup

data class IdSubscriptions(
    val hasEmailMarketingPermission: Boolean,
    val marketingScopeConsents: List<Scope>
) {
    data class Scope(
        val id: String,
        val localizedName: String,
        val hasConsent: Boolean
    ) {
        companion object {
            /**
             * Any missing key or wrong value type makes org.json throw JSONException, so one bad
             * scope fails the whole parse.
             */
            fun parse(json: JSONObject): Scope =
                Scope(
                    id = json.getString(StringLookup.get(283)),
                    localizedName = json.getString(StringLookup.get(285)),
                    hasConsent = json.getBoolean(StringLookup.get(287))
                )
        }
    }

    companion object {
        fun parse(json: JSONObject): IdSubscriptions {
            val scopes = json.getJSONArray(StringLookup.get(2225))
            val hasEmailMarketingPermission = json.getBoolean(StringLookup.get(2226))
            // An empty scopes array yields an empty consent list.
            return IdSubscriptions(
                hasEmailMarketingPermission,
                (0 until scopes.length())
                    .map { scopes.getJSONObject(it) }
                    .map { Scope.parse(it) }
            )
        }
    }
}
