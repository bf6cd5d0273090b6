/*
 * Shows the friend list of the account whose public profile is open, as one page of a parent
 * PublicProfileFragment. onViewCreated sets up the RecyclerView and FriendsAdapter, then
 * getFriends loads friends of the parent's account through responseHandler, which feeds
 * updateFriends on success or showError on failure. updateFriends sorts and groups the FriendRows
 * and adds dividers, and setRows stores the result in rows and hands it to the adapter; a null
 * list means loading and shows the progress bar. The add button, the retry button and
 * publicProfileChanged all rebuild from the current rows or reload, going back through
 * updateFriends or getFriends. In mobile landscape, a layout listener on the parent's header keeps
 * the list's top padding matched to the header height.
 */
package com.sellerex.id.ui.publicprofile

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.g1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.ViewPagerPageFragment
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter.RowViewHolder
import com.sellerex.id.util.SwitchMapper
import com.sellerex.id.util.emptyStringsLast
import com.sellerex.id.util.failUiWith
import com.sellerex.id.util.marginLayoutParams
import com.sellerex.id.util.originalPaddingTop
import com.sellerex.id.util.reject
import com.sellerex.id.util.roundBottomCorners
import com.sellerex.id.util.roundTopCorners
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.util.thenAsync
import com.sellerex.id.util.updateBackgroundAndShadow
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.util.Date
import com.sellerex.id.util.DividerRow

class FriendsFragment: ViewPagerPageFragment(), FriendsStorage.PublicProfileChangedListener {

    /**
     * Null when this fragment is not hosted inside a PublicProfileFragment; getFriends and the
     * header listener then have no account or header to use.
     */
    private val publicProfileFragment: PublicProfileFragment? get() {
        val fragment = parentFragment
        return if (fragment is PublicProfileFragment) fragment else null
    }

