/*
 * Serves as the single entry point between the game and the ID services. setupWithDelegate must
 * run first: it stores a weak application context, the delegate and an optional external account
 * store, and many public calls return early until the context exists. Requests go through lazily
 * built shared services, which updateSharedServices refreshes from the delegate's configuration
 * and the current account. Results reach the delegate from success or failure callbacks, and many
 * are dropped if the account token changed meanwhile. Remote configuration values are read from
 * the profile's conf first and the remote configuration second.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.UrlQuerySanitizer
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.sellerex.id.api.ApiError
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.ingame.error.ErrorDialog
import com.sellerex.id.ui.ingame.muteinvites.MuteInvitesDialog
import com.sellerex.id.ui.ingamechat.EmbeddedIngameChatDialog
import com.sellerex.id.ui.remoteassets.RemoteResourcesInterceptor
import com.sellerex.id.util.ArabicTextFixingInterceptor
import com.sellerex.id.util.IdServices
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.OneDp
import com.sellerex.id.util.ProfileUtil
import com.sellerex.id.util.RemoteConfiguration
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.ViewInterceptor
import com.sellerex.id.util.failUi
import com.sellerex.id.util.getBooleanOrNull
import com.sellerex.id.util.getListOfIntegers
import com.sellerex.id.util.getListOfListOfStrings
import com.sellerex.id.util.getListOfStrings
import com.sellerex.id.util.getStringOrNull
import com.sellerex.id.util.getLongOrNull
import com.sellerex.id.util.ofDelay
import com.sellerex.id.util.safeLazy
import com.sellerex.id.util.successUi
import com.sellerex.id.util.task
import com.sellerex.id.util.thenAsyncUi
import com.sellerex.id.util.storage.ClientStateStorage
import com.sellerex.id.util.storage.GlobalStateStorage
import com.sellerex.id.util.storage.ProfileStorage
import com.sellerex.id.util.storage.RemoteConfigurationStorage
import io.github.inflationx.viewpump.ViewPump
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Objects
import org.json.JSONObject

// Raises the message as an IllegalStateException: nothing after the call runs.
fun fatalError(message: String) {
    throw IllegalStateException(message)
}

/**
 * Treats null and "" alike, mapping both to null; strings of only spaces are kept as they are.
 */
internal fun String?.nullIfEmpty(): String? = if (this.isNullOrEmpty()) null else this

/**
 * The extension above compiles to a static method with the same JVM signature, so this function
 * needs its own JVM name to coexist.
 */
@JvmName("nullIfEmptyOf")
internal fun nullIfEmpty(value: String?): String? = value.nullIfEmpty()

/**
 * A Kotlin object has one instance per process, so every field below is global state shared by all
 * callers, including the handler classes that read sharedServices and delegate.
 */
@Suppress("unused")
object SupercellId {
    // Receives every result callback. It is null before setupWithDelegate, and each ?. call then
    // silently skips the callback.
    internal var delegate: SupercellIdDelegate? = null
    // When non-null it takes over account persistence from the services' persistent store; see
    // useInternalAccountStorage and accountStorage.
    internal var externalAccountStorage: SupercellIdAccountStorage? = null
    // Holds the application context weakly. Many entry points return at once when this is null or
    // the context has been collected.
    internal var weakContext: WeakReference<Context>? = null
    // The last value given to setOnline. The notification queue reads it when the remote
    // configuration promise completes, not when setOnline was called.
    internal var m_online: Boolean = false
    val versionString: String

    // The version string is assembled at runtime
    init {
        val chars = CharArray(6)
        // Each character is derived from one set earlier, so the assignments must keep this order:
        // index 5, then 4, then 3 and 1 from 4, then 2 from 3 and 0 from 4.
        chars[5] = (0x7d7d xor 0x7d3c).toChar()
        chars[4] = (chars[5].code xor 0x6c).toChar()
        chars[3] = (chars[4].code xor 0x1a).toChar()
        chars[1] = (chars[4].code xor 0x1d).toChar()
        chars[2] = (chars[3].code xor 7).toChar()
        chars[0] = (chars[4].code xor 0x18).toChar()
        versionString = String(chars).intern()
    }

    // The pending bindAccount result. accountBound, accountAlreadyBound and accountBindingFailed
    // each complete it and set it to null, and a new bindAccount replaces it.
    private var deferredBindAccount: CompletableDeferred<String>? = null
    // Kept as an explicit Lazy so profileConf can call isInitialized() without forcing the
    // services to be built.
    private val sharedServicesDelegate: Lazy<IdServices> = lazy { ServicesFactory.SERVICES() as IdServices }
    internal val sharedServices: IdServices by sharedServicesDelegate
    // Nullable, so every use below goes through ?. and does nothing when no configuration storage
    // exists.
    internal val remoteConfiguration: RemoteConfigurationStorage? by safeLazy {
        RemoteConfigurationFactory.factory() as RemoteConfigurationStorage
    }

    // The backing flag for isRunInBackgroundEnabled, written only by setRunInBackgroundEnabled.
    internal var _isRunInBackgroundEnabled: Boolean = false
    // Handed out by getRemoteConfigurationPromise while no configuration state exists.
    // updateRemoteConfiguration completes it and sets it to null.
    private var m_remoteConfigurationPromise: CompletableDeferred<RemoteConfiguration>? = null
    // A reference count of started window clients; assets stay in memory while it is above zero.
    private var runningWindowClients: Int = 0

