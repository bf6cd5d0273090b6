/*
 * Shows the in-game add-friends screen: a profile name with an icon, a my-code info button, an
 * optional scan-code entry, a share-invite entry and a friend-requests entry. The profile and
 * friends listeners are registered in onAttach and removed in onDetach, and onViewCreated feeds
 * them the current state once and then requests friends, so the view is filled before any update
 * arrives. Each click logs an analytics event and then pushes another back-stack entry, opens a
 * popup or starts a share chooser. The nested BackStackEntry tells MainActivity which head and
 * navigation fragments to use and how to size and place them, and HeadFragment is the portrait
 * head.
 */
package com.sellerex.id.ui.ingame.addfriends

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ingame.friendrequests.AssetIconLoader
import app.ingame.friendrequests.FriendRequestsBadgeUpdater
import app.nativebridge.StringLookup

import com.sellerex.id.ProfileLoadCallback
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.model.IdFriends
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.LandscapeBackNavigationFragment
import com.sellerex.id.ui.LandscapeCloseNavigationFragment
import com.sellerex.id.ui.LightBackNavigationFragment
import com.sellerex.id.ui.LightNavigationFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.MainActivityUtils
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.scancode.ScanCodeFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.canShowScanCode
import com.sellerex.id.util.dp
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.view.WidthAdjustingMultilineTextView

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

import x.x0_2

class IngameAddFriendsFragment : BaseFragment() {

    /**
     * Guards against repeated share taps: set just before the chooser starts and cleared only in
     * onResume, so further taps are ignored until the user is back on this screen.
     */
    private var showingChooser = false

    /**
     * Both listeners are held in fields so the identical function instances registered in onAttach
     * are the ones handed to unsubscribeOnNext in onDetach.
     */
    private val onProfileChange: (ProfileData?) -> Unit = { ProfileLoadCallback(this, 1)(it) }
    private val onFriendsChange: (Either<IdFriends, NormalizedError>?) -> Unit = FriendRequestsBadgeUpdater(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ingame_add_friend, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Paired with the unsubscribes in onDetach, so the listeners stay registered for the whole
        // attached lifetime, across any recreation of the view.
        SupercellId.sharedServices.apply {
            profile.onNextUi(onProfileChange)
            friends.onNextUi(onFriendsChange)
        }
    }

    override fun onResume() {
        super.onResume()

        // Returning from the chooser resumes this fragment, and this reset makes the share entry
        // usable again.
        showingChooser = false

        MiscUtils.trackView2(SupercellId, StringLookup.get(6342))
    }

    override fun onDetach() {
        super.onDetach()

        SupercellId.sharedServices.apply {
            profile.unsubscribeOnNext(onProfileChange)
            friends.unsubscribeOnNext(onFriendsChange)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SupercellId.sharedServices.apply {
            // When not logged in, the placeholder icon's asset name is built from two looked-up
            // parts around the configured game name; when logged in, a single fixed name is used.
            // The flag is also passed to the loader.
            val defaultProfileImage = !getIsLoggedIn()
            requireView().findViewById<WidthAdjustingMultilineTextView>(R.id.profile_name)?.let { profileNameTextView ->
                val weakProfileNameTextView = WeakReference(profileNameTextView)
                val profileNameIcon = when {
                    defaultProfileImage -> {
                        StringBuilder().apply {
                            append(StringLookup.get(6344))
                            append(configuration.game)
                            append(StringLookup.get(6345))
                        }.toString()
                    }
                    else -> StringLookup.get(6346)
                }
                localAssets.getDrawable(profileNameIcon, AssetIconLoader(weakProfileNameTextView, defaultProfileImage))
            }
        }

        requireView().findViewById<ImageButton>(R.id.my_code_info_button)?.setOnClickListener(::onMyCodeInfoClick)

        // GONE rather than INVISIBLE, so the hidden scan entry also takes no space in the layout.
        if (view.context.canShowScanCode) {
            requireView().findViewById<LinearLayout>(R.id.scan_friends_code).setOnClickListener(::onScanCodeClick)
        } else {
            requireView().findViewById<LinearLayout>(R.id.scan_friends_code).visibility = View.GONE
        }

        requireView().findViewById<LinearLayout>(R.id.share_invite).setOnClickListener(::onShareInviteClick)
        requireView().findViewById<ConstraintLayout>(R.id.friend_requests).setOnClickListener(::onFriendRequestsClick)

        // Replays the current state through the same listeners used for updates, so data loaded
        // before subscription is shown; the state may still be null.
        SupercellId.sharedServices.profile.apply {
            onProfileChange(state)
        }

        SupercellId.sharedServices.friends.apply {
            onFriendsChange(state)
            // Requests a fresh friends list after showing the cached one; the result comes back
            // through onFriendsChange.
            getFriends()
        }
    }

    private fun onMyCodeInfoClick(view: View) {
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6314), StringLookup.get(6315), StringLookup.get(6316))

