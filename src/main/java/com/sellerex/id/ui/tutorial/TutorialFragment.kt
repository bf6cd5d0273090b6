/*
 * Runs a five-page tutorial in which a text pager drives an image pager, and every exit path leads
 * to the same tutorial-completion routine. The text pager's scroll listener sets the image pager's
 * scrollX by hand and resizes the image pages, so the two pagers move together. onButtonPress
 * advances both pagers by one page, or completes the tutorial after the last page. BackStackEntry
 * records whether this is the first page and uses that and the orientation to choose the
 * navigation fragment. The skip buttons and the end of the last page all call completeTutorial.
 */
package com.sellerex.id.ui.tutorial

import app.nativebridge.StringLookup
import com.sellerex.id.ui.onboarding.FriendsPageFactory
import com.sellerex.id.ui.onboarding.IntroPageSupplier
import com.sellerex.id.ui.onboarding.OnboardingPageFactory
import com.sellerex.id.ui.onboarding.OnboardingPageSupplier
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.FlowPager
import androidx.viewpager.widget.RtlViewPager
import androidx.viewpager.widget.ViewPager
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.LandscapeBackNavigationFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.NoneHeadFragment
import com.sellerex.id.ui.NoneNavigationFragment
import com.sellerex.id.ui.authentication.AuthenticationFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.isLandscapeMode
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.dp
import com.sellerex.id.util.parcelableCreator
import kotlinx.android.synthetic.main.fragment_tutorial.*
import kotlinx.android.synthetic.main.fragment_tutorial_navigation.*
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.round

class TutorialFragment : BaseFragment() {

    /**
     * isFirstPage is parcelled as a single int, 1 or 0, and the Parcel constructor must read it
     * back in the same order that writeToParcel writes it.
     */
    data class BackStackEntry(val isFirstPage: Boolean) : BackStack.Entry(), KParcelable {

        /**
         * Any nonzero int restores true, so only a written 0 gives a later page.
         */
        constructor(parcel: Parcel) : this(parcel.readInt() != 0)

        override val bodyFragmentClass: Class<out BaseFragment> = TutorialFragment::class.java

        /**
         * The first page appears without a slide, and every later page slides in.
         */
        override val slideOnEnter: Boolean
            get() = !isFirstPage

