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
import com.sellerex.id.util.CenteredImageSpan
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.appendText
import java.lang.ref.WeakReference

// Kind 0 puts the loaded game icon into the target view; any other kind shows the
// loaded icon before the target name in the friend name label.
// Nothing is updated once the holder shows another row.
class OwnGameRowCallback(
    val holderRef: WeakReference<RowAdapter.RowViewHolder>,
    val row: Row,
    val target: Any?,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if (kind == 0) {
            val drawable = result as Drawable
            // If the holder was collected before the load finished, the icon is dropped.
            val holder = holderRef.get() ?: return
            val view = target as View
            // A recycled holder may show another row by now, and the icon would land on the wrong
            // item.
            if (holder.item == row) {
                view.findViewById<ImageView>(R.id.ownGameIconView).setImageDrawable(drawable)
            }
            return
        }
        val icon = result as BitmapDrawable
        val holder = holderRef.get() ?: return
        // A null name is appended by append as the text "null".
        val name = target as String?
        if (holder.item == row) {
            val label = holder.containerView.findViewById<TextView>(R.id.friendNameLabel)
            // The icon span covers one copy of the piece, followed by a plain copy and then the
            // name.
            label.text = SpannableStringBuilder()
                .appendText(StringLookup.get(5537), CenteredImageSpan(icon), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(StringLookup.get(5537))
                .append(name)
        }
    }
}
