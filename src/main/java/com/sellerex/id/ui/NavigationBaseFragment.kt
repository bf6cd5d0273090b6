/*
 * Base for navigation-bar fragments that fades a group of transition views while pages change.
 * animateInNavigation and animateOutNavigation first store the shared-element ids, then the
 * animateIn or animateOut overrides choose a transition. For fades, one ValueAnimator at a time
 * drives onTransition, which writes currentAlpha and each view's alpha. A fade in starts from
 * whatever currentAlpha an interrupted fade left behind, so a reversal doesn't jump.
 * animateInResult holds at most one pending p_2, and a newer request calls i with a
 * CancellationException on the older one.
 */
package com.sellerex.id.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.g1_2
import com.sellerex.id.SupercellId
import com.sellerex.id.constants.bezierEaseOutVeryStrong
import com.sellerex.id.constants.linear
import com.sellerex.id.util.afterLaidOut
import app.concurrency.j0_2
import app.concurrency.p_2
import java.util.concurrent.CancellationException

abstract class NavigationBaseFragment : BaseFragment() {
    open val closeButton: View? = null
    open val backButton: View? = null

    /**
     * Views whose alpha onTransition drives. Subclasses fill it before super.onViewCreated, and
     * onDestroyView empties it so no destroyed views are kept.
     */
    var transitionViews: Collection<View> = emptyList()

    /**
     * Ids that onTransition keeps fully opaque when not going back. It is set by
     * animateInNavigation and animateOutNavigation before each transition.
     */
    private var sharedElements: Set<Int> = setOf()

    internal var animator: ValueAnimator? = null
    /**
     * Last alpha written by onTransition. Both fadeIn and fadeOut start from it.
     */
    internal var currentAlpha: Float = 0.0f
    /**
     * Passed from animateInNavigation to the next animateIn, which takes it and clears the field.
     */
    private var animateInResult: p_2<Boolean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton?.let { button ->
            val stackSize = getMainActivity(this)?.backStackSize ?: 0
            button.visibility = if (stackSize > 1) View.VISIBLE else View.INVISIBLE
        }

        backButton?.setOnClickListener {
            handleBackAction(it)
        }

        closeButton?.setOnClickListener {
            handleCloseAction(it)
        }
    }

    override fun onDestroyView() {
        transitionViews = emptyList()
        super.onDestroyView()
    }

    open fun handleCloseAction(view: View) {
        SupercellId.dismiss()
    }

    open fun handleBackAction(view: View) {
        getMainActivity(this)?.backAction()
    }

    open fun animateEntry(view: View) {

    }

    open fun animateExit(view: View) {
        val isMobileLandscape = isMobileLandscape(view.resources)
        if (isMobileLandscape) {
            closeButton?.animate()?.apply {
                alpha(0f)
                scaleX(0f)
                scaleY(0f)
                duration = 300L
                interpolator = bezierEaseOutVeryStrong
                start()
            }
        }
    }

    private fun fadeIn(view: View, back: Boolean, result: p_2<Boolean>?) {
        // Applies the current alpha right away, before the view is laid out.
        onTransition(currentAlpha, back)
        view.afterLaidOut {
            // Any earlier fade is cancelled inside the layout callback, so only one animator
            // drives the views.
            animator?.cancel()

            val startingAlpha = currentAlpha
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 350L
                interpolator = linear
                addUpdateListener {
                    val fraction = animatedFraction
                    val before = startingAlpha
                    val after = 1f
                    // Interpolates from the starting alpha up to 1. For example, starting at 0.4
                    // and halfway through, alpha is 0.4 + 0.6 × 0.5 = 0.7.
                    val alpha = ((after - before) * fraction + before).coerceIn(0f, 1f)
                    onTransition(alpha, back)
                }
                addListener(FadeInAnimatorListener(result))
                start()
            }
        }
    }

    private fun fadeOut(view: View, back: Boolean, result: p_2<Boolean>) {
        // back is the flag animateOut inverted, so the outgoing view is raised on forward
        // navigation.
        if (back) {
            view.bringToFront()
        }
        val startingAlpha = currentAlpha
        val endAlpha = 0f
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 350L
            interpolator = linear
            // the views are faded out during the first half of the animation
            addUpdateListener {
                // Starting from alpha 1, an animatedFraction of 0.25 gives a fraction of 0.5 and
                // alpha 0.5. From an animatedFraction of 0.5 on, coerceIn holds alpha at 0.
                val fraction = animatedFraction * 2
                val alpha = ((endAlpha - startingAlpha) * fraction + startingAlpha).coerceIn(0f, 1f)
                onTransition(alpha, back)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    try {
                        result.j(true)
                    } catch (ex: IllegalStateException) {
                        // ignore
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    result.i(CancellationException())
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }

    @JvmName("onTransition")
    internal fun onTransition(progress: Float, back: Boolean) {
        // Shared elements stay at 1 only when not going back; every other view takes progress.
        currentAlpha = progress
        transitionViews.forEach {
            val shouldBeVisible = !back && sharedElements.contains(it.id)
            it.alpha = if (shouldBeVisible) 1f else progress
        }
    }

    override fun animateIn(view: View, transition: EnterTransition, back: Boolean) {
        // cache and reset the animateInResult field
        val result = animateInResult
        animateInResult = null

        // Any running fade is stopped and the view made opaque before a new entry transition is
        // chosen.
        animator?.cancel()
        animator = null

        view.alpha = 1f

        // don't use alpha animations for transitions between pages
        when (transition) {
            EnterTransition.PAGE_CHANGED,
            EnterTransition.NONE -> {
                // back = true makes shared elements follow progress too, and progress is 1 here,
                // so every transition view is opaque at once.
                onTransition(1f, back = true)
                result?.j(true)
            }
            EnterTransition.SLIDE_IN,
            EnterTransition.FADE_IN -> fadeIn(view, back, result)
            EnterTransition.ENTER -> {
                onTransition(1f, back = true)
                result?.j(true)
                // animateEntry starts after j(true) is called, so the result doesn't wait for the
                // entry animation.
                animateEntry(view)
            }
            else -> {
            }
        }
    }

    fun animateInNavigation(
        transition: EnterTransition,
        back: Boolean,
        sharedElements: Set<Int>,
        transitionCoordinator: TransitionCoordinator
    ): j0_2<Boolean> {
        this.sharedElements = sharedElements

        val result = g1_2.b<Boolean>()
        // A request still pending from an earlier call gets i with a CancellationException before
        // it is replaced.
        animateInResult?.i(CancellationException())
        animateInResult = result

        // sharedElements is assigned above because onTransition reads it while the transition
        // runs.
        animateIn(transition, back, transitionCoordinator)
        return result
    }

    override fun animateOut(
        view: View,
        transition: ExitTransition,
        back: Boolean,
        result: p_2<Boolean>
    ) {
        animator?.cancel()
        animator = null

        // EXIT runs animateExit and calls j(true) without waiting for it. Every other exit fades
        // out with back inverted, so on back navigation the shared elements stay opaque and the
        // view isn't raised.
        when (transition) {
            ExitTransition.EXIT -> {
                animateExit(view)
                result.j(true)
            }
            else -> fadeOut(view, !back, result)
        }
    }

    fun animateOutNavigation(
        transition: ExitTransition,
        back: Boolean,
        sharedElements: Set<Int>,
        transitionCoordinator: TransitionCoordinator
    ): j0_2<Boolean> {
        this.sharedElements = sharedElements
        return animateOut(transition, back, transitionCoordinator)
    }
}
