package com.sellerex.id

import com.sellerex.id.model.IdSystemConnection
import org.json.JSONObject

/**
 * Ignores a boolean result, or parses a system connection bind from JSON, according to [mode].
 */
class JsonBindMapper(@JvmField val mode: Int) : (Any?) -> Any {
    companion object {
        @JvmField
        val booleanConsumer = JsonBindMapper(0)
        @JvmField
        val bindParser = JsonBindMapper(1)
    }

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // Any value other than a Boolean fails the cast, including null.
                p1 as Boolean
                return Unit
            }
            else -> {
                // Fails with ClassCastException unless p1 is a non-null JSONObject.
                return IdSystemConnection.Bind(p1 as JSONObject)
            }
        }
    }
}
