/*
 * Adjusts views after the chain has created them, reading custom attributes through the context
 * theme. View attributes can attach an inset padding updater, a touch listener for press animation
 * or audio, a drop shadow and an inner shadow with fixed settings; an ImageView can also get one
 * of several PathDrawables as its image. intercept runs the chain first, then onViewCreated on the
 * returned view, then returns a copy of the result that carries the processed view.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.drawable.DropShadowDrawable
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.drawable.addDropShadow

class ViewInterceptor : m9.f_2 {
    /**
     * Mutates and returns the same view it was given, possibly null. Each TypedArray is recycled
     * in a finally block, so it is released even if reading an attribute or applying an effect
     * throws.
     */
    private fun onViewCreated(view: View?, context: Context, attrs: AttributeSet?): View? {
        context.theme.obtainStyledAttributes(attrs, R.styleable.View, 0, 0).apply {
            try {
                val insetSystemWindowType = getInteger(R.styleable.View_insetSystemWindow, 0)
                val insetSystemWindowForceConsumed = getBoolean(R.styleable.View_forceInsetSystemWindow, false)
                val insetSystemWindowUsingParent = getResourceId(R.styleable.View_insetSystemWindowUsingParent, 0)
                val dropShadow = getBoolean(R.styleable.View_dropShadow, false)
                // Evaluates to 0x14000000, black with alpha 0x14, which is 20 of 255 or about 8%
                // opacity.
                val dropShadowColor = getColor(R.styleable.View_dropShadowColor, 0x14000000 or 0x14000000)
                val dropShadowCornerRadius = getDimension(R.styleable.View_dropShadowCornerRadius, DropShadowDrawable.DEFAULT_CORNER_RADIUS)
                val dropShadowBlur = getDimension(R.styleable.View_dropShadowBlur, DropShadowDrawable.DEFAULT_BLUR)
                val dropShadowDY = getDimension(R.styleable.View_dropShadowDY, DropShadowDrawable.DEFAULT_D_Y)
                val innerShadow = getBoolean(R.styleable.View_innerShadow, false)

                // An insetSystemWindow of 0, also the default when unset, skips inset handling;
                // forceInsetSystemWindow and the parent id matter only otherwise.
                if (insetSystemWindowType != 0) {
                    view?.setPaddingInsetUpdater(
                        alignment = insetSystemWindowType,
                        subtractNegativeInsets = insetSystemWindowForceConsumed,
                        rootId = insetSystemWindowUsingParent
                    )
                }

                val audioEffect = getInteger(R.styleable.View_audioEffect, -1)
                val animateOnPress = getInteger(R.styleable.View_animateOnPress, -1)

                // Both default to -1 for unset; any value from 0 upward installs the listener with
                // both values passed, an unset one still as -1.
                if (animateOnPress >= 0 || audioEffect >= 0) {
                    view?.setTouchListener(animateOnPress, audioEffect)
                    // The default click sound is turned off only when an audio effect is set;
                    // animateOnPress alone leaves it enabled.
                    if (audioEffect >= 0) {
                        view?.isSoundEffectsEnabled = false
                    }
                }

                if (dropShadow) {
                    // Arguments go as color, blur, vertical offset, corner radius, which differs
                    // from the order they are read above.
                    view?.addDropShadow(dropShadowColor, dropShadowBlur, dropShadowDY, dropShadowCornerRadius)
                }

                if (innerShadow) {
                    // Only the on or off flag comes from attributes; every shadow parameter here
                    // is fixed.
                    view?.setupBackgroundInnerShadow(0f, 1f, 1f, 0.1f, 8f)
                }
            } finally {
                recycle()
            }
        }

        // Checked on the incoming view, so a null view or a non-image view never reads the
        // ImageView attributes.
        if (view is ImageView) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.ImageView, 0, 0).apply {
                try {
                    val srcPathDrawableType = getString(R.styleable.ImageView_srcPathDrawable)
                    val srcPathDrawable = when (srcPathDrawableType) {
                        // Each key comes from StringLookup by number and is compared in order, so
                        // the first equal key picks the factory; no match gives null.
                        StringLookup.get(4107) -> PathDrawable.newInfoDialogTriangleTop(context)
                        StringLookup.get(4106) -> PathDrawable.newInfoButtonI(context)
                        StringLookup.get(4105) -> PathDrawable.newCheckmarkCircleBorder(context)
                        StringLookup.get(4108) -> PathDrawable.newCameraViewfinder(context)
                        StringLookup.get(4109) -> PathDrawable.newCancelUploadIcon(context)
                        StringLookup.get(4110) -> PathDrawable.newCheckmarkCircle(context)
                        StringLookup.get(4111) -> PathDrawable.newCross(context)
                        StringLookup.get(4112) -> PathDrawable.newArrow(context)
                        StringLookup.get(4113) -> PathDrawable.newCrossProfileSelector(context)
                        StringLookup.get(4114) -> PathDrawable.newExternalLink(context)
                        StringLookup.get(4115) -> PathDrawable.newInfoDialogTriangle(context)
                        StringLookup.get(4116) -> PathDrawable.newAddFriendsPlusSign(context)
                        StringLookup.get(4117) -> PathDrawable.newEyeIcon(context)
                        StringLookup.get(4118) -> PathDrawable.newBackArrow(context)
                        StringLookup.get(4119) -> PathDrawable.newInfoDialogTriangleBottom(context)
                        else -> null
                    }
                    // A null result leaves whatever image the view already has.
                    if (srcPathDrawable != null) {
                        (view as ImageView).setImageDrawable(srcPathDrawable)
                    }
                } finally {
                    recycle()
                }
            }
        }
        return view
    }

    override fun intercept(chain: m9.e_2): m9.d_2 = chain.a(chain.request()).let { viewResult ->
        val view = onViewCreated(viewResult.a, viewResult.c, viewResult.d)
        // Wraps the chain result in m9.c_2, sets its a to the processed view, and returns what a()
        // yields from that copy.
        m9.c_2(viewResult).apply { a = view }.a()
    }
}
