/*
 * The season-pass donation screen: lists the user's friends and lets them give one of their
 * donatable passes for the screen's game to a friend. onViewCreated attaches a DonateAdapter,
 * subscribes the shop and friends listeners to the shared services, and calls loadContent. Friends
 * states go through FriendsLoadHandler, which loads public profiles, builds rows with
 * createFriendRows and passes the result through friendResultSwitchMapper into friendsResult.
 * Assigning friendsResult or shopResult calls updateRows, which shows the progress bar until both
 * are present and then hands the adapter a header, friend or error rows. onDestroyView removes
 * both listeners again.
 */
package com.sellerex.id.ui.game.donate

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.util.mapFail
import com.sellerex.id.util.then
import java.util.Observable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.DialogActions
import com.sellerex.id.ui.HeadFragments
import com.sellerex.id.ui.LandscapeBackNavigationFragment
import com.sellerex.id.ui.LoggedInHeadFragment
import com.sellerex.id.ui.LoggedInNarrowHeadFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.isLandscapeMode
import com.sellerex.id.ui.isSmallScreen
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.SwitchMapper
import com.sellerex.id.util.VariantCache
import com.sellerex.id.util.dp
import com.sellerex.id.util.emptyStringsLast
import com.sellerex.id.util.failUiWith
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.util.getMarginLayoutParams
import com.sellerex.id.util.initSingleSubPageTabButton
import com.sellerex.id.util.setPaddingInsetUpdater
import com.sellerex.id.util.storage.ShopData
import com.sellerex.id.util.updateBackgroundAndShadow
import com.sellerex.id.view.SubPageTabLayout
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.roundToInt
import com.sellerex.id.util.DividerRow

