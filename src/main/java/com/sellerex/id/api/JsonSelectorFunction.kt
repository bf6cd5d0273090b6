/*
 * One function class whose id picks the behaviour. With 0, the cast checks that the input is a
 * JSONObject and the call returns Unit. With 1, it returns the array under a fixed key. Any other
 * id casts the input to Number and returns null.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import strings.Strings

class JsonSelectorFunction(@JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
    when (id) {
      0 -> {
        p1 as JSONObject
        Unit
      }
      1 -> (p1 as JSONObject).getJSONArray(key())
      else -> {
        (p1 as Number).toInt()
        null
      }
    }

  companion object {
    @JvmField
    val instance = JsonSelectorFunction(0)

    @JvmField
    val instance2 = JsonSelectorFunction(1)

    @JvmField
    val numberInstance = JsonSelectorFunction(2)

    private fun key() = Strings.get(2821)
  }
}
