/*
 * Runs the invite-friends screen, with share, scan-code, my-code info and in-game friends entries,
 * plus a badge counting unseen in-game friends. Three listeners are registered on the profile,
 * client state and friends services in onAttach and removed in onDetach. Each listener recomputes
 * the badge from the shared unseen count. onViewCreated calls two of them once, so the badge is
 * set from the current state. Sharing builds a send intent with the profile's universal link and
 * opens a chooser, guarded by a flag that onResume clears. BackStackEntry tells the main activity
 * which body, navigation and head fragments to use and how to size the head, choosing by landscape
 * mode and screen size.
 */
package com.sellerex.id.ui.invitefriends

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
import compat.IntentGuard
import app.core.CoreUtils
import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.UiUpdater
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.model.ClientState
import com.sellerex.id.model.IdFriends
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack.Entry
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.HeadFragments
import com.sellerex.id.ui.InfoDialogFragment
import com.sellerex.id.ui.LandscapeBackNavigationFragment
import com.sellerex.id.ui.LoggedInHeadFragment
import com.sellerex.id.ui.LoggedInNarrowHeadFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.isLandscapeMode
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.isSmallScreen
import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment
import com.sellerex.id.ui.scancode.ScanCodeFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.canShowScanCode
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.util.initSingleSubPageTabButton
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.view.SubPageTabLayout
import java.lang.ref.WeakReference

/**
 * Anchors the popup to the on-screen frame of the tapped view and passes whether the device is in
 * mobile landscape.
 */
fun MainActivity.showMyCodeInfoDialogPopup(view: View) {
    showPopupDialog(
            InfoDialogFragment.newInstance(
                    view.getFrameOnScreen(),
                    R.layout.my_code_info_dialog_content,
                    resources.isMobileLandscape()
            )
    )
}

class InviteFriendsFragment : BaseFragment() {
    /**
     * Passes the new profile straight through, so a null profile leaves the badge as it was,
     * because the update returns early on null.
     */
    private val onProfileChange: (ProfileData?) -> Unit = { data ->
        updateUnseenIngameFriendsCount(data)
    }

    /**
     * Ignores its own payload and re-reads the current profile state, since the badge update needs
     * profile data rather than the friends result.
     */
    private val onFriendsChange: (Either<IdFriends, NormalizedError>?) -> Unit = {
        updateUnseenIngameFriendsCount(SupercellId.sharedServices.profile.state)
    }

    /**
     * The seen in-game friends are part of the client state, so each change refreshes the count.
     */
    private val onClientStateChanged: (ClientState?) -> Unit = {
        updateUnseenIngameFriendsCount(SupercellId.sharedServices.profile.state)
    }

