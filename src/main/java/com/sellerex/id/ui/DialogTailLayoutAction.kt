/*
 * Lays out and animates an info dialog's frame next to an anchor view when invoked with that
 * frame. Layout direction and startTailVisible pick which side the frame sits on and which of the
 * two tail images is shown. The frame is then padded so its tail edge reaches the anchor, and its
 * vertical translation is clamped, with the tails shifted to keep pointing at the anchor's center.
 * Screen frames are read after the first relayout call. Pivot, translation and tail offsets all
 * derive from the offset computed from them.
 */
package com.sellerex.id.ui

import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.util.relayout
import kotlin.jvm.internal.Lambda

class DialogTailLayoutAction(
    private val fragment: InfoDialogFragment,
    private val startTailVisible: Boolean,
    private val anchorView: View,
    private val anchorFrame: Rect) : Lambda<Unit>(1), (FrameLayout) -> Unit {
    override fun invoke(v: FrameLayout) {
        if (!fragment.isAdded) {
            return
        }

        // A layout direction of 1 is right-to-left
        (v.layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = Gravity.CENTER_VERTICAL or
                    // Left when right-to-left with the end tail, or left-to-right with the start
                    // tail; the other two combinations give right.
                    if ((ViewCompat.getLayoutDirection(v) == 1) == !startTailVisible) {
                        Gravity.LEFT
                    } else {
                        Gravity.RIGHT
                    }
        }

        // Requires the fragment's view to be non-null, or the `!!` throws NullPointerException.
        // Exactly one tail image ends up visible.
        fragment.view!!.findViewById<ImageView>(R.id.dialogTailStart)
            .visibility = if (startTailVisible) View.VISIBLE else View.GONE

        fragment.view!!.findViewById<ImageView>(R.id.dialogTail)
            .visibility = if (!startTailVisible) View.VISIBLE else View.GONE

        relayout(anchorView)
        val anchorFrameOnScreen = getFrameOnScreen(anchorView)

        val frameOnScreen = getFrameOnScreen(v)

        // Same test as the gravity choice. Example with a left tail: anchorFrame.right 300 and
        // frame left 100 give an offset of 200, added to the left padding.
        val isLeftTail = (ViewCompat.getLayoutDirection(v) == 1) == !startTailVisible
        val offset = if (isLeftTail) {
            anchorFrame.right - frameOnScreen.left
        } else {
            frameOnScreen.right - anchorFrame.left
        }
        if (isLeftTail) {
            v.setPadding(v.paddingLeft + offset, v.paddingTop, v.paddingRight, v.paddingBottom)
        } else {
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight + offset, v.paddingBottom)
        }
        relayout(anchorView)
        // Puts the pivot at the padded edge facing the anchor, so scaling grows out from the tail.
        // Example with a right tail: width 500 and offset 200 give pivotX 300.
        v.pivotX = if ((ViewCompat.getLayoutDirection(v) == 1) == !startTailVisible) {
            offset.toFloat()
        } else {
            (v.width - offset).toFloat()
        }
        v.pivotY = v.height * 0.5f

        // Keeps the dialog's vertical offset within the anchor's top and bottom bounds
        fun getTailOverflow(): Float {
            // The centered value is clamped between the top and bottom differences; if topOverflow
            // exceeds bottomOverflow, top wins. Example: centered -40 with topOverflow -10 gives
            // -10.
            val centeredOffset = anchorFrame.exactCenterY() -
                    frameOnScreen.exactCenterY()
            val topOverflow = (anchorFrameOnScreen.top - frameOnScreen.top).toFloat()
            val bottomOverflow = (anchorFrameOnScreen.bottom - frameOnScreen.bottom).toFloat()
            return when {
                centeredOffset.compareTo(topOverflow) < 0 -> topOverflow
                centeredOffset.compareTo(bottomOverflow) > 0 -> bottomOverflow
                else -> centeredOffset
            }
        }
        v.translationY = getTailOverflow()
        fragment.view!!.findViewById<ImageView>(R.id.dialogTail)?.also {
            // The tail takes whatever part of the centering the clamp removed, so it still points
            // at the anchor's center. Continuing the example: -40 minus -10 gives -30.
            it.translationY = anchorFrame.exactCenterY() - frameOnScreen.exactCenterY() -
                    v.translationY
        }
        fragment.view!!.findViewById<ImageView>(R.id.dialogTailStart)?.also {
            it.translationY = anchorFrame.exactCenterY() - frameOnScreen.exactCenterY() -
                    v.translationY
        }

        // Starts at 0.7 scale before the SpringAnimations for scale X and Y are started.
        v.scaleX = 0.7f
        v.scaleY = 0.7f
        // A damping ratio of 0.5 lets the scale overshoot 1 and bounce before settling.
        SpringAnimation(v, DynamicAnimation.SCALE_X, 1f).apply {
            spring.setDampingRatio(0.5f)
            spring.setStiffness(600.0f)
        }.start()
        SpringAnimation(v, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.setDampingRatio(0.5f)
            spring.setStiffness(600.0f)
        }.start()

        v.alpha = 1f
    }
}
