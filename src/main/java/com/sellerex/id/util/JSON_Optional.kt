/*
 * JSON getters that return null instead of throwing: a missing key or index and JSONObject.NULL
 * both give null, and each typed getter also gives null when the stored value has another type.
 */
package com.sellerex.id.util

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.getOrNull(name: String): Any? {
    val value = opt(name)
    return if (value == null || value == JSONObject.NULL) null else value
}
/**
 * Only a stored Int matches; a Long, a Double or a numeric string gives null.
 */
fun JSONObject.getIntOrNull(name: String): Int? = getOrNull(name) as? Int
/**
 * An Int is widened, so small numbers stored as Int by the parser still read as Long.
 */
fun JSONObject.getLongOrNull(name: String): Long? =
    when(val value = getOrNull(name)) {
        is Int -> value.toLong()
        is Long -> value
        else -> null
    }
/**
 * Int and Long are widened to Double; any other type, such as a BigDecimal, gives null.
 */
fun JSONObject.getDoubleOrNull(name: String): Double? =
    when(val value = getOrNull(name)) {
        is Int -> value.toDouble()
        is Long -> value.toDouble()
        is Double -> value
        else -> null
    }
fun JSONObject.getStringOrNull(name: String): String? = getOrNull(name) as? String
fun JSONObject.getBooleanOrNull(name: String): Boolean? = getOrNull(name) as? Boolean
/**
 * optJSONObject gives null for a missing key or a value that is not a JSONObject.
 */
fun JSONObject.getJSONObjectOrNull(name: String): JSONObject? = optJSONObject(name)
fun JSONObject.getJSONArrayOrNull(name: String): JSONArray? = optJSONArray(name)

/**
 * Same rules by index; opt gives null for an index out of range.
 */
fun JSONArray.getOrNull(index: Int): Any? {
    val value = opt(index)
    return if (value == null || value == JSONObject.NULL) null else value
}
fun JSONArray.getIntOrNull(index: Int): Int? = getOrNull(index) as? Int
fun JSONArray.getLongOrNull(index: Int): Long? =
    when(val value = getOrNull(index)) {
        is Int -> value.toLong()
        is Long -> value
        else -> null
    }
fun JSONArray.getDoubleOrNull(index: Int): Double? =
    when(val value = getOrNull(index)) {
        is Int -> value.toDouble()
        is Long -> value.toDouble()
        is Double -> value
        else -> null
    }
fun JSONArray.getStringOrNull(index: Int): String? = getOrNull(index) as? String
fun JSONArray.getBooleanOrNull(index: Int): Boolean? = getOrNull(index) as? Boolean
fun JSONArray.getJSONObjectOrNull(index: Int): JSONObject? = optJSONObject(index)
fun JSONArray.getJSONArrayOrNull(index: Int): JSONArray? = optJSONArray(index)
