/*
 * Rounds the corners by giving the view an outline provider that reads cornerRadius each time it
 * is asked, then clipping to that outline; setting a new radius invalidates the outline so it is
 * rebuilt.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A FrameLayout clipped, background and children alike, to a rectangle with rounded corners.
 */
open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * In pixels; the default is 12 dp at the display's density, e.g. 36 px at density 3.
     */
    var cornerRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
        set(value) {
            field = value
            // Without this, the outline keeps the old radius until something else invalidates it.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // Without clipping, the outline would only shape the shadow, and the children would still
        // draw over the corners.
        clipToOutline = true
    }
}
