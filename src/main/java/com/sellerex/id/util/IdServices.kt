/*
 * Builds and holds one set of services for the current account, if any: a client for each backend,
 * asset loaders, a socket client, account storages, and per-account state storages with UI
 * listeners. Construction picks URLs from the production flag and creates every client from the
 * configuration's game account token and the account's scid token. It then builds the state
 * storages and calls update() to create the account storages. Later changes go through update(),
 * which retargets clients in place, swaps account storages when the environment changes, and
 * rebuilds state storages when the account's supercellId changes.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import kotlinx.coroutines.Deferred
import android.content.Context
import com.sellerex.id.IdAccount
import com.sellerex.id.IdConfiguration
import com.sellerex.id.IdPresence
import com.sellerex.id.SupercellId
import com.sellerex.id.analytics.Analytics
import com.sellerex.id.api.AccountApiClient
import com.sellerex.id.api.EventApiClient
import com.sellerex.id.api.IngameAccountApiClient
import com.sellerex.id.api.IngameSettingsApiClient
import com.sellerex.id.api.InventoryApiClient
import com.sellerex.id.api.LoginAccountApiClient
import com.sellerex.id.api.NotificationHandler
import com.sellerex.id.api.PresenceApiClient
import com.sellerex.id.api.ProfileFunction
import com.sellerex.id.api.ResponseDispatchCall
import com.sellerex.id.api.SecurityApiClient
import com.sellerex.id.api.SocialApiClient
import com.sellerex.id.api.WebSocketClient
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.weltevel.WelteVelClient
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.ui.UiActionHandler
import com.sellerex.id.ui.invitefriends.friends.FriendIconCallbackLambda
import com.sellerex.id.ui.onboarding.PresenceUpdater
import com.sellerex.id.ui.profile.CacheLifetimeConfigurer
import com.sellerex.id.ui.remoteassets.LocalAssets
import com.sellerex.id.ui.remoteassets.RemoteAssetClient
import com.sellerex.id.ui.remoteassets.TemporaryAssetCache
import com.sellerex.id.ui.remoteassets.replaceExpressions
import com.sellerex.id.util.storage.ClientStateStorage
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.util.storage.GlobalStateStorage
import com.sellerex.id.util.storage.NotificationBadgeData
import com.sellerex.id.util.storage.NotificationBadgeStorage
import com.sellerex.id.util.storage.PresenceStorage
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.util.storage.ProfileStorage
import com.sellerex.id.util.storage.ShopData
import com.sellerex.id.util.storage.ShopStorage
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Property initializers and the init block run in declaration order, so apiUrls is set before the
 * clients below read it. The lateinit storages are only usable once init has finished.
 */
class IdServices(private val context: Context, configuration: IdConfiguration, currentAccount: IdAccount?) {
    var configuration = configuration
        private set
    /**
     * Replaced by update() from the production flag; the clients below keep their own copy of the
     * URLs until update() pushes the new ones to them.
     */
    var apiUrls = ApiUrls(configuration.productionScidEnabled)
        private set
    var currentAccount = currentAccount
        private set

    val analytics = Analytics()

    /**
     * These clients are vals, so update() reconfigures each one in place and never replaces it; a
     * null account passes a null scid token.
     */
    val ingameSettingsApi = IngameSettingsApiClient(apiUrls.ingameSettingsApiUrl, currentAccount?.scidToken)
    val socialApi = SocialApiClient(apiUrls.socialApiUrl, currentAccount?.scidToken, configuration.gameAccountToken)
    val presenceApi = PresenceApiClient(apiUrls.presenceApiUrl, currentAccount?.scidToken)
    val eventApi = EventApiClient(apiUrls.eventApiUrl, configuration.gameAccountToken)
    val ingameAccountApi = IngameAccountApiClient(apiUrls.ingameAccountApiUrl, configuration.gameAccountToken)
    val inventoryApi = InventoryApiClient(apiUrls.inventoryApiUrl, currentAccount?.scidToken)
    val loginAccountApi = LoginAccountApiClient(apiUrls.accountApiUrl, configuration.gameAccountToken)
    val accountApi = AccountApiClient(apiUrls.accountApiUrl, currentAccount?.scidToken)
    internal val localAssets: LocalAssets
    val temporaryAssetCache: TemporaryAssetCache
    val assetApi: RemoteAssetClient
    val webSocket: WebSocketClient
    val securityApi: SecurityApiClient
    /**
     * Kotlin mangles the JVM name of internal members, so this fixes the getter's name as
     * getAudioPlayer.
     */
    @get:JvmName("getAudioPlayer")
    internal val audioPlayer: AudioPlayer

