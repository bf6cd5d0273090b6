/*
 * Landscape head panel with avatar, name, tab bar, settings and messages buttons, and a QR code
 * area. The QR area replaces those controls while an invite-friends or in-game add-friends entry
 * is on the back stack. onViewCreated wires taps, subscribes to profile, friends and shop updates
 * (undone in onDestroyView), and widens end insets in mobile landscape. Profile changes rerun
 * updateUI, which cross-fades the head and QR elements and moves the toolbar guide's margin.
 * Friends and shop changes recount the messages badge. selectedTab survives instance state and is
 * reapplied in onStart. Stack-reset helpers, width math and the tab tap handler live alongside.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import com.sellerex.id.ui.messages.MessagesFragment
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.ui.settings.SettingsFragment
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.sellerex.id.CacheClearerOrTabData
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.constants.linear
import com.sellerex.id.model.IdFriends
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.invitefriends.showMyCodeInfoDialogPopup
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.IndicatorUtil
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.endMargin
import com.sellerex.id.util.endPadding
import com.sellerex.id.util.getDp
import com.sellerex.id.util.initTabButtons
import com.sellerex.id.util.marginLayoutParams
import com.sellerex.id.util.setTabButtonSelection
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.util.storage.ShopData
import com.sellerex.id.util.updateTabButtons
import com.sellerex.id.view.MyAvatarView
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Reuses the bottom back-stack entry when it is already a messages entry, so its state is kept;
 * otherwise it starts a new one. The stack is then reset to that single entry.
 */
fun MainActivity.resetToMessages() {
    val MESSAGES_BACK_STACK_ENTRY = backStackEntries.firstOrNull() as? MessagesFragment.BackStackEntry
        ?: MessagesFragment.BackStackEntry()
    resetTo(
        arrayOf(
            MESSAGES_BACK_STACK_ENTRY
        )
    )
}

/**
 * Same pattern as resetToMessages, for the profile entry.
 */
fun MainActivity.resetToProfile() {
    val PROFILE_BACK_STACK_ENTRY = backStackEntries.firstOrNull() as? ProfileFragment.BackStackEntry
        ?: ProfileFragment.BackStackEntry()
    resetTo(
        arrayOf(
            PROFILE_BACK_STACK_ENTRY
        )
    )
}

/**
 * Same pattern as resetToMessages, for the settings entry.
 */
fun MainActivity.resetToSettings() {
    val ENTRY = backStackEntries.firstOrNull() as? SettingsFragment.BackStackEntry
        ?: SettingsFragment.BackStackEntry()
    resetTo(
        arrayOf(
            ENTRY
        )
    )
}

class ProfileLandscapeHeadFragment : BaseFragment() {

    /**
     * Saved in onSaveInstanceState, restored in onViewStateRestored and reapplied in onStart.
     */
    internal var selectedTab = 0
    /**
     * Written by TabSelectionHandler when it has no pager.
     */
    var pendingTabSelection: Int? = null
    /**
     * Reset to false in onCreateView, so updateUI compares a new view against the plain head
     * layout.
     */
    private var showQrCode: Boolean = false
    /**
     * Only one margin animation runs at a time, because updateTopGuide cancels the previous one.
     */
    private var toolbarGuideAnimator: ValueAnimator? = null

    /**
     * Kept as fields so the same function instances can be passed to unsubscribeOnNext in
     * onDestroyView.
     */
    private val onProfileChange: (ProfileData?) -> Unit = {
        updateUI(true)
    }

    private val onFriendsChange: (Either<IdFriends, NormalizedError>?) -> Unit = {
        updateMessagesCount()
    }

    private val onShopChanged: (ShopData?) -> Unit = {
        updateMessagesCount()
    }

    fun updateMessagesCount() {
        // The badge is received invites plus received donations, where a null state or null left
        // side counts as 0. For example, 2 invites and 3 donations show 5, and a total of 0 hides
        // the badge.
        val friendState = SupercellId.sharedServices.friends.state?.left
        val shopState = SupercellId.sharedServices.shop.state?.shopItems?.left
        val invitesCount = friendState?.receivedInvites?.size ?: 0
        val donationsCount = shopState?.donationsReceived?.size ?: 0
        val totalCount = invitesCount + donationsCount

        val headMessagesIndicator = view!!.findViewById<TextView>(R.id.head_messages_indicator)
        headMessagesIndicator?.let {
            it.visibility = if (totalCount > 0) View.VISIBLE else View.GONE
            it.text = "$totalCount"
        }
    }

