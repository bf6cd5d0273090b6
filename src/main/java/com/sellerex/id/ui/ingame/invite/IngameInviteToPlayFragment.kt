/*
 * Shows a list of friends that the player can invite to play the current game, and sends those
 * invites. Friend and presence data reach the fragment through listeners on the shared services.
 * onFriendsChange joins the friend state with the cached presences to build rows. The rows setter
 * then switches between the list and the progress bar, feeds FriendsAdapter and keeps friendsCount
 * in step. FriendsAdapter binds each row type and sends taps back to sendInvites. sendInvites uses
 * the type and payload stored in the fragment's BackStackEntry, then dismisses. While the fragment
 * is resumed, a timer may poll presences.
 */
package com.sellerex.id.ui.ingame.invite

import app.nativebridge.StringLookup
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.LandscapeCloseNavigationFragment
import com.sellerex.id.ui.LightNavigationFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.NoneHeadFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment
import com.sellerex.id.ui.isLandscapeMode
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.IconRow
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.emptyStringsLast
import com.sellerex.id.util.getDp
import com.sellerex.id.util.getMarginLayoutParams
import com.sellerex.id.util.roundBottomCorners
import com.sellerex.id.util.roundTopCorners
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.updateBackgroundAndShadow
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.util.Timer
import java.util.TimerTask
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.roundToInt

class IngameInviteToPlayFragment : BaseFragment() {
    /**
     * Back-stack entry that opens this fragment. It carries the invite's type and payload, which
     * sendInvites later passes to the social API, and it sets the panel geometry for portrait and
     * landscape.
     */
    data class BackStackEntry(val type: String, val payload: String) : BackStack.Entry(), KParcelable {
        /**
         * Reads the two strings in the same order that writeToParcel writes them. A null string in
         * the parcel makes the !! throw.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override val bodyFragmentClass: Class<out BaseFragment> = IngameInviteToPlayFragment::class.java
        override fun headFragmentClass(activity: MainActivity) =
            if (activity.isLandscapeMode(StringLookup.get(199), StringLookup.get(200))) {
                NoneHeadFragment::class.java
            } else {
                HeadFragment::class.java
            }

        /**
         * The head height is the rounded getDp(68) plus the whole windowHeight. headWidth below is
         * fixed at 0.
         */
        override fun headHeight(activity: MainActivity, windowWidth: Int, windowHeight: Int, toolbarHeight: Int) =
            getDp(68).roundToInt() + windowHeight

        override fun headWidth(activity: MainActivity, windowWidth: Int, windowHeight: Int, toolbarHeight: Int) = 0
        override fun navigationFragmentClass(activity: MainActivity) =
            if (activity.isLandscapeMode(StringLookup.get(203), StringLookup.get(204))) {
                LandscapeCloseNavigationFragment::class.java
            } else {
                LightNavigationFragment::class.java
            }

        /**
         * The top margin is 0 unless windowWidth minus windowHeight minus toolbarHeight reaches
         * the rounded getDp(460). In that case it is 30% of windowWidth. For example, width 1200,
         * height 400 and toolbar 100 give 700. If 700 is at least the threshold, the margin is
         * 360.
         */
        override fun panelTopMargin(activity: MainActivity, windowWidth: Int, windowHeight: Int, toolbarHeight: Int): Int {
            val height = windowWidth - windowHeight - toolbarHeight
            return if (height < getDp(460).roundToInt()) {
                0
            } else {
                (windowWidth * 0.3f).roundToInt()
            }
        }

        override fun panelLeftMargin(activity: MainActivity, windowWidth: Int, windowHeight: Int, toolbarHeight: Int): Int {
            return Companion.panelLeftMargin(windowWidth, windowHeight, toolbarHeight)
        }

        override fun shouldHeadShowBlueGradient(activity: MainActivity) = false
        override val slideOnEnter: Boolean = false

