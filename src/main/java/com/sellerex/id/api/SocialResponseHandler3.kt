/*
 * Passes a JSON response to the social client's handleResponseData and returns its result.
 */
package com.sellerex.id.api

import org.json.JSONObject

internal class SocialResponseHandler3(private val _client: SocialApiClient) : (JSONObject) -> Any? {
    override operator fun invoke(data: JSONObject) = _client.handleResponseData(data)
}
