package com.sellerex.id.model

import app.nativebridge.StringLookup
import org.json.JSONObject

/**
 * Pairs a profile with a list of warning messages; the list may be empty.
 */
data class IdSetProfileResponse(val profile: IdProfile, val warnings: List<String>) {
    companion object {
        /**
         * The profile as the server has it after the change, with the warnings the change raised.
         */
        fun fromJson(json: JSONObject): IdSetProfileResponse {
            val warnings = json.optJSONArray(StringLookup.get(8153))
            return IdSetProfileResponse(
                IdProfile(json.getJSONObject(StringLookup.get(8152))),
                (0 until (warnings?.length() ?: 0)).mapNotNull { warnings?.opt(it) as? String }
            )
        }
    }
}
