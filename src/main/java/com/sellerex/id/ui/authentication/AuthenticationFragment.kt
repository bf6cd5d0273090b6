/*
 * Builds the sign-in entry screen, which has a login button, a register link and a toolbar with
 * back, logo and FAQ controls. It also supplies a back-stack entry that tells the main activity
 * which head, body and navigation fragments to show and how tall the head should be. A single
 * flag, showBackButton, is stored in the entry and written to and read from a Parcel. Both the
 * navigation fragment and the body read it through backStackEntry() to choose between showing the
 * back button and showing the logo. Taps push new back-stack entries onto the main activity, and
 * some taps also send analytics events through the shared services.
 */
package com.sellerex.id.ui.authentication

import app.nativebridge.StringLookup
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.constants.linear
import com.sellerex.id.drawable.onScreenResumed
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.faq.FaqFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.isLandscapeMode
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.util.DrawableUtil
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.dp
import com.sellerex.id.util.springEntry


import java.lang.ref.WeakReference

import kotlin.math.roundToInt

/**
 * Body fragment of the screen. The head and navigation fragments are nested classes, and the entry
 * below selects them.
 */
internal class AuthenticationFragment : BaseFragment() {

    /**
     * Back-stack entry for this screen. It must stay Parcelable so the stack can be saved and
     * restored. With the default of false, no back button is shown and the logo appears instead.
     */
    data class BackStackEntry(val showBackButton: Boolean = false) : BackStack.Entry(), KParcelable {
        /**
         * The entry slides in only when it has a back button, meaning it was pushed on top of
         * another screen.
         */
        override val slideOnEnter = showBackButton
        override val shouldDelayBodyAnimation = true
        override val bodyFragmentClass: Class<out BaseFragment> = AuthenticationFragment::class.java

        /**
         * Restores the flag from the single byte that writeToParcel writes, where any non-zero
         * byte means true.
         */
        constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            return HeadFragment::class.java
        }

        override fun headHeight(activity: MainActivity, keyboardHeight: Int, statusBarHeight: Int, navigationBarHeight: Int): Int {
            return headHeight(keyboardHeight, statusBarHeight, navigationBarHeight)
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            // The landscape check falls back to the base class's navigation fragment, so the
            // custom navigation bar appears only in the other case.
            if (activity.isLandscapeMode(StringLookup.get(146), StringLookup.get(147))) {
                return super.navigationFragmentClass(activity)
            } else {
                return NavigationFragment::class.java
            }
        }

        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean {
            return true
        }

        /**
         * This must write exactly one byte so that it mirrors the Parcel constructor; adding
         * fields means changing both sides in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeByte((if (showBackButton) 1 else 0).toByte())
        }

        companion object {
            /**
             * Returns the head's bottom edge in pixels. It starts from a height that leaves 240dp
             * below the head, then clamps that height between a preferred height and two thirds of
             * the usable height. For example, if 1dp equals 1px: a usable height of 600 gives 360
             * (preferred 332, cap 400), 400 gives the preferred 232, and 1200 is capped at 800.
             */
            fun headHeight(keyboardHeight: Int, statusBarHeight: Int, navigationBarHeight: Int): Int {
                // The screen can be short and we don't want head to take whole screen, so set minimum and maximum...
                val headHeight = 65.dp.roundToInt()
                // The keyboardHeight argument is treated as the total height, and the status and
                // navigation bars are subtracted from it to get the usable height.
                val screenHeight = keyboardHeight - statusBarHeight - navigationBarHeight
                var maximumHeadHeight = screenHeight - 240.dp.roundToInt()
                // Centers the remaining space around a 65dp head. Integer division truncates here:
                // (535 / 2) + 65 = 332.
                val preferredHeadHeight = (screenHeight - headHeight) / 2 + headHeight
                val multiplier = 2
                val divisor = 3
                val maketWorkedMaximumHeadHeight = screenHeight * multiplier / divisor

                // The minimum wins first. When a very short screen makes the preferred height
                // exceed the two-thirds cap, the preferred height is kept.
                if (maximumHeadHeight < preferredHeadHeight) {
                    maximumHeadHeight = preferredHeadHeight
                } else if (maximumHeadHeight > maketWorkedMaximumHeadHeight) {
                    maximumHeadHeight = maketWorkedMaximumHeadHeight
                }

                // Set the place of head with the limitations of the optimal place
                return statusBarHeight + maximumHeadHeight
            }

            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = object : Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(parcel: Parcel): BackStackEntry {
                    return BackStackEntry(parcel)
                }