    fun closeNotifications() {
        sharedServices.notificationQueue.clear()
    }

    fun accountAlreadyBound() {
        // Fails the pending bind with an ApiError holding a looked-up message, then clears the
        // field so the same deferred cannot be completed twice; this does nothing when no bind is
        // pending.
        deferredBindAccount?.completeExceptionally(ApiError(StringLookup.get(6737)))
        deferredBindAccount = null
    }

    fun accountBindingFailed() {
        // The same as accountAlreadyBound, but with a different looked-up message.
        deferredBindAccount?.completeExceptionally(ApiError(StringLookup.get(6738)))
        deferredBindAccount = null
    }

    fun accountBound(
            acceptedMergePrimary: String,
            scid: String,
            email: String?,
            canBindAccountsFlag: Boolean) {
        // The internal persistent store records the binding only when there is no external
        // storage. Either way, the pending bind then completes with acceptedMergePrimary.
        if (useInternalAccountStorage) {
            sharedServices.persistentAccountStorage
                    .accountBound(scid, email, canBindAccountsFlag)
        }
        accountBound(acceptedMergePrimary)
    }

    fun claimShopItem(offer: String) {
        // Returns without any callback when setup has not run or the context was collected.
        weakContext?.get() ?: return
        // Refreshes the services so currentAccount reflects the delegate's latest configuration
        // and the stored account.
        updateSharedServices()
        val token = sharedServices.currentAccount?.scidToken
        // With no token the delegate gets a looked-up error at once, and no request is sent.
        if (token.isNullOrEmpty()) {
            delegate?.claimShopItemResult(offer, null, StringLookup.get(6746))
            return
        }

        sharedServices
                .shop.claim(offer)
                .successUi { result ->
                    if (sharedServices.currentAccount?.scidToken == token) {
                        delegate?.claimShopItemResult(offer, result.claimToken, null)
                    }
                }
                .failUi { error ->
                    if (sharedServices.currentAccount?.scidToken == token) {
                        delegate?.claimShopItemResult(offer, null, error.message)
                    }
                }
    }

    fun clearAssetsFromDisk() {
        task { sharedServices.assetApi.clearAssetsFromDisk() }
    }

    fun clearAssetsFromMemoryCache() {
        task { sharedServices.assetApi.clearAssetsFromMemoryCache() }
    }

    fun clearCaches() {
        // Does nothing without a live context. Otherwise it clears the in-memory caches, then the
        // persistent client state, profile, shared-data whitelist and global state stores through
        // that context.
        weakContext?.get()
                ?.let {
                    sharedServices.clearMemoryCaches()
                    ClientStateStorage.clearPersistentStorage(it)
                    ProfileStorage.clearPersistentStorage(it)
                    SharedDataWhitelist.clearPersistentStorage(it)
                    GlobalStateStorage.clearPersistentStorage(it)
                }
    }

    fun clearImageAssetsFromMemoryCache() {
        task { sharedServices.assetApi.clearImageAssetsFromMemoryCache() }
    }

    // Pending item storage
    internal fun clearPendingAccountProtectionDeactivate() {
        sharedServices.itemStorage.clearPendingAccountProtectionDeactivate()
    }

    internal fun clearPendingAccountProtectionModification() {
        sharedServices.itemStorage.clearPendingAccountProtectionModification()
    }

    internal fun clearPendingEmailChange() {
        sharedServices.itemStorage.clearPendingEmailChange()
    }

    internal fun clearPendingLogin() {
        // Pending login and registration live in accountStorage, which may be the external store.
        // The other pending items always use the services' item storage.
        accountStorage.clearPendingLogin()
    }

    internal fun clearPendingRegistration() {
        accountStorage.clearPendingRegistration()
    }

    fun clearRemoteConfiguration() {
        remoteConfiguration?.clear()
    }

    fun clearTemporaryAssetsFromDisk() {
        task { sharedServices.assetApi.clearTemporaryAssetsFromDisk() }
    }

    fun clearTutorialComplete() {
        sharedServices.persistentAccountStorage.clearTutorialComplete()
    }

    fun closeAllWindows() {
        // Closes the error popup, empties the notification queue and then dismisses the main
        // window. The delegate hears windowDidDismiss only if a main activity is showing.
        ErrorDialog.currentInstance?.dismiss()
        closeNotifications()
        dismiss()
    }

    fun completeClaimShopItem(offer: String) {
        weakContext?.get() ?: return
        updateSharedServices()
        val token = sharedServices.currentAccount?.scidToken
        if (token.isNullOrEmpty()) {
            // Follows the same flow as claimShopItem, but reports through
            // completeClaimShopItemResult, where a null error means success.
            delegate?.completeClaimShopItemResult(offer, StringLookup.get(6748))
            return
        }

        sharedServices
                .shop.completeClaim(offer)
                .successUi {
                    if (sharedServices.currentAccount?.scidToken == token) {
                        delegate?.completeClaimShopItemResult(offer, null)
                    }
                }
                .failUi { error ->
                    if (sharedServices.currentAccount?.scidToken == token) {
                        delegate?.completeClaimShopItemResult(offer, error.message)
                    }
                }
    }

