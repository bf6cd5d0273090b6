/*
 * Provides one shared JSONObject callback that ignores its argument, for places that require a
 * success handler where nothing should happen.
 */
package com.sellerex.id.api

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class NoOpJsonCallback : Lambda<Unit>(1), Function1<JSONObject, Unit> {

    companion object {
        val instance: NoOpJsonCallback = NoOpJsonCallback()
    }

    override fun invoke(p1: JSONObject) {
        // no-op
    }
}