    internal val notificationQueue: NotificationQueue

    /**
     * Both account storages are assigned only inside update(), which init calls. They are replaced
     * whenever the configured environment differs from the storage's own.
     */
    lateinit var persistentAccountStorage: PersistentAccountStorage
        private set
    lateinit var sharedAccountStorage: SharedAccountStorage
        private set

    lateinit var profile: ProfileStorage
        private set
    /**
     * Each listener is kept in a field next to the storage it is registered on, and is replaced
     * whenever createStateStorages() runs again.
     */
    private lateinit var profileListener: (ProfileData?) -> Unit

    lateinit var shop: ShopStorage
        private set
    private lateinit var shopListener: (ShopData?) -> Unit

    lateinit var friends: FriendsStorage
        private set

    internal lateinit var presences: PresenceStorage
        private set
    private lateinit var presencesListener: (Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>?) -> Unit

    lateinit var clientState: ClientStateStorage
        private set

    lateinit var itemStorage: PersistentItemStorage
        private set

    lateinit var globalState: GlobalStateStorage
        private set

    lateinit var notificationBadge: NotificationBadgeStorage
        private set
    private lateinit var notificationBadgeListener: (NotificationBadgeData?) -> Unit

    lateinit var welteVel: WelteVelClient
        private set

    init {
        localAssets = LocalAssets(context)
        temporaryAssetCache = TemporaryAssetCache(context)
        assetApi = RemoteAssetClient(apiUrls.assetsUrl, configuration.productionScidEnabled)
        // Empty tokens are passed as null, so the socket gets either a usable token or none. For
        // example, an empty game account token becomes null.
        webSocket = WebSocketClient(
            url = apiUrls.webSocketUrl,
            gameAccountToken = configuration.gameAccountToken.takeIf { it.isNotEmpty() },
            scidToken = currentAccount?.scidToken.takeIf { it?.isNotEmpty() == true }
        )

        // CacheContext receives this while construction is still running, so audioPlayer,
        // notificationQueue and the storages are not yet assigned at this point.
        securityApi = SecurityApiClient(
            apiUrls.securityApiUrl,
            apiUrls.securityApiFallbackUrls,
            configuration.useSessionToken,
            CacheContext(this),
            { key -> ResponseDispatchCall(PersistentStorage.getInstance(context), 1)(key) as String? },
            SignatureVerifier(PersistentStorage.getInstance(context))
        )
        audioPlayer = AudioPlayer()

        notificationQueue = NotificationQueue(context)

        // Builds the state storages once here. The later update() call compares the same account
        // with itself, finds the supercellId unchanged and does not rebuild them.
        createStateStorages(configuration, currentAccount)

        welteVel = WelteVelClient(context, configuration.productionScidEnabled)
        // Creates sharedAccountStorage and persistentAccountStorage on first use, so it must come
        // before loadSharedAccounts(). welteVel and notificationQueue must already be
        // assigned, because update() and createStateStorages() use them.
        update(configuration, currentAccount)

        // Needs sharedAccountStorage, which update() has just created.
        loadSharedAccounts()

        analytics.setDimension(2, SupercellId.versionString)

        // Passes the current remote configuration version, which is null when no remote
        // configuration exists yet.
        assetApi.updateRemoteConfigurationIfNeeded(
            SupercellId.remoteConfiguration?.state?.version
        )

        SupercellId.remoteConfiguration?.onNext(CacheLifetimeConfigurer(this))
    }

    /**
     * Replaces every state storage with a fresh instance bound to the account's supercellId, which
     * may be null. It resets the notification queue and registers the listeners again. Callers
     * must have assigned notificationQueue first.
     */
    private fun createStateStorages(configuration: IdConfiguration, account: IdAccount?) {
        val supercellId = account?.supercellId

        profile = ProfileStorage(context, supercellId)

        shop = ShopStorage()
        // A cache lifetime is overwritten only when the remote configuration holds a value for its
        // key. Otherwise the storage keeps its own default.
        fun updateShopCacheLifetime() {
            SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.SHOP_ITEMS_CACHE_LIFETIME)?.let {
                shop.localCacheLifetimeInMillis = it
            }
        }
        updateShopCacheLifetime()