class DonateFragment : BaseFragment() {
    override val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.friendsList)

    override val toolbar get() = requireView().findViewById<FrameLayout>(R.id.toolbar_wrapper)

    override val toolbarBackgroundFadeInScrollDistance = 20.dp

    /**
     * Read once through CurrentAppProvider and then cached by lazy, so later changes to the back
     * stack entry are not seen; null when the entry's app is null or no entry of this type is
     * found.
     */
    val app: IdApp? by lazy(CurrentAppProvider(this))

    data class BackStackEntry(val app: IdApp?) : BackStack.Entry(), KParcelable {
        override val slideOnEnter = true
        override val bodyFragmentClass: Class<out BaseFragment> = DonateFragment::class.java

        // Reads the app from the same position that writeToParcel wrote it to; IdApp's class
        // loader is needed to rebuild it, and a null app comes back as null.
        constructor(parcel: Parcel) : this(parcel.readParcelable<IdApp>(IdApp::class.java.classLoader))

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(app, flags)
        }

        // Adds depth to the narrow or wide head height, rounded; for example depth 10 with a wide
        // height of 120.4 gives 130.
        override fun headHeight(activity: MainActivity, width: Int, depth: Int, statusBarHeight: Int): Int {
            return depth + activity.resources.run {
                if (isSmallScreen) HeadFragments.narrowHeight.roundToInt()
                else HeadFragments.wideHeight.roundToInt()
            }
        }

        override fun headWidth(activity: MainActivity, width: Int, depth: Int, statusBarHeight: Int): Int {
            return ProfileLandscapeHeadFragment.headWidth(width, depth, statusBarHeight)
        }

        override fun panelLeftMargin(activity: MainActivity, width: Int, depth: Int, statusBarHeight: Int): Int {
            return ProfileLandscapeHeadFragment.panelLeftMargin(width, depth, statusBarHeight)
        }

        // Landscape is checked first, so a small screen in landscape still gets the landscape
        // head.
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            return if (activity.isLandscapeMode(StringLookup.get(4384), StringLookup.get(4385))) {
                ProfileLandscapeHeadFragment::class.java
            } else if (activity.resources.isSmallScreen) {
                LoggedInNarrowHeadFragment::class.java
            } else {
                LoggedInHeadFragment::class.java
            }
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            return if (activity.isLandscapeMode(StringLookup.get(4389), StringLookup.get(4390))) {
                LandscapeBackNavigationFragment::class.java
            } else {
                BackNavigationFragment::class.java
            }
        }

        // The blue gradient is shown exactly when the landscape head is not used.
        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean {
            return !activity.isLandscapeMode(StringLookup.get(4392), StringLookup.get(4393))
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = object : Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(parcel: Parcel) = BackStackEntry(parcel)

                override fun newArray(size: Int) = arrayOfNulls<BackStackEntry>(size)
            }
        }
    }

    /**
     * Friend-row results passed to next end up in friendsResult through FriendsResultSetter;
     * exceptions are handed to DialogActions.logException.
     */
    val friendResultSwitchMapper = SwitchMapper<Either<List<FriendRow>, NormalizedError>>(FriendsResultSetter(this), DialogActions.logException)

    /**
     * The last rows given to the adapter; null while friends or shop data is still missing.
     */
    private var rows: List<Row>? = null
    /**
     * Every assignment, null included, rebuilds the rows.
     */
    var friendsResult: Either<List<FriendRow>, NormalizedError>? = null
        set(value) {
            field = value
            updateRows()
        }
    /**
     * Besides rebuilding rows, this notifies the adapter's observers so that rows already bound
     * can react to the new shop data; requireView throws if the view is gone.
     */
    var shopResult: ShopData? = null
        set(value) {
            field = value
            updateRows()
            (requireView().findViewById<RecyclerView>(R.id.friendsList)?.adapter as? DonateAdapter)?.notifyObservers()
        }
    private val onShopChange: (ShopData?) -> Unit = DonateShopLambda(this, 0)
    private val onFriendsChange: (Either<IdFriends, NormalizedError>?) -> Unit = FriendsLoadHandler(this)

    /**
     * Joins each friend with the public profile of the same account. The game nickname is the
     * username of the first connected system whose game equals gameNickname. A friend with no
     * matching profile, or no matching system, gets a null nickname. When two profiles share an
     * account, toMap keeps the last one.
     */
    fun createFriendRows(friendInfos: List<IdFriendInfo>, publicProfiles: List<IdPublicProfile>, gameNickname: String): List<FriendRow> {
        val userMap = publicProfiles.map { profile -> profile.account to profile }.toMap()
        val list = arrayListOf<FriendRow>()
        for (friendInfo in friendInfos) {
            val profile = userMap[IdSocialAccount.Scid(friendInfo.account)]
            val system = profile?.connectedSystems.orEmpty().find { it.game == gameNickname }
            val gameName = system?.username
            val friendRow = FriendRow(
                scid = friendInfo.account,
                name = friendInfo.name,
                image = friendInfo.image,
                relationship = friendInfo.relationship,
                gameNickname = gameName
            )
            list.add(friendRow)
        }
        val collator = SupercellId.sharedServices.configuration.collator
        // Sort by collated name first, then let emptyStringsLast reorder rows by name presence.
        val sortedByName = list.sortedWith(
            Comparator { a, b ->
                collator.compare(
                    a.name ?: StringLookup.get(7246),
                    b.name ?: StringLookup.get(7246)
                )
            })
        // sortedWith is stable, so friends that emptyStringsLast treats as equal keep their
        // collated order from the first pass.
        return sortedByName.sortedWith(
            Comparator { a, b -> emptyStringsLast(a.name, b.name) })
    }

    /**
     * Only starts both requests; results come back through the listeners subscribed in
     * onViewCreated. It is also run by the error row's retry button.
     */
    fun loadContent() {
        SupercellId.sharedServices.shop.getShopItems()
        SupercellId.sharedServices.friends.getFriends()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_donate, container, false)
    }

    /**
     * Undoes the subscriptions made in onViewCreated, so no listener reaches requireView after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        SupercellId.sharedServices.shop.apply {
            unsubscribeOnNext(onShopChange)
        }
        SupercellId.sharedServices.friends.apply {
            unsubscribeOnNext(onFriendsChange)
        }
        super.onDestroyView()
    }

    /**
     * Without an app, an error popup is shown with DonateFragmentLambda as its callback and no
     * view is tracked. Otherwise the tracked view name is a fixed prefix followed by the app's
     * analytics name.
     */
    override fun onResume() {
        super.onResume()
        val app = app
        if (app == null) {
            getMainActivity()?.showErrorMessagePopup(
                StringLookup.get(681),
                DonateFragmentLambda(this, 0))
            return
        }
        SupercellId.sharedServices.analytics.trackView("${StringLookup.get(682)}${app.analyticsName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an app, nothing else is set up: no adapter, no subscriptions and no loading.
        val app = app ?: return
        val tabName = "${StringLookup.get(684)}${app.game}_${IdShopItem.Type.SEASON_PASS.value.lowercase(Locale.ENGLISH)}"
        requireView().findViewById<SubPageTabLayout>(R.id.toolbar_tabs).initSingleSubPageTabButton(tabName)
        // This runs before the adapter exists. setRows only sets the list and progress-bar
        // visibility, then returns early. The adapter below starts from the stored rows.
        this.updateRows()

        requireView().findViewById<RecyclerView>(R.id.friendsList).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManagerWrapper(this@DonateFragment.context)
            // A null rows list gives the adapter an empty list.
            adapter = DonateAdapter(this@DonateFragment, rows.orEmpty(), app)
        }
        val sharedServices = SupercellId.sharedServices

        // The listeners are subscribed after the adapter is attached, so a result arriving later
        // can reach it through setRows.
        sharedServices.shop.apply {
            onNextUi(onShopChange)
        }
        sharedServices.friends.apply {
            onNextUi(onFriendsChange)
        }
        loadContent()
    }

    private fun updateRows() {
        val friendsResult = friendsResult
        val shopResult = shopResult
        // Rows exist only once both results have arrived. A friends error wins over a shop error,
        // and either error becomes a single ErrorRow. Otherwise a header comes first, then the
        // friends with dividers between them. For example, two friends give [HeaderRow, F1,
        // divider, F2].
        val rows = if (friendsResult != null && shopResult != null) {
            val shopItems = shopResult.shopItems
            when {
                friendsResult is Either.Right -> listOf(ErrorRow(friendsResult.value))
                shopItems is Either.Right -> listOf(ErrorRow(shopItems.value))
                else -> listOf(HeaderRow)
                    .let { it + addDividers(friendsResult.left.orEmpty()) }
            }
        } else {
            null
        }
        setRows(rows)
    }

    /**
     * Exactly one of the list and the progress bar is visible: the list when rows exist, the
     * progress bar while they are null.
     */
    private fun setRows(rows: List<Row>?) {
        this.rows = rows
        if (rows != null) {
            requireView().findViewById<RecyclerView>(R.id.friendsList)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.progressBar)?.visibility = View.INVISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.friendsList)?.visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
        }
        // Before onViewCreated attaches the adapter there is nothing to update.
        val adapter = requireView().findViewById<RecyclerView>(R.id.friendsList)?.adapter as? DonateAdapter ?: return
        adapter.update(rows)
    }

    /**
     * Does nothing without an app. A failed donation is reported on the UI through
     * AcceptErrorCallback; a success is not handled here.
     */
    internal fun donate(accountId: AccountId, tier: String) {
        val app = app ?: return
        SupercellId.sharedServices.shop.donate(app, IdShopItem.Type.SEASON_PASS, tier, accountId)
            .failUiWith(this, AcceptErrorCallback.INSTANCE)
    }

    class DonateAdapter(fragment: DonateFragment,
                        rows: List<Row>,
                        val app: IdApp) : FragmentRowAdapter<DonateFragment>(fragment, rows) {
        /**
         * Game icons are loaded once per key through LoadDrawable and reused for later binds.
         */
        private val iconCache = VariantCache<Drawable>(LoadDrawable.INSTANCE)
        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, position: Int, item: Row) {
            val view = holder.containerView
            val app = fragment.app
            // The header and pending-icon keys use the fragment's app, falling back to a fixed
            // string. The game-icon key and the popups use the adapter's own app.
            val game = app?.game ?: StringLookup.get(3748)

            when (item) {
                HeaderRow -> {
                    view.findViewById<TextView>(R.id.donateLabel).setTextKey("${StringLookup.get(3750)}$game")
                }
                is FriendRow -> {
                    // Corners are rounded only where the neighbour is not a divider. In
                    // [HeaderRow, F1, divider, F2], F1 rounds its top but not its bottom, and F2
                    // rounds its bottom but not its top, so the friends look like one card.
                    view.findViewById<LinearLayout>(R.id.friendContainer).updateBackgroundAndShadow(
                        data.roundTopCorners(position),
                        data.roundBottomCorners(position),
                        0, 0)
                    view.findViewById<ShapeableImageView>(R.id.friendImageView).setProfileImage(item.image)
                    // A friend without a name shows the account tag instead, in gray.
                    view.findViewById<TextView>(R.id.friendNameLabel).text = item.name ?: item.tag
                    view.findViewById<TextView>(R.id.friendNameLabel).setTextColor(ContextCompat.getColor(view.context, if (item.name == null) R.color.gray40 else R.color.black))
                    val gameNickname = item.gameNickname
                    if (gameNickname != null) {
                        // Holders are recycled while icons load asynchronously. The weak reference
                        // and SetGameIcon's row check stop a late icon from landing in a row that
                        // shows someone else.
                        val holderRef = WeakReference(holder)
                        iconCache.get("${StringLookup.get(3753)}${this.app.game}${StringLookup.get(3752)}",
                            SetGameIcon(holderRef, item, view))
                        view.findViewById<TextView>(R.id.friendPlayingNameLabel).text = gameNickname
                        view.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.VISIBLE
                    } else {
                        view.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.GONE
                    }
                    view.findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener {
                        fragment.getMainActivity()?.push(PublicProfileFragment.BackStackEntry(null, IdSocialAccount.Scid(item.scid), item.name, item.image, item.relationship, false, null))
                    }
                    view.findViewById<Button>(R.id.donateButton).setOnClickListener {
                        // With no shop data, or a shop error, the click does nothing. Only passes
                        // marked canDonate count.
                        val inventory = fragment.shopResult?.shopItems?.left?.inventory
                            ?.filter { it.canDonate }
                            ?: return@setOnClickListener
                        // Counts passes per tier. For example, tiers [gold, gold, silver] give
                        // {gold=2, silver=1}, which opens the picker; a lone gold pass goes
                        // straight to confirmation.
                        val map = inventory.groupBy { tier -> tier.tier }.mapValues { it.value.size }
                        // A single tier goes straight to confirmation; several tiers open a picker.
                        if (map.isEmpty()) {
                            return@setOnClickListener
                        } else if (map.size == 1) {
                            val tier = map.keys.single()
                            fragment.getMainActivity()?.showDonateConfirmPopup(
                                this.app.game,
                                tier,
                                item.name ?: StringLookup.get(3741),
                                this.app.analyticsName,
                                DonateToFriend(this, item, tier)
                            )
                        } else {
                            // The picker is anchored to the row's frame on screen.
                            val rect = view.getFrameOnScreen()
                            fragment.getMainActivity()?.showPopupDialog(DonateActionsDropDownFragment.newInstance(
                                rect,
                                this.app,
                                map,
                                item.name ?: StringLookup.get(3741),
                                item.scid
                            ))
                        }
                    }
                    view.findViewById<ImageView>(R.id.donatePendingIcon).setSrcKey("${StringLookup.get(3755)}$game${StringLookup.get(3752)}")
                    // Stored on the holder so it can run again when shop data changes. It is run
                    // once now so the buttons match the shop data at bind time.
                    holder.onUpdate = UpdateDonateButtons(this, item, view)
                    holder.onUpdate?.run {
                        invoke(null, null)
                    }
                }
                is ErrorRow -> {
                    // The error row resets its top margin and takes the list padding as its bottom
                    // margin before laying out again.
                    view.setPaddingInsetUpdater(12, false, R.id.body)
                    view.findViewById<LinearLayout>(R.id.errorContainer).run {
                        getMarginLayoutParams()?.topMargin = 0
                        getMarginLayoutParams()?.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                        requestLayout()
                    }
                    view.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener {
                        // Retrying logs an analytics event and then reloads both shop and friends.
                        SupercellId.sharedServices.analytics.trackEvent("${StringLookup.get(3743)}${this.app.analyticsName}", StringLookup.get(3744), StringLookup.get(3745))
                        fragment.loadContent()
                    }
                }
            }
        }

        companion object {
            /** The error row's retry button: reloads shop and friends, as the adapter's own listener does. */
            @JvmStatic
            fun onRetryClicked(adapter: DonateAdapter, view: View) {
                SupercellId.sharedServices.analytics.trackEvent("${StringLookup.get(3743)}${adapter.app.analyticsName}", StringLookup.get(3744), StringLookup.get(3745))
                adapter.fragment.loadContent()
            }
        }
    }
}

