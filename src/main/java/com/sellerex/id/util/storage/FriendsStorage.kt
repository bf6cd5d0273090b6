/*
 * Holds the player's friends and friend requests as Either.Left, or the load error as
 * Either.Right, and changes that state only through Action objects passed to action(). getFriends
 * serves the stored friends while they are fresh, otherwise one shared server request from
 * getFriendsCache. The request methods call the social API and attach handlers that update the
 * state once the promise settles. The notification methods remove or refresh entries, and tell
 * public-profile listeners on the main thread. IdFriendsStorage, created by the first
 * getProfileInfo, carries friend changes to the game.
 */
package com.sellerex.id.util.storage

import app.nativebridge.StringLookup
import app.concurrency.Promise
import app.storage.AcceptFriendRequestsAction
import app.storage.FriendRemoveAction
import app.storage.FriendsActionBase
import app.storage.PublicProfileRelationshipNotifier
import app.storage.PublicProfilesChangedNotifier
import app.storage.RejectRollbackAction
import com.sellerex.id.IdFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ActionDispatcher
import com.sellerex.id.api.ApiError
import com.sellerex.id.api.ApiResultHandler2
import com.sellerex.id.api.BearerProvider
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdIngameFriendInfo
import com.sellerex.id.model.IdProfileInfo
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.invitefriends.friends.FriendsActionLambda
import com.sellerex.id.ui.onboarding.IngameFriendsFetcher
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.PromiseCache
import com.sellerex.id.util.fail
import com.sellerex.id.util.runInMainThread
import com.sellerex.id.util.subscribe
import com.sellerex.id.util.success
import com.sellerex.id.util.then
import java.util.Date
import java.util.WeakHashMap
import kotlinx.coroutines.CompletableDeferred

/**
 * The player's friends, sent and received friend requests, as the social server last gave them,
 * or the error that kept them from loading. Requests made through it update the state and tell
 * the public profiles shown about changed relationships.
 */
class FriendsStorage : Storage<Either<IdFriends, NormalizedError>>() {

    /**
     * A screen showing public profiles, told when a profile or a relationship changes.
     */
    interface PublicProfileChangedListener {
        /**
         * Called when the relationship with an account changes, for example to Strangers after a
         * removal.
         */
        fun publicProfileChanged(account: IdSocialAccount, status: IdRelationshipStatus)

        /**
         * Called when a whole public profile changes, not only its relationship.
         */
        fun publicProfileChanged(profile: IdPublicProfile)
    }

    /**
     * Each action maps the old state to a new one; null means nothing is loaded and no error is
     * kept.
     */
    sealed class Action : FriendsActionBase() {
        data class ResetTo(val friends: IdFriends) : Action() {
            override fun invoke(state: Either<out IdFriends, out NormalizedError>?): Either<out IdFriends, out NormalizedError>? = Either.Left(friends)
        }

        data class SetError(val error: NormalizedError) : Action() {
            override fun invoke(state: Either<out IdFriends, out NormalizedError>?): Either<out IdFriends, out NormalizedError>? = Either.Right(error)
        }

        /**
         * An error state resets to none; loaded friends are kept.
         */
        object ClearError : Action() {
            /**
             * A Right becomes null, a Left is returned unchanged, and a null stays null.
             */
            override fun invoke(state: Either<out IdFriends, out NormalizedError>?): Either<out IdFriends, out NormalizedError>? =
                if (state is Either.Right) null else state
        }

        /**
         * Drops the account from every list.
         */
        data class Remove(val account: IdSocialAccount) : Action() {
            /**
             * With no state or an error state, the state is returned unchanged, because left is
             * null.
             */
            override fun invoke(state: Either<out IdFriends, out NormalizedError>?): Either<out IdFriends, out NormalizedError>? =
                state?.left?.let { friends ->
                    val scid = account.scid
                    // Every list except sentInvitesToAppAccount is matched by scid; that one is
                    // matched by the account's appAccount.
                    fun List<IdFriendInfo>.without() = filter { it.account != scid }
                    Either.Left(
                        friends.copy(
                            friends = friends.friends.without(),
                            sentInvites = friends.sentInvites.without(),
                            sentInvitesToAppAccount = friends.sentInvitesToAppAccount.filter { it.account != account.appAccount },
                            receivedInvites = friends.receivedInvites.without(),
                            strangers = friends.strangers.without()
                        )
                    )
                } ?: state
        }

