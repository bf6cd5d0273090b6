/*
 * Builds an observer callback that refreshes the online friend count label and the invite-all
 * button from the fragment's current count.
 */
package com.sellerex.id.ui.ingame.invite

import app.nativebridge.StringLookup
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKey
import java.util.Observable

internal fun InviteCountLabelUpdate(adapter: IngameInviteToPlayFragment.FriendsAdapter, view: View) : ((Observable?, Any?) -> Unit) {
    // Both observer arguments are ignored; the count is read fresh from adapter.fragment on every
    // notification.
    return { _: Observable?, _: Any? ->
        val friendCount = adapter.fragment.friendsCount

        val label = view.findViewById<TextView>(R.id.online_friend_count_label)
        // A missing label view is skipped. The count string is supplied as the value paired with a
        // looked-up placeholder key.
        label?.setTextKey(StringLookup.get(2251), StringLookup.get(2252) to friendCount.toString())
        // Invite all is enabled only while at least one friend is counted.
        view.findViewById<Button>(R.id.invite_all_button).isEnabled = friendCount > 0
    }
}
