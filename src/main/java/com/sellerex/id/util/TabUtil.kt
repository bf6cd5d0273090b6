/*
 * Sets up tab-button views. It styles a lone tab, wires a row of tabs to a ViewPager and plays a
 * two-icon jump animation. initTabButtons attaches a page listener that calls
 * setTabButtonSelection on each page selection. That call marks the matching button activated,
 * then updateTabButtonIcons sets icons and title colours from the TabData list. updateTabButtons
 * shows or hides buttons by the TabData count, picks their backgrounds, and also ends in the icon
 * update, so activation must already be set for the right icon set to appear. getUpAndDownAnimator
 * builds each jump as a rise followed by a return.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.view.EdgeAntialiasingImageView
import com.sellerex.id.view.SubPageTabLayout

/**
 * Styles one view as a standalone tab and sets both icons and the title from keys. A null view is
 * ignored. On release the tab plays the tab-switch sound and jumps both icons.
 */
fun initSingleTabButton(view: View?, titleKey: String, leftIconKey: String, rightIconKey: String) {
    if (view == null) return
    view.setBackgroundResource(R.drawable.tab_button_single)
    view.findViewById<RelativeLayout>(R.id.tab_icon).setBackgroundResource(R.drawable.tab_icon_shadows)
    view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left).setSrcKey(leftIconKey)
    view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right).setSrcKey(rightIconKey)
    view.findViewById<TextView>(R.id.tab_title).setTextKey(titleKey)
    // Returning true for DOWN claims the gesture, so the later UP reaches this listener. Every
    // other action returns false and is left to default handling.
    view.setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //nothing to do
            }
            MotionEvent.ACTION_UP -> {
                SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.TAB_SWITCH)
                val iconLeft = view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left)
                val iconRight = view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right)
                jumpIcons(iconLeft, iconRight)
            }
            else -> return@setOnTouchListener false
        }
        return@setOnTouchListener true
    }
}

/**
 * On the JVM this receiver form has the same signature as the function above, so the JvmName keeps
 * the two apart.
 */
@JvmName("initSingleTabButtonOf")
fun View?.initSingleTabButton(titleKey: String, leftIconKey: String, rightIconKey: String) =
    initSingleTabButton(this, titleKey, leftIconKey, rightIconKey)

/**
 * Acts only when the view is a SubPageTabLayout; null or any other view is skipped. toMap keeps
 * the last value for a repeated name. Both lambdas are assigned before setupWithNoViewPager runs.
 */
fun initSingleSubPageTabButton(view: View?, titleKey: String, vararg replacements: Pair<String /* name */, String /* value */>) {
    (view as? SubPageTabLayout)?.apply {
        getTitleKey = { titleKey }
        getTitleReplacements = { replacements.toMap() }
        setupWithNoViewPager()
    }
}

@JvmName("initSingleSubPageTabButtonOf")
fun View?.initSingleSubPageTabButton(titleKey: String, vararg replacements: Pair<String, String>) =
    initSingleSubPageTabButton(this, titleKey, *replacements)

/**
 * Takes an existing array of pairs and spreads it into the vararg form.
 */
@JvmName("initSingleSubPageTabButtonWith")
fun View?.initSingleSubPageTabButton(titleKey: String, replacements: Array<out Pair<String, String>>) =
    initSingleSubPageTabButton(this, titleKey, *replacements)

/**
 * A null context returns before any listener is attached. tabData is a function, so each page
 * selection reads the current list. If onTabClick is null, touches are still consumed but do
 * nothing.
 */
fun initTabButtons(
        context: Context?, tabButtons: List<View>, tabData: () -> List<TabData>,
        pager: ViewPager?, onTabClick: ((view: View, idx: Int) -> Unit)? = null
) {
    val ctx = context ?: return
    pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        // Last scroll state reported by the pager, starting at idle.
        private var state = ViewPager.SCROLL_STATE_IDLE
        override fun onPageScrollStateChanged(state: Int) {
            this.state = state
        }

        override fun onPageSelected(position: Int) {
            // A selection that arrives while the pager is settling counts as user-driven, so it
            // plays the switch sound and jumps the new tab's icons. A selection arriving in any
            // other state updates the buttons silently.
            val isUserInteraction = state == ViewPager.SCROLL_STATE_SETTLING
            if (isUserInteraction) {
                SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.TAB_SWITCH)
                ctx.setTabButtonSelection(tabButtons, tabData(), position, isUserInteraction)
            } else {
                ctx.setTabButtonSelection(tabButtons, tabData(), position, isUserInteraction)
            }
        }
    })
    // idx is captured per button, so the callback gets the button's position in tabButtons.
    for ((idx, btn) in tabButtons.withIndex()) {
        btn.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //nothing to do
                }
                MotionEvent.ACTION_UP -> {
                    onTabClick?.invoke(btn, idx)
                }
                else -> return@setOnTouchListener false
            }
            return@setOnTouchListener true
        }
    }
}
private const val jumpAnimationDuration = 0

/**
 * Single-icon jump that starts 20 ms after the call.
 */
fun ImageView.jumpIcon(offsetDp: Int = 13) {
    val jumpAnimation = getUpAndDownAnimator(this, offsetDp)
    jumpAnimation.startDelay = 20L
    jumpAnimation.start()
}

/**
 * Each jump lasts 200 ms (120 up, 80 down). The set waits 20 ms and iconB starts 40 ms after
 * iconA, so B finishes 260 ms after the call, 40 ms behind A.
 */