        /**
         * The received requests of [added] became friends; those of [failed] stay received.
         */
        data class AcceptRequests(val added: List<IdPublicProfile>, val failed: List<AccountId>) : Action() {
            /**
             * Like Remove, this leaves a null or error state unchanged.
             */
            override fun invoke(state: Either<out IdFriends, out NormalizedError>?): Either<out IdFriends, out NormalizedError>? =
                state?.left?.let { friends ->
                    val accepted = added.mapNotNull { it.account.scid }.toSet()
                    val now = Date()
                    // With received invites A, B and C and an accepted set of {B}, B becomes a
                    // friend and A and C stay received. Added profiles without a scid are dropped
                    // by mapNotNull, so they match nothing.
                    val (becameFriends, stillReceived) = friends.receivedInvites.partition { it.account in accepted }
                    Either.Left(
                        friends.copy(
                            friends = friends.friends + becameFriends.map {
                                // Every friend accepted in one call gets the same timestamp.
                                it.copy(relationship = IdRelationshipStatus.Acquaintance.Friends(now))
                            },
                            receivedInvites = stillReceived
                        )
                    )
                } ?: state
        }

        /**
         * A rejected request the server didn't take stays received, as it still is.
         */
        data class RollBackRejectRequest(val account: AccountId) : Action() {
            /**
             * Returns the state as it is, so the stored lists stay unchanged.
             */
            override fun invoke(state: Either<out IdFriends, out NormalizedError>?): Either<out IdFriends, out NormalizedError>? = state
        }
    }

    /**
     * Compared against the wall clock in shouldRefreshFromServer; 0 marks the stored friends as
     * stale.
     */
    @JvmField
    var lastUpdate: Long = 0

    /**
     * The default is 10 seconds; the remote configuration may set another.
     */
    var localCacheLifetimeInMillis = 10 * 1000L

    /**
     * With a current time of 100000 and a lifetime of 10000, the threshold is 90000. A lastUpdate
     * of 95000 is still fresh, while a lastUpdate of 0 always asks the server.
     */
    private val shouldRefreshFromServer: Boolean
        get() = (System.currentTimeMillis() - localCacheLifetimeInMillis) > lastUpdate

    /**
     * One request for the friends at a time; cleared once it settles.
     */
    val getFriendsCache: PromiseCache<IdFriends> = PromiseCache(ActionDispatcher(this, 2))

    /**
     * The friends the game is told about (IdFriend), once the game asked for the profile info.
     */
    var idFriends: IdFriendsStorage? = null

    /**
     * Serves as a weak set: an entry lasts only while the listener is referenced elsewhere, and
     * the stored value 0 carries no meaning.
     */
    @JvmField
    val publicProfileChangedListeners = WeakHashMap<PublicProfileChangedListener, Int>()

    /**
     * Adding the same listener twice keeps a single entry.
     */
    fun addPublicProfileChangedListener(listener: PublicProfileChangedListener) {
        synchronized(publicProfileChangedListeners) {
            publicProfileChangedListeners[listener] = 0
        }
    }

    /**
     * The notification runs on the main thread, because listeners are screens.
     */
    fun updatePublicProfiles(accounts: List<IdSocialAccount>, status: IdRelationshipStatus) {
        runInMainThread(PublicProfileRelationshipNotifier(this, accounts, status))
    }

    fun updatePublicProfiles(profiles: List<IdPublicProfile>) {
        runInMainThread(PublicProfilesChangedNotifier(this, profiles))
    }

    /**
     * The next getFriends() asks the server.
     */
    fun expireCache() {
        lastUpdate = 0
    }

    /**
     * The stored friends while fresh, otherwise the server's.
     */
    @get:JvmName("friendsValue")
    val friends: Promise<IdFriends>
        get() = getFriends()

    /**
     * Goes to the server when the cache is stale or when nothing has been loaded; an error state
     * counts as nothing loaded. Fresh friends come back as an already completed promise.
     */
    fun getFriends(): Promise<IdFriends> {
        val friends = state?.left
        return if (shouldRefreshFromServer || friends == null) {
            // Callers share one parameter list, so concurrent calls share one pending request.
            getFriendsCache.get(StringLookup.get(8070))
        } else {
            CompletableDeferred(friends)
        }
    }

    /**
     * Reloads only when something has been loaded or has failed before. Otherwise it only expires
     * the cache, so the first later getFriends asks the server.
     */
    private fun refresh() {
        expireCache()
        if (state != null) {
            getFriends()
        }
    }

    /**
     * Another player's friends.
     */
    fun getFriendsOf(account: IdSocialAccount): Promise<List<IdFriendInfo>> {
        // An account without a scid gets a promise that has already failed, and the server is not
        // asked.
        val scid = account.scid ?: return CompletableDeferred<List<IdFriendInfo>>().apply {
            completeExceptionally(ApiError(StringLookup.get(8071)))
        }
        return SupercellId.sharedServices.socialApi.getFriends(scid)
    }