/**
 * One shared divider instance; roundTopCorners and roundBottomCorners compare neighbours against
 * it.
 */
private val divider = DividerRow()

/**
 * Puts the divider between consecutive rows unless either of them is an ErrorRow. For example, [A,
 * B, C] gives [A, divider, B, divider, C]. The index check ensures newList is non-empty before
 * last() is called.
 */
internal fun addDividers(list: List<Row>): List<Row> {
    val newList = ArrayList<Row>()
    list.forEachIndexed { index, item ->
        if (index != 0 && item !is ErrorRow && newList.last() !is ErrorRow) {
            newList.add(divider)
        }

        newList.add(item)
    }
    return newList
}

/**
 * True only when passesToDonate is positive; no shop data or a shop error gives 0, hence false.
 */
fun ShopData.canDonate(app: IdApp): Boolean {
    return passesToDonate(app) > 0
}

/**
 * none{} == false holds only when donationsSent exists and at least one season-pass donation for
 * this app went to scid. A missing list compares null with false, which is false. An in-progress
 * season-pass donation for this app to scid also counts.
 */
fun ShopData.donationSentOrInProgress(app: IdApp, scid: AccountId): Boolean {
    val sent = shopItems.left?.donationsSent?.none { it.applications.contains(app)
            && it.type == IdShopItem.Type.SEASON_PASS && it.donatedTo == scid
    } == false
    val inProgress = donateInProgress.any {
        it.app == app && it.type == IdShopItem.Type.SEASON_PASS
                && it.scid == scid
    }
    return sent || inProgress
}

