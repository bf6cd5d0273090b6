/*
 * A one-argument callback whose kind picks the action, and the argument passed to invoke is
 * ignored. Kind 0 fades the extra view to full opacity, with a 300 ms delay and a 300 ms linear
 * animation, but only while the target first-page navigation fragment is still added. Any other
 * kind sets the extra drawable as the start compound drawable of the target text view.
 */
package com.sellerex.id.ui.tutorial

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.sellerex.id.constants.linear

class TutorialViewAction(val kind: Int, val target: Any?, val extra: Any?) : Function1<Any?, Unit> {

    companion object {
        private const val FADE_IN: Int = 0
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            TutorialViewAction.FADE_IN -> {
                // The cast throws ClassCastException if target is not a
                // FirstPageNavigationFragment. The isAdded check stops the animation from starting
                // once the fragment has been removed.
                if ((target as TutorialFragment.FirstPageNavigationFragment).isAdded) {
                    (extra as View).animate()
                            .alpha(1.0f)
                            .setStartDelay(300)
                            .setDuration(300)
                            .setInterpolator(linear)
                            .start()
                }
            }
            else -> {
                // These casts throw if target is not a TextView or extra is not a Drawable. Only
                // the start slot is set, and the top, end and bottom slots are cleared.
                val target = target as TextView
                val extra = extra as Drawable
                TextViewCompat.setCompoundDrawablesRelative(target, extra, null, null, null)
            }
        }
    }
}
