/*
 * Shows the player's friend requests as a list and lets them accept or decline each received one.
 * The body fragment shows a progress bar until rows arrive. After that, setRows stores each new
 * row list, switches the list's visibility and passes the rows to FriendRequestsAdapter.
 * onViewCreated calls setRows before the adapter exists, then attaches the adapter, subscribes
 * onFriendsChange to the friends service, and only then starts a fetch. The nested BackStackEntry
 * tells the main activity which head and navigation fragments to show, depending on landscape
 * mode, and computes the panel margins from the body size.
 */
package com.sellerex.id.ui.ingame.friendrequests

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.LandscapeCloseNavigationFragment
import com.sellerex.id.ui.LightNavigationFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.MainActivityUtils
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.NoneHeadFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setTextKeyTimeAgo
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.MessageRow
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.failUiWith
import com.sellerex.id.util.getDp
import com.sellerex.id.util.getMarginLayoutParams
import com.sellerex.id.util.roundBottomCorners
import com.sellerex.id.util.roundTopCorners
import com.sellerex.id.util.updateBackgroundAndShadow
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.nativebridge.StringLookup
import kotlin.math.max
import kotlin.math.roundToInt

internal class IngameFriendRequestsFragment : BaseFragment() {

    /**
     * Resolved through requireView on every read, so this and the other toolbar properties throw
     * if read before onCreateView has returned a view or after it is destroyed.
     */
    override val recyclerView: RecyclerView? get() =
        requireView().findViewById(R.id.invitesList)

    override val toolbar: RelativeLayout? get() =
        requireView().findViewById(R.id.toolbar_wrapper)

    /**
     * The toolbar background and its shadow are returned together as one list, in that order.
     */
    override val toolbarBackgrounds: List<View> get() =
        listOf(requireView().findViewById(R.id.toolbar_background), requireView().findViewById(R.id.toolbar_shadow))

    /**
     * Computed on each read rather than cached, so it follows whatever getDp returns at that
     * moment.
     */
    override val toolbarBackgroundFadeInScrollDistance: Float get() {
        return getDp(20)
    }

    /**
     * Used as the head only when not in landscape mode; BackStackEntry.headFragmentClass picks
     * NoneHeadFragment otherwise.
     */
    internal class HeadFragment : NavigationBaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_ingame_friend_requests_head, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Assigned before the super call, so the list is already set when the base
            // implementation runs.
            transitionViews = listOf(
                view.findViewById<TextView>(R.id.ingame_head_title_text_view),
                view.findViewById<View>(R.id.ingame_head_separator)
            )