        /**
         * The head is always NoneHeadFragment, and headHeight and headWidth below report a size of
         * 0 to match it.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            return NoneHeadFragment::class.java
        }

        override fun headHeight(activity: MainActivity, width: Int, height: Int, insetTop: Int): Int {
            return 0
        }

        override fun headWidth(activity: MainActivity, width: Int, height: Int, insetTop: Int): Int {
            return 0
        }

        /**
         * Four cases: landscape on the first page shows no navigation, landscape on a later page
         * shows only a back control, portrait on the first page shows the logo and skip bar, and
         * portrait on a later page shows back and close buttons.
         */
        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            return if (activity.isLandscapeMode(StringLookup.get(1902), StringLookup.get(1903))) {
                if (isFirstPage) {
                    NoneNavigationFragment::class.java
                } else {
                    LandscapeBackNavigationFragment::class.java
                }
            } else {
                if (isFirstPage) {
                    FirstPageNavigationFragment::class.java
                } else {
                    NavigationFragment::class.java
                }
            }
        }

        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean {
            // False only in landscape on a later page. For example, landscape with isFirstPage =
            // false gives !true || false = false.
            return !activity.isLandscapeMode(StringLookup.get(1904), StringLookup.get(1905)) || isFirstPage
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isFirstPage) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = parcelableCreator { parcel -> BackStackEntry(parcel) }
        }
    }

    class TutorialPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Each entry is a factory lambda rather than an instance, so every getItem call builds a
         * fresh page for the state adapter to own. There are five entries, the same count as the
         * image adapter, so positions in the two pagers line up.
         */
        private val fragments: Array<() -> TutorialPageFragment> = arrayOf(
                { TutorialCoverPageFactory() as TutorialPageFragment },
                { TutorialContentPageOneFactory() as TutorialPageFragment },
                { TutorialContentPageTwoFactory() as TutorialPageFragment },
                { TutorialContentPageThreeFactory() as TutorialPageFragment },
                { TutorialPageSupplier.contentPage() as TutorialPageFragment }
        )

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            // The pager only asks for positions below getCount, so the array index stays in range.
            return fragments[position]()
        }
    }

    class TutorialImagePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Five factories, index-aligned with TutorialPagerAdapter, so image page i goes with text
         * page i.
         */
        private val fragments: Array<() -> TutorialImagePageFragment> = arrayOf(
                { TutorialImagePageFactory() as TutorialImagePageFragment },
                { IntroPageSupplier.TUTORIAL_PAGE() as TutorialImagePageFragment },
                { OnboardingPageSupplier.TUTORIAL_PAGE() as TutorialImagePageFragment },
                { OnboardingPageFactory.tutorialImagePage() as TutorialImagePageFragment },
                { FriendsPageFactory.tutorialImagePage() as TutorialImagePageFragment }
        )

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]()
        }
    }

    class NavigationFragment : NavigationBaseFragment() {

        override val backButton: View?
            get() = navigation_back_button

        override val closeButton: View?
            get() = navigation_close_button

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_tutorial_navigation, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            backButton?.visibility = View.VISIBLE
            closeButton?.visibility = View.VISIBLE

            // listOfNotNull drops any of these views that the inflated layout lacks, so the
            // transition list never holds null.
            transitionViews = listOfNotNull(backButton, closeButton, navigation_divider)

            super.onViewCreated(view, savedInstanceState)
        }

        companion object {
            @JvmField
            val sharedElements: Set<Int> = setOf(
                    R.id.navigation_back_button,
                    R.id.navigation_close_button
            )
        }
    }

    class FirstPageNavigationFragment : NavigationBaseFragment() {

        /**
         * Each view starts fully transparent and fades in only after layout. The isAdded check
         * skips the fade if the fragment has been detached by then.
         */
        override fun animateEntry(view: View) {
            for (v in listOf(navigation_logo, skip_button, navigation_divider)) {
                v.alpha = 0f
                v.afterLaidOut {
                    if (isAdded) {
                        v.animate().alpha(1f).start()
                    }
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_tutorial_navigation, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            navigation_logo?.visibility = View.VISIBLE
            skip_button?.visibility = View.VISIBLE
            // The event is recorded before completion. If getMainActivity returns null, the tap is
            // tracked but the tutorial does not complete.
            skip_button?.setOnClickListener {
                SupercellId.sharedServices.analytics.trackEvent(
                        StringLookup.get(3902),
                        StringLookup.get(3903),
                        StringLookup.get(3904)
                )
                getMainActivity()?.completeTutorial()
            }

            transitionViews = listOfNotNull<View>(navigation_logo, skip_button, navigation_divider)

            super.onViewCreated(view, savedInstanceState)
        }

        companion object {
            @JvmField
            val sharedElements: Set<Int> = setOf(R.id.navigation_logo)

            /** The skip button's tap: tracked, then the tutorial completes as finishing it would. */
            @JvmStatic
            fun onSkipClicked(fragment: FirstPageNavigationFragment, view: View) {
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(3902), StringLookup.get(3903), StringLookup.get(3904))
                fragment.getMainActivity()?.completeTutorial()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing entry yields null, which is not true, so it falls to the else branch and shows
        // only the end logo.
        if (backStackEntry<BackStackEntry>()?.isFirstPage == true) {
            toolbar_logo?.visibility = View.VISIBLE
            toolbar_skip_button?.visibility = View.VISIBLE
            toolbar_skip_button?.setOnClickListener {
                SupercellId.sharedServices.analytics.trackEvent(
                        StringLookup.get(2631),
                        StringLookup.get(2632),
                        StringLookup.get(2633)
                )
                getMainActivity()?.completeTutorial()
            }
        } else {
            toolbar_logo_end?.visibility = View.VISIBLE
        }

        // childFragmentManager makes the page fragments children of this fragment, so they follow
        // its lifecycle.
        val pagerAdapter = TutorialPagerAdapter(childFragmentManager)
        pager.adapter = pagerAdapter
        indicator.setupWithViewPager(pager, true)
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Example, left to right: position 1 with offset 0.25 gives a relativeOffset of 1.25
            // and a closestChild of 1. absScaleOffset is 0.25/0.5 = 0.5, so the scale is 1 -
            // 0.3*0.5 = 0.85. Midway, kotlin.math.round rounds 1.5 to 2, absScaleOffset becomes 1
            // and the scale becomes 0.7, which equals the resting size of the other pages, so the
            // size stays continuous across the switch.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                imagePager?.let { pager: FlowPager ->
                    val childFloat = (-20).dp
                    // Mirror the scroll direction for right-to-left layouts
                    val isRtl = ViewCompat.getLayoutDirection(pager) == ViewCompat.LAYOUT_DIRECTION_RTL
                    // In right-to-left layouts the offset turns negative, for example -1.25, so
                    // scrollX moves the opposite way.
                    val relativeOffset = (position + positionOffset) * (if (isRtl) -1 else 1)
                    val closestChild = round(relativeOffset)
                    val absScaleOffset = abs(relativeOffset - closestChild) / 0.5f
                    val minScale = 0.7f
                    val scaleFactor = 1f - minScale
                    val scale = 1f - scaleFactor * absScaleOffset

                    // The image pager is scrolled directly by pixels rather than through
                    // setCurrentItem, so it follows the finger exactly.
                    pager.scrollX = (pager.width * relativeOffset).toInt()

                    (0 until pager.childCount).forEach { i ->
                        val child = pager.getChildAt(i)
                        // Child index i stands for page i. abs() maps a negative right-to-left
                        // closestChild back to that index.
                        if (i == abs(closestChild.toInt())) {
                            child.findViewById<ImageView>(R.id.image)?.scaleX = scale
                            child.findViewById<ImageView>(R.id.image)?.scaleY = scale
                            // A page that is fully centred has absScaleOffset 0, so its image sits
                            // at scale 1 with no lift. At halfway it reaches the -20dp float that
                            // the others keep.
                            child.findViewById<ImageView>(R.id.image)?.translationY = absScaleOffset * childFloat
                        } else {
                            child.findViewById<ImageView>(R.id.image)?.scaleX = minScale
                            child.findViewById<ImageView>(R.id.image)?.scaleY = minScale
                            child.findViewById<ImageView>(R.id.image)?.translationY = childFloat
                        }
                    }
                }
            }
        })

        // A limit of count - 1, which is 4 here, keeps every image page attached so the scale loop
        // can reach all of them. max keeps the limit at 1 or more. The limit is set before the
        // adapter is attached.
        imagePager?.offscreenPageLimit = max(1, pagerAdapter.count - 1)
        imagePager?.adapter = TutorialImagePagerAdapter(childFragmentManager)
    }

    /**
     * Example: from index 3 the next index is 4, which is below the count of 5, so the pager moves
     * to it. From index 4 the next index is 5, which is not below 5, so the tutorial completes. A
     * null adapter counts as 0, which also completes.
     */
    fun onButtonPress() {
        pager?.let { pager: RtlViewPager ->
            val currentPage = pager.currentItem + 1
            if (currentPage < pager.adapter?.count ?: 0) {
                pager.setCurrentItem(currentPage)
            } else {
                getMainActivity()?.completeTutorial()
            }

            // The image pager only moves when the same index is in range for it. Past the last
            // page it is left where it is.
            imagePager?.let { imagePager ->
                if (currentPage < imagePager.adapter?.count ?: 0) {
                    imagePager.setCurrentItem(currentPage)
                }
            }
        }
    }
}

/**
 * The tutorial is marked complete before any navigation. If this screen is the only back-stack
 * entry and no account is signed in, the stack resets to the profile selector when shared accounts
 * exist, or to authentication when they do not. In every other case it simply goes back.
 */
private fun MainActivity.completeTutorial() {
    SupercellId.setTutorialComplete()
    if (backStackSize == 1 && SupercellId.sharedServices.currentAccount == null) {
        if (SupercellId.sharedServices.sharedAccounts.isNotEmpty()) {
            resetTo(ProfileSelectorFragment.BackStackEntry())
        } else {
            resetTo(AuthenticationFragment.BackStackEntry())
        }
    } else {
        backAction()
    }
}
