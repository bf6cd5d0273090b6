/*
 * A callback that sets a loaded icon as the start compound drawable of a text view. It holds the
 * view weakly, so a pending load does not keep the view alive and is dropped once the view is
 * collected. Bitmap icons are copied into a new drawable sized from a dp size times a scale read
 * from resources.
 */
package app.ingame.friendrequests

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.AssetLocation
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.dp
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class AssetIconLoader(val viewRef: WeakReference<WidthAdjustingMultilineTextView>, val square: Boolean): (Drawable, AssetLocation) -> Unit {

    override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
        val view = viewRef.get()
        if (view != null) {
            val typedValue = TypedValue()
            // With resolveRefs set to true, the integer resource is read as a float through
            // TypedValue.
            view.context.resources.getValue(R.integer.id_icon_scale, typedValue, true)
            val scale = typedValue.float
            // A drawable that is not a BitmapDrawable gives null, which clears the start drawable
            // below.
            val d = (drawable as? BitmapDrawable)?.let { BitmapDrawable(view.context.resources, it.bitmap) }
            // With a scale of 1.0, square icons are 29 by 29 dp and others 32 by 29 dp, each
            // rounded to whole pixels.
            d?.setBounds(if (square) {
                Rect(0, 0, (29.dp * scale).roundToInt(), (29.dp * scale).roundToInt())
            } else {
                Rect(0, 0, (32.dp * scale).roundToInt(), (29.dp * scale).roundToInt())
            })
            // Deferred until the view has been laid out.
            view.afterLaidOut {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, d, null, null, null)
            }
        }
    }

}