            super.onViewCreated(view, savedInstanceState)
        }

        companion object {
            @JvmField
            val sharedElements = setOf(R.id.ingame_head_separator)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ingame_friend_requests, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so returning to this screen tracks the
        // view again.
        MiscUtils.trackView(SupercellId, StringLookup.lookup(2005))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a fresh view the rows field is still null, so this hides the list and shows the
        // progress bar. The adapter is not attached yet, so setRows skips the update step here.
        setRows(rows)

        requireView().findViewById<RecyclerView>(R.id.invitesList).apply {
            // The adapter's content changes do not alter the RecyclerView's own size, which lets
            // it skip relayout when items change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManagerWrapper(this@IngameFriendRequestsFragment.context)
            // The adapter needs a non-null list, so a null rows field (no data yet) starts it
            // empty.
            adapter = FriendRequestsAdapter(this@IngameFriendRequestsFragment, rows ?: emptyList())
        }

        // subscribe to updates
        SupercellId.sharedServices.friends.onNextUi(onFriendsChange)

        // fetch friends
        SupercellId.sharedServices.friends.friends
    }

    /**
     * The rows are rebuilt from each friends result: received requests newest first, then the
     * sent ones.
     */
    private val onFriendsChange: (result: Either<IdFriends, NormalizedError>?) -> Unit =
        com.sellerex.id.ui.ingame.friendrequests.onFriendsChange(this)

    // current listview data
    private var rows: List<Row>? = null

    /**
     * Only failure is handled here: the error dialog is shown if the fragment still has a main
     * activity. Nothing here re-enables the tapped button or changes the rows on success.
     */
    private fun declineInvite(row: FriendRequestReceivedRow) {
        SupercellId.sharedServices.friends.rejectRequest(row.account)
            .failUiWith(this) { fragment, error -> getMainActivity(fragment)?.showErrorMessageDialog(error) }
    }

    /**
     * Mirrors declineInvite, with the same failure handling, but calls acceptRequest.
     */
    private fun confirmInvite(row: FriendRequestReceivedRow) {
        SupercellId.sharedServices.friends.acceptRequest(row.account)
            .failUiWith(this) { fragment, error -> getMainActivity(fragment)?.showErrorMessageDialog(error) }
    }

    /**
     * A null list means no data yet and keeps the progress bar showing. An empty list counts as
     * loaded: the list becomes visible with no rows. The adapter update is skipped while the list
     * has no FriendRequestsAdapter attached, as during the first call from onViewCreated.
     */
    internal fun setRows(rows: List<Row>?) {
        this.rows = rows

        // show loading indicator until first bit of data comes in
        if (rows == null) {
            // requireView throws when there is no view, so the safe calls here only guard against
            // a missing id.
            requireView().findViewById<View>(R.id.invitesList)?.visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.invitesList)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.progressBar)?.visibility = View.INVISIBLE
        }

        // hand the rows to the adapter if it is set
        (requireView().findViewById<RecyclerView>(R.id.invitesList)?.adapter as? FriendRequestsAdapter)
            ?.let { it.update(rows) }
    }

    internal class FriendRequestsAdapter(
            fragment: IngameFriendRequestsFragment, rows: List<Row>) :
            FragmentRowAdapter<IngameFriendRequestsFragment>(fragment, rows) {

        /**
         * Each branch finds its views by id inside the holder's view, so each row type needs a
         * layout holding those ids. Row types not listed here are left unbound.
         */
        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, position: Int, row: Row) {
            with (holder.containerView) {
                when (row) {
                    is FriendRequestReceivedRow -> {

                        // Each padding is either the list_padding_horizontal dimension or 0,
                        // decided from the adapter's data and this position. For example, if only
                        // the bottom check holds, the container gets 0 top padding and that
                        // dimension as bottom padding.
                        val topPadding = if (shouldAddTopMargin(data, position))
                            resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0
                        val bottomPadding = if (shouldAddBottomMargin(data, position))
                            resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0

                        // Corner rounding is also decided from data and position, so a row's look
                        // depends on its neighbours as well as on its own content.
                        updateBackgroundAndShadow(findViewById(R.id.messageContainer),
                                roundTopCorners(data, position),
                                roundBottomCorners(data, position), topPadding, bottomPadding)

                        findViewById<ShapeableImageView>(R.id.friendImageView).setProfileImage(row.image)

                        // Falls back to the tag when there is no name and greys the label in that
                        // case. A row with name null and tag set shows the tag in gray40; a named
                        // row shows the name in black.
                        findViewById<TextView>(R.id.friendNameLabel).text = row.name ?: row.tag
                        findViewById<TextView>(R.id.friendNameLabel).setTextColor(ContextCompat.getColor(context, if (row.name == null) R.color.gray40 else R.color.black))

                        setTextKeyTimeAgo(findViewById(R.id.requestStatusLabel), row.timestamp)

                        // Views are recycled, so a button disabled by a tap on an earlier row
                        // would stay disabled for the next row bound here. Re-enabling both
                        // buttons on every bind prevents that.
                        findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton).isEnabled = true
                        findViewById<WidthAdjustingMultilineButton>(R.id.declineButton).isEnabled = true

                        // Disables only the tapped button at once, so repeated taps cannot resend
                        // while it stays disabled. The other button stays enabled. The event is
                        // tracked before the request is sent.
                        findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton).setOnClickListener {
                            (it as? Button)?.isEnabled = false
                            SupercellId.sharedServices.analytics.trackEvent(
                                    StringLookup.lookup(2693),
                                    StringLookup.lookup(2694),
                                    StringLookup.lookup(2695))
                            // confirmInvite is private to the outer class, which the nested
                            // adapter can still call through its fragment reference.
                            fragment.confirmInvite(row)
                        }

                        findViewById<WidthAdjustingMultilineButton>(R.id.declineButton).setOnClickListener {
                            (it as? Button)?.isEnabled = false
                            SupercellId.sharedServices.analytics.trackEvent(
                                    StringLookup.lookup(2698),
                                    StringLookup.lookup(2699),
                                    StringLookup.lookup(2700))
                            fragment.declineInvite(row)
                        }

                        // Tapping the card opens the sender's public profile. The account is
                        // wrapped as IdSocialAccount.Scid, and relationship and blocking state
                        // come from row.friend.
                        findViewById<ConstraintLayout>(R.id.messageContainer).setOnClickListener {
                            getMainActivity(fragment)?.push(
                                    PublicProfileFragment.BackStackEntry(null, IdSocialAccount.Scid(row.account), row.name, row.image, row.friend.relationship, row.friend.blockIncomingFriendRequests, null))
                        }
                    }

                    is FriendRequestSentRow -> {
                        val topPadding = if (shouldAddTopMargin(data, position))
                            resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0
                        val bottomPadding = if (shouldAddBottomMargin(data, position))
                            resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0

                        updateBackgroundAndShadow(findViewById(R.id.friendContainer),
                                roundTopCorners(data, position),
                                roundBottomCorners(data, position), topPadding, bottomPadding)

                        findViewById<ShapeableImageView>(R.id.friendImageView).setProfileImage(row.image)
                        findViewById<TextView>(R.id.friendNameLabel).text = row.name ?: row.tag
                        findViewById<TextView>(R.id.friendNameLabel).setTextColor(ContextCompat.getColor(context, if (row.name == null) R.color.gray40 else R.color.black))

                        // Unlike the received branch, row.account is passed unwrapped, and
                        // relationship and blocking state are read directly from the row.
                        findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener {
                            getMainActivity(fragment)?.push(
                                    PublicProfileFragment.BackStackEntry(null, row.account, row.name, row.image, row.relationship, row.blockIncomingFriendRequests, null))
                        }
                    }

                    is ErrorRow -> {
                        // The top margin is zeroed on every bind, and requestLayout is needed for
                        // the changed margin to be applied.
                        findViewById<LinearLayout>(R.id.errorContainer).getMarginLayoutParams()?.topMargin = 0
                        findViewById<LinearLayout>(R.id.errorContainer).requestLayout()
                        findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener {
                            SupercellId.sharedServices.analytics.trackEvent(
                                    StringLookup.lookup(2705),
                                    StringLookup.lookup(2706),
                                    StringLookup.lookup(2707))
                            // Reads the friends property again, just as onViewCreated does to
                            // start a fetch. Any new result reaches the screen through the
                            // onFriendsChange subscription.
                            SupercellId.sharedServices.friends.friends
                        }
                    }

                    is MessageRow -> {
                        // The message image is forced visible on every bind, so a recycled view
                        // that had it hidden shows it again.
                        findViewById<ImageView>(R.id.message_image).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Holds no state: writeToParcel writes nothing and the Parcel constructor reads nothing, so a
     * restored entry equals a new one.
     */
    internal class BackStackEntry() : BackStack.Entry(), KParcelable {
        override val slideOnEnter = true

        override val bodyFragmentClass: Class<out BaseFragment> = IngameFriendRequestsFragment::class.java

        /**
         * In landscape mode no head is shown; otherwise HeadFragment is the head.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            return when (MainActivityUtils.isLandscapeMode(activity, StringLookup.lookup(6519), StringLookup.lookup(6520))) {
                true -> NoneHeadFragment::class.java
                false -> HeadFragment::class.java
            }
        }

        /**
         * Only bodyLeftMargin affects the result. For example, if getDp(68) were 136.0 and
         * bodyLeftMargin 16, the head would be 152 high.
         */
        override fun headHeight(activity: MainActivity, bodyWidth: Int, bodyLeftMargin: Int, bodyTopMargin: Int): Int {
            return getDp(68).roundToInt() + bodyLeftMargin
        }

        /**
         * A width of 0 is always returned, whatever the body size.
         */
        override fun headWidth(activity: MainActivity, bodyWidth: Int, bodyLeftMargin: Int, bodyTopMargin: Int): Int {
            return 0
        }

        /**
         * The activity is not used; the body values are passed straight to the companion's
         * calculation.
         */
        override fun panelLeftMargin(activity: MainActivity, bodyWidth: Int, bodyLeftMargin: Int, bodyTopMargin: Int): Int {
            return Companion.panelLeftMargin(bodyWidth, bodyLeftMargin, bodyTopMargin)
        }

        override fun panelTopMargin(activity: MainActivity, bodyWidth: Int, bodyLeftMargin: Int, bodyTopMargin: Int): Int {
            return Companion.panelTopMargin(bodyWidth, bodyLeftMargin, bodyTopMargin)
        }

        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean {
            return false
        }

        /**
         * Landscape mode gets the close-style navigation, portrait gets the light one.
         */
        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            return when (MainActivityUtils.isLandscapeMode(activity, StringLookup.lookup(6523), StringLookup.lookup(6524))) {
                true -> LandscapeCloseNavigationFragment::class.java
                false -> LightNavigationFragment::class.java
            }
        }

        /**
         * Writes nothing, matching the Parcel constructor, which reads nothing.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {}

        companion object {
            /**
             * A getter rather than a stored value, so getDp runs on each access.
             */
            private val BODY_WIDTH_MIN: Float

                get(): Float {
                    return getDp(320)
                }

            @JvmField
            val CREATOR = object: Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(source: Parcel): BackStackEntry = BackStackEntry(source)
                override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
            }

            private val PANEL_LEFT_MARGIN_MIN: Float

                get(): Float {
                    return getDp(40)
                }

            /**
             * The body gets at least BODY_WIDTH_MIN plus ideaTopMargin, or 55.6% of the width,
             * whichever is larger, and the panel margin is what remains. If getDp(320) were 640
             * and getDp(40) 80, with both margins 0: a width of 1000 gives body 640 and margin
             * 360, which is kept since 360 ≥ 80. A width of 700 gives margin 60, which is below
             * 80, so 0 is returned.
             */
            fun panelLeftMargin(ideaScreenWidth: Int, ideaLeftMargin: Int, ideaTopMargin: Int): Int {
                val bodyWidth = max(BODY_WIDTH_MIN + ideaTopMargin, ideaScreenWidth * 0.556f).roundToInt()
                val panelLeftMargin = ideaScreenWidth - bodyWidth
                val minimumPanelSize = PANEL_LEFT_MARGIN_MIN.roundToInt() + ideaLeftMargin
                return if (panelLeftMargin >= minimumPanelSize) {
                    panelLeftMargin
                } else {
                    0
                }
            }

            /**
             * The margin is 10% of the width once the width reaches getDp(600) rounded, and 0
             * below that. If getDp(600) were 1200, a width of 1400 gives 140 and a width of 1000
             * gives 0.
             */
            fun panelTopMargin(ideaScreenWidth: Int, ideaLeftMargin: Int, ideaTopMargin: Int): Int {
                return if (ideaScreenWidth >= getDp(600).roundToInt()) {
                    (ideaScreenWidth * 0.1f).roundToInt()
                } else 0
            }
        }

        /**
         * Reads nothing from source, so this delegates to the empty primary constructor.
         */
        constructor(source: Parcel) : this()
    }
}

/**
 * The received requests as the rows the screen lists.
 */
internal val IdFriends.invites: List<Row>
    get() = receivedInvites.map { FriendRequestReceivedRow(it) }

/**
 * The sent requests, to app accounts and to Supercell ID accounts, as the rows the screen lists.
 */
internal val IdFriends.invitesSent: List<Row>
    get() = sentInvitesToAppAccount.map { FriendRequestSentRow(it) } + sentInvites.map { FriendRequestSentRow(it) }
