/*
 * Refreshes the system level label with the number of friends playing, and the system image alpha.
 */
package com.sellerex.id.ui.game

import app.nativebridge.StringLookup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.o0_2
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKey
import java.util.Observable

class SystemLevelBinder(
    val adapter: GameFragment.GameAdapter,
    val itemView: View,
) : (Observable?, Any?) -> Unit {
    override fun invoke(observable: Observable?, arg: Any?) {
        val friendsPlay = adapter.fragment.friendsPlay
        // A count of 1 uses the first text key and larger counts use the second, with the count
        // passed as text. For example, 3 gives the second key with "3". Zero or less hides the
        // label.
        if (friendsPlay > 0) {
            itemView.findViewById<TextView>(R.id.systemLevelLabel).setTextKey(
                if (friendsPlay == 1) StringLookup.get(5540) else StringLookup.get(5541),
                o0_2.d(StringLookup.get(5542) to friendsPlay.toString())
            )
            itemView.findViewById<TextView>(R.id.systemLevelLabel)
                .visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.systemLevelLabel)
                .visibility = View.GONE
        }
        // The alpha is set in both branches, the same as in SystemImageAlphaBinder.
        itemView.findViewById<ImageView>(R.id.systemImageView).alpha =
            adapter.fragment.gameLogoAlpha
    }
}
