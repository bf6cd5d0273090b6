/*
 * Shows a profile page listing the user's friends and the friend invites they have sent, with a
 * spinner while data is loading and an error row when loading fails. The fragment subscribes to
 * the shared friends and presences streams when its view is created and drops both when the view
 * is destroyed; friends data is turned into sorted rows with dividers and handed to
 * FriendsAdapter. Presence changes tell the adapter's observers to redraw, and while presence does
 * not arrive over the web socket a timer started in onResume and cancelled in onPause polls for
 * presences. The top-level helpers decide per-row margins, insert dividers and render
 * game-specific labels through a shared bitmap cache.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.ui.ViewPagerPageFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter.RowViewHolder
import com.sellerex.id.util.VariantCache
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.emptyStringsLast
import com.sellerex.id.util.join
import com.sellerex.id.util.originalPaddingTop
import com.sellerex.id.util.roundBottomCorners
import com.sellerex.id.util.roundTopCorners
import com.sellerex.id.util.successUi
import com.sellerex.id.util.updateBackgroundAndShadow
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.fragment_profile_friends.view.*
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import android.graphics.drawable.BitmapDrawable
import com.sellerex.id.ui.game.OwnGameRowCallback
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.TopRow

class FriendsFragment: ViewPagerPageFragment() {

    /**
     * A null list means loading, so the list is hidden and the spinner shown; any non-null list,
     * even an error row, shows the list. The rows are stored first so onViewCreated can restore
     * them if the view does not exist yet.
     */
    private fun setRows(rows: List<Row>?) {
        this.rows = rows

        if (rows == null) {
            view?.friendsList?.visibility = View.INVISIBLE
            view?.progressBar?.visibility = View.VISIBLE
        }else {
            view?.friendsList?.visibility = View.VISIBLE
            view?.progressBar?.visibility = View.INVISIBLE
        }

        (view?.friendsList?.adapter as? FriendsAdapter)?.update(rows)
    }

    /**
     * Last rows given to setRows; onViewCreated reads it to seed a newly created adapter.
     */
    private var rows: List<Row>? = null

    private fun showError(t: NormalizedError) {
        setRows(listOf(ErrorRow(t)))
    }

    private fun showLoading() {
        setRows(null)
    }

    /**
     * Sorts are stable, so the last sortedWith is the primary key: online friends come first, ties
     * keep compareByName's order, and ties there keep the collator order, with rows lacking a name
     * compared by a looked-up placeholder string.
     */
    private fun updateFriends(it: IdFriends) {
        val presences = presences
        val collator = SupercellId.sharedServices.configuration.collator
        val friendsRows = it.friends
            .map(::FriendRow)
            .sortedWith(Comparator { a, b ->
                collator.compare(a.name ?: StringLookup.get(590), b.name ?: StringLookup.get(590))
            })
            .sortedWith { a, b -> compareByName(a, b) }
            .sortedWith { a, b -> comparePresence(presences, a, b) }

        // Sent invites get no presence sort, only name order.
        val pendingCollator = SupercellId.sharedServices.configuration.collator
        val pendingRows = it.sentInvites
            .map(::FriendRow)
            .sortedWith(Comparator { a, b ->
                pendingCollator.compare(a.name ?: StringLookup.get(594), b.name ?: StringLookup.get(594))
            })
            .sortedWith { a, b ->
                compareByName(a, b)
            }

        // The first group is never empty because AddFriends stands in for an empty friends list,
        // so the filter can only drop an empty invite list. For no friends and two invites p1, p2
        // this gives [AddFriends] and [p1, divider, p2], joined by PendingRequestsHeader.
        val allRows = listOf(
            if (friendsRows.isNotEmpty()) friendsRows else listOf(AddFriends),
            pendingRows
        )
            .filter { it.isNotEmpty() }
            .map { addDividers(it) }
            .join(PendingRequestsHeader)

        setRows(allRows)
    }

    /**
     * Left carries friends data, Right an error, and null or anything else means the data is still
     * loading.
     */
    fun updateRows(friends: Either<IdFriends, NormalizedError>?) {
        when (friends) {
            is Either.Left -> updateFriends(friends.value)
            is Either.Right -> showError(friends.value)
            else -> showLoading()
        }
    }

    /**
     * Keyed by account, then by each app account of that account. The setter only notifies the
     * adapter's observers and leaves the row order unchanged until the next friends update.
     */
    var presences: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>> = mapOf()
        set(value) {
            field = value
            val adapter = view?.friendsList?.adapter as? FriendsAdapter
            adapter?.notifyObservers()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_profile_friends, container, false)

        val friendsList = rootView.friendsList
        val originalPaddingTop = friendsList.originalPaddingTop

        // Adds list_padding_vertical on top of whatever top padding the list already had.
        friendsList.originalPaddingTop = originalPaddingTop + resources.getDimensionPixelSize(R.dimen.list_padding_vertical)

        return rootView
    }

    /**
     * Both listeners are kept in fields so onDestroyView hands the same lambda objects to
     * unsubscribeOnNext that onViewCreated subscribed.
     */
    private val onFriendsChange = { it: Either<IdFriends, NormalizedError>? -> this.updateRows(it) }
    private val onPresenceChange = { it: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>? ->
        presences = it ?: mapOf()
    }

    override fun onDestroyView() {
        SupercellId.sharedServices.friends.unsubscribeOnNext(onFriendsChange)
        SupercellId.sharedServices.presences.unsubscribeOnNext(onPresenceChange)
        super.onDestroyView()
    }

    private var timer: Timer? = null

    override fun onResume() {
        super.onResume()

        // A missing setting counts as 0, which turns polling off.
        val configuredManualRefreshRate = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.FRIENDS_REFRESH_RATE) ?: 0L
        // note: refresh rate disabled == 0
        if (configuredManualRefreshRate == 0L) return

        // The rate is in milliseconds with a floor of 5000: a configured 2000 becomes 5000, while
        // 30000 stays 30000.
        val manualRefreshRate = max(configuredManualRefreshRate, 5000L)

        // Polling only runs when web socket presence is off; otherwise presences arrive through
        // the subscription.
        if (!SupercellId.sharedServices.configuration.webSocketPresenceEnable) {
            timer = Timer(StringLookup.get(163), false)

            timer?.scheduleAtFixedRate(FixedRateTask(), manualRefreshRate, manualRefreshRate)
        }
    }

    override fun onPause() {
        super.onPause()
        // A cancelled Timer cannot be scheduled again, so onResume always builds a new one.
        timer?.cancel()
        timer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the adapter exists, so only the list and spinner visibility is restored
        // here; the adapter below starts with the same stored rows.
        setRows(rows)
        requireView().friendsList.setHasFixedSize(true)
        requireView().friendsList.layoutManager = LinearLayoutManagerWrapper(context)
        requireView().friendsList.adapter = FriendsAdapter(view.context, this, rows ?: listOf())

        SupercellId.sharedServices.friends.onNextUi(onFriendsChange)
        SupercellId.sharedServices.presences.onNextUi(onPresenceChange)
        // The getter result is not used; the error row's retry button makes the same read.
        SupercellId.sharedServices.friends.friends
    }
    /**
     * Binds friend, error and add-friends rows; the context is held weakly so the adapter does not
     * keep it alive.
     */
    class FriendsAdapter(context: Context, fragment: FriendsFragment, rows: List<Row>): FragmentRowAdapter<FriendsFragment>(fragment, rows) {
        internal val weakContext = WeakReference(context)

        internal val systemImageCache = VariantCache(AssetLoadHandler(this))

        override fun onBindViewHolder(holder: RowViewHolder, position: Int, item: Row) = holder.onBindViewHolder(position, item)

        @JvmName("bindRow")
        fun RowViewHolder.onBindViewHolder(position: Int, row: Row) {
            when (row) {
                is FriendRow -> {
                    // Margins come from the row's neighbours: none on top for the first row or one
                    // below a TopRow, and none at the bottom for the last row.
                    val marginTop = if (data.shouldAddTopMargin(position)) containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0
                    val marginBottom = if (data.shouldAddBottomMargin(position)) containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0

                    updateBackgroundAndShadow(
                        containerView.findViewById<LinearLayout>(R.id.friendContainer), data.roundTopCorners(position),
                        data.roundBottomCorners(position), marginTop, marginBottom
                    )

                    val friendImageView = containerView.findViewById<ShapeableImageView>(R.id.friendImageView)

                    friendImageView.setProfileImage(row.image)

                    // Without a name the tag is shown instead, in gray to set it apart.
                    containerView.findViewById<TextView>(R.id.friendNameLabel).text = row.name ?: row.tag
                    containerView.findViewById<TextView>(R.id.friendNameLabel).setTextColor(ContextCompat.getColor(containerView.context, if (row.name == null) R.color.gray40 else R.color.black))
                    // Pending invites get a fixed status text and hide both the game label and the
                    // online indicator.
                    if (row.pending) {
                        containerView.findViewById<TextView>(R.id.friendStatusLabel).setTextKey(StringLookup.get(5759))
                        containerView.findViewById<TextView>(R.id.friendStatusLabel).setTextColor(ContextCompat.getColor(containerView.context, R.color.gray60))
                        containerView.findViewById<TextView>(R.id.friendPlayingNameLabel).visibility = View.GONE
                        containerView.findViewById<ImageView>(R.id.onlineStatusIndicator).visibility = View.GONE
                    } else {
                        // The updater is stored on the holder and called once with nulls so the
                        // current status is drawn at bind time.
                        onUpdate = FriendStatusUpdater(row, this@FriendsAdapter, this, containerView)
                        onUpdate?.invoke(null, null)
                    }

                    // The platform click sound is turned off because the click handler plays its
                    // own button effect.
                    containerView.isSoundEffectsEnabled = false
                    containerView.setOnClickListener {
                        var mainActivity = fragment.getMainActivity()
                        if (mainActivity != null) {
                            mainActivity.push(PublicProfileFragment.BackStackEntry(
                                overridingAccountId = null,
                                accountId = row.account,
                                name = row.name,
                                imageUri = row.image,
                                relationshipStatus = row.relationship,
                                incomingBlocked = row.blockIncomingFriendRequests,
                                withEntries = null
                            ))
                        }

                        // Played on every tap, even when no main activity is available to open the
                        // profile.
                        SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.BUTTON_01)
                    }
                }
                is ErrorRow -> {
                    containerView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener {
                        SupercellId.sharedServices.friends.friends
                    }
                }
                AddFriends -> {
                    containerView.findViewById<WidthAdjustingMultilineButton>(R.id.addFriendsButton).setOnClickListener {
                        onInviteButtonClick()
                    }

                    // The two add-friends layouts depend on the friend count when the friends
                    // request succeeds, not on which rows were built.
                    SupercellId.sharedServices.friends.friends.successUi { friends ->
                        val friendCount = friends.friends.count()
                        if (friendCount > 0) {
                            containerView.findViewById<View>(R.id.addFriendsNoFriends).visibility = View.GONE
                            containerView.findViewById<View>(R.id.addFriendsConnectedSystems).visibility = View.VISIBLE
                        } else {
                            containerView.findViewById<View>(R.id.addFriendsNoFriends).visibility = View.VISIBLE
                            containerView.findViewById<View>(R.id.addFriendsConnectedSystems).visibility = View.GONE
                        }
                    }
                }
            }
        }

        private fun onInviteButtonClick() {
            fragment.getMainActivity()?.push(InviteFriendsFragment.BackStackEntry())
        }

        /**
         * Only layouts that have both the image and the online indicator get repositioned.
         */
        override fun onCreateViewHolder(parent: ViewGroup, rowType: Int): RowViewHolder {
            val result = super.onCreateViewHolder(parent, rowType)
            if (result.containerView.findViewById<ImageView>(R.id.onlineStatusIndicator) != null && result.containerView.findViewById<ShapeableImageView>(R.id.friendImageView) != null) {
                afterLaidOut(result.containerView, {
                    val onlineStatusIndicator = result.containerView.findViewById<ImageView>(R.id.onlineStatusIndicator)
                    val friendImageView = result.containerView.findViewById<ShapeableImageView>(R.id.friendImageView)
                    // Puts the indicator in the image's bottom-right corner once sizes are known:
                    // image x 10, width 48 and indicator width 12 give x = 46.
                    onlineStatusIndicator.x = (friendImageView.x + friendImageView.width) - onlineStatusIndicator.width
                    onlineStatusIndicator.y = (friendImageView.y + friendImageView.height) - onlineStatusIndicator.height
                })
            }
            return result
        }
    }
    companion object {

        private fun compareByName(a: FriendRow, b: FriendRow): Int {
            return a.name.emptyStringsLast(b.name)
        }

        // Online friends first
        private fun comparePresence(presences: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>, a: FriendRow, b: FriendRow): Int {
            val aOnline = a.isOnline(presences)
            val bOnline = b.isOnline(presences)

            return when {
                (aOnline && !bOnline) -> -1
                (!aOnline && bOnline) -> 1
                else -> 0
            }
        }

        /**
         * Missing presence for the account counts as offline; the friend counts as online if any
         * of its app accounts is online.
         */
        private fun FriendRow.isOnline(presences: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>): Boolean {
            val ourAccounts = presences[account.scid] ?: return false
            return ourAccounts.values.any {
                it.online
            }
        }
    }
}

