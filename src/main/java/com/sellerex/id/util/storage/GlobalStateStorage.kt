/*
 * Holds app-wide state in a Storage, changed through Action subclasses and loaded on construction.
 * Every change between two non-null, unequal states is written back in a background task.
 * clearPersistentStorage queues a DeleteSharedPrefsAction task that needs only a Context, not an
 * instance.
 */
package com.sellerex.id.util.storage

import android.content.Context
import app.storage.DeleteSharedPrefsAction
import app.storage.SaveGlobalStateAction
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.GlobalState
import com.sellerex.id.util.LazyValueProvider
import com.sellerex.id.util.task

class GlobalStateStorage(context: Context): Storage<GlobalState>() {

    sealed class Action: Actionable<GlobalState> {
        data class ResetTo(val state: GlobalState): Action() {
            override fun invoke(state: GlobalState?): GlobalState = this.state
        }

        data class HideSharedAccount(val sharedAccount: AccountId): Action() {
            /**
             * Adds the account to the hidden set, or starts a new GlobalState holding only that
             * account when nothing is loaded yet.
             */
            override fun invoke(state: GlobalState?): GlobalState = state?.copy(hiddenSharedAccounts = state.hiddenSharedAccounts + sharedAccount)
                    ?: GlobalState(hiddenSharedAccounts = setOf(sharedAccount))
        }
    }

    companion object {
        fun clearPersistentStorage(context: Context) {
            task(DeleteSharedPrefsAction(context))
        }
    }

    val context: Context = context

    init {
        // Loading is queued as a task with no handle returned, so callers cannot wait on it the
        // way ClientStateStorage offers loadedPromise.
        loadFromPersistentStorage()
    }

    private fun loadFromPersistentStorage() {
        task(LazyValueProvider(this, 1))
    }

    private fun saveToPersistentStorage(state: GlobalState) {
        task(SaveGlobalStateAction(this, state))
    }

    override fun onStateChanged(oldState: GlobalState?, newState: GlobalState?) {
        if (oldState != null && newState != null && oldState != newState) saveToPersistentStorage(newState)
    }

    /**
     * Public entry for hiding an account; the save follows from onStateChanged once the state
     * actually changes.
     */
    fun hideSharedAccount(id: AccountId) {
        action(Action.HideSharedAccount(id))
    }
}
