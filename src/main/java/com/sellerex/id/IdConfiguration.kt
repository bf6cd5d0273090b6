/*
 * Holds one game session's settings for the ID layer and derives runtime values from them. Many
 * getters mix the constructor flags with remote configuration booleans read from SupercellId on
 * every access, so their results can change while the object lives. Lazy values such as the
 * locale, collator, direction and token parts are fixed at first access. NONE supplies an empty
 * configuration whose token, game and season fields are blank.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import android.view.View
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdGame
import com.sellerex.id.model.IdSeason
import com.sellerex.id.util.RemoteConfigurationKey
import java.text.Collator
import java.util.Date
import java.util.Locale

data class IdConfiguration(
    val _gameAccountToken: String,
    val gameAccountNickname: String,
    val gameSeasonName: String,
    val gameSeasonStart: Long,
    val gameSeasonEnd: Long,
    val gameSeasonPassActive: Boolean,
    val _isYoungPlayer: Boolean,
    val language: String,
    val game: String,
    val environment: String,
    val playerRegion: String?,
    val gameHelpLink: String?,
    val sfxEnabled: Boolean,
    val versionSuffix: String,
    val productionScidEnabled: Boolean,
    val useWebSocket: Boolean,
    val _useSessionToken: Boolean
) {

    /**
     * Built once when the object is constructed, from game and environment.
     */
    val app = IdApp(game, environment)

    /**
     * A new IdSeason is built on each read; an empty season name yields null even when the start
     * and end timestamps are set.
     */
    val season: IdSeason?
        get() = if (gameSeasonName.isNotEmpty()) {
            IdSeason(Date(gameSeasonStart), Date(gameSeasonEnd))
        } else {
            null
        }

    val isYoungPlayer: Boolean
        get() {
            // The remote flag is read on every access, so turning it on remotely hides
            // young-player mode without rebuilding the configuration.
            val youngPlayerModeDisabled = SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.DISABLE_YOUNG_PLAYER_MODE)
            return _isYoungPlayer && !youngPlayerModeDisabled
        }

    val gameAccountToken: String
        get() = if (_isYoungPlayer && SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.DISABLE_YOUNG_PLAYER_MODE)) {
            // When the same remote switch disables young-player mode, a looked-up string replaces
            // the stored token.
            StringLookup.get(784)
        } else {
            _gameAccountToken
        }

    /**
     * Either the constructor flag or the remote flag is enough to turn this on.
     */
    val useSessionToken: Boolean
        get() = _useSessionToken || SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.SESSION_TOKEN_ENABLED)

    val locale: Locale by lazy {
        // Keeps only the part before the first hyphen, so "pt-BR" becomes Locale("pt"). An empty
        // language gives an empty locale and does not throw.
        Locale(language.split("-")[0])
    }

    /**
     * Evaluated once at construction by appending the game id to a fixed prefix. The same key
     * serves both the asynchronous and the instant lookup.
     */
    val gameLocalizedNameKey = String(gameNameKeyPrefixChars(115114867 + 1092784783 + 67)).intern() + game

    fun gameLocalizedName(completion: (String) -> Unit) {
        SupercellId.sharedServices.localAssets.getString(gameLocalizedNameKey, completion)
    }

    val instantGameLocalizedName: String
        get() = SupercellId.sharedServices.localAssets.instantString(gameLocalizedNameKey)
            ?: StringLookup.get(785)

    val collator: Collator by lazy {
        // For Chinese, the Brawl and Iron games use Taiwan ordering and other games use simplified
        // Chinese. For Japanese, only Brawl uses Taiwan ordering.
        val collator = when (locale.language) {
            Locale.CHINESE.language -> {
                when(game) {
                    IdGame.ID_GAME_BRAWL -> {
                        Collator.getInstance(Locale.TAIWAN)
                    }
                    IdGame.ID_GAME_IRON -> {
                        Collator.getInstance(Locale.TAIWAN)
                    }
                    else -> {
                        Collator.getInstance(Locale.SIMPLIFIED_CHINESE)
                    }
                }
            }
            Locale.JAPANESE.language -> {
                if (game == IdGame.ID_GAME_BRAWL) {
                    Collator.getInstance(Locale.TAIWAN)
                } else {
                    Collator.getInstance(Locale.JAPANESE)
                }
            }
            else -> {
                Collator.getInstance(locale)
            }
        }
        // SECONDARY strength treats "a" and "A" as equal but keeps "a" and "á" apart.
        collator.strength = Collator.SECONDARY
        collator
    }

    val isRTL by lazy {
        android.text.TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
    }

    val webSocketEnabled: Boolean
        get() = useWebSocket || SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.WEB_SOCKET_ENABLED)

    /**
     * useWebSocket alone enables notifications. Otherwise both remote flags must be on.
     */
    val webSocketNotificationsEnabled: Boolean
        get() = useWebSocket || (webSocketEnabled && SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.WEB_SOCKET_NOTIFICATIONS_ENABLED))

    val webSocketPresenceEnable: Boolean
        get() = webSocketEnabled && SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.WEB_SOCKET_PRESENCE_ENABLED)

    /**
     * These lazy values capture gameAccountToken at first access, so later remote changes that
     * swap the token do not reach them.
     */
    val hasGameAccountToken: Boolean by lazy {
        gameAccountToken.isNotEmpty()
    }

    val gameAccountPid: String? by lazy {
        // Splits on ':'. For "abc:xyz" the pid is "abc" and the pt is "xyz". For "abc" the pt is
        // null. For ":x" the pid is null because an empty first part is dropped.
        gameAccountToken.split(':').getOrNull(0)?.takeIf { it.isNotEmpty() }
    }

    val gameAccountPt: String? by lazy {
        gameAccountToken.split(':').getOrNull(1)
    }

    companion object {

        @JvmStatic
        val NONE = IdConfiguration(
            _gameAccountToken = "",
            gameAccountNickname = "",
            gameSeasonName = "",
            gameSeasonStart = 0,
            gameSeasonEnd = 0,
            gameSeasonPassActive = false,
            _isYoungPlayer = false,
            language = String(noneLanguageChars((0x23ca4cd1 xor 0x1c0952b6) - 34)).intern(),
            game = "",
            environment = "",
            playerRegion = null,
            gameHelpLink = "",
            sfxEnabled = false,
            versionSuffix = "",
            productionScidEnabled = false,
            useWebSocket = false,
            _useSessionToken = false,
        )

        // Decodes the obfuscated language value used by NONE.
        private fun noneLanguageChars(key: Int): CharArray {
            val chars = CharArray(2)
            chars[1] = (0x1e0b xor key).toChar()
            chars[0] = (chars[1].code xor 0xb).toChar()
            return chars
        }

        // Decodes the obfuscated prefix of the localized game name key.
        private fun gameNameKeyPrefixChars(key: Int): CharArray {
            val chars = CharArray(10)
            // Only the first entry is taken from the key. Each later entry is XORed from an
            // earlier one, so the order of these assignments matters.
            chars[0] = (0x1622 xor key).toChar()
            chars[8] = (chars[0].code xor 2).toChar()
            chars[6] = (chars[8].code xor 4).toChar()
            chars[3] = (chars[8].code xor 0).toChar()
            chars[7] = (chars[8].code xor 8).toChar()
            chars[1] = (chars[3].code xor 4).toChar()
            chars[5] = (chars[0].code xor 9).toChar()
            chars[2] = (chars[3].code xor 8).toChar()
            chars[9] = (chars[6].code xor 0x3e).toChar()
            chars[4] = (chars[8].code xor 0x3a).toChar()
            return chars
        }
    }
}
