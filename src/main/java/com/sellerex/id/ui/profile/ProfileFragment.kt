/*
 * Builds the profile screen: a header with the avatar and the settings and messages buttons, a
 * pager with the two tabs from tabData, and an add-friends button that is shown only on the first
 * page. From onAttach to onDetach the fragment subscribes to the shared profile, friends, client
 * state and shop streams. Each handler ignores the value it receives and re-reads the shared
 * services to refresh the messages badge or the unseen in-game friends badge. BackStackEntry tells
 * the main activity which head, navigation and body fragments to use and how to size the head and
 * panel. In landscape a separate head fragment owns tab buttons, which onStart binds to the pager
 * and onStop unbinds. countPasses counts season passes in the shop inventory for games allowed by
 * the remote configuration.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.storage.ShopData
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.FlowPager
import app.concurrency.CancellablePromise
import app.nativebridge.StringLookup
import pager.PageChangeListener
import com.sellerex.id.R
import com.sellerex.id.constants.bezierEaseInOut
import com.sellerex.id.model.ClientState
import com.sellerex.id.model.IdFriends
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.HeadFragments
import com.sellerex.id.ui.LandscapeCloseNavigationFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.MainActivityUtils
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.NavigationFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.isSmallScreen
import com.sellerex.id.ui.isSortOfATablet
import com.sellerex.id.ui.messages.MessagesFragment
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment
import com.sellerex.id.ui.settings.SettingsFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.TabData
import com.sellerex.id.util.TabPagerAdapter
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.dp
import com.sellerex.id.util.getMarginLayoutParams
import com.sellerex.id.util.initTabButtons
import com.sellerex.id.util.setTabButtonSelection
import com.sellerex.id.util.springEntry
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.util.updateTabButtons
import com.sellerex.id.view.MyAvatarView
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * Counts inventory items that are season passes and apply to at least one game on the remote
 * configuration list. It returns 0 when shopItems has no left value or the inventory is empty. It
 * also returns 0 when the list is null, because the Elvis operator then makes every check false.
 * For example, three items of which two are season passes, one for a listed game, give 1.
 */
fun countPasses(shopData: ShopData): Int {
    val gamePassRestriction = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SHOW_GAME_PASS)
    val inventory = shopData.shopItems.left?.inventory

    if (inventory.isNullOrEmpty()) {
        return 0
    }

    var count = 0
    for (item in inventory) {
        // any() is false for an item with no applications, so such a pass is never counted.
        val isSeasonPass = item.type == IdShopItem.Type.SEASON_PASS && item.applications.any {
            gamePassRestriction?.contains(it.game) ?: false
        }
        if (isSeasonPass) {
            count++
        }
    }
    return count
}

class ProfileFragment : BaseFragment() {
    /**
     * Describes the profile screen to the main activity's back stack: which head, navigation and
     * body fragments to show, and how large the head and panel are. The entry holds no state.
     */
    class BackStackEntry() : BackStack.Entry(), KParcelable {
        /**
         * Reads nothing, matching writeToParcel, which writes nothing.
         */
        constructor(parcel: Parcel) : this()

        override val slideOnEnter: Boolean = false

        /**
         * Landscape mode picks the landscape head fragment; any other mode uses the nested
         * HeadFragment.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> =
            if (MainActivityUtils.isLandscapeMode(activity, StringLookup.get(7316), StringLookup.get(7317)))
                ProfileLandscapeHeadFragment::class.java
            else
                HeadFragment::class.java

        /**
         * In every mode, the panel's left margin and the head width come from the landscape head
         * fragment's helpers.
         */
        override fun panelLeftMargin(activity: MainActivity, w: Int, headWidth: Int, paddingH: Int) =
                ProfileLandscapeHeadFragment.panelLeftMargin(w, headWidth, paddingH)

        /**
         * On small screens the panel starts at the top. Otherwise the margin is the shared wide
         * head height plus headHeight, minus this entry's own 87 dp wide height; if these round to
         * 200, 50 and 174 pixels, the margin is 76.
         */
        override fun panelTopMargin(activity: MainActivity, h: Int, headHeight: Int, paddingV: Int) =
                if (activity.resources.isSmallScreen())
                    0
                else
                    HeadFragments.wideHeight.roundToInt() + headHeight - wideHeight.roundToInt()

        override fun headWidth(activity: MainActivity, w: Int, headWidth: Int, paddingH: Int) =
                ProfileLandscapeHeadFragment.headWidth(w, headWidth, paddingH)

