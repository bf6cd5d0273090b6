/*
 * Loads the player's friends into a selectable list under a sticky header and, on continue,
 * accepts pending requests from the chosen friends and sends new requests to the rest. getFriends
 * chains two fetches into responseHandler, whose success path builds FriendRow values and passes
 * them through updateFriends to setRows, while a failure becomes a single ErrorRow. setRows is the
 * single place rows change after loading: it switches between list and spinner, refreshes the
 * counters and pushes the rows into FriendsAdapter. selectedFriends, keyed by appAccount, is
 * shared by the fragment and the adapter, and each change to it is followed by
 * updateSelectedFriendsUI. Scroll events and side inset changes both drive updateStickyHeader,
 * which shrinks the header's corners and margins as the list moves.
 */
package com.sellerex.id.ui.onboarding

import app.nativebridge.StringLookup
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.drawable.trackView
import com.sellerex.id.model.IdIngameFriendInfo
import com.sellerex.id.model.IdPublicProfilePartial
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.remoteassets.setUrlAvatarImage
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.InsetUpdater
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.SwitchMapper
import com.sellerex.id.util.VariantCache
import com.sellerex.id.util.all
import com.sellerex.id.util.dp
import com.sellerex.id.util.emptyStringsLast
import com.sellerex.id.util.estimatedScrollY
import com.sellerex.id.util.getConstraintLayoutParams
import com.sellerex.id.util.getMarginLayoutParams
import com.sellerex.id.util.isMobileLandscape
import com.sellerex.id.util.mapFail
import com.sellerex.id.util.originalPaddingTop
import com.sellerex.id.util.roundBottomCorners
import com.sellerex.id.util.roundTopCorners
import com.sellerex.id.util.setInsetUpdater
import com.sellerex.id.util.successUiWith
import com.sellerex.id.util.then
import com.sellerex.id.util.thenAsync
import com.sellerex.id.util.updateBackgroundWithBorderAndShadow
import com.sellerex.id.util.storage.ClientStateStorage
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.coroutines.CompletableDeferred
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class OnboardingInviteFriendsPageFragment :
    OnboardingFlowPageFragment() {

    /**
     * One friend entry in the list. Diffing identifies a row by appAccount alone and compares
     * contents by name and gameNickname only, so changes to the image, profile or seen flag do not
     * mark the row as changed.
     */
    data class FriendRow(
        val appAccount: String,
        val username: String?,
        val realname: String?,
        val imageUrl: String?,
        val profile: IdPublicProfilePartial,
        val seen: Boolean = false
    ) : Row {
        val account: IdSocialAccount = profile.account
        /**
         * With an scid the profile name is used; otherwise realname, then username. For example,
         * no scid, realname null and username "ace" gives "ace".
         */
        val name: String? = if (profile.account.scid != null) profile.name else realname ?: username
        /**
         * Null when it would repeat the name. Name "Ann" with username "ace" gives "ace", while
         * name "ace" with username "ace" gives null, so the nickname line is hidden.
         */
        val gameNickname: String? = if (name == username) null else username

        override val layoutResId: Int
            get() = R.layout.fragment_onboarding_friends_list_item_friend

        /**
         * Selection is not part of the comparison. Checkbox state is refreshed through the
         * holder's onUpdate instead.
         */
        override fun areContentsTheSame(row: Row): Boolean {
            if (row !is FriendRow) return false
            return name == row.name && gameNickname == row.gameNickname
        }

        override fun isTheSame(row: Row): Boolean {
            return row is FriendRow && row.appAccount == appAccount
        }

        val tag: String?
            get() = profile.account.tag
    }

    /**
     * Selected friends by appAccount. The adapter reads this set to check boxes. Ids stay here
     * across reloads, but only ids present in the current rows are counted or acted on.
     */
    val selectedFriends: MutableSet<String> = mutableSetOf()

    /**
     * Every request handed to next() ends here. A failure replaces the list with an error row, and
     * a success maps each in-game friend to an unseen FriendRow.
     */
    private val responseHandler = SwitchMapper<List<IdIngameFriendInfo>>(onFail = {
        showError(NormalizedError.from(it))
    }, onSuccess = { friends ->
        updateFriends(friends.map {
            FriendRow(
                appAccount = it.appAccount,
                username = it.username,
                realname = it.realname,
                imageUrl = it.imageUrl,
                profile = it.profile
            )
        })
    })

    /**
     * Null while loading, which shows the spinner. Otherwise it holds FriendRows separated by
     * dividers, or one ErrorRow.
     */
    private var rows: List<Row>? = null

    /** The continue button's click listener, kept so the static onContinueClicked can run it. */
    private var continueClickListener: View.OnClickListener? = null

    /**
     * Lazy because the context is only available once the fragment is attached. After the first
     * read the value is fixed for this fragment instance.
     */
    private val isMobileLandscape: Boolean by lazy { requireContext().isMobileLandscape }

    private val friendsHorizontalMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
    }

    private val friendsMaxWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.onboarding_invite_friends_page_list_max_width)
    }

    /**
     * Used only in mobile landscape. Each updateStickyHeader call sets it at its end, so the
     * branch taken on the next scroll depends on the previous result.
     */
    private var selectAllCollapsed = true

    /**
     * A single divider instance is reused between every pair of friends.
     */
    private val divider =
        DividerRow(R.layout.fragment_onboarding_friends_list_item_divider)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_onboarding_invite_friends_page,
            container,
            false
        )
    }

    override fun onTabSelected() {
        SupercellId.trackView(StringLookup.get(4591))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up as nullable. If the layout has no such button, no listener is set and
        // continueClickListener stays null.
        val btnContinue: View? =
            view.findViewById(R.id.profile_continue_button)
        btnContinue?.setOnClickListener(View.OnClickListener {
            // Keeps only FriendRows whose appAccount is selected. Dividers, error rows and
            // selected ids that are not in the current rows are dropped.
            val rows =
                rows?.filterIsInstance<FriendRow>()?.filter { selectedFriends.contains(it.appAccount) }

            // With nothing selected, only an analytics event is sent before the flow moves on.
            if (rows.isNullOrEmpty()) {
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(4568),
                    StringLookup.get(4569),
                    StringLookup.get(4570)
                )
            } else {
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(4571),
                    StringLookup.get(4572),
                    StringLookup.get(4573)
                )

                // Friends who already sent a request get it accepted, the others get a new request
                val grouped = rows.groupBy {
                    // The key is true for friends who already sent us a request, which are
                    // accepted by scid, and false for everyone else, who get a new request by
                    // account.
                    it.profile.relationship is IdRelationshipStatus.Acquaintance.RequestReceived
                }
                // Friends without an scid are left out of the accept call, yet they still appear
                // in the result map, since associate runs over every row in the group.
                val promiseAcceptRequests = grouped[true]?.let { requests ->
                    SupercellId.sharedServices.friends.acceptRequests(requests.mapNotNull { simpleFriend -> simpleFriend.account.scid })
                        .then {
                            // Success marks every friend in the group true and failure marks every
                            // one false. Outcomes for individual friends are not distinguished.
                            requests.associate { it.appAccount to true }
                        }
                        .mapFail {
                            requests.associate { it.appAccount to false }
                        }
                } ?: CompletableDeferred(emptyMap())
                val promiseCreateRequests = grouped[false]?.let { requests ->
                    SupercellId.sharedServices.friends.createRequests(
                        requests.map {
                            it.account
                        }
                    ).then {
                        requests.associate { it.appAccount to true }
                    }.mapFail {
                        requests.associate { it.appAccount to false }
                    }
                } ?: CompletableDeferred(emptyMap())

                // Waits for both batches. The result is not used, and the success callback is
                // empty.
                all(
                    promiseAcceptRequests,
                    promiseCreateRequests
                ).successUiWith(this) { _, _ -> }
            }

            // Runs at once, without waiting for the requests to finish. Nothing happens if
            // onboardingFlowFragment is null.
            onboardingFlowFragment?.moveToNext()
        }.also { continueClickListener = it })

        // A recreated view may find rows already loaded, so visibility is restored from the
        // current rows rather than always showing the spinner.
        if (rows == null) {
            view.findViewById<View>(R.id.sticky_header_container).visibility = View.INVISIBLE
            view.findViewById<RecyclerView>(R.id.friends_list).visibility = View.INVISIBLE
            view.findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.sticky_header_container).visibility = View.VISIBLE
            view.findViewById<RecyclerView>(R.id.friends_list).visibility = View.VISIBLE
            view.findViewById<View>(R.id.progress_bar).visibility = View.INVISIBLE
        }

        view.findViewById<RecyclerView>(R.id.friends_list).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.friends_list).layoutManager = LinearLayoutManager(context)
        // The adapter starts with any rows already held, otherwise an empty list, until setRows
        // updates it.
        view.findViewById<RecyclerView>(R.id.friends_list).adapter =
            FriendsAdapter(
                view.context,
                this,
                rows ?: emptyList()
            )
        // Needs friends_list to have its adapter already, because the header reads the list's
        // scroll offset.
        setupStickyHeader()
        // Fetches on every view creation, even when rows exist. The reply then replaces them
        // through setRows.
        getFriends()

        // Sets the counter and button labels before any data arrives. With no rows they show 0/0.
        updateSelectedFriendsUI()

        view.findViewById<WidthAdjustingMultilineButton>(R.id.all_friends_button)
            .setOnClickListener {
                selectAllClicked()
            }

        // Held weakly so the callback does not keep the fragment alive. If the view has gone, the
        // text is simply not set.
        val weakSelf = WeakReference(this)
        SupercellId.sharedServices.configuration.gameLocalizedName { gameName ->
            weakSelf.get()?.view?.findViewById<TextView>(R.id.friends_invite_text_view)?.text = gameName
        }
    }

    /**
     * Toggles between all and none. If every listed id is selected, the whole set is cleared,
     * including ids not in the rows. Otherwise every listed id is added. With no friends, all()
     * over an empty list is true, so the set is cleared.
     */
    private fun selectAllClicked() {
        val friendIds = rows?.filterIsInstance<FriendRow>()?.mapNotNull {
            it.appAccount
        }
        // Rows still loading give null here, which counts as not all selected. Adding an empty
        // list then leaves the selection unchanged.
        val allSelected = friendIds?.all(selectedFriends::contains) ?: false

        if (allSelected) {
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(4575),
                StringLookup.get(4576),
                StringLookup.get(4577)
            )

            selectedFriends.clear()
        } else {
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(4578),
                StringLookup.get(4579),
                StringLookup.get(4580)
            )

            selectedFriends.addAll(friendIds ?: emptyList())
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.friends_list)
        val adapter = recyclerView?.adapter as? FriendsAdapter
        // Selection changed outside the checkboxes, so the bound rows are asked to refresh their
        // state.
        adapter?.notifyObservers()
        updateSelectedFriendsUI()
    }

    /**
     * The single point where rows change after loading. Null shows the spinner, and any list shows
     * the header and the list.
     */
    private fun setRows(rows: List<Row>?) {
        this.rows = rows
        if (rows == null) {
            requireView().findViewById<View>(R.id.sticky_header_container)?.visibility =
                View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.friends_list)?.visibility =
                View.INVISIBLE
            requireView().findViewById<View>(R.id.progress_bar)?.visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.sticky_header_container)?.visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.friends_list)?.visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.progress_bar)?.visibility =
                View.INVISIBLE
        }
        // Counters are refreshed before the adapter receives the new rows.
        updateSelectedFriendsUI()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.friends_list)
        val adapter = recyclerView?.adapter as? FriendsAdapter
        adapter?.update(rows)
    }

    private fun setupStickyHeader() {
        val container = requireView().findViewById<View>(R.id.sticky_header_container)
        val header = requireView().findViewById<View>(R.id.friends_header_container)
        val endInsetGuide = requireView().findViewById<FrameLayout>(R.id.end_system_inset_guide)

        // The gap kept between the header's bottom and the first list item.
        val endBalance =
            container.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)

        // Keep the list's top padding below the sticky header, preserving the scroll position
        container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val recyclerView =
                requireView().findViewById<RecyclerView>(R.id.friends_list)
            if (recyclerView != null) {
                // For example, a header bottom of 120 and a gap of 16 give a top padding of 136.
                val top = header.bottom + endBalance
                // Padding is only set when it changes. Changing it triggers another layout, so
                // setting it every time would keep relayouting.
                if (top != recyclerView.originalPaddingTop) {
                    // Posted so the change happens after the current layout pass. Saving and
                    // restoring the layout manager state keeps the padding change from moving the
                    // scroll position.
                    recyclerView.post {
                        val state = recyclerView.layoutManager?.onSaveInstanceState()
                        recyclerView.originalPaddingTop = top
                        recyclerView.layoutManager?.onRestoreInstanceState(state)
                    }
                }
            }
        }

        // This drawable's corner radius is animated by updateStickyHeader, so it is kept and
        // passed along instead of being read back from the view.
        val background =
            RoundedCardDrawable(header.context).apply {
                cornerRadius = 12.dp
            }

        ViewCompat.setBackground(header, background)
        header.addDropShadow()

        val listView = requireView().findViewById<RecyclerView>(R.id.friends_list)
        // Every scroll recomputes the header from the list's estimated offset and the latest
        // delta.
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateStickyHeader(
                    container,
                    header,
                    endInsetGuide,
                    background,
                    recyclerView.estimatedScrollY(0),
                    dy
                )
            }
        })

        val weakSelf = WeakReference(this)
        // The side inset guide's width feeds the header margins, so only changes to the left or
        // right insets trigger a recompute. The fragment is held weakly.
        container.setInsetUpdater(object : InsetUpdater() {
            private var lastInsets: Rect? = null

            override fun onSystemWindowInsetsChanged(insets: Rect) {
                val fragment = weakSelf.get() ?: return

                val lastInsets = lastInsets

                if (lastInsets == null || lastInsets.left != insets.left || lastInsets.right != insets.right) {
                    val container =
                        fragment.requireView().findViewById<View>(R.id.sticky_header_container)
                            ?: return
                    val header = fragment.requireView()
                        .findViewById<View>(R.id.friends_header_container) ?: return
                    val endInsetGuide =
                        fragment.requireView().findViewById<FrameLayout>(R.id.end_system_inset_guide)

                    // Posted so the recompute runs after the guide has been laid out with the new
                    // insets. A delta of 0 means no scroll movement.
                    container.post(Runnable {
                        fragment.updateStickyHeader(
                            container,
                            header,
                            endInsetGuide,
                            background,
                            fragment.requireView().findViewById<RecyclerView>(R.id.friends_list)
                                .estimatedScrollY(0),
                            0
                        )
                    })
                }

                // Stored even when the sides did not change, so the next comparison uses the
                // latest insets.
                this.lastInsets = insets
            }
        })
    }

    /**
     * padding is the list's scroll offset. The container slides up by relativePadding, and
     * cornerRadiusFactor runs from 1 (rounded, inset card) to 0 (flat, full width).
     */
    private fun updateStickyHeader(
        container: View,
        header: View,
        endInsetGuide: View?,
        background: RoundedCardDrawable,
        padding: Int,
        dy: Int
    ) {
        // The space above the header inside the container. Scrolling through this space is what
        // animates the header.
        val areaHeight = header.top
        val relativePadding: Int

        val cornerRadiusFactor: Float

        if (isMobileLandscape) {
            if (selectAllCollapsed) {
                // Collapsed landscape: the container can slide up by up to its own full height.
                relativePadding = min(padding, container.height)
            } else {
                // The current slide plus this scroll's delta, clamped between areaHeight and the
                // container height, caps how far the container moves.
                val scrolled = -container.translationY.roundToInt() + dy
                relativePadding = min(
                    padding,
                    when {
                        scrolled < areaHeight -> areaHeight
                        scrolled <= container.height -> scrolled
                        else -> container.height
                    }
                )
            }

            cornerRadiusFactor = if (selectAllCollapsed) {
                // Collapsed: corners switch at once, flat once the offset passes the header's
                // bottom and rounded otherwise.
                if (padding > header.bottom) {
                    0f
                } else {
                    1f
                }
            } else {
                // Clamped to 0..1. For example, areaHeight 40, header height 60 and padding 70
                // give 1 − 30/60 = 0.5.
                val factor = 1f - ((padding - areaHeight).toFloat() / header.height)
                factor.takeIf { it >= 0 }?.let { sinceTop ->
                    sinceTop.takeIf { it <= 1 } ?: 1f
                } ?: 0f
            }

            // The header counts as collapsed only when the corners ended fully rounded.
            selectAllCollapsed = cornerRadiusFactor == 1f
        } else {
            // Portrait and tablet: with areaHeight 80 and an offset of 40, the container moves up
            // 40 and the factor is 1 − 40/80 = 0.5. max(…, 1) avoids dividing by zero when the
            // header sits at the top.
            relativePadding = min(padding, areaHeight)
            val factor = 1f - (relativePadding.toFloat() / max(areaHeight, 1))
            cornerRadiusFactor = (factor.takeIf { it >= 0 }?.let { sinceTop ->
                sinceTop.takeIf { it <= 1 } ?: 1f
            } ?: 0f)
        }

        // A factor of 0.5, for example, gives a 6dp radius.
        background.cornerRadius = 12.dp * cornerRadiusFactor

        // The inset guide's width is added on the end side, which is the left in right-to-left
        // layouts.
        val endInsetPadding = endInsetGuide?.width ?: 0

        val start: Int
        val end: Int

        if (ViewCompat.getLayoutDirection(header) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            start = endInsetPadding
            end = 0
        } else {
            start = 0
            end = endInsetPadding
        }

        // Margins shrink with the factor, so at 0 the header spans the full width.
        val startPaddingAnim =
            ((friendsHorizontalMargin + start) * cornerRadiusFactor).roundToInt()
        val endPaddingAnim =
            ((friendsHorizontalMargin + end) * cornerRadiusFactor).roundToInt()

        if (isMobileLandscape) {
            header.getConstraintLayoutParams()?.apply {
                leftMargin = startPaddingAnim
                rightMargin = endPaddingAnim

                val minWidth = container.width
                // Interpolates from the container width at factor 0 to friendsMaxWidth at factor
                // 1. For example, width 900, max 600 and factor 0.5 give 750.
                matchConstraintMaxWidth =
                    ((friendsMaxWidth - minWidth) * cornerRadiusFactor + minWidth).roundToInt()

                // Reassigning the params makes the header lay out again with the new margins.
                header.layoutParams = this
            }
        } else {
            header.getMarginLayoutParams()?.apply {
                leftMargin = startPaddingAnim
                rightMargin = endPaddingAnim

                header.layoutParams = this
            }
        }

        // A negative translation moves the container up by the computed amount.
        container.translationY = -relativePadding.toFloat()
    }

    /**
     * Called after the checkbox has already toggled, so only the set and the counters change here.
     * The adapter is not notified.
     */
    fun friendClicked(id: String, isSelected: Boolean) {
        // The last argument records the new state: 1 when selected, 0 when cleared.
        SupercellId.sharedServices.analytics.trackEvent(
            StringLookup.get(4564),
            StringLookup.get(4565),
            StringLookup.get(4566),
            if (isSelected) 1L else 0L
        )
        if (isSelected) {
            selectedFriends.add(id)
        } else {
            selectedFriends.remove(id)
        }

        updateSelectedFriendsUI()
    }

    /**
     * Two steps: the friends fetch, then an in-game friends lookup for that result. Either failure
     * reaches responseHandler's onFail.
     */
    fun getFriends() {
        responseHandler.next(
            SupercellId.sharedServices.friends.getFriends()
                .thenAsync { friends -> SupercellId.sharedServices.friends.getIngameFriends(friends) }
        )
    }

    /**
     * Replaces the whole list with a single error row. The counters then show 0/0.
     */
    fun showError(e: NormalizedError) {
        setRows(
            listOf(
                ErrorRow(
                    e
                )
            )
        )
    }

    fun showLoading() {
        setRows(null)
    }

    fun updateFriends(friends: List<FriendRow>) {
        // Every loaded account is recorded as seen in client state before the list is shown.
        SupercellId.sharedServices.clientState.action(
            ClientStateStorage.Action.SawIngameFriends(
                friends.map {
                    it.appAccount
                }
            )
        )

        // First sorted with the configured collator, using a lookup string for missing names. Then
        // it is re-sorted with emptyStringsLast; because sortedWith is stable, rows that compare
        // equal there keep the collator order.
        setRows(
            friends
                .sortedWith(compareBy(SupercellId.sharedServices.configuration.collator) { it.name ?: StringLookup.get(5447) })
                .sortedWith { o1, o2 -> o1.name emptyStringsLast o2.name }
                .addDividers()
        )
    }

    /**
     * Puts a divider between each pair of rows. For example, three friends give F, D, F, D, F, and
     * an empty list stays empty.
     */
    private fun List<FriendRow>.addDividers(): List<Row> = mutableListOf<Row>().apply {
        this@addDividers.forEachIndexed { index, row ->
            if (index == 0) add(row)
            else {
                add(divider)
                add(row)
            }
        }
    }

    private fun updateSelectedFriendsUI() {
        val allFriendsIds = rows?.filterIsInstance<FriendRow>()?.mapNotNull {
            it.appAccount
        }
        // Only selected ids that are present in the current rows are counted.
        var selected = 0
        if (!allFriendsIds.isNullOrEmpty()) {
            allFriendsIds.forEach {
                if (selectedFriends.contains(it)) {
                    selected += 1
                }
            }
        }

        val allFriends = allFriendsIds?.size ?: 0

        // True whenever the counts match, including 0 of 0 when there are no friends.
        val all = selected == allFriends

        // Shows the count as "selected/total", for example "2/5".
        requireView().findViewById<TextView>(R.id.friends_selected_text_view)?.setTextKey(
            StringLookup.get(4584),
            StringLookup.get(4585) to "$selected/$allFriends"
        )

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.all_friends_button)
            ?.setTextKey(
                if (all) StringLookup.get(4586)
                else StringLookup.get(4587)
            )

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.profile_continue_button)
            ?.setTextKey(
                if (selected == 0) StringLookup.get(4588)
                else StringLookup.get(4589)
            )
    }

    companion object {
        /** The all-friends button's tap: selects every friend, or clears them when all are selected. */
        @JvmStatic
        fun onSelectAllClicked(fragment: OnboardingInviteFriendsPageFragment, view: View) = fragment.selectAllClicked()

        /** The continue button's click, in the static form the click listeners call. */
        @JvmStatic
        fun onContinueClicked(fragment: OnboardingInviteFriendsPageFragment, view: View) {
            // Does nothing when onViewCreated has not yet set the listener.
            fragment.continueClickListener?.onClick(view)
        }
    }

    class FriendsAdapter(
        context: Context,
        fragment: OnboardingInviteFriendsPageFragment,
        rows: List<Row>
    ) :
        FragmentRowAdapter<OnboardingInviteFriendsPageFragment>(fragment, rows) {

        /**
         * Held weakly so the image loader does not keep the context alive. Once the context is
         * gone, loads silently produce nothing.
         */
        val weakContext: WeakReference<Context> = WeakReference(context)

        /**
         * Loads a bitmap by resource name. The receiver is not called when the context is gone or
         * the drawable is not a BitmapDrawable.
         */
        private val systemImageCache =
            VariantCache<BitmapDrawable> { key, receiver ->
                val context = weakContext.get() ?: return@VariantCache

                val drawableId = context.resources.getIdentifier(
                    key,
                    null,
                    context.packageName
                )

                (ContextCompat.getDrawable(context, drawableId) as? BitmapDrawable)?.let(receiver)
            }

        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, position: Int, row: Row) {
            val view = holder.containerView

            when (row) {
                is FriendRow -> {

                    // The first and last items of a group get rounded top or bottom corners,
                    // judged by their position in the adapter's data.
                    view.findViewById<LinearLayout>(R.id.friend_container)
                        .updateBackgroundWithBorderAndShadow(
                            data.run {
                                roundTopCorners(
                                    position
                                )
                            },
                            data.run {
                                roundBottomCorners(
                                    position
                                )
                            },
                            0,
                            0
                        )

                    // Friends with an scid show their profile image. Others show the avatar from
                    // imageUrl.
                    if (row.profile.account.scid != null) {
                        view.findViewById<ShapeableImageView>(R.id.friend_image_view)
                            .setProfileImage(row.profile.image)
                    } else {
                        view.findViewById<ShapeableImageView>(R.id.friend_image_view)
                            .setUrlAvatarImage(row.imageUrl)
                    }

                    // Falls back from name to tag to appAccount, and the text turns gray when no
                    // name exists.
                    view.findViewById<TextView>(R.id.friend_name_label).text =
                        row.name ?: row.tag ?: row.appAccount

                    view.findViewById<TextView>(R.id.friend_name_label).setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            if (row.name != null) {
                                R.color.black
                            } else {
                                R.color.gray40
                            }
                        )
                    )
                    view.findViewById<Checkbox>(R.id.select_friend)
                        .setChecked(fragment.selectedFriends.contains(row.appAccount), false, false)
                    // Tapping anywhere on the row toggles the checkbox and reports its new state
                    // to the fragment.
                    view.findViewById<LinearLayout>(R.id.friend_container).setOnClickListener {
                        view.findViewById<Checkbox>(R.id.select_friend).toggle()

                        fragment.friendClicked(
                            row.appAccount,
                            view.findViewById<Checkbox>(R.id.select_friend).isChecked
                        )
                    }

                    // Re-reads the checkbox state from selectedFriends, so a refresh after
                    // select-all updates the row without rebinding it.
                    holder.onUpdate = { _, _ ->
                        view.findViewById<Checkbox>(R.id.select_friend)
                            .setChecked(fragment.selectedFriends.contains(row.appAccount), false, false)
                    }

                    if (row.gameNickname != null) {
                        // The icon arrives through a callback, so the holder is held weakly and
                        // the icon is skipped if the holder has been collected.
                        val weak = WeakReference(holder)

                        // The resource name is built from the configured game between two lookup
                        // strings, so every row asks for the same icon.
                        systemImageCache.get(
                            StringLookup.get(6422) + SupercellId.sharedServices.configuration.game + StringLookup.get(6423)
                        ) { drawable ->
                            if (weak.get() == null) return@get
                            view.findViewById<TextView>(R.id.friend_playing_name_label)
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                        }
                        view.findViewById<TextView>(R.id.friend_playing_name_label).text =
                            row.gameNickname
                        view.findViewById<TextView>(R.id.friend_playing_name_label).visibility =
                            View.VISIBLE
                    } else {
                        view.findViewById<TextView>(R.id.friend_playing_name_label).visibility =
                            View.GONE
                    }
                }
                is ErrorRow -> {
                    // Retry shows the spinner first, then fetches again. The error row is replaced
                    // when the reply arrives.
                    view.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener {
                        fragment.showLoading()
                        fragment.getFriends()
                    }
                }
            }
        }

        companion object {
            /** The error row's retry button: the spinner shows, then the friends reload. */
            @JvmStatic
            fun onRetryClicked(adapter: FriendsAdapter, view: View) {
                adapter.fragment.showLoading()
                adapter.fragment.getFriends()
            }
        }
    }
}