    fun updateUI(animated: Boolean) {
        // The previous value is kept so the elements are only touched when the QR state flips.
        val wasShowQrCode = showQrCode
        val backStackEntries = mainActivity?.backStackEntries

        // Any invite-friends or in-game add-friends entry anywhere on the stack selects the QR
        // layout. No activity means false.
        showQrCode = backStackEntries?.any { it is InviteFriendsFragment.BackStackEntry || it is IngameAddFriendsFragment.BackStackEntry } ?: false

        updateTopGuide(animated)

        if (wasShowQrCode != showQrCode) {
            val headElements = listOf<View>(
                    view!!.findViewById<ImageButton>(R.id.head_messages_button),
                    view!!.findViewById<FrameLayout>(R.id.head_messages_indicator_container),
                    view!!.findViewById<ImageButton>(R.id.head_settings_button),
                    view!!.findViewById<View>(R.id.head_tab_bar_divider),
                    view!!.findViewById<View>(R.id.head_tab_bar_background),
                    view!!.findViewById<FrameLayout>(R.id.head_tab_bar)
            )
            val qrCodeElements = listOf<ImageView>(
                    view!!.findViewById<ImageButton>(R.id.head_my_code_info_button),
                    view!!.findViewById<ImageView>(R.id.head_qr_code)
            )

            // The two fades run one after the other: the side being hidden fades during the first
            // 175 ms, and the side being shown starts after 175 ms. For example, when switching to
            // QR, head elements go from 1 to 0 at once, and QR elements go from 0 to 1 after 175
            // ms.
            val headAlpha = if (showQrCode) 0f else 1f
            val qrCodeAlpha = 1f - headAlpha
            val delayElements = if (showQrCode) 0L else 175L
            val delayQrCode = if (showQrCode) 175L else 0L

            val headVisibility = if (showQrCode) View.INVISIBLE else View.VISIBLE
            val qrCodeVisibility = if (showQrCode) View.VISIBLE else View.INVISIBLE

            if (animated) {
                // Both sides are made visible first so the fade can be seen. Final visibility is
                // applied only when a fade ends without being cancelled.
                for (headElement in headElements) {
                    headElement.visibility = View.VISIBLE
                    headElement.alpha = 1f - headAlpha
                    headElement.animate()
                            .alpha(headAlpha)
                            .setStartDelay(delayElements)
                            .setDuration(175)
                            .setInterpolator(linear)
                            .setListener(object : AnimatorListenerAdapter() {
                                var cancelled = false

                                override fun onAnimationCancel(animation: Animator) {
                                    cancelled = true
                                }

                                // This also runs after a cancel; the final visibility is then left
                                // to the new switch that interrupted this fade.
                                override fun onAnimationEnd(animation: Animator) {
                                    if (!cancelled) headElement.visibility = headVisibility
                                }
                            }).start()
                }

                for (qrCodeElement in qrCodeElements) {
                    qrCodeElement.visibility = View.VISIBLE
                    qrCodeElement.alpha = 1f - qrCodeAlpha
                    qrCodeElement.animate()
                            .alpha(qrCodeAlpha)
                            .setStartDelay(delayQrCode)
                            .setDuration(175)
                            .setInterpolator(linear)
                            .setListener(object : AnimatorListenerAdapter() {
                                var cancelled = false

                                override fun onAnimationCancel(animation: Animator) {
                                    cancelled = true
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    if (!cancelled) qrCodeElement.visibility = qrCodeVisibility
                                }
                            }).start()
                }
            } else {
                // Without animation only visibility switches, and alpha is reset to 1 so an
                // earlier interrupted fade leaves no partial transparency.
                for (headElement in headElements) {
                    headElement.visibility = headVisibility
                    headElement.alpha = 1f
                }

                for (qrCodeElement in qrCodeElements) {
                    qrCodeElement.visibility = qrCodeVisibility
                    qrCodeElement.alpha = 1f
                }
            }
        }
    }

