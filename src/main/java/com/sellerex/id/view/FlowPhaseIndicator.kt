/*
 * Draws one drawable as a marker that slides along the view's content area according to a progress
 * value, either horizontally or vertically depending on the orientation attribute. Setting
 * progress changes the marker's opacity and moves it along the main axis while keeping its
 * cross-axis bounds. Size changes and drawable replacement recenter it across the axis through
 * updateIndicatorPos. Bounds are relative to the top-left padding corner, because drawIndicator
 * translates the canvas by the left and top padding before drawing.
 */
package com.sellerex.id.view

import androidx.core.view.ViewCompat
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.sellerex.id.R

internal class FlowPhaseIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyle) {
    private var indicator: Drawable? = null

    var progress = 0f
        set(value) {
            field = value
            indicator?.apply {
                // Values from 0 to 1 show the marker fully. From -0.5 up to 0 it fades in
                // linearly, so -0.25 gives (1 - 0.5) * 255 = 127. Anything above 1 or below -0.5
                // hides it. Exactly 0 falls in the first range and stays at 255.
                alpha = if (value in 0f..1f) {
                    255
                } else if (value in -0.5f..0f) {
                    ((1 + 2 * value) * 255).toInt()
                } else {
                    0
                }

                if (orientation == LinearLayout.VERTICAL) {
                    // Int.MIN_VALUE tells the position helpers to keep the current cross-axis
                    // bounds and move the marker only along the main axis.
                    setIndicatorPosVertical(height, this, Int.MIN_VALUE)
                } else {
                    setIndicatorPosHorizontal(width, this, Int.MIN_VALUE)
                }

                this@FlowPhaseIndicator.invalidate()
            }
        }

    private var orientation = 0

