/*
 * Accepts every JSON object: the content is never read and the result is always true.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

object ResponseAckValidator : Lambda<Boolean>(1), Function1<JSONObject, Boolean> {
    override fun invoke(json: JSONObject): Boolean = true
}
