/*
 * Builds the game screen as one list of rows: updateRows picks the sections in a fixed order from
 * the current game, the shop data and several visibility checks, and hands the list to
 * GameAdapter, which binds each row type to its layout. Friends and shop results arrive through
 * listeners registered in onViewCreated, and their setters store the result and rebuild the rows.
 * A result stored before the view exists is picked up by the updateRows call in onViewCreated.
 * Top-level helpers insert dividers, decide which rows get rounded corners and cut shop data down
 * to one app's season passes, and BackStackEntry carries the profile and game through a Parcel.
 */
package com.sellerex.id.ui.game

import app.nativebridge.StringLookup
import app.concurrency.CancellablePromise
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.GameFriendsLoader
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdGame
import com.sellerex.id.model.IdProfile
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.model.IdShopItems
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.DialogActions
import com.sellerex.id.ui.LandscapeBackNavigationFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.SearchFieldLambda
import com.sellerex.id.ui.game.donate.DonateFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.remoteassets.setTextKeyEndsIn
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.SwitchMapper
import com.sellerex.id.util.VariantCache
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.storage.DonateInProgress
import com.sellerex.id.util.storage.ShopData
import com.sellerex.id.view.PassesView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.ref.WeakReference

/**
 * addDividers inserts this one shared instance, and the corner functions recognise a divider by
 * comparing a neighbour against it with equality.
 */
private val divider = DividerRow()

/**
 * Puts a divider between neighbouring rows, except next to an ErrorRow on either side. For [A, B,
 * E, C] with E an ErrorRow, the steps are: A goes in, then a divider and B, then E with no divider
 * before it, then C with no divider because the last row out is E. The result is [A, divider, B,
 * E, C]. An empty list gives an empty list.
 */
internal fun addDividers(list: List<Row>): List<Row> {
    val out = mutableListOf<Row>()

    list.forEachIndexed { idx, row ->
        if (idx != 0 && row !is ErrorRow && out.lastOrNull() !is ErrorRow) {
            out += divider
        }

        out += row
    }

    return out
}

/**
 * A Left inventory result is filtered through the IdShopItems overload, and a Right error is
 * rewrapped unchanged. The donations in progress keep only entries whose app equals app and whose
 * type is SEASON_PASS.
 */
fun filterPasses(data: ShopData, app: IdApp): ShopData {
    val shopItems = data.shopItems

    val updatedShopItems: Either<IdShopItems, NormalizedError> = when (shopItems) {
        is Either.Left -> Either.Left(
                filterPasses(shopItems.value, app)
        )

        is Either.Right -> {
            Either.Right(shopItems.value)
        }
    }

    val updatedDonateInProgress = data.donateInProgress
            .filter { it.app == app && it.type == IdShopItem.Type.SEASON_PASS }
            .toSet()

    // copy leaves every other field of data as it was.
    return data.copy(
            shopItems = updatedShopItems,
            donateInProgress = updatedDonateInProgress
    )
}

/**
 * Returns true when the row at position ends a run of cards: either it is the last row, or the
 * next row isn't the divider. In [A, divider, B], position 0 gives false and position 2 gives
 * true. position must be a valid index into list.
 */
fun roundBottomCorners(list: List<Row>, position: Int): Boolean {
    if (position == list.size - 1) {
        return true
    }

    if (list[position + 1] != divider) {
        return true
    }

    return false
}

/**
 * Mirrors roundBottomCorners: returns true for the first row or when the previous row isn't the
 * divider. In [A, divider, B], A at position 0 gets rounded top corners and B at position 2 does
 * not.
 */
fun roundTopCorners(list: List<Row>, position: Int): Boolean {
    if (position == 0) {
        return true
    }

    if (list[position - 1] != divider) {
        return true
    }

    return false
}

/**
 * Each of the four lists goes through the list filter, so inventory, donations sent, donations
 * received and claims in progress all keep only the app's season passes.
 */
fun filterPasses(
        items: IdShopItems,
        app: IdApp
): IdShopItems =
        IdShopItems(
                inventory = filterPasses(items.inventory, app),
                donationsSent = filterPasses(items.donationsSent, app),
                donationsReceived = filterPasses(items.donationsReceived, app),
                claimsInProgress = filterPasses(items.claimsInProgress, app)
        )


