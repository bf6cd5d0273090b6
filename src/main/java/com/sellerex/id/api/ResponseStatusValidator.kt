/*
 * Returns true for any JSONObject without inspecting it.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

object ResponseStatusValidator : Lambda<Boolean>(1), Function1<JSONObject, Boolean> {
    override fun invoke(json: JSONObject): Boolean = true
}