        /**
         * Three cases: small screens add the 80 dp narrow height to headHeight, other screens that
         * are not tablet-like use a fixed 87 dp, and tablet-like screens add the shared wide
         * height to headHeight.
         */
        override fun headHeight(activity: MainActivity, w: Int, headHeight: Int, paddingV: Int) =
                if (activity.resources.isSmallScreen())
                    narrowHeight.roundToInt() + headHeight
                else if (!activity.resources.isSortOfATablet)
                    wideHeight.roundToInt()
                else
                    (HeadFragments.wideHeight.roundToInt() + headHeight)

        /**
         * Landscape uses the close-style navigation fragment; every other mode uses the standard
         * one.
         */
        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> =
                if (MainActivityUtils.isLandscapeMode(activity, StringLookup.get(7321), StringLookup.get(7322)))
                    LandscapeCloseNavigationFragment::class.java
                else
                    NavigationFragment::class.java

        /**
         * The head's blue gradient is shown in every mode except landscape.
         */
        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean =
                !MainActivityUtils.isLandscapeMode(activity, StringLookup.get(7326), StringLookup.get(7327))

        override val bodyFragmentClass: Class<out BaseFragment> = ProfileFragment::class.java

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The entry has no state to write.
        }

        companion object {
            /**
             * Defined as getters, so dp is converted on every read rather than once.
             */
            private val wideHeight: Float
                get() {
                    return 87.dp
                }

            val narrowHeight: Float
                get() {
                    return 80.dp
                }

            /**
             * Parcelable requires this field under the name CREATOR; each parcel yields a fresh,
             * empty entry.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = object : Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(parcel: Parcel): BackStackEntry = BackStackEntry(parcel)

                override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Portrait head: it inflates its layout and has no behaviour of its own.
     */
    class HeadFragment : BaseFragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? = inflater.inflate(R.layout.fragment_profile_head, container, false)
    }

    /**
     * The badge shows received friend invites plus received donations; a missing state, or a
     * result on the error side, counts as 0. Two invites and one donation show 3, and a total of 0
     * hides the badge. Without a view the method does nothing.
     */
    fun updateMessagesCount() {
        val receivedInvitesCount = SupercellId.sharedServices.friends.state?.left?.receivedInvites?.size ?: 0
        val donationsReceivedCount =
            SupercellId.sharedServices.shop.state?.shopItems?.left?.donationsReceived?.size ?: 0
        val messagesCount = receivedInvitesCount + donationsReceivedCount
        view?.findViewById<TextView?>(R.id.profile_messages_indicator)?.apply {
            visibility = if (messagesCount <= 0) View.GONE else View.VISIBLE
            text = messagesCount.toString()
        }
    }

    fun updateUnseenIngameFriendsCount() {
        // Nothing is updated until the profile state has loaded and the fragment is added.
        if (SupercellId.sharedServices.profile.state == null) {
            return
        }
        if (!isAdded) {
            return
        }
        // The plus sign and the number badge are exclusive. A count of 3 hides the plus and shows
        // 3; a count of 0 shows only the plus.
        val unseenInGameFriendsCount = SupercellId.sharedServices.unseenInGameFriendsCount
        view?.findViewById<ImageView?>(R.id.addFriendsButtonPlusSign)?.visibility =
            if (unseenInGameFriendsCount > 0) View.GONE else View.VISIBLE
        view?.findViewById<TextView?>(R.id.addFriendsButtonNotification)?.visibility =
            if (unseenInGameFriendsCount > 0) View.VISIBLE else View.GONE
        view?.findViewById<TextView?>(R.id.addFriendsButtonNotification)?.text =
            unseenInGameFriendsCount.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside mobile landscape, the body is pulled up under the head by the overdraw and
        // padded down by the same amount, so its content stays in place while its background
        // extends upward. An overdraw of 16 pixels gives a top margin of -16 and 16 more pixels of
        // top padding; absoluteValue gives the same result if the dimension is declared negative.
        if (!resources.isMobileLandscape) {
            val overdraw = resources.getDimensionPixelSize(R.dimen.body_overdraw).absoluteValue
            view.getMarginLayoutParams()?.let {
                it.topMargin = -overdraw
            }
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + overdraw,
                view.paddingRight,
                view.paddingBottom
            )
        }