/**
 * Keeps the items whose applications include app and whose type is SEASON_PASS, in their original
 * order, in a new ArrayList. An empty input gives an empty list.
 */
fun filterPasses(
        items: List<IdShopItem>,
        app: IdApp
): List<IdShopItem> =
        items.filterTo(ArrayList()) { item ->
            item.applications.contains(app) && item.type == IdShopItem.Type.SEASON_PASS
        }

// The extension forms of filterPasses that the game screens call.

@JvmName("filterPassesOf")
fun ShopData.filterPasses(app: IdApp): ShopData = filterPasses(this, app)

/**
 * This extension takes one argument fewer than the top-level overloads, so the call inside
 * resolves to filterPasses(IdShopItems, IdApp) and not back to itself.
 */
@JvmName("filterPassesOf")
fun IdShopItems.filterPasses(app: IdApp): IdShopItems = filterPasses(this, app)

/**
 * One game of the player's profile: its logo and how many friends play it, the reward, the season,
 * the passes the player holds and may give away, and the ranking of the friends who play it.
 */
class GameFragment : BaseFragment() {

    // GameEntriesProvider is called again on every access and nothing is cached. updateRows does
    // nothing while this is null.
    val game: IdGame? get() = GameEntriesProvider(this, 0)() as IdGame?

    val gameName: String? get() = game?.name

    // Also fetched on each access; createRankingRows adds no own row while this is null.
    private val profile: IdProfile? get() = ProfileProvider(this)() as IdProfile?

    /**
     * Where the game's logo is on screen, once its row is laid out; the new-game animation flies to
     * it.
     */
    val gameLogoFrameOnScreen = CancellablePromise<Rect?>()

    /**
     * The logo is hidden while the new-game animation draws it.
     */
    var gameLogoAlpha: Float = 1f
        // The setter is renamed on the JVM because its default name, setGameLogoAlpha(float),
        // would clash with the explicit function below. With no view there is no adapter, so only
        // the field changes.
        @JvmName("assignGameLogoAlpha") set(value) {
            field = value
            adapter?.notifyObservers()
        }

    // Goes through the property, so observers are notified just as with a direct assignment.
    fun setGameLogoAlpha(alpha: Float) {
        gameLogoAlpha = alpha
    }

    /**
     * How many friends play the game.
     */
    var friendsPlay: Int = 0
        set(value) {
            // Notifies observers without rebuilding the row list.
            field = value
            adapter?.notifyObservers()
        }

    /**
     * The ranking rows, null until the friends are known.
     */
    var friendsResult: List<Row>? = null
        set(value) {
            // Every assignment rebuilds the rows. Before the view exists updateRows returns early,
            // and the stored value is used later by the call in onViewCreated.
            field = value
            updateRows()
        }

    var shopResult: ShopData? = null
        set(value) {
            // The rows are rebuilt before observers are notified, so the passes section already
            // reflects the new inventory.
            field = value
            updateRows()
            adapter?.notifyObservers()
        }

    // Each value the mapper delivers is cast unchecked to a row list and stored in friendsResult,
    // which rebuilds the rows. DialogActions.logException is passed as the second argument.
    @Suppress("UNCHECKED_CAST")
    val friendResultSwitchMapper = SwitchMapper<Any?>({ friendsResult = it as List<Row>? }, DialogActions.logException)

    /**
     * The storages hold their listeners weakly, so these fields keep them alive with the fragment.
     */
    private val onFriendsChange: (Either<IdFriends, NormalizedError>?) -> Unit = { GameFriendsLoader(this, 1)(it) }
    // onDestroyView passes these same instances to unsubscribeOnNext, so they must stay fields and
    // not be lambdas created at each call.
    private val onShopChange = ShopResultHandler(this)

    // Looked up through the view each time. It is null before onViewCreated, after the view is
    // destroyed, and when the list holds some other adapter type.
    private val adapter: GameAdapter? get() = view?.findViewById<RecyclerView>(R.id.gameList)?.adapter as? GameAdapter

