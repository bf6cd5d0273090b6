/*
 * Shows the player's in-game friends who are neither friends nor invited yet. onViewCreated
 * attaches the adapter and starts getFriends, which hands the filtered friends request to
 * responseHandler. rows is the shared state: null means loading, and setRows keeps it even without
 * a view and mirrors it to the progress bar, list and adapter. updateFriends marks which friends
 * were seen, sorts them and adds dividers and the quick-invite rows. The adapter binds each row
 * and sends clicks back to the fragment for single requests, requests to all and retries, while
 * BackStackEntry picks the head and navigation fragments for the screen shape.
 */
package com.sellerex.id.ui.invitefriends.friends

import app.nativebridge.StringLookup
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.AccountActionHandler
import com.sellerex.id.model.IdIngameFriendInfo
import com.sellerex.id.model.IdPublicProfilePartial
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.LandscapeBackNavigationFragment
import com.sellerex.id.ui.LoggedInHeadFragment
import com.sellerex.id.ui.LoggedInNarrowHeadFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.enableaccountprotection.PinEntryHandler
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingame.notification.DonationConfirmOrIndicatorAction
import com.sellerex.id.ui.ingame.notification.NotificationActionHandler
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.isSmallScreen
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setUrlAvatarImage
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.SwitchMapper
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.all
import com.sellerex.id.util.emptyStringsLast
import com.sellerex.id.util.failUiWith
import com.sellerex.id.util.mapFail
import com.sellerex.id.util.storage.ClientStateStorage
import com.sellerex.id.util.successUiWith
import com.sellerex.id.util.then
import com.sellerex.id.util.thenAsync
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.lang.ref.WeakReference

/**
 * One divider instance is reused between every pair of friends.
 */
private val divider = DividerRow()
/**
 * For three friends the result is f1, divider, f2, divider, f3, then the warning row if shown,
 * then AddAllRow(3, ...); an empty list gives only AddAllRow(0, friendsDidExist).
 */
internal fun addDividersAndQuickInvite(list: List<FriendRow>,
                                       friendsDidExist: Boolean): List<Row> {
    // The warning needs both a Facebook friend in the list and the remote flag; the invite-all row
    // is always added.
    val quickInviteRows = listOfNotNull(if (list.any { it.isFacebookFriend } && SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.SHOW_NOTIFICATION_FACEBOOK_WILL_BE_REMOVED)) FbWarningRow
    else null, AddAllRow(list.size, friendsDidExist))
    // Friends are separated from each other by dividers, the quick invite rows follow them
    return list.flatMapIndexed { index, friend ->
        if (index == 0) listOf(friend) else listOf(divider, friend)
    } + quickInviteRows
}

/**
 * The player's friends in the game who are neither friends nor invited yet: a request to one, or
 * requests to all of them at once (accepting those who already asked).
 */
class IngameFriendsFragment : BaseFragment() {

    /**
     * Null while loading.
     */
    var rows: List<Row>? = null
        private set

    /**
     * Once any friend was listed, an empty list means they were all invited, not that there were
     * none.
     */
    private var friendsDidExist = false

    /**
     * Every friends request that getFriends starts goes through this handler.
     */
    private val responseHandler = SwitchMapper<List<IdIngameFriendInfo>>(IngameFriendsListLambda(this, 0), FriendsErrorLambda(this, 0))

    /**
     * Null while no view exists.
     */
    override val recyclerView: RecyclerView? get() = view?.findViewById(R.id.friendsList)

