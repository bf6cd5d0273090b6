package com.sellerex.id.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import kotlin.math.min

/**
 * The loading indicator: an icon that keeps jumping over its shadow while the bar is shown. The
 * icon takes the bar's height, at the icon's 34 by 110 proportions.
 */
class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon = ProgressBarIcon(context, null)

    private val jumping = object : Runnable {
        override fun run() {
            icon.bounce()
            postDelayed(this, JUMP_PERIOD)
        }
    }

    init {
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted: a layout change is not made during the layout pass that reported the size.
        post(ProgressBarUpdateTask(icon, min(h, w * ICON_HEIGHT / ICON_WIDTH)))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateJumping()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(jumping)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateJumping()
    }

    /** The icon's picture, loaded from the remote assets under [assetKey] (DrawableLoadedCallback). */
    fun drawableLoaded(drawable: Drawable, assetKey: String) {
        icon.drawable = drawable
    }

    private fun updateJumping() {
        removeCallbacks(jumping)
        if (isAttachedToWindow && isShown) post(jumping)
    }

    companion object {
        private const val ICON_WIDTH = 34
        private const val ICON_HEIGHT = 110

        /**
         * One jump lasts 960 ms; the icon rests a little before the next.
         */
        private const val JUMP_PERIOD = 1200L

        /**
         * Sizes the icon view to iconHeight, keeping its proportions.
         */
        @JvmStatic
        fun applyIconSize(iconHeight: Int, view: View) {
            view.layoutParams = view.layoutParams.apply {
                height = iconHeight
                width = iconHeight * ICON_WIDTH / ICON_HEIGHT
            }
        }
    }
}
