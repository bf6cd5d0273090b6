/*
 * Holds three one-argument converters, and variant picks which one runs. One reads a required
 * string field from a JSONObject. One flattens a list of JSONArrays into parsed profiles. One
 * requires a non-null Bitmap.
 */
package com.sellerex.id.api

import android.graphics.Bitmap
import com.sellerex.id.model.IdPublicProfile
import kotlin.jvm.internal.Lambda
import nativebridge.strings
import org.json.JSONArray
import org.json.JSONObject

class ApiResultExtractor(@JvmField val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val json = value as JSONObject
                var field: Any? = json.opt(strings(3186))
                // JSON null counts as a missing value.
                if (field == null || field == JSONObject.NULL) {
                    field = null
                }
                // The as? String cast also rejects numbers and booleans, so any non-string value
                // throws ApiError, not only a missing one.
                field as? String ?: throw ApiError(strings(3187))
            }
            1 -> {
                val companion = IdPublicProfile.Companion
                val list = ArrayList<IdPublicProfile>()
                for (array in value as List<JSONArray>) {
                    list.addAll(companion.parse(array))
                }
                list
            }
            else -> value as Bitmap? ?: throw Exception(strings(3188))
        }
    }

    companion object {
        @JvmField
        val stringExtractor = ApiResultExtractor(0)

        @JvmField
        val profileListExtractor = ApiResultExtractor(1)

        @JvmField
        val bitmapExtractor = ApiResultExtractor(2)
    }
}