                override fun newArray(size: Int): Array<BackStackEntry?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Navigation bar used outside landscape mode. It shows either a back button or the logo, plus
     * close and FAQ buttons.
     */
    class NavigationFragment : NavigationBaseFragment() {
        companion object {
            @JvmField
            val sharedElements = setOf(R.id.navigation_close_button)

            /** The navigation FAQ button's tap: opens the FAQ and tracks it. */
            @JvmStatic
            fun onFaqClick(fragment: NavigationFragment, view: View) {
                // This performs the same push and analytics event as the faqButton listener set in
                // onViewCreated.
                fragment.getMainActivity()?.push(FaqFragment.BackStackEntry(false))
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2397), StringLookup.get(2398), StringLookup.get(2399))
            }
        }

        /**
         * The close button is looked up on each access, so it requires the view to exist.
         */
        override val closeButton: View? get() = requireView().findViewById<ImageButton>(R.id.navigation_close_button)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_authentication_navigation, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The cast yields null when there is no entry, and the flag then defaults to false,
            // which shows the logo.
            val backStackEntry = backStackEntry() as BackStackEntry?
            val showBackButton = backStackEntry?.showBackButton ?: false

            view.findViewById<ImageButton>(R.id.navigation_back_button).visibility = if (showBackButton) View.VISIBLE else View.GONE
            view.findViewById<ImageButton>(R.id.navigation_back_button).setOnClickListener {
                getMainActivity()?.backAction()
            }
            view.findViewById<ImageView>(R.id.navigation_logo).visibility = if (!showBackButton) View.VISIBLE else View.GONE
            view.findViewById<Button>(R.id.faqButton).setOnClickListener {
                getMainActivity()?.push(FaqFragment.BackStackEntry(false))
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2397), StringLookup.get(2398), StringLookup.get(2399))
            }

            // The first transition view is whichever of the back button or logo is visible.
            // listOfNotNull drops a close button that was not found. The list is assigned before
            // super.onViewCreated runs.
            transitionViews = listOfNotNull(
                if (showBackButton) view.findViewById<ImageButton>(R.id.navigation_back_button) else view.findViewById<ImageView>(R.id.navigation_logo),
                closeButton,
                view.findViewById<View>(R.id.navigation_divider),
                view.findViewById<Button>(R.id.faqButton),
                view.findViewById<View>(R.id.faqButtonDivider))
            super.onViewCreated(view, savedInstanceState)
        }

        /**
         * Fades the logo, dividers and FAQ button in from zero alpha after layout, with a 900ms
         * delay and a 300ms linear fade. The close button gets a spring entry with 700 in mobile
         * landscape and 500 otherwise.
         */
        override fun animateEntry(view: View) {
            val fragmentView = requireView()
            listOf<View>(
                fragmentView.findViewById<ImageView>(R.id.navigation_logo),
                fragmentView.findViewById<View>(R.id.navigation_divider),
                fragmentView.findViewById<Button>(R.id.faqButton),
                fragmentView.findViewById<View>(R.id.faqButtonDivider),
            ).forEach { entryView ->
                entryView.alpha = 0f
                entryView.afterLaidOut {
                    // This skips the animation if the fragment was detached before layout
                    // finished.
                    if (isAdded) {
                        entryView.animate().alpha(1f).setStartDelay(900).setDuration(300).setInterpolator(linear).start()
                    }
                }
            }
            closeButton?.springEntry(if (resources.isMobileLandscape) 700L else 500L)
        }
    }

    /**
     * Head area of the screen. It only inflates its layout.
     */
    class HeadFragment : BaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_authentication_head, container, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_authentication, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen as resumed each time the fragment comes to the foreground.
        SupercellId.onScreenResumed(StringLookup.get(985))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.loginButton).setOnClickListener {
            val mainActivity = getMainActivity()
            // The activity is used both to receive the push and to build the login-flow entry. A
            // null activity skips both.
            mainActivity?.push(mainActivity.loginFlowBackStackEntry())
        }

        // LinkMovementMethod routes taps to the ClickableSpan set below. Without it the link would
        // not respond.
        view.findViewById<TextView>(R.id.register).movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight color means tapping the link shows no highlight box.
        view.findViewById<TextView>(R.id.register).highlightColor = 0
        // The strings arrive through callbacks, so the TextView is held weakly. If the view is
        // gone by then, the null check skips the update instead of touching a dead view.
        val registerReference = WeakReference(view.findViewById<TextView>(R.id.register))
        // The link text is requested only after the prefix arrives, so both strings are available
        // when the text is built.
        SupercellId.sharedServices.localAssets.getString(StringLookup.get(987)) { prefix ->
            SupercellId.sharedServices.localAssets.getString(StringLookup.get(2690)) { linkText ->
                val textView = registerReference.get()
                val context = textView?.context
                if (textView != null && context != null) {
                    val separator = StringLookup.get(2680)
                    // Non-breaking spaces keep the link text on one line
                    val text = SpannableStringBuilder()
                        .append(prefix)
                        .append(separator)
                        .append(linkText.replace(' ', '\u00a0'))
                        .append(separator)
                    val linkColor = ResourcesCompat.getColor(textView.resources, R.color.text_blue, null)
                    // The range is counted back from the end: the link text plus two characters.
                    // For a 7-character link in a 20-character text, it covers indices 11 to 20,
                    // ending with the final separator.
                    text.setSpan(ForegroundColorSpan(linkColor), text.length - 2 - linkText.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val registerArrowBitmap = DrawableUtil.getRegisterArrowBitmap(context)
                    // Replaces the last character, which is the trailing separator, with the
                    // register arrow bitmap, aligned to the text bottom.
                    text.setSpan(ImageSpan(context, registerArrowBitmap, DynamicDrawableSpan.ALIGN_BOTTOM), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.BUTTON_01)
                            val mainActivity = this@AuthenticationFragment.getMainActivity()
                            // Plays the button sound, then pushes the activity's register flow. A
                            // null activity skips the push.
                            mainActivity?.push(mainActivity.registerFlowBackStackEntry())
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Keeps the color span's look instead of the default link style
                        }
                    }, text.length - 2 - linkText.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textView.text = text
                }
            }
        }

        // The cast yields null when there is no entry, and showBackButton then defaults to false.
        val backStackEntry = backStackEntry() as BackStackEntry?
        val showBackButton = backStackEntry?.showBackButton ?: false

        // The ?. calls skip each toolbar step when the inflated layout has no such view.
        view.findViewById<ImageButton>(R.id.toolbar_back_button)?.visibility = if (showBackButton) View.VISIBLE else View.GONE
        view.findViewById<ImageButton>(R.id.toolbar_back_button)?.setOnClickListener {
            getMainActivity()?.backAction()
        }
        view.findViewById<ImageView>(R.id.toolbar_logo)?.visibility = if (showBackButton) View.GONE else View.VISIBLE
        view.findViewById<Button>(R.id.toolbar_faq_button)?.setOnClickListener {
            getMainActivity()?.push(FaqFragment.BackStackEntry(false))
            // This FAQ event uses different string keys from the one sent by the navigation bar's
            // FAQ button.
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(981), StringLookup.get(982), StringLookup.get(983))
        }
    }

    companion object {
        /** The login button's tap: pushes the activity's login flow. */
        @JvmStatic
        fun onLoginClick(fragment: AuthenticationFragment, view: View) {
            val mainActivity = fragment.getMainActivity()
            mainActivity?.push(mainActivity.loginFlowBackStackEntry())
        }

        /** The toolbar back button's tap. */
        @JvmStatic
        fun onBackClick(fragment: AuthenticationFragment, view: View) {
            // Same as the toolbar back button's listener. A null activity means nothing happens.
            fragment.getMainActivity()?.backAction()
        }

        /** The toolbar FAQ button's tap: opens the FAQ and tracks it. */
        @JvmStatic
        fun onFaqClick(fragment: AuthenticationFragment, view: View) {
            fragment.getMainActivity()?.push(FaqFragment.BackStackEntry(false))
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(981), StringLookup.get(982), StringLookup.get(983))
        }
    }
}
