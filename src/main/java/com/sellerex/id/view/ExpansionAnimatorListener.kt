/*
 * Drives an expandable layout's state through an expand or collapse animation. An expansion of 0
 * means collapsing, and any other value means expanding.
 */
package com.sellerex.id.view

import android.animation.Animator

class ExpansionAnimatorListener(@JvmField val layout: ExpandableFrameLayout, @JvmField val expansion: Int) : Animator.AnimatorListener {
    @JvmField
    var cancelled: Boolean = false

    /**
     * Android still calls onAnimationEnd after a cancellation. This flag stops that call from
     * applying the final state.
     */
    override fun onAnimationCancel(animator: Animator) { cancelled = true }
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {
        layout.state = if (expansion == 0) ExpandableFrameLayout.State.COLLAPSING else ExpandableFrameLayout.State.EXPANDING
    }

    override fun onAnimationEnd(animator: Animator) {
        if (!cancelled) {
            val newState = if (expansion == 0) ExpandableFrameLayout.State.COLLAPSED else ExpandableFrameLayout.State.EXPANDED

            layout.state = newState
            // The expansion value is applied as a float only when the animation finished without
            // being cancelled.
            layout.setExpansion(expansion.toFloat())
        }
    }
}
