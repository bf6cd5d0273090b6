package com.sellerex.id.ui.game

import app.nativebridge.StringLookup
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.CenteredImageSpan
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.appendText
import java.lang.ref.WeakReference

// Kind 0 puts the loaded game icon into the target view; any other kind shows the
// given game name behind the target icon in the friend status label.
// Nothing is updated once the holder shows another row.
class RowUpdateCallback(
    val holderRef: WeakReference<RowAdapter.RowViewHolder>,
    val row: Row,
    val target: Any?,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if (kind == 0) {
            val drawable = result as Drawable
            // If the holder was collected before the load finished, the result is dropped.
            val holder = holderRef.get() ?: return
            val view = target as View
            // A recycled holder may show another row by now, and the icon would land on the wrong
            // item.
            if (holder.item == row) {
                view.findViewById<ImageView>(R.id.gameIconView).setImageDrawable(drawable)
            }
            return
        }
        val gameName = result as String
        // If the holder was collected, the name is dropped.
        val holder = holderRef.get() ?: return
        val icon = target as BitmapDrawable
        if (holder.item == row) {
            val label = holder.containerView.findViewById<TextView>(R.id.friendStatusLabel)
            // The image span covers one copy of the piece; a plain copy of the same piece follows
            // it, then the game name.
            label.setTextKey(
                StringLookup.get(5455),
                StringLookup.get(5457) to SpannableStringBuilder()
                    .appendText(StringLookup.get(5456), CenteredImageSpan(icon), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(StringLookup.get(5456))
                    .append(gameName)
            )
        }
    }
}
