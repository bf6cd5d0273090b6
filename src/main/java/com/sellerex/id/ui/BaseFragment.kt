/*
 * Gives fragments shared enter and exit animations, plus a toolbar that slides away as content
 * scrolls while its background fades in. An enter transition waits on a coordinator's
 * startTransition Deferred. If it is asked for before the view exists, it is stored in
 * delayedEnterTransition and replayed from onViewCreated. An exit transition returns a fresh
 * CancellablePromise that is passed to the chosen animation. Scroll callbacks from the
 * NestedScrollView or RecyclerView feed updateToolbar, and toolbarTranslationY and
 * toolbarBackgroundAlpha are the state it shares with showToolbar and with state saving and
 * restoring.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import app.concurrency.CancellablePromise
import kotlinx.coroutines.Deferred
import kotlin.math.roundToInt
import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.sellerex.id.constants.bezierEaseInOut
import com.sellerex.id.constants.linear
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.estimatedScrollY
import com.sellerex.id.util.successUiWith

@Suppress("EXPERIMENTAL_API_USAGE")
abstract class BaseFragment : Fragment() {

    /**
     * NONE, ENTER and PAGE_CHANGED only make the view opaque in animateIn; FADE_IN fades, and
     * SLIDE_IN slides in the direction picked by the animate flag.
     */
    enum class EnterTransition { NONE, ENTER, PAGE_CHANGED, FADE_IN, SLIDE_IN }

    /**
     * In animateOut, only FADE_OUT and SLIDE_OUT animate; APPROVE, PAGE_CHANGED and EXIT fall to
     * the else branch.
     */
    enum class ExitTransition { APPROVE, PAGE_CHANGED, FADE_OUT, SLIDE_OUT, EXIT }

    interface TransitionCoordinator {

        /**
         * Both animateIn and animateOut wait on this before touching the view, so enter and exit
         * animations of two fragments can start together.
         */
        val startTransition: Deferred<*>

    }

    /**
     * A transition asked of a fragment that has no view.
     */
    class NoViewException : Exception()

    /**
     * Every view listed here gets the same alpha from updateToolbarBackground, so they fade as
     * one.
     */
    open val toolbarBackgrounds: List<android.view.View> = emptyList()

    /**
     * Divisor in toolbarBackgroundAlpha and, rounded, the distance handed to estimatedScrollY;
     * with the default of 1, any scroll of one pixel or more gives full opacity.
     */
    open val toolbarBackgroundFadeInScrollDistance: Float = 1F

    /**
     * onViewCreated calls j(true) on it once the view is laid out, and onDestroyView calls
     * j(false) and then swaps in a new one, so each view lifecycle gets its own object.
     */
    var viewLaidOut: CancellablePromise<Boolean> = androidx.lifecycle.g1_2.b()
        private set

    open val nestedScrollView: androidx.core.widget.NestedScrollView? = null

    open val toolbar: android.view.View? = null

    open val recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    /**
     * Offset the toolbar is currently slid up by, between minus its height and 0; kept separately
     * so scroll deltas can be added up and clamped before being written to the view.
     */
    private var toolbarTranslationY = 0F

    /**
     * Last alpha written to the toolbar backgrounds; showToolbar animates from it.
     */
    private var toolbarBackgroundAlpha = 1F

    /**
     * Only set by showToolbar; updateToolbar cancels it so user scrolling takes over from a
     * running animation.
     */
    private var toolbarAnimator: android.animation.ValueAnimator? = null

    /**
     * Holds an enter transition asked for while the fragment had no view, until onViewCreated
     * replays it.
     */
    private var delayedEnterTransition: TransitionKey? = null

    private fun fadeIn(view: android.view.View) {
        // Waits for layout so the fade starts from the alpha 0 that onViewCreated set.
        afterLaidOut(view) {
            val viewAnimator = view.animate()
                    .setStartDelay(0L)
                    .setDuration(350L)
                    .setInterpolator(bezierEaseInOut)
                    .alpha(1F)
            // View.animate() returns the same animator for a view each time, so an update listener
            // left by slideOutPop is cleared here.
            viewAnimator.setUpdateListener(null)
            viewAnimator.start()
        }
    }

    private fun fadeOut(view: android.view.View, result: CancellablePromise<Boolean>) {
        val viewAnimator = view.animate()
                .setStartDelay(0L)
                .setDuration(175L)
                .setInterpolator(linear)
                .alpha(0F)
        viewAnimator.setListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: android.animation.Animator) {
                // Android calls onAnimationEnd after a cancel as well, so result receives the
                // CancellationException first and the later j(true) call can throw; that throw is
                // caught below.
                result.i(java.util.concurrent.CancellationException())
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                try {
                    result.j(true)
                } catch (e: IllegalStateException) {
                    // ignored
                }
            }
        })
        viewAnimator.setUpdateListener(null)
        viewAnimator.start()
    }

    @SuppressLint("NewApi")
    private fun slideInPop(view: android.view.View) {
        // Waits for layout because the start offset uses view.width, which is 0 before layout.
        afterLaidOut(view) {
            view.alpha = 1F
            // Starts half a width to the leading side and slides to 0; for example a 400 px wide
            // view in left-to-right layout starts at -200, and in right-to-left at +200.
            view.translationX = androidx.core.view.ViewCompat.getLayoutDirection(view).let { dir ->
                if (dir == androidx.core.view.ViewCompat.LAYOUT_DIRECTION_RTL) -1F else 1F
            } * -0.5F * view.width
            val viewAnimator = view.animate()
                    .setStartDelay(0L)
                    .setDuration(350L)
                    .setInterpolator(bezierEaseInOut)
                    .translationX(0F)
            viewAnimator.setUpdateListener(null)
            viewAnimator.start()
        }
    }

    private fun slideInPush(view: android.view.View) {
        afterLaidOut(view) {
            // The activity's body dimmer is brought just under this view and faded in, covering
            // the view being pushed behind.
            getMainActivity()?.bodyDimmer?.let { bodyDimmer ->
                bodyDimmer.visibility = android.view.View.VISIBLE
                bodyDimmer.bringToFront()
                bodyDimmer.alpha = 0F
                bodyDimmer.animate()
                        .setStartDelay(0L)
                        .setDuration(350L)
                        .setInterpolator(bezierEaseInOut)
                        .alpha(1F)
            }
            view.bringToFront()
            // Raised only when it has no elevation, so the incoming view casts a shadow over the
            // dimmer; onAnimationEnd sets it back to 0.
            if (view.elevation == 0F) {
                view.elevation = 8F
            }
            view.alpha = 1F
            // Starts a full width away on the trailing side, for example +400 for a 400 px view in
            // left-to-right layout, so it slides in over the old view.
            view.translationX = androidx.core.view.ViewCompat.getLayoutDirection(view).let { dir ->
                if (dir == androidx.core.view.ViewCompat.LAYOUT_DIRECTION_RTL) -1F else 1F
            } * view.width
            val viewAnimator = view.animate()
                    .setStartDelay(0L)
                    .setDuration(350L)
                    .setInterpolator(bezierEaseInOut)
                    .translationX(0F)
                    .setListener(object : android.animation.AnimatorListenerAdapter() {
                        // Needed because onAnimationEnd also runs after a cancel; without the
                        // flag, a cancelled push would hide the dimmer and drop the elevation
                        // mid-transition.
                        var wasCancelled = false

                        override fun onAnimationCancel(animation: android.animation.Animator) {
                            wasCancelled = true
                        }

                        override fun onAnimationEnd(animation: android.animation.Animator) {
                            if (!wasCancelled) {
                                getMainActivity()?.bodyDimmer?.visibility = android.view.View.INVISIBLE
                                view.elevation = 0F
                            }
                        }
                    })
            viewAnimator.setUpdateListener(null)
            viewAnimator.start()
        }
    }

    /**
     * Reverse of slideInPush: the dimmer fades from 1 to 0 while this view slides a full width to
     * the trailing side, uncovering the view returning through slideInPop.
     */
    private fun slideOutPop(view: android.view.View, result: CancellablePromise<Boolean>) {
        getMainActivity()?.bodyDimmer?.apply {
            visibility = android.view.View.VISIBLE
            bringToFront()
            // An alpha of 0 would leave nothing to fade out, so the dimmer starts fully shown in
            // that case.
            if (alpha == 0F) {
                alpha = 1F
            }
            animate()
                    .setStartDelay(0L)
                    .setDuration(350L)
                    .setInterpolator(bezierEaseInOut)
                    .alpha(0F)
        }
        view.bringToFront()
        if (view.elevation == 0F) {
            view.elevation = 8F
        }
        val viewAnimator = view.animate()
                .setStartDelay(0L)
                .setDuration(350L)
                .setInterpolator(bezierEaseInOut)
                .translationX(androidx.core.view.ViewCompat.getLayoutDirection(view).let { dir ->
                    if (dir == androidx.core.view.ViewCompat.LAYOUT_DIRECTION_RTL) -1F else 1F
                } * view.width)
                .setListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: android.animation.Animator) {
                        result.i(java.util.concurrent.CancellationException())
                    }

                    // Unlike slideInPush there is no cancel flag here, so the dimmer is hidden and
                    // elevation reset even after a cancel.
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        getMainActivity()?.bodyDimmer?.visibility = android.view.View.INVISIBLE
                        view.run { elevation = 0F }
                        try {
                            result.j(true)
                        } catch (e: IllegalStateException) {
                            // ignored
                        }
                    }
                })
        // The shadow shrinks as the view leaves: at fraction 0.25 the elevation is (1 - 0.25) * 8
        // = 6.
        viewAnimator.setUpdateListener { animation ->
            val fraction = animation.animatedFraction
            view.elevation = (1f - fraction) * 8F
        }
        viewAnimator.start()
    }

    private fun slideOutPush(view: android.view.View, result: CancellablePromise<Boolean>) {
        // Moves half a width to the leading side, for example to -200 for a 400 px view in
        // left-to-right layout, while the pushed view slides in over it.
        val viewAnimator = view.animate()
                .setStartDelay(0L)
                .setDuration(350L)
                .setInterpolator(bezierEaseInOut)
                .translationX(androidx.core.view.ViewCompat.getLayoutDirection(view).let { dir ->
                    if (dir == androidx.core.view.ViewCompat.LAYOUT_DIRECTION_RTL) -1F else 1F
                } * -0.5F * view.width)
                .setListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: android.animation.Animator) {
                        result.i(java.util.concurrent.CancellationException())
                    }

                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        try {
                            result.j(true)
                        } catch (e: IllegalStateException) {
                            // ignored
                        }
                    }
                })
        viewAnimator.setUpdateListener(null)
        viewAnimator.start()
    }

    /**
     * Reads view only once the promise has succeeded, so if the view is gone by then nothing is
     * animated.
     */
    private fun startAnimateIn(transition: EnterTransition, animate: Boolean, promise: Deferred<*>) {
        promise.successUiWith(this) { _, _ ->
            view?.let { transitionView -> animateIn(transitionView, transition, animate) }
        }
    }

    /**
     * Binds the scroll listeners of whichever scroll containers exist to updateToolbar; with
     * animate set it also brings the toolbar fully back into sight. It does nothing when there is
     * no toolbar.
     */
    fun scrollViewChanged(animate: Boolean = true) {
        toolbar?.let { toolbar ->
            this.nestedScrollView?.let { scrollView ->
                scrollView.setOnScrollChangeListener(androidx.core.widget.NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    updateToolbar(toolbar, scrollY, scrollY - oldScrollY)
                })
                if (animate) {
                    showToolbar(toolbar, scrollView.scrollY)
                }
            }
            this.recyclerView?.let { recycler ->
                recycler.h(object : androidx.recyclerview.widget.r1_2() {
                    override fun onScrolled(view: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                        // The scroll position is estimated from the recycler using the rounded
                        // fade distance, and dy is passed on as the delta.
                        val scrollY = estimatedScrollY(recycler, toolbarBackgroundFadeInScrollDistance.roundToInt())
                        updateToolbar(toolbar, scrollY, dy)
                    }
                })
                if (animate) {
                    val scrollY = estimatedScrollY(recycler, toolbarBackgroundFadeInScrollDistance.roundToInt())
                    showToolbar(toolbar, scrollY)
                }
            }
        }
    }

    private fun updateToolbar(toolbar: android.view.View, scrollY: Int, dy: Int) {
        // Any running showToolbar animation is dropped so it does not fight the finger.
        toolbarAnimator?.cancel()
        toolbarAnimator = null
        // Limits how far the toolbar may hide: min of scrollY and toolbar height, negated. Before
        // layout, the current hidden amount is used instead of the height, so the toolbar cannot
        // slide further up than it already is.
        val maxSlide = -Math.min(scrollY,
                if (androidx.core.view.ViewCompat.isLaidOut(toolbar)) toolbar.height else -toolbarTranslationY.roundToInt()).toFloat()
        // Worked example with height 56 and scrollY 30: maxSlide is -30; a dy of 20 from 0 gives
        // -20, which is kept; a dy of 50 gives -50, which is clamped to -30. A negative dy past 0
        // is clamped back to 0.
        toolbarTranslationY -= dy
        if (toolbarTranslationY.compareTo(maxSlide) < 0) {
            toolbarTranslationY = maxSlide
        } else if (toolbarTranslationY.compareTo(0F) > 0) {
            toolbarTranslationY = 0F
        }
        toolbar.translationY = toolbarTranslationY
        // The fade uses the distance the content has moved below the toolbar's bottom edge: 30 +
        // (-20) = 10, which is then divided by the fade distance.
        updateToolbarBackground(toolbarBackgroundAlpha(scrollY + toolbarTranslationY))
    }

    private fun showToolbar(toolbar: android.view.View, scrollY: Int) {
        // A toolbar animation already running is left alone rather than restarted.
        if (toolbarAnimator?.isStarted != true) {
            toolbarAnimator?.cancel()
            toolbarAnimator = null
            val originalAlpha = toolbarBackgroundAlpha
            val targetAlpha = toolbarBackgroundAlpha(scrollY + 0F)
            // Slides from the current offset back to 0 over 200 ms, updating toolbarTranslationY
            // each frame so later scroll deltas continue from the animated value.
            val animator = android.animation.ValueAnimator.ofFloat(toolbar.translationY, 0F)
            animator.duration = 200L
            animator.interpolator = bezierEaseInOut
            animator.addUpdateListener { animation ->
                toolbarTranslationY = animation.animatedValue as Float
                toolbar.translationY = toolbarTranslationY
                // The background alpha moves between originalAlpha and targetAlpha as the
                // animation advances.
                val alpha = q.Interpolation.a(targetAlpha, originalAlpha, animation.animatedFraction, originalAlpha)
                updateToolbarBackground(alpha)
            }
            animator.start()
            toolbarAnimator = animator
        }
    }

    private fun updateToolbarBackground(alpha: Float) {
        toolbarBackgroundAlpha = alpha
        toolbarBackgrounds.forEach { toolbarBackground ->
            toolbarBackground.alpha = alpha
        }
    }

    /**
     * Maps a scroll offset to an alpha clamped to 0..1; with a distance of 100, an offset of 50
     * gives 0.5, -10 gives 0 and 150 gives 1.
     */
    private fun toolbarBackgroundAlpha(scrollY: Float): Float {
        val progress = scrollY / toolbarBackgroundFadeInScrollDistance
        return when {
            progress.compareTo(0F) < 0 -> 0F
            progress.compareTo(1F) > 0 -> 1F
            else -> progress
        }
    }

    /**
     * Returns false by default; subclasses override it.
     */
    open fun handleBackAction(): Boolean = false

    override fun onDestroyView() {
        // Holders of the current object are given false before it is swapped out for the next
        // view.
        // A holder that was already given true keeps it, and the IllegalStateException from that
        // second call is ignored.
        try {
            viewLaidOut.j(false)
        } catch (e: IllegalStateException) {
            // ignored
        }
        viewLaidOut = androidx.lifecycle.g1_2.b()
        super.onDestroyView()
    }

    /**
     * Only a nonzero offset is saved; when it is absent, onViewStateRestored reads the default of
     * 0.
     */
    override fun onSaveInstanceState(outState: android.os.Bundle) {
        if (toolbarTranslationY != 0F) {
            outState.putFloat(StringLookup.get(7283), toolbarTranslationY)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.alpha = 0F
        // Runs after the first layout, which is also when viewLaidOut receives true.
        afterLaidOut(view) { viewLaidOut.j(true) }
        // Replays an enter transition requested before the view existed; otherwise the view is
        // shown at once with NONE, because its alpha was just set to 0.
        val transitionKey = delayedEnterTransition
        if (transitionKey != null) {
            startAnimateIn(transitionKey.transition, transitionKey.animate, transitionKey.continuation)
        } else {
            animateIn(view, EnterTransition.NONE, true)
        }
        delayedEnterTransition = null
        // Passing false hooks the scroll listeners without animating, since onViewStateRestored
        // sets the toolbar position afterwards.
        scrollViewChanged(false)
    }

    override fun onViewStateRestored(savedInstanceState: android.os.Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        toolbar?.let { toolbar ->
            toolbarTranslationY = savedInstanceState?.getFloat(StringLookup.get(7283), 0F)
                    ?: toolbarTranslationY
            toolbar.translationY = toolbarTranslationY
            // The scroll offset comes from the NestedScrollView, or else is estimated from the
            // RecyclerView, or else is 0, so the restored background alpha matches the restored
            // toolbar offset.
            val scrollY = nestedScrollView?.scrollY
                    ?: (recyclerView?.let { estimatedScrollY(it, toolbarBackgroundFadeInScrollDistance.roundToInt()) }
                    ?: 0)
            updateToolbarBackground(toolbarBackgroundAlpha(scrollY + toolbar.translationY))
        }
    }

    open fun animateIn(view: android.view.View, transition: EnterTransition, animate: Boolean) = when (transition) {
        EnterTransition.SLIDE_IN -> {
            // For SLIDE_IN, true selects the push slide from the trailing side and false the pop
            // slide from the leading side; slideInPop ignores the flag's usual meaning of
            // animating.
            if (animate) {
                slideInPush(view)
            } else {
                slideInPop(view)
            }
        }
        EnterTransition.FADE_IN -> fadeIn(view)
        EnterTransition.NONE,
        EnterTransition.ENTER,
        EnterTransition.PAGE_CHANGED -> {
            view.alpha = 1F
        }
    }

    open fun animateOut(
            view: android.view.View,
            transition: ExitTransition,
            animate: Boolean,
            result: CancellablePromise<Boolean>) = when (transition) {
        ExitTransition.FADE_OUT -> fadeOut(view, result)
        ExitTransition.SLIDE_OUT -> {
            // As with animateIn, the flag picks the push or pop direction rather than turning
            // animation on or off.
            if (animate) {
                slideOutPush(view, result)
            } else {
                slideOutPop(view, result)
            }
        }
        else -> {
            // Non-animated exits call j(true) on result at once; the Unit makes every branch of
            // the when the same type.
            result.j(true)
            Unit
        }
    }

    fun animateIn(transition: EnterTransition, animate: Boolean, coordinator: TransitionCoordinator) {
        // view?.apply yields null only when there is no view, and then the request is stored for
        // onViewCreated.
        if ((view?.apply { startAnimateIn(transition, animate, coordinator.startTransition) }) == null) {
            delayedEnterTransition = TransitionKey(transition, animate, coordinator.startTransition)
        }
    }

    fun animateOut(
            transition: ExitTransition,
            animate: Boolean,
            coordinator: TransitionCoordinator): Deferred<Boolean> {
        // A new promise is made for each call and returned right away; the animation receives it
        // only after the coordinator's startTransition succeeds.
        return androidx.lifecycle.g1_2.b<Boolean>().also { result ->
            coordinator.startTransition.successUiWith(this) { _, _ ->
                val fragmentView = view
                if (fragmentView != null) {
                    animateOut(fragmentView, transition, animate, result)
                } else {
                    // A fragment whose view has gone by then still calls j(true) on result, so
                    // callers waiting on the Deferred are not left hanging.
                    result.j(true)
                }
            }
        }
    }

    companion object {

        @JvmField
        val TOOLBAR_TRANSLATION_Y_KEY: String? = null

        @JvmField
        val TRANSITION_DURATION: Long = 0L

        init {
            // fills in the static field values
            StringLookup.init(BaseFragment::class.java, 116)
        }

    }

}
