/*
 * Holds presence statuses per account, each a map from app account to status, and changes them
 * only by passing ResetTo or Update actions to action(). getPresences subscribes to
 * presenceApi.state and resets the store to each emitted map. The update overloads build those
 * actions, with the single-account form turning a null status into a removal.
 */
package com.sellerex.id.util.storage

import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.util.subscribe
import app.storage.PresenceStatusAction

internal class PresenceStorage : Storage<Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>>() {
    // Replaces the state: accounts missing from the new presences are dropped, the others are merged.
    data class ResetTo(val presences: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>) : PresenceStatusAction() {
        override fun invoke(currentState: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>?): Map<AccountId, Map<IdAppAccount, IdPresenceStatus>> {
            // Accounts in the current state but absent from the new map; a null state gives an
            // empty set.
            val clear =
                currentState
                    ?.keys
                    ?.minus(this@ResetTo.presences.keys)
                    .orEmpty()

            // Each incoming account's statuses are merged with what that account already holds.
            val update =
                presences
                    .mapValues { (userId: AccountId, statuses: Map<IdAppAccount, IdPresenceStatus>) -> IdPresenceStatus.mergePresences(currentState?.get(userId), statuses) }

            // For example, with current accounts {A, B} and presences {B, C}, clear is {A}, so the
            // result holds merged B and C.
            return currentState
                .orEmpty()
                .plus(update)
                .minus(clear)
        }
    }

    data class Update(
        val added: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>,
        val removed: Set<AccountId>
    ) : PresenceStatusAction() {
        override fun invoke(currentState: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>?): Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>? {
            // If added is empty, a null state stays null; otherwise a null state becomes a new
            // map. Removal runs after the additions, so an account in both added and removed ends
            // up removed.
            return if (added.isNotEmpty()) {
                currentState
                    .orEmpty()
                    .plus(added.mapValues { (userId: AccountId, statuses: Map<IdAppAccount, IdPresenceStatus>) -> IdPresenceStatus.mergePresences(currentState?.get(userId), statuses) })
            } else {
                currentState
            }?.minus(removed)
        }
    }

    fun getPresences() {
        SupercellId.sharedServices.presenceApi.state.subscribe({ resetTo(it) }, { })
    }

    /**
     * Reading it asks the presence server for the presences, as getPresences() does.
     */
    @get:JvmName("presencesValue")
    val presences: Unit
        get() = getPresences()

    fun resetTo(presences: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>) = action(ResetTo(presences))

    fun update(
        added: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>,
        removed: Set<AccountId>
    ) = action(Update(added, removed))

    fun update(
        userId: AccountId,
        presenceStatus: Map<IdAppAccount, IdPresenceStatus>?
    ) = update(
        added = presenceStatus?.let { mapOf(userId to it) }.orEmpty(),
        removed = if (presenceStatus == null) setOf(userId) else emptySet()
    )
}
