/*
 * Receives notification events, as a socket message, a string or an already-parsed IdNotification,
 * and drops repeats it has already seen. It applies each event's data effects to the friends and
 * shop services, then shows visible notifications or holds them until showing is allowed. Showing
 * waits until the notification's notBefore time, revalidates it and then opens it, with dismiss
 * and error handling left to action objects. A mute-until date is stored in SharedPreferences and
 * loaded at construction. The queue also forwards profile and shop-item changes to the open dialog
 * through a weak reference, and runs a single-shot timer that auto-claims received purchases.
 */
package com.sellerex.id.util

import android.content.SharedPreferences
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification.VisibleNotification
import com.sellerex.id.model.IdNotification.VisibleNotification.Promotion
import com.sellerex.id.model.IdNotification.VisibleNotification.PurchasesReceived
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.util.Date
import android.app.Activity
import android.content.Context
import app.concurrency.Promise
import app.nativebridge.strings
import com.sellerex.id.IdShopProduct
import com.sellerex.id.model.IdNotification
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ReceivedDonationId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.ingame.notification.NotificationDialog
import com.sellerex.id.ui.register.UnfriendedFriendsLambda
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.util.storage.ShopStorage
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

/**
 * A presence check is needed because getLong needs a default; a missing key gives null, while a
 * stored 0 still gives the epoch date.
 */
private fun SharedPreferences.getDate(key: String): Date? {
    return if (contains(key)) {
        Date(getLong(key, 0))
    } else {
        null
    }
}

/**
 * Prepares a notification before it is shown and resolves with the same notification. A Promotion
 * waits on its JSON request. A PurchasesReceived starts up to three bitmap downloads for the
 * product's images; each failure is mapped to null so that one bad image does not fail the group,
 * and downloads never started (null product or URL) are dropped by listOfNotNull.
 */
internal fun <T: VisibleNotification > loadAssets(notification: T): Deferred<T> {
    return when (notification) {
        is Promotion -> {
            NetworkUtil.getJson(notification.dataJsonUrl).thenAsync { json ->
                CompletableDeferred(notification)
            }
        }
        is PurchasesReceived -> {
            SupercellId.preload()

            val imageUrlDownload = notification.product?.imageURL?.run { NetworkUtil.getBitmap(this) }?.mapFail { null }
            val imageDownload = notification.product?.backgroundImageURL?.run { NetworkUtil.getBitmap(this) }?.mapFail { null }
            val logoDownload = notification.product?.logoImageURL?.run { NetworkUtil.getBitmap(this) }?.mapFail { null }

            val bothDownloaded = all(listOfNotNull(imageUrlDownload, imageDownload, logoDownload))
            bothDownloaded.nullAfter(2000L).then { notification }
        }
        else -> {
            SupercellId.preload()
            androidx.lifecycle.g1_2.a(notification)
        }
    }
}

/**
 * Clearing with null removes the key, so a later getDate returns null instead of a stale date.
 */
private fun SharedPreferences.Editor.putDate(key: String, date: Date?) {
    if (date != null) {
        putLong(key, date.time)
    } else {
        remove(key)
    }
}

/**
 * Exposes the private extension as a plain function under a distinct JVM name.
 */
@JvmName("putDateOf")
internal fun putDate(editor: SharedPreferences.Editor, key: String, date: Date?) = editor.putDate(key, date)

