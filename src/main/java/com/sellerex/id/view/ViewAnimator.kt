/*
 * Shows one child of a frame layout at a time, fading between children and animating its own
 * height from the old height to the new child's height. Setting displayedChild wraps the index and
 * calls showOnly. showOnly fades children in or out and starts a 0-to-1 ValueAnimator whose
 * updates request layout. onMeasure then blends previousHeight with the current child's measured
 * height, using the animator's fraction. The first switch after creation, or after all children
 * are removed, is not animated unless animateFirstView is true. The add and remove overrides keep
 * whichChild pointing at the same child or a valid one.
 */
package com.sellerex.id.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.roundToInt

public open class ViewAnimator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * When true, showOnly animates even while firstTime is still set.
     */
    private var animateFirstView = false

    override fun getAccessibilityClassName() = android.widget.ViewAnimator::class.java.name

    override fun getBaseline(): Int {
        // Baseline alignment follows the displayed child, falling back to the layout's own
        // baseline when there is no child at that index.
        return currentView?.baseline ?: super.getBaseline()
    }

    public val currentView: View?
        get() = getChildAt(displayedChild)

    // Wraps out-of-range indexes around before showing the child
    private var displayedChild: Int
        get() = whichChild
        set(value) {
            // Wraps the index: with 3 children, 3 shows child 0 and -1 shows child 2.
            whichChild = value
            if (value >= childCount) {
                whichChild = 0
            } else if (value < 0) {
                whichChild = childCount - 1
            }
            showOnly(whichChild)
        }

    /**
     * Cleared once any child is shown, so later switches animate.
     */
    private var firstTime = true

    private fun showOnly(childIndex: Int, animate: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i == childIndex) {
                if (animate) {
                    child.run {
                        animate().run {
                            // The incoming child fades in over 100 ms after a 100 ms delay,
                            // starting as the outgoing fade ends; setListener(null) drops a hide
                            // listener left from an earlier fade-out.
                            duration = 100L
                            alpha(1f)
                            setListener(null)
                            startDelay = 100L
                            start()
                        }
                    }
                } else {
                    child.run {
                        animate().cancel()
                        alpha = 1f
                    }
                }
                child.visibility = View.VISIBLE
                firstTime = false
            } else {
                if (animate && child.visibility == View.VISIBLE) {
                    child.animate().run {
                        duration = 100L
                        alpha(0f)
                        setListener(object : AnimatorListenerAdapter() {
                            // Set when the fade is cancelled, for example when this child is
                            // chosen again before the fade ends, so it is not hidden after all.
                            private var cancelled = false

                            override fun onAnimationEnd(animation: Animator) {
                                if (!cancelled) {
                                    child.visibility = View.GONE
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                cancelled = true
                            }
                        })
                        start()
                    }
                } else {
                    child.run {
                        animate().cancel()
                        alpha = 0f
                        visibility = View.GONE
                    }
                }
            }
        }
        // A running height animation is replaced, and the current height becomes its start value.
        animator?.cancel()
        animator = null
        if (animate) {
            previousHeight = height
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200L
                addUpdateListener {
                    requestLayout()
                }
                addListener(object : AnimatorListenerAdapter() {
                    private var cancelled = false

                    override fun onAnimationEnd(animation: Animator) {
                        requestLayout()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }
                })
                start()
            }
        }
    }

    private fun showOnly(childIndex: Int) {
        // Animates every switch except the first display.
        showOnly(childIndex, !firstTime || animateFirstView)
    }

    override fun addView(view: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(view, index, params)
        // Only the first child added starts visible; later ones stay hidden until shown.
        if (childCount == 1) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        // Inserting at or before the displayed index shifts that child right, so the index is
        // raised to keep showing it: showing 1, inserting at 0 moves it to 2.
        if (index in (0..whichChild)) {
            displayedChild += 1
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Without the animator, onMeasure uses the child's height directly.
        animator?.cancel()
        animator = null
        super.onConfigurationChanged(newConfig)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childWidth = measuredWidth
        val childHeight = currentView?.measuredHeight ?: 0
        val measuredHeight = animator?.run {
            val from = previousHeight
            val to = childHeight
            // Example: previousHeight 100, child height 200 and fraction 0.25 give 125.
            val result = ((to - from) * animatedFraction + from).roundToInt()
            result
        } ?: childHeight
        setMeasuredDimension(childWidth, measuredHeight)
    }

    private var previousHeight = 0
    private var animator: ValueAnimator? = null

    override fun removeAllViews() {
        super.removeAllViews()
        whichChild = 0
        firstTime = true
    }

    override fun removeView(view: View) {
        indexOfChild(view).let {
            // A view that is not a child gives -1 and is ignored.
            if (it >= 0) removeViewAt(it)
        }
    }

    override fun removeViewAt(index: Int) {
        super.removeViewAt(index)
        val childCount = childCount
        if (childCount == 0) {
            whichChild = 0
            firstTime = true
        } else {
            // If the index is now past the end, the last child is shown. If the displayed child
            // was removed, the same index is shown again, which now holds the next child.
            whichChild.let { displayedChildIndex ->
                if (displayedChildIndex >= childCount) {
                    displayedChild = childCount - 1
                } else if (displayedChildIndex == index) {
                    displayedChild = displayedChildIndex
                }
            }
        }
    }

    override fun removeViewInLayout(view: View) {
        removeView(view)
    }

    override fun removeViews(start: Int, count: Int) {
        super.removeViews(start, count)
        if (childCount == 0) {
            whichChild = 0
            firstTime = true
        } else {
            whichChild.let { displayedChildIndex ->
                if (displayedChildIndex >= start && displayedChildIndex < start + count) {
                    displayedChild = displayedChildIndex
                }
            }
        }
    }

    override fun removeViewsInLayout(start: Int, count: Int) {
        removeViews(start, count)
    }

    private var whichChild = 0

    public fun setCurrentView(child: View?) {
        indexOfChild(child).let { childIndex ->
            if (childIndex > -1) {
                displayedChild = childIndex
            }
        }
    }
}