        friends = FriendsStorage()
        fun updateFriendsCacheLifetime() {
            SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.FRIENDS_CACHE_LIFETIME)?.let {
                friends.localCacheLifetimeInMillis = it
            }
        }
        updateFriendsCacheLifetime()

        presences = PresenceStorage()

        clientState = ClientStateStorage(context, supercellId)

        itemStorage = PersistentItemStorage(context, configuration.app, supercellId)

        globalState = GlobalStateStorage(context)

        notificationBadge = NotificationBadgeStorage()
        notificationBadgeListener = { NotificationHandler.badgeUpdater(it) }
        notificationBadge.onNextUi(notificationBadgeListener)

        // The queue is reset before the new friends and shop storages are attached to it, so it is
        // fed only by this account's storages.
        notificationQueue.reset()

        friends.addPublicProfileChangedListener(notificationQueue)
        shop.addShopItemChangedListener(notificationQueue)

        profileListener = { ProfileFunction.UPDATE_PROFILE(it) }
        profile.onNextUi(profileListener)

        shopListener = UiActionHandler(2, notificationBadge, configuration)
        shop.onNextUi(shopListener)

        // Without websocket presence, a no-op lambda still fills the lateinit field, but nothing
        // is registered on presences.
        if (configuration.webSocketPresenceEnable) {
            val presencesRef = Ref.ObjectRef<Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>>()
            presencesListener = PresenceUpdater(1, presencesRef, this)
            presences.onNextUi(presencesListener)
        } else {
            this.presencesListener = { }
        }
    }

    /**
     * Drops the current storage objects by rebuilding them with the unchanged configuration and
     * account.
     */
    fun clearMemoryCaches() {
        createStateStorages(configuration, currentAccount)
    }

    /**
     * Reads the shared services rather than this instance, and returns 0 while either the friends
     * state or the client state is still null. With three in-game friends, one already seen and
     * one already a friend or invited, the count is 1.
     */
    fun getUnseenInGameFriendsCount(): Int {
        SupercellId.sharedServices.friends.state?.left?.let { friends ->
            SupercellId.sharedServices.clientState.state?.let { clientState ->
                var count = 0
                val seenFriends = clientState.seenInGameFriends
                SupercellId.ingameFriends.forEach {
                    if (!seenFriends.contains(it.appAccount) && !friends.alreadyFriendsOrSent.contains(it.account)) {
                        count++
                    }
                }
                return count
            }
        }
        return 0
    }

    fun getEmail(): String? {
        return profile.state?.profile?.email
    }

    // The property forms of these getters, as the callers read them.

    @get:JvmName("emailValue")
    val email: String?
        get() = getEmail()

    /**
     * These property getters compile to isLoggedIn and isLoggedInWithRegisteredAccount, so they
     * need no rename to avoid the get functions.
     */
    val isLoggedIn: Boolean
        get() = getIsLoggedIn()

    val isLoggedInWithRegisteredAccount: Boolean
        get() = getIsLoggedInWithRegisteredAccount()

    /**
     * A property named sharedAccounts would compile to getSharedAccounts and clash with the
     * function of that name, so its getter gets another JVM name. The same holds for email and the
     * unseen count.
     */
    @get:JvmName("sharedAccountsValue")
    val sharedAccounts: List<IdAccount>
        get() = getSharedAccounts()

    @get:JvmName("unseenInGameFriendsCountValue")
    val unseenInGameFriendsCount: Int
        get() = getUnseenInGameFriendsCount()

    /**
     * Renamed because the validatedGameAccountNickname property already compiles to a getter with
     * this function's JVM name.
     */
    @JvmName("validatedGameAccountNicknameOf")
    fun getValidatedGameAccountNickname(): Deferred<String> = validatedGameAccountNickname

    /**
     * Both a game account token and a non-blank scid token are needed; a token of only spaces
     * counts as logged out.
     */
    fun getIsLoggedIn(): Boolean {
        return configuration.hasGameAccountToken &&
                currentAccount?.scidToken?.isNotBlank() == true
    }

    /**
     * Also decodes the JWT body and rejects the token only when the claim named by the looked-up
     * key is exactly true. A missing claim or an undecodable body therefore counts as registered.
     */
    fun getIsLoggedInWithRegisteredAccount(): Boolean {
        return configuration.hasGameAccountToken &&
                currentAccount?.scidToken?.let {
                    it.isNotBlank() && JwtUtil.getBody(it)?.opt(StringLookup.get(307)) != true
                } == true
    }

    /**
     * Returns an empty list when the remote flag is off or nothing is loaded. Otherwise it drops
     * the accounts listed as hidden in the global state, and a null global state hides none.
     */
    fun getSharedAccounts(): List<IdAccount> {
        val storeUserData = SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.REMOTE_CONF_KEY_SSO_ENABLED)
        return if (storeUserData)
            sharedAccountStorage.sharedAccounts?.filter {
                !(globalState.state?.hiddenSharedAccounts?.contains(it.accountId) ?: false)
            } ?: emptyList()
        else emptyList()
    }

    /**
     * Caches one promise per trimmed nickname, so only the most recent nickname is remembered.
     */
    private var validatedNickname: Pair<String, Deferred<String>>? = null

    val validatedGameAccountNickname: Deferred<String>
        get() {
            val gameAccountNickname = configuration.gameAccountNickname.trim()
            // The same trimmed nickname returns the earlier promise, even if that promise ended in
            // an error. A changed nickname starts a new validation.
            if (validatedNickname?.first == gameAccountNickname) {
                return validatedNickname!!.second
            }

            val error = ProfileUtil.validationErrorForProfileName(gameAccountNickname)
            // A nickname that fails local validation is not sent to the social API; its promise is
            // built locally from the error.
            val promise: Deferred<String> = if (error != null) {
                androidx.lifecycle.g1_2.b<String>().apply { i(error) }
            } else {
                SupercellId.sharedServices.socialApi.validateProfile(gameAccountNickname)
            }
            validatedNickname = Pair(gameAccountNickname, promise)
            return promise
        }

    /**
     * Returns null when the status template is not available locally. The game name, or an empty
     * string, is substituted into the template's expressions.
     */
    private fun localizedOnlineStatus(game: String?, status: IdPresenceStatus.Status): String? {
        val statusTemplate = localAssets.instantString(StringLookup.get(301))
            ?: return null

        return replaceExpressions(statusTemplate, FriendIconCallbackLambda(2, this, game.orEmpty()))?.toString()
    }

    /**
     * Needs sharedAccountStorage to be initialized, so it cannot run before the first update().
     */
    fun loadSharedAccounts() {
        val storeUserData = SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.REMOTE_CONF_KEY_SSO_ENABLED)
        if (storeUserData) {
            sharedAccountStorage.loadSharedAccounts()
        }
    }

    /**
     * With session tokens, the rejected token is handed to the shared security client; without
     * them, it is treated as an scid token.
     */
    internal fun onUnauthorizedSessionToken(
        sessionInvalidToken: String,
        environment: String
    ) {
        if (configuration.useSessionToken) {
            SupercellId.sharedServices.securityApi.invalidate(
                sessionInvalidToken,
                environment
            )
        } else {
            onUnauthorizedScidToken(sessionInvalidToken)
        }
    }

    /**
     * Forgets the current account or, when none is set, a minimal account holding only the
     * rejected token. With external account storage, listeners are then told there is no account.
     */
    internal fun onUnauthorizedScidToken(scidToken: String) {
        runInMainThread {
            SupercellId.forgetAccount(account = currentAccount ?: IdAccount(scidToken = scidToken))
            if (!SupercellId.useInternalAccountStorage) {
                SupercellId.emitAccountChangedEvent(null)
            }
        }
    }

    /**
     * Example: current app A, entries A offline, B online at 100, C online at 200. The result is
     * one offline presence for A's account, showing C's game and status. Online entries are
     * expected to carry a status, since their timestamp is read with a non-null assertion.
     */
    internal fun toPresence(
        presence: Map.Entry<AccountId, Map<IdAppAccount, IdPresenceStatus>>
    ): List<IdPresence> {
        // If there are presences for the current app, return one presence per app account.

        presence.value.entries
            .filter { it.key.app == configuration.app }
            .takeIf { it.isNotEmpty() }
            ?.map { entry ->
                // Choose the current presence if it is online.
                // If not, choose the most recent online presence for the account, if any.
                val representative =
                    entry.takeIf { it.value.online }
                        ?: presence.value.entries.asSequence()
                            .filter { it.value.online }
                            .maxByOrNull { it.value._status!!.timestamp }

                // Online state, account and custom data come from the current app's own entry;
                // only the game and status text may come from another app.
                IdPresence(
                    presence.key.scid,
                    representative?.key?.app?.game,
                    representative?.let {
                        localizedOnlineStatus(
                            representative.key.app.game,
                            representative.value.status
                        )
                    },
                    entry.value.online,
                    entry.key.account,
                    entry.value.data?.entries?.map {
                        IdPresence.CustomDataEntry(it.key, it.value)
                    }?.toTypedArray()
                )
            }?.let { return it }

        // None of the presences are for the current app: use the most recent online presence
        // for the account, reported as offline.

        val representative = presence.value.entries.asSequence()
            .filter { it.value.online }
            .maxByOrNull { it.value._status!!.timestamp }

        // When no entry matches the current app, the single result is always offline with no app
        // account, and shows the latest online game if there is one.
        return listOf(
            IdPresence(
                presence.key.scid,
                representative?.key?.app?.game,
                representative?.let {
                    localizedOnlineStatus(
                        representative.key.app.game,
                        representative.value.status
                    )
                },
                false,
                null,
                null
            )
        )
    }

    /**
     * Keeps only the scid, so a removed account shows as offline with no game, status, account or
     * data.
     */
    fun toRemovedPresence(id: AccountId): IdPresence {
        return IdPresence(
            id.scid,
            null,
            null,
            false,
            null,
            null
        )
    }

    /**
     * Compares supercellIds, so two null accounts count as unchanged. Everything that depends on
     * the account is recomputed before the clients are retargeted.
     */
    fun update(configuration: IdConfiguration, currentAccount: IdAccount?) {
        val cr = this.currentAccount

        val accountChanged = (cr?.supercellId != currentAccount?.supercellId)
        this.configuration = configuration
        this.currentAccount = currentAccount
        apiUrls = ApiUrls(configuration.productionScidEnabled)
        // On the first call both account storages are uninitialized, so they are always created
        // here. Later calls replace them only when the environment changes.
        if (!::sharedAccountStorage.isInitialized || configuration.environment != sharedAccountStorage.environment) {
            sharedAccountStorage = SharedAccountStorage(context, configuration.environment)
            if (!SupercellId.useInternalAccountStorage) {
                sharedAccountStorage.saveAccounts(SupercellId.accounts.filter { it.rememberMe })
            }
        }
        if (!::persistentAccountStorage.isInitialized || configuration.environment != persistentAccountStorage.environment) {
            persistentAccountStorage = PersistentAccountStorage(context, configuration.environment)
            if (SupercellId.useInternalAccountStorage) {
                persistentAccountStorage.loadAccounts()
            }
        }
        // Saves the remembered accounts before the per-account state is rebuilt for the new
        // supercellId.
        if (accountChanged) {
            if (!SupercellId.useInternalAccountStorage) {
                sharedAccountStorage.saveAccounts(SupercellId.accounts.filter { it.rememberMe })
            }

            createStateStorages(configuration, currentAccount)
        }

        analytics.setDimension(1, StringLookup.get(318))

        ingameSettingsApi.update(apiUrls.ingameSettingsApiUrl, currentAccount?.scidToken)
        eventApi.update(apiUrls.eventApiUrl, configuration.gameAccountToken)
        socialApi.update(
            apiUrls.socialApiUrl,
            currentAccount?.scidToken,
            configuration.gameAccountToken
        )
        presenceApi.update(apiUrls.presenceApiUrl, currentAccount?.scidToken)
        inventoryApi.update(apiUrls.inventoryApiUrl, currentAccount?.scidToken)
        ingameAccountApi.update(apiUrls.ingameAccountApiUrl, configuration.gameAccountToken)
        loginAccountApi.update(apiUrls.accountApiUrl, configuration.gameAccountToken)
        accountApi.update(apiUrls.accountApiUrl, currentAccount?.scidToken)
        assetApi.update(apiUrls.assetsUrl, configuration.productionScidEnabled)
        webSocket.update(
            url = apiUrls.webSocketUrl,
            gameAccountToken = configuration.gameAccountToken.takeIf { it.isNotEmpty() },
            scidToken = currentAccount?.scidToken.takeIf { it?.isNotEmpty() == true }
        )
        securityApi.update(
            url = apiUrls.securityApiUrl,
            fallbackUrls = apiUrls.securityApiFallbackUrls,
            useSessionToken = configuration.useSessionToken
        )
        welteVel.update(
            usingReleaseServer = configuration.productionScidEnabled
        )

        // Lowercasing with Locale.ENGLISH keeps language codes independent of the device locale,
        // so "TR" always becomes "tr".
        localAssets.languageUpdated(configuration.language.lowercase(Locale.ENGLISH))
    }
}
