/*
 * Refreshes one game row's online dot and donate controls whenever an Observable notifies it. The
 * row counts as online when the games fragment's presence map has an online entry for the same
 * game as the row's connected game. Donate controls are updated only for a known account on a
 * donatable row, using the fragment's shopResult, which ShopResultHandler fills in.
 */
package com.sellerex.id.ui.publicprofile

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.ui.game.donate.canDonate
import com.sellerex.id.ui.game.donate.donationSentOrInProgress
import com.sellerex.id.util.Row
import java.util.Observable

class GameRowBinder(
    private val adapter: GamesFragment.GamesAdapter,
    private val view: View,
    private val accountId: AccountId?,
    private val donatable: Boolean,
    private val app: IdApp,
    private val row: Row
) : (@ParameterName(name = "observable") Observable?, @ParameterName(name = "arg") Any?) -> Unit {

    override fun invoke(observable: Observable?, p2: Any?) {
        val isOnline = adapter.fragment.presence?.entries?.firstOrNull {
            val (connectedApp, status) = it
            connectedApp.app.game == (row as GameRow).connected.game && status.online
        } != null
        view.findViewById<ImageView>(R.id.onlineStatusIndicator).visibility =
            if (isOnline) View.VISIBLE else View.GONE

        val accountId = this.accountId

        // For a null account or a non-donatable row, the donate groups keep whatever visibility
        // they already had.
        if (accountId == null || !donatable) return

        val isDonateEnabled = adapter.fragment.shopResult?.let { shopData ->
            shopData.canDonate(app)
        } ?: false
        val isDonatePending = adapter.fragment.shopResult?.let { shopData ->
            shopData.donationSentOrInProgress(app, accountId)
        } ?: false

        // Pending takes precedence: enabled plus pending hides the button group and shows the
        // pending group. With no shopResult, both flags are false and both groups are hidden.
        view.findViewById<Group>(R.id.donateButtonGroup).visibility =
            if (isDonateEnabled && !isDonatePending) View.VISIBLE else View.GONE
        view.findViewById<Group>(R.id.donatePendingGroup).visibility =
            if (isDonatePending) View.VISIBLE else View.GONE
    }
}
