/*
 * Turns a JSON object into an IdPublicProfile by passing it to the constructor.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdPublicProfile
import org.json.JSONObject

internal object PublicProfileParser2 : (JSONObject) -> IdPublicProfile {
    override fun invoke(json: JSONObject) = IdPublicProfile(json)
}
