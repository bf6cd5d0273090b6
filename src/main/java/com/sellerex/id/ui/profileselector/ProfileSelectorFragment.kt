package com.sellerex.id.ui.profileselector

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.MainActivityUtils
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ViewTintAction
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.Row
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.parcelableCreator
import com.sellerex.id.util.springEntry
import collections.ListUtils

class ProfileSelectorFragment : BaseFragment() {

    data class BackStackEntry(val isForcedLogin: Boolean = false, override val slideOnEnter: Boolean = false) : BackStack.Entry(), KParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = parcelableCreator { BackStackEntry(it) }
        }

        override val bodyFragmentClass: Class<out BaseFragment> = ProfileSelectorFragment::class.java
        /**
         * This entry stays reachable while maintenance mode is on.
         */
        override val isShownOnMaintenanceMode: Boolean = true

        // Only isForcedLogin is stored in the parcel; slideOnEnter falls back to its default
        private constructor(parcel: Parcel) : this(parcel.readInt() != 0)

        override fun toString(): String {
            return StringBuilder(gwy.e_2.a(447)).append(isForcedLogin).append(gwy.e_2.a(448)).append(slideOnEnter)
                .append(')').toString()
        }

        /**
         * The field order here must match the private constructor, which reads one int back.
         * slideOnEnter is never written, so a restored entry always has it false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isForcedLogin) 1 else 0)
        }

        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean = true

        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            return HeadFragment::class.java
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            return if (MainActivityUtils.isLandscapeMode(activity, gwy.e_2.a(444), gwy.e_2.a(445))) {
                LandscapeNavigationFragment::class.java
            } else {
                NavigationFragment::class.java
            }
        }

        /**
         * The head takes a third of the screen width, using integer division. For example, 1080
         * gives 360 and 1000 gives 333.
         */
        override fun headHeight(activity: MainActivity, screenWidth: Int, screenHeight: Int, statusBarHeight: Int): Int {
            return screenWidth * 1 / 3
        }
    }

    class HeadFragment : BaseFragment() {

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return inflater.inflate(R.layout.fragment_profile_selector_head, container, false)
        }
    }

    class NavigationFragment : BackNavigationFragment() {

        companion object {
            @JvmField
            val sharedElements: Set<Int> = setOf(R.id.navigation_back_button, R.id.navigation_close_button)
        }

        /**
         * Back does nothing, and no event is tracked, unless a ProfileSelectorFragment sits in the
         * body container.
         */
        override fun handleBackAction(view: View) {
            getProfileSelectorFragment()?.let { fragment ->
                SupercellId.sharedServices.analytics.trackEvent(
                    gwy.e_2.a(4860),
                    gwy.e_2.a(4861),
                    gwy.e_2.a(4862)
                )

                getMainActivity(fragment)?.backAction()
            }
        }

        /**
         * This returns null when the fragment manager is gone or nothing in R.id.body is a
         * ProfileSelectorFragment.
         */
        private fun getProfileSelectorFragment(): ProfileSelectorFragment? {
            return fragmentManager?.fragments?.filter { it.id == R.id.body }?.filterIsInstance<ProfileSelectorFragment>()?.let { ListUtils.first(it) }
        }
    }

    class LandscapeNavigationFragment : NavigationBaseFragment() {

        override fun handleBackAction(view: View) {
            getProfileSelectorFragment()?.let { fragment ->
                SupercellId.sharedServices.analytics.trackEvent(
                    gwy.e_2.a(178),
                    gwy.e_2.a(179),
                    gwy.e_2.a(180)
                )

                getMainActivity(fragment)?.backAction()
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return inflater.inflate(R.layout.fragment_navigation_landscape_back_or_close, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val sharedViews = listOf(backButton)
            transitionViews = sharedViews.filterNotNull()

            view.afterLaidOut(
                ViewTintAction(
                    1,
                    this,
                    view
                )
            )

            closeButton?.let {
                // The close button is hidden once more than one entry is on the back stack. It
                // stays visible when this is the only entry, or when no activity is found (null
                // counts as 0).
                it.visibility = when ((getMainActivity(this)?.backStackSize ?: 0) > 1) {
                    true -> View.INVISIBLE
                    false -> View.VISIBLE
                }
            }

            super.onViewCreated(view, savedInstanceState)
        }

        override fun animateEntry(view: View) {
            // The spring entry runs for 500 ms on mobile landscape and 300 ms otherwise.
            closeButton?.let { it.springEntry(if (isMobileLandscape(resources)) 500L else 300L) }
        }

        /**
         * Use this only while the view exists; view!! throws before onCreateView and after the
         * view is destroyed.
         */
        override val backButton: ImageButton?
            get() = view!!.findViewById(R.id.navigation_back_button)

        override val closeButton: ImageButton?
            get() = view!!.findViewById(R.id.navigation_close_button)

        private fun getProfileSelectorFragment(): ProfileSelectorFragment? {
            return fragmentManager?.fragments?.filter { it.id == R.id.body }?.filterIsInstance<ProfileSelectorFragment>()?.let { ListUtils.first(it) }
        }
    }

    data class HeaderFirstItemRow(val titleKey: String) : Row {
        override val layoutResId: Int = R.layout.fragment_profile_selector_list_header

        /**
         * Both checks compare only titleKey. A different key therefore counts as a new row, never
         * as changed content of the same row.
         */
        override fun areContentsTheSame(other: Row): Boolean {
            if (other !is HeaderFirstItemRow) {
                return false
            }
            return titleKey == other.titleKey
        }

        override fun isTheSame(other: Row): Boolean {
            return other is HeaderFirstItemRow && other.titleKey == titleKey
        }

        override fun toString(): String {
            return StringBuilder(gwy.e_2.a(7603)).append(titleKey).append(')').toString()
        }
    }
}
