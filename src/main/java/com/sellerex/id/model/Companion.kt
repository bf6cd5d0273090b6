package com.sellerex.id.model

import app.nativebridge.StringLookup
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationPromotion
import org.json.JSONObject

object Companion {
    fun parse(promotion: NotificationPromotion, args: IdNotification.Args): IdNotification.VisibleNotification.Promotion? {
        // A missing or empty token or URL yields null, so no Promotion is built.
        val token = promotion.token?.takeIf { it.isNotEmpty() } ?: return null
        val dataJsonUrl = promotion.dataJsonUrl?.takeIf { it.isNotEmpty() } ?: return null

        // The constructor takes the URL first, then the token.
        return IdNotification.VisibleNotification.Promotion(dataJsonUrl, token, args)
    }

    /**
     * Unlike the overload above, empty strings are accepted here; only a missing or non-String
     * value yields null.
     */
    fun parse(json: JSONObject, args: IdNotification.Args): IdNotification.VisibleNotification.Promotion? {
        // JSONObject.NULL is not a String, so it yields null as well
        val token = json.opt(StringLookup.get(1978)) as? String ?: return null

        val dataJsonUrl = json.opt(StringLookup.get(1979)) as? String ?: return null

        return IdNotification.VisibleNotification.Promotion(dataJsonUrl, token, args)
    }
}