/**
 * Donatable season passes for this app in the inventory, minus this app's season-pass donations in
 * progress. For example, 3 passes with 1 in progress gives 2. Without an inventory the result is
 * 0, and it goes negative when more donations are in progress than passes exist.
 */
fun ShopData.passesToDonate(app: IdApp) = shopItems.left?.inventory
        ?.count { it.applications.contains(app) && it.type == IdShopItem.Type.SEASON_PASS
                && it.canDonate
        }
        ?.let { itemAmount -> itemAmount -
                donateInProgress.count { it.app == app && it.type == IdShopItem.Type.SEASON_PASS } }
        ?: 0

/**
 * The first row always rounds its top.
 */
fun List<Row>.roundTopCorners(index: Int) = index == 0 || this[index - 1] != divider

/**
 * The last row always rounds its bottom.
 */
fun List<Row>.roundBottomCorners(index: Int) = index == this.size - 1 || this[index + 1] != divider

/**
 * The screen's header row: the label of the game's season pass.
 */
object HeaderRow : Row {
    override val layoutResId: Int get() = R.layout.fragment_donate_list_header

    /**
     * There is only one header, so any HeaderRow is the same row.
     */
    override fun isTheSame(row: Row): Boolean = row is HeaderRow

    /**
     * The header carries no data, so its contents never change.
     */
    override fun areContentsTheSame(row: Row): Boolean = true
}