    internal fun consumeLink(link: String): Boolean {
        // Gives false when there is no delegate, so the link is treated as not consumed.
        return delegate?.consumeLink(link) ?: false
    }

    fun createFriendRequest(encryptedSupercellId: String) {
        weakContext?.get() ?: return
        // An empty id is ignored and no callback reports it.
        if (encryptedSupercellId.isNotEmpty()) {
            val externalId = IdSocialAccount.Scid(AccountId(encryptedSupercellId))
            sharedServices.friends.createRequest(externalId)
        }
    }

    fun dismiss() {
        // Nothing happens when no MainActivity is showing; otherwise the delegate is told before
        // the animated finish starts.
        MainActivity.currentInstance?.let {
            prepareForDismiss()
            it.finishWithAnimation()
        }
    }

    internal fun dismissWithoutAnimation(activity: Activity) {
        // Unlike dismiss, this finishes the given activity at once and does not check
        // MainActivity.currentInstance.
        prepareForDismiss()
        activity.finish()
    }

    fun embedChat(
            context: Activity,
            channelId: String,
            channelTypeId: Int,
            maxScrollback: Int,
            leftMarginDp: Int,
            heightDp: Int) {

        // preload refreshes the services and enables asset fetching before the dialog is built.
        preload()

        EmbeddedIngameChatDialog(context,
                channelId,
                channelTypeId,
                maxScrollback,
                leftMarginDp,
                heightDp
        ).apply {
            // Both the back button and a touch outside the chat close the dialog.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    fun handleNotification(activity: Activity, payload: String) {
        weakContext?.get() ?: return
        updateSharedServices()
        val config = sharedServices.configuration
        // When web socket notifications are enabled, payloads handed in by the game are skipped
        // rather than queued.
        if (config.webSocketNotificationsEnabled) {
            return
        }
        sharedServices
                .notificationQueue
                .handleNotification(activity, payload)
    }

    internal fun enterProfileState(activity: MainActivity) {
        updateSharedServices()
        activity.reset(true)
    }

    internal fun forgetAccount(supercellId: String, email: String? = null) {
        // Keeps only remembered accounts whose supercellId differs and whose email is null or
        // differs. Example: forgetting id A with email E from [A/E, B/E, C/no email] keeps only C,
        // because B shares the email. With a null email argument, only the id decides.
        sharedServices.sharedAccountStorage.saveAccounts(getAccounts().filter {
            it.rememberMe
                    && it.supercellId != supercellId
                    && (it.email == null || it.email != email)
        })
        // The account storage, external or internal, then forgets the account as well.
        accountStorage.forgetAccount(supercellId, email)
    }

    internal fun forgetAccountWithScidToken(token: String) {
        // Returns silently when no stored account has that token.
        val account = getAccounts().firstOrNull { it.scidToken == token } ?: return
        forgetAccount(account.supercellId, account.email)
    }

    fun getAccounts(): Array<IdAccount> {
        // Each stored account goes through copyWithEmptyStringsAsNulls before being returned as an
        // array.
        return accountStorage
                .accounts
                .map(IdAccount::copyWithEmptyStringsAsNulls)
                .toTypedArray()
    }

    internal fun getCurrentRegion(): String {
        return Locale.getDefault()
                .country
                .let { country ->
                    val simIso: String? = weakContext?.get()
                            ?.takeIf {
                                // The SIM country is read only when a permission is granted and
                                // the device reports a system feature, both named by looked-up
                                // strings. If either check fails, simIso is null.
                                ContextCompat.checkSelfPermission(
                                        it,
                                        StringLookup.get(6758)
                                ) == PackageManager.PERMISSION_GRANTED
                            }
                            ?.takeIf {
                                val pm = weakContext?.get()?.packageManager
                                pm?.hasSystemFeature(StringLookup.get(6759)) ?: false
                            }
                            ?.let { it.getSystemService(StringLookup.get(6760)) as TelephonyManager }
                            ?.simCountryIso
                    val remoteIso = sharedServices.configuration.playerRegion
                            ?.takeIf { it.isNotEmpty() }
                    // The order is: the configuration's player region if non-empty, then a
                    // non-empty SIM country, then the default locale's country. Example: an empty
                    // player region, SIM "fi" and locale country "US" give "FI" after upper-casing
                    // with the English locale.
                    remoteIso ?: simIso.nullIfEmpty() ?: country ?: StringLookup.get(6762)
                }
                .toUpperCase(Locale.ENGLISH)
    }

    fun getIngameFriends(): Array<out IdIngameFriend> {
        // Gives an empty array when the delegate disables in-game friends or there is no delegate.
        if (!isIngameFriendsEnabled) {
            return emptyArray()
        }

        val showUnconnected = getRemoteConfigurationBoolean(
                RemoteConfigurationKey.SHOW_NOT_CONNECTED_INGAME_FRIENDS)
        return delegate
                ?.ingameFriends
                ?.mapNotNull {
                    it.copyWithEmptyStringsAsNulls().run {
                        // Unless the remote configuration turns on showing unconnected friends,
                        // friends without a supercellId are dropped. A missing key reads as false,
                        // so dropping is the default.
                        if (!showUnconnected) {
                            this.takeIf { supercellId != null }
                        } else {
                            this
                        }
                    }
                }
                ?.toTypedArray()
                .orEmpty()
    }

    // Gives false without a live context, and sharedServices is not touched in that case.
    fun getNotificationsAllowed(): Boolean = if (weakContext?.get() != null) {
        sharedServices.notificationQueue.notificationsAllowed
    } else {
        false
    }

    internal fun getPendingAccountProtectionDeactivate(): IdDeactivateAccountProtectionDetails? {
        return sharedServices.itemStorage.pendingAccountProtectionDeactivate
    }

    internal fun getPendingAccountProtectionModification(): IdEnableAccountProtectionDetails? {
        return sharedServices.itemStorage.pendingAccountProtectionModification
    }

    internal fun getPendingEmailChange(): IdChangeEmailDetails? {
        return sharedServices.itemStorage.pendingEmailChange
    }

    internal fun getPendingLogin(): IdLoginDetails? {
        return accountStorage
                .getPendingLogin()
                ?.let { it.copy(email = nullIfEmpty(it.email)) }
    }

    internal fun getPendingRegistration(): IdPendingRegistration? {
        return accountStorage
                .getPendingRegistration()
                ?.let { it.copy(email = nullIfEmpty(it.email)) }
    }

    fun getPresentingActivity(): Activity? {
        return delegate?.presentingActivity()
    }

    internal fun getRemoteConfigurationBoolean(
        key: RemoteConfigurationKey,
    ): Boolean {
        // The profile's conf overrides the remote configuration for the same key. A key missing
        // from both, or no configuration at all, reads as false.
        return profileConf
                ?.getBooleanOrNull(key)
                ?: remoteConf
                        ?.getBooleanOrNull(key)
                ?: false
    }

    internal fun getRemoteConfigurationListOfIntegers(
        key: RemoteConfigurationKey
    ): List<Int>? {

        // Uses the same profile-then-remote order as the Boolean lookup, but gives null when
        // neither has the key; the other list and Long lookups below follow this pattern.
        return profileConf
                ?.getListOfIntegers(key)
                ?: remoteConf?.getListOfIntegers(key)
    }

    internal fun getRemoteConfigurationListOfListOfStrings(
        key: RemoteConfigurationKey
    ): List<List<String>>? {

        return profileConf
                ?.getListOfListOfStrings(key)
                ?: remoteConf?.getListOfListOfStrings(key)
    }

    internal fun getRemoteConfigurationListOfStrings(
        key: RemoteConfigurationKey
    ): List<String>? {

        return profileConf
                ?.getListOfStrings(key)
                ?: remoteConf?.getListOfStrings(key)
    }

    internal fun getRemoteConfigurationLongOrNull(
        key: RemoteConfigurationKey,
        vararg requiredFeatures: String
    ): Long? {

        return profileConf
                ?.getLongOrNull(key)
                ?: remoteConf?.getLongOrNull(key)
    }

    internal fun getRemoteConfigurationPromise(): Deferred<RemoteConfiguration> {
        // Known configuration state comes back as an already-completed deferred. Otherwise every
        // caller shares one pending deferred until updateRemoteConfiguration completes it.
        val state = remoteConfiguration?.state
        if (state != null) {
            return CompletableDeferred(state)
        }

        var promise: CompletableDeferred<RemoteConfiguration>? = m_remoteConfigurationPromise
        if (promise == null) {
            promise = CompletableDeferred()
            m_remoteConfigurationPromise = promise
        }

        return promise
    }

    fun getSessionToken() {
        weakContext?.get() ?: return
        updateSharedServices()
        val currentAccount = sharedServices.currentAccount
        val token = currentAccount?.scidToken
        if (token.isNullOrEmpty()) {
            // No current account means an error reply. An account with an empty token is logged
            // out instead and gets no session token callback.
            if (currentAccount == null) {
                delegate?.getSessionTokenResult(null, StringLookup.get(6772))
            } else {
                logout()
            }
            return
        }
        sharedServices
                .securityApi
                .getSessionToken(token)
                .successUi { sessionToken ->
                    if (sharedServices.currentAccount?.scidToken == token) {
                        delegate?.getSessionTokenResult(sessionToken, null)
                    }
                }
                .failUi { error ->
                    if (sharedServices.currentAccount?.scidToken == token) {
                        delegate?.getSessionTokenResult(null, error.message)
                    }
                }
    }

    // An external store, when given, takes over persistence, and the internal persistent store is
    // then skipped throughout.
    internal val useInternalAccountStorage: Boolean get() = externalAccountStorage == null

    internal val isTutorialComplete: Boolean get() = accountStorage.isTutorialComplete

    private val profileConf: JSONObject?
        get() {
            // Checking isInitialized avoids building the services just to read their conf. Before
            // they exist, lookups fall through to the remote configuration alone.
            return if (sharedServicesDelegate.isInitialized())
                sharedServices.profile.state?.profile?.conf
            else
                null
        }

    private val remoteConf: JSONObject?
        get() = remoteConfiguration?.state?.values

    private val accountStorage: SupercellIdAccountStorage
        get() {
            return externalAccountStorage ?: sharedServices.persistentAccountStorage
        }

    private var backgroundTimeout: Deferred<Unit>? = null

    private fun handleDeeplink(activity: Activity, query: String) {
        // Unregistered parameters must be allowed, or the sanitizer would drop the tag parameter.
        // With a tag the public profile opens for it; without one the window opens with null
        // presentation info.
        val tag = UrlQuerySanitizer().apply {
            allowUnregisteredParamaters = true
            parseQuery(query)
        }.getValue(StringLookup.get(6736))

        if (tag != null) {
            present(
                    activity,
                    PresentationInfo.PublicProfile(tag, null, null, ProfileImage.Empty, query)
            )
        } else {
            present(activity, null)
        }
    }

    private fun parseForcedView(view: String?): PresentationInfo? {
        // Maps a forced view name to one of four fixed destinations. Any other name, including
        // null, gives null.
        return when (view) {
            PresentationInfo.Login.forcedView -> PresentationInfo.Login
            PresentationInfo.AddFriends.forcedView -> PresentationInfo.AddFriends
            PresentationInfo.FriendRequests.forcedView -> PresentationInfo.FriendRequests
            PresentationInfo.ProfileSelector.forcedView -> PresentationInfo.ProfileSelector
            else -> null
        }
    }

    fun accountBound(acceptedMergePrimary: String) {
        // Does nothing when no bind is pending, and clears the field so later results cannot
        // complete the same deferred.
        deferredBindAccount?.complete(acceptedMergePrimary)
        deferredBindAccount = null
    }

    fun acquireGuestAccount() {
        weakContext?.get() ?: return
        updateSharedServices()
        // Being logged in already counts as success and is reported with a null error.
        if (sharedServices.isLoggedIn) {
            delegate?.acquireGuestAccountResult(null)
            return
        }
        val venueToken = sharedServices.configuration.gameAccountToken
        // An empty game account token is reported as an error, and no guest account is requested.
        if (venueToken.isEmpty()) {
            delegate?.acquireGuestAccountResult(StringLookup.get(6742))
            return
        }
        // The guest account is acquired first, and then bindGuestAccount binds it to the venue
        // token captured above.
        sharedServices
                .loginAccountApi
                .acquireGuestAccount(sharedServices.configuration.isYoungPlayer)
                .thenAsyncUi { guestAccount ->
                    sharedServices.loginAccountApi.bindGuestAccount(guestAccount, venueToken)
                }
                .successUi {
                    // Results are dropped if the configuration's game account token changed in the
                    // meantime.
                    if (sharedServices.configuration.gameAccountToken == venueToken) {
                        delegate?.acquireGuestAccountResult(null)
                    }
                }
                .failUi { error ->
                    if (sharedServices.configuration.gameAccountToken == venueToken) {
                        delegate?.acquireGuestAccountResult(error.message)
                    }
                }
    }

    // The deferred is stored before anything else because accountBindingFailed, which may run
    // right below, completes whatever deferredBindAccount holds. With internal storage, a scid and
    // email pair that cannot be bound fails at once without asking the delegate.
    internal fun bindAccount(scid: String, email: String, password: String?, linkTfaScid: Boolean): Deferred<String> {
        val deferred = CompletableDeferred<String>()
        deferredBindAccount = deferred
        if (useInternalAccountStorage && !sharedServices.persistentAccountStorage.canBindAccount(scid, email)) {
            accountBindingFailed()
        } else {
            delegate?.bindAccount(scid, email, password, linkTfaScid)
        }

        return deferred
    }

    fun invalidateSessionToken(sessionToken: String) {
        weakContext?.get() ?: return
        updateSharedServices()
        val token = sharedServices.currentAccount?.scidToken
        // Without a token there is nothing to invalidate, and no callback is made.
        if (token.isNullOrEmpty()) {
            return
        }
        sharedServices.securityApi.invalidate(token, sessionToken)
    }

    internal fun inviteToPlayFailed(accountIds: Collection<AccountId>) {
        // Account ids reach the delegate as an array of their scid strings.
        delegate?.inviteToPlayFailed(accountIds.map { it.scid }.toTypedArray())
    }

    internal fun inviteToPlayRejected(accountId: AccountId) {
        delegate?.inviteToPlayRejected(accountId.scid)
    }

    internal fun invitedToPlay(accountIds: Collection<AccountId>) {
        delegate?.invitedToPlay(accountIds.map { it.scid }.toTypedArray())
    }

    internal fun loadAccount(supercellId: String?, scidToken: String, rememberMe: Boolean) {
        // With internal storage the account is stored first, then the delegate is told and all
        // windows are closed. With external storage only the delegate is told.
        if (useInternalAccountStorage) {
            sharedServices.persistentAccountStorage.loadAccount(supercellId, scidToken, rememberMe)
            delegate?.loadAccount(supercellId, scidToken, rememberMe)
            closeAllWindows()
        } else {
            delegate?.loadAccount(supercellId, scidToken, rememberMe)
        }
    }

    fun loginFailed(error: String) {
        if (useInternalAccountStorage) {
            sharedServices.persistentAccountStorage.loginFailed(error)
        }
    }

    fun logout() {
        // The internal store is cleared and windows are closed only in internal mode, while the
        // delegate's logOut is called in both modes.
        if (useInternalAccountStorage) {
            sharedServices.persistentAccountStorage.logout()
            closeAllWindows()
        }
        delegate?.logOut()
    }

    // Assets are kept in memory only while at least one window client is running
    internal fun onWindowClientStart() {
        // The first client to start reloads assets into memory. Example: start, start, stop leaves
        // the count at 1 and the cache in place.
        if (runningWindowClients == 0) {
            reloadAssetsToMemoryCache()
        }
        runningWindowClients++
    }

    internal fun onWindowClientStop() {
        // When the last client stops, memory assets and temporary disk assets are cleared.
        runningWindowClients--
        if (runningWindowClients == 0) {
            clearAssetsFromMemoryCache()
            clearTemporaryAssetsFromDisk()
        }
    }

    internal fun prepareForDismiss() {
        // The delegate is told only once both the context and the delegate have been set.
        if (isInitialized) {
            delegate?.windowDidDismiss()
        }
    }

    internal fun updateRemoteConfiguration(configuration: RemoteConfiguration) {
        // Stores the configuration, then completes and drops the pending promise so callers
        // waiting in getRemoteConfigurationPromise go on.
        remoteConfiguration?.reset(configuration)
        m_remoteConfigurationPromise?.complete(configuration)
        m_remoteConfigurationPromise = null
    }

    fun setOnline(online: Boolean) {
        // The flag is recorded before the context check, so it is kept even when the call returns
        // early.
        m_online = online
        weakContext?.get() ?: return
        if (m_online) {
            // Services are refreshed only when going online.
            updateSharedServices()
        }

        if (sharedServices.configuration.useWebSocket) {
            // With web sockets, the socket is online only if online was requested and web sockets
            // are enabled in the configuration. Otherwise the notification queue is switched once
            // remote configuration is available, using m_online as it is at that moment.
            sharedServices.webSocket.setOnline(m_online && sharedServices.configuration.webSocketEnabled)
        } else {
            getRemoteConfigurationPromise()
                    .successUi { sharedServices.notificationQueue.setOnline(m_online) }
        }
    }

    internal fun setPendingAccountProtectionDeactivate(details: IdDeactivateAccountProtectionDetails) {
        sharedServices.itemStorage.setPendingAccountProtectionDeactivate(details)
    }

    internal fun setPendingAccountProtectionModification(details: IdEnableAccountProtectionDetails) {
        sharedServices.itemStorage.setPendingAccountProtectionModification(details)
    }

    internal fun setPendingEmailChange(details: IdChangeEmailDetails) {
        sharedServices.itemStorage.setPendingEmailChange(details)
    }

    internal fun setPendingLoginWithEmail(lastLoggedInScid: String, loginRequested: Boolean) {
        accountStorage.setPendingLoginWithEmail(lastLoggedInScid, loginRequested)
    }

    internal fun setPendingRegistrationWithEmail(email: String, rememberMe: Boolean) {
        accountStorage.setPendingRegistrationWithEmail(email, rememberMe)
    }

    /**
     * Sets the current profile.
     */
    internal fun setProfile(scid: String?, email: String?, cacheId: Int) {
        delegate?.setProfile(scid, email, cacheId)
    }

    internal fun setRunInBackgroundEnabled(isEnabled: Boolean) {
        _isRunInBackgroundEnabled = isEnabled
        // Disabling cancels and drops any pending background timeout, and requestBackgroundTimeout
        // schedules a new one only while this flag is set.
        if (!isEnabled) {
            backgroundTimeout?.cancel()
            backgroundTimeout = null
        }
    }

    internal fun setShopItems(
            products: List<IdShopProduct>,
            donations: List<IdShopDonation>,
            pendingClaims: List<IdShopClaimInProgress>) {
        products.toString()
        donations.toString()
        pendingClaims.toString()
        delegate?.setShopItems(products.toTypedArray(), donations.toTypedArray(), pendingClaims.toTypedArray())
    }

    internal fun setTutorialComplete() {
        accountStorage.setTutorialComplete()
    }

    fun setupWithDelegate(context: Context,
                          delegate: SupercellIdDelegate,
                          externalAccountStorage: SupercellIdAccountStorage? = null) {
        delegate.toString()
        Objects.toString(externalAccountStorage)
        // Only the application context is kept, and weakly, so an activity passed here is not
        // retained.
        weakContext = WeakReference(context.applicationContext)
        this.delegate = delegate
        this.externalAccountStorage = externalAccountStorage
        // Every inflated view then passes through these three interceptors, in this order.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(RemoteResourcesInterceptor())
                .addInterceptor(ArabicTextFixingInterceptor)
                .addInterceptor(ViewInterceptor())
                .build())
        OneDp.init(context.applicationContext.resources)
    }

