/*
 * Shows the connected games of a public profile as a list of rows, each with an optional donate
 * action. onViewCreated reads the parent PublicProfileFragment's profile and presence, builds
 * sorted GameRows with dividers through updateSystems and setRows, then installs GamesAdapter and
 * subscribes to shop updates. The shopResult and presence setters ask the adapter to
 * notifyObservers, so bound rows can react to new shop data or presence. In mobile landscape, a
 * layout listener on the parent's header pushes the list and the progress bar below it.
 * onDestroyView undoes the shop subscription and the listener.
 */
package com.sellerex.id.ui.publicprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ErrorPopupHandler
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.ui.ViewPagerPageFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.game.donate.DonateActionsDropDownFragment
import com.sellerex.id.ui.game.filterPasses
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.failUiWith
import com.sellerex.id.util.originalPaddingTop
import com.sellerex.id.util.storage.ShopData
import com.sellerex.id.util.updateBackgroundAndShadow
import com.sellerex.id.util.roundTopCorners
import com.sellerex.id.util.roundBottomCorners
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.view.WidthAdjustingMultilineButton
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.util.DividerRow
import app.nativebridge.StringLookup

class GamesFragment : ViewPagerPageFragment() {

    /**
     * Assigned through onShopChange. That subscription exists only between onViewCreated and
     * onDestroyView, which matters because requireView() throws when there is no view.
     */
    var shopResult: ShopData? = null
        set(value) {
            field = value
            requireView().findViewById<RecyclerView>(R.id.gamesList)?.let { recyclerView ->
                (recyclerView.adapter as? GamesAdapter)?.notifyObservers()
            }
        }

    private val publicProfileFragment get() = parentFragment as? PublicProfileFragment

    /**
     * Kept in a field so the same lambda instance goes to onNextUi and to unsubscribeOnNext.
     */
    private val onShopChange: (ShopData?) -> Unit = { shopData ->
        shopResult = shopData
    }

    /**
     * Null means the systems are not known yet. onViewCreated reads this field when it builds the
     * adapter.
     */
    private var rows: List<Row>? = null

