package com.sellerex.id.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import kotlin.math.roundToInt

/**
 * A scroll bar laid over the end edge of a list. Its thumb follows the list; dragging along it
 * scrolls the list to the same share of its rows, and a bubble beside the thumb shows the index
 * label (IndexedAdapter) of the row reached. The bubble goes a moment after the drag ends.
 */
class FastScroll @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val thumb = View(context).apply {
        background = GradientDrawable().apply {
            cornerRadius = dp(2f)
            setColor(ContextCompat.getColor(context, R.color.gray60))
        }
    }

    private val bubble = TextView(context).apply {
        gravity = Gravity.CENTER
        minWidth = dp(40f).roundToInt()
        minHeight = dp(40f).roundToInt()
        setTextColor(ContextCompat.getColor(context, R.color.white))
        background = GradientDrawable().apply {
            cornerRadius = dp(20f)
            setColor(ContextCompat.getColor(context, R.color.gray40))
        }
        visibility = View.INVISIBLE
    }

    private val hideBubble = DispatchRunnable(this, 0)

    private var recyclerView: RecyclerView? = null

    private var dragging = false

    init {
        addView(thumb, LayoutParams(dp(4f).roundToInt(), dp(40f).roundToInt(), Gravity.END or Gravity.TOP))
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP).apply {
            marginEnd = dp(16f).roundToInt()
        })
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (!dragging) moveThumb(scrolledFraction(view))
            }
        })
    }

    /**
     * Only touches on the thumb's strip start a drag; the rest reach the list below.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (event.x < width - dp(32f)) return false
                dragging = true
                removeCallbacks(hideBubble)
                scrollListTo(event.y)
            }
            MotionEvent.ACTION_MOVE -> if (dragging) scrollListTo(event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                postDelayed(hideBubble, BUBBLE_HIDE_DELAY)
            }
        }
        return true
    }

    private fun scrollListTo(y: Float) {
        val list = recyclerView ?: return
        val count = list.adapter?.itemCount ?: 0
        if (count == 0 || height == 0) return

        val fraction = (y / height).coerceIn(0f, 1f)
        moveThumb(fraction)
        val position = (fraction * (count - 1)).roundToInt()
        (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: list.scrollToPosition(position)

        // A header has no label of its own; it shows the label of the rows under it.
        val adapter = list.adapter as? IndexedAdapter
        val label = adapter?.let { (position until count).asSequence().mapNotNull(it::getIndex).firstOrNull() }
        bubble.text = label
        bubble.visibility = if (label != null) View.VISIBLE else View.INVISIBLE
    }

    private fun moveThumb(fraction: Float) {
        thumb.translationY = fraction * (height - thumb.height)
        bubble.translationY = (thumb.translationY + (thumb.height - bubble.height) / 2f).coerceIn(0f, (height - bubble.height).toFloat().coerceAtLeast(0f))
    }

    private fun scrolledFraction(list: RecyclerView): Float {
        val range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
        return if (range <= 0) 0f else list.computeVerticalScrollOffset().toFloat() / range
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val BUBBLE_HIDE_DELAY = 1000L

        /**
         * The work posted for after a drag: the bubble is hidden.
         */
        @JvmStatic
        fun runDeferred(fastScroll: FastScroll) {
            fastScroll.bubble.visibility = View.INVISIBLE
        }
    }
}
