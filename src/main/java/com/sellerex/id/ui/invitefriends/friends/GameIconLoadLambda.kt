/*
 * Receives a loaded game icon and puts it at the start of the playing-name label. The holder is
 * held weakly, so a pending load does not keep it alive, and the icon is applied only while that
 * holder still shows an equal row. The drawable is set after the label has been laid out.
 */
package com.sellerex.id.ui.invitefriends.friends

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.sellerex.id.R
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter.RowViewHolder
import com.sellerex.id.util.afterLaidOut
import java.lang.ref.WeakReference

class GameIconLoadLambda(private val holderRef: WeakReference<RowViewHolder>, private val row: Row, private val view: View) : Function1<BitmapDrawable, Unit> {
    override fun invoke(dr: BitmapDrawable) {
        val wr = holderRef
        // Only apply the icon if the holder still shows the same row
        if (wr.get()?.item == this.row) {
            // The relative setter places the icon on the start side: the left in left-to-right
            // layouts and the right in right-to-left ones.
            view.findViewById<TextView>(R.id.friendPlayingNameLabel).afterLaidOut {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view.findViewById<TextView>(R.id.friendPlayingNameLabel), dr, null, null, null)
            }
        }
    }
}
