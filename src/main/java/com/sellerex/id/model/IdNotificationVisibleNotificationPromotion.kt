package com.sellerex.id.model

import app.nativebridge.StringLookup

import org.json.JSONObject

/**
 * Without data every promotion getter returns null; withData builds the filled-in copy.
 */
class IdNotificationVisibleNotificationPromotion(
    val dataJsonUrl: String,
    val token: String,
    args: IdNotificationArgs,
    val data: IdNotificationVisibleNotificationPromotionData? = null
) :
    IdNotificationVisibleNotification(args) {

    /**
     * This notification can never be muted.
     */
    override val muteable: Boolean = false



    /**
     * Only dataJsonUrl and token are compared; data and args are ignored, so the copy from
     * withData equals this instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IdNotificationVisibleNotificationPromotion

        if (dataJsonUrl != other.dataJsonUrl) return false
        if (token != other.token) return false

        return true
    }

    /**
     * Must hash the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = dataJsonUrl.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }


    /**
     * Returns a new instance and leaves this one unchanged. Returns null when the data object,
     * icon URL, background URL or localization is missing; every other field may be null.
     */
    fun withData(json: JSONObject): IdNotificationVisibleNotificationPromotion? {
        val data = json.optJSONObject(StringLookup.get(6131)) ?: return null

        // A value that is not a String counts as missing.
        val iconUrl = data.opt(StringLookup.get(6132)) as? String?
        if (iconUrl == null) {
            return null
        }
        val backgroundUrl = data.opt(StringLookup.get(6133)) as? String?
        if (backgroundUrl == null) {
            return null
        }
        val link = data.opt(StringLookup.get(6134)) as? String?

        val localization = data.optJSONObject(StringLookup.get(6135))?.let {
            IdNotificationVisibleNotificationPromotionLocalization.parse(it)
        }
        if (localization == null) {
            return null
        }

        val backgroundIconUrl = data.opt(StringLookup.get(6136)) as? String
        val openButtonBackgroundUrl = data.opt(StringLookup.get(6137)) as? String
        val dismissButtonBackgroundUrl = data.opt(StringLookup.get(6138)) as? String
        val messageStyle = data.optJSONObject(StringLookup.get(6139))?.let {
            IdNotificationVisibleNotificationPromotionTextStyle.parse(it)
        }
        val openButtonStyle = data.optJSONObject(StringLookup.get(6140))?.let {
            IdNotificationVisibleNotificationPromotionTextStyle.parse(it)
        }
        val dismissButtonStyle = data.optJSONObject(StringLookup.get(6141))?.let {
            IdNotificationVisibleNotificationPromotionTextStyle.parse(it)
        }

        // pid, pt, issuedAt, expiration and notBefore are carried over from this notification
        // unchanged.
        return IdNotificationVisibleNotificationPromotion(
            dataJsonUrl = this.dataJsonUrl,
            token = this.token,
            args = IdNotificationArgs(
                pid = pid,
                pt = pt,
                issuedAt = issuedAt,
                expiration = expiration,
                notBefore = notBefore
            ),
            data = IdNotificationVisibleNotificationPromotionData(
                iconUrl = iconUrl,
                backgroundUrl = backgroundUrl,
                link = link,
                localization = localization,
                backgroundIconUrl = backgroundIconUrl,
                openButtonBackgroundUrl = openButtonBackgroundUrl,
                dismissButtonBackgroundUrl = dismissButtonBackgroundUrl,
                messageStyle = messageStyle,
                openButtonStyle = openButtonStyle,
                dismissButtonStyle = dismissButtonStyle
            )
        )
    }

    val iconUrl get() = data?.iconUrl
    val backgroundUrl get() = data?.backgroundUrl
    val link get() = data?.link
    val localization get() = data?.localization
    val backgroundIconUrl get() = data?.backgroundIconUrl
    val openButtonBackgroundUrl get() = data?.openButtonBackgroundUrl
    val dismissButtonBackgroundUrl get() = data?.dismissButtonBackgroundUrl
    val messageStyle get() = data?.messageStyle
    val openButtonStyle get() = data?.openButtonStyle
    val dismissButtonStyle get() = data?.dismissButtonStyle
}