    fun showErrorPopup(activity: Activity, error: String) {
        preload()
        // The game's error key is turned into a NormalizedError for the dialog.
        ErrorDialog(activity, NormalizedError.fromIngameKey(error))
                .show()
    }

    fun showMuteInvites(activity: Activity) {
        preload()
        MuteInvitesDialog(activity)
                .show()
    }

    internal fun updateSharedServices() {
        // Falls back to IdConfiguration.NONE when there is no delegate, and passes the current
        // account with empty strings turned into nulls.
        sharedServices.update(
                delegate?.config ?: IdConfiguration.NONE,
                accountStorage.currentAccount?.copyWithEmptyStringsAsNulls()
        )
    }

    fun preload() {
        weakContext?.get() ?: return
        updateSharedServices()
        // Returns early without a live context; otherwise asset fetching is switched on with a
        // predicate that always answers true.
        sharedServices.assetApi.shouldFetchAssets { true }
    }

    fun reloadAssetsToMemoryCache() {
        task { sharedServices.assetApi.reloadAssetsToMemoryCache() }
    }

    fun reportProfileImage(reason: String, encryptedSupercellId: String) {
        sharedServices
                .socialApi
                .reportImage(AccountId(encryptedSupercellId), reason)
    }

    fun reportProfileName(reason: String, encryptedSupercellId: String) {
        sharedServices
                .socialApi
                .reportName(AccountId(encryptedSupercellId), reason)
    }

