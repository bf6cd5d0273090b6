/*
 * Turns a raw remote configuration object into the flat set of values that applies to this player
 * and wraps it with its signature. Flattening walks the object recursively. It descends only into
 * nested sections whose name matches one of two fixed section names, the current region with a
 * fixed prefix, or the configured game, and it ignores every other nested object. Each plain value
 * is remembered with the depth it was found at, and deeper values override shallower ones, so
 * matching sections refine the top-level defaults.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONException
import org.json.JSONObject

/**
 * Each constant holds the JSON field name that the lookup helpers in RemoteConfiguration read
 * through key.key, so changing a string changes which field is read.
 */
internal enum class RemoteConfigurationKey(val key: String) {
    MAINTENANCE("maintenance"),
    FRIENDS_CACHE_LIFETIME("friendsCacheTime"),
    FRIENDS_REFRESH_RATE("friendsRefreshRate"),
    SHOP_ITEMS_CACHE_LIFETIME("shopItemsCacheTime"),
    NOTIFICATION_AUTO_DISMISS_DELAY("notificationAutoDismissDelay"),
    SHOP_ITEMS_AUTO_CLAIM_DELAY("shopItemsAutoClaimDelay"),
    SHOW_GAME_PASS("showGamePass"),
    MAX_PASSES("maxPasses"),
    SHOW_GAME_REWARD("showGameReward"),
    SHOW_GAME_FRIENDS_RANKING("showGameFriendsRanking"),
    SHOW_GAME_DONATE_PASS("showGameDonatePass"),
    REMOTE_CONF_KEY_SSO_ENABLED("ssoLogin"),
    SESSION_TOKEN_ENABLED("sessionToken"),
    WEB_SOCKET_ENABLED("webSocket"),
    WEB_SOCKET_NOTIFICATIONS_ENABLED("webSocketNotifications"),
    WEB_SOCKET_PRESENCE_ENABLED("webSocketPresence"),
    FLAG_REGIONS("flagRegions"),
    SMS_REGIONS("smsRegions"),
    CROSS_GAME_INVITE_TO_PLAY_GAMES("crossGameInviteToPlay"),
    NAMES("names"),
    SORT_ORDER("sortOrder"),
    GRADIENTS("gradients"),
    ACCOUNT_BATCH_GET_LIMIT("accountBatchGetLimit"),
    FRIENDS_RESPOND_REQUEST_LIMIT("friendsRespondRequestLimit"),
    PROFILES_LIST_LIMIT("profilesListLimit"),
    NAME_LENGTH_LIMITS("nameLengthLimits"),
    DISABLE_YOUNG_PLAYER_MODE("disableYP"),
    YOUNG_PLAYERS_IMAGE_UPLOAD_ENABLED("YPUploads"),
    SHOW_NOT_CONNECTED_INGAME_FRIENDS("showNotConnectedIngameFriends"),
    SHOW_NOTIFICATION_FACEBOOK_WILL_BE_REMOVED("showNotificationFacebookWillBeRemoved"),
    ALLOW_UPLOADING_PROFILE_IMAGES("allowUploadingProfileImages"),
    UPLOAD_STATUS_REFRESH_RATE("uploadStatusRefreshRate"),
    MAX_STORED_ACCOUNTS("maxStoredAccounts"),
    ENABLE_RECAPTCHA("enableRecaptcha"),
    RECAPTCHA_TIMEOUT("recaptchaTimeout"),
    HIDE_NOT_CONNECTED_GAMES("hideNotConnectedGames"),
    BACKGROUND_TIMEOUT("backgroundTimeout"),
    EMAIL_CHANGE("showEmailChange"),
    SHOW_ACCOUNT_PROTECTION("showAccountProtection"),
    ACCOUNT_PROTECTION_DEACTIVATE_ENABLED("accountProtectionDeactivate"),
    // The games whose friends can be invited to play, and whether the invite list shows scores.
    SOCIAL_INVITE_TO_PLAY("socialInviteToPlay"),
    RANKING_IN_INVITE_TO_PLAY("rankingInInviteToPlay");

    companion object {
        /**
         * The signature becomes the configuration's version. A JSONException raised while
         * flattening is logged and results in null rather than a partial configuration.
         */
        fun parseRemoteConfiguration(jsonObject: JSONObject, signature: String): RemoteConfiguration? {
            return try {
                RemoteConfiguration(interpretConf(jsonObject), signature)
            } catch (e: JSONException) {
                SentryLogcatAdapter.e(
                    StringLookup.get(773),
                    StringLookup.get(774),
                    e
                )
                null
            }
        }

        private fun interpretConf(jsonObject: JSONObject): JSONObject {
            // Maps each key to the depth it was found at and its value. Insertion order is kept,
            // and replacing a value does not move its key.
            val tempConf = LinkedHashMap<String, Pair<Int, Any>>()
            updateTempConf(tempConf, jsonObject, 0, "${StringLookup.get(766)}${SupercellId.currentRegion}")
            val newConf = JSONObject()
            // Only the values are copied out; the depths were needed just to choose between
            // duplicates.
            for ((key, value) in tempConf) {
                newConf.put(key, value.second)
            }
            return newConf
        }

        // Flattens matching nested sections; values from deeper sections win over shallower ones
        private fun updateTempConf(
            tempConf: MutableMap<String, Pair<Int, Any>>,
            jsObj: JSONObject,
            level: Int,
            region: String
        ) {
            for (key in jsObj.keys()) {
                val value = jsObj.get(key)
                // Section names are compared ignoring case. A nested object that matches none of
                // them is skipped with everything inside it, and a matching one may itself contain
                // further matching sections one level deeper.
                if (value is JSONObject) {
                    if (key.equals(StringLookup.get(768), true) || key.equals(
                            StringLookup.get(
                                769
                            ), true) || key.equals(region, true) || key.equals(
                            SupercellId.sharedServices.configuration.game, true)) {
                        updateTempConf(tempConf, value, level + 1, region)
                    }
                } else {
                    val keyLevel = tempConf[key]?.first
                    // A stored value is replaced only by one found strictly deeper. For example, a
                    // top-level maxPasses of 3 at depth 0 and a maxPasses of 5 inside the region
                    // section at depth 1 gives 5, whichever is visited first. Of two values at the
                    // same depth, the first one visited stays.
                    if (keyLevel == null || keyLevel < level) {
                        tempConf[key] = Pair(level, value)
                    }
                }
            }
        }
    }
}
