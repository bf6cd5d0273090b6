/*
 * Hosts a multi-page flow: a pager whose pages come from the fragments factories, plus a separate
 * HeadFragment that shows up to three step titles and a progress indicator. As the pager scrolls,
 * the listener set up in onActivityCreated turns the scroll position into a title index and pushes
 * it to the head through setProgress. A page's own headProgress takes precedence over that index.
 * BackStackEntry tags and sizes the head for the back stack, and the flow hides the keyboard on
 * destroy.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.FlowPager
import androidx.viewpager.widget.ViewPager
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.dp
import com.sellerex.id.view.FlowPhaseIndicator
import kotlin.math.max
import kotlin.math.roundToInt

abstract class FlowFragment : BaseFragment() {

    abstract class BackStackEntry : BackStack.Entry() {

        abstract override fun newHeadFragment(activity: MainActivity): BaseFragment

        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> = HeadFragment::class.java

        /**
         * Joins the body tag, a literal dollar sign and the head class's toString, so each body
         * tag gets its own head tag.
         */
        override fun headFragmentTag(activity: MainActivity): String = "${bodyFragmentTag}$${headFragmentClass(activity)}"

        /**
         * Targets the space left after the margin and body minus 410.dp, clamped to at least 70.dp
         * and at most 20% of that space; the minimum is checked first, so it wins when the cap is
         * smaller. At one pixel per dp with 1000 left, the ideal of 590 exceeds the cap of 200,
         * giving topMargin + 200.
         */
        override fun headHeight(activity: MainActivity, screenHeight: Int, topMargin: Int, bodyHeight: Int): Int {
            val min = screenHeight - topMargin - bodyHeight

            // head height
            val minHeight = 70.dp
            val maxHeight = min * 0.2f
            val idealHeight = min - 410.dp
            val actualHeight = when {
                idealHeight < minHeight -> minHeight
                idealHeight > maxHeight -> maxHeight
                else -> idealHeight
            }

            return topMargin + actualHeight.roundToInt()
        }

        /**
         * Same clamping across the width: the space between margins minus 380.dp, kept within
         * 100.dp to 180.dp, minimum checked first. At one pixel per dp with 500 between margins,
         * the ideal of 120 is in range, giving leftMargin + 120.
         */
        override fun headWidth(activity: MainActivity, screenWidth: Int, leftMargin: Int, rightMargin: Int): Int {
            val min = screenWidth - leftMargin - rightMargin

            // head width
            val minWidth = 100.dp
            val maxWidth = 180.dp
            val idealWidth = min - 380.dp
            val actualWidth = when {
                idealWidth < minWidth -> minWidth
                idealWidth > maxWidth -> maxWidth
                else -> idealWidth
            }

            return leftMargin + actualWidth.roundToInt()
        }
    }

    class HeadFragment : BaseFragment() {

        private var titleViews: List<TextView> = listOf()

        /**
         * progress is a title index: that title becomes fully opaque and the rest are half faded.
         * The indicator gets progress divided by the number of gaps between titles, with at least
         * 1 gap. With three titles, progress 1 gives 0.5; with two titles, progress 1 gives 1.0.
         */
        fun setProgress(progress: Int) {
            val numOfTitles = max(1f, titleViews.size.toFloat() - 1f)
            titleViews.forEachIndexed { index, titleView ->
                titleView.alpha = if (progress == index) 1f else .5f
            }
            requireView().findViewById<FlowPhaseIndicator>(R.id.flowProgressBar)?.progress = progress / numOfTitles
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.fragment_flow_head, container, false)
            val args = arguments
            val title0 = args?.getString(StringLookup.get(4986))
            val title1 = args?.getString(StringLookup.get(4987))
            val title2 = args?.getString(StringLookup.get(4988))

            // without a third title, the middle title view is dropped
            if (title2 == null) {
                // Once the view is removed, findViewById below returns null for it, so
                // listOfNotNull keeps only the outer two views.
                view.findViewById<TextView>(R.id.flowProgressTitle1)?.apply { (parent as? ViewGroup)?.removeView(this) }
            }

            titleViews = listOfNotNull(
                    view.findViewById<TextView>(R.id.flowProgressTitle0),
                    view.findViewById<TextView>(R.id.flowProgressTitle1),
                    view.findViewById<TextView>(R.id.flowProgressTitle2))

            val titleKeys: List<String?> = listOf(title0, title1, title2)
            // Keys are matched by list position, not by view id, so with two titles, title1 lands
            // on flowProgressTitle2.
            titleViews.forEachIndexed { index, titleView ->
                val titleKey = titleKeys.getOrNull(index)
                if (titleKey != null) titleView.setTextKey(titleKey)
            }

            return view
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Cleared so the list holds no views of the destroyed layout.
            titleViews = listOf()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Clears focus on any touch of the head but returns false, so the touch is not
            // consumed.
            view.setOnTouchListener { _, _ ->
                activity?.currentFocus?.clearFocus()
                false
            }
        }

        /**
         * Maps a pager position to a title index, with pager page 1 as title 0. When the clamp
         * flag is set, the index stays between 0 and the gap count. With three titles, 0.4 gives
         * -0.6 and clamps to 0, and 3.6 gives 2.6 and clamps to 2. Unclamped, 0.4 would round to
         * -1 and leave every title faded.
         */
        fun getProgress(progress: Float): Int {
            val numOfTitles = max(1f, titleViews.size.toFloat() - 1f)
            val position = progress - 1f
            val clampedPosition = if (arguments?.getBoolean(StringLookup.get(4989)) == true) {
                when {
                    position < 0f -> 0f
                    position <= numOfTitles -> position
                    else -> numOfTitles
                }
            } else {
                position
            }
            return clampedPosition.roundToInt()
        }

        companion object {
            private val CLAMP_POSITION: String? = null
            private val TITLE0: String? = null
            private val TITLE1: String? = null
            private val TITLE2: String? = null

            init {
                StringLookup.init(HeadFragment::class.java, 90)
            }

            @JvmStatic
            fun newInstance(title0: String, title1: String, title2: String?, clampPosition: Boolean = true): HeadFragment = HeadFragment().apply {
                // A null title2 is stored as null, which makes onCreateView drop the middle title
                // view.
                arguments = (arguments ?: Bundle()).apply {
                    putString(StringLookup.get(4986), title0)
                    putString(StringLookup.get(4987), title1)
                    putString(StringLookup.get(4988), title2)
                    putBoolean(StringLookup.get(4989), clampPosition)
                }
            }
        }
    }

    /**
     * Hides the keyboard unless a view has focus and lambda returns exactly true for it.
     * Non-Boolean results count as false, and with no lambda the keyboard is always hidden.
     */
    fun hideKeyboardUnless(lambda: ((v: View) -> Any?)? = null) {
        val focusedView = activity?.currentFocus
        if (!(focusedView != null && lambda?.invoke(focusedView) == true)) {
            activity?.let(::hideKeyboard)
        }
    }

    abstract val fragments: Array<() -> FlowPageFragment>

    val headFragment: HeadFragment?
        get() = fragmentManager?.fragments?.filter { it.id == R.id.head }?.filterIsInstance<HeadFragment>()?.firstOrNull()

    // UI functions

    open fun moveToNext() {
        requireView().findViewById<FlowPager>(R.id.flowPager)?.apply {
            currentItem += 1
        }
    }

    // Fragment override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment object survives configuration changes, but its view and pager adapter are
        // still rebuilt in onCreateView and onActivityCreated.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_flow, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // fragments adapter
        FlowPagerAdapter(childFragmentManager, fragments).also {
            requireView().findViewById<FlowPager>(R.id.flowPager).adapter = it

            // pager listener
            requireView().findViewById<FlowPager>(R.id.flowPager).b(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // we have to guess the offset of the previous / next page:
                    // if offset is negative, we're close to the previous page
                    // if offset is 0, it's nearest to the current page
                    // if offset is positive, we're close to the next page
                    val matchingOffset = when {
                        positionOffset == 0f -> 0
                        positionOffset > 0f -> 1
                        else -> -1
                    } + position

                    val flowPage = it.pageRefs[matchingOffset]?.get()
                    val progress = flowPage?.headProgress ?: headFragment?.getProgress(position + positionOffset) ?: 0
                    headFragment?.setProgress(progress)
                }

                override fun onPageSelected(position: Int) {
                    it.pageRefs[position]?.get()?.onTabWillBecomeSelected()
                }
            })
        }
    }

    override fun onDestroy() {
        hideKeyboardUnless()
        super.onDestroy()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // set initial progress to 0
        if (requireView().findViewById<FlowPager>(R.id.flowPager).currentItem == 0) {
            headFragment?.setProgress(0)

            // notify the first page when restored
            // (on a later turn: the pager makes the page's view when it is first laid out)
            requireView().post { ((requireView().findViewById<FlowPager>(R.id.flowPager).adapter as? FlowPagerAdapter)?.getItem(0) as? FlowPageFragment)?.onTabWillBecomeSelected() }
        }
    }
}
