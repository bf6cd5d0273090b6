/*
 * Reads one key from a JSONObject as a (key, value) pair. It returns null when the key is missing,
 * JSON null or not a string.
 */
package com.sellerex.id

import org.json.JSONObject

class JsonStringReader(val json: JSONObject) : (String) -> Pair<String, String>? {
    override fun invoke(key: String): Pair<String, String>? {
        var value = json.opt(key)
        // opt gives null for a missing key and JSONObject.NULL for an explicit null; both collapse
        // to null. Numbers are not converted, so {"a":1} yields null for "a".
        if (value == null || value == JSONObject.NULL) {
            value = null
        }
        val text = value as? String
        return if (text != null) Pair(key, text) else null
    }
}