        // afterLaidOut delays the first badge update until the avatar has been laid out.
        requireView().findViewById<MyAvatarView?>(R.id.profile_image)?.also {
            it.afterLaidOut {
                updateUnseenIngameFriendsCount()
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ImageButton?>(R.id.profile_settings_button)?.setOnClickListener {
            // Each navigation handler does nothing when no main activity is found for the
            // fragment.
            val mainActivity = getMainActivity(this) ?: return@setOnClickListener
            mainActivity.push(SettingsFragment.BackStackEntry())
        }

        requireView().findViewById<ImageButton?>(R.id.profile_messages_button)?.setOnClickListener {
            val mainActivity = getMainActivity(this) ?: return@setOnClickListener
            mainActivity.push(MessagesFragment.BackStackEntry())
        }

        requireView().findViewById<MyAvatarView?>(R.id.profile_image)?.also {
            it.setOnClickListener {
                val mainActivity = getMainActivity(this) ?: return@setOnClickListener
                mainActivity.push(ProfileImageEditorFragment.BackStackEntry())
            }
        }

        // The pager's pages follow tabData's order, so page 0 is the friends tab.
        val adapter = TabPagerAdapter(childFragmentManager, tabData)
        requireView().findViewById<FlowPager>(R.id.tab_pager).adapter = adapter

        requireView().findViewById<View>(R.id.addFriendsButton).apply {
            setOnClickListener {
                val mainActivity = getMainActivity(this@ProfileFragment) ?: return@setOnClickListener
                mainActivity.push(InviteFriendsFragment.BackStackEntry())
            }
        }.let { addFriendsButton ->
            requireView().findViewById<FlowPager>(R.id.tab_pager).b(object : PageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Recorded so onSaveInstanceState can store it.
                    currentItem = position

                    addFriendsButton.isEnabled = false
                    addFriendsButton.visibility = View.VISIBLE

                    val toScale = if (position == 0) 1.0f else 0.0f
                    addFriendsButton.animate()
                        .setDuration(200)
                        .setInterpolator(bezierEaseInOut)
                        .alpha(toScale)
                        .scaleX(toScale)
                        .scaleY(toScale)
                        .setListener(object : AnimatorListenerAdapter() {
                            // Set when this animation is cancelled, so a cancelled fade-out leaves
                            // the button visible.
                            var cancelled = false

                            override fun onAnimationCancel(animation: Animator) {
                                cancelled = true
                            }

                            // Runs after a cancel as well, so the button is always re-enabled. It
                            // is removed from layout only when a fade-out for a page other than 0
                            // has run to completion.
                            override fun onAnimationEnd(animation: Animator) {
                                addFriendsButton.isEnabled = true
                                if (!cancelled && position != 0) {
                                    addFriendsButton.visibility = View.GONE
                                }
                            }
                        })
                        .start()
                }
            })
        }

        // The tab buttons are all children of the tabs row, in order, and clicking one moves the
        // pager to that index. The pager is looked up again on each use rather than held in a
        // field.
        requireView().findViewById<LinearLayout?>(R.id.tabs)?.apply {
            val tabButtons = (0 until childCount).mapNotNull { p ->
                getChildAt(p)
            }
            // updateTabButtons fills the buttons from tabData before initTabButtons connects them
            // to the pager.
            updateTabButtons(this@ProfileFragment.context, tabButtons, tabData)
            initTabButtons(
                this@ProfileFragment.context,
                tabButtons,
                { tabData },
                requireView().findViewById<FlowPager>(R.id.tab_pager),
                { _, index -> requireView().findViewById<FlowPager>(R.id.tab_pager).currentItem = index }
            )
        }