    fun requestConnectedGames() {
        weakContext?.get() ?: return
        updateSharedServices()
        val token = sharedServices.currentAccount?.scidToken
        // Without a token the delegate hears connectedGamesFailed at once; replies after an
        // account change are dropped.
        if (token.isNullOrEmpty()) {
            delegate?.connectedGamesFailed()
            return
        }
        sharedServices
                .ingameSettingsApi
                .getInfo()
                .successUi { info ->
                    if (sharedServices.currentAccount?.scidToken == token) {
                        delegate?.connectedGames(info)
                    }
                }
                .failUi {
                    if (sharedServices.currentAccount?.scidToken == token) {
                        delegate?.connectedGamesFailed()
                    }
                }
    }

    fun requestImageDataForAvatarString(avatar: String?) {
        // The avatar data arrives in a callback and is passed back along with the avatar string it
        // was requested for.
        ProfileUtil.avatarByteArray(avatar) { data ->
            delegate?.requestImageDataForAvatarStringResult(avatar, data)
        }
    }

    fun requestProfileInfo() {
        weakContext?.get() ?: return
        updateSharedServices()
        // The bearer in use when the request starts is compared again on reply, and a changed
        // bearer drops the result.
        val bearerProvider = sharedServices.socialApi.bearer
        sharedServices
                .friends
                .getProfileInfo { bearerProvider }
                .successUi { profileInfo ->
                    if (sharedServices.socialApi.bearer == bearerProvider) {
                        delegate?.requestProfileInfoResult(profileInfo, null)
                    }
                }
                .failUi { error ->
                    if (sharedServices.socialApi.bearer == bearerProvider) {
                        delegate?.requestProfileInfoResult(null, error.message)
                    }
                }
    }

