/*
 * Shows a searchable list of regions, as a bottom sheet or, on a phone in landscape, as a plain
 * dialog with a dimmed backdrop, and reports the pick through RegionListener. onCreateDialog
 * chooses the dialog type, and onActivityCreated sizes it and runs its entry animations.
 * onViewCreated builds the list from the arguments that newInstance packs: it wires the adapter,
 * fast scroll, sticky header and search field. Search text is pushed into the adapter, and each
 * data change resets the sticky header's cached index. Closing goes through dismissWithAnimation,
 * which fades the backdrop first.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.util.Region
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.getDp
import com.sellerex.id.view.FastScroll
import com.sellerex.id.view.TouchInterceptingFrameLayout
import kotlin.math.roundToInt
import sheet.ProfileImageEditorTarget

/**
 * The host must implement RegionListener: onAttach casts the parent fragment, or else the context,
 * to it.
 */
class RegionListDialogFragment : AppCompatDialogFragment() {
    /**
     * Told the code of the region picked in the list; the parent fragment or the activity.
     */
    interface RegionListener {
        fun onRegionSelected(regionCode: String)
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside those two calls.
     */
    @JvmField
    var listener: RegionListener? = null

    /**
     * Reads the adapter straight from the list each time. requireView throws if no view exists,
     * and the result is null when the adapter is not a RegionListAdapter.
     */
    val regionAdapter: RegionListAdapter?
        get() = requireView().findViewById<RecyclerView>(R.id.list).adapter as? RegionListAdapter

    /**
     * Returns without doing anything if the view or its context is gone. It hides the soft
     * keyboard for the window of this fragment's view, whatever view holds focus.
     */
    fun hideKeyboard() {
        val parent = this.view ?: return
        val context = parent.context ?: return
        val inputMethodManager = context.getSystemService(StringLookup.get(2613)) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(parent.windowToken, 0)
    }

