/*
 * Applies a downloaded drawable as the start icon of a multiline text view, sized from a scale
 * read from resources and from either a compact or a wide box.
 */
package com.sellerex.id.ui

import androidx.core.widget.TextViewCompat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.AssetLocation
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.dp
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class HeadIconBoundsAction(
    private val viewReference: WeakReference<WidthAdjustingMultilineTextView>,
    private val compact: Boolean
) : Function2<Drawable, AssetLocation, Unit> {

    override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
        // The view is held weakly, so if it has been collected the result is dropped.
        val view = viewReference.get() ?: return

        val taValue = TypedValue()
        val resources = view.context.resources

        resources.getValue(R.integer.id_icon_scale, taValue, true)
        val iconScale = taValue.float

        // Only bitmap drawables are rewrapped; any other drawable yields null, which clears the
        // start icon.
        val bd = (drawable as? BitmapDrawable)?.let {
            BitmapDrawable(view.context.resources, it.bitmap)
        }

        // For example, if 29.dp is 58 px and the scale is 1.5, the compact box is 87 by 87 px,
        // while the wide box uses 32.dp for its width instead.
        bd?.bounds = if (compact) {
            Rect(
                0, 0, (29.dp * iconScale).roundToInt(), (29.dp * iconScale).roundToInt()
            )
        } else {
            Rect(
                0, 0, (32.dp * iconScale).roundToInt(), (29.dp * iconScale).roundToInt()
            )
        }

        view.afterLaidOut { TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, bd, null, null, null) }
    }
}
