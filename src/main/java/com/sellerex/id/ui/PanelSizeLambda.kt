/*
 * Callback chosen by kind: any other kind than 0 shows an onboarding fragment's error, normalized
 * from the exception. Kind 0 lays out the main activity for the entry on top of its back stack.
 * The head background's icon rain, gradient and image follow that entry, and tablets animate the
 * panel width. A single 350 ms animator then drives either the panel's left margin and the head
 * width (mobile landscape) or its top margin, corner radius and head height. Before each animator
 * is stored on the activity, the one stored earlier is cancelled, so a new call stops the previous
 * animation.
 */
package com.sellerex.id.ui

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.sellerex.id.R
import com.sellerex.id.constants.bezierEaseInOut
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.getMarginLayoutParams
import com.sellerex.id.view.RootFrameLayout

class PanelSizeLambda(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as FrameLayout
                val t = target as MainActivity
                val backstackEntry = t.backStack.peek()
                val showBackgroundAnimation =
                    t.areSystemAnimationsEnabled

                // Icon rain runs only when system animations are on and the top entry asks for it.
                // An empty back stack gives no rain, a blue gradient and a null image key.
                t.headBackground.setIconRainAnimating(showBackgroundAnimation && (backstackEntry?.shouldHeadShowIconRain(t) ?: false))
                t.headBackground.setShowBlueGradient(backstackEntry?.shouldHeadShowBlueGradient(t) ?: true, true)
                t.headBackground.setBackgroundImageSrcKey(backstackEntry?.headBackgroundImageSrcKey(t), true)

                val isSortOfATablet = t.resources.isSortOfATablet

                if (isSortOfATablet) {
                    val oldWidth = t.findViewById<FrameLayout>(R.id.panel).width
                    // Full-width entries take the root layout's width; others use the fixed tablet
                    // panel width dimension.
                    val newWidth = if (backstackEntry?.isFullWidthOnTablet == true)
                        t.findViewById<RootFrameLayout>(R.id.root_layout).width
                    else
                        t.resources.getDimensionPixelSize(R.dimen.tablet_panel_width)

                    // Cancelling the old width animator first keeps two animators from writing the
                    // panel width at the same time.
                    t.fullScreenAnimator?.cancel()
                    t.fullScreenAnimator = null

                    // No duration is set on this animator, so the platform default applies rather
                    // than the 350 ms used below.
                    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(PanelWidthAnimationListener(t, oldWidth, newWidth, this))
                    }
                    animator.start()
                    t.fullScreenAnimator = animator
                }
                t.panelSizeAnimator?.cancel()
                t.panelSizeAnimator = null

                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 350
                animator.interpolator = bezierEaseInOut as TimeInterpolator

                val isMobileLandscape = t.resources.isMobileLandscape
                if (isMobileLandscape) {
                    val currentLeftMargin = t.findViewById<FrameLayout>(R.id.panel).getMarginLayoutParams()?.leftMargin ?: 0
                    if (currentLeftMargin != t.panelLeftMargin) {
                        animator.addUpdateListener(PanelLeftMarginAnimationListener(t, currentLeftMargin, animator))
                    }

                    val currentHeadWidth = t.findViewById<FrameLayout>(R.id.head).width
                    animator.addUpdateListener(HeadWidthAnimationListener(t, currentHeadWidth, animator))
                } else {
                    val currentTopMargin = t.findViewById<FrameLayout>(R.id.panel).getMarginLayoutParams()?.topMargin ?: 0

                    val currentCornerRadius = t.headBackground.cornerRadius

                    // Margin and corner radius share one listener, which is added when either one
                    // differs from its target.
                    if (currentTopMargin != t.panelTopMargin || currentCornerRadius != t.headCornerRadius) {
                        animator.addUpdateListener(PanelTopMarginAnimationListener(t, currentTopMargin, animator, currentCornerRadius))
                    }

                    val currentHeadHeight = t.findViewById<FrameLayout>(R.id.head).height
                    animator.addUpdateListener(HeadHeightAnimationListener(t, currentHeadHeight, animator))
                }

                animator.start()
                t.panelSizeAnimator = animator
            }
            else -> {
                val error = value as Exception
                val f = target as OnboardingInviteFriendsPageFragment
                f.javaClass
                error.message
                f.showError(NormalizedError.from(error))
            }
        }
    }

}