        mainActivity?.showMyCodeInfoDialogPopup(view)
    }

    private fun onScanCodeClick(view: View) {
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6319), StringLookup.get(6320), StringLookup.get(6321))

        mainActivity?.push(ScanCodeFragment.BackStackEntry())
    }

    private fun onShareInviteClick(view: View) {
        if (showingChooser) {
            return
        }

        SupercellId.apply {
            sharedServices.analytics.trackEvent(StringLookup.get(6323), StringLookup.get(6324), StringLookup.get(6325))
            // Without a universal link nothing happens and showingChooser stays false, so the tap
            // can be retried.
            sharedServices.profile.state?.profile?.universalLink?.let { link ->
                showingChooser = true

                // If mainActivity is null here, showingChooser has already been set and stays true
                // until the next onResume.
                mainActivity?.let { context ->
                    val intent = Intent().apply {
                        action = StringLookup.get(6326)
                        putExtra(StringLookup.get(6327), context.packageName)
                        putExtra(StringLookup.get(6328), context.packageName)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        // Unwrap the context chain to find the hosting activity
                        var current: Context = context
                        var hostActivity: Activity? = null
                        // Follows baseContext until an Activity turns up; if the chain ends at a
                        // context that is not a wrapper, hostActivity stays null and both
                        // component extras are skipped.
                        while (current is ContextWrapper) {
                            if (current is Activity) {
                                hostActivity = current
                                break
                            }
                            current = current.baseContext
                        }
                        hostActivity?.let {
                            val componentName = it.componentName
                            putExtra(StringLookup.get(6329), componentName)
                            putExtra(StringLookup.get(6330), componentName)
                        }
                        type = StringLookup.get(6331)
                    }

                    // Falls back to a second lookup when the local asset string is not available.
                    val title = sharedServices.localAssets.instantString(StringLookup.get(6332)) ?: StringLookup.get(6333)

                    intent.apply {
                        // The cast selects the putExtra overload that takes a CharSequence value.
                        putExtra(StringLookup.get(6334), link as CharSequence)
                    }

                    intent.apply {
                        action = StringLookup.get(6326)
                        removeExtra(StringLookup.get(6335))
                    }

                    x0_2.c(intent)
                    // The chooser wraps the prepared intent and shows the resolved title; it is
                    // started from the activity context.
                    context.startActivity(Intent.createChooser(intent, title))
                }
            }
        }
    }

    private fun onFriendRequestsClick(view: View) {
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6337), StringLookup.get(6338), StringLookup.get(6339))

        mainActivity?.push(IngameFriendRequestsFragment.BackStackEntry())
    }

    /**
     * Holds no state of its own, so writeToParcel writes nothing and createFromParcel simply
     * builds a new instance.
     */
    class BackStackEntry : BackStack.Entry() {

        override val slideOnEnter = true

        override val bodyFragmentClass: Class<out BaseFragment> = IngameAddFriendsFragment::class.java

        override fun describeContents(): Int {
            return 0
        }

        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            // In landscape mode the shared profile landscape head is used; otherwise the nested
            // HeadFragment is used.
            return if (MainActivityUtils.isLandscapeMode(activity, StringLookup.get(3917), StringLookup.get(3918))) {
                ProfileLandscapeHeadFragment::class.java
            } else {
                HeadFragment::class.java
            }
        }

        override fun headHeight(activity: MainActivity, parentWidth: Int, parentHeight: Int, minHeadHeight: Int): Int {
            // The height is 68 dp rounded to whole pixels plus parentHeight; at a density of 2
            // that is 136 + parentHeight.
            return 68.dp.roundToInt() + parentHeight
        }

        override fun headWidth(activity: MainActivity, parentWidth: Int, parentHeight: Int, panelWidth: Int): Int {
            return ProfileLandscapeHeadFragment.headWidth(parentWidth, parentHeight, panelWidth)
        }

        override fun panelLeftMargin(activity: MainActivity, parentWidth: Int, parentHeight: Int, panelWidth: Int): Int {
            return ProfileLandscapeHeadFragment.panelLeftMargin(parentWidth, parentHeight, panelWidth)
        }

        override fun panelTopMargin(activity: MainActivity, parentWidth: Int, parentHeight: Int, panelWidth: Int): Int {
            // A width of at least 600 dp counts as desktop and gets a top margin of a tenth of the
            // width. At density 2 the threshold is 1200 px, so a width of 1400 px gives 140, and
            // 1000 px gives 0.
            val desktop = parentWidth >= 600.dp.roundToInt()
            return if (desktop) (parentWidth * 0.1f).roundToInt() else 0
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            // Back navigation is shown unless this entry is the first one on the stack. An empty
            // stack also counts as back navigation.
            val hasBackNavigation = activity.backStackEntries.firstOrNull() != this

            // Landscape is checked before plain back navigation; for example, the first entry in
            // mobile landscape gets LandscapeCloseNavigationFragment.
            return when {
                hasBackNavigation && activity.resources.isMobileLandscape() -> LandscapeBackNavigationFragment::class.java
                activity.resources.isMobileLandscape() -> LandscapeCloseNavigationFragment::class.java
                hasBackNavigation -> LightBackNavigationFragment::class.java
                else -> LightNavigationFragment::class.java
            }
        }

        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean {
            return false
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            override fun createFromParcel(parcel: Parcel): BackStackEntry {
                return BackStackEntry()
            }

            override fun newArray(size: Int): Array<BackStackEntry?> {
                return arrayOfNulls(size)
            }
        }
    }

    class HeadFragment : NavigationBaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
                inflater.inflate(R.layout.fragment_ingame_add_friend_head, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The list is assigned before super.onViewCreated, so the base class already has the
            // title and separator when it runs.
            transitionViews = listOf(requireView().findViewById<TextView>(R.id.ingame_head_title_text_view), requireView().findViewById<View>(R.id.ingame_head_separator))
            super.onViewCreated(view, savedInstanceState)
        }

        companion object {
            /**
             * Exposed to Java as a static field on HeadFragment; only the separator id is listed.
             */
            @JvmField
            val sharedElements: Set<Int> = setOf(R.id.ingame_head_separator)
        }
    }

    companion object {
        // The buttons' clicks in the static forms the click listeners call.

        @JvmStatic
        fun onShareInviteClick(fragment: IngameAddFriendsFragment, view: View) = fragment.onShareInviteClick(view)

        @JvmStatic
        fun onFriendRequestsClick(fragment: IngameAddFriendsFragment, view: View) = fragment.onFriendRequestsClick(view)
    }
}