    class FriendsAdapter(
            fragment: FriendsFragment,
            rows: List<Row>
    ) : FragmentRowAdapter<FriendsFragment>(fragment, rows) {

        override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int, row: Row) {
            val container = viewHolder.containerView
            when (row) {
                is FriendRow -> {
                    // The last row gets no bottom margin and every other row gets
                    // list_padding_horizontal, so a list of three rows gives margins at positions
                    // 0 and 1 only.
                    val bottomMargin = if (position == data.size - 1) 0 else container.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                    container.findViewById<LinearLayout>(R.id.friendContainer).updateBackgroundAndShadow(data.roundTopCorners(position), data.roundBottomCorners(position), 0, bottomMargin)
                    val imageView = container.findViewById<ShapeableImageView>(R.id.friendImageView)
                    imageView.setProfileImage(row.image)
                    // Rows without a name fall back to the tag, and the next statement greys the
                    // label out for that case.
                    container.findViewById<TextView>(R.id.friendNameLabel).text = row.name ?: row.tag
                    container.findViewById<TextView>(R.id.friendNameLabel).setTextColor(ContextCompat.getColor(
                            container.context,
                            if (row.name == null)
                                R.color.gray40
                            else
                                R.color.black))
                    // Only Strangers rows show a mutual friend count; the three Acquaintance
                    // states each show their own fixed text key.
                    when (row.relationship) {
                        is IdRelationshipStatus.Strangers -> {
                            setMutualFriendsTextKey(container.findViewById(R.id.friendStatusLabel), row.mutualFriends)
                        }
                        is IdRelationshipStatus.Acquaintance.RequestSent -> {
                            container.findViewById<TextView>(R.id.friendStatusLabel).setTextKey(StringLookup.get(941))
                        }
                        is IdRelationshipStatus.Acquaintance.RequestReceived -> {
                            container.findViewById<TextView>(R.id.friendStatusLabel).setTextKey(StringLookup.get(942))
                        }
                        is IdRelationshipStatus.Acquaintance.Friends -> {
                            container.findViewById<TextView>(R.id.friendStatusLabel).setTextKey(StringLookup.get(943))
                        }
                    }

                    // Strangers rows show the add button and its separator instead of the arrow;
                    // every other relationship shows only the arrow. These three lines must stay
                    // in step.
                    container.findViewById<ImageView>(R.id.arrowImageView).visibility = if (row.relationship is IdRelationshipStatus.Strangers) View.GONE else View.VISIBLE
                    container.findViewById<View>(R.id.buttonSeparator).visibility = if (row.relationship is IdRelationshipStatus.Strangers) View.VISIBLE else View.GONE
                    container.findViewById<Button>(R.id.addButton).visibility = if (row.relationship is IdRelationshipStatus.Strangers) View.VISIBLE else View.GONE
                    // Blocked incoming requests only dim the button; the click listener below is
                    // still set either way.
                    container.findViewById<Button>(R.id.addButton).alpha = if (row.blockIncomingFriendRequests) 0.4f else 1.0f
                    // The entry carries the row's name, image and relationship along with the
                    // account id.
                    container.findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener { _ ->
                        fragment.mainActivity?.push(PublicProfileFragment.BackStackEntry(
                                null,
                                IdSocialAccount.Scid(row.account),
                                row.name,
                                row.image,
                                row.relationship,
                                row.blockIncomingFriendRequests,
                                null
                        ))
                    }
                    container.findViewById<Button>(R.id.addButton).setOnClickListener { _ ->
                        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(926), StringLookup.get(927), StringLookup.get(928))
                        fragment.sendFriendRequest(row)
                    }
                }
                is ErrorRow -> {
                    val errorContainer = container.findViewById<LinearLayout>(R.id.errorContainer)
                    val lp = errorContainer.marginLayoutParams
                    // The error row always starts at the top of the list, so any top margin from
                    // the layout is cleared; requestLayout makes the change take effect.
                    if (lp != null) {
                        lp.topMargin = 0
                    }

                    errorContainer.requestLayout()
                    container.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener { _ ->
                        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(930), StringLookup.get(931), StringLookup.get(932))
                        // Setting rows to null first swaps the list for the progress bar until the
                        // reload answers.
                        fragment.showLoading()
                        fragment.getFriends()
                    }
                }
            }
        }

        companion object {
            /** A friend row's tap: opens the public profile of the account the row shows. */
            @JvmStatic
            fun onFriendClicked(adapter: FriendsAdapter, view: View) {
                // Views whose row is not a FriendRow are ignored.
                val row = adapter.rowOf(view) as? FriendRow ?: return
                adapter.fragment.mainActivity?.push(PublicProfileFragment.BackStackEntry(
                        null, IdSocialAccount.Scid(row.account), row.name, row.image, row.relationship,
                        row.blockIncomingFriendRequests, null
                ))
            }

            /** A friend row's add button: sends a friend request, as the adapter's own listener does. */
            @JvmStatic
            fun onSendRequestClick(adapter: FriendsAdapter, row: Row, view: View) {
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(926), StringLookup.get(927), StringLookup.get(928))
                // Expects a FriendRow; any other row type fails on this cast.
                adapter.fragment.sendFriendRequest(row as FriendRow)
            }
        }

        /**
         * Zero and one each use their own key, and any other count, negative ones included, uses a
         * key with a parameter filled with the count as text, e.g. 12 passes "12".
         */
        private fun setMutualFriendsTextKey(view: TextView, mutualFriendsCount: Int) {
            when (mutualFriendsCount) {
                0 -> view.setTextKey(StringLookup.get(936))
                1 -> view.setTextKey(StringLookup.get(935))
                else -> view.setTextKey(StringLookup.get(933), arrayOf(StringLookup.get(934) to mutualFriendsCount.toString()))
            }
        }
    }

    // Converts the loaded friend infos into rows; failures are shown as an error row
    private val responseHandler = SwitchMapper<List<IdFriendInfo>>({ friends ->
        updateFriends(friends.map {
            FriendRow(it.scid, it.name, it.image, it.relationship, it.mutualFriends, it.blockIncomingFriendRequests)
        })
    }, { showError(NormalizedError.from(it)) })

    /**
     * Null means loading. The field outlives the view, so a recreated view shows the last rows
     * while getFriends reloads.
     */
    internal var rows: List<Row>? = null

    /**
     * Kept so onDestroyView can detach the listener from the parent's header, which outlives this
     * view.
     */
    private var headerLayoutListener: View.OnLayoutChangeListener? = null

    private fun getFriends() {
        // Without a PublicProfileFragment parent there is no account, so the chain starts from a
        // value already rejected with an ApiError, and responseHandler's failure branch shows an
        // error row.
        val getAccount = (publicProfileFragment?.accountPromise ?: run {
            val promise = g1_2.b<IdSocialAccount>()
            promise.reject(ApiError(StringLookup.get(1272)))
            promise
        }).thenAsync { account -> SupercellId.sharedServices.friends.getFriendsOf(account) }

        // Every load, the first one and each retry, goes through this one responseHandler.
        responseHandler.next(getAccount)
    }

    private fun sendFriendRequest(row: FriendRow) {
        // Optimistically mark the request as sent before the server answers
        rows?.also { rowsNotNull ->
                updateFriends(rowsNotNull.mapNotNull { r ->
                    r as? FriendRow }.map { fr ->
                        if (fr.isTheSame(row)) fr.copy(relationship = IdRelationshipStatus.Acquaintance.RequestSent(Date())) else fr
                })
        }

        // If the request fails, the callback reloads the whole list, so the optimistic RequestSent
        // state is replaced by what the server returns.
        SupercellId.sharedServices.friends.createRequest(
                IdSocialAccount.Scid(row.account)
        ).failUiWith(this) { fragment, _ ->
            fragment.getFriends()
        }
    }


    /**
     * Only the rows value decides visibility: null shows the progress bar and hides the list, and
     * anything else does the opposite. The adapter is updated only if one is already attached.
     */
    private fun setRows(rows: List<Row>?) {
        this.rows = rows

        if (rows == null) {
            view?.findViewById<RecyclerView>(R.id.friendsList)?.visibility = View.INVISIBLE
            view?.findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<RecyclerView>(R.id.friendsList)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.progressBar)?.visibility = View.INVISIBLE
        }

        (view?.findViewById<RecyclerView>(R.id.friendsList)?.adapter as? FriendsAdapter)?.update(rows)
    }

    fun showError(e: NormalizedError) {
        setRows(listOf(ErrorRow(e)))
    }

    private fun showLoading() {
        setRows(null)
    }

    /**
     * Non-FriendRow rows are never passed in, so error rows and dividers from the previous state
     * are dropped and dividers are rebuilt here.
     */
    fun updateFriends(friends: List<FriendRow>) {
        val collator = SupercellId.sharedServices.configuration.collator

        // Friends first, then strangers; each group sorted by name with nameless rows last
        val groups = friends
                .sortedWith(compareBy(collator) { it.name ?: StringLookup.get(188) })
                .sortedWith(Comparator { f1, f2 -> f1.name.emptyStringsLast(f2.name) })
                .groupBy { it.relationship is IdRelationshipStatus.Strangers }

        // groupBy keeps the sorted order inside each group. groups[false] holds friends and both
        // request states, and groups[true] holds strangers; a missing group is dropped by
        // listOfNotNull. Example: friend A, stranger B and friend C give [A, divider, C, B], with
        // no divider between the groups.
        val rowsWithNamesSorted = listOfNotNull(groups[false], groups[true])
                .filter { it.isNotEmpty() }
                .map { it.addDividers() }
                .flatten()

        setRows(rowsWithNamesSorted)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_public_profile_friends, container, false)
    }

    override fun onTabSelected() {
        MiscUtils.trackView(SupercellId, StringLookup.get(1277))
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        if (resources.isMobileLandscape()) {
            val listPadding = resources.getDimensionPixelSize(R.dimen.list_padding_vertical)
            // Fires on every header layout. The equality checks stop a change from being posted
            // when the padding already matches, and posting moves the padding change out of the
            // layout callback.
            val listener = View.OnLayoutChangeListener { headerView, _, _, _, _, _, _, _, _ ->
                view?.findViewById<View>(R.id.progressBar)?.also {
                    val headerHeight = headerView.height
                    if (headerHeight != it.originalPaddingTop) {
                        it.post { it.originalPaddingTop = headerHeight }
                    }
                }
                view?.findViewById<RecyclerView>(R.id.friendsList)?.also {
                    // The list's padding is the header height plus list_padding_vertical, e.g. a
                    // 300 px header and 16 px padding give 316 px. The progress bar gets the
                    // header height alone.
                    val appliedPadding = headerView.height + listPadding
                    if (appliedPadding != it.originalPaddingTop) {
                        it.post {
                            // Keep the scroll position while the top padding changes
                            val listState = it.layoutManager?.onSaveInstanceState()
                            it.originalPaddingTop = appliedPadding
                            it.layoutManager?.onRestoreInstanceState(listState)
                        }
                    }
                }
            }
            headerLayoutListener = listener
            publicProfileFragment?.profileHeader?.addOnLayoutChangeListener(listener)
        }
        // Runs before an adapter is attached, so it only sets visibility; the adapter below
        // receives the current rows directly, or an empty list while loading.
        setRows(rows)
        requireView().findViewById<RecyclerView>(R.id.friendsList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.friendsList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.friendsList).adapter = FriendsAdapter(this, rows = rows ?: listOf())
        SupercellId.sharedServices.friends.addPublicProfileChangedListener(this)
        // Loads on every view creation, even when rows survived from an earlier view.
        getFriends()
    }

    override fun onDestroyView() {
        headerLayoutListener?.let { publicProfileFragment?.profileHeader?.removeOnLayoutChangeListener(it) }
        headerLayoutListener = null
        super.onDestroyView()
    }

    override fun publicProfileChanged(account: IdSocialAccount, status: IdRelationshipStatus) {
        // Set only when some row matches the account, so unrelated profile changes cause no
        // rebuild.
        var coerced = false
        val friendRows = rows?.mapNotNull {
            when (it) {
                is FriendRow -> {
                    if (it.account != account.scid) {
                        it
                    } else {
                        coerced = true
                        it.copy(relationship = status)
                    }
                }
                else -> null
            }
        }
        // Rebuilding through updateFriends re-sorts and regroups, so a stranger who becomes
        // RequestSent moves from the second group into the first.
        if (coerced && friendRows != null)
            updateFriends(friendRows)
    }

    override fun publicProfileChanged(profile: IdPublicProfile) {
        // A profile change is handled as a relationship change for its account.
        publicProfileChanged(profile.account, profile.relationship)
    }

    companion object {
        /** Posted from the header's layout listener: gives the view its new top padding. */
        @JvmStatic
        fun applyOriginalPaddingTop(paddingTop: Int, view: View) {
            view.originalPaddingTop = paddingTop
        }

        /** The name order of updateFriends' second sort: empty or missing names last. */
        @JvmStatic
        fun compareByName(f1: FriendRow, f2: FriendRow): Int = f1.name.emptyStringsLast(f2.name)
    }
}

/**
 * One DividerRow instance is shared by every list that addDividers builds.
 */
private val divider = DividerRow()

// Puts a divider row before every friend row except the first one.
internal fun List<FriendRow>.addDividers(): List<Row> =
    mapIndexed { i, row -> if (i == 0) listOf(row) else listOf(divider, row) }.flatten()
