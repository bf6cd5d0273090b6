package com.sellerex.id.model

import android.graphics.Color

import app.nativebridge.StringLookup

import org.json.JSONObject

/**
 * Every field is optional: a missing key or a value of the wrong type becomes null.
 */
data class IdNotificationVisibleNotificationPromotionTextStyle(
    val fontUrl: String?,
    val textColor: Int?,
    val textSize: Float?,
    val lineHeight: Int?,
    val outline: IdNotificationVisibleNotificationPromotionOutlineStyle?,
    val shadow: IdNotificationVisibleNotificationPromotionShadowStyle?
) {
    companion object {
        /**
         * Color.parseColor throws IllegalArgumentException on an unrecognised colour string, so a
         * malformed colour makes the whole parse throw.
         */
        fun parse(json: JSONObject) = IdNotificationVisibleNotificationPromotionTextStyle(
            fontUrl = json.opt(StringLookup.get(6274)) as? String,
            textColor = (json.opt(StringLookup.get(6275)) as? String)?.let { Color.parseColor(it) },
            // Only Int, Long and Double values are accepted as a size
            textSize = when (val size = json.opt(StringLookup.get(6276))) {
                is Int -> size.toDouble()
                is Long -> size.toDouble()
                is Double -> size
                else -> null
            }?.toFloat(),
            lineHeight = (json.opt(StringLookup.get(6277)) as? Int?),
            outline = json.optJSONObject(StringLookup.get(6278))?.let {
                IdNotificationVisibleNotificationPromotionOutlineStyle.parse(it)
            },
            shadow = json.optJSONObject(StringLookup.get(6279))?.let {
                IdNotificationVisibleNotificationPromotionShadowStyle.parse(it)
            }
        )
    }
}
