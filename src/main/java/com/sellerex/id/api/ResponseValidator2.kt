/*
 * Two one-argument checks chosen by variant. One only asserts that its input is a JSONObject, and
 * the other matches a string against a pattern.
 */
package com.sellerex.id.api

import com.sellerex.id.ui.remoteassets.LocalizationAssetCache
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ResponseValidator2(@JvmField val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                // The cast is only a type check, so the result is always true.
                value as JSONObject
                true
            }
            // Whole-line match against the localization line pattern, or null.
            else -> LocalizationAssetCache.lineRegex.matchEntire(value as String)
        }
    }

    companion object {
        @JvmField
        val jsonChecker = ResponseValidator2(0)

        @JvmField
        val regexMatcher = ResponseValidator2(1)
    }
}
