/*
 * A single shared function that ignores its JSONObject and returns true.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

object JsonCheck : Lambda<Any>(1), (JSONObject) -> Any {
    override fun invoke(@Suppress("UNUSED_PARAMETER") json: JSONObject): Any = true
}
