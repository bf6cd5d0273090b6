/*
 * Gathers View helpers used across screens: parent-chain lookups, window and screen frames, press
 * animations with an accessibility click sound, one-shot post-layout callbacks, per-view inset
 * updaters, animator end callbacks, relative padding and margins, colour alpha, inner-shadow
 * backgrounds and scrolling a view into sight. The shared mutable state is insetUpdaters, a weakly
 * keyed map holding at most one InsetUpdater per view. setInsetUpdater is the only writer of that
 * map, and the padding-top accessors read it to prefer an adjuster's stored initial top padding
 * over the live one. Work that needs real positions is deferred, by afterLaidOut until the first
 * layout or by post for the scroll helpers, so callers may invoke these before layout. Several
 * functions have a Java-facing twin renamed with JvmName, because both forms compile to the same
 * static signature.
 */
package com.sellerex.id.util

import kotlin.math.roundToInt
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewPropertyAnimator
import android.view.accessibility.AccessibilityEvent
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.constants.bezierEaseOutStrong
import com.sellerex.id.constants.bezierOvershootButton
import com.sellerex.id.drawable.InnerShadow
import com.sellerex.id.view.RootFrameLayout
import java.util.WeakHashMap

/**
 * A lazy delegate on an extension property is evaluated once for the whole process, so every view
 * gets the same layer type: hardware from API 11 on, software below it.
 */
val View.innerShadowLayerType: Int by lazy {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        View.LAYER_TYPE_SOFTWARE
    } else {
        View.LAYER_TYPE_HARDWARE
    }
}

/**
 * Walks upward starting from the direct parent, not the view itself. It returns null when no
 * RootFrameLayout is found before reaching a parent that is not a View, such as the window's root.
 */
internal val View.rootLayout: RootFrameLayout?
    get() {
        var p: ViewParent? = parent
        while (p != null) {
            if (p is RootFrameLayout) return p
            p = (p as? View)?.parent
        }

        return null
    }

/**
 * Ids of zero or below, including View.NO_ID, return null at once, so an unset id never matches.
 * The search starts at the parent and stops at the first parent that is not a View.
 */
internal fun View.parentWithId(id: Int): View? {
    if (id <= 0) return null

    var p = parent
    while (p != null) {
        if (p is View) {
            if (p.id == id) return p
            p = (p as View).parent
        } else {
            break
        }
    }

    return null
}

/**
 * Position comes from the window location and size from the laid-out width and height, so before
 * layout the Rect is empty at the view's origin.
 */
val View.frameOnWindow: Rect
    get() {
        val location = IntArray(2)

        getLocationInWindow(location)

        val left = location[0]
        val top = location[1]

        return Rect(left, top, left + width, top + height)
    }

val View.frameOnScreen: Rect
    get() {
        val location = IntArray(2)

        getLocationOnScreen(location)

        val left = location[0]
        val top = location[1]

        return Rect(left, top, left + width, top + height)
    }

const val ANIMATE_ON_PRESS_SCALE = 0
const val ANIMATE_ON_PRESS_ALPHA = 1

/**
 * The scale press animation, with the given effect played on click.
 */
internal fun View.setTouchListener(effect: AudioPlayer.Effect) = setTouchListener(ANIMATE_ON_PRESS_SCALE, effect.ordinal)

/**
 * Either part can be turned off by passing a negative value. A non-negative sound replaces any
 * existing accessibility delegate. The press animation is 0 for scale and 1 for alpha; any other
 * non-negative value installs a listener that animates nothing.
 */
