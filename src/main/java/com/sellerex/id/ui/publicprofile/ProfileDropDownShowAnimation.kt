/*
 * Places a dropdown FrameLayout under an anchor and reveals it. The view is top-centred, laid out
 * again, then shifted so its centre lines up with the anchor's centre and its top sits 15dp below
 * the anchor's bottom. For example, an anchor bottom at 400 and a view top at 100 on screen give a
 * translationY of 300 plus 15dp. anchorRect must be in screen coordinates because it is compared
 * with getFrameOnScreen. Scale starts at 0.7 before two SpringAnimations are configured, and alpha
 * goes to 1 last.
 */
package com.sellerex.id.ui.publicprofile

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.sellerex.id.util.dp
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.util.relayout

/**
 * Shows dropdown with animation
 */
class ProfileDropDownShowAnimation(val dropDownFragment: androidx.fragment.app.Fragment, val anchorView: View, val anchorRect: Rect) : (FrameLayout) -> Unit {
    override fun invoke(view: FrameLayout) {
        // Do nothing if the fragment is no longer added
        if (!dropDownFragment.isAdded) {
            return
        }

        // centered horizontally at the top
        val lp = view.layoutParams as? FrameLayout.LayoutParams
        lp?.gravity = Gravity.CENTER or Gravity.TOP

        // relayout runs before width and the screen frames are read, so the pivot and offsets
        // below use values taken after the gravity change.
        relayout(view)
        view.pivotX = view.width * 0.5f
        // A pivot at the top centre keeps the top edge fixed while the scale changes, so the view
        // grows down and outward from the point nearest the anchor.
        view.pivotY = 0f
        // center popup on anchor
        view.translationX = anchorRect.exactCenterX() - getFrameOnScreen(view).exactCenterX()
        // 15 below anchor
        view.translationY = 15.dp + (anchorRect.bottom - getFrameOnScreen(view).top)

        // scaling animations
        view.scaleX = 0.7f
        view.scaleY = 0.7f
        SpringAnimation(view, DynamicAnimation.SCALE_X, 1f).apply {
            spring.setDampingRatio(0.5f)
            spring.setStiffness(600.0f)
            start()
        }
        SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.setDampingRatio(0.5f)
            spring.setStiffness(600.0f)
            start()
        }

        // show content
        view.alpha = 1f
    }
}