    /**
     * The game's friends who are neither friends nor invited yet.
     */
    @Suppress("UNCHECKED_CAST")
    fun getIngameFriends(friends: IdFriends): Promise<List<IdIngameFriendInfo>> =
        IngameFriendsFetcher.instance(friends) as Promise<List<IdIngameFriendInfo>>

    /**
     * The account's profile info, with the friends the game is told about; [bearer] is the
     * session the game asked with, and only changes seen under it reach the game.
     */
    fun getProfileInfo(bearer: () -> BearerProvider): Promise<IdProfileInfo> {
        val requested = bearer()
        // The storage is created on the first call and then reused. The bearer captured by that
        // call is the one compared on every later change.
        val storage = idFriends ?: IdFriendsStorage { friends ->
            if (SupercellId.sharedServices.socialApi.bearer == requested) {
                SupercellId.delegate?.friendsChanged(friends.toTypedArray())
            }
        }.also { idFriends = it }
        return storage.profileInfo
    }

    fun acceptRequests(accounts: List<AccountId>): Promise<Map<AccountId, Either<IdPublicProfile, Exception>>> {
        val promise = SupercellId.sharedServices.socialApi.acceptFriendRequest(accounts)
        // The first handler takes the result and the second takes the failure.
        promise.subscribe(FriendsActionLambda(this, 3), AcceptFriendRequestsAction(this, accounts))
        return promise
    }

    fun acceptRequest(account: AccountId): Promise<IdPublicProfile> =
        acceptRequests(listOf(account)).then { results ->
            when (val result = results[account]) {
                is Either.Left -> result.value
                is Either.Right -> throw result.value
                // Reached when the server's results have no entry for the account.
                null -> throw ApiError(StringLookup.get(8072))
            }
        }

    fun rejectRequest(account: AccountId): Promise<Boolean> {
        val promise = SupercellId.sharedServices.socialApi.rejectFriendRequest(account)
        // The second handler receives the failure.
        promise.subscribe(FriendRemoveAction(this, account), RejectRollbackAction(this, account))
        return promise
    }

    fun createRequests(accounts: List<IdSocialAccount>, message: String? = null): Promise<Map<IdSocialAccount, Either<Boolean, Exception>>> {
        val promise = SupercellId.sharedServices.socialApi.createFriendRequest(accounts, message)
        // Only a successful result is handled; a failure leaves the state unchanged.
        promise.success { ApiResultHandler2(this, 5)(it) }
        return promise
    }

    fun createRequest(account: IdSocialAccount): Promise<Boolean> =
        createRequests(listOf(account)).then { results ->
            when (val result = results[account]) {
                is Either.Left -> result.value
                is Either.Right -> throw result.value
                // Same as acceptRequest: a missing entry for the account is turned into an
                // ApiError.
                null -> throw ApiError(StringLookup.get(8072))
            }
        }

    // What the notifications report about friends.

    fun friendRequestAccepted(friend: IdFriend) {
        // Does nothing until getProfileInfo has created the storage.
        idFriends?.add(listOf(friend))
        // The new friend is given the current time as the start of the friendship.
        updatePublicProfiles(listOf(IdSocialAccount.Scid(friend.accountId)), IdRelationshipStatus.Acquaintance.Friends(Date()))
        refresh()
    }

    fun friendRequestRejected(account: IdSocialAccount) {
        // The local removal is enough here, so no refresh follows.
        action(Action.Remove(account))
        updatePublicProfiles(listOf(account), IdRelationshipStatus.Strangers)
    }

    fun friendRequestCancelled(account: IdSocialAccount) {
        action(Action.Remove(account))
        updatePublicProfiles(listOf(account), IdRelationshipStatus.Strangers)
        // Unlike a rejection, this also reloads from the server.
        refresh()
    }

    fun friendRemoved(account: IdSocialAccount) {
        action(Action.Remove(account))
        // The game's list is keyed by scid, so an account without a scid is only removed from the
        // lists in the state.
        account.scid?.let { idFriends?.remove(it) }
        updatePublicProfiles(listOf(account), IdRelationshipStatus.Strangers)
    }

    fun friendRequestCreated(account: AccountId, name: String?, image: ProfileImage) {
        // No action adds the new request locally; the refresh has to fetch it.
        updatePublicProfiles(listOf(IdSocialAccount.Scid(account)), IdRelationshipStatus.Acquaintance.RequestReceived(Date()))
        refresh()
    }
}
