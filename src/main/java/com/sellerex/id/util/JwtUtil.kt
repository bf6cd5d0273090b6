package com.sellerex.id.util

import android.util.Base64
import org.json.JSONObject

/**
 * Reads the claims of JSON web tokens (session, game account and notification tokens, signed
 * asset manifests). Signatures are not checked here.
 */
object JwtUtil {
    /** The claims (the middle part) of a token, or null when it is no well-formed token. */
    fun getBody(token: String?): JSONObject? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3) return null
        return try {
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True when both game account tokens name the same player (the two claims AccountStateProvider
     * and GameAccountTokenSupplier read), so a refreshed token needs no new connection. Equal
     * tokens, and two missing ones, are of the same user; tokens that can't be read only when
     * equal.
     */
    fun areGameAccountTokensOfSameUser(token: String?, otherToken: String?): Boolean {
        if (token == otherToken) return true
        val body = getBody(token) ?: return false
        val otherBody = getBody(otherToken) ?: return false
        return listOf(app.nativebridge.StringLookup.lookup(3693), app.nativebridge.StringLookup.lookup(3695)).all { claim ->
            body.opt(claim).let { it != null && it != JSONObject.NULL && it == otherBody.opt(claim) }
        }
    }
}
