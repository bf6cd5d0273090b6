/*
 * Clips its children to the shape of a mask drawable. The drawable is rendered into a bitmap of
 * the view's measured size, and after the children draw, that bitmap is composited with DST_IN so
 * that only child pixels under opaque mask pixels remain. The mask comes from setMask or is
 * fetched by key from the shared local asset service. It is rebuilt whenever the size changes, and
 * the previous bitmap is recycled.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference

open class MaskedFrameLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val porterDuffXferMode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = false
        xfermode = porterDuffXferMode
    }

    private var mask: Bitmap? = null
    private var maskDrawable: Drawable? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MaskedFrameLayout, defStyleAttr, defStyleRes).apply {
            try {
                getString(R.styleable.MaskedFrameLayout_maskKey)?.let(::setMaskKey)
            } finally {
                recycle()
            }
        }

        // A hardware layer gives the children their own buffer, so DST_IN removes pixels from that
        // layer rather than from whatever is drawn behind the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    private fun makeMask(drawable: Drawable?): Bitmap? {
        // Returns null before measurement; onSizeChanged rebuilds the mask once a size is known.
        if (drawable != null && measuredWidth > 0 && measuredHeight > 0) {
            return Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                drawable.apply {
                    setBounds(0, 0, measuredWidth, measuredHeight)
                    draw(canvas)
                }
            }
        }

        return null
    }

    private fun updateMask(mask: Bitmap?) {
        // The replaced bitmap is recycled here because this view owns every mask it creates.
        this.mask?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }

        this.mask = mask
    }

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        mask?.let {
            paint.xfermode = porterDuffXferMode
            canvas.drawBitmap(it, 0f, 0f, paint)
            paint.xfermode = null
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            updateMask(makeMask(maskDrawable))
        }
    }

    fun setMask(drawable: Drawable?) {
        // A fresh instance from the constant state can have its bounds changed without affecting
        // other users of the drawable; a drawable without a constant state results in no mask.
        maskDrawable = drawable?.constantState?.newDrawable()
        updateMask(makeMask(maskDrawable))
        invalidate()
    }

    /** The key of the mask's remote asset, in the property form subclasses set; loads it. */
    var maskKey: String? = null
        // Renamed for the JVM so that the property setter does not clash with setMaskKey(String).
        @JvmName("assignMaskKey")
        set(value) {
            field = value
            value?.let { setMaskKey(it) }
        }

    fun setMaskKey(key: String) {
        // The asset loads asynchronously, so only a weak reference is captured; if the view is
        // collected first, the result is dropped.
        val weakThis = WeakReference(this)
        SupercellId.sharedServices.localAssets.getDrawable(key) { drawable, _ ->
            weakThis.get()?.apply {
                setMask(drawable)
            }
        }
    }
}