    private fun updateTopGuide(animated: Boolean) {
        // Returns early when the guide or its margin params are missing.
        val toolbarGuide = view!!.findViewById<Space>(R.id.toolbarGuide) ?: return
        val marginLayoutParams = toolbarGuide.marginLayoutParams ?: return

        // The margin is 0 while the QR code shows. Otherwise it is the landscape navigation height
        // in RTL layouts or when the current panel is fullscreen, and 0 in every other case.
        val marginTarget = when {
            showQrCode -> 0
            view?.let { ViewCompat.getLayoutDirection(it) == ViewCompat.LAYOUT_DIRECTION_RTL } ?: false -> {
                resources.getDimensionPixelSize(R.dimen.landscape_navigation_height)
            }
            mainActivity?.currentPanelIsFullscreen ?: false -> resources.getDimensionPixelSize(R.dimen.landscape_navigation_height)
            else -> 0
        }

        // Only a change does work, and the running animator is cancelled first so two animators
        // never write the margin.
        if (marginLayoutParams.topMargin != marginTarget) {
            val value = marginLayoutParams.topMargin

            toolbarGuideAnimator?.cancel()
            toolbarGuideAnimator = null

            if (animated) {
                // The same params object is changed and reassigned on each frame so the guide is
                // laid out again.
                toolbarGuideAnimator = ValueAnimator.ofInt(value, marginTarget).setDuration(350).apply {
                    addUpdateListener {
                        marginLayoutParams.topMargin = it.animatedValue as Int
                        toolbarGuide.layoutParams = marginLayoutParams
                    }
                    start()
                }
            } else {
                marginLayoutParams.topMargin = marginTarget
                toolbarGuide.layoutParams = marginLayoutParams
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onViewStateRestored reads the value back with the same key.
        outState.putInt(StringLookup.get(6633), selectedTab)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_head_logged_in_landscape, container, false)

        showQrCode = false

        return view
    }

    override fun animateIn(view: View, enterTransition: BaseFragment.EnterTransition, reverse: Boolean) {
        super.animateIn(view, enterTransition, reverse)

        // Once laid out after the base transition, the UI is refreshed without animation, so the
        // guide margin and QR state snap to the current stack.
        view.afterLaidOut {
            updateUI(false)
        }
    }

    override fun onStart() {
        super.onStart()

        // Restoring happens before onStart, so the saved selection is applied here.
        setTabButtonSelection(selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageButton>(R.id.head_settings_button)?.setOnClickListener {
            setTabButtonSelection(-1)

            mainActivity?.resetToSettings()
        }

        view.findViewById<ImageButton>(R.id.head_messages_button)?.setOnClickListener {
            setTabButtonSelection(-2)

            mainActivity?.resetToMessages()
        }

        view.findViewById<ImageButton>(R.id.head_my_code_info_button)?.setOnClickListener {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6619), StringLookup.get(6620), StringLookup.get(6621));
            mainActivity?.showMyCodeInfoDialogPopup(it)
        }

        // The avatar opens the editor only when logged in.
        if (SupercellId.sharedServices.getIsLoggedIn()) {
            view.findViewById<MyAvatarView>(R.id.head_profile_image)?.setOnClickListener {
                mainActivity?.push(ProfileImageEditorFragment.BackStackEntry())
            }
        }

        // game is true when logged out. In that case the name view's drawable name is built from
        // two lookup strings around the configured game; otherwise a fixed lookup name is used.
        val game = SupercellId.sharedServices.getIsLoggedIn().not()
        view.findViewById<WidthAdjustingMultilineTextView>(R.id.head_profile_name)?.let {
            // HeadIconBoundsAction gets only a WeakReference, so it doesn't keep the name view
            // alive.
            val weakTarget = WeakReference(it)
            val name = if (game) {
                "${StringLookup.get(6635)}${SupercellId.sharedServices.configuration.game}${StringLookup.get(6636)}"
            } else {
                StringLookup.get(6637)
            }
            SupercellId.sharedServices.localAssets.getDrawable(name, HeadIconBoundsAction(weakTarget, game))
        }

        // With no pager, taps take TabSelectionHandler's pending-selection path until
        // initTabButtons is called again with a pager.
        initTabButtons(null)

        // In mobile landscape, negative end margins extend the root, content and tab bar by the
        // head shadow's width, and end padding grows by the same amount. For example, a 12 px
        // shadow gives an endMargin of -12 and 12 px more end padding.
        if (resources.isMobileLandscape()) {
            val inset = resources.getDimensionPixelSize(R.dimen.head_shadow_width)
            view.findViewById<FrameLayout>(R.id.root)?.run {
                endMargin = -inset
                endPadding += inset
            }
            view.findViewById<RelativeLayout>(R.id.head_profile_content)?.run {
                endMargin = -inset
                endPadding += inset
            }
            view.findViewById<FrameLayout>(R.id.head_tab_bar)?.run {
                endMargin = -inset
            }
            val res = view.resources
            val tabButtonInset = res.getDimensionPixelSize(R.dimen.tab_button_inset_end)
            view.findViewById<FrameLayout>(R.id.head_tab_bar)?.let { tabBar ->
                (0 until tabBar.childCount).mapNotNull { tabBar.getChildAt(it) }.forEach {
                    // Each tab button's end margin becomes the shadow inset minus the tab button
                    // inset, e.g. 12 − 8 = 4 px.
                    it.endMargin = -tabButtonInset + inset
                }
            }
        }

        // These subscriptions are removed in onDestroyView using the same lambdas.
        SupercellId.sharedServices.profile.onNextUi(onProfileChange)
        SupercellId.sharedServices.friends.onNextUi(onFriendsChange)
        SupercellId.sharedServices.shop.onNextUi(onShopChanged)

        SupercellId.sharedServices.friends.friends
        if (SupercellId.sharedServices.getIsLoggedIn()) {
            SupercellId.sharedServices.shop.shopItems
        }

        // Keeps the online indicator sized to the avatar after each avatar layout.
        view.findViewById<MyAvatarView>(R.id.head_profile_image).addOnLayoutChangeListener { avatarView, _, _, _, _, _, _, _, _ ->
            IndicatorUtil.updateSize(this.view!!.findViewById<ImageView>(R.id.head_online_status_indicator), avatarView)
        }

        // When the content's bounds change, the avatar's relayout is posted so it runs after the
        // current layout pass rather than inside it.
        view.findViewById<RelativeLayout>(R.id.head_profile_content).addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                this.view!!.findViewById<MyAvatarView>(R.id.head_profile_image).post {
                    this.view!!.findViewById<MyAvatarView>(R.id.head_profile_image)?.requestLayout()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unsubscribes before the view goes away, since the callbacks reach the view through
        // view!!.
        SupercellId.sharedServices.shop.unsubscribeOnNext(onShopChanged)
        SupercellId.sharedServices.friends.unsubscribeOnNext(onFriendsChange)
        SupercellId.sharedServices.profile.unsubscribeOnNext(onProfileChange)

        super.onDestroyView()
    }

    /**
     * With a pager, taps turn it. With null, taps store a pending selection and reset the stack to
     * the profile.
     */
    fun initTabButtons(pager: ViewPager?) {
        val tabBar = view!!.findViewById<FrameLayout>(R.id.head_tab_bar)
        if (tabBar != null) {
            val tabButtons = (0 until tabBar.childCount).mapNotNull { tabBar.getChildAt(it) }
            updateTabButtons(context, tabButtons, ProfileFragment.tabData)
            initTabButtons(
                    context,
                    tabButtons,
                    { ProfileFragment.tabData },
                    pager,
                    TabSelectionHandler(0, pager, this))
        }
    }

    /**
     * Does nothing without the tab bar. Otherwise it stores the index and updates the settings,
     * messages and tab button selection together.
     */
    fun setTabButtonSelection(selectedTab: Int) {
        val tabBar = view!!.findViewById<FrameLayout>(R.id.head_tab_bar)
        if (tabBar != null) {
            val tabButtons = (0 until tabBar.childCount).mapNotNull { tabBar.getChildAt(it) }
            this.selectedTab = selectedTab
            // -1 selects the settings button and -2 the messages button, both outside the tab bar
            view!!.findViewById<ImageButton>(R.id.head_settings_button)?.isSelected = selectedTab == -1
            view!!.findViewById<ImageButton>(R.id.head_messages_button)?.isSelected = selectedTab == -2

            setTabButtonSelection(context, tabButtons, ProfileFragment.tabData, selectedTab)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only an existing key is read, so selectedTab keeps its current value otherwise.
        if (savedInstanceState != null) {
            val key = StringLookup.get(6633)
            if (savedInstanceState.containsKey(key)) {
                this.selectedTab = savedInstanceState.getInt(key)
            }
        }
    }

    companion object {
        /** The settings button's tap: no tab is selected and the activity resets to settings. */
        @JvmStatic
        fun onSettingsButtonClick(fragment: ProfileLandscapeHeadFragment, view: View) {
            fragment.setTabButtonSelection(-1)
            fragment.mainActivity?.resetToSettings()
        }

        /** The messages button's tap: no tab is selected and the activity resets to messages. */
        @JvmStatic
        fun onMessagesButtonClick(fragment: ProfileLandscapeHeadFragment, view: View) {
            fragment.setTabButtonSelection(-2)
            fragment.mainActivity?.resetToMessages()
        }

        /** The my-code info button's tap: tracked, then the info popup opens at the button. */
        @JvmStatic
        fun onInviteCodeButtonClick(fragment: ProfileLandscapeHeadFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6619), StringLookup.get(6620), StringLookup.get(6621))
            fragment.mainActivity?.showMyCodeInfoDialogPopup(view)
        }

        /** The profile image's tap (set only when logged in): opens the avatar editor. */
        @JvmStatic
        fun onProfileImageClick(fragment: ProfileLandscapeHeadFragment, view: View) {
            fragment.mainActivity?.push(ProfileImageEditorFragment.BackStackEntry())
        }

        /**
         * Runs when the companion is first initialized, registering this class with StringLookup.
         */
        init {
            StringLookup.init(ProfileLandscapeHeadFragment::class.java, 161)
        }

        const val SETTINGS_TAB_INDEX = 0
        const val MESSAGES_TAB_INDEX = 0

        private val HEAD_WIDTH_MIN: Float get() = getDp(160)
        private val HEAD_WIDTH_MAX: Float get() = getDp(220)

        /**
         * Head width is 33% of the space between the offsets, clamped to 160–220 dp and shifted by
         * the start offset. At 1 px per dp, a width of 1000 with offsets 40 and 60 gives 900 ×
         * 0.33 = 297, clamped to 220, so the result is 260.
         */
        fun headWidth(width: Int, marginOffsetStart: Int, marginOffsetEnd: Int): Int {
            var availableSpace = width - marginOffsetStart - marginOffsetEnd
            var headWidth = availableSpace * 0.33f

            when {
                headWidth < HEAD_WIDTH_MIN -> headWidth = HEAD_WIDTH_MIN
                headWidth > HEAD_WIDTH_MAX -> headWidth = HEAD_WIDTH_MAX
            }

            return marginOffsetStart + headWidth.roundToInt()
        }

        private val PANEL_LEFT_MARGIN_MIN: Float get() = getDp(57)

        /**
         * The margin is 10.7% of the space between the offsets plus the start offset, or 0 when it
         * rounds below 57 dp. At 1 px per dp, a space of 900 gives 96 and returns 136, while 500
         * gives 54, which is below 57, and returns 0.
         */
        fun panelLeftMargin(width: Int, marginOffsetStart: Int, marginOffsetEnd: Int): Int {
            var availableSpace = width - marginOffsetStart - marginOffsetEnd

            val panelLeftMargin = availableSpace * 0.107f
            val partLeftMargin = panelLeftMargin.roundToInt() < PANEL_LEFT_MARGIN_MIN.roundToInt()

            return if (partLeftMargin) {
                0
            } else {
                marginOffsetStart + panelLeftMargin.roundToInt()
            }
        }
    }
}

/**
 * A tap on the landscape head's tab buttons (kind 0). While the profile body's pager is bound,
 * the pager turns to the tapped tab. Otherwise the tab is kept as the pending selection, which
 * the profile body applies when it starts, and the stack goes back to the profile.
 */
class TabSelectionHandler(
    private val kind: Int,
    private val pager: ViewPager?,
    private val head: ProfileLandscapeHeadFragment
) : (View, Int) -> Unit {
    override fun invoke(view: View, index: Int) {
        // The head shows the new selection before the pager moves or the stack resets.
        head.setTabButtonSelection(index)
        if (pager != null) {
            pager.currentItem = index
        } else {
            head.pendingTabSelection = index
            head.mainActivity?.resetToProfile()
        }
    }
}
