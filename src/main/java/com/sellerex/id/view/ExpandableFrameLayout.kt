/*
 * Collapses and expands its children by cutting its measured height to a fraction between 0 and 1.
 * setExpanded either animates the fraction with a ValueAnimator or jumps straight to the end
 * value. Both paths go through setExpansion, which derives the State, toggles visibility, requests
 * layout and notifies the listener, and onMeasure then applies the fraction. Only one animator
 * runs at a time, and saved state keeps only the end fraction.
 */
package com.sellerex.id.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sellerex.id.constants.bezierEaseInOut
import kotlin.math.roundToInt
import app.nativebridge.StringLookup

class ExpandableFrameLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    var state = State.COLLAPSED
        internal set

    var expansionFraction = 0f
        private set

    private var animator: ValueAnimator? = null
    private var listener: ((expansionFraction: Float, state: State) -> Unit)? = null

    init {
        if (isInEditMode) {
            setExpanded(true, false)
        }
    }

    fun setExpanded(expanded: Boolean) {
        setExpanded(expanded, true)
    }

    fun setOnStateChangeListener(listener: (expansionFraction: Float, state: State) -> Unit) {
        this.listener = listener
    }

    /**
     * Returns early when the target already matches isExpanded, so repeating setExpanded(true)
     * mid-expansion keeps the running animation. Reversing cancels it and animates from the
     * current fraction, e.g. from 0.4 back to 0.
     */
    fun setExpanded(expanded: Boolean, withAnimation: Boolean) {
        if (expanded == isExpanded) {
            return
        }

        animator?.cancel()
        animator = null

        if (withAnimation) {
            val interpolator = bezierEaseInOut
            val start = expansionFraction
            val end = if (expanded) 1.0f else 0.0f

            val animator = ValueAnimator.ofFloat(start, end)
            animator.interpolator = interpolator
            animator.duration = 300L
            animator.addUpdateListener { setExpansion(it.animatedValue as Float) }
            animator.addListener(ExpansionAnimatorListener(this, if (expanded) 1 else 0))
            animator.start()

            this.animator = animator
        } else {
            setExpansion(if (expanded) 1.0f else 0.0f)
        }
    }

    fun toggle(animated: Boolean = true) {
        setExpanded(!isExpanded, animated)
    }

    val isExpanded: Boolean
        get() = state == State.EXPANDING || state == State.EXPANDED

    override fun onConfigurationChanged(newConfig: Configuration) {
        animator?.cancel()
        super.onConfigurationChanged(newConfig)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        // A zero fraction with zero content height hides the view. With content, it stays visible
        // but measures 0 high.
        if (expansionFraction == 0f && measuredHeight == 0) {
            visibility = View.GONE
            setMeasuredDimension(measuredWidth, measuredHeight)
            return
        }

        visibility = View.VISIBLE
        // The expression reduces to round(height × fraction): 200 px at 0.5 gives 100 px.
        setMeasuredDimension(
            measuredWidth, measuredHeight -
                    (measuredHeight - (measuredHeight * expansionFraction).roundToInt())
        )
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val bundle = state as Bundle
        // The keys must match those used in onSaveInstanceState, and the cast assumes the Bundle
        // built there. Any fraction other than exactly 1 restores as COLLAPSED.
        expansionFraction = bundle.getFloat(StringLookup.get(4698))
        this.state = if (expansionFraction == 1f) State.EXPANDED else State.COLLAPSED
        super.onRestoreInstanceState(bundle.getParcelable(StringLookup.get(4699)))
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val bundle = Bundle()
        // Snaps a mid-animation fraction to its target, so a view saved while expanding restores
        // fully expanded.
        expansionFraction = if (isExpanded) 1.0f else 0.0f
        bundle.putFloat(StringLookup.get(4698), expansionFraction)
        bundle.putParcelable(StringLookup.get(4699), superState)
        return bundle
    }

    /**
     * Unchanged fractions return early without notifying the listener. State follows the endpoint
     * or the sign of the change: 0.3 to 0.5 gives EXPANDING, 0.5 to 0.2 gives COLLAPSING, and
     * reaching 0 gives COLLAPSED.
     */
    internal fun setExpansion(expansionFraction: Float) {
        if (this.expansionFraction == expansionFraction) {
            return
        }

        val direction = expansionFraction - this.expansionFraction

        state = when {
            expansionFraction == 0f -> State.COLLAPSED
            expansionFraction == 1f -> State.EXPANDED
            direction < 0 -> State.COLLAPSING
            direction > 0 -> State.EXPANDING
            else -> state
        }

        visibility = if (state == State.COLLAPSED) View.GONE else View.VISIBLE

        this.expansionFraction = expansionFraction
        requestLayout()

        listener?.invoke(expansionFraction, state)
    }

    enum class State {
        COLLAPSED,
        COLLAPSING,
        EXPANDING,
        EXPANDED
    }

    companion object {
        /**
         * Registers the class with StringLookup when the companion is initialized, before any
         * instance looks up its state keys.
         */
        init {
            StringLookup.register(ExpandableFrameLayout::class.java, 107)
        }
    }
}
