/*
 * Accepts every JSON object: invoke returns true whatever the data holds.
 */
package com.sellerex.id.api

import org.json.JSONObject

internal object ResponseValidator : (JSONObject) -> Boolean {
    override fun invoke(data: JSONObject) = true
}
