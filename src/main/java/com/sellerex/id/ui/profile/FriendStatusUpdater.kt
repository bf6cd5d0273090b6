/*
 * Observer callback that redraws one friend row's online status whenever the observed presence
 * data changes. It looks up the friend's presences by scid in the fragment's presence map. It
 * keeps only the online entries and picks the one with the newest status timestamp. When one is
 * found, the row shows the game label, the in-game name and the online indicator. Otherwise it
 * shows the offline text in gray and hides the name and the indicator.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import java.util.Observable

internal class FriendStatusUpdater(private val row: Row,
                                  private val adapter: FriendsFragment.FriendsAdapter,
                                  private val holder: RowAdapter.RowViewHolder,
                                  private val view: View) : (Observable?, Any?) -> Unit {

    override fun invoke(p1: Observable?, p2: Any?) {
        // The row must be a FriendRow; any other row type throws a ClassCastException here.
        val friend = row as FriendRow
        val account = friend.account
        // An account with no scid, or a scid with no map entry, leaves presence null and leads to
        // the offline branch.
        val presence = account.scid?.let { adapter.fragment.presences[it] }
        // Every online entry needs a non-null _status or the !! throws. For example, with online
        // entries stamped 100 and 250, the entry stamped 250 is shown.
        val onlinePresence = presence?.filterValues { it.online }?.maxByOrNull { it.value._status!!.timestamp }

        if (onlinePresence != null) {
            setFriendStatusLabel(holder, adapter.systemImageCache, onlinePresence.key.app.game, row)
            view.findViewById<TextView>(R.id.friendStatusLabel).setTextColor(ContextCompat.getColor(view.context, R.color.black))
            view.findViewById<TextView>(R.id.friendPlayingNameLabel).text = onlinePresence.value.username
            // With no username the name label is hidden, so an empty visible label is never left
            // behind.
            view.findViewById<TextView>(R.id.friendPlayingNameLabel).visibility = if (onlinePresence.value.username != null) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.onlineStatusIndicator).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.friendStatusLabel).setTextKey(StringLookup.get(3568))
            view.findViewById<TextView>(R.id.friendStatusLabel).setTextColor(ContextCompat.getColor(view.context, R.color.gray60))
            view.findViewById<TextView>(R.id.friendPlayingNameLabel).visibility = View.GONE
            view.findViewById<ImageView>(R.id.onlineStatusIndicator).visibility = View.GONE
        }
    }

}