    /**
     * Set only in mobile landscape. It is kept so onDestroyView can detach exactly this listener
     * from the header.
     */
    private var headerLayoutListener: View.OnLayoutChangeListener? = null
    /**
     * A null list shows the progress bar and hides the list. Any non-null list, even an empty one,
     * shows the list. During onViewCreated the adapter is not attached yet, so the final update
     * does nothing there and the rows reach the adapter through the field instead.
     */
    private fun setRows(rows: List<Row>?) {
        this.rows = rows
        if (rows == null) {
            requireView().findViewById<RecyclerView>(R.id.gamesList)?.visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.gamesList)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.progressBar)?.visibility = View.INVISIBLE
        }
        (requireView().findViewById<RecyclerView>(R.id.gamesList)?.adapter as? GamesAdapter)?.update(rows)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_public_profile_games, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateSystems(publicProfileFragment?.profile)
        // The presence setter finds no adapter yet, so nothing is refreshed at this point.
        presence = publicProfileFragment?.presence

        requireView().findViewById<RecyclerView>(R.id.gamesList).let { gamesList ->
            gamesList.setHasFixedSize(true)

            gamesList.layoutManager = LinearLayoutManagerWrapper(context)

            gamesList.adapter = GamesAdapter(this, rows ?: emptyList())

            val resources = resources
            // The header overlap is handled only in mobile landscape.
            if (resources.isMobileLandscape()) {
                // The base vertical padding is added to the header height to give the list's top
                // padding.
                val paddingOriginalVertical = resources.getDimensionPixelSize(R.dimen.list_padding_vertical)

                // Keeps the progress bar and the list below the parent's profile header
                val listener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    requireView().findViewById<View>(R.id.progressBar)?.let { progress ->
                        val height = v.height
                        // Example: with a header 300 px tall and a base padding of 16 px, the
                        // progress bar gets top padding 300 and the list gets 316. Values are
                        // compared first so a layout with no change posts nothing, and posting
                        // moves the padding change out of the running layout pass.
                        if (height != progress.originalPaddingTop) {
                            progress.post { progress.originalPaddingTop = height }
                        }
                    }

                    requireView().findViewById<RecyclerView>(R.id.gamesList)?.let { recyclerView ->
                        val padding = paddingOriginalVertical + v.height
                        if (padding != recyclerView.originalPaddingTop) {
                            recyclerView.post { recyclerView.originalPaddingTop = padding }
                        }
                    }
                }
                headerLayoutListener = listener
                // Without a parent or header the listener is stored but never attached, and
                // removing it later does no harm.
                publicProfileFragment?.profileHeader?.addOnLayoutChangeListener(listener)
            }
        }

        // Delivers shop data on the UI thread into shopResult.
        SupercellId.getSharedServices().shop.onNextUi(onShopChange)
    }

    override fun onDestroyView() {
        // Unsubscribing here means onShopChange never reaches a destroyed view.
        SupercellId.getSharedServices().shop.unsubscribeOnNext(onShopChange)
        headerLayoutListener?.let { publicProfileFragment?.profileHeader?.removeOnLayoutChangeListener(it) }
        headerLayoutListener = null
        super.onDestroyView()
    }

    override fun onTabSelected() {
        // Records the screen view each time this tab is selected.
        MiscUtils.trackScreen(SupercellId, StringLookup.get(742))
    }

    /**
     * Only a FromServer previousNonLocal produces rows. Null data or any other subtype gives null,
     * which keeps the progress bar up.
     */
    internal fun updateSystems(data: IdPublicProfileData?) {
        setRows(
            when (val previous = data?.previousNonLocal) {
                is IdPublicProfileData.FromServer -> {
                    // Sorted case-insensitively by comparableName, e.g. "b", "A", "c" becomes A,
                    // b, c, and then A, divider, b, divider, c. An empty system list gives an
                    // empty, visible list.
                    previous.connectedSystems
                        .sortedWith(Comparator { a, b -> a.comparableName.compareTo(b.comparableName, true) })
                        .map { GameRow(it) }
                        .addDividers()
                }
                else -> null
            }
        )
    }

    /**
     * Equal values are ignored so a repeated assignment does not refresh the adapter again.
     */
    internal var presence: Map<IdAppAccount, IdPresenceStatus>? = null
        set(value) {
            if (field == value) return
            field = value
            (requireView().findViewById<RecyclerView>(R.id.gamesList)?.adapter as? GamesAdapter)?.notifyObservers()
        }

    internal fun donate(app: IdApp, pass: String) {
        // Without the viewed account's scid nothing is sent.
        val scid = publicProfileFragment?.account?.scid ?: return
        // Failures are shown through the games error handler, tied to this fragment.
        SupercellId
            .getSharedServices()
            .shop
            .donate(app, IdShopItem.Type.SEASON_PASS, pass, scid)
            .failUiWith(this, ErrorPopupHandler.gamesErrorHandler)
    }

    class GamesAdapter(fragment: GamesFragment, rows: List<Row>) : FragmentRowAdapter<GamesFragment>(fragment, rows) {

        /**
         * Divider rows and any other non-GameRow rows are left as inflated.
         */
        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, position: Int, row: Row) {
            if (row !is GameRow) return

            row.connected.let { connected ->
                val application: IdApp = connected.application

                // Corners are rounded by the row's position in the adapter data, so only the ends
                // of a run get round corners.
                holder.containerView.findViewById<ConstraintLayout>(R.id.systemRowView).updateBackgroundAndShadow(
                    roundTopCorners = data.roundTopCorners(position),
                    roundBottomCorners = data.roundBottomCorners(position),
                    0,
                    0
                )

                // Each asset key is a fixed looked-up prefix followed by the game id.
                holder.containerView.findViewById<TextView>(R.id.systemNameLabel).setTextKey(
                    key = "${StringLookup.get(7407)}${application.game}"
                )
                holder.containerView.findViewById<TextView>(R.id.systemNicknameLabel).let { textView ->
                    textView.text = connected.username
                    // The nickname is hidden when the username is null or blank.
                    textView.isVisible = !connected.username.isNullOrBlank()
                }

                // The text is cleared and the label hidden so a recycled holder does not show the
                // previous game's level.
                if (connected.progress == null) {
                    holder.containerView.findViewById<TextView>(R.id.systemLevelLabel).let {
                        it.text = null
                        it.isVisible = false
                    }
                } else {

                    // Progress values are numbered from 1 as expression parameters, e.g. ["12",
                    // "300"] becomes {"1" to "12", "2" to "300"}.
                    val parameters = connected.progress.mapIndexed { index, s ->
                        (index + 1).toString() to s
                    }.toMap()

                    holder.containerView.findViewById<TextView>(R.id.systemLevelLabel).setTextKey(
                        key = "${StringLookup.get(7409)}${application.game}",
                        expressions = parameters
                    )
                    holder.containerView.findViewById<TextView>(R.id.systemLevelLabel).isVisible = true
                }

                holder.containerView.findViewById<ImageView>(R.id.systemImageView).setSrcKey(
                    key = "${StringLookup.get(7411)}${application.game}${StringLookup.get(7412)}"
                )

                val scid = fragment.publicProfileFragment?.account?.scid

                val publicProfileData = fragment.publicProfileFragment?.profile

                // Donating needs a Friends relationship and the game listed in the remote
                // configuration. A missing list counts as false.
                val showDonate =
                    publicProfileData?.relationship is IdRelationshipStatus.Acquaintance.Friends
                        && SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SHOW_GAME_DONATE_PASS)?.contains(application.game) == true

                // The binder is replaced on every bind so a recycled holder never updates with the
                // previous row's data. It is invoked once right away with null arguments.
                holder.onUpdate = GameRowBinder(this, holder.containerView, scid, showDonate, application, row)
                holder.onUpdate?.invoke(null, null)

                // The click handler and icons are set up only when a recipient scid exists and
                // donating is allowed.
                if (scid != null && showDonate) {
                    holder.containerView.findViewById<WidthAdjustingMultilineButton>(R.id.donateButton).setOnClickListener {
                        // Counts donatable passes per tier, e.g. two tier-A items and one tier-B
                        // item give {A=2, B=1}. With no shop data the click does nothing.
                        val items = fragment.shopResult?.shopItems?.left
                            ?.filterPasses(application)
                            ?.inventory
                            ?.filter { it.canDonate }
                            ?.groupBy { it.tier }
                            ?.mapValues { it.value.size }
                            ?: return@setOnClickListener

                        // With no donatable pass the click is ignored.
                        if (items.isEmpty()) return@setOnClickListener

                        // A single tier goes straight to a confirmation popup. Several tiers open
                        // a dropdown anchored to the row's on-screen frame.
                        if (items.size == 1) {
                            val type = items.keys.first()
                            (fragment.getMainActivity() ?: return@setOnClickListener)
                                .showDonateConfirmPopup(
                                    firstKeyPart = application.game,
                                    secondKeyPart = type,
                                    titleValue = fragment.publicProfileFragment?.profile?.name ?: StringLookup.get(7403),
                                    confirmValue = application.analyticsName,
                                    onConfirm = DeferredAction(this@GamesAdapter, application, type)
                                )
                        } else {
                            val mainActivity = fragment.getMainActivity() ?: return@setOnClickListener
                            val sourceRect = holder.containerView.getFrameOnScreen()
                            mainActivity
                                .showPopupDialog(
                                    DonateActionsDropDownFragment.newInstance(
                                        rect = sourceRect,
                                        app = application,
                                        tiers = items,
                                        recipientName = fragment.publicProfileFragment?.profile?.name ?: StringLookup.get(7403),
                                        recipientSCID = fragment.publicProfileFragment?.account?.scid ?: return@setOnClickListener
                                    )
                                )
                        }
                    }
                    // The donate icon and the pending icon use the same asset key.
                    holder.containerView.findViewById<ImageView>(R.id.donateIcon).setSrcKey(
                        key = "${StringLookup.get(7414)}${application.game}${StringLookup.get(7412)}"
                    )
                    holder.containerView.findViewById<ImageView>(R.id.donatePendingIcon).setSrcKey(
                        key = "${StringLookup.get(7414)}${application.game}${StringLookup.get(7412)}"
                    )
                } else {
                    // Both groups are hidden explicitly because holders are recycled from rows
                    // that may have shown them.
                    holder.containerView.findViewById<Group>(R.id.donateButtonGroup).isVisible = false
                    holder.containerView.findViewById<Group>(R.id.donatePendingGroup).isVisible = false
                }
            }
        }

    }


    companion object {
        /** Posted from the header's layout listener: gives the view its new top padding. */
        @JvmStatic
        fun applyOriginalPaddingTop(paddingTop: Int, view: View) {
            view.originalPaddingTop = paddingTop
        }
    }
}

/**
 * A single DividerRow instance is shared by every list addDividers builds.
 */
private val divider = DividerRow()

// Puts a divider in front of every row except the first one.
internal fun List<Row>.addDividers(): List<Row> =
    withIndex().flatMap { (i, row) ->
        if (i == 0) listOf(row) else listOf(divider, row)
    }

/**
 * Looks up the default English string for the prefixed game key, or returns the raw game id when
 * none exists.
 */
fun IdConnectedSystem.getAnalyticsName(): String {
    return SupercellId.sharedServices.localAssets.instantDefaultEnglishString(StringLookup.get(918) + game) ?: game
}

fun IdConnectedSystem.getComparableName(): String {
    // Looks up the localized string for the prefixed game key, or a fixed looked-up fallback, so
    // the sort in updateSystems always has a name.
    return SupercellId.sharedServices.localAssets.instantString(StringLookup.get(920) + game) ?: StringLookup.get(921)
}