/**
 * A friend a season pass can be donated to, with the friend's nickname in the screen's game when
 * the friend plays it.
 */
data class FriendRow(
    val scid: AccountId,
    val name: String?,
    val image: ProfileImage,
    val relationship: IdRelationshipStatus,
    val gameNickname: String?
) : Row {
    /**
     * Used as the displayed name when the friend has no name.
     */
    val tag: String get() = scid.tag

    override val layoutResId: Int get() = R.layout.fragment_donate_list_friend

    /**
     * Identity is the account. Contents use data-class equality, so a change to any field rebinds
     * the row.
     */
    override fun isTheSame(row: Row): Boolean = row is FriendRow && row.scid == scid

    override fun areContentsTheSame(row: Row): Boolean = row == this
}

/**
 * The app the screen donates passes of, as its back stack entry names it.
 */
internal class CurrentAppProvider(private val fragment: DonateFragment) : () -> IdApp? {
    override fun invoke(): IdApp? = fragment.backStackEntry<DonateFragment.BackStackEntry>()?.app
}

/**
 * The friend rows, or the error loading them, become the screen's friends result.
 */
internal class FriendsResultSetter(private val fragment: DonateFragment) : (Either<List<FriendRow>, NormalizedError>) -> Unit {
    override fun invoke(result: Either<List<FriendRow>, NormalizedError>) {
        fragment.friendsResult = result
    }
}

