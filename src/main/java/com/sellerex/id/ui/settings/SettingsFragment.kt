/*
 * Shows the settings screen as a tab pager and tells the back stack how to lay it out.
 * onViewCreated fills the pager from tabData through an adapter on the child fragment manager and
 * ties the toolbar tabs to it. Each page the adapter reports is passed on through a
 * UiUpdateHandler. BackStackEntry chooses the head, navigation and panel geometry from the screen
 * size.
 */
package com.sellerex.id.ui.settings

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.R
import com.sellerex.id.api.UiUpdateHandler
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.LandscapeCloseNavigationFragment
import com.sellerex.id.ui.LoggedInHeadFragment
import com.sellerex.id.ui.LoggedInNarrowHeadFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.isSmallScreen
import com.sellerex.id.util.SubPageTabData
import com.sellerex.id.util.SubPageTabPagerAdapter
import com.sellerex.id.view.SubPageTabLayout

/**
 * The settings screen: the general tab (account, switches, help and legal links) and the
 * subscriptions tab, in a pager under the toolbar's tabs.
 */
class SettingsFragment : BaseFragment() {

    /**
     * The scroll view of the tab on screen, which the toolbar follows.
     */
    var currentScrollView: NestedScrollView? = null

    /**
     * Read on each access, so it gives whatever was last stored. It is null until something stores
     * one.
     */
    override val nestedScrollView: NestedScrollView? get() = currentScrollView

    /**
     * Looked up on each access; it is null while the fragment has no view.
     */
    override val toolbar: View? get() = view?.findViewById(R.id.toolbar_wrapper)

    /**
     * The view is not attached to container here; the fragment manager adds the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_body_tabs, container, false)

    /**
     * The landscape profile head marks its settings button (-1) while this screen shows.
     */
    override fun onStart() {
        super.onStart()
        // Only a ProfileLandscapeHeadFragment in the head container is changed. With any other
        // head, or none, nothing happens.
        parentFragmentManager.fragments.filter { it.id == R.id.head }
            .filterIsInstance<ProfileLandscapeHeadFragment>().firstOrNull()?.setTabButtonSelection(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page the adapter makes primary becomes the scroll view the toolbar follows.
        val onPageShown = UiUpdateHandler(this, 3)
        // Built on childFragmentManager, so the tab pages are children of this fragment.
        val adapter = SubPageTabPagerAdapter(childFragmentManager, tabData) { onPageShown(it) }
        val pager = view.findViewById<FlowPager>(R.id.tab_pager)
        pager.adapter = adapter
        view.findViewById<SubPageTabLayout>(R.id.toolbar_tabs).apply {
            // Each tab's title is the adapter's key for that position, which follows the order of
            // tabData.
            setGetTitleKey { position -> adapter.getTitleKey(position) }
            setupWithViewPager(pager, false)
        }
    }

    /**
     * Carries no state: every unparcelled entry is a new, equal one.
     */
    class BackStackEntry : BackStack.Entry() {

        override val slideOnEnter: Boolean = true

        override val bodyFragmentClass: Class<out BaseFragment> = SettingsFragment::class.java

        /**
         * Order matters: the landscape test comes first, so a small screen in mobile landscape
         * gets the landscape profile head.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> = when {
            activity.resources.isMobileLandscape -> ProfileLandscapeHeadFragment::class.java
            activity.resources.isSmallScreen -> LoggedInNarrowHeadFragment::class.java
            else -> LoggedInHeadFragment::class.java
        }

        /**
         * In mobile landscape the navigation closes the screen; everywhere else it goes back.
         */
        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> =
            if (activity.resources.isMobileLandscape) LandscapeCloseNavigationFragment::class.java
            else BackNavigationFragment::class.java

        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean = !activity.resources.isMobileLandscape

        /**
         * Uses the landscape profile head's geometry whichever head class was chosen.
         */
        override fun headWidth(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            ProfileLandscapeHeadFragment.headWidth(screenWidth, startInset, endInset)

        override fun panelLeftMargin(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            ProfileLandscapeHeadFragment.panelLeftMargin(screenWidth, startInset, endInset)

        override fun describeContents(): Int = 0

        /**
         * Writes nothing, which matches createFromParcel, since it reads nothing.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {}

        /**
         * Named CREATOR so the class gets the static CREATOR field that Parcelable looks up.
         */
        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            override fun createFromParcel(parcel: Parcel): BackStackEntry = BackStackEntry()

            override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The first entry is the tab at position 0. Each titleKey is what that tab shows as its
         * title.
         */
        private val tabData = listOf(
            SubPageTabData(titleKey = "settings_tab_general", fragmentClass = SettingsGeneralTabFragment::class.java),
            SubPageTabData(titleKey = "settings_tab_subscriptions", fragmentClass = SettingsSubscriptionsTabFragment::class.java)
        )
    }
}
