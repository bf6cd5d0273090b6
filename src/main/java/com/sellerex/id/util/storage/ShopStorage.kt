/*
 * Keeps the shop's items and pending work as ShopData and changes it only by passing action
 * objects, each defined in its own file, to the inherited action method. Requests to the inventory
 * API follow one pattern: first an action that updates local state before any reply, then the
 * request, then handlers attached with subscribe or success that receive this storage.
 * getShopItems answers from stored state while it is fresh, and otherwise goes through a
 * PromiseCache. Item status changes reach listeners through a weak map, notified from the main
 * thread.
 */
package com.sellerex.id.util.storage

import app.nativebridge.StringLookup
import androidx.lifecycle.g1_2
import app.concurrency.Promise
import app.functions.DonationActionFunction
import app.storage.AcceptDonationAction
import app.storage.DonateDoneAction
import app.storage.ExceptionLogger
import app.storage.RollbackDonationAction
import app.storage.RollbackDonationAction2
import app.storage.ShopItemChangedNotifier
import com.sellerex.id.MultiTargetCallback
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ClaimShopHandler
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.model.IdShopItems
import com.sellerex.id.ui.remoteassets.SwitchableCacheAction
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.PromiseCache
import com.sellerex.id.util.runInMainThread
import com.sellerex.id.util.subscribe
import com.sellerex.id.util.success
import java.util.WeakHashMap

class ShopStorage: Storage<ShopData>() {
    fun setShopItems(items: IdShopItems) {
        action(`ShopStorage$Action$ResetTo`(items))
    }

    fun purchasesReceived(items: List<IdShopItem>) {
        action(`ShopStorage$Action$PurchasesReceived`(items))
    }

    /**
     * Used as a weak set: the Int value is always 0, and a listener with no other strong reference
     * can be dropped by the garbage collector. Any code that reads the map must lock on the same
     * object as addShopItemChangedListener.
     */
    @JvmField
    val shopItemChangedListeners = WeakHashMap<ShopItemChangedListener, Int>()
    fun addShopItemChangedListener(listener: ShopItemChangedListener) {
        synchronized(shopItemChangedListeners) {
            shopItemChangedListeners[listener] = 0
        }
    }

    fun updateShopItem(id: String, status: IdShopItemStatus) {
        // The notifier runs later on the main thread, not within this call, and gets this storage
        // together with the id and status.
        runInMainThread(ShopItemChangedNotifier(this, id, status))
    }

    fun acceptDonation(shopItem: IdShopItem): Promise<IdShopItem> {
        // The item leaves donationsReceived before the request is sent; the failure handler
        // receives the same item, and RollbackDonationReceivedInProgress is the action that puts
        // such an item back.
        action(`ShopStorage$Action$DonationReceivedInProgress`(shopItem))
        val promise =
            SupercellId.sharedServices.inventoryApi.acceptDonation(shopItem)
        promise.subscribe(AcceptDonationAction(this), RollbackDonationAction(this, shopItem))
        return promise
    }

    fun rejectDonation(shopItem: IdShopItem): Promise<Boolean> {
        // Same order as acceptDonation: the item is removed from donationsReceived first, then the
        // request runs with a success handler and a failure handler that both get the item.
        action(`ShopStorage$Action$DonationReceivedInProgress`(shopItem))
        val promise =
            SupercellId.sharedServices.inventoryApi.rejectDonation(shopItem)
        promise.subscribe(
            DonationActionFunction(1, this, shopItem),
            RollbackDonationAction2(this, shopItem),
        )
        return promise
    }

    @JvmField
    var lastUpdate: Long = 0
    /**
     * Example: with the 10000 ms lifetime, now = 100000 and lastUpdate = 95000, 90000 > 95000 is
     * false, so stored items are served; lastUpdate starts at 0, so the check passes until
     * lastUpdate is set.
     */
    var localCacheLifetimeInMillis = 10 * 1000L
    private val shouldRefreshFromServer: Boolean
        get() = (System.currentTimeMillis() - localCacheLifetimeInMillis) > lastUpdate

    lateinit var getItemsCache: PromiseCache<IdShopItems>

