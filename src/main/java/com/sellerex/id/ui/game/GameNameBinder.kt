/*
 * Fills a game list row with the friend playing the game when it is notified. An empty or null
 * friend name hides the whole game name container. Otherwise it requests the game icon from the
 * adapter's icon cache and shows the friend's name in gray.
 */
package com.sellerex.id.ui.game

import app.nativebridge.StringLookup
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import java.lang.ref.WeakReference
import java.util.Observable

class GameNameBinder(
    val friendName: String?,
    val holder: RowAdapter.RowViewHolder,
    val adapter: GameFragment.GameAdapter,
    val itemView: View,
    val row: Row,
) : (Observable?, Any?) -> Unit {
    override fun invoke(observable: Observable?, arg: Any?) {
        // Both null and empty names hide the container, so a recycled row never keeps a previous
        // friend's name visible.
        if (friendName.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.GONE
        } else {
            // The icon cache loads the icon later, so the callback holds the holder only weakly.
            // RowUpdateCallback of kind 0 then sets the icon only while the holder still shows
            // this row.
            val weakRef = WeakReference(holder)
            adapter.iconCache.get(
                StringLookup.get(5448) + adapter.gameName + StringLookup.get(5449),
                RowUpdateCallback(weakRef, row, itemView, 0)
            )
            itemView.findViewById<TextView>(R.id.friendPlayingNameLabel).clearPendingTextKey()
            itemView.findViewById<TextView>(R.id.friendPlayingNameLabel).text = friendName
            itemView.findViewById<TextView>(R.id.friendPlayingNameLabel)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.gray60))
            itemView.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.VISIBLE
        }
    }
}
