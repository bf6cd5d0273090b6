/*
 * Tints the fragment's back button when invoked. In right-to-left layout the tint is black. In
 * left-to-right layout it is white, unless the main activity reports its current panel as
 * fullscreen, which gives black. The panel argument is not read: the direction and context come
 * from the view captured at construction.
 */
package com.sellerex.id.ui

import androidx.core.view.ViewCompat
import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.ImageViewCompat
import com.sellerex.id.R
import kotlin.jvm.internal.Lambda
import androidx.core.content.ContextCompat

class BackButtonTintAction(private val fragment: LandscapeBackNavigationFragment,
                           private val view: View): Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(panel: View) {
        // A detached fragment is left untouched, so the button is only tinted while the fragment
        // is added.
        if (!fragment.isAdded) {
            return
        }

        fragment.backButton?.also { button ->
            val context = view.context

            // A layout direction of 1 is right-to-left
            val isRTL = (ViewCompat.getLayoutDirection(view) == 1)

            // Only consulted for left-to-right. A null activity or null flag counts as not
            // fullscreen, so the button gets white; left-to-right with the flag true gives black.
            val isSmallLandscape = !isRTL && getMainActivity(fragment)?.currentPanelIsFullscreen == true

            if (isRTL) {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)).also {
                    ImageViewCompat.setImageTintList(button, it)
                }
            } else {
                if (!isSmallLandscape) {
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)).also {
                        ImageViewCompat.setImageTintList(button, it)
                    }
                } else {
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)).also {
                        ImageViewCompat.setImageTintList(button, it)
                    }
                }
            }
        }
    }
}