/**
 * One DividerRow instance is reused for every divider position.
 */
private val divider = DividerRow()

internal fun shouldAddTopMargin(rows: List<Row>, position: Int): Boolean {
    // Position 0 never gets a top margin, and neither does a row right below a TopRow.
    return position > 0 && rows[position - 1] !is TopRow
}

internal fun shouldAddBottomMargin(rows: List<Row>, position: Int): Boolean {
    // Every row except the last gets a bottom margin.
    return position != rows.size - 1
}

@JvmName("shouldAddTopMarginOf")
private fun List<Row>.shouldAddTopMargin(position: Int) = shouldAddTopMargin(this, position)

@JvmName("shouldAddBottomMarginOf")
private fun List<Row>.shouldAddBottomMargin(position: Int) = shouldAddBottomMargin(this, position)

internal fun setFriendStatusLabel(
    holder: RowViewHolder,
    renderer: VariantCache<BitmapDrawable>,
    gameName: String,
    expectedRow: Row
) {
    // The cache key wraps the game name in two looked-up strings, so each game gets its own cached
    // rendering.
    val label = "${StringLookup.get(4717)}$gameName${StringLookup.get(4718)}"
    val inGameFriendRequestStatusLabel =
        holder.containerView.findViewById<TextView>(R.id.friendStatusLabel)
    // Clearing the pending key and text stops a recycled holder from showing an earlier row's
    // status while the bitmap is rendered.
    inGameFriendRequestStatusLabel.clearPendingTextKey()
    inGameFriendRequestStatusLabel.text = null
    // The loader holds the holder weakly and is given the row it was requested for.
    renderer.get(label, LocalStringLoader(
        gameName,
        WeakReference(holder),
        expectedRow
    ))
}
private fun setInGameFriendRequestNameLabel(
    holder: RowViewHolder,
    renderer: VariantCache<BitmapDrawable>,
    gameName: String,
    nickname: String,
    expectedRow: Row
) {
    // Name labels use their own key prefix, so they don't share cache entries with status labels
    // for the same game.
    val label = "${StringLookup.get(4719)}$gameName${StringLookup.get(4720)}"
    holder.containerView.findViewById<TextView>(R.id.friendNameLabel).text = null
    renderer.get(
        label,
        OwnGameRowCallback(
            WeakReference(holder),
            expectedRow,
            nickname,
            1
        )
    )
}

/**
 * For [a, b, c] this gives [a, divider, b, divider, c]; an empty list stays empty.
 */
internal fun addDividers(source: List<Row>): List<Row> {
    return source.flatMapIndexed { i, row ->
        if (i == 0) listOf(row) else listOf(divider, row)
    }
}

/**
 * The friends list's polling step while presence does not come over the web socket: asks the
 * presence server for the friends' presences, which reach the list through its presence listener.
 */
internal class FixedRateTask : TimerTask() {
    override fun run() {
        SupercellId.sharedServices.presences.getPresences()
    }
}