    init {
        // The cache is built here, before any caller can reach getShopItems, so the lateinit
        // property is set as soon as the constructor ends.
        getItemsCache = PromiseCache(MultiTargetCallback(this, 4))
    }

    // Serve the stored items while they are fresh, otherwise load them through the cache
    fun getShopItems(): Promise<IdShopItems> {
        // Null when there is no state yet or the stored items hold no left value, for example
        // after SetError; both cases load through the cache.
        val shopItems = state?.shopItems?.left
        return if (shouldRefreshFromServer || shopItems == null) {
            getItemsCache.get(StringLookup.get(7658))
        } else {
            g1_2.a(shopItems)
        }
    }

    /**
     * The property form of getShopItems(), as the screens read it.
     */
    @get:JvmName("shopItemsValue")
    val shopItems: Promise<IdShopItems>
        get() = getShopItems()

    fun claim(id: String): Promise<IdShopItem> {
        val promise = SupercellId.sharedServices.inventoryApi.claimShopItem(id)
        // success attaches the handler and the same promise is returned, so callers see the
        // server's result unchanged.
        promise.success(SwitchableCacheAction(this, 1))
        return promise
    }

    fun completeClaim(claimToken: String): Promise<Boolean> {
        val promise = SupercellId.sharedServices.inventoryApi.completeClaim(claimToken)
        promise.success(ClaimShopHandler(claimToken, 1, this))
        return promise
    }

    fun donate(
        app: IdApp,
        type: IdShopItem.Type,
        label: String,
        scid: AccountId,
    ): Promise<IdShopItem> {
        // The pending entry is recorded before the request; the DonateDoneAction handler gets the
        // same app, type and scid, which are the values DonateDone needs to remove that entry.
        action(`ShopStorage$Action$Donate`(app, type, scid))
        val promise =
            SupercellId.sharedServices.inventoryApi.donateShopItem(app, type, label, scid)
        promise.subscribe(
            { item: IdShopItem -> action(Action.Donated(item)) },
            ExceptionLogger,
            DonateDoneAction(this, app, type, scid)
        )
        return promise
    }

    fun donationReceived(shopItem: IdShopItem) {
        action(`ShopStorage$Action$DonationReceived`(shopItem))
    }

    fun donationAccepted(id: String) {
        // Only the id is passed; DonationAccepted and DonationRejected look the item up by id in
        // donationsSent.
        action(`ShopStorage$Action$DonationAccepted`(id))
    }

    fun donationRejected(id: String) {
        action(`ShopStorage$Action$DonationRejected`(id))
    }

    /** Told of each shop item whose status changes (the notification queue). */
    interface ShopItemChangedListener {
        fun shopItemChanged(shopItemId: String, status: IdShopItemStatus)
    }

    /** The actions under the names their callers use; each is a ShopStorage$Action$… class. */
    object Action {
        fun AcceptDonation(shopItem: IdShopItem) = `ShopStorage$Action$AcceptDonation`(shopItem)
        fun ClaimCompleted(claimToken: String) = `ShopStorage$Action$ClaimCompleted`(claimToken)
        fun ClaimInProgress(shopItem: IdShopItem) = `ShopStorage$Action$ClaimInProgress`(shopItem)
        /**
         * A property, not a function, because ClearError is a singleton object; callers write
         * Action.ClearError without parentheses.
         */
        val ClearError get() = `ShopStorage$Action$ClearError`
        fun DonateDone(app: IdApp, type: IdShopItem.Type, scid: AccountId) = `ShopStorage$Action$DonateDone`(app, type, scid)
        fun Donated(item: IdShopItem) = `ShopStorage$Action$Donated`(item)
        fun RejectDonation(shopItem: IdShopItem) = `ShopStorage$Action$RejectDonation`(shopItem)
        fun ResetTo(items: IdShopItems) = `ShopStorage$Action$ResetTo`(items)
        fun RollbackDonationReceivedInProgress(shopItem: IdShopItem) = `ShopStorage$Action$RollbackDonationReceivedInProgress`(shopItem)
        fun SetError(exception: NormalizedError) = `ShopStorage$Action$SetError`(exception)
    }
}