    fun requestBackgroundTimeout(): Boolean {
        val isEnabled = isRunInBackgroundEnabled()
        if (isEnabled) {
            backgroundTimeout?.cancel()
            // Uses the remote BACKGROUND_TIMEOUT when set, otherwise 5 * 60 * 1000 = 300000 ms.
            // Any earlier timeout is cancelled first, so only the latest request can fire. When
            // running in background is disabled, nothing is scheduled and false is returned.
            val timeout = getRemoteConfigurationLongOrNull(RemoteConfigurationKey.BACKGROUND_TIMEOUT)
                    ?: 5 * 60 * 1000L
            backgroundTimeout = ofDelay(timeout).successUi { setOnline(false) }
            backgroundTimeout?.successUi { AccountListParser.backgroundTimeoutHandler(it) }
        }
        return isEnabled
    }

    fun setNotificationsAllowed(context: Activity, allowed: Boolean) {
        // Needs a live context; the queue then records the choice for the given activity.
        weakContext?.get() ?: return
        sharedServices
                .notificationQueue
                .setNotificationsAllowed(context, allowed)
    }

    internal fun updatePresences(presences: List<IdPresence>) {
        delegate?.updatePresences(presences.toTypedArray())
    }

    internal fun isRunInBackgroundEnabled(): Boolean {
        return _isRunInBackgroundEnabled
    }

