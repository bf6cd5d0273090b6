/*
 * A horizontal row of square image views. The row holds as many views as count asks for, but no
 * more than fit the content width at the current content height. A change to count, to spacing or
 * to the view size rebuilds the row by adding or removing children and resetting their margins.
 * srcKey is applied to every child, including children added later.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.util.getMarginLayoutParams
import kotlin.math.min

class PassesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private fun imageViews() =
        (0 until childCount).mapNotNull { getChildAt(it) }.mapNotNull { it as? ImageView }

    var count: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshImages()
            }
        }

    var spacing: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshImages()
            }
        }

    var srcKey: String? = null
        set(value) {
            if (field != value) {
                field = value
                // A null key leaves the existing images untouched.
                if (value != null) {
                    for (imageView in imageViews()) {
                        imageView.setSrcKey(value)
                    }
                }
            }
        }

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    private fun refreshImages() {
        val contentHeight = height - paddingTop - paddingBottom
        val contentWidth = width - paddingLeft - paddingRight

        // Each pass takes contentHeight plus one spacing, and adding one spacing to the width
        // makes up for the missing trailing gap. For example, width 300, height 80 and spacing 10
        // give 310 / 90 = 3. Before the first layout the size is zero, so no images are made.
        val maxPasses = if (contentHeight > 0 && contentWidth > 0) {
            (contentWidth + spacing) / (contentHeight + spacing)
        } else {
            0
        }

        val passes = min(count, maxPasses)

        val images = imageViews()
        when {
            images.size < passes -> {
                for ((i, view) in images.withIndex()) {
                    // The existing views lose their last-item status, because the new views follow
                    // them.
                    view.updateSpacing(i == 0, false)
                }
                for (i in images.size until passes) {
                    val imageView = ImageView(context)
                    // Each new view is a square whose sides equal the content height.
                    imageView.layoutParams = LayoutParams(contentHeight, contentHeight)
                    imageView.updateSpacing(i == 0, i == passes - 1)
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    addView(imageView)
                    srcKey?.let { imageView.setSrcKey(it) }
                }
                // This re-measures and re-lays out the view at its current measured size, so the
                // new children are positioned right away.
                relayout()
            }
            images.size > passes -> {
                for (imageView in images.drop(passes)) {
                    removeView(imageView)
                }
                for ((i, view) in images.take(passes).withIndex()) {
                    view.updateSpacing(i == 0, i == passes - 1)
                }
            }
            else -> {
                for ((i, view) in images.withIndex()) {
                    view.updateSpacing(i == 0, i == passes - 1)
                }
            }
        }
    }

    private fun relayout() {
        measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    private fun View.updateSpacing(isFirst: Boolean, isLast: Boolean) {
        // Sets the inner margins and clears the outer ones.
        val marginParams = this.getMarginLayoutParams() ?: return
        // Halving splits the gap between two neighbours, so spacing 10 gives 5 on each side, 10 in
        // total. An odd spacing loses one pixel.
        marginParams.leftMargin = if (isFirst) 0 else spacing / 2
        marginParams.rightMargin = if (isLast) 0 else spacing / 2
        layoutParams = marginParams
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshImages()
    }
}