    override val toolbar: View? get() = view?.findViewById(R.id.toolbar_wrapper)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ingame_friends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.friendsList).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManagerWrapper(context)
            // A recreated view gets the rows loaded before, or an empty list while they are still
            // loading.
            adapter = FriendsAdapter(view.context, this@IngameFriendsFragment, rows ?: emptyList())
        }
        // With rows still null, this hides the list and shows the progress bar until data arrives.
        setRows(rows)
        // The title and the tab name the game.
        SupercellId.sharedServices.configuration.gameLocalizedName(FriendsActionLambda(WeakReference(this), 0))
        // The friends are fetched again each time the view is created.
        getFriends()
    }

    /**
     * The friends list is fetched first, then the filter asks for profiles of the in-game friends
     * not in it; the filter returns Any?, hence the unchecked cast of its result.
     */
    fun getFriends() {
        @Suppress("UNCHECKED_CAST")
        responseHandler.next(
            SupercellId.sharedServices.friends.getFriends()
                .thenAsync { friends -> IngameFriendsFilterLambda(friends) as Deferred<List<IdIngameFriendInfo>> }
        )
    }

    /**
     * The rows are stored before the view check, so onViewCreated can show them later.
     */
    private fun setRows(rows: List<Row>?) {
        this.rows = rows
        val view = view ?: return
        view.findViewById<RecyclerView>(R.id.friendsList).visibility = if (rows == null) View.INVISIBLE else View.VISIBLE
        view.findViewById<View>(R.id.progressBar).visibility = if (rows == null) View.VISIBLE else View.INVISIBLE
        (view.findViewById<RecyclerView>(R.id.friendsList).adapter as? FriendsAdapter)?.update(rows ?: emptyList())
    }

    fun showLoading() = setRows(null)

    fun showError(error: NormalizedError) = setRows(listOf(ErrorRow(error)))

    /**
     * Friends listed before are shown as seen; all of them count as seen from now on.
     */
    fun updateFriends(friends: List<FriendRow>) {
        // The seen set is read before recording this list, so friends first shown now keep their
        // new-friend indicator.
        val seen = SupercellId.sharedServices.clientState.state?.seenInGameFriends.orEmpty()
        SupercellId.sharedServices.clientState.action(ClientStateStorage.Action.SawIngameFriends(friends.map { it.appAccount }))
        // Once true it stays true, even when a later list is empty.
        friendsDidExist = friendsDidExist || friends.isNotEmpty()
        // The second sort is stable, so it keeps the collator order among rows it ranks as equal.
        setRows(
            addDividersAndQuickInvite(
                friends.map { it.copy(seen = it.appAccount in seen) }
                    .sortedWith(compareBy(SupercellId.sharedServices.configuration.collator) { it.name.orEmpty() })
                    .sortedWith { a, b -> a.name.emptyStringsLast(b.name) },
                friendsDidExist
            )
        )
    }

    /**
     * The friend leaves the list whichever way the request ends; a failure is shown.
     */
    fun sendFriendRequest(row: FriendRow) {
        // On success the row is removed by data-class equality, and the remaining rows are sorted
        // and recorded as seen again.
        SupercellId.sharedServices.friends.createRequest(row.account)
            .successUiWith(this) { fragment, _ ->
                fragment.rows?.let { rows -> fragment.updateFriends(rows.filterIsInstance<FriendRow>() - row) }
            }
            .failUiWith(this) { fragment, e -> NotificationActionHandler(1, row)(fragment, e) }
    }

    /**
     * Accepts the requests of those who asked and sends one to each of the others. Those that
     * failed stay listed with the error shown; when none failed the screen closes.
     */
    fun sendFriendRequestToAll() {
        // Returns without doing anything while loading, on error, or when no friends are listed.
        val friends = rows?.filterIsInstance<FriendRow>()?.takeIf { it.isNotEmpty() } ?: return
        // Friends who already sent a request are accepted; the others are sent a new request.
        val (received, others) = friends.partition { it.profile.relationship is IdRelationshipStatus.Acquaintance.RequestReceived }

        // Rows without a Supercell ID are left out of the accept call; with nothing to accept, an
        // already completed empty map stands in so the combined wait does not hold.
        @Suppress("UNCHECKED_CAST")
        val accepted = received.takeIf { it.isNotEmpty() }?.let { requests ->
            SupercellId.sharedServices.friends.acceptRequests(requests.mapNotNull { it.account.scid })
                .then { FriendRowAccountMapper(requests, 0)(it) as Map<String, Exception> }
                .mapFail { FriendAccountResultMapper(requests, 0)(it) as Map<String, Exception> }
        } ?: CompletableDeferred(emptyMap())

        // Only rows whose result has a non-null right value are kept, keyed by appAccount; if the
        // whole call fails, every row maps to that same exception, so three rows give three
        // entries.
        val created = others.takeIf { it.isNotEmpty() }?.let { requests ->
            SupercellId.sharedServices.friends.createRequests(requests.map { it.account })
                .then { results ->
                    requests.mapNotNull { row -> results[row.account]?.right?.let { row.appAccount to it } }.toMap()
                }
                .mapFail { e -> requests.associate { it.appAccount to e } }
        } ?: CompletableDeferred(emptyMap())

        // With rows set to null, another tap reaches the early return above until the results
        // arrive.
        showLoading()
        // results holds the two maps, one from accepting and one from creating requests.
        all(accepted, created).successUiWith(this) { fragment, results ->
            FriendsMergeLambda(friends, 0)(fragment, results)
            // Both maps are empty only when no row got an error.
            if (results.all { it.isEmpty() }) {
                fragment.getMainActivity()?.let { IngameFriendsListLambda(it, 1)(null) }
            }
        }
    }

    class FriendsAdapter(context: Context, fragment: IngameFriendsFragment, rows: List<Row>) :
        FragmentRowAdapter<IngameFriendsFragment>(fragment, rows) {

        /**
         * Held weakly so the adapter does not keep the context alive; FriendIconCallbackLambda in
         * mode 0 reads it and drops the icon once it is gone.
         */
        val weakContext: WeakReference<Context> = WeakReference(context)

        /**
         * Views are reused between rows, so each branch resets every view state it depends on.
         */
        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, position: Int, item: Row) {
            val view = holder.containerView
            when (item) {
                is FriendRow -> {
                    // Supercell ID accounts show their profile image, the others their picture in the game.
                    val image = view.findViewById<ShapeableImageView>(R.id.friendImageView)
                    if (item.account.scid != null) image.setProfileImage(item.profile.image) else image.setUrlAvatarImage(item.imageUrl)
                    // Falls back from the name to the tag, then to the app account.
                    view.findViewById<TextView>(R.id.friendNameLabel).text = item.name ?: item.tag ?: item.appAccount
                    // The indicator shows only for friends not seen before this list was built.
                    view.findViewById<ImageView>(R.id.newFriendIndicator).visibility = if (item.seen) View.GONE else View.VISIBLE
                    image.afterLaidOut { DonationConfirmOrIndicatorAction(holder, 1)(null) }

                    val playingName = view.findViewById<TextView>(R.id.friendPlayingNameLabel)
                    // gameNickname is only non-null when the game username differs from the shown
                    // name.
                    if (item.gameNickname != null) {
                        playingName.text = item.gameNickname
                        playingName.visibility = View.VISIBLE
                        // The icon arrives later, so GameIconLoadLambda applies it only while this
                        // holder still shows this friend.
                        PinEntryHandler(this, 1)(
                            StringLookup.get(5448) + SupercellId.sharedServices.configuration.game + StringLookup.get(5449),
                            GameIconLoadLambda(WeakReference(holder), item, view)
                        )
                    } else {
                        // Hidden so a reused view does not keep another friend's nickname.
                        playingName.visibility = View.GONE
                    }

                    view.findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener { onFriendRowClick(this, item, item.profile, it) }
                    view.findViewById<Button>(R.id.addButton).apply {
                        // Re-enabled on every bind because a click disables it and the view may be
                        // reused.
                        isEnabled = true
                        // Blocked profiles only dim the button; it stays enabled and clickable.
                        alpha = if (item.profile.blockIncomingFriendRequests) 0.4f else 1.0f
                        setOnClickListener {
                            // Disabled at once so repeated taps cannot send duplicate requests
                            // while one is pending.
                            it.isEnabled = false
                            fragment.sendFriendRequest(item)
                        }
                    }
                }

                is AddAllRow -> view.findViewById<WidthAdjustingMultilineButton>(R.id.addAllButton).apply {
                    // With no friends listed, the invite-all button cannot be pressed.
                    isEnabled = item.friendsCount > 0
                    setOnClickListener { onAddAllClick(this@FriendsAdapter, it) }
                }

                is ErrorRow -> view.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
                    .setOnClickListener { refreshFriends(this, it) }
            }
        }

        companion object {
            @JvmStatic
            fun onFriendRowClick(adapter: FriendsAdapter, row: Row, profile: IdPublicProfilePartial, view: View) {
                // Opens the friend's public profile built from the partial profile fields.
                adapter.fragment.getMainActivity()?.push(PublicProfileFragment.BackStackEntry(
                    null, profile.account, profile.name, profile.image, profile.relationship,
                    profile.blockIncomingFriendRequests, null
                ))
            }

            @JvmStatic
            fun onAddAllClick(adapter: FriendsAdapter, view: View) {
                AccountActionHandler(adapter, 1)(view)
            }

            @JvmStatic
            fun refreshFriends(adapter: FriendsAdapter, view: View) {
                // The list is hidden before the new request so the error row disappears at once.
                adapter.fragment.showLoading()
                adapter.fragment.getFriends()
            }
        }
    }

    /**
     * Carries no state: every unparcelled entry is a new, equal one.
     */
    class BackStackEntry : BackStack.Entry() {

        override val slideOnEnter: Boolean = true

        override val bodyFragmentClass: Class<out BaseFragment> = IngameFriendsFragment::class.java

        /**
         * Mobile landscape wins over small screen: a small phone in landscape gets
         * ProfileLandscapeHeadFragment.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> = when {
            activity.resources.isMobileLandscape -> ProfileLandscapeHeadFragment::class.java
            activity.resources.isSmallScreen -> LoggedInNarrowHeadFragment::class.java
            else -> LoggedInHeadFragment::class.java
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> =
            if (activity.resources.isMobileLandscape) LandscapeBackNavigationFragment::class.java
            else BackNavigationFragment::class.java

        /**
         * The blue gradient shows everywhere except mobile landscape.
         */
        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean = !activity.resources.isMobileLandscape

        /**
         * Uses the same width and margin rules as the landscape profile head.
         */
        override fun headWidth(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            ProfileLandscapeHeadFragment.headWidth(screenWidth, startInset, endInset)

        override fun panelLeftMargin(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            ProfileLandscapeHeadFragment.panelLeftMargin(screenWidth, startInset, endInset)

        override fun describeContents(): Int = 0

        /**
         * Writes nothing, so createFromParcel needs no data to read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {}

        /**
         * Naming the companion CREATOR yields the static CREATOR field that Android's Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            override fun createFromParcel(parcel: Parcel): BackStackEntry = BackStackEntry()

            override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
        }
    }
}