    internal fun isPersonalisedOffersEnabled(): Boolean {
        // Each of these delegate-backed flags reads as false when there is no delegate.
        return delegate?.isPersonalisedOffersEnabled() ?: false
    }

    internal fun isSelfHelpPortalAvailable(): Boolean = delegate?.isSelfHelpPortalAvailable() ?: false

    val isIngameFriendsEnabled: Boolean get() = delegate?.isIngameFriendsEnabled() ?: false

    internal fun openSelfHelpPortal() {
        delegate?.openSelfHelpPortal()
    }

    // Both fields are assigned only in setupWithDelegate, and neither is cleared anywhere in this
    // object.
    internal val isInitialized: Boolean get() = weakContext != null && delegate != null

    fun represent(activity: Activity, view: String?, deepLink: String?) {
        // Presents only when no main window is showing; otherwise the call is ignored.
        if (MainActivity.currentInstance == null) {
            present(activity, view, deepLink)
        }
    }

    fun present(activity: Activity, view: String?, deepLink: String?) {
        when {
            // A non-empty view name wins over a deep link. An unknown view name opens with null
            // presentation info, and the deep link is not used.
            !view.isNullOrEmpty() -> present(activity, parseForcedView(view))
            !deepLink.isNullOrEmpty() -> handleDeeplink(activity, deepLink)
            else -> present(activity, null)
        }
    }