    /**
     * Keeps a pinned copy of the section title above the list. On each scroll it finds the nearest
     * header at or above the top row and shows that title. A following header that reaches the
     * pinned copy pushes it up. Items of view type 0 are treated as headers.
     */
    private fun setupStickyHeader(adapter: RegionListAdapter) {
        val stickyHeader = requireView().findViewById<View>(R.id.region_header_title_sticky) as TextView

        // Index of the header whose title is shown now, so the text is set only when the section
        // changes; -1 forces a refresh.
        var cachedHeaderPosition = -1

        // A data change can put another header at the same index, so the title is set again.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                cachedHeaderPosition = -1
            }
        })

        requireView().findViewById<RecyclerView>(R.id.list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // An empty list has no child, so nothing is pinned.
                val topChild = recyclerView.getChildAt(0)
                if (topChild == null) {
                    stickyHeader.visibility = View.INVISIBLE
                    return
                }

                val topChildPos = recyclerView.getChildAdapterPosition(topChild) // may return "NO_POSITION"

                var indexOfClosestHeader = -1
                // Walks back from the top row to the first header. When the position is
                // NO_POSITION (-1), the loop never runs and the pinned title is hidden below.
                for (i in topChildPos downTo 0) {
                    if (adapter.getItemViewType(i) == 0) {
                        indexOfClosestHeader = i
                        break
                    }
                }

                if (indexOfClosestHeader < 0) {
                    // No header at or above the current top child
                    stickyHeader.visibility = View.INVISIBLE
                    return
                }

                // The cast also accepts CurrentRegionHeaderItem, because it extends
                // RegionHeaderItem; any other item gives a null title.
                if (indexOfClosestHeader != cachedHeaderPosition) {
                    cachedHeaderPosition = indexOfClosestHeader
                    val headerItem = adapter.getItem(indexOfClosestHeader) as? RegionListItem.RegionHeaderItem
                    stickyHeader.text = headerItem?.title
                }

                // The pinned view's bottom and height, in the list's coordinates, set the band
                // that a visible header row may enter.
                val topOffset = stickyHeader.bottom
                val headerHeight = stickyHeader.height

                val childCount = recyclerView.childCount
                for (ii in 0 until childCount) {
                    val child = recyclerView.getChildAt(ii)
                    val pos = recyclerView.getChildAdapterPosition(child)

                    if (adapter.getItemViewType(pos) == 0) {
                        // For a header below the list's top, bottom minus height is its top, so
                        // this gives top plus the pinned height. A taller row is thus measured as
                        // if it were only as tall as the pinned title.
                        val childBottom = if (child.top > 0) child.bottom + headerHeight - child.height else child.bottom
                        if (childBottom > topOffset) {
                            if (child.top <= topOffset) {
                                if (pos == indexOfClosestHeader) {
                                    // The header row itself is at the top, so the sticky copy is hidden
                                    stickyHeader.visibility = View.INVISIBLE
                                } else {
                                    stickyHeader.visibility = View.VISIBLE
                                    // Pushes the pinned title up by the overlap. With a height of
                                    // 40 and the next header's top at 25, translationY is -15.
                                    stickyHeader.translationY = (child.top - headerHeight).toFloat()
                                }
                                return
                            }
                        }
                    }
                }
                // No header row overlaps the pinned band, so the title sits at its normal place.
                stickyHeader.visibility = View.VISIBLE
                stickyHeader.translationY = 0f
            }
        })
    }

    /**
     * Fades the backdrop over 150 ms, and only when that ends is the dialog dismissed, allowing
     * state loss. Without a backdrop (the bottom-sheet layout), it dismisses at once.
     */
    fun dismissWithAnimation() {
        val dimmerView = requireView().findViewById<View>(R.id.dimmer)

        if (dimmerView != null) {
            dimmerView.animate().setDuration(150)
                    .setInterpolator(bezierEaseOut)
                    .alpha(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            this@RegionListDialogFragment.dismissAllowingStateLoss()
                        }
                    })
                    .start()
        } else {
            super.dismiss()
        }

        val containerLayout = requireView().findViewById<LinearLayout>(R.id.container)
        if (containerLayout != null) {
            // In step with the backdrop fade, the panel fades and slides down 9 dp. This mirrors
            // the entry animation in onActivityCreated.
            containerLayout.afterLaidOut {
                containerLayout.apply {
                    animate()
                            .setDuration(150)
                            .setInterpolator(bezierEaseOut)
                            .alpha(0f)
                            .translationY(getDp(9))
                            .start()
                }
            }
        }
    }

    /**
     * Runs after the dialog exists, so its type shows which branch of onCreateDialog was taken.
     */
    @SuppressLint("RtlHardcoded")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog = dialog
        if (dialog is ProfileImageEditorTarget) {
            // If the arguments exist, getInt returns 0 when the key is missing, so null here only
            // means no arguments.
            val maxHeight = arguments?.getInt(StringLookup.get(1705))
            if (maxHeight != null) {
                view?.layoutParams?.height = maxHeight
            }
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.container)?.fitsSystemWindows = false
            dialog.findViewById<CoordinatorLayout>(com.google.android.material.R.id.coordinator)?.fitsSystemWindows = false

            // On tablets the sheet takes the passed width and is pinned to the top-right corner,
            // not stretched along the bottom.
            if (isSortOfATablet(resources)) {
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    arguments?.getInt(StringLookup.get(1704))?.let { width ->
                        bottomSheet.layoutParams?.width = width
                    }
                    (bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.gravity = Gravity.TOP or Gravity.RIGHT
                }
            }
        } else {
            // In the plain dialog the panel width is capped by a dimension. Passing 900 against a
            // cap of 600 gives 600.
            val width = arguments?.getInt(StringLookup.get(1704))
            if (width != null) {
                val maxWidth = resources.getDimensionPixelSize(R.dimen.region_code_dialog_max_width)
                requireView().findViewById<LinearLayout>(R.id.container)?.layoutParams?.width = minOf(width, maxWidth)
            }
            val dimmerView = requireView().findViewById<View>(R.id.dimmer)
            if (dimmerView != null) {
                // The backdrop and the panel start hidden after layout and fade in. The panel also
                // rises 9 dp over 200 ms.
                dimmerView.afterLaidOut {
                    dimmerView.apply {
                        alpha = 0f
                        animate().setDuration(150)
                                .setInterpolator(bezierEaseOut)
                                .alpha(1f)
                                .start()
                    }
                }
            }

            val containerLayout = requireView().findViewById<LinearLayout>(R.id.container)
            if (containerLayout != null) {
                containerLayout.afterLaidOut {
                    containerLayout.apply {
                        alpha = 0f
                        translationY = getDp(9)
                        animate()
                                .setDuration(200)
                                .setInterpolator(bezierEaseOut)
                                .alpha(1f)
                                .translationY(0f)
                                .start()
                    }
                }
            }
        }

        // This applies to both dialog types. If the activity is fullscreen, the dialog stays
        // fullscreen, and with NOT_TOUCH_MODAL, touches outside the dialog window pass to windows
        // behind it.
        dialog?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (activity?.isFullscreen() == true) {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment, when there is one, takes precedence over the activity. If the chosen
        // object does not implement RegionListener, the cast throws.
        listener = if (parentFragment != null) {
            parentFragment as RegionListener
        } else {
            context as RegionListener
        }
    }

    /**
     * Plays the cancel sound effect when the dialog is cancelled.
     */
    override fun onCancel(di: DialogInterface) {
        SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.CANCEL_BUTTON_01)
        super.onCancel(di)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must come before the dialog is built, because `theme` below reads the style it
        // sets.
        return if (resources.isMobileLandscape()) {
            setStyle(STYLE_NO_TITLE, R.style.SupercellIdTheme)
            // Back presses run the animated dismissal rather than closing at once.
            object : Dialog(requireContext(), theme) {
                override fun onBackPressed() {
                    dismissWithAnimation()
                }
            }
        } else {
            setStyle(STYLE_NO_TITLE, R.style.SupercellIdBottomSheetDialogTheme)
            ProfileImageEditorTarget(requireContext(), theme).apply {
                // configure the sheet after showing it
                setOnShowListener { dialog ->
                    val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        // The sheet opens fully expanded. With skipCollapsed and isHideable set, a
                        // drag down hides it without first stopping at the collapsed height.
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        val sheetState = BottomSheetBehavior.STATE_EXPANDED
                        behavior.state = sheetState
                        behavior.skipCollapsed = true
                        behavior.isHideable = true
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_region_list_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the backdrop plays the cancel sound and runs the same animated close as the back
        // key.
        requireView().findViewById<View>(R.id.dimmer)?.setOnClickListener {
            SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.CANCEL_BUTTON_01)
            dismissWithAnimation()
        }
        // Stops the system click sound from playing on top of the custom cancel sound.
        requireView().findViewById<View>(R.id.dimmer)?.isSoundEffectsEnabled = false

        // Touching outside the search field drops its focus, which hides the keyboard
        requireView().findViewById<TouchInterceptingFrameLayout>(R.id.touchInterceptor).setTouchInterceptor { event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                requireView().findViewById<EditText>(R.id.searchField).clearFocus()
            }
            // Returning false leaves the touch for the child views, so clearing focus does not
            // swallow the tap.
            false
        }

        requireView().findViewById<RecyclerView>(R.id.list).setHasFixedSize(true)
        val currentRegion = arguments?.getString(StringLookup.get(1703))
        // A fixed fallback is used when the selected region is missing; currentRegion may stay
        // null.
        val selectedRegion  = arguments?.getString(StringLookup.get(1702)) ?: StringLookup.get(2629)
        // The adapter gets the fragment as well as both region codes; currentRegion may be null
        // and selectedRegion never is.
        val adapter  = RegionListAdapter(this, currentRegion, selectedRegion)
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            layoutManager  = LinearLayoutManager(this@RegionListDialogFragment.context)
            this.adapter = adapter
        }

        // The fast scroller is bound to the same list that gets the adapter above.
        requireView().findViewById<FastScroll>(R.id.fastscroll).setRecyclerView(requireView().findViewById<RecyclerView>(R.id.list))

        setupStickyHeader(adapter)

        val context = context
        var icon = if (context != null) PathDrawable.newMagnifyingGlass(context) else null
        // The magnifying-glass icon is bounded to a 16 dp square. Without a context it stays null
        // and no icon is drawn.
        icon?.setBounds(Rect(0, 0, getDp(16).roundToInt(), getDp(16).roundToInt()))

        // Set after layout as the start drawable, so it follows the layout direction, with 16 dp
        // of padding before the text.
        requireView().findViewById<EditText>(R.id.searchField).afterLaidOut {
            requireView().findViewById<EditText>(R.id.searchField).apply {
                setCompoundDrawablesRelative(icon, null, null, null)
                compoundDrawablePadding = getDp(16).roundToInt()
            }
        }

        requireView().findViewById<EditText>(R.id.searchField).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                val regionAdapter = regionAdapter
                if (regionAdapter != null) {
                    // The query is stored before notifyDataSetChanged. That call also fires the
                    // sticky header's observer, so the cached header index is cleared for the
                    // filtered list.
                    regionAdapter.searchText = query
                    regionAdapter.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Focus goes when the user touches outside the field (see the interceptor above), and the
        // keyboard is then hidden.
        requireView().findViewById<EditText>(R.id.searchField).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
    }

    /**
     * The list's rows. The "current" subclasses extend the plain header and region items, so code
     * that checks for the base type also matches them.
     */
    sealed class RegionListItem {
        open class RegionHeaderItem(val title: String) : RegionListItem()

        class CurrentRegionHeaderItem(title: String) : RegionHeaderItem(title)

        open class RegionItem(val region: Region) : RegionListItem()

        class CurrentRegionItem(region: Region) : RegionItem(region)
    }

    companion object {
        /** The dimmer's tap: plays the cancel sound and closes the list. */
        @JvmStatic
        fun onCancelClicked(fragment: RegionListDialogFragment, view: View) {
            SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.CANCEL_BUTTON_01)
            fragment.dismissWithAnimation()
        }
        @JvmField
        val CURRENT_REGION: String? = null

        @JvmField
        val HEIGHT: String? = null

        @JvmField
        val SELECTED_REGION: String? = null

        @JvmField
        val WIDTH: String? = null

        init {
            // Initializes this class's encoded strings
            StringLookup.init(RegionListDialogFragment::class.java, 110)
        }

        /**
         * Stores each value under the same lookup keys that onViewCreated and onActivityCreated
         * read. Width and height are used in pixels as layout sizes.
         */
        fun newInstance(currentRegion: String?, selectedRegion: String, width: Int, height: Int): RegionListDialogFragment {
            val fragment = RegionListDialogFragment()
            val args = Bundle()
            args.putString(StringLookup.get(1703), currentRegion)
            args.putString(StringLookup.get(1702), selectedRegion)
            args.putInt(StringLookup.get(1704), width)
            args.putInt(StringLookup.get(1705), height)
            fragment.arguments = args
            return fragment
        }
    }

}