    /**
     * True from the moment a share chooser is launched, so repeated taps on share do nothing until
     * onResume resets it.
     */
    private var showingChooser = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_invite_friends, container, false)

    override fun onResume() {
        super.onResume()
        // Coming back to this fragment means any chooser opened earlier is gone, so sharing is
        // allowed again.
        showingChooser = false
        MiscUtils.trackView2(SupercellId, StringLookup.get(1073))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabHeader = requireView().findViewById<SubPageTabLayout>(R.id.toolbar_tabs)
        tabHeader.initSingleSubPageTabButton(StringLookup.get(1075))

        // The weak reference keeps the pending localized-name request from holding the fragment
        // reachable after it is destroyed.
        val weakRef = WeakReference(this)
        SupercellId.sharedServices.configuration.gameLocalizedName(UiUpdater(weakRef, 2))

        // The safe call tolerates a layout without this button; the tap is tracked before the
        // popup opens.
        requireView().findViewById<ImageButton>(R.id.my_code_info_button)?.setOnClickListener {view ->
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(1045), StringLookup.get(1046), StringLookup.get(1047))
            getMainActivity()?.showMyCodeInfoDialogPopup(view)
        }

        // Scan friends code button is hidden where code scanning is not available
        if (view.context.canShowScanCode) {
            requireView().findViewById<LinearLayout>(R.id.scan_friends_code).setOnClickListener {
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(1050), StringLookup.get(1051), StringLookup.get(1052))
                getMainActivity()?.push(ScanCodeFragment.BackStackEntry())
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.scan_friends_code).visibility = View.GONE
        }

        requireView().findViewById<LinearLayout>(R.id.share_invite).setOnClickListener { onShareInviteClick(it) }

        // With in-game friends disabled the row is set to GONE, so it takes no space and gets no
        // click handler.
        if (SupercellId.isIngameFriendsEnabled) {
            requireView().findViewById<ConstraintLayout>(R.id.invite_ingame_friends).setOnClickListener { onIngameFriendsClick(it) }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.invite_ingame_friends).visibility = View.GONE
        }

        // Runs the handlers once with the current state, so the badge is right when the view is
        // built and not only after a service next emits.
        onProfileChange(SupercellId.sharedServices.profile.state)
        onFriendsChange(SupercellId.sharedServices.friends.state)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These subscriptions start before the view exists; an event arriving before onViewCreated
        // finds view null and is skipped by the safe calls in updateUnseenIngameFriendsCount.
        SupercellId.sharedServices.profile.onNextUi(onProfileChange)
        SupercellId.sharedServices.clientState.onNextUi(onClientStateChanged)
        SupercellId.sharedServices.friends.onNextUi(onFriendsChange)
    }

    override fun onDetach() {
        // Unsubscribing needs the same lambda instances that were registered, which is why the
        // listeners are stored in fields.
        SupercellId.sharedServices.profile.unsubscribeOnNext(onProfileChange)
        SupercellId.sharedServices.clientState.unsubscribeOnNext(onClientStateChanged)
        SupercellId.sharedServices.friends.unsubscribeOnNext(onFriendsChange)
        super.onDetach()
    }

    /**
     * Returns early on null data or when the fragment is not added; the count itself comes from
     * the shared services, not from data. For example, a count of 3 shows the badge with "3",
     * while 0 hides it, though the text is still set to "0".
     */
    internal fun updateUnseenIngameFriendsCount(data: ProfileData?) {
        data ?: return
        if(!isAdded)
            return

        val unseenIngameFriendsCount = SupercellId.sharedServices.unseenInGameFriendsCount
        val row = view?.findViewById<TextView>(R.id.invite_ingame_friends_notification)
        row?.apply {
            visibility = if (unseenIngameFriendsCount > 0) View.VISIBLE else View.GONE
            text = unseenIngameFriendsCount.toString()
        }
    }


    /**
     * Holds no state, so writeToParcel writes nothing and CREATOR simply builds a fresh entry.
     */
    class BackStackEntry() : Entry() {
        override val slideOnEnter: Boolean = true

        override val bodyFragmentClass: Class<out BaseFragment>
            get() = InviteFriendsFragment::class.java

        /**
         * Landscape mode picks the landscape back-navigation fragment, otherwise the standard back
         * navigation is used.
         */
        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> =
            if (activity.isLandscapeMode(StringLookup.get(3604), StringLookup.get(3605))) {
                LandscapeBackNavigationFragment::class.java
            } else {
                BackNavigationFragment::class.java
            }

        /**
         * The head shows the blue gradient only outside landscape mode.
         */
        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean =
            !activity.isLandscapeMode(StringLookup.get(3607), StringLookup.get(3608))

        /**
         * Three-way choice: landscape gives the profile landscape head, and otherwise a small
         * screen gives the narrow logged-in head, while any other screen gives the wide one.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> =
                if (activity.isLandscapeMode(StringLookup.get(3599), StringLookup.get(3600))) {
                    ProfileLandscapeHeadFragment::class.java
                } else {
                    if (activity.resources.isSmallScreen()) {
                        LoggedInNarrowHeadFragment::class.java
                    } else {
                        LoggedInHeadFragment::class.java
                    }
                }

        /**
         * Picks the narrow or wide head height by screen size, converts it with
         * CoreUtils.floatToIntClamped, then adds maxBodyWidth; for example, a converted height of
         * 200 and maxBodyWidth of 50 give 250.
         */
        override fun headHeight(activity: MainActivity, topOffset: Int, maxBodyWidth: Int, maxHeadWidth: Int): Int {
            val height = if (activity.resources.isSmallScreen()) {
                CoreUtils.floatToIntClamped(HeadFragments.narrowHeight)
            } else {
                CoreUtils.floatToIntClamped(HeadFragments.wideHeight)
            }
            return height + maxBodyWidth
        }

        /**
         * Width and left margin are both delegated to ProfileLandscapeHeadFragment, so this
         * screen's head is laid out the same way as the profile landscape head.
         */
        override fun headWidth(activity: MainActivity, topOffset: Int, maxBodyWidth: Int, screenWidth: Int): Int {
            return ProfileLandscapeHeadFragment.headWidth(topOffset, maxBodyWidth, screenWidth)
        }

        override fun panelLeftMargin(activity: MainActivity, topOffset: Int, maxBodyWidth: Int, screenWidth: Int): Int {
            return ProfileLandscapeHeadFragment.panelLeftMargin(topOffset, maxBodyWidth, screenWidth)
        }

        /**
         * Nothing is written because the entry has no fields, matching createFromParcel, which
         * reads nothing back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            override fun createFromParcel(parcel: Parcel): BackStackEntry =
                    BackStackEntry()

            override fun newArray(size: Int): Array<BackStackEntry?> =
                    arrayOfNulls(size)
        }
    }

    /**
     * Ignored while a chooser is showing. Without a universal link on the current profile, only
     * the analytics event fires and the flag stays false.
     */
    private fun onShareInviteClick(view:View) {
        if(showingChooser)
            return

        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(1054), StringLookup.get(1055), StringLookup.get(1056))
        val universalLink = SupercellId.sharedServices.profile.state?.profile?.universalLink
        universalLink?.let { link ->
            showingChooser = true
            getMainActivity()?.let { activity ->
                val action = StringLookup.get(1057)
                val intent = Intent().setAction(action)
                intent.putExtra(StringLookup.get(1058), activity.packageName)
                intent.putExtra(StringLookup.get(1059), activity.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                // Unwrap the context down to the activity that starts the share
                var context: Context? = activity
                var sourceActivity: Activity? = null
                // Walks the baseContext chain while the context is a ContextWrapper and stops at
                // the first Activity. If the chain ends without one, sourceActivity stays null.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        sourceActivity = context
                        break
                    }
                    context = context.baseContext
                }
                // The component name is added under two keys, and only when an Activity was found
                // in the chain.
                sourceActivity?.let {
                    val componentName = it.componentName
                    intent.putExtra(StringLookup.get(1060), componentName)
                    intent.putExtra(StringLookup.get(1061), componentName)
                }
                intent.type = StringLookup.get(1062)
                // Uses the localized asset string when it is available, and falls back to a
                // looked-up string when instantString returns null.
                val chooserTitle = SupercellId.sharedServices.localAssets.instantString(StringLookup.get(1063)) ?: StringLookup.get(1064)
                intent.putExtra(StringLookup.get(1065), link as CharSequence)
                intent.action = action
                intent.removeExtra(StringLookup.get(1066))
                // Sanitizing comes last, after the action, extras and type are set, just before
                // the intent is wrapped in the chooser.
                IntentGuard.sanitize(intent)
                activity.startActivity(Intent.createChooser(intent, chooserTitle))
            }

        }
    }

    /**
     * The click is tracked first, then the in-game friends screen is pushed onto the main
     * activity's back stack.
     */
    private fun onIngameFriendsClick(view:View) {
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(1068), StringLookup.get(1069), StringLookup.get(1070))
        getMainActivity()?.push(IngameFriendsFragment.BackStackEntry())
    }
}
