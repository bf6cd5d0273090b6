/*
 * Lets a view be swiped sideways or upwards until it leaves the window, and calls onDismiss once
 * the exit animation ends. ACTION_DOWN records the raw press point and starts a VelocityTracker.
 * ACTION_MOVE locks onto one axis once the drag passes the touch slop, cancels the view's own
 * touch handling and moves the view by translation. ACTION_UP then flings the view off, slides it
 * off after a long enough drag, or animates it back. All gesture state lives in fields shared
 * across events. CANCEL and every non-dismissing UP reset that state. Downward motion is clamped
 * away, so only upward vertical swipes exist.
 */
package com.sellerex.id.ui.ingame.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.sellerex.id.constants.bezierEaseInOut
import com.sellerex.id.constants.linear
import com.sellerex.id.util.getFrameOnWindow
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class SwipeDismissTouchListener(private val view: View, val onDismiss: () -> Unit): View.OnTouchListener {

    // Cached ViewConfiguration and system-wide constant values
    private val slop: Int
    /**
     * Sixteen times the platform minimum, in pixels per second, so only fast flings skip the
     * distance threshold.
     */
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    // Fixed properties
    private var viewWidth = 0
    /**
     * Window-relative bottom edge; translating up by this amount puts the view fully above the
     * window top. Both sizes are measured lazily on touch, because they are 0 before layout.
     */
    private var viewHeight = 0

    private var downX = 0f
    private var downY = 0f

    /**
     * swipingX and swipingY are mutually exclusive: each is set only while the other is still
     * false.
     */
    private var swipingX = false
    private var swipingY = false
    /**
     * Holds the slop with the sign opposite to the drag direction. The view then starts moving
     * from the finger's current spot instead of jumping by the slop distance.
     */
    private var swipingXSlop = 0

    private var velocityTracker: VelocityTracker? = null
    /**
     * Last drag deltas, added back onto every incoming event at the start of onTouch.
     */
    private var translationX = 0f
    private var translationY = 0f

    init {
        val vc = ViewConfiguration.get(view.context)
        slop = vc.scaledTouchSlop
        minFlingVelocity = vc.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // This mutates the event itself, so any code that reads x or y afterwards sees the shifted
        // values.
        event.offsetLocation(translationX, translationY)

        if (viewWidth == 0) {
            val rootView = this.view.rootView
            // The root width with the larger side padding counted on both sides. Example: width
            // 1080, padding 40 left and 0 right gives 1040 + 80 = 1120.
            viewWidth = (rootView.width - rootView.paddingLeft - rootView.paddingRight) + (max(rootView.paddingLeft, rootView.paddingRight) * 2)
        }

        if (viewHeight == 0) {
            viewHeight = this.view.getFrameOnWindow().bottom
        }

        when (event.actionMasked) {
            // Returning true keeps the rest of the gesture coming to this listener.
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                velocityTracker = VelocityTracker.obtain()
                velocityTracker!!.addMovement(event)
                return true
            }

            // Without a tracker there is no gesture in progress. Otherwise the view animates back
            // in 150 ms and the state resets, then the handler falls through to return false.
            MotionEvent.ACTION_CANCEL -> {
                val velocityTracker = velocityTracker ?: return false
                this.view
                        .animate()
                        .translationX(0f)
                        .translationY(0f)
                        .setInterpolator(bezierEaseInOut)
                        .setDuration(150)
                        .setListener(null)
                // Any IllegalStateException from recycle is ignored so that the reset below always
                // runs.
                try {
                    velocityTracker.recycle()
                } catch (ignore: IllegalStateException) { }
                this.velocityTracker = null
                translationX = 0f
                translationY = 0f
                downX = 0f
                downY = 0f
                swipingX = false
                swipingXSlop = 0
                swipingY = false
            }

            MotionEvent.ACTION_UP -> {
                val velocityTracker = velocityTracker ?: return false

                val deltaX = event.rawX - downX
                // Clamped to 0 or below, so a downward drag counts as no vertical movement.
                val deltaY = min(0f, event.rawY - downY)

                velocityTracker.addMovement(event)
                // 1000 ms units give velocities in pixels per second, the same units as the fling
                // limits.
                velocityTracker.computeCurrentVelocity(1000)
                val velocityX = velocityTracker.xVelocity
                val velocityY = velocityTracker.yVelocity

                val absVelocityX = abs(velocityX)
                val absVelocityY = abs(velocityY)
                when {

                    swipingX -> when {
                        // A fling needs a horizontal speed within the min–max range that beats the
                        // vertical speed. Otherwise the drag distance decides: more than a third
                        // of viewWidth (373 px for 1120) slides the view off on the side it was
                        // dragged to.
                        !(minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                                && absVelocityY < absVelocityX) -> {
                            when {
                                abs(deltaX) > viewWidth / 3 -> {
                                    // Swipe to the opposite side
                                    this.view
                                            .animate()
                                            .translationX(if (deltaX < 0) (-1 * viewWidth).toFloat() else viewWidth.toFloat())
                                            .translationY(0f)
                                            .setDuration(150)
                                            .setInterpolator(bezierEaseInOut)
                                            .setListener(object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                    onDismiss()
                                                }
                                            })
                                    // A dismiss returns here without resetting the drag fields,
                                    // unlike the fallback at the end of this branch.
                                    velocityTracker.recycle()
                                    this.velocityTracker = null
                                    return true
                                }
                                else -> {
                                    // Cancel
                                    this.view
                                            .animate()
                                            .translationX(0f)
                                            .translationY(0f)
                                            .setInterpolator(bezierEaseInOut)
                                            .setDuration(150)
                                            .setListener(null)
                                }
                            }
                        }
                        else -> {
                            // Swipe to the direction of speed!
                            val transX = this.view.translationX
                            // Remaining distance to the off-screen edge. With viewWidth 1120,
                            // transX -200 and velocityX -4000, the remaining distance is 920 px,
                            // so the duration is 230 ms. The linear interpolator keeps the
                            // finger's speed.
                            val fromEnd = if (velocityX < 0) transX else (-1 * transX)
                            val estimatedTime = (max(0f, fromEnd + viewWidth) / absVelocityX * 1000).toLong()

                            this.view
                                    .animate()
                                    .translationX(if (velocityX < 0) (-1 * viewWidth).toFloat() else viewWidth.toFloat())
                                    .translationY(0f)
                                    .setDuration(estimatedTime)
                                    .setInterpolator(linear)
                                    .setListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            onDismiss()
                                        }
                                    })
                            velocityTracker.recycle()
                            this.velocityTracker = null
                            return true
                        }
                    }

                    // An upward fling needs a negative vertical velocity that beats the horizontal
                    // one. Without it, the drag must pass half of viewHeight; for a height of 300,
                    // deltaY must be below -150.
                    swipingY -> when {
                        !(minFlingVelocity <= absVelocityY && absVelocityY <= maxFlingVelocity
                                && absVelocityX < absVelocityY && velocityY < 0) ->
                            if (deltaY < 0 && abs(deltaY) > viewHeight / 2) {
                                // Swipe to the opposite side
                                this.view
                                        .animate()
                                        .translationX(0f)
                                        .translationY((-1 * viewHeight).toFloat())
                                        .setDuration(150)
                                        .setInterpolator(bezierEaseInOut)
                                        .setListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                onDismiss()
                                            }
                                        })
                                velocityTracker.recycle()
                                this.velocityTracker = null
                                return true
                            } else {
                                // Cancel
                                this.view
                                        .animate()
                                        .translationX(0f)
                                        .translationY(0f)
                                        .setInterpolator(bezierEaseInOut)
                                        .setDuration(150)
                                        .setListener(null)
                            }
                        else -> {
                            // Swipe to the direction of speed!
                            val transY = this.view.translationY
                            // Example: transY -100 and viewHeight 300 leave 200 px; at 2000 px/s
                            // this takes 100 ms.
                            val fromEnd = transY + viewHeight
                            val estimatedTime = (max(0f, fromEnd) / absVelocityY * 1000).toLong()

                            this.view
                                    .animate()
                                    .translationX(0f)
                                    .translationY((-1 * viewHeight).toFloat())
                                    .setDuration(estimatedTime)
                                    .setInterpolator(linear)
                                    .setListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            onDismiss()
                                        }
                                    })
                            velocityTracker.recycle()
                            this.velocityTracker = null
                            return true
                        }
                    }

                }

                // Reached when no swipe was locked or the view snapped back. Returning false lets
                // SwipeAndClickListener still treat the release as a tap.
                try {
                    velocityTracker.recycle()
                } catch (ignore: IllegalStateException) { }
                this.velocityTracker = null
                translationX = 0f
                translationY = 0f
                downX = 0f
                downY = 0f
                swipingX = false
                swipingXSlop = 0
                swipingY = false

                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val velocityTracker = velocityTracker ?: return false

                velocityTracker.addMovement(event)
                val deltaX = event.rawX - downX
                val deltaY = min(0f, event.rawY - downY)

                // Horizontal lock: the drag must pass the slop with the vertical part under half
                // of it. Example: slop 8, dx 20, dy -5 locks, because 5 < 10.
                if (!swipingY && abs(deltaX) > slop && abs(deltaY) < abs(deltaX) / 2) {
                    swipingX = true
                    // Stops the parent from taking over the gesture, for example to scroll.
                    this.view.parent.requestDisallowInterceptTouchEvent(true)

                    // Cancel the view's own touch handling
                    val cancelEvent = MotionEvent.obtain(event)
                    // The pointer index is kept in the action bits. Sending CANCEL clears any
                    // pressed state or pending click inside the view.
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or
                            (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    this.view.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }

                // Vertical lock works the same way, but only for an upward drag past the slop.
                if (!swipingX && deltaY < -slop && abs(deltaX) < abs(deltaY) / 2) {
                    swipingY = true
                    this.view.parent.requestDisallowInterceptTouchEvent(true)

                    // Cancel the view's own touch handling
                    val cancelEvent = MotionEvent.obtain(event)
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or
                            (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    this.view.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }

                if (swipingX) {
                    if (swipingXSlop == 0)
                        // Fixed from the direction of the first locked move and kept until the
                        // state resets.
                        swipingXSlop = if (deltaX < 0) slop else -slop

                    translationX = deltaX
                    this.view.translationX = deltaX + swipingXSlop

                    return true
                }

                if (swipingY) {
                    translationY = deltaY
                    // Capped at 0, so a drag of -5 with slop 8 leaves the view in place, while -20
                    // moves it to -12.
                    this.view.translationY = min(0f, deltaY + slop)

                    return true
                }
            }

        }

        // Reached by a MOVE before any axis lock and by other actions, so those events are left to
        // other handlers.
        return false
    }

}
