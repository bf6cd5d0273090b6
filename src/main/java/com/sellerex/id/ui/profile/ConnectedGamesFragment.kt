/*
 * Shows the profile's games as a list page: new games come first, then the rest, with divider rows
 * between rows of the same section. The profile, friends and shop handlers subscribe in onAttach
 * and unsubscribe in onDetach. Setting rows replaces the list in GamesAdapter. Setting passes or
 * friends only asks the adapter to notify its observers, so bound rows can refresh through their
 * onUpdate callbacks. Each setter reaches the adapter only while the view exists. onViewCreated
 * builds the adapter from the current rows and then replays the current profile state.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdProfile
import com.sellerex.id.ui.ShopUpdateHandler
import com.sellerex.id.ui.ViewPagerPageFragment
import com.sellerex.id.ui.game.GameFragment
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.Either
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.originalPaddingTop
import com.sellerex.id.util.roundBottomCorners
import com.sellerex.id.util.roundTopCorners
import com.sellerex.id.util.updateBackgroundAndShadow
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.util.storage.ShopData
import com.sellerex.id.view.SweepImageView
import com.sellerex.id.util.DividerRow

class ConnectedGamesFragment : ViewPagerPageFragment() {

    /**
     * The setter passes the new list, null included, to the GamesAdapter when the view and adapter
     * exist; otherwise only the field changes, and onViewCreated picks it up.
     */
    private var rows: List<Row>? = null
        set(value) {
            field = value
            val gamesAdapter = (view?.findViewById<RecyclerView>(R.id.gamesList)?.adapter as? GamesAdapter)
            gamesAdapter?.update(value)
        }

    /**
     * Pass counts per app, read by updatePasses; a change re-notifies observers instead of
     * rebuilding rows.
     */
    var passes: Map<IdApp, Int>? = null
        set(value) {
            field = value
            val gamesAdapter = (view?.findViewById<RecyclerView>(R.id.gamesList)?.adapter as? GamesAdapter)
            gamesAdapter?.notifyObservers()
        }

    /**
     * Like passes, a change only re-notifies the adapter's observers and leaves rows as they are.
     */
    var friends: Map<String, Int>? = null
        set(value) {
            field = value
            val gamesAdapter = (view?.findViewById<RecyclerView>(R.id.gamesList)?.adapter as? GamesAdapter)
            gamesAdapter?.notifyObservers()
        }

    /**
     * Set by updateGames and handed to every GameFragment entry pushed on click; it is null until
     * the first update.
     */
    var profile: IdProfile? = null

    /**
     * The handlers are held in fields so that onDetach unsubscribes the same instances that
     * onAttach subscribed.
     */
    private val onProfileChange: (ProfileData?) -> Unit = ProfileDataHandler(this)
    private val onFriendsChange: (Either<IdFriends, NormalizedError>?) -> Unit = FriendsMapper(this)
    private val onShopChange: (ShopData?) -> Unit = ShopUpdateHandler(this, 3)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must stay paired with the unsubscribes in onDetach, or the services keep calling into a
        // detached fragment.
        SupercellId.run {
            sharedServices.profile.onNextUi(onProfileChange)
            sharedServices.friends.onNextUi(onFriendsChange)
            sharedServices.shop.onNextUi(onShopChange)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_connected_games, container, false)
        view.findViewById<RecyclerView>(R.id.gamesList).run {
            // Adds the vertical list padding to the list's original top padding each time the view
            // is created.
            originalPaddingTop += this@ConnectedGamesFragment.resources.getDimensionPixelSize(R.dimen.list_padding_vertical)
        }
        return view
    }

    override fun onDetach() {
        super.onDetach()

        SupercellId.run {
            sharedServices.profile.unsubscribeOnNext(onProfileChange)
            sharedServices.friends.unsubscribeOnNext(onFriendsChange)
            sharedServices.shop.unsubscribeOnNext(onShopChange)
        }
    }

    override fun onTabSelected() {
        MiscUtils.trackView(SupercellId, StringLookup.get(4599))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses an empty list while rows is still null, which is the loading state.
        val adapter = GamesAdapter(this, rows.orEmpty())

        adapter.data = rows.orEmpty()

        requireView().findViewById<RecyclerView>(R.id.gamesList).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManagerWrapper(this@ConnectedGamesFragment.context)
            this.adapter = adapter
        }

        // Replays the current profile state so the list fills without waiting for the next profile
        // change.
        onProfileChange(SupercellId.sharedServices.profile.state)
        SupercellId.sharedServices.shop.shopItems
    }

    fun showLoading() {
        // A null list is passed on to the adapter as the loading state.
        rows = null
    }

    fun updateGames(profile: IdProfile) {
        // When this flag is on, only connected games pass the filter.
        val hideNonConnectedGames = SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.HIDE_NOT_CONNECTED_GAMES)

        // New games first, then connected games, then by name
        val sortedGames = profile.games.filter { !hideNonConnectedGames || it.isConnected == true }.sortedWith { game, other ->
            val isNew = game.isNew
            // Example: a new unconnected game sorts before an old connected one, and two old
            // connected games fall back to a case-insensitive name order.
            val otherIsNew = other.isNew
            val isConnected = game.isConnected
            val otherIsConnected = other.isConnected
            when {
                isNew && !otherIsNew -> -1
                !isNew && otherIsNew -> 1
                isConnected && !otherIsConnected -> -1
                !isConnected && otherIsConnected -> 1
                else -> game.comparableName.compareTo(other.comparableName, ignoreCase = true)
            }
        }

        // Groups by isNew; a side with no games has no key, so its list is null and listOfNotNull
        // drops it.
        val gamesByNew = sortedGames.groupBy { it.isNew }
        val newGameRows = gamesByNew[true]?.map { game -> NewGameRow(game) }
        val gameRows = gamesByNew[false]?.map { game -> GameRow(game) }

        this.profile = profile

        // Dividers are added inside each non-empty section only: new [A, B] and old [C] give A,
        // divider, B, C.
        val games = listOfNotNull(
            newGameRows,
            gameRows
        ).filter { it.isNotEmpty() }.map { it.addDividers() }.flatten()

        rows = games
    }

    class GamesAdapter(
        fragment: ConnectedGamesFragment,
        list: List<Row>
    ) : FragmentRowAdapter<ConnectedGamesFragment>(fragment, list) {

        /**
         * Only NewGameRow and GameRow are bound here; other rows, such as dividers, get nothing
         * from this method.
         */
        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, i: Int, row: Row) {
            if (row is NewGameRow) {
                val containerView = holder.containerView
                val gameName = row.game.name
                // Corner rounding depends on the row's position i within data.
                val roundTop = roundTopCorners(data, i)
                val roundBottom = roundBottomCorners(data, i)
                // The last row gets no inner margin; every other row gets the horizontal list
                // padding.
                val innerMargin = if (i == data.size - 1) 0 else containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                containerView.findViewById<ConstraintLayout>(R.id.systemRowView).updateBackgroundAndShadow(roundTop, roundBottom, 0, innerMargin)

                // Opens the game's page with a transition built from this row's sweep image;
                // nothing happens while no main activity is available.
                containerView.findViewById<ConstraintLayout>(R.id.systemRowView).setOnClickListener {
                    fragment.mainActivity?.let { mainActivity ->
                        mainActivity.push(GameFragment.BackStackEntry(fragment.profile, row.game), NewGameTransitionCoordinator(mainActivity, gameName, containerView.findViewById<SweepImageView>(R.id.newSystemImageView)))
                    }
                }
                containerView.findViewById<ConstraintLayout>(R.id.systemRowView).isSoundEffectsEnabled = false
            } else if (row is GameRow) {
                val containerView = holder.containerView
                val gameName = row.game.name
                val connectedSystem = row.game.connectedSystem
                val innerMargin = if (i == data.size - 1) 0 else containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                containerView.findViewById<ConstraintLayout>(R.id.systemRowView).updateBackgroundAndShadow(roundTopCorners(data, i), roundBottomCorners(data, i), 0, innerMargin)

                containerView.findViewById<TextView>(R.id.systemNameLabel).apply {
                    // The label's text key is a looked-up prefix followed by the game name.
                    this.setTextKey(StringLookup.get(6401) + gameName)
                }

                if (connectedSystem != null) {
                    updatePasses(containerView, connectedSystem.application)
                    // Each branch sets onUpdate because holders are reused; otherwise a recycled
                    // holder could keep refreshing another game's data.
                    holder.onUpdate = { _, _ ->
                        updatePasses(containerView, connectedSystem.application)
                    }
                    containerView.findViewById<TextView>(R.id.systemNicknameLabel).run {
                        text = connectedSystem.username
                        // Hidden when the username is null or blank.
                        visibility = if (connectedSystem.username?.isNotBlank() == true) VISIBLE else GONE
                    }
                    if (connectedSystem.progress != null) {
                        containerView.findViewById<TextView>(R.id.systemLevelLabel).apply {
                            val arg =
                                connectedSystem.progress.mapIndexed { index, value -> (index + 1).toString() to value }.toMap()
                            this.setTextKey(StringLookup.get(6403) + gameName, arg)
                            visibility = VISIBLE
                        }
                    } else {
                        containerView.findViewById<TextView>(R.id.systemLevelLabel).run {
                            text = null
                            visibility = GONE
                        }
                    }
                } else {
                    // Unconnected games never show passes; the icon bitmap is cleared so a reused
                    // view shows no old image.
                    containerView.findViewById<ImageView>(R.id.passesIcon).setImageBitmap(null)
                    containerView.findViewById<TextView>(R.id.passesLabel).visibility = GONE
                    containerView.findViewById<ImageView>(R.id.passesIcon).visibility = GONE
                    // The updater is invoked once right away so the row is filled before any later
                    // update arrives.
                    holder.onUpdate = SystemNicknameLabelUpdater(this, gameName, containerView)
                    holder.onUpdate?.invoke(null, null)

                    containerView.findViewById<TextView>(R.id.systemLevelLabel).visibility = GONE
                }

                containerView.findViewById<ConstraintLayout>(R.id.systemRowView).setOnClickListener {
                    // Unlike new games, this push passes no transition coordinator.
                    fragment.mainActivity?.push(GameFragment.BackStackEntry(fragment.profile, row.game))
                }
                containerView.findViewById<ConstraintLayout>(R.id.systemRowView).isSoundEffectsEnabled = false

                // The image key is a looked-up prefix, the game name and a looked-up suffix.
                containerView.findViewById<ImageView>(R.id.systemImageView).setSrcKey(StringLookup.get(6405) + gameName + StringLookup.get(6406))

                containerView.findViewById<ImageView>(R.id.checkmark).visibility = if (row.game.isConnected) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        /**
         * Shows a badge only when the app's game is in the remote SHOW_GAME_PASS list and its
         * count is above 0. A missing list or missing entry counts as not allowed, and a missing
         * count as 0. For example, 7 shows "7", while 150 shows a fixed looked-up string instead
         * of the number.
         */
        fun updatePasses(containerView: View, game: IdApp) {
            val passes = fragment.passes?.get(game) ?: 0
            val allowed = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SHOW_GAME_PASS)?.contains(game.game) == true

            if (allowed && passes > 0) {
                containerView.findViewById<TextView>(R.id.passesLabel).text = if (passes > 99) {
                    StringLookup.get(6394)
                } else {
                    passes.toString()
                }
                containerView.findViewById<ImageView>(R.id.passesIcon).setSrcKey(StringLookup.get(6396) + game.game + StringLookup.get(6397))

                containerView.findViewById<TextView>(R.id.passesLabel).visibility = VISIBLE
                containerView.findViewById<ImageView>(R.id.passesIcon).visibility = VISIBLE
            } else {
                // Clears the bitmap as well as hiding the views, so a reused row drops the
                // previous game's icon.
                containerView.findViewById<ImageView>(R.id.passesIcon).setImageBitmap(null)
                containerView.findViewById<TextView>(R.id.passesLabel).visibility = GONE
                containerView.findViewById<ImageView>(R.id.passesIcon).visibility = GONE
            }
        }

        companion object {
            /** A game row's click: opens the game's page, as the adapter's own listener does. */
            @JvmStatic
            fun onRowClicked(adapter: GamesAdapter, row: Row, view: View) {
                // The cast throws a ClassCastException if the row is not a GameRow.
                adapter.fragment.mainActivity?.push(GameFragment.BackStackEntry(adapter.fragment.profile, (row as GameRow).game))
            }
        }
    }
}

/**
 * One shared DividerRow instance is reused for every divider position.
 */
private val divider = DividerRow()

/**
 * Puts the divider before every element except the first: [A, B, C] gives [A, divider, B, divider,
 * C], and an empty list stays empty.
 */
internal fun List<Row>.addDividers(): List<Row> = flatMapIndexed { index, it ->
    if (index == 0) listOf(it) else listOf(divider, it)
}
