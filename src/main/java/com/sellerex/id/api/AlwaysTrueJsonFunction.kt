/*
 * A one-argument JSONObject predicate that ignores its input and returns true.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

object AlwaysTrueJsonFunction : Lambda<Boolean>(1), Function1<JSONObject, Boolean> {
   override fun invoke(p1: JSONObject): Boolean {
      return true
   }
}