fun View.setTouchListener(animateOnPress: Int, accessibilitySound: Int) {
    if (accessibilitySound >= 0) {
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            // The default dispatch runs first, and the sound plays only for click events. The Int
            // is mapped back to an effect through effectFromInt.
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                super.sendAccessibilityEvent(host, eventType)

                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.effectFromInt(accessibilitySound))
                }
            }
        }
    }

    if (animateOnPress >= 0) {
        // Captured by the listener and shared by all of its events; it records whether a press
        // animation is currently applied.
        var isDown = false
        val viewConfiguration = ViewConfiguration.get(context)
        // Used by eventInView to let the finger stray this far outside the bounds before the press
        // is dropped.
        val touchSlop = viewConfiguration.getScaledTouchSlop()

        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDown = true

                    when (animateOnPress) {
                        ANIMATE_ON_PRESS_SCALE -> {
                            v.animate()
                                .scaleX(0.95f)
                                .scaleY(0.95f)
                                .setInterpolator(bezierEaseOutStrong)
                                .setDuration(180)
                                .start()
                        }

                        // Same value as ANIMATE_ON_PRESS_ALPHA.
                        1 -> {
                            v.animate()
                                .alpha(0.5f)
                                .setInterpolator(bezierEaseOut)
                                .setDuration(100)
                                .start()
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    isDown = false
                    when (animateOnPress) {
                        ANIMATE_ON_PRESS_SCALE -> {
                            v.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setInterpolator(bezierOvershootButton)
                                .setDuration(120)
                                .start()
                        }

                        1 -> {
                            v.animate()
                                .alpha(1f)
                                .setInterpolator(bezierEaseOut)
                                .setDuration(100)
                                .start()
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isDown = false
                    when (animateOnPress) {
                        ANIMATE_ON_PRESS_SCALE -> {
                            v.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setInterpolator(bezierOvershootButton)
                                .setDuration(120)
                                .start()
                        }

                        1 -> {
                            v.animate()
                                .alpha(1f)
                                .setInterpolator(bezierEaseOut)
                                .setDuration(100)
                                .start()
                        }
                    }
                }

                // Restores only once per press. Clearing isDown keeps later moves outside the
                // bounds from restarting the release animation, and a move back inside does not
                // re-press.
                MotionEvent.ACTION_MOVE -> {
                    if (isDown && !eventInView(v, event, touchSlop)) {
                        isDown = false

                        when (animateOnPress) {
                            ANIMATE_ON_PRESS_SCALE -> {
                                v.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setInterpolator(bezierOvershootButton)
                                    .setDuration(120)
                                    .start()
                            }

                            1 -> {
                                v.animate()
                                    .alpha(1f)
                                    .setInterpolator(bezierEaseOut)
                                    .setDuration(100)
                                    .start()
                            }
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own click and
            // pressed-state handling still run.
            false
        }
    }
}

/**
 * Tests the event in the view's local coordinates, widened by slop on every side. For example, a
 * 100 by 40 view with slop 8 accepts x in [-8, 108) and y in [-8, 48).
 */
private fun eventInView(v: View, event: MotionEvent, slop: Int): Boolean {
    return event.x >= -slop && event.y >= -slop && event.x < v.right - v.left + slop && event.y < v.bottom - v.top + slop
}

/**
 * Does nothing when the view has no parent or its parent is not a ViewGroup.
 */
fun removeFromParent(view: View) {
    (view.parent as? ViewGroup)?.removeView(view)
}

@JvmName("removeFromParentOf")
fun View.removeFromParent() = removeFromParent(this)

/**
 * Measures at exactly the current measured size and lays out at the current bounds. This forces
 * onMeasure and onLayout to run again without changing the view's size or position.
 */
fun <T: View> relayout(view: T) {
    view.measure(
            View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.measuredHeight, View.MeasureSpec.EXACTLY))
    view.layout(view.left, view.top, view.right, view.bottom)
}

/**
 * An already laid-out view runs the block synchronously. Otherwise the listener removes itself on
 * the first layout change, so it fires only once, and posts the block so it runs after that layout
 * pass finishes.
 */
fun <T : View> T.afterLaidOut(block: T.() -> Unit) {
    if (ViewCompat.isLaidOut(this)) {
        block()
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                removeOnLayoutChangeListener(this)
                post { block() }
            }
        })
    }
}

/**
 * afterLaidOut in the form most screens call it.
 */
@JvmName("afterLaidOutOf")
fun <T : View> afterLaidOut(view: T, block: T.() -> Unit) = view.afterLaidOut(block)

/**
 * Weak keys let a view's entry go away once the view itself is collected.
 */
private val insetUpdaters = WeakHashMap<View, InsetUpdater>()

// Sets the padding only when one of the sides actually changes
internal fun updatePadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    if (left != view.paddingLeft || top != view.paddingTop || right != view.paddingRight || bottom != view.paddingBottom) {
        view.setPadding(left, top, right, bottom)
    }
}

/**
 * With an adjuster installed, only its stored initial value changes and the live padding is left
 * to it. Otherwise the parameter, which shadows the view's paddingTop, is applied directly while
 * the other three sides are kept.
 */
