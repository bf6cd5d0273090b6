/*
 * Shows a scrollable list of expandable question-and-answer rows built from localization keys,
 * plus the back-stack entry that opens it. The entry passes a key prefix to the fragment as an
 * argument. onViewCreated reads that prefix back, collects numbered question keys under it that
 * have a matching answer key, and adds one row per pair in index order through addFaqItem. Tapping
 * a row's title toggles its description and records an analytics event, and while a description
 * expands the scroll view follows it. The entry also picks the head and navigation fragments,
 * gradient, icon rain and sizes from orientation, screen size and showProfile.
 */
package com.sellerex.id.ui.faq

import app.nativebridge.StringLookup
import android.os.Bundle
import android.os.Parcel
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.HeadFragments
import com.sellerex.id.ui.LandscapeBackNavigationDarkFragment
import com.sellerex.id.ui.LandscapeBackNavigationFragment
import com.sellerex.id.ui.LoggedInHeadFragment
import com.sellerex.id.ui.openUrl
import com.sellerex.id.ui.LoggedInNarrowHeadFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.MainActivityUtils
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.NotLoggedInHeadFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.authentication.AuthenticationFragment.HeadFragment
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.isSmallScreen
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.remoteassets.setTextKeyLinkSpanned
import com.sellerex.id.util.CallbackSpan
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.addArgument
import com.sellerex.id.util.dp
import com.sellerex.id.util.initSingleSubPageTabButton
import com.sellerex.id.util.parcelableCreator
import com.sellerex.id.view.ExpandableFrameLayout
import com.sellerex.id.view.SubPageTabLayout
import kotlin.math.roundToInt

class FaqFragment : BaseFragment() {

