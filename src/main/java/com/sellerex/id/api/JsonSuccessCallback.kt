/*
 * Wraps a p_2 callback so that a JSONObject passed to invoke is handed to its j method.
 */
package com.sellerex.id.api

import app.concurrency.p_2
import org.json.JSONObject

internal class JsonSuccessCallback(private val callback: p_2<JSONObject>) : Function1<JSONObject, Unit> {
    override fun invoke(it: JSONObject) {
        callback.j(it)
    }
}