    internal fun present(activity: Activity, presentationInfo: PresentationInfo?) {
        // preload runs first so the services and asset fetching are ready before MainActivity
        // starts.
        preload()
        activity.run {
            startActivity(MainActivity.getIntent(this, presentationInfo))
        }
    }

    fun presentChat(activity: Activity, channelId: String) {
        present(activity, PresentationInfo.Chat(channelId))
    }

    fun presentInviteToPlay(activity: Activity, invite: String, venueToken: String) {
        present(activity, PresentationInfo.InviteToPlay(invite, venueToken))
    }

    fun presentPublicProfile(activity: Activity, encryptedSupercellId: String, tag: String) {
        weakContext?.get() ?: return
        // An encrypted scid takes priority over a tag. With neither, the profile opens with a null
        // account.
        val accountId = when {
            encryptedSupercellId.isNotEmpty() -> IdSocialAccount.Scid(AccountId(encryptedSupercellId))
            tag.isNotEmpty() -> IdSocialAccount.AppAccount(IdAppAccount(tag, sharedServices.configuration.app))
            else -> null
        }
        present(
                activity,
                PresentationInfo.PublicProfile(null, accountId, null, ProfileImage.Empty, null)
        )
    }

    internal fun purchasesReceivedNotification(purchases: Array<IdShopProduct>) {
        delegate?.purchasesReceivedNotification(purchases)
    }

    internal fun resetPresences(connectedFriends: List<IdPresence>) {
        delegate?.resetPresences(connectedFriends.toTypedArray())
    }

    internal fun setNotificationBadge(badgeRequested: Boolean, count: Int) {
        delegate?.setNotificationBadge(badgeRequested, count)
    }

    val currentAccount: IdAccount?
        get() = if (useInternalAccountStorage) {
            sharedServices.persistentAccountStorage.currentAccount
        } else {
            null
        }

    // The property forms of the getters above, as the callers read them.

    @get:JvmName("presentingActivityValue")
    val presentingActivity: Activity?
        get() = getPresentingActivity()

    @get:JvmName("ingameFriendsValue")
    val ingameFriends: Array<out IdIngameFriend>
        get() = getIngameFriends()

    @get:JvmName("accountsValue")
    val accounts: Array<IdAccount>
        get() = getAccounts()

    @get:JvmName("currentRegionValue")
    internal val currentRegion: String
        get() = getCurrentRegion()

    internal val pendingLogin: IdLoginDetails?
        @JvmName("pendingLoginValue") get() = getPendingLogin()

    internal val pendingRegistration: IdPendingRegistration?
        @JvmName("pendingRegistrationValue") get() = getPendingRegistration()

    internal val pendingAccountProtectionModification: IdEnableAccountProtectionDetails?
        @JvmName("pendingAccountProtectionModificationValue") get() = getPendingAccountProtectionModification()

    internal val pendingAccountProtectionDeactivate: IdDeactivateAccountProtectionDetails?
        @JvmName("pendingAccountProtectionDeactivateValue") get() = getPendingAccountProtectionDeactivate()

    /**
     * Setting null clears the pending change.
     */
    internal var pendingEmailChange: IdChangeEmailDetails?
        @JvmName("pendingEmailChangeValue") get() = getPendingEmailChange()
        @JvmName("updatePendingEmailChange") set(value) {
            if (value != null) setPendingEmailChange(value) else clearPendingEmailChange()
        }

    @JvmName("sharedServicesOf")
    internal fun getSharedServices(): IdServices = sharedServices

    /**
     * An account known only by its scid token (the token was rejected before the account was
     * loaded) is forgotten by that token.
     */
    internal fun forgetAccount(account: IdAccount) {
        if (account.supercellId.isEmpty()) {
            forgetAccountWithScidToken(account.scidToken)
        } else {
            forgetAccount(account.supercellId, account.email)
        }
    }

    /**
     * Tells the game, which keeps the accounts, that the current account changed: null when it was
     * logged out.
     */
    internal fun emitAccountChangedEvent(account: IdAccount?) {
        if (account == null) {
            delegate?.logOut()
        } else {
            delegate?.loadAccount(account.email, account.scidToken, account.rememberMe)
        }
    }

    internal fun getRemoteConfigurationBooleanOrNull(key: RemoteConfigurationKey): Boolean? {
        // Unlike getRemoteConfigurationBoolean, a key absent from both sources gives null rather
        // than false, so callers can tell unset apart from false.
        return profileConf?.getBooleanOrNull(key) ?: remoteConf?.getBooleanOrNull(key)
    }

    internal fun getRemoteConfigurationStringOrNull(key: RemoteConfigurationKey): String? {
        // Uses the same order as the other lookups, profile conf first, reading by the key's key
        // string.
        return profileConf?.getStringOrNull(key.key) ?: remoteConf?.getStringOrNull(key.key)
    }
}
