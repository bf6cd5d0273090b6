/*
 * Returns the nested object stored under a fixed key of a JSONObject. getJSONObject throws
 * JSONException if the key is absent or does not hold an object.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import strings.Strings

class JsonObjectExtractor : Lambda<JSONObject>(1), Function1<JSONObject, JSONObject> {
  override fun invoke(p1: JSONObject): JSONObject = p1.getJSONObject(key())

  companion object {
    @JvmField
    val instance = JsonObjectExtractor()

    private fun key() = Strings.get(4363)
  }
}
