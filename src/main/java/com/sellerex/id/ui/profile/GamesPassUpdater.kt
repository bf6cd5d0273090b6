/*
 * Observer callback that refreshes a row's passes view in the games adapter each time the observed
 * object notifies. It reads the connected system's application again on every call, so
 * updatePasses gets the value current at that moment.
 */
package com.sellerex.id.ui.profile

import android.view.View
import com.sellerex.id.model.IdConnectedSystem
import java.util.Observable

private class GamesPassUpdater(private val gamesAdapter: ConnectedGamesFragment.GamesAdapter,
                               private val passesView: View,
                               private val connectedSystem: IdConnectedSystem): (Observable, Any?) -> Unit {

    override fun invoke(p1: Observable, p2: Any?) {
        val application = connectedSystem.application
        gamesAdapter.updatePasses(passesView, application)
    }

}
