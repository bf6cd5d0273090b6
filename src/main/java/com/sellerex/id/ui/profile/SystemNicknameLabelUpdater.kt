/*
 * Observer callback that shows, on one connected-system row, how many of the user's friends use
 * that system. It looks up the count by systemKey in the fragment's friends map on each
 * notification, so the label follows the latest friends data.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import android.widget.TextView
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKey
import java.util.Observable

internal class SystemNicknameLabelUpdater(private val gamesAdapter: ConnectedGamesFragment.GamesAdapter,
                                         private val systemKey: String,
                                         private val rowView: View) : (Observable?, Any?) -> Unit {

    override fun invoke(p1: Observable?, p2: Any?) {
        // A null map or a missing key counts as zero, which takes the branch that hides the label.
        val matchingFriendsCount = gamesAdapter.fragment.friends?.get(systemKey) ?: 0
        if (matchingFriendsCount > 0) {
            // A count of exactly one selects the first template and any higher count selects the
            // second. The count goes in as text under the StringLookup.get(3589) key, so 3 is passed as
            // "3".
            val template = if(matchingFriendsCount == 1) StringLookup.get(3587) else StringLookup.get(3588)
            rowView.findViewById<TextView>(R.id.systemNicknameLabel).setTextKey(template, mapOf(StringLookup.get(3589) to matchingFriendsCount.toString()))
            rowView.findViewById<TextView>(R.id.systemNicknameLabel).visibility = View.VISIBLE
        } else {
            rowView.findViewById<TextView>(R.id.systemNicknameLabel).visibility = View.GONE
        }
    }

}
