/*
 * Shows a messages screen as a tab pager inside a body layout, and tells the main activity how to
 * arrange its head and navigation fragments around it. onViewCreated builds a
 * SubPageTabPagerAdapter from the companion's tab list, attaches it to the pager and links the tab
 * strip to that same pager. The adapter's callback stores the shown page's RecyclerView in
 * currentRecyclerView, which the recyclerView override then exposes. BackStackEntry picks head and
 * navigation fragment classes and sizes from landscape mode and screen size, and carries no state
 * through parceling.
 */
package com.sellerex.id.ui.messages

import kotlin.math.roundToInt
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.R
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.HeadFragments
import com.sellerex.id.ui.LandscapeCloseNavigationFragment
import com.sellerex.id.ui.LoggedInHeadFragment
import com.sellerex.id.ui.LoggedInNarrowHeadFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.isLandscapeMode
import com.sellerex.id.ui.isSmallScreen
import com.sellerex.id.util.SubPageTabData
import com.sellerex.id.util.SubPageTabPagerAdapter
import com.sellerex.id.view.SubPageTabLayout
import app.nativebridge.StringLookup

class MessagesFragment : BaseFragment() {

    /**
     * Set only by the adapter callback in onViewCreated; it is null until a page reports its view,
     * and also when that view is not a RecyclerView, because the cast uses as?.
     */
    @JvmField
    var currentRecyclerView: RecyclerView? = null

    override val recyclerView: RecyclerView? get() = currentRecyclerView

    /**
     * Uses view!!, so a call before onCreateView returns or after the view is destroyed throws a
     * NullPointerException; the toolbar getter below has the same rule.
     */
    fun getHeader(): View = view!!.findViewById<FrameLayout>(R.id.toolbar_container)

    override val toolbar: View? get() = view!!.findViewById<FrameLayout>(R.id.toolbar_wrapper)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(com.sellerex.id.R.layout.fragment_body_tabs, container, false)

