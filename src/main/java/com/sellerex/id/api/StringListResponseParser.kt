/*
 * Extracts a non-empty list of strings and one string field from a JSON response, and throws
 * ApiError with one shared message when either is missing.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

object StringListResponseParser : Lambda<Pair<List<String>, String>>(1), Function1<JSONObject, Pair<List<String>, String>> {
    override fun invoke(json: JSONObject): Pair<List<String>, String> {
        val jSONArray = json.optJSONArray(StringLookup.get(2720))
        val errorMessage = StringLookup.get(2721)
        if (jSONArray != null) {
            // Null, JSON null and non-string entries are dropped, so ["x", 1, null] yields ["x"];
            // an empty result becomes null and leads to the error below.
            val values = (0 until jSONArray.length()).mapNotNull { index ->
                var element = jSONArray.opt(index)
                if (element == null || element == JSONObject.NULL) {
                    element = null
                }
                element as? String
            }.takeIf { it.isNotEmpty() }
            if (values != null) {
                // opt returns null for a missing key; a present value that is not a string also
                // counts as missing.
                var opt2 = json.opt(StringLookup.get(2722))
                if (opt2 == null || opt2 == JSONObject.NULL) {
                    opt2 = null
                }
                val l2 = opt2 as? String
                if (l2 == null) {
                    throw ApiError(errorMessage)
                } else {
                    return Pair(values, l2)
                }
            }
        }
        throw ApiError(errorMessage)
    }
}