class NotificationQueue(val context: Context) :
    FriendsStorage.PublicProfileChangedListener, ShopStorage.ShopItemChangedListener {
    companion object {
        init {
            app.nativebridge.StringLookup.a(NotificationQueue::class.java, 112)
        }

        @JvmField
        val SHARED_PREFERENCES_NAME: String = app.nativebridge.StringLookup.a(344)
        @JvmField
        val UNMUTE_DATE_KEY: String = app.nativebridge.StringLookup.a(346)
    }

    // Holds visible notifications that arrived while showing was not allowed.
    // showPendingNotifications sorts the list and peeks at the head without removing it.
    internal val pendingNotifications = LinkedList<IdNotification.VisibleNotification>()
    // Only setNotificationsAllowed changes this value, and it dismisses or shows notifications
    // when it does.
    var notificationsAllowed = false
        private set
    // Mute is in effect only while this date lies in the future; setUnmuteDate persists every
    // change.
    internal var unmuteDate: Date? = null
    // Held weakly so that the queue does not keep a closed dialog alive; the change listeners only
    // update the dialog if it still exists.
    @JvmField
    internal var dialog: WeakReference<NotificationDialog>? = null
    // The three sets below hold IDs already passed on; they keep growing until reset clears them.
    private val alreadyHandledDonationReceived = mutableSetOf<ReceivedDonationId>()
    private val alreadyHandledFriendRequestsPending = mutableSetOf<String>()
    private val alreadyHandledPurchasesReceived = mutableSetOf<String>()
    /**
     * Lazy, so the remote configuration is read on the first timer start, not at construction: the
     * Timer delay in milliseconds (ShopItemsAutoClaimDelay).
     */
    private val autoClaimDelay by lazy(ShopItemsAutoClaimDelay)
    // The one pending auto-claim timer; starting a new one cancels the previous one.
    private var autoClaimTimer: Timer? = null

    init {
        // Runs at construction. Because loadSettings goes through setUnmuteDate, a stored date
        // that has already passed is also removed from storage here.
        loadSettings()
    }

    // False both when no date is set and when the date has passed.
    private val muteEnabled get() = unmuteDate?.after(Date()) ?: false

    // Returns null for a repeat, after acknowledging it with its token, and otherwise records its
    // IDs and returns the notification to handle. Types other than the three checked here always
    // pass through unchanged.
    private fun filterDuplicates(notification: IdNotification): IdNotification? {
        if (notification is IdNotification.VisibleNotification.DonationReceived) {
            if (alreadyHandledDonationReceived.contains(notification.shopItem.receivedDonationId)) {
                SupercellId.sharedServices.eventApi.setAcknowledged(
                    app.nativebridge.StringLookup.a(340),
                    notification.token
                )

                return null
            } else {
                alreadyHandledDonationReceived.add(notification.shopItem.receivedDonationId)
            }
        }

        if (notification is IdNotification.VisibleNotification.FriendRequestsPending) {
            // A request is dropped only when every sender was already seen; if any sender is new,
            // the whole notification passes and all of its senders are recorded. An empty sender
            // list counts as all-seen and is dropped.
            if (notification.from.all { alreadyHandledFriendRequestsPending.contains(it.scid) }) {
                SupercellId.sharedServices.eventApi.setAcknowledged(
                    app.nativebridge.StringLookup.a(340),
                    notification.token
                )

                return null
            } else {
                alreadyHandledFriendRequestsPending.addAll(notification.from.map { it.scid })
            }
        }

        if (notification is IdNotification.VisibleNotification.PurchasesReceived) {
            // Keeps only unseen items; for example, items [a, b] with a already seen gives a
            // notification carrying only b, and b is then recorded.
            val filteredShopItems =
                notification.shopItems.filter { !alreadyHandledPurchasesReceived.contains(it.id) }
            if (filteredShopItems.isEmpty()) {
                SupercellId.sharedServices.eventApi.setAcknowledged(
                    app.nativebridge.StringLookup.a(340),
                    notification.token
                )

                return null
            } else {
                alreadyHandledPurchasesReceived.addAll(filteredShopItems.map { it.id })
                return notification.withShopItems(filteredShopItems)
            }
        }

        return notification
    }

    // Applies the side effects of the first matching type to the friends or shop services, and
    // only for events aimed at this game account. Types not listed here do nothing.
    private fun handleDataNotification(notification: IdNotification) {
        if (!validateGameAccount(notification)) return

        if (notification is IdNotification.FriendRequestAccepted) {
            SupercellId.sharedServices.friends.friendRequestAccepted(notification.friend)
        } else if (notification is IdNotification.FriendRequestRejected) {
            SupercellId.sharedServices.friends.friendRequestRejected(notification.account)
        } else if (notification is IdNotification.FriendRequestCancelled) {
            SupercellId.sharedServices.friends.friendRequestCancelled(notification.account)
        } else if (notification is IdNotification.FriendRemoved) {
            SupercellId.sharedServices.friends.friendRemoved(notification.account)
        } else if (notification is IdNotification.VisibleNotification.FriendRequestCreated &&
            notification.acceptResult == null &&
            SupercellId.sharedServices.isLoggedIn
        ) {
            SupercellId.sharedServices.friends.friendRequestCreated(
                notification.account,
                notification.name,
                notification.image
            )
        } else if (notification is IdNotification.DonationAccepted) {
            SupercellId.sharedServices.shop.donationAccepted(notification.id)
        } else if (notification is IdNotification.DonationRejected) {
            SupercellId.sharedServices.shop.donationRejected(notification.id)
        } else if (notification is IdNotification.VisibleNotification.DonationReceived) {
            SupercellId.sharedServices.shop.donationReceived(notification.shopItem)
        } else if (notification is IdNotification.VisibleNotification.PurchasesReceived) {
            SupercellId.sharedServices.shop.purchasesReceived(notification.shopItems)

            // Without a product, items for this app are claimed directly. Grouping by productId
            // turns items with product IDs [x, x, y] into the products (x, 2) and (y, 1), and the
            // event is acknowledged only when at least one item matched.
            if (notification.product == null) {
                val shopItems = notification.shopItems.filter {
                    it.applications.contains(SupercellId.sharedServices.configuration.app)
                }
                if (shopItems.isNotEmpty()) {
                    val products = shopItems.groupBy { it.productId }.map {
                        IdShopProduct(it.key, it.value.count())
                    }
                    SupercellId.purchasesReceivedNotification(products.toTypedArray())

                    SupercellId.sharedServices.eventApi.setAcknowledged(
                        app.nativebridge.StringLookup.a(341),
                        notification.token
                    )
                }
            }
        } else if (notification is IdNotification.InviteToPlayRejected) {
            SupercellId.inviteToPlayRejected(notification.inviteeAccount)
        } else if (notification is IdNotification.Ping) {
            SupercellId.sharedServices.eventApi.setAcknowledged(
                app.nativebridge.StringLookup.a(343),
                notification.token
            )
        }
    }

    private fun loadSettings() {
        val sharedPreferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

        val unmuteDate = sharedPreferences.getDate(UNMUTE_DATE_KEY)
        // A date in the past is discarded, so mute never starts out already expired.
        setUnmuteDate(unmuteDate?.let { if (it.after(Date())) it else null })
    }

    private fun saveSettings() {
        // The lambda reads unmuteDate when the task runs, so the newest value is stored even if
        // several saves are queued.
        task {
            val sharedPreferences =
                context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

            sharedPreferences.edit().apply { putDate(UNMUTE_DATE_KEY, unmuteDate) }.apply()
        }
    }

    private fun setUnmuteDate(unmuteDate: Date?) {
        this.unmuteDate = unmuteDate
        saveSettings()
    }

    // Resolves at once when the account does not match. Otherwise it waits until notBefore,
    // validates, then shows the notification. For example, notBefore five seconds ahead gives a
    // delay of 5000 ms, and a time in the past means no wait.
    private fun showNotification(
        activity: Activity,
        notification: IdNotification.VisibleNotification
    ): Promise<Unit> {
        // A weak reference, so that a long delay does not keep a finished activity alive.
        val weakActivity = WeakReference(activity)

        if (!validateGameAccount(notification)) {
            return Promise(Unit)
        }

        val delay = notification.notBefore.time - Date().time

        return (if (delay > 0L) ofDelay(delay) else Promise(Unit))
            .thenAsyncUi(ValidateNotificationAction(this, notification))
            .thenUi(ShowNotificationAction(this, notification, weakActivity))
    }

    // Shows only the earliest notification by notBefore. The entry stays in the list, and the
    // dismiss and error actions receive the activity to handle what follows.
    fun showPendingNotifications(activity: Activity) {
        if (pendingNotifications.size > 1) {
            Collections.sort(pendingNotifications) { a, b ->
                compareValues(
                    a.notBefore,
                    b.notBefore
                )
            }
        }

        val notification = pendingNotifications.peek()

        if (notification != null && notificationsAllowed) {
            showNotification(activity, notification)
                .successUi(NotificationDismissAction(this, notification, activity))
                .failUi(NotificationErrorAction(this, notification, activity))
        }
    }

    // A null pid or pt matches any account; both values must pass.
    fun validateGameAccount(notification: IdNotification): Boolean {
        return (notification.pid == null ||
                notification.pid == SupercellId.sharedServices.configuration.gameAccountPid
                ) && (notification.pt == null ||
                notification.pt == SupercellId.sharedServices.configuration.gameAccountPt)
    }

    // Resolves to whether a visible notification should still be shown. Some rejected types are
    // also acknowledged with their token so they are closed rather than just skipped.
    fun validateNotification(notification: IdNotification.VisibleNotification): Promise<Boolean> {
        if (!validateGameAccount(notification)) {
            return Promise(false)
        }

        if (notification.expiration.before(Date())) {
            return Promise(false)
        }

        // if already in app, don't show notification
        if (notification.muteable && muteEnabled ||
            !notification.showIfWindowOpen && MainActivity.currentInstance != null
        ) {
            return Promise(false)
        }

        if (notification is IdNotification.VisibleNotification.PurchasesReceived) {
            val product = notification.product
            // A null product gives a null game, so such a purchase is rejected unless the
            // configured game is also null.
            if (product?.game != SupercellId.sharedServices.configuration.game) {
                return Promise(false)
            }
        }

        if (notification is IdNotification.VisibleNotification.FriendRequestCreated &&
            !SupercellId.sharedServices.isLoggedIn
        ) {
            return Promise(false)
        }

        if (notification is IdNotification.VisibleNotification.FriendRequestsPending &&
            SupercellId.sharedServices.isLoggedIn
        ) {
            SupercellId.sharedServices.eventApi.setAcknowledged(
                app.nativebridge.StringLookup.a(347),
                notification.token
            )

            return Promise(false)
        }

        if (notification is IdNotification.VisibleNotification.AddIngameFriends) {
            // The result depends on the current friends list, filtered by unfriendedFilter; a
            // failure is mapped through ProfileCacheCallback.onError.
            return SupercellId.sharedServices.friends.getFriends()
                .thenUi(UnfriendedFriendsLambda.unfriendedFilter)
                .mapFail(ProfileCacheCallback.onError) as Promise<Boolean>
        }

        if (notification is IdNotification.VisibleNotification.Promotion &&
            !SupercellId.isPersonalisedOffersEnabled()
        ) {
            SupercellId.sharedServices.eventApi.setAcknowledged(
                app.nativebridge.StringLookup.a(348),
                notification.token
            )
            return Promise(false)
        }

        return Promise(true)
    }

    /**
     * Without the websocket, the game going online is all the queue hears of it: the notifications
     * that waited are then shown on the game's activity.
     */
    fun setOnline(online: Boolean) {
        if (online) {
            SupercellId.presentingActivity?.let { showPendingNotifications(it) }
        }
    }

    // Does not touch the duplicate sets; reset clears them as well.
    fun clear() {
        pendingNotifications.clear()
        dialog?.get()?.dismiss()
    }

    fun handleNotification(activity: Activity, message: NotificationMessage) {
        // Text that cannot be parsed is ignored; anything else passes the duplicate filter before
        // the IdNotification overload handles it.
        val string = IdNotification.parse(message)
        if (string != null) {
            filterDuplicates(string)?.let {
                handleNotification(activity, it)
            }
        }
    }

    fun mute(muteDuration: Long?) {
        // The duration is in seconds; for example, 3600 sets the unmute date to now plus 3,600,000
        // ms. A null duration ends mute.
        setUnmuteDate(muteDuration?.let { Date(Date().time + (it * 1000)) })
    }

    override fun publicProfileChanged(account: IdSocialAccount, status: IdRelationshipStatus) {
        // Accounts without a scid cannot be matched in the dialog and are ignored.
        account.scid?.let { scid ->
            dialog?.get()?.updateReceivedFriendRequestsIfPresent(scid, status)
        }
    }

    fun reset() {
        alreadyHandledDonationReceived.clear()
        alreadyHandledFriendRequestsPending.clear()
        alreadyHandledPurchasesReceived.clear()

        autoClaimTimer?.cancel()
        autoClaimTimer = null

        clear()
    }

    fun setNotificationsAllowed(activity: Activity, notificationsAllowed: Boolean) {
        // Setting the same value again does nothing, so the queue is not shown twice or cleared by
        // mistake.
        if (this.notificationsAllowed != notificationsAllowed) {
            this.notificationsAllowed = notificationsAllowed

            if (notificationsAllowed) {
                showPendingNotifications(activity)
            } else {
                clear()
            }
        }
    }

    override fun shopItemChanged(shopItemId: String, status: IdShopItemStatus) {
        dialog?.get()?.updateReceivedDonationsIfPresent(shopItemId, status)
    }

    // Schedules one run after autoClaimDelay on a timer thread that is not a daemon. The run
    // claims the given items for this app, leaving out season passes and any item whose ID is in
    // the purchases set of the queue held by sharedServices, grouped as (productId, count). If
    // nothing is left, nothing is claimed.
    fun startAutoClaimTimer(shopItems: List<IdShopItem>) {
        // Cancelling first keeps at most one auto-claim pending.
        autoClaimTimer?.cancel()

        val timer = Timer(
            app.nativebridge.StringLookup.a(362),
            false
        )

        timer.schedule(object : TimerTask() {
            override fun run() {
                val filteredShopItems = shopItems.filter {
                    it.applications.contains(SupercellId.sharedServices.configuration.app) &&
                            it.type != IdShopItem.Type.SEASON_PASS &&
                            !SupercellId.sharedServices.notificationQueue.alreadyHandledPurchasesReceived.contains(it.id)
                }

                if (filteredShopItems.isEmpty()) {
                    return
                }

                val products = filteredShopItems.groupBy { it.productId }.map {
                    IdShopProduct(it.key, it.value.count())
                }
                SupercellId.purchasesReceivedNotification(products.toTypedArray())
            }
        }, autoClaimDelay)

        autoClaimTimer = timer
    }

    override fun publicProfileChanged(profile: IdPublicProfile) {
        publicProfileChanged(profile.account, profile.relationship)
    }

    fun handleNotification(activity: Activity, s: String) {
        val string = IdNotification.parse(s)
        if (string != null) {
            filterDuplicates(string)?.let {
                handleNotification(activity, it)
            }
        }
    }

    // An expired notification is skipped completely, including its data effects. Data effects
    // apply before any display. A visible notification is shown when allowed, and a failed show
    // goes to PendingNotificationHandler; otherwise it is queued. This overload does not filter
    // duplicates itself.
    fun handleNotification(activity: Activity, notification: IdNotification) {
        if (notification.expiration.before(Date())) {
            return
        }

        handleDataNotification(notification)

        if (notification is IdNotification.VisibleNotification) {
            if (notificationsAllowed) {
                showNotification(activity, notification).failUi(
                    PendingNotificationHandler(
                        this,
                        notification
                    )
                )
            } else {
                pendingNotifications.add(notification)
            }
        }
    }
}
