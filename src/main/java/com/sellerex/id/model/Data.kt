package com.sellerex.id.model

/**
 * As a data class, equality and hashing cover all ten fields. The three non-null fields are
 * required; the rest are optional.
 */
data class Data(
    val link: String,
    val iconUrl: String,
    val backgroundIconUrl: String?,
    val localization: IdNotification.VisibleNotification.Promotion.Localization,
    val backgroundUrl: String?,
    val openButtonBackgroundUrl: String?,
    val dismissButtonBackgroundUrl: String?,
    val messageStyle: IdNotification.VisibleNotification.Promotion.TextStyle?,
    val openButtonStyle: IdNotification.VisibleNotification.Promotion.TextStyle?,
    val dismissButtonStyle: IdNotification.VisibleNotification.Promotion.TextStyle?
)