fun jumpIcons(iconA: ImageView, iconB: ImageView, offsetDp: Int = 13) {
    val jumpAnimationSet = AnimatorSet()
    val aAnim = getUpAndDownAnimator(iconA, offsetDp)
    val bAnim = getUpAndDownAnimator(iconB, offsetDp)
    bAnim.startDelay = 40L
    jumpAnimationSet.playTogether(aAnim, bAnim)
    jumpAnimationSet.startDelay = 20L
    jumpAnimationSet.start()
}

/**
 * Form that takes the context as a parameter, for callers using the non-extension style.
 */
@JvmName("setTabButtonSelectionOf")
fun setTabButtonSelection(context: Context?, tabButtons: List<View>, tabData: List<TabData>, index: Int, animate: Boolean = false) =
    context.setTabButtonSelection(tabButtons, tabData, index, animate)

/**
 * A null context does nothing. Only the button at index is activated and all others are cleared,
 * so an out-of-range index deactivates every button. Icons jump only on the selected button, and
 * only when animate is true. The icon update runs last because it reads isActivated.
 */
fun Context?.setTabButtonSelection(
    tabButtons: List<View>, tabData: List<TabData>,
    index: Int, animate: Boolean = false
) {
    if (this == null) return
    for ((idx, btn) in tabButtons.withIndex()) {
        btn.isActivated = (idx == index)
        if (idx == index && animate) {
            val iconLeft = btn.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left)
            val iconRight = btn.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right)
            jumpIcons(iconLeft, iconRight)
        }
    }
    updateTabButtonIcons(tabButtons, tabData)
}

/**
 * Buttons at or beyond tabData's size are left untouched. An activated button gets its normal
 * icons, the shadow background and a black title. Any other button gets its disabled icons, no
 * shadow and a gray title. A null key leaves that icon as it was.
 */
private fun updateTabButtonIcons(tabButtons: List<View>, tabData: List<TabData>) {
    val tabWrappers = tabData.size
    for ((idx, btn) in tabButtons.withIndex()) {
        if (idx >= tabWrappers) continue
        if (btn.isActivated) {
            tabData[idx].leftIconKey?.let { btn.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left).setSrcKey(it) }
            tabData[idx].rightIconKey?.let { btn.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right).setSrcKey(it) }
            btn.findViewById<RelativeLayout>(R.id.tab_icon).setBackgroundResource(R.drawable.tab_icon_shadows)
            btn.findViewById<TextView>(R.id.tab_title).setTextColor(ContextCompat.getColor(btn.context, R.color.black))
        } else {
            tabData[idx].leftIconDisabledKey?.let { btn.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left).setSrcKey(it) }
            tabData[idx].rightIconDisabledKey?.let { btn.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right).setSrcKey(it) }
            btn.findViewById<RelativeLayout>(R.id.tab_icon).background = null
            btn.findViewById<TextView>(R.id.tab_title).setTextColor(ContextCompat.getColor(btn.context, R.color.gray60))
        }
    }
}

@JvmName("updateTabButtonsOf")
fun updateTabButtons(context: Context?, tabButtons: List<View>, tabData: List<TabData>) =
    context.updateTabButtons(tabButtons, tabData)

/**
 * Shows one button per TabData entry and hides the rest. For three entries the backgrounds are
 * start, middle and end; a single entry gets the single background. In mobile landscape
 * backgrounds are not changed, and a null titleKey keeps the current title.
 */
fun Context?.updateTabButtons(tabButtons: List<View>, tabData: List<TabData>) {
    val ctx = this ?: return
    val tabWrappers = tabData.size
    for ((idx, btn) in tabButtons.withIndex()) {
        if (idx < tabWrappers) {
            btn.isVisible = true
            tabData[idx].titleKey?.let { btn.findViewById<TextView>(R.id.tab_title).setTextKey(it) }
            if (!ctx.resources.isMobileLandscape()) {
                when {
                    tabWrappers == 1 -> btn.setBackgroundResource(R.drawable.tab_button_single)
                    idx == 0 -> btn.setBackgroundResource(R.drawable.tab_button_start)
                    idx == tabWrappers - 1 -> btn.setBackgroundResource(R.drawable.tab_button_end)
                    else -> btn.setBackgroundResource(R.drawable.tab_button_middle)
                }
            }
        } else {
            btn.isGone = true
        }
    }
    updateTabButtonIcons(tabButtons, tabData)
}

/**
 * Plays a 120 ms move to minus offsetDp, converted by dp, and then an 80 ms move back to 0. The
 * default offset of 13 rises 13 dp. The property name comes from StringLookup, and ObjectAnimator
 * sets it by name, so it must match a float property of the view.
 */
private fun getUpAndDownAnimator(imageView: ImageView, offsetDp: Int): Animator {
    val propertyName = StringLookup.get(4863)
    val upAnim = ObjectAnimator.ofFloat(imageView, propertyName, (-offsetDp).dp)
    upAnim.interpolator = PathInterpolatorCompat.create(0.35F, 0.1F, 0.35F, 1F)
    upAnim.duration = 120L

    val downAnim = ObjectAnimator.ofFloat(imageView, propertyName, 0F)
    downAnim.interpolator = PathInterpolatorCompat.create(0.85F, 0F, 0.5F, 1F)
    downAnim.duration = 80L

    val jumpAnim = AnimatorSet()
    jumpAnim.playSequentially(upAnim, downAnim)
    return jumpAnim
}