    /**
     * Remembered so that onRtlPropertiesChanged repositions the marker only when the layout
     * direction actually flips.
     */
    private var wasRtl = ViewCompat.getLayoutDirection(this) == LAYOUT_DIRECTION_RTL

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FlowPhaseIndicator, defStyle, defStyleRes)

        try {
            // No indicator is set yet when this runs, so setIndicator skips repositioning;
            // onSizeChanged places the marker once the view has a size.
            setIndicator(a.getDrawable(R.styleable.FlowPhaseIndicator_indicator))

            orientation = a.getInteger(R.styleable.FlowPhaseIndicator_android_orientation, LinearLayout.HORIZONTAL)
        } finally {
            a.recycle()
        }
    }

    private fun drawIndicator(canvas: Canvas) {
        indicator?.let {
            val saveCount = canvas.save()
            // Bounds are computed relative to the content area, so the canvas is shifted by the
            // padding and then restored so that later drawing is unaffected.
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

            it.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    private fun setIndicator(indicator: Drawable?) {
        var needUpdate = false
        // Only replacing an existing, different drawable counts as an update; the old drawable's
        // callback is cleared so it stops invalidating this view.
        if (this.indicator != null && this.indicator !== indicator) {
            this.indicator!!.callback = null
            needUpdate = true
        }

        if (indicator != null) {
            indicator.callback = this

            if (canResolveLayoutDirection()) {
                indicator.setLayoutDirection(layoutDirection)
            }

            // A layout pass is requested only when the replacement's intrinsic size differs,
            // because onMeasure depends on the intrinsic height.
            if (this.indicator != null && needUpdate &&
                    (indicator.intrinsicWidth != this.indicator!!.intrinsicWidth || indicator.intrinsicHeight != this.indicator!!.intrinsicHeight)) {
                requestLayout()
            }
        }

        this.indicator = indicator

        invalidate()
        if (needUpdate) {
            updateIndicatorPos(width, height)

            indicator?.let {
                if (it.isStateful) {
                    it.setState(drawableState)
                }
            }
        }
    }

    /**
     * Places the marker along the width. For example, width 200, padding 10 and 10, and a marker
     * 20 wide give a range of 160; progress 0.5 then gives offset (0.5 + 80) = 80, and
     * right-to-left layout mirrors this through 1 - progress. Progress is clamped to 0..1, so
     * faded-out values park the marker at one end.
     */
    private fun setIndicatorPosHorizontal(width: Int, indicator: Drawable, top: Int) {
        val adjustedWidth = width - paddingLeft - paddingRight
        val intrinsicWidth = indicator.intrinsicWidth
        val intrinsicHeight = indicator.intrinsicHeight

        val range = adjustedWidth - intrinsicWidth
        val progress = when {
            progress < 0f -> 0f
            progress > 1f -> 1f
            else -> progress
        }
        val offset = (0.5f + (if (ViewCompat.getLayoutDirection(this) == LAYOUT_DIRECTION_RTL) 1 - progress else progress) * range).toInt()
        // A real top value centers the marker vertically; Int.MIN_VALUE reuses the current top and
        // bottom.
        val (t, b) = if (top != Int.MIN_VALUE)
            top to top + intrinsicHeight
        else indicator.bounds.run { this.top to this.bottom }

        indicator.setBounds(offset, t, offset + intrinsicWidth, b)
    }

    private fun setIndicatorPosVertical(height: Int, indicator: Drawable, left: Int) {
        val adjustedHeight = height - paddingTop - paddingBottom
        val intrinsicWidth = indicator.intrinsicWidth
        val intrinsicHeight = indicator.intrinsicHeight

        val range = adjustedHeight - intrinsicHeight
        val progress = when {
            progress < 0f -> 0f
            progress > 1f -> 1f
            else -> progress
        }
        // Vertical movement is not mirrored for right-to-left layouts; progress 0 is the top.
        val offset = (0.5f + progress * range).toInt()
        val (l, r) = if (left != Int.MIN_VALUE)
            left to left + intrinsicWidth
        else indicator.bounds.run { this.left to this.right }

        indicator.setBounds(l, offset, r, offset + intrinsicHeight)
    }

    private fun updateIndicatorPos(width: Int, height: Int) {
        if (orientation == LinearLayout.VERTICAL) {
            // Centers the marker across the axis within the content area; for example, content
            // width 100 and a marker 20 wide give left 40.
            val l = ((width - paddingLeft - paddingRight) - (indicator?.intrinsicWidth ?: 0)) / 2
            indicator?.apply {
                setIndicatorPosVertical(height, this, l)
            }
        } else {
            val t = ((height - paddingTop - paddingBottom) - (indicator?.intrinsicHeight ?: 0)) / 2
            indicator?.apply {
                setIndicatorPosHorizontal(width, this, t)
            }
        }
    }

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
        indicator?.let {
            // setState returns true only when the drawable's appearance changed, so unchanged
            // states skip the redraw.
            if (it.isStateful && it.setState(drawableState)) {
                invalidateDrawable(it)
            }
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        indicator?.jumpToCurrentState()
    }

    @Synchronized
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawIndicator(canvas)
    }

    @Synchronized
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired height is the marker height plus padding, while the desired width is only
        // the padding; resolveSizeAndState then fits both to the parent's specs.
        val intrinsicHeight = indicator?.intrinsicHeight ?: 0
        val intrinsicWidth = 0

        val dw = intrinsicWidth + paddingLeft + paddingRight
        val dh = intrinsicHeight + paddingTop + paddingBottom

        setMeasuredDimension(
                resolveSizeAndState(dw, widthMeasureSpec, 0),
                resolveSizeAndState(dh, heightMeasureSpec, 0))
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        val isRtl = ViewCompat.getLayoutDirection(this) == LAYOUT_DIRECTION_RTL
        if (wasRtl != isRtl) {
            wasRtl = isRtl
            indicator?.apply {
                if (orientation == LinearLayout.VERTICAL) {
                    setIndicatorPosVertical(height, this, Int.MIN_VALUE)
                } else {
                    setIndicatorPosHorizontal(width, this, Int.MIN_VALUE)
                }
                invalidate()
            }
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateIndicatorPos(w, h)
    }

    /**
     * Lets invalidation and animation callbacks from the indicator reach this view, which is
     * registered as its callback.
     */
    public override fun verifyDrawable(dr: Drawable): Boolean {
        return dr === indicator || super.verifyDrawable(dr)
    }
}
