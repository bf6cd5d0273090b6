/*
 * Wraps a p_2 callback so that an Exception passed to invoke is handed to its i method.
 */
package com.sellerex.id.api

import app.concurrency.p_2
import org.json.JSONObject

internal class JsonErrorCallback(private val callback: p_2<JSONObject>) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        callback.i(it)
    }
}