/**
 * Each friends state: an error is shown as it is; friends are turned into rows once their public
 * profiles, which hold the nicknames in the game, have loaded, or without nicknames when the
 * profiles fail to load. No state yet changes nothing.
 */
internal class FriendsLoadHandler(private val fragment: DonateFragment) : (Either<IdFriends, NormalizedError>?) -> Unit {
    override fun invoke(state: Either<IdFriends, NormalizedError>?) {
        // Without an app, no game is known to look up nicknames for, so every state is ignored.
        val game = fragment.app?.game ?: return
        when (state) {
            is Either.Right -> fragment.friendsResult = Either.Right(state.value)
            is Either.Left -> {
                val friends = state.value.friends
                // Profile failures become an empty list, so rows are still built, without
                // nicknames. The finished rows go through friendResultSwitchMapper, which stores
                // them via FriendsResultSetter.
                fragment.friendResultSwitchMapper.next(
                    SupercellId.sharedServices.socialApi.getProfiles(friends)
                        .mapFail { emptyList() }
                        .then { profiles -> Either.Left(fragment.createFriendRows(friends, profiles, game)) }
                )
            }
            else -> Unit
        }
    }
}

/**
 * A failed donation is shown as an error popup.
 */
internal object AcceptErrorCallback {
    val INSTANCE: (DonateFragment, Exception) -> Unit = { fragment, e ->
        fragment.getMainActivity()?.showErrorMessagePopup(e)
    }
}

/**
 * Loads the drawable under a key for the screen's icon cache.
 */
internal object LoadDrawable {
    /**
     * Any second value passed to the getDrawable callback is ignored; only the drawable is handed
     * on.
     */
    val INSTANCE: (String, (Drawable) -> Unit) -> Unit = { key, done ->
        SupercellId.sharedServices.localAssets.getDrawable(key) { drawable, _ -> done(drawable) }
    }
}

/**
 * Puts the loaded game icon into the friend's row, unless the holder shows another row by now.
 */
internal class SetGameIcon(
    private val holderRef: WeakReference<RowAdapter.RowViewHolder>,
    private val row: FriendRow,
    private val view: View
) : (Drawable) -> Unit {
    override fun invoke(icon: Drawable) {
        // If the holder has already been collected, the icon is dropped.
        val holder = holderRef.get() ?: return
        // Comparison uses FriendRow equality, so a rebind of an equal row still accepts the icon.
        if (holder.item == row) {
            view.findViewById<ImageView>(R.id.gameIconView).setImageDrawable(icon)
        }
    }
}

/**
 * The donation the confirmation popup starts: one pass of tier to the friend.
 */
internal class DonateToFriend(
    private val adapter: DonateFragment.DonateAdapter,
    private val row: FriendRow,
    private val tier: String
) : () -> Unit {
    override fun invoke() {
        // Goes through the fragment's donate, which does nothing when the fragment has no app.
        adapter.fragment.donate(row.scid, tier)
    }
}

/**
 * Shows the donate button while a pass can be donated to the friend, and the pending icon instead
 * once a donation to the friend is sent or in progress; without shop data both are hidden.
 */
internal class UpdateDonateButtons(
    private val adapter: DonateFragment.DonateAdapter,
    private val row: FriendRow,
    private val view: View
) : (Observable?, Any?) -> Unit {
    /**
     * Both arguments are ignored; the state is recomputed from the fragment's current shop data on
     * each call. A pending donation hides the button and shows the icon, whatever canDonate says.
     * With canDonate true and nothing pending, the button shows and the icon is hidden.
     */
    override fun invoke(observable: Observable?, arg: Any?) {
        val shopData = adapter.fragment.shopResult
        val canDonate = shopData?.canDonate(adapter.app) ?: false
        val pending = shopData?.donationSentOrInProgress(adapter.app, row.scid) ?: false
        view.findViewById<Button>(R.id.donateButton).visibility =
            if (canDonate && !pending) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.donatePendingIcon).visibility =
            if (pending) View.VISIBLE else View.GONE
    }
}