    override val recyclerView: RecyclerView? get() = view?.findViewById(R.id.gameList)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.gameList).apply {
            layoutManager = LinearLayoutManagerWrapper(context)
            // The adapter starts empty and must be attached before updateRows runs, since
            // updateRows returns early without one.
            adapter = GameAdapter(this@GameFragment, emptyList())
        }
        updateRows()
        // The listeners are registered before the fetches below start, so they are in place by the
        // time those requests finish.
        SupercellId.sharedServices.friends.onNextUi(onFriendsChange)
        SupercellId.sharedServices.shop.onNextUi(onShopChange)
        SupercellId.sharedServices.friends.getFriends()
        SupercellId.sharedServices.shop.getShopItems()
    }

    override fun onDestroyView() {
        // Removes exactly the listener objects added in onViewCreated, using the same field
        // instances.
        SupercellId.sharedServices.friends.unsubscribeOnNext(onFriendsChange)
        SupercellId.sharedServices.shop.unsubscribeOnNext(onShopChange)
        super.onDestroyView()
    }

    /**
     * The sections the remote configuration turns on for this game, in screen order.
     */
    private fun updateRows() {
        // Without an adapter there is no view, and without a game there is nothing to show. In
        // either case the stored results wait for a later call.
        val adapter = adapter ?: return
        val game = game ?: return
        val rows = mutableListOf<Row>(HeaderRow)
        if (!game.isConnected) rows += BannerRow
        if (GameRewardLambda(this, 0)() == true) rows += RewardRow
        game.system.season?.let { rows += SeasonRow(it) }
        if (DonatePassVisibilityProvider(this, 0)() == true) rows += DonateRow
        if (PassVisibilityProvider(this, 0)() == true) {
            // Tiers keep their order of first appearance. Inventory tiers gold, silver, gold give
            // gold with two passes, then silver with one, shown as PassesRow(gold), divider,
            // PassesRow(silver). No shop result or no inventory gives an empty map, and the passes
            // section is left out.
            val tiers = shopResult?.shopItems?.left?.inventory.orEmpty().groupBy { it.tier }
            if (tiers.isNotEmpty()) {
                rows += PassesHeaderRow
                rows += addDividers(tiers.map { (tier, passes) -> PassesRow(tier, passes) })
            }
        }
        if (GameScreenLambda(this, 0)() == true) {
            // An empty or still-unknown ranking also leaves out its header. Each section calls
            // addDividers on its own rows only, so no divider follows a section header.
            friendsResult?.takeIf { it.isNotEmpty() }?.let {
                rows += TopFriendsHeaderRow
                rows += addDividers(it)
            }
        }
        adapter.update(rows)
    }

    // Renamed on the JVM because, after erasure, setFriendsResult(List) would clash with the
    // property setter of friendsResult.
    @JvmName("setFriendsResultOf")
    fun setFriendsResult(friends: List<IdFriendInfo>) {
        // Ranks with no public profiles, so friend rows get no nickname or score. Nothing is
        // assigned when gameName is null.
        friendsResult = createRankingRows(friends, emptyList<IdPublicProfile>(), gameName ?: return)
    }

    /**
     * The player and the friends, highest score first (those without one last, by name); each
     * friend's nickname and score in the game come from their profile among profiles.
     */
    fun createRankingRows(friends: List<IdFriendInfo>, profiles: List<Any?>, sortKey: String): List<Row> {
        // Maps each profile's account to its first connected system for sortKey, or to null when
        // it has none. Entries that aren't IdPublicProfile are dropped.
        val systems = profiles.filterIsInstance<IdPublicProfile>()
            .associate { profile -> profile.account to profile.connectedSystems.firstOrNull { it.game == sortKey } }
        // The own row exists only when a profile is loaded and one of its connected systems
        // matches sortKey.
        val own = profile?.let { profile ->
            profile.connectedSystems.firstOrNull { it.game == sortKey }?.let {
                OwnRow(profile.account, profile.name, profile.image, it.username, it.score, 0)
            }
        }
        val friendRows = friends.map { friend ->
            val system = systems[IdSocialAccount.Scid(friend.account)]
            FriendRow(friend.account, friend.name, friend.image, friend.relationship, system?.username, system?.score, 0)
        }
        val collator = SupercellId.sharedServices.configuration.collator
        // Sorts by highest score first, with null scores last. Equal scores are ordered by name
        // using the configuration's collator, and a null name sorts as an empty string. Scores
        // 1520, null, 87 come out as 1520, 87, null.
        val ranked = (listOfNotNull<RankingRow>(own) + friendRows)
            .sortedWith(compareBy<RankingRow, Int?>(nullsLast(reverseOrder())) { it.score }.thenBy(collator) { it.name.orEmpty() })
        // The length of the longest score in decimal digits; a null score counts as 0 and an empty
        // ranking gives 0. For 1520, 87 and null this is 4, so every row is copied with
        // scoreDigits 4 and 87 is later shown as two spaces followed by 87.
        val digits = ranked.maxOfOrNull { it.score?.toString()?.length ?: 0 } ?: 0
        return ranked.map {
            when (it) {
                is OwnRow -> it.copy(scoreDigits = digits)
                is FriendRow -> it.copy(scoreDigits = digits)
                else -> it
            }
        }
    }

    /**
     * The head names the game.
     */
    class HeadFragment : BaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_game_head, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Nothing is set when GameNameProvider returns null. Otherwise the title key is a
            // looked-up prefix followed by the name.
            GameNameProvider(this)()?.let { view.findViewById<TextView>(R.id.head_title).setTextKey(StringLookup.get(6401) + it) }
        }
    }

    class GameAdapter(fragment: GameFragment, rows: List<Row>) : FragmentRowAdapter<GameFragment>(fragment, rows) {

        /**
         * Read from the fragment on each access, so the logo, icon and pass keys follow the
         * fragment's current game.
         */
        val gameName: String? get() = fragment.gameName

        /**
         * The game's icon, asked once for all rows.
         */
        internal val iconCache = VariantCache<Drawable> { key, done ->
            SupercellId.sharedServices.localAssets.getDrawable(key) { drawable, _ -> done(drawable) }
        }

        /**
         * Built from gameName on each access, placed between two looked-up strings.
         */
        private val iconKey: String get() = StringLookup.get(5448) + gameName + StringLookup.get(5449)

        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, position: Int, item: Row) {
            val view = holder.containerView
            when (item) {
                is HeaderRow -> {
                    val logo = view.findViewById<ImageView>(R.id.systemImageView)
                    logo.setSrcKey(StringLookup.get(6405) + gameName + StringLookup.get(6406))
                    logo.afterLaidOut { SearchFieldLambda(1, this@GameAdapter, this)(this) }
                    // The binder is stored on the holder and also run once right away with null
                    // arguments, so the header is filled at bind time too.
                    holder.onUpdate = SystemLevelBinder(this, view)
                    holder.onUpdate?.invoke(null, null)
                }

                is FriendRow -> {
                    view.findViewById<ShapeableImageView>(R.id.friendImageView).setProfileImage(item.image)
                    // A friend with no name falls back to the account tag.
                    view.findViewById<TextView>(R.id.friendNameLabel).text = item.name ?: item.tag
                    // padStart pads with leading spaces up to the ranking-wide digit count. A null
                    // score sets null text on the label.
                    view.findViewById<TextView>(R.id.scoreLabel).text = item.score?.toString()?.padStart(item.scoreDigits)
                    holder.onUpdate = GameNameBinder(item.gameNickname, holder, this, view, item)
                    holder.onUpdate?.invoke(null, null)
                    // A tap opens the friend's public profile, keyed by IdSocialAccount.Scid of
                    // the row's account.
                    view.setOnClickListener {
                        fragment.getMainActivity()?.push(PublicProfileFragment.BackStackEntry(
                            null, IdSocialAccount.Scid(item.account), item.name, item.image, item.relationship, false, null
                        ))
                    }
                }

                is OwnRow -> {
                    // The icon callbacks hold the holder only through this weak reference, so a
                    // pending icon load doesn't keep it reachable.
                    val weakHolder = WeakReference(holder)
                    // Unlike friend rows, the own row prefers the game nickname over the profile
                    // name.
                    view.findViewById<TextView>(R.id.friendNameLabel).text = item.gameNickname ?: item.name
                    view.findViewById<TextView>(R.id.scoreLabel).text = item.score?.toString()?.padStart(item.scoreDigits)
                    iconCache.get(iconKey, OwnGameRowCallback(weakHolder, item, view, 0))
                    item.gameNickname?.let { nickname ->
                        val withIcon = OwnGameRowCallback(weakHolder, item, nickname, 1)
                        // This second lookup runs only when there is a nickname. It passes the
                        // icon on only when it is a BitmapDrawable and ignores any other drawable.
                        iconCache.get(iconKey) { icon -> (icon as? BitmapDrawable)?.let(withIcon) }
                    }
                }

                is PassesRow -> view.findViewById<PassesView>(R.id.passesView).apply {
                    // The view shows how many passes fall in this row's tier.
                    count = item.passes.size
                    srcKey = StringLookup.get(7414) + gameName + StringLookup.get(7412)
                }

                is SeasonRow -> view.findViewById<TextView>(R.id.seasonLabel).setTextKeyEndsIn(item.season.end)

                is DonateRow -> view.findViewById<WidthAdjustingMultilineButton>(R.id.donateButton).setOnClickListener {
                    // Without a connected application the tap does nothing.
                    val app = fragment.game?.connectedSystem?.application ?: return@setOnClickListener
                    fragment.getMainActivity()?.push(DonateFragment.BackStackEntry(app))
                }
            }
        }

        companion object {
            /** A friend row's tap: opens the public profile of the friend the row shows. */
            @JvmStatic
            fun onItemClicked(adapter: GameAdapter, view: View) {
                // Views whose row isn't a FriendRow are ignored.
                val item = adapter.rowOf(view) as? FriendRow ?: return
                adapter.fragment.getMainActivity()?.push(PublicProfileFragment.BackStackEntry(
                    null, IdSocialAccount.Scid(item.account), item.name, item.image, item.relationship, false, null
                ))
            }

            /** The donate row's button: opens the donate screen for the game's connected application. */
            @JvmStatic
            fun onActionClicked(adapter: GameAdapter, view: View) {
                // Returns without navigating when the game has no connected application.
                val app = adapter.fragment.game?.connectedSystem?.application ?: return
                adapter.fragment.getMainActivity()?.push(DonateFragment.BackStackEntry(app))
            }
        }
    }

    class BackStackEntry(val profile: IdProfile?, val game: IdGame) : BackStack.Entry() {

        val gameName: String get() = game.name

        override val slideOnEnter: Boolean = true

        override val bodyFragmentClass: Class<out BaseFragment> = GameFragment::class.java

        /**
         * Mobile landscape uses the landscape profile head; every other layout uses HeadFragment,
         * which shows the game name.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> =
            if (activity.resources.isMobileLandscape) ProfileLandscapeHeadFragment::class.java else HeadFragment::class.java

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> =
            if (activity.resources.isMobileLandscape) LandscapeBackNavigationFragment::class.java
            else BackNavigationFragment::class.java

        /**
         * The blue gradient is off exactly when the landscape head is used.
         */
        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean = !activity.resources.isMobileLandscape

        /**
         * Width and margin come from ProfileLandscapeHeadFragment whatever the orientation.
         */
        override fun headWidth(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            ProfileLandscapeHeadFragment.headWidth(screenWidth, startInset, endInset)

        override fun panelLeftMargin(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            ProfileLandscapeHeadFragment.panelLeftMargin(screenWidth, startInset, endInset)

        override fun describeContents(): Int = 0

        /**
         * Writes the profile, then the game. createFromParcel reads them back in the same order,
         * so the two must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(profile, flags)
            dest.writeParcelable(game, flags)
        }

        /**
         * Named CREATOR so the companion compiles to the static CREATOR field that Android looks
         * up to rebuild a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            /**
             * !! turns a missing game into an exception, because game is non-null; the profile may
             * come back null.
             */
            override fun createFromParcel(parcel: Parcel): BackStackEntry = BackStackEntry(
                parcel.readParcelable(IdProfile::class.java.classLoader),
                parcel.readParcelable<IdGame>(IdGame::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
        }
    }
}