    /**
     * On each start, finds the fragment sitting in the R.id.head container and, only if it is a
     * ProfileLandscapeHeadFragment, sets its tab button selection to -2; with no fragment manager
     * or no such fragment nothing happens.
     */
    override fun onStart() {
        super.onStart()

        (fragmentManager?.fragments?.filter {
            when (it.id) {
                R.id.head -> true
                else -> false
            }
        }?.filterIsInstance<ProfileLandscapeHeadFragment>()?.firstOrNull())?.setTabButtonSelection(-2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda runs whenever the adapter hands back a page view, keeping currentRecyclerView
        // in step with the page on screen.
        val adapter = SubPageTabPagerAdapter(childFragmentManager, tabData()) { currentRecyclerView = it as? RecyclerView }

        // The safe call means the adapter is set only when the layout contains the pager.
        this.view!!.findViewById<FlowPager>(R.id.tab_pager)?.adapter = adapter

        // The tab strip reads each tab's title key from the same adapter the pager uses, so titles
        // and pages come from one tab list.
        this.view!!.findViewById<SubPageTabLayout>(R.id.toolbar_tabs)?.apply {
            setGetTitleKey { position -> adapter.getTitleKey(position) }
            setupWithViewPager(this@MessagesFragment.view!!.findViewById<FlowPager>(R.id.tab_pager), false)
        }
    }

    class BackStackEntry : com.sellerex.id.ui.BackStack.Entry() {

        override val slideOnEnter: Boolean = true

        override val bodyFragmentClass: Class<out BaseFragment> = MessagesFragment::class.java

        /**
         * Landscape mode wins over screen size: in landscape the profile landscape head is used on
         * any screen, otherwise small screens get the narrow head and the rest the wide one.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            return if (activity.isLandscapeMode(StringLookup.getString(7049), StringLookup.getString(7050))) {
                ProfileLandscapeHeadFragment::class.java
            } else {
                if (activity.resources.isSmallScreen) {
                    LoggedInNarrowHeadFragment::class.java
                } else {
                    LoggedInHeadFragment::class.java
                }
            }
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            return if (activity.isLandscapeMode(StringLookup.getString(7054), StringLookup.getString(7055))) {
                LandscapeCloseNavigationFragment::class.java
            } else {
                BackNavigationFragment::class.java
            }
        }

        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean {
            return !activity.isLandscapeMode(StringLookup.getString(7057), StringLookup.getString(7058))
        }

        /**
         * Delegates to ProfileLandscapeHeadFragment, so this screen follows that fragment's width
         * rule in every orientation; panelLeftMargin below does the same for the margin.
         */
        override fun headWidth(activity: MainActivity, oldHeight: Int, oldWidth: Int, newWidth: Int): Int {
            return ProfileLandscapeHeadFragment.headWidth(oldHeight, oldWidth, newWidth)
        }

        override fun headHeight(activity: MainActivity, oldHeight: Int, oldWidth: Int, newHeight: Int): Int {
            // Rounds the base head height to the nearest whole number and adds oldWidth; for
            // example a wide height of 120.4 with oldWidth 8 gives 120 + 8 = 128.
            return if (activity.resources.isSmallScreen) HeadFragments.narrowHeight.roundToInt() + oldWidth else HeadFragments.wideHeight.roundToInt() + oldWidth
        }

        override fun panelLeftMargin(activity: MainActivity, oldHeight: Int, oldWidth: Int, newWidth: Int): Int {
            return ProfileLandscapeHeadFragment.panelLeftMargin(oldHeight, oldWidth, newWidth)
        }

        /**
         * The entry has no fields, so nothing is written to the parcel and createFromParcel just
         * builds a fresh instance; any state added later would need both sides changed together.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {}

        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            override fun createFromParcel(parcel: Parcel): BackStackEntry = BackStackEntry()

            override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Built once in the init block below: the title key is assembled from a character array
         * and interned, then paired with the friends tab fragment class.
         */
        private val invitesTab: SubPageTabData

        init {
            val cs = CharArray(24)
            cs[2] = (0xffffaef8 xor 0xffffae9b).toInt().toChar()
            cs[16] = (cs[2].code xor 0x3c).toChar()
            cs[9] = (cs[2].code xor 6).toChar()
            cs[11] = (cs[16].code xor 0x2c).toChar()
            cs[3] = (cs[2].code xor 0xc).toChar()
            cs[8] = (cs[11].code xor 0x1e).toChar()
            cs[10] = (cs[11].code xor 0).toChar()
            cs[13] = (cs[11].code xor 0x14).toChar()
            cs[4] = (cs[2].code xor 0x16).toChar()
            cs[18] = (cs[4].code xor 0x10).toChar()
            cs[15] = (cs[9].code xor 0x16).toChar()
            cs[6] = (cs[8].code xor 0x19).toChar()
            cs[5] = (cs[8].code xor 3).toChar()
            cs[17] = (cs[11].code xor 0x1b).toChar()
            cs[21] = (cs[3].code xor 6).toChar()
            cs[0] = (cs[6].code xor 0x15).toChar()
            cs[23] = (cs[10].code xor 0x14).toChar()
            cs[19] = (cs[0].code xor 0).toChar()
            cs[14] = (cs[11].code xor 0x16).toChar()
            cs[12] = (cs[2].code xor 2).toChar()
            cs[7] = (cs[0].code xor 0x3e).toChar()
            cs[1] = (cs[13].code xor 4).toChar()
            cs[20] = (cs[17].code xor 0xc).toChar()
            cs[22] = (cs[16].code xor 0x31).toChar()
            invitesTab = SubPageTabData(
                titleKey = String(cs).intern(),
                fragmentClass = MessagesTabFriendsFragment::class.java
            )
        }

        /**
         * A new list is made on each call, but it always holds the one shared invitesTab instance,
         * so the pager shows a single tab.
         */
        private fun tabData(): List<SubPageTabData> = listOf(
            invitesTab
        )
    }
}