        /**
         * The write order must match the Parcel constructor, which reads type first and payload
         * second.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(payload)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = object : Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(parcel: Parcel) = BackStackEntry(parcel)
                override fun newArray(size: Int) = arrayOfNulls<BackStackEntry>(size)
            }

            private val PANEL_LEFT_MARGIN_MIN get() = getDp(40)
            private val BODY_WIDTH_MIN get() = getDp(320)

            /**
             * The panel takes the larger of BODY_WIDTH_MIN plus toolbarHeight and 55.6% of the
             * window width, and the left margin is whatever width is left over. Suppose getDp
             * gives 320 and 40, with width 1000, toolbar 56 and height 0. Then max(376, 556) is
             * 556, so panelLeft is 444. That is above 40, so the result is 444. A leftover below
             * the minimum plus windowHeight collapses the margin to 0.
             */
            fun panelLeftMargin(windowWidth: Int, windowHeight: Int, toolbarHeight: Int): Int {
                val panelLeft = windowWidth - max(BODY_WIDTH_MIN + toolbarHeight, windowWidth * 0.556f).roundToInt()
                return if (panelLeft < PANEL_LEFT_MARGIN_MIN.roundToInt() + windowHeight) {
                    0
                } else {
                    panelLeft
                }
            }
        }
    }

    /**
     * Setting null means loading: the list is hidden and the progress bar is shown. Any list shows
     * the rows. Before onCreateView the view lookups return null, so only the field and the count
     * change.
     */
    var rows: List<Row>? = null
        set(value) {
            field = value
            if (value == null) {
                recyclerView?.visibility = View.INVISIBLE
                view?.findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
            } else {
                recyclerView?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.progressBar)?.visibility = View.INVISIBLE
            }
            (recyclerView?.adapter as? FriendsAdapter)?.update(value)
            // Counts only FriendRow entries. Error, icon and add-all rows do not count, and a null
            // list counts as 0.
            val friendCount = value?.fold(0) { acc, row ->
                if (row is FriendRow) {
                    acc.inc()
                } else {
                    acc
                }
            } ?: 0
            this.friendsCount = friendCount
        }

    /**
     * Number of friend rows in the current list. The adapter's observers are notified only when
     * the value actually changes, so rebuilding rows with the same number of friends causes no
     * notification.
     */
    internal var friendsCount: Int = 0
        set(value) {
            if (field != value) {
                field = value
                (recyclerView?.adapter as? FriendsAdapter)?.notifyObservers()
            }
        }

    /**
     * Latest presence map from the presence listener. A change rebuilds the rows from the current
     * friend state, so scores and in-game names follow presence updates without a new friend
     * fetch. An equal map is ignored.
     */
    var presences: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>? = null
        set(value) {
            if (field != value) {
                field = value
                onFriendsChange(SupercellId.sharedServices.friends.state)
            }
        }

    override val toolbarBackgroundFadeInScrollDistance = getDp(20).toFloat()

    override val toolbarBackgrounds: List<View>
        get() = listOf(
            requireView().findViewById(R.id.toolbar_background),
            requireView().findViewById(R.id.toolbar_shadow)
        )
    override val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.friendsList)

    override val toolbar: View?
        get() = view?.findViewById<RelativeLayout>(R.id.toolbar_wrapper)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ingame_invite_to_play, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the rows setter again now that the view exists, so the list and progress-bar
        // visibility match rows held from before. The adapter is not attached yet at this point,
        // so it is given the rows directly below.
        rows = rows
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = FriendsAdapter(this, rows ?: emptyList())
        view.findViewById<View>(R.id.addFriendsButton).setOnClickListener {
            getMainActivity()?.push(IngameAddFriendsFragment.BackStackEntry())
        }
        // Both listeners are held in vals. Because of that, onDestroyView can unsubscribe the
        // exact same function instances that are registered here.
        SupercellId.sharedServices.friends.onNextUi(onFriendsChange)
        SupercellId.sharedServices.presences.onNextUi(onPresenceChange)
        // Requests friends after the listeners are registered. The result then arrives through
        // onFriendsChange, which replaces the null rows and hides the progress bar.
        SupercellId.sharedServices.friends.getFriends()
    }

    /**
     * Presence polling timer. It exists only between onResume and onPause, and only when polling
     * is configured and web-socket presence is off.
     */
    private var timer: Timer? = null
    override fun onResume() {
        super.onResume()
        SupercellId.trackView(StringLookup.get(2360))
        // A missing or zero refresh rate turns polling off.
        val refreshTime = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.FRIENDS_REFRESH_RATE) ?: 0L
        if (refreshTime == 0L) {
            return
        }
        // The polling interval is never below 5000 ms. A configured value of 2000 becomes 5000,
        // while 8000 stays 8000.
        val minRefreshTime = max(refreshTime, 5000L)
        if (!SupercellId.sharedServices.configuration.webSocketPresenceEnable) {
            // The timer runs on its own non-daemon thread. The task only asks for fresh presences,
            // and new values come back through onPresenceChange.
            timer = Timer(StringLookup.get(2361), false).apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        SupercellId.sharedServices.presences.getPresences()
                    }
                }, minRefreshTime, minRefreshTime)
            }
        }
    }

    /**
     * Cancels the polling timer. Each onResume creates a new Timer, because a cancelled Timer
     * cannot be scheduled again.
     */
    override fun onPause() {
        super.onPause()
        timer?.cancel()
        timer = null
    }

    override fun onDestroyView() {
        SupercellId.sharedServices.friends.unsubscribeOnNext(onFriendsChange)
        SupercellId.sharedServices.presences.unsubscribeOnNext(onPresenceChange)
        super.onDestroyView()
    }


    /**
     * Read from remote configuration once, on first use. A missing value hides scores.
     */
    private val showRanking by lazy { SupercellId.getRemoteConfigurationBooleanOrNull(RemoteConfigurationKey.RANKING_IN_INVITE_TO_PLAY) ?: false }
    internal val app = SupercellId.sharedServices.configuration.app
    /**
     * Comma-separated game ids from remote configuration. The split does not trim, so spaces stay
     * in each id. A missing value gives an empty set, and then no friend passes the filter in
     * onFriendsChange.
     */
    val enabledGames: Set<String> by lazy {
        SupercellId.getRemoteConfigurationStringOrNull(RemoteConfigurationKey.SOCIAL_INVITE_TO_PLAY)?.split(',')?.toSet()
            ?: emptySet()
    }

    /**
     * Builds one FriendRow per friend. Only presences whose app equals the configured app are
     * used. The presence with the largest absolute score supplies the in-game name, and also the
     * score when ranking is on.
     */
    fun createFriendRows(friendInfo: List<Pair<IdFriendInfo, Map<IdAppAccount, IdPresenceStatus>>>): List<FriendRow> {
        val app = SupercellId.sharedServices.configuration.app

        // Number of digits of the largest score, used to align the score column
        val scoreDigits = if (showRanking) {
            // Uses absolute values, so -42 counts as two digits. With no scored presence, maxScore
            // is null and scoreDigits becomes 0 in each row.
            val maxScore = friendInfo
                .flatMap {
                    it.second
                        .filterKeys { appAccount -> appAccount.app == app }
                        .values
                        .mapNotNull { presence -> presence.score?.absoluteValue }
                }
                .maxOrNull()
            maxScore?.let {
                // For example, 999 gives log10(1000) = 3, so 3 digits, and 1000 gives ceil(3.0004)
                // = 4. A top score of 0 gives log10(1) = 0, which is raised to 1.
                max(1, ceil(log10(it.toDouble() + 1.0)).toInt())
            }
        } else {
            null
        }

        val collator = SupercellId.sharedServices.configuration.collator
        // The rows are sorted twice. First they are sorted by the configured collator, with a
        // lookup string used for a missing name. Then emptyStringsLast sorts them again. Kotlin's
        // sortedWith is stable, so rows that the second comparator treats as equal keep their
        // collator order.
        return friendInfo
            .map {
                val friend = it.first
                // A missing score counts as 0 in the comparison. Among equal scores, maxByOrNull
                // keeps the first presence.
                val bestPresence = it.second
                    .filterKeys { appAccount -> appAccount.app == app }
                    .maxByOrNull { presence -> presence.value.score?.absoluteValue ?: 0 }
                    ?.value
                val score = if (showRanking) {
                    // score is only shown when ranking is enabled
                    bestPresence?.score
                } else {
                    null
                }
                FriendRow(
                    friend,
                    bestPresence?.username,
                    score,
                    scoreDigits ?: 0
                )
            }
            .sortedWith(compareBy(collator) { it.name ?: StringLookup.get(5574) })
            .sortedWith { a, b -> emptyStringsLast(a.name, b.name) }
    }

    /**
     * A null state leaves the rows unchanged. A failure replaces the list with a single ErrorRow.
     * An empty friend list shows an icon row that opens add-friends.
     */
    private val onFriendsChange: (Either<IdFriends, NormalizedError>?) -> Unit = { state ->
        state?.withEach(failure = {
            rows = listOf(ErrorRow.create(it, SupercellId.sharedServices.analytics))
        }, success = { friends ->
            rows = if (friends.friends.isEmpty()) {
                listOf(
                    IconRow(
                        R.drawable.generic_empty_state_friends_2x,
                        R.string.find_friends_explanation,
                        R.string.find_friends_add_friends,
                        Runnable {
                            getMainActivity()?.push(IngameAddFriendsFragment.BackStackEntry())
                        }
                    )
                )
            } else {
                // Keeps only friends connected to at least one enabled game and pairs each with
                // its presences, or an empty map if there are none. If no friend passes the
                // filter, rows becomes an empty list, not the icon row. The add-all row is put
                // first only when there are at least two friend rows.
                val friendRows = createFriendRows(friends.friends
                    .filter { friend -> friend.connectedSystems.any { it in enabledGames } }
                    .map { Pair(it, presences?.get(it.account) ?: emptyMap()) })
                (if (friendRows.size > 1) {
                    listOf(AddAllRow)
                } else {
                    emptyList()
                }) + friendRows
            }
        })
    }

    private val onPresenceChange: (Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>?) -> Unit = { presences ->
        this.presences = presences
    }

    /**
     * With received invites, the plus sign is hidden and the badge shows the count, for example
     * "3". With none, or null friends, the plus sign shows and the badge is gone.
     */
    fun updateFriendRequestsCount(friends: IdFriends?) {
        val count = friends?.receivedInvites?.size ?: 0
        view?.findViewById<ImageView>(R.id.addFriendsButtonPlusSign)?.visibility =
            if (count > 0) View.GONE else View.VISIBLE
        view?.findViewById<TextView>(R.id.addFriendsButtonNotification)?.visibility =
            if (count <= 0) View.GONE else View.VISIBLE
        view?.findViewById<TextView>(R.id.addFriendsButtonNotification)?.text = count.toString()
    }

    /**
     * Binds friend, add-all and error rows. Taps go back to the owning fragment, which opens
     * screens and sends invites.
     */
    class FriendsAdapter(
        fragment: IngameInviteToPlayFragment,
        rows: List<Row>
    ) : FragmentRowAdapter<IngameInviteToPlayFragment>(fragment, rows) {
        /**
         * Holds the last digit count and its measured width. It starts at (0, 0), so a digit count
         * of 0 returns width 0 without measuring.
         */
        private var cachedScoreWidth: Pair<Int, Int> = Pair(0, 0)

        /**
         * Views are recycled, so every optional part (game name, score) has its visibility set in
         * both branches. Without this, a reused holder could show data from another friend.
         */
        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, position: Int, item: Row) {
            val containerView = holder.containerView
            when (item) {
                is FriendRow -> {
                    containerView.findViewById<LinearLayout>(R.id.friendContainer).updateBackgroundAndShadow(
                        data.roundTopCorners(position),
                        data.roundBottomCorners(position),
                        0,
                        0
                    )
                    containerView.findViewById<ShapeableImageView>(R.id.friendImageView).setProfileImage(item.image)
                    // Falls back to the tag when there is no name, and shows it in gray40 instead
                    // of black.
                    containerView.findViewById<TextView>(R.id.friendNameLabel).also {
                        it.text = item.name ?: item.tag
                    }.setTextColor(
                        ContextCompat.getColor(containerView.context, if (item.name == null) R.color.gray40 else R.color.black)
                    )
                    val gameId = item.gameNickname
                    if (gameId != null) {
                        // The game icon key is built from two lookup strings around the configured
                        // app's game id.
                        val gameImageName = "${StringLookup.get(4847)}${fragment.app.game}${StringLookup.get(4845)}"
                        containerView.findViewById<ImageView>(R.id.gameIconView).setSrcKey(
                            gameImageName
                        )
                        containerView.findViewById<TextView>(R.id.friendPlayingNameLabel).also {
                            it.clearPendingTextKey()
                            it.text = gameId
                        }.setTextColor(
                            ContextCompat.getColor(containerView.context, R.color.gray60)
                        )
                        containerView.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.VISIBLE
                    } else {
                        containerView.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.GONE
                    }

                    // The score only exists when ranking is on. Every score gets the same minimum
                    // width for the shared digit count, so the score column lines up across rows.
                    val score = item.score
                    if (score != null) {
                        containerView.findViewById<TextView>(R.id.scoreTextView).also { textView ->
                            textView.text = score.toString()
                        }.also { textView ->
                            textView.minimumWidth = getScoreMinWidth(textView, item.scoreDigits)
                        }
                        containerView.findViewById<ImageView>(R.id.scoreIconView).also { scoreIconView ->
                            scoreIconView.setSrcKey("${StringLookup.get(4851)}${fragment.app.game}${StringLookup.get(4845)}")
                        }
                        containerView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.VISIBLE
                    } else {
                        containerView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.GONE
                    }

                    containerView.findViewById<WidthAdjustingMultilineButton>(R.id.inviteButton).setOnClickListener {
                        sendFriendInvite(item, it)
                    }
                    containerView.findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener {
                        showFriendProfile(item, it)
                    }
                }
                is AddAllRow -> {
                    containerView.findViewById<LinearLayout>(R.id.invite_all_container).updateBackgroundAndShadow(
                        data.roundTopCorners(position),
                        data.roundBottomCorners(position),
                        0,
                        0
                    )
                    // Stores an update callback on the holder and calls it once straight away, so
                    // the invite-count label shows the current count when bound.
                    holder.onUpdate = InviteCountLabelUpdate(this, containerView)
                    holder.onUpdate?.invoke(null, null)
                    containerView.findViewById<Button>(R.id.invite_all_button).setOnClickListener {
                        sendAllInvites(it)
                    }
                }
                is ErrorRow -> {
                    containerView.findViewById<LinearLayout>(R.id.errorContainer).also { errorContainer ->
                        errorContainer.getMarginLayoutParams()?.topMargin = 0
                        errorContainer.requestLayout()
                    }
                    // Retry logs an analytics event and fetches friends again. The new state comes
                    // back through onFriendsChange.
                    containerView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener {
                        val analytics = SupercellId.sharedServices.analytics
                        analytics.trackEvent(StringLookup.get(4839), StringLookup.get(4840), StringLookup.get(4841))
                        SupercellId.sharedServices.friends.getFriends()
                    }
                }
            }
        }

        private fun sendFriendInvite(row: Row, view: View) {
            // The button is disabled before the invite is sent, so repeated taps cannot send it
            // again.
            view.isEnabled = false
            val analytics = SupercellId.sharedServices.analytics
            analytics.trackEvent(StringLookup.get(4830), StringLookup.get(4831), StringLookup.get(4832))
            // The cast throws if the row is not a FriendRow. sendInvites then dismisses the whole
            // flow.
            fragment.sendInvites(listOf(row as FriendRow))
        }

        /**
         * Opens the friend's public profile, using the relationship and request-blocking flags
         * stored on the friend.
         */
        private fun showFriendProfile(row: Row, view: View) {
            val friendRow = row as FriendRow
            val entry = PublicProfileFragment.BackStackEntry(
                null,
                IdSocialAccount.Scid(friendRow.account),
                friendRow.name,
                friendRow.image,
                friendRow.friend.relationship,
                friendRow.friend.blockIncomingFriendRequests,
                null,
                false
            )
            fragment.getMainActivity()?.push(entry)
        }

        private fun sendAllInvites(view: View) {
            view.isEnabled = false
            val analytics = SupercellId.sharedServices.analytics
            analytics.trackEvent(StringLookup.get(4836), StringLookup.get(4837), StringLookup.get(4838))
            // Invites every FriendRow in the fragment's current rows and skips the add-all and
            // other rows. Null rows pass null, and sendInvites then only dismisses.
            fragment.sendInvites(fragment.rows?.mapNotNull { it as? FriendRow })
        }

        // Width needed for a score with the given number of digits, cached for the last digit count
        private fun getScoreMinWidth(textView: TextView, digits: Int): Int {
            return if (cachedScoreWidth.first == digits) {
                cachedScoreWidth.second
            } else {
                // Measures a string made of `digits` copies of one lookup string, joined by
                // another, using the text view's paint. The result is rounded up to whole pixels.
                cachedScoreWidth = Pair(
                    digits,
                    ceil(textView.paint.measureText((0 until digits)
                        .map { StringLookup.get(4826) }
                        .joinToString(StringLookup.get(4827)))).toInt()
                )
                cachedScoreWidth.second
            }
        }

        companion object {
            // A friend row's clicks in the static forms the click listeners call.

            @JvmStatic
            fun inviteFriend(adapter: FriendsAdapter, row: Row, view: View) = adapter.sendFriendInvite(row, view)

            @JvmStatic
            fun openFriendProfile(adapter: FriendsAdapter, row: Row, view: View) = adapter.showFriendProfile(row, view)
        }
    }

    /**
     * Portrait head panel. It is not used in landscape, where BackStackEntry picks
     * NoneHeadFragment.
     */
    class HeadFragment : NavigationBaseFragment() {
        companion object {
            @JvmField
            val sharedElements = setOf(R.id.ingame_head_separator)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_ingame_invite_to_play_head, container, false)
        }

        /**
         * The title and separator are given as transition views. The separator's id is also listed
         * in sharedElements.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            transitionViews = (listOf(
                view.findViewById<TextView>(R.id.ingame_head_title_text_view),
                view.findViewById<View>(R.id.ingame_head_separator)
            ))
            super.onViewCreated(view, savedInstanceState)

        }
    }

    /**
     * Invites are sent only when there is a BackStackEntry and at least one row. The request is
     * tied to this fragment through subscribeUiWith, and filterFailedInvites handles the failures.
     * The invited accounts are recorded and the flow is dismissed, and dismissal happens in both
     * branches.
     */
    private fun sendInvites(rows: Collection<FriendRow>?) {
        // This is a nullable cast. A different entry type throws, while no entry gives null and
        // leads to dismissal without inviting.
        val backstackEntry = backStackEntry() as BackStackEntry?
        if (backstackEntry != null && rows?.isNotEmpty() == true) {
            val accountIds = rows.map(FriendRow::account)
            SupercellId.sharedServices.socialApi.inviteFriendsToPlay(
                accountIds,
                backstackEntry.type,
                backstackEntry.payload
            ).subscribeUiWith(this, InviteToPlayCallbacks.filterFailedInvites, { _, _ -> })
            SupercellId.invitedToPlay(accountIds)
            SupercellId.dismiss()
        } else {
            SupercellId.dismiss()
        }
    }

    companion object {
        /** The name order of the friend list's second sort: empty or missing names last. */
        @JvmStatic
        fun compareFriendRowsByName(a: FriendRow, b: FriendRow): Int = emptyStringsLast(a.name, b.name)

        /** The add-friends button's tap: opens the in-game add-friends screen. */
        @JvmStatic
        fun onAddFriendsClicked(fragment: IngameInviteToPlayFragment, view: View) {
            fragment.getMainActivity()?.push(IngameAddFriendsFragment.BackStackEntry())
        }
    }
}
