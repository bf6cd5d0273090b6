package com.sellerex.id.api

import com.sellerex.id.model.IdProfile
import com.sellerex.id.model.IdSetProfileResponse
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Variant 0 builds the response object. Any other variant is the second function.
 */
class SetProfileResponseMapper(@JvmField val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val pair = value as Pair<*, *>
                // Only the Pair and its first element are checked at runtime. The List<String> cast
                // is unchecked, so elements of the wrong type fail later, when they are read.
                IdSetProfileResponse(IdProfile(pair.first as JSONObject), pair.second as List<String>)
            }
            else -> {
                (value as Number).toInt()
                // The cast only asserts that the value is a Number. The result is always null.
                null
            }
        }
    }

    companion object {
        @JvmField
        val mapProfileResponse = SetProfileResponseMapper(0)

        @JvmField
        val toResultMarker = SetProfileResponseMapper(1)
    }
}
