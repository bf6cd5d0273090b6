/*
 * Keeps per-account client state in a Storage, changed only through the Action subclasses, each of
 * which maps the current state, possibly null, to a new one. Construction starts a load whose
 * result is exposed as loadedPromise. After that, onStateChanged writes each real change back
 * through a background task, but only when an account id is present.
 */
package com.sellerex.id.util.storage

import android.content.Context
import androidx.lifecycle.g1_2
import app.concurrency.Promise
import app.storage.SaveClientStateAction
import com.sellerex.id.model.ClientState
import com.sellerex.id.ui.game.GameScreenContextLambda
import com.sellerex.id.ui.game.GameScreenLambda
import com.sellerex.id.util.task

class ClientStateStorage(
        val context: Context,
        val supercellId: String?
): Storage<ClientState>() {

    sealed class Action: Actionable<ClientState> {
        data class ResetTo(val state: ClientState): Action() {
            override fun invoke(state: ClientState?): ClientState = this.state
        }

        data class SawNewGame(val seenGame: String): Action() {
            /**
             * Adds the game to the seen set; with no state yet it builds a fresh ClientState
             * holding just this game, so seeing "a" on a null state gives seenNewGames = {"a"}.
             */
            override fun invoke(state: ClientState?): ClientState = state?.copy(
                    seenNewGames = state.seenNewGames + seenGame) ?: ClientState(seenNewGames = setOf(seenGame)
            )
        }

        data class SawIngameFriends(val seenFriends: Iterable<String>): Action() {
            override fun invoke(state: ClientState?): ClientState = state?.copy(
                    seenInGameFriends = state.seenInGameFriends + seenFriends) ?: ClientState(seenInGameFriends = seenFriends.toSet()
            )
        }
    }

    companion object {
        fun clearPersistentStorage(context: Context) {
            task(GameScreenContextLambda(context, 1))
        }
    }

    /**
     * Runs during construction after supercellId is set, so the branch taken in
     * loadFromPersistentStorage depends on it.
     */
    val loadedPromise: Promise<Unit> = loadFromPersistentStorage()

    private fun loadFromPersistentStorage(): Promise<Unit> {
        // Without an account there is nothing stored; start from an empty state.
        return if (supercellId.isNullOrEmpty()) {
            // The reset is applied synchronously here, before the promise is returned.
            action(Action.ResetTo(ClientState()))
            g1_2.a(Unit)
        } else {
            task { GameScreenLambda(this, 1)() as Unit }
        }
    }

    private fun saveToPersistentStorage(state: ClientState) {
        // Mirrors the load rule: with no account id nothing is written.
        if (supercellId.isNullOrEmpty()) return
        task(SaveClientStateAction(this, state))
    }

    override fun onStateChanged(oldState: ClientState?, newState: ClientState?) {
        // A change from or to null is not saved, so the first state set on an empty storage is
        // never written by this path.
        if (oldState != null && newState != null && oldState != newState) saveToPersistentStorage(newState)
    }
}