    /**
     * Back-stack record for this screen; showProfile is its only state, and it drives the head,
     * navigation, gradient, icon and sizing choices below.
     */
    data class BackStackEntry(
        val showProfile: Boolean
    ) : BackStack.Entry(), KParcelable {

        /**
         * Reads the single int written by writeToParcel; any non-zero value becomes true.
         */
        constructor(parcel: Parcel) : this(parcel.readInt() != 0)

        override val bodyFragmentClass: Class<out BaseFragment> = FaqFragment::class.java
        override val slideOnEnter: Boolean = true

        /**
         * Branches are tried in order and the first match wins: showProfile true on a small screen
         * outside landscape mode gives LoggedInNarrowHeadFragment, while showProfile false outside
         * mobile landscape gives NotLoggedInHeadFragment.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> = when {
            MainActivityUtils.isLandscapeMode(activity, StringLookup.get(390), StringLookup.get(391)) && showProfile -> ProfileLandscapeHeadFragment::class.java
            activity.resources.isMobileLandscape && !showProfile -> HeadFragment::class.java
            activity.resources.isSmallScreen && showProfile -> LoggedInNarrowHeadFragment::class.java
            !activity.resources.isSmallScreen && showProfile -> LoggedInHeadFragment::class.java
            else -> NotLoggedInHeadFragment::class.java
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> = when {
            MainActivityUtils.isLandscapeMode(activity, StringLookup.get(395), StringLookup.get(396)) -> {
                if (showProfile) {
                    LandscapeBackNavigationFragment::class.java
                } else {
                    LandscapeBackNavigationDarkFragment::class.java
                }
            }
            else -> BackNavigationFragment::class.java
        }

        /**
         * Outside landscape mode the gradient always shows; in landscape mode it shows only when
         * showProfile is false.
         */
        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean {
            if (MainActivityUtils.isLandscapeMode(activity, StringLookup.get(401), StringLookup.get(402))) {
                return !showProfile
            } else {
                return true
            }
        }

        /**
         * Same landscape test as the gradient, but outside landscape mode icon rain is always off.
         */
        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean {
            if (MainActivityUtils.isLandscapeMode(activity, StringLookup.get(403), StringLookup.get(404))) {
                return !showProfile
            } else {
                return false
            }
        }

        override fun panelLeftMargin(activity: MainActivity, viewWidth: Int, viewHeight: Int, panelWidth: Int): Int = when {
            showProfile -> ProfileLandscapeHeadFragment.panelLeftMargin(viewWidth, viewHeight, panelWidth)
            else -> 0
        }

        /**
         * Result is the rounded narrow or wide head height, chosen by screen size, plus
         * viewHeight; showProfile plays no part here.
         */
        override fun headHeight(activity: MainActivity, viewWidth: Int, viewHeight: Int, panelWidth: Int): Int {
            return (if (activity.resources.isSmallScreen) {
                HeadFragments.narrowHeight.roundToInt()
            } else {
                HeadFragments.wideHeight.roundToInt()
            }) + viewHeight
        }

        override fun headWidth(activity: MainActivity, viewWidth: Int, viewHeight: Int, panelWidth: Int): Int = when {
            showProfile -> ProfileLandscapeHeadFragment.headWidth(viewWidth, viewHeight, panelWidth)
            else -> super.headWidth(activity, viewWidth, viewHeight, panelWidth)
        }

        /**
         * Adds the argument that onViewCreated reads back as the localization key prefix; without
         * it the fragment falls back to its default prefix.
         */
        override fun newBodyFragment(activity: MainActivity): BaseFragment = super.newBodyFragment(activity).addArgument(StringLookup.get(398), StringLookup.get(399))

        /**
         * Must write exactly what the Parcel constructor reads: one int, 1 for true and 0 for
         * false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showProfile) 1 else 0)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android needs to rebuild
             * Parcelable objects.
             */
            @JvmField
            val CREATOR = parcelableCreator { parcel -> BackStackEntry(parcel) }
        }
    }

    override val toolbarBackgroundFadeInScrollDistance: Float = 20.dp

    /**
     * These getters go through requireView, so they only work while the fragment's view exists.
     */
    override val nestedScrollView: NestedScrollView get() = requireView().findViewById(R.id.faqScrollView)
    override val toolbar: View get() = requireView().findViewById<RelativeLayout>(R.id.toolbar_wrapper)
    override val toolbarBackgrounds: List<View> get() = listOf(requireView().findViewById<View>(R.id.toolbar_background), requireView().findViewById<View>(R.id.toolbar_shadow))

    companion object {

        private val FAQ_ITEM_PREFIX: String? = null

        init {
            // Fills in the static string fields of this class
            StringLookup.init(FaqFragment::class.java, 177)
        }

        // The tracked value is read after toggle, so it is 1 when the description is now expanded
        // and 0 when it has just collapsed; key carries the row's title.
        private fun toggleFaqItem(titleRow: View, key: String, clickedView: View) {
            val descriptionContainer = titleRow.findViewById<ExpandableFrameLayout>(R.id.descriptionContainer)
            descriptionContainer.toggle()
            val faqIsAlreadyOpen = titleRow.findViewById<ExpandableFrameLayout>(R.id.descriptionContainer).isExpanded
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(5120), StringLookup.get(5121), key, if (faqIsAlreadyOpen) 1L else 0L)
        }
    }

    /**
     * Inflates one row into faq_content, and isHidden hides the row separator. With an endAction,
     * the description becomes a clickable link span that runs endAction; otherwise it is plain
     * localized text.
     */
    private fun addFaqItem(titleKey: String, descriptionKey: String, isHidden: Boolean, endAction: (() -> Unit)? = null) {
        // Inflating against the parent with attachToRoot false gives the row proper layout params,
        // and the next line then attaches it.
        val row = LayoutInflater.from(context).inflate(R.layout.fragment_faq_item, requireView().findViewById<LinearLayout>(R.id.faq_content), false)
        requireView().findViewById<LinearLayout>(R.id.faq_content).addView(row)
        row.findViewById<View>(R.id.rowSeparator).visibility = if (isHidden) View.GONE else View.VISIBLE
        row.findViewById<TextView>(R.id.titleTextView).setTextKey(titleKey)
        if (endAction != null) {
            row.findViewById<TextView>(R.id.descriptionTextView).movementMethod = LinkMovementMethod.getInstance()
            row.findViewById<TextView>(R.id.descriptionTextView).linksClickable = true
            row.findViewById<TextView>(R.id.descriptionTextView).setTextKeyLinkSpanned(descriptionKey, CallbackSpan(endAction), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            row.findViewById<TextView>(R.id.descriptionTextView).setTextKey(descriptionKey)
        }
        // Analytics gets the default English title, or the raw key when there is none, rather than
        // the localized text.
        val title = SupercellId.sharedServices.localAssets.instantDefaultEnglishString(titleKey) ?: titleKey
        row.findViewById<LinearLayout>(R.id.titleRow).setOnClickListener { toggleFaqItem(row, title, it) }

        // Runs on each expand or collapse step, but scrolls only while expanded, passing progress
        // so the scroll eases along with the animation.
        row.findViewById<ExpandableFrameLayout>(R.id.descriptionContainer).setOnStateChangeListener { progress, _ ->
            if (row.findViewById<ExpandableFrameLayout>(R.id.descriptionContainer).isExpanded) {
                nestedScrollView.scrollToShow(row.findViewById(R.id.descriptionContainer), 0, progress)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_faq, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view on every resume, not only on first creation.
        SupercellId.trackView(StringLookup.get(5123))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SubPageTabLayout>(R.id.toolbar_tabs).initSingleSubPageTabButton(StringLookup.get(5125))
        // Uses the argument set by BackStackEntry.newBodyFragment, or a fallback prefix when the
        // fragment was created without it.
        val faqLocPrefix = arguments?.getString(StringLookup.get(398)) ?: StringLookup.get(5127)
        val allLocalizationKeys = SupercellId.sharedServices.localAssets.allLocalizationKeys()
        // Numbered question keys that have a matching answer key, in index order
        allLocalizationKeys
                .mapNotNull { key ->
                    val questionPrefix = StringLookup.get(5128)
                    // With prefix P and question marker Q, key PQ7 yields index 7 and answer key P
                    // plus answer marker plus 7. The text after PQ must parse as an Int. Questions
                    // without an answer key are dropped, and the numeric sort that follows puts 2
                    // before 10.
                    if (key.startsWith(faqLocPrefix + questionPrefix)) {
                        val index = key.substringAfter(faqLocPrefix + questionPrefix).toInt()
                        val answerKey = faqLocPrefix + StringLookup.get(5129) + index
                        if (allLocalizationKeys.contains(answerKey)) Triple(index, key, answerKey) else null
                    } else {
                        null
                    }
                }
                .sortedBy { (index, _, _) -> index }
                .forEachIndexed { i, (index, questionKey, answerKey) ->
                    val endAction: (() -> Unit)? = SupercellId.sharedServices.localAssets.instantString(faqLocPrefix + StringLookup.get(5130) + index)
                            ?.let {
                                { activity?.openUrl(it) }
                            }
                    // Only the first row after sorting, where i == 0, has its separator hidden.
                    addFaqItem(questionKey, answerKey, i == 0, endAction)
                }
    }
}