        // Each handler re-reads the shared services, so calling them once here fills both badges
        // from the current state before any change arrives.
        onProfileChange.invoke(SupercellId.sharedServices.profile.state)
        onFriendsChange.invoke(SupercellId.sharedServices.friends.state)
        onShopChanged.invoke(SupercellId.sharedServices.shop.state)
    }

    /**
     * Kept in fields so that onDetach unsubscribes the same instances that onAttach subscribed.
     */
    private val onProfileChange: (ProfileData?) -> Unit = {
        updateUnseenIngameFriendsCount()
    }

    private val onFriendsChange: (Either<IdFriends, NormalizedError>?) -> Unit = {
        updateMessagesCount()
    }

    private val onClientStateChanged: (ClientState?) -> Unit = {
        updateUnseenIngameFriendsCount()
    }

    private val onShopChanged: (ShopData?) -> Unit = {
        updateMessagesCount()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_profile,
            container,
            false
        )
    }

    /**
     * Subscriptions last from attach to detach, which is longer than the view lives. A handler may
     * therefore run with no view; the update methods then find nothing to change.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        SupercellId.sharedServices.profile.onNextUi(onProfileChange)
        SupercellId.sharedServices.friends.onNextUi(onFriendsChange)
        SupercellId.sharedServices.clientState.onNextUi(onClientStateChanged)
        SupercellId.sharedServices.shop.onNextUi(onShopChanged)
    }

    override fun onDetach() {
        SupercellId.sharedServices.friends.unsubscribeOnNext(onFriendsChange)
        SupercellId.sharedServices.profile.unsubscribeOnNext(onProfileChange)
        SupercellId.sharedServices.clientState.unsubscribeOnNext(onClientStateChanged)
        SupercellId.sharedServices.shop.unsubscribeOnNext(onShopChanged)
        super.onDetach()
    }

    /**
     * In mobile landscape only the base animation runs. Enter springs the avatar container with
     * 300 and fades the status views in after 600 ms, finishing at 775 ms. Fade-in uses 175 and
     * 475 ms, finishing at 650 ms. Slide-in fades the avatar and status views together from 175 to
     * 350 ms. Each faded view starts from alpha 0.
     */
    override fun animateIn(view: View, enterTransition: EnterTransition, animated: Boolean) {
        super.animateIn(view, enterTransition, animated)

        if (resources.isMobileLandscape) {
            return
        }

        when (enterTransition) {
            BaseFragment.EnterTransition.ENTER -> {
                (requireView().findViewById<FrameLayout?>(R.id.profile_image_container))?.springEntry(300)

                listOfNotNull(
                    requireView().findViewById<ImageView?>(R.id.online_status_indicator),
                    requireView().findViewById<TextView?>(R.id.online_status_text)
                ).forEach {
                    it.alpha = 0.0f
                    it.animate()
                        .alpha(1.0f)
                        .setStartDelay(600)
                        .setDuration(175)
                        .setInterpolator(bezierEaseInOut)
                        .start()
                }
            }
            BaseFragment.EnterTransition.FADE_IN -> {
                requireView().findViewById<FrameLayout?>(R.id.profile_image_container)?.springEntry(175)

                listOfNotNull(
                    requireView().findViewById<ImageView?>(R.id.online_status_indicator),
                    requireView().findViewById<TextView?>(R.id.online_status_text)
                ).forEach {
                    it.alpha = 0.0f
                    it.animate()
                        .alpha(1.0f)
                        .setStartDelay(475)
                        .setDuration(175)
                        .setInterpolator(bezierEaseInOut)
                        .start()
                }
            }
            BaseFragment.EnterTransition.SLIDE_IN -> {
                listOfNotNull(
                    requireView().findViewById<FrameLayout?>(R.id.profile_image_container),
                    requireView().findViewById<ImageView?>(R.id.online_status_indicator),
                    requireView().findViewById<TextView?>(R.id.online_status_text)
                ).forEach {
                    it.alpha = 0.0f
                    it.animate()
                        .alpha(1.0f)
                        .setStartDelay(175)
                        .setDuration(175)
                        .setInterpolator(bezierEaseInOut)
                        .start()
                }
            }
            else -> {
                // nothing
            }
        }
    }

    /**
     * Slide-out fades the avatar and status views to 0 over 175 ms, then starts the base exit
     * straight away, so the promise passed on does not wait for these fades. Every other exit, and
     * mobile landscape, uses only the base animation.
     */
    override fun animateOut(
        view: View,
        exitTransition: ExitTransition,
        animated: Boolean,
        promise: CancellablePromise<Boolean>
    ) {
        if (resources.isMobileLandscape) {
            super.animateOut(view, exitTransition, animated, promise)
            return
        }

        when (exitTransition) {
            BaseFragment.ExitTransition.SLIDE_OUT -> {
                listOfNotNull(
                    requireView().findViewById<FrameLayout?>(R.id.profile_image_container),
                    requireView().findViewById<ImageView?>(R.id.online_status_indicator),
                    requireView().findViewById<TextView?>(R.id.online_status_text)
                ).forEach {
                    it.alpha = 1.0f
                    it.animate()
                        .alpha(0.0f)
                        .setStartDelay(0)
                        .setDuration(175)
                        .setInterpolator(bezierEaseInOut)
                        .start()
                }
            }
            else -> {
                // nothing
            }
        }

        super.animateOut(view, exitTransition, animated, promise)
    }

    /**
     * Stores the last selected page, which onViewStateRestored then applies to the pager.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(StringLookup.get(6451), currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Nothing is restored on a first creation or when the key is absent.
        if (savedInstanceState != null) {
            val selectedTabKey = StringLookup.get(6451)
            if (savedInstanceState.containsKey(selectedTabKey)) {
                val selectedTab = savedInstanceState.getInt(selectedTabKey)
                requireView().findViewById<FlowPager>(R.id.tab_pager).setCurrentItem(selectedTab)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val landscapeHeadFragment = fragmentManager?.fragments?.filter {
            it.id == R.id.head
        }?.filterIsInstance<ProfileLandscapeHeadFragment>()?.firstOrNull()

        // A pending tab selection from the landscape head is applied once: negative values are
        // ignored, and the field is cleared either way. The head's tab buttons are then bound to
        // this pager and shown on its current page.
        if (landscapeHeadFragment != null) {
            landscapeHeadFragment.pendingTabSelection?.takeIf {
                it.toInt() >= 0
            }?.also {
                requireView().findViewById<FlowPager>(R.id.tab_pager).currentItem = it.toInt()
            }
            landscapeHeadFragment.pendingTabSelection = null

            landscapeHeadFragment.initTabButtons(requireView().findViewById<FlowPager>(R.id.tab_pager))
            landscapeHeadFragment.setTabButtonSelection(requireView().findViewById<FlowPager>(R.id.tab_pager).currentItem)
        }

        // The body's own tab row is also synced to the pager's current page.
        requireView().findViewById<LinearLayout?>(R.id.tabs)?.apply {
            val tabButtons = (0 until childCount).mapNotNull { p ->
                getChildAt(p)
            }
            setTabButtonSelection(this@ProfileFragment.context, tabButtons, tabData, requireView().findViewById<FlowPager>(R.id.tab_pager).currentItem, false)
        }
    }

    /**
     * Unbinds the landscape head's tab buttons by passing null, before the base stop; onStart
     * binds them again.
     */
    override fun onStop() {
        val landscapeHeadFragment = fragmentManager?.fragments?.filter {
            it.id == R.id.head
        }?.filterIsInstance<ProfileLandscapeHeadFragment>()?.firstOrNull()

        if (landscapeHeadFragment != null) {
            landscapeHeadFragment.initTabButtons(null)
        }
        super.onStop()
    }

    /**
     * Index of the last selected page. It stays 0, the friends tab, until a page change and is
     * saved across recreation.
     */
    var currentItem = 0

    companion object {
        /**
         * Kotlin runs companion initialisation when the class is loaded, so this registration
         * happens before tabData is built and before any StringLookup.get call from this class.
         */
        init {
            StringLookup.register(ProfileFragment::class.java, 156)
        }

        /**
         * Page order: index 0 is FriendsFragment and index 1 is ConnectedGamesFragment, which is
         * why the add-friends button checks for page 0. Each tab's five strings are built and
         * interned once, when the class is initialised.
         */
        val tabData = listOf(
            TabData(
                String(friendsTabFirstChars(817133801 + 1265570184 + 17)).intern(),
                String(friendsTabSecondChars(1186253262 - -410288988 - 8)).intern(),
                String(friendsTabThirdChars((0x2cd17d97 xor 0x17b77bc) + 63)).intern(),
                String(friendsTabFourthChars((0x2b67ca39 xor 0x8772325) - 126)).intern(),
                String(friendsTabFifthChars(1956633839 - 1328401619 - 87)).intern(),
                FriendsFragment::class.java
            ),
            TabData(
                String(connectedGamesTabFirstChars((80 - 874732873) xor 0xed64fea7.toInt())).intern(),
                String(connectedGamesTabSecondChars((0x8dcc1de xor 0x7b843974) + 106)).intern(),
                String(connectedGamesTabThirdChars(1979096072 - 1499816326 + 123)).intern(),
                String(connectedGamesTabFourthChars((0x34bb82db xor 0x3ab1559) - 26)).intern(),
                String(connectedGamesTabFifthChars(595078938 - 498777007 + 41)).intern(),
                ConnectedGamesFragment::class.java
            )
        )

        // Each of these rebuilds the characters of one obfuscated tab string from its key.
        private fun connectedGamesTabThirdChars(key: Int): CharArray {
            // Every slot is filled from the key or from a slot filled earlier, so reordering these
            // statements changes the result.
            val cs = CharArray(18)
            cs[4] = (0x3a94 xor key).toChar()
            cs[9] = (cs[4].code xor 0x1a).toChar()
            cs[0] = (cs[4].code xor 0x1d).toChar()
            cs[13] = (cs[0].code xor 0x10).toChar()
            cs[11] = (cs[0].code xor 0x1b).toChar()
            cs[15] = (cs[9].code xor 3).toChar()
            cs[10] = (cs[15].code xor 7).toChar()
            cs[5] = (cs[9].code xor 0x10).toChar()
            cs[8] = (cs[15].code xor 0x2f).toChar()
            cs[17] = (cs[9].code xor 0x14).toChar()
            cs[14] = (cs[4].code xor 0x47).toChar()
            cs[3] = (cs[9].code xor 0x2c).toChar()
            cs[7] = (cs[4].code xor 7).toChar()
            cs[12] = (cs[0].code xor 6).toChar()
            cs[1] = (cs[14].code xor 0x4f).toChar()
            cs[2] = (cs[13].code xor 6).toChar()
            cs[6] = (cs[12].code xor 0x1d).toChar()
            cs[16] = (cs[7].code xor 0).toChar()
            return cs
        }

        private fun connectedGamesTabSecondChars(key: Int): CharArray {
            val cs = CharArray(17)
            cs[7] = (0xfffff97a.toInt() xor key).toChar()
            cs[0] = (cs[7].code xor 0x1a).toChar()
            cs[5] = (cs[0].code xor 0x17).toChar()
            cs[4] = (cs[0].code xor 0x1d).toChar()
            cs[8] = (cs[5].code xor 0x3c).toChar()
            cs[1] = (cs[7].code xor 0xf).toChar()
            cs[11] = (cs[7].code xor 0xf).toChar()
            cs[12] = (cs[0].code xor 6).toChar()
            cs[2] = (cs[12].code xor 0x10).toChar()
            cs[3] = (cs[2].code xor 0x3d).toChar()
            cs[6] = (cs[1].code xor 0xe).toChar()
            cs[10] = (cs[1].code xor 0x15).toChar()
            cs[9] = (cs[8].code xor 0x2c).toChar()
            cs[15] = (cs[12].code xor 0x1c).toChar()
            cs[14] = (cs[1].code xor 0x11).toChar()
            cs[16] = (cs[7].code xor 9).toChar()
            cs[13] = (cs[8].code xor 0x71).toChar()
            return cs
        }

        private fun connectedGamesTabFourthChars(key: Int): CharArray {
            val cs = CharArray(26)
            cs[8] = (0xffff9737.toInt() xor key).toChar()
            cs[9] = (cs[8].code xor 0x2c).toChar()
            cs[22] = (cs[9].code xor 0x5d).toChar()
            cs[15] = (cs[8].code xor 0x36).toChar()
            cs[17] = (cs[22].code xor 0x4f).toChar()
            cs[5] = (cs[17].code xor 2).toChar()
            cs[12] = (cs[22].code xor 0x5c).toChar()
            cs[4] = (cs[17].code xor 8).toChar()
            cs[23] = (cs[15].code xor 0x19).toChar()
            cs[19] = (cs[4].code xor 5).toChar()
            cs[24] = (cs[19].code xor 2).toChar()
            cs[20] = (cs[22].code xor 0x4b).toChar()
            cs[14] = (cs[20].code xor 1).toChar()
            cs[7] = (cs[9].code xor 0x1d).toChar()
            cs[16] = (cs[7].code xor 0x1d).toChar()
            cs[11] = (cs[20].code xor 4).toChar()
            cs[10] = (cs[11].code xor 0x15).toChar()
            cs[0] = (cs[16].code xor 7).toChar()
            cs[6] = (cs[17].code xor 0xe).toChar()
            cs[3] = (cs[8].code xor 0).toChar()
            cs[13] = (cs[3].code xor 0).toChar()
            cs[1] = (cs[20].code xor 4).toChar()
            cs[21] = (cs[23].code xor 0x14).toChar()
            cs[2] = (cs[11].code xor 3).toChar()
            cs[18] = (cs[15].code xor 0xb).toChar()
            cs[25] = (cs[7].code xor 9).toChar()
            return cs
        }

        private fun friendsTabFifthChars(key: Int): CharArray {
            val cs = CharArray(26)
            cs[1] = (0xfa4 xor key).toChar()
            cs[22] = (cs[1].code xor 0x4f).toChar()
            cs[24] = (cs[1].code xor 0xf).toChar()
            cs[9] = (cs[24].code xor 8).toChar()
            cs[4] = (cs[1].code xor 8).toChar()
            cs[3] = (cs[9].code xor 0x39).toChar()
            cs[12] = (cs[9].code xor 3).toChar()
            cs[13] = (cs[3].code xor 0).toChar()
            cs[2] = (cs[12].code xor 7).toChar()
            cs[11] = (cs[9].code xor 5).toChar()
            cs[14] = (cs[24].code xor 0xa).toChar()
            cs[8] = (cs[3].code xor 0).toChar()
            cs[6] = (cs[2].code xor 0xd).toChar()
            cs[25] = (cs[1].code xor 6).toChar()
            cs[7] = (cs[8].code xor 0x31).toChar()
            cs[16] = (cs[11].code xor 0x10).toChar()
            cs[19] = (cs[13].code xor 0x33).toChar()
            cs[15] = (cs[16].code xor 0x1a).toChar()
            cs[10] = (cs[22].code xor 0x4f).toChar()
            cs[18] = (cs[12].code xor 7).toChar()
            cs[0] = (cs[24].code xor 0x1a).toChar()
            cs[23] = (cs[9].code xor 0x16).toChar()
            cs[17] = (cs[0].code xor 0x15).toChar()
            cs[21] = (cs[4].code xor 0xd).toChar()
            cs[5] = (cs[11].code xor 0).toChar()
            cs[20] = (cs[0].code xor 0x11).toChar()
            return cs
        }

        private fun connectedGamesTabFirstChars(key: Int): CharArray {
            val cs = CharArray(17)
            cs[3] = (0x5dcf xor key).toChar()
            cs[7] = (cs[3].code xor 0x30).toChar()
            cs[10] = (cs[7].code xor 0x32).toChar()
            cs[14] = (cs[10].code xor 0x19).toChar()
            cs[6] = (cs[3].code xor 0x1b).toChar()
            cs[13] = (cs[7].code xor 0).toChar()
            cs[2] = (cs[13].code xor 0x3c).toChar()
            cs[8] = (cs[3].code xor 8).toChar()
            cs[1] = (cs[14].code xor 0x17).toChar()
            cs[5] = (cs[6].code xor 0x1a).toChar()
            cs[16] = (cs[14].code xor 0x16).toChar()
            cs[0] = (cs[14].code xor 0x15).toChar()
            cs[11] = (cs[2].code xor 6).toChar()
            cs[15] = (cs[3].code xor 0xe).toChar()
            cs[4] = (cs[10].code xor 0x18).toChar()
            cs[12] = (cs[3].code xor 0x1c).toChar()
            cs[9] = (cs[15].code xor 0).toChar()
            return cs
        }

        private fun friendsTabFirstChars(key: Int): CharArray {
            val cs = CharArray(19)
            cs[16] = (0xffff8af6.toInt() xor key).toChar()
            cs[1] = (cs[16].code xor 0x17).toChar()
            cs[2] = (cs[1].code xor 0).toChar()
            cs[14] = (cs[1].code xor 0x10).toChar()
            cs[9] = (cs[16].code xor 6).toChar()
            cs[17] = (cs[2].code xor 2).toChar()
            cs[6] = (cs[17].code xor 0x15).toChar()
            cs[3] = (cs[14].code xor 0x1c).toChar()
            cs[18] = (cs[9].code xor 0x10).toChar()
            cs[4] = (cs[2].code xor 0x16).toChar()
            cs[12] = (cs[9].code xor 0x1c).toChar()
            cs[7] = (cs[9].code xor 0x2d).toChar()
            cs[5] = (cs[7].code xor 0x31).toChar()
            cs[8] = (cs[6].code xor 0x12).toChar()
            cs[13] = (cs[4].code xor 0x11).toChar()
            cs[0] = (cs[9].code xor 0x13).toChar()
            cs[11] = (cs[5].code xor 0xb).toChar()
            cs[10] = (cs[6].code xor 0x1d).toChar()
            cs[15] = (cs[13].code xor 0x3b).toChar()
            return cs
        }

        private fun friendsTabThirdChars(key: Int): CharArray {
            val cs = CharArray(21)
            cs[19] = (0xa04 xor key).toChar()
            cs[5] = (cs[19].code xor 0xd).toChar()
            cs[14] = (cs[19].code xor 0x1c).toChar()
            cs[6] = (cs[19].code xor 1).toChar()
            cs[9] = (cs[19].code xor 8).toChar()
            cs[1] = (cs[9].code xor 7).toChar()
            cs[16] = (cs[6].code xor 0xb).toChar()
            cs[15] = (cs[14].code xor 0x17).toChar()
            cs[8] = (cs[14].code xor 0x2d).toChar()
            cs[4] = (cs[6].code xor 6).toChar()
            cs[2] = (cs[8].code xor 0x3d).toChar()
            cs[17] = (cs[9].code xor 0x48).toChar()
            cs[3] = (cs[4].code xor 0x36).toChar()
            cs[13] = (cs[16].code xor 0x3b).toChar()
            cs[20] = (cs[1].code xor 6).toChar()
            cs[18] = (cs[4].code xor 0x19).toChar()
            cs[11] = (cs[1].code xor 2).toChar()
            cs[7] = (cs[18].code xor 0x1e).toChar()
            cs[0] = (cs[13].code xor 0x2b).toChar()
            cs[10] = (cs[0].code xor 0x15).toChar()
            cs[12] = (cs[13].code xor 0x3a).toChar()
            return cs
        }

        private fun friendsTabSecondChars(key: Int): CharArray {
            val cs = CharArray(22)
            cs[9] = (0x4d44 xor key).toChar()
            cs[20] = (cs[9].code xor 8).toChar()
            cs[16] = (cs[9].code xor 0x13).toChar()
            cs[10] = (cs[9].code xor 7).toChar()
            cs[21] = (cs[20].code xor 9).toChar()
            cs[5] = (cs[16].code xor 0x16).toChar()
            cs[8] = (cs[9].code xor 0x39).toChar()
            cs[7] = (cs[8].code xor 0x31).toChar()
            cs[0] = (cs[8].code xor 0x2b).toChar()
            cs[12] = (cs[9].code xor 3).toChar()
            cs[13] = (cs[8].code xor 0).toChar()
            cs[3] = (cs[7].code xor 0x31).toChar()
            cs[2] = (cs[13].code xor 0x3d).toChar()
            cs[6] = (cs[8].code xor 0x30).toChar()
            cs[14] = (cs[6].code xor 0xd).toChar()
            cs[11] = (cs[6].code xor 0xc).toChar()
            cs[17] = (cs[3].code xor 0x3a).toChar()
            cs[15] = (cs[14].code xor 0xe).toChar()
            cs[18] = (cs[7].code xor 0x40).toChar()
            cs[1] = (cs[18].code xor 0x4f).toChar()
            cs[19] = (cs[15].code xor 0x1c).toChar()
            cs[4] = (cs[17].code xor 0xc).toChar()
            return cs
        }

        private fun friendsTabFourthChars(key: Int): CharArray {
            val cs = CharArray(26)
            cs[13] = (0xffffe8c1.toInt() xor key).toChar()
            cs[14] = (cs[13].code xor 0x3b).toChar()
            cs[11] = (cs[14].code xor 7).toChar()
            cs[16] = (cs[14].code xor 0x17).toChar()
            cs[17] = (cs[16].code xor 0x12).toChar()
            cs[23] = (cs[11].code xor 0x13).toChar()
            cs[4] = (cs[11].code xor 0xa).toChar()
            cs[5] = (cs[11].code xor 0).toChar()
            cs[6] = (cs[17].code xor 0xe).toChar()
            cs[10] = (cs[13].code xor 0x3e).toChar()
            cs[20] = (cs[13].code xor 0x3a).toChar()
            cs[7] = (cs[4].code xor 7).toChar()
            cs[8] = (cs[5].code xor 0x3c).toChar()
            cs[22] = (cs[6].code xor 0x41).toChar()
            cs[1] = (cs[7].code xor 0xf).toChar()
            cs[25] = (cs[10].code xor 6).toChar()
            cs[24] = (cs[17].code xor 0xf).toChar()
            cs[15] = (cs[13].code xor 0x36).toChar()
            cs[3] = (cs[24].code xor 0x31).toChar()
            cs[0] = (cs[15].code xor 0x1d).toChar()
            cs[19] = (cs[4].code xor 5).toChar()
            cs[9] = (cs[19].code xor 0xa).toChar()
            cs[12] = (cs[1].code xor 4).toChar()
            cs[2] = (cs[4].code xor 0xb).toChar()
            cs[18] = (cs[8].code xor 0x3d).toChar()
            cs[21] = (cs[15].code xor 0xd).toChar()
            return cs
        }

        private fun connectedGamesTabFifthChars(key: Int): CharArray {
            val cs = CharArray(27)
            cs[24] = (0x73e4 xor key).toChar()
            cs[20] = (cs[24].code xor 0x1c).toChar()
            cs[16] = (cs[20].code xor 5).toChar()
            cs[19] = (cs[24].code xor 0x12).toChar()
            cs[15] = (cs[24].code xor 0x14).toChar()
            cs[18] = (cs[16].code xor 8).toChar()
            cs[7] = (cs[24].code xor 0x1e).toChar()
            cs[11] = (cs[18].code xor 0xe).toChar()
            cs[1] = (cs[24].code xor 0x11).toChar()
            cs[0] = (cs[1].code xor 0x15).toChar()
            cs[26] = (cs[7].code xor 9).toChar()
            cs[21] = (cs[11].code xor 0xa).toChar()
            cs[12] = (cs[16].code xor 0x1b).toChar()
            cs[8] = (cs[0].code xor 0x2b).toChar()
            cs[13] = (cs[7].code xor 0xa).toChar()
            cs[22] = (cs[16].code xor 0xd).toChar()
            cs[17] = (cs[8].code xor 0x2c).toChar()
            cs[25] = (cs[26].code xor 9).toChar()
            cs[2] = (cs[18].code xor 3).toChar()
            cs[10] = (cs[12].code xor 5).toChar()
            cs[6] = (cs[12].code xor 0x1d).toChar()
            cs[23] = (cs[22].code xor 0x4a).toChar()
            cs[9] = (cs[22].code xor 0x17).toChar()
            cs[14] = (cs[12].code xor 0x2d).toChar()
            cs[5] = (cs[13].code xor 7).toChar()
            cs[4] = (cs[23].code xor 0x47).toChar()
            cs[3] = (cs[18].code xor 0x3e).toChar()
            return cs
        }

        /** The settings button: pushes the settings, as the fragment's own listener does. */
        @JvmStatic
        fun onSettingsClick(fragment: ProfileFragment, view: View) {
            getMainActivity(fragment)?.push(SettingsFragment.BackStackEntry())
        }

        /** The messages button: pushes the messages, as the fragment's own listener does. */
        @JvmStatic
        fun onMessagesClick(fragment: ProfileFragment, view: View) {
            getMainActivity(fragment)?.push(MessagesFragment.BackStackEntry())
        }
    }
}
