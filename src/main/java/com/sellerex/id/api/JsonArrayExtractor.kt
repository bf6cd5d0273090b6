/*
 * Returns the array stored under a fixed key of a JSONObject. getJSONArray throws JSONException if
 * the key is absent or does not hold an array.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONObject
import strings.Strings

class JsonArrayExtractor : Lambda<JSONArray>(1), Function1<JSONObject, JSONArray> {
  override fun invoke(p1: JSONObject): JSONArray = p1.getJSONArray(key())

  companion object {
    @JvmField
    val instance = JsonArrayExtractor()

    private fun key() = Strings.get(6888)
  }
}
