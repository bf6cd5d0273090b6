package com.sellerex.id.util

import app.nativebridge.StringLookup
import org.json.JSONObject

internal fun JSONObject.getBooleanOrNull(key: RemoteConfigurationKey): Boolean? {
    // A JSON null counts as absent. A non-Boolean value such as the string "true" also yields
    // null.
    val value = opt(key.key).takeUnless { it == JSONObject.NULL }
    return value as? Boolean
}

internal fun JSONObject.getListOfIntegers(key: RemoteConfigurationKey): List<Int>? {
    val array = optJSONArray(key.key) ?: return null
    // getInt throws JSONException for a non-numeric element, unlike the string readers, which skip
    // bad entries.
    return (0 until array.length()).map { array.getInt(it) }
}

internal fun JSONObject.getListOfListOfStrings(key: RemoteConfigurationKey): List<List<String>>? {
    val array = optJSONArray(key.key) ?: return null
    // Entries that are not arrays are dropped, as are non-string inner entries, so the result can
    // be shorter than the source.
    return (0 until array.length()).mapNotNull { index ->
        val innerArray = array.optJSONArray(index) ?: return@mapNotNull null
        (0 until innerArray.length()).mapNotNull { innerIndex ->
            innerArray.opt(innerIndex).takeUnless { it == JSONObject.NULL } as? String
        }
    }
}

internal fun JSONObject.getListOfStrings(key: RemoteConfigurationKey): List<String>? {
    val array = optJSONArray(key.key) ?: return null
    return (0 until array.length()).mapNotNull { index ->
        array.opt(index).takeUnless { it == JSONObject.NULL } as? String
    }
}

// Suffixes, when given, are appended to the key name after an underscore
internal fun JSONObject.getLongOrNull(key: RemoteConfigurationKey, vararg suffixes: String): Long? {
    val name = if (suffixes.isNotEmpty()) {
        // Example: FRIENDS_CACHE_LIFETIME with suffix "abc" reads "friendsCacheTime_abc". Several
        // suffixes are joined with a fixed separator.
        key.key + "_" + suffixes.joinToString(StringLookup.get(4545))
    } else {
        key.key
    }
    // Only integral JSON numbers are accepted. A fractional number or a string yields null.
    return when (val value = opt(name).takeUnless { it == JSONObject.NULL }) {
        is Int -> value.toLong()
        is Long -> value
        else -> null
    }
}

/**
 * The remote configuration as it applies to this player (see RemoteConfigurationKey.interpretConf)
 * and the version it was signed as. Two configurations are equal when their values and version
 * are, so only a real change is stored again.
 */
class RemoteConfiguration(val values: JSONObject, val version: String?) {
    override fun equals(other: Any?): Boolean =
        other is RemoteConfiguration && other.version == version && other.values.toString() == values.toString()

    override fun hashCode(): Int = 31 * values.toString().hashCode() + (version?.hashCode() ?: 0)
}
