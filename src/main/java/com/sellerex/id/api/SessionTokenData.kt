package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.util.JwtUtil
import org.json.JSONException
import org.json.JSONObject

data class SessionTokenData(
    val sessionToken: String,
    val timestampMillis: Long = System.currentTimeMillis(),
) {
    private val expiryMarginMillis = 600 * 1000L

    /**
     * Check if the session token has expired based on reliable timestamps from JWT or provided timestamp
     * @param timestampMillis Optional timestamp in milliseconds since epoch to check against
     * @return true if token has expired, false otherwise
     */
    fun hasExpired(timestampMillis: Long = System.currentTimeMillis()): Boolean {
        // Tokens without a readable body or claims never report expiry.
        val body = JwtUtil.getBody(sessionToken) ?: return false // Can't check expiry without JWT body

        // Only the difference between the two claims is used, added to the local timestampMillis,
        // so the claims are never compared with the device clock. Claims that are not Int or Long
        // count as missing.
        val startTime = body.opt(StringLookup.get(7442)).takeIf { it != JSONObject.NULL }?.let {
            when (it) {
                is Int -> it.toLong()
                is Long -> it
                else -> null
            }
        } ?: return false
        val endTime = body.opt(StringLookup.get(7443)).takeIf { it != JSONObject.NULL }?.let {
            when (it) {
                is Int -> it.toLong()
                is Long -> it
                else -> null
            }
        } ?: return false

        // Expiry is pulled 600 s earlier than the claimed end. A 3600 s lifetime counts as expired
        // 3000 s after timestampMillis.
        return this.timestampMillis + (endTime - startTime) * 1000 - expiryMarginMillis < timestampMillis
    }

    /**
     * Check if the session token should be refreshed based on reliable timestamps from JWT or provided timestamp
     * A token should be refreshed once more than 1/8th of its lifetime has passed
     * @param timestampMillis Optional timestamp in milliseconds since epoch to check against
     * @return true if token should be refreshed, false otherwise
     */
    fun shouldRefresh(timestampMillis: Long = System.currentTimeMillis()): Boolean {
        val body = JwtUtil.getBody(sessionToken) ?: return false // Can't check refresh without JWT body

        val startTime = body.opt(StringLookup.get(7444)).takeIf { it != JSONObject.NULL }?.let {
            when (it) {
                is Int -> it.toLong()
                is Long -> it
                else -> null
            }
        } ?: return false
        val endTime = body.opt(StringLookup.get(7445)).takeIf { it != JSONObject.NULL }?.let {
            when (it) {
                is Int -> it.toLong()
                is Long -> it
                else -> null
            }
        } ?: return false

        // Refresh once 1/8 of the lifetime has passed since local issue time. A 3600 s lifetime
        // means refreshing 450 s after the token was obtained.
        return this.timestampMillis + (endTime - startTime) * 1000 / 8 < timestampMillis
    }

    @Throws(JSONException::class)
    fun toJson(): String {
        val json = JSONObject()
        json.put(StringLookup.get(7446), sessionToken)
        json.put(StringLookup.get(7447), timestampMillis)
        return json.toString()
    }

    companion object {
        /**
         * Any malformed or incomplete JSON yields null, which callers treat as no token.
         */
        fun fromJson(json: String): SessionTokenData? {
            return try {
                val jsonObject = JSONObject(json)
                // The keys toJson writes them under.
                val sessionToken = jsonObject.getString(StringLookup.get(7446))
                val timestampMillis = jsonObject.getLong(StringLookup.get(7447))
                SessionTokenData(sessionToken, timestampMillis)
            } catch (e: Exception) {
                null
            }
        }
    }
}