fun View.setOriginalPaddingTop(paddingTop: Int) {
    val u = insetUpdaters[this]

    if (u is InsetPaddingAdjuster) {
        u.initialPaddingTop = paddingTop
    } else {
        updatePadding(this, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}

/**
 * Falls back to the live top padding when no adjuster is installed or it has not stored an initial
 * value.
 */
fun View.getOriginalPaddingTop(): Int {
    val u = insetUpdaters[this]

    if (u is InsetPaddingAdjuster) {
        val iPT = u.initialPaddingTop
        if (iPT != null) return iPT
    }

    return paddingTop
}

/**
 * Order matters here. The old updater is dropped from the map and listeners, and is told about a
 * detach if the view is attached, so it can undo its work. The new one is then registered. If the
 * view is already attached, the new updater is called by hand, because the attach callback will
 * not fire for it.
 */
fun View.setInsetUpdater(updater: InsetUpdater) {
    val isAttachedToWindow = ViewCompat.isAttachedToWindow(this)

    val existingUpdater = insetUpdaters.remove(this)
    if (existingUpdater != null) {
        removeOnAttachStateChangeListener(existingUpdater)
        if (isAttachedToWindow) {
            existingUpdater.onViewDetachedFromWindow(this)
        }
    }

    insetUpdaters[this] = updater
    addOnAttachStateChangeListener(updater)
    if (isAttachedToWindow) {
        updater.onViewAttachedToWindow(this)
    }
}

fun View.setPaddingInsetUpdater(alignment: Int, subtractNegativeInsets: Boolean, rootId: Int) {
    // The constructor takes rootId before subtractNegativeInsets, which is not the order of this
    // function's parameters.
    val updater = InsetPaddingAdjuster(alignment, rootId, subtractNegativeInsets)
    if (insetUpdaters[this] == updater) return // an equal updater is already installed
    setInsetUpdater(updater)
}

const val INSET_NONE_DEFAULT = 0
const val INSET_TOP = 0
const val INSET_BOTTOM = 0
const val INSET_LTR_LEFT = 0
const val INSET_LTR_RIGHT = 0
const val INSET_RTL_LEFT = 0
const val INSET_RTL_RIGHT = 0
const val INSET_HORIZONTAL = 0

/**
 * On a cancel, Animator reports onAnimationCancel before onAnimationEnd, so onEnd receives true
 * for a cancelled run and false for a completed one. addListener keeps any listeners already
 * present.
 */
fun <T : Animator> T.onAnimationEnd(onEnd: (Boolean) -> Unit): T {
    addListener(object : AnimatorListenerAdapter() {
        var cancelled = false

        override fun onAnimationEnd(animation: Animator) {
            onEnd(cancelled)
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }
    })
    return this
}

/**
 * Unlike the Animator version, setListener replaces the single listener of the view's property
 * animator. That animator is reused by later animate() calls on the same view.
 */
fun ViewPropertyAnimator.onAnimationEnd(onEnd: (Boolean) -> Unit): ViewPropertyAnimator {
    return setListener(object : AnimatorListenerAdapter() {
        var cancelled = false

        override fun onAnimationEnd(animation: Animator) {
            onEnd(cancelled)
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }
    })
}

/**
 * Collapses the view to zero scale at once. The delayed action is deferred until the view has been
 * laid out.
 */
fun View.springEntry(startDelay: Long) {
    scaleY = 0f
    scaleX = 0f
    afterLaidOut(PostDelayedAction(this, startDelay))
}

@JvmName("springEntryOf")
fun springEntry(view: View, startDelay: Long) = view.springEntry(startDelay)

val <T: View> T.isLayoutRtl: Boolean
    get() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

/**
 * paddingEnd is the right or left padding depending on the resolved layout direction.
 */
fun View.getEndPadding(): Int {
    return paddingEnd
}

fun View.setEndPadding(endPadding: Int) {
    // The relative form keeps start, top and bottom as they are and changes only the end side.
    setPaddingRelative(paddingStart, paddingTop, endPadding, paddingBottom)
}

fun View.getEndMargin(): Int {
    // Views whose layout params carry no margins report 0.
    return marginLayoutParams?.marginEnd ?: 0
}

/**
 * Writes both the physical side that is the end in the current direction and marginEnd. The value
 * is then correct whether or not the params have already resolved relative margins. Nothing
 * happens when the params carry no margins.
 */
fun View.setEndMargin(endMargin: Int) {
    marginLayoutParams?.let {
        if (this.isLayoutRtl) {
            it.leftMargin = endMargin
        } else {
            it.rightMargin = endMargin
        }

        it.marginEnd = endMargin
    }
}

/** [color] with its alpha set to [alpha] (0 to 1) of full opacity. */
fun withAlpha(color: Int, alpha: Float): Int = (color and 0xffffff) or ((alpha * 255).roundToInt() shl 24)

/**
 * The setter keeps the RGB part of the current text colour. For example, dimming sets alpha to
 * round(0.5 × 255) = 128, so the getter, which tests for alpha other than 255, reads true.
 * Un-dimming restores alpha to 255.
 */
var AppCompatButton.isDimmed: Boolean
    set(value) {
        setTextColor(withAlpha(currentTextColor, if (value) 0.5f else 1f))
    }
    get() {
        return Color.alpha(currentTextColor) != 255
    }

/**
 * Only a plain ColorDrawable background is replaced; any other background keeps its drawable and
 * just gets the layer type. The four edge values are converted with dp, while shadowSize is passed
 * through unconverted.
 */
fun View.setupBackgroundInnerShadow(left: Float, top: Float, right: Float, shadowSize: Float, bottom: Float) {
    setLayerType(innerShadowLayerType, null)

    val drawable = background
    val color = (drawable as? ColorDrawable)?.color

    if (color != null) {
        ViewCompat.setBackground(this, InnerShadow.getDrawable(resources, color, left.dp, top.dp, right.dp, shadowSize, bottom.dp))
    }
}

val View.marginLayoutParams: ViewGroup.MarginLayoutParams?
    get() = layoutParams as? ViewGroup.MarginLayoutParams

/**
 * Posted so positions are read after pending layout. Only scrolling down happens, and only when
 * the view's bottom is below the visible bottom, which is the window bottom minus the bottom
 * padding and a 4dp margin. For example, with the scroll view at window y 100 and 800 high, and
 * 4dp equal to 12 px, the visible bottom is 888. A view ending at 1000 then gives a target scrollY
 * of 112.
 */
fun ScrollView.smoothScrollTo(viewToShow: View) {
    val testFunc = { inBottomOffset: Int ->
        val location = IntArray(2)
        viewToShow.getLocationInWindow(location)

        val focusedTop = location[1]
        val focusedBottom = focusedTop + viewToShow.height

        this@smoothScrollTo.getLocationInWindow(location)
        val visibleBottom = location[1] + height - paddingBottom - inBottomOffset - 4.dp.toInt()

        if (focusedBottom > visibleBottom) {
            // This is the ScrollView member taking two Ints, not this extension, so the amount of
            // overflow is used as an absolute scroll position.
            this@smoothScrollTo.smoothScrollTo(0, focusedBottom - visibleBottom)
        }
    }

    post { testFunc(0) }
}

fun NestedScrollView.smoothScrollTo(viewToShow: View) {
    val testFunc = { inBottomOffset: Int ->
        val location = IntArray(2)
        viewToShow.getLocationInWindow(location)

        val focusedTop = location[1]
        val focusedBottom = focusedTop + viewToShow.height

        this@smoothScrollTo.getLocationInWindow(location)
        val visibleBottom = location[1] + height - paddingBottom - inBottomOffset - 4.dp.toInt()

        if (focusedBottom > visibleBottom) {
            // Scrolling by the target minus the current offset lands on the same absolute position
            // as the ScrollView version, with x returned to 0.
            this@smoothScrollTo.smoothScrollBy(0 - this@smoothScrollTo.scrollX, focusedBottom - visibleBottom - this@smoothScrollTo.scrollY)
        }
    }

    post { testFunc(0) }
}

private fun ScrollView.scrollToFocused(bottomOffset: Int = 0) {
    // Only a context that is itself an Activity supplies a focused view; otherwise nothing is
    // scrolled.
    val activity = this.context as? Activity
    val focusedView = activity?.currentFocus

    if (focusedView != null) {
        post {
            val testFunc = { inBottomOffset: Int ->
                val location = IntArray(2)
                focusedView.getLocationInWindow(location)

                val focusedTop = location[1]
                val focusedBottom = focusedTop + focusedView.height

                this@scrollToFocused.getLocationInWindow(location)
                val visibleBottom = location[1] + height - paddingBottom - inBottomOffset - 4.dp.toInt()

                if (focusedBottom > visibleBottom) {
                    this@scrollToFocused.smoothScrollTo(0, focusedBottom - visibleBottom)
                }
            }

            // bottomOffset lifts the visible bottom further, for example to clear something
            // covering the lower edge.
            testFunc(bottomOffset)
        }
    }
}

private fun NestedScrollView.scrollToFocused(bottomOffset: Int = 0) {
    val activity = this.context as? Activity
    // Only a context that is itself an Activity supplies a focused view; otherwise nothing is
    // scrolled.
    val focusedView = activity?.currentFocus

    if (focusedView != null) {
        post {
            val testFunc = { inBottomOffset: Int ->
                val location = IntArray(2)
                focusedView.getLocationInWindow(location)

                val focusedTop = location[1]
                val focusedBottom = focusedTop + focusedView.height

                this@scrollToFocused.getLocationInWindow(location)
                val visibleBottom = location[1] + height - paddingBottom - inBottomOffset - 4.dp.toInt()

                if (focusedBottom > visibleBottom) {
                    // Relative scroll to the same absolute target as the ScrollView variant, with
                    // x returned to 0.
                    this@scrollToFocused.smoothScrollBy(0 - this@scrollToFocused.scrollX, focusedBottom - visibleBottom - this@scrollToFocused.scrollY)
                }
            }

            testFunc(bottomOffset)
        }
    }
}

/**
 * Returns a snapshot, so adding or removing children later does not change the list.
 */
fun <T : ViewGroup> T.getChildren(): List<View> {
    val list = ArrayList<View>()

    for (i in 0 until this.childCount)
        // Null children are skipped rather than added.
        list.add(this.getChildAt(i) ?: continue)

    return list
}
