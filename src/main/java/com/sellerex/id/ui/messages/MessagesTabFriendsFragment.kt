/*
 * Lists received friend requests and received donations in one recycler view, fed by two storages.
 * onViewCreated registers listeners with the friends and shop storages and calls load.
 * setFriendsResult and setShopResult each store their part and rebuild the rows through
 * updateRows, and onDestroyView removes the listeners. The adapter binds each row kind and routes
 * taps to the fragment's accept and decline methods or opens a public profile. A retry tap on the
 * error row clears both results and loads again.
 */
package com.sellerex.id.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.PinPageErrorHandler
import app.friends.FriendsResultHandler
import app.friends.ShopResultHandler
import app.functions.DonationActionFunction
import app.functions.FriendsErrorFunction
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.ViewPagerPageFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setTextKeyTimeAgo
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.failUiWith
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 * The messages tab: received friend requests, newest first, then received donations. Each can be
 * accepted or declined here; a tap on a row opens the sender's public profile.
 */
class MessagesTabFriendsFragment : ViewPagerPageFragment() {

    /**
     * The storages hold their listeners weakly, so these fields keep them alive with the fragment.
     */
    private val friendsListener = FriendsResultHandler(this, 1)
    private val shopListener = ShopResultHandler(this, 1)

    /**
     * Null means the part has not arrived yet, or was cleared by a retry.
     */
    private var friendsResult: Either<List<FriendRequestRow>, NormalizedError>? = null
    private var shopResult: Either<List<ReceivedDonationRow>, NormalizedError>? = null

    /**
     * Null until the friend requests have arrived.
     */
    private var rows: List<Row>? = null

    /**
     * Either part alone rebuilds the whole list, so the rows follow whichever result came last.
     */
    fun setFriendsResult(result: Either<List<FriendRequestRow>, NormalizedError>?) {
        friendsResult = result
        updateRows()
    }

    fun setShopResult(result: Either<List<ReceivedDonationRow>, NormalizedError>?) {
        shopResult = result
        updateRows()
    }

    /**
     * A failed part shows the error in place of the list; donations still loading leave the
     * requests shown alone.
     */
    private fun updateRows() {
        val friends = friendsResult
        val shop = shopResult
        // The precedence is a friends error, then a shop error, then loading while the requests
        // are missing, and otherwise both lists joined through addDividers. With two requests
        // loaded and the shop still null, the two request rows show. A shop error hides both
        // request rows behind one error row.
        rows = when {
            friends is Either.Right -> listOf(ErrorRow(friends.value))
            shop is Either.Right -> listOf(ErrorRow(shop.value))
            friends == null -> null
            else -> (friends.left.orEmpty() + shop?.left.orEmpty()).addDividers()
        }
        (view as? RecyclerView)?.let { list ->
            list.visibility = if (rows == null) View.INVISIBLE else View.VISIBLE
            (list.adapter as? FriendsMessagesAdapter)?.update(rows ?: emptyList())
        }
    }

    /**
     * Only starts the requests and uses no return value; onViewCreated registers the listeners
     * before calling it.
     */
    private fun load() {
        SupercellId.sharedServices.friends.getFriends()
        SupercellId.sharedServices.shop.getShopItems()
    }

    /**
     * Only a failure is handled here, by PinPageErrorHandler.messagesInstance with this fragment.
     * The same handler serves the reject and the donation decline.
     */
    fun acceptFriendRequest(row: FriendRequestRow) {
        SupercellId.sharedServices.friends.acceptRequest(row.account)
            .failUiWith(this, PinPageErrorHandler.messagesInstance)
    }

    fun rejectFriendRequest(row: FriendRequestRow) {
        SupercellId.sharedServices.friends.rejectRequest(row.account)
            .failUiWith(this, PinPageErrorHandler.messagesInstance)
    }

    /**
     * Unlike the other three actions, a failed donation acceptance goes to FriendsErrorFunction.
     */
    fun acceptDonation(row: ReceivedDonationRow) {
        SupercellId.sharedServices.shop.acceptDonation(row.shopItem)
            .failUiWith(this) { fragment, e -> FriendsErrorFunction.friendsErrorFunction(fragment, e) }
    }

    fun declineDonation(row: ReceivedDonationRow) {
        SupercellId.sharedServices.shop.rejectDonation(row.shopItem)
            .failUiWith(this, PinPageErrorHandler.messagesInstance)
    }

    /**
     * The layout's root must be a RecyclerView, because onViewCreated and updateRows treat the
     * fragment's view as the list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_messages_tab_friends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManagerWrapper(context)
            // Starts with the stored rows, so a recreated view shows the results kept from before.
            adapter = FriendsMessagesAdapter(this@MessagesTabFriendsFragment, rows ?: emptyList())
        }
        // Sets the list's visibility and content from the stored results before any new ones
        // arrive.
        updateRows()

        // Registered before load is called, so the listeners are in place when its requests
        // complete.
        SupercellId.sharedServices.friends.onNextUi(friendsListener)
        SupercellId.sharedServices.shop.onNextUi(shopListener)
        load()
    }

    override fun onDestroyView() {
        // Paired with the registration in onViewCreated, so a view recreated later does not leave
        // the earlier registration behind.
        SupercellId.sharedServices.friends.unsubscribeOnNext(friendsListener)
        SupercellId.sharedServices.shop.unsubscribeOnNext(shopListener)
        super.onDestroyView()
    }

    class FriendsMessagesAdapter(fragment: MessagesTabFriendsFragment, rows: List<Row>) :
        FragmentRowAdapter<MessagesTabFriendsFragment>(fragment, rows) {

        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, position: Int, item: Row) {
            val view = holder.containerView
            when (item) {
                is FriendRequestRow -> {
                    view.findViewById<ShapeableImageView>(R.id.friendImageView).setProfileImage(item.image)
                    // The name falls back to the tag when it is missing.
                    view.findViewById<TextView>(R.id.friendNameLabel).text = item.name ?: item.tag
                    view.findViewById<TextView>(R.id.requestStatusLabel).setTextKeyTimeAgo(item.timestamp)
                    // Recycled rows may come with buttons a tap disabled.
                    view.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton).apply {
                        isEnabled = true
                        setOnClickListener {
                            // Disabled at the tap, so a second tap cannot send the same action
                            // again.
                            it.isEnabled = false
                            fragment.acceptFriendRequest(item)
                        }
                    }
                    view.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton).apply {
                        isEnabled = true
                        setOnClickListener {
                            it.isEnabled = false
                            fragment.rejectFriendRequest(item)
                        }
                    }
                    view.findViewById<ConstraintLayout>(R.id.friendRequestContainer).setOnClickListener {
                        // Opens the sender's public profile with what the row already holds: the
                        // account as Scid, the name, the image, the relationship and whether the
                        // sender blocks incoming requests.
                        fragment.getMainActivity()?.push(PublicProfileFragment.BackStackEntry(
                            null, IdSocialAccount.Scid(item.account), item.name, item.image, item.relationship,
                            item.friend.blockIncomingFriendRequests, null
                        ))
                    }
                }

                is ReceivedDonationRow -> {
                    view.findViewById<ShapeableImageView>(R.id.friendImageView).setProfileImage(item.image)
                    view.findViewById<TextView>(R.id.friendNameLabel).text = item.name ?: item.tag
                    view.findViewById<TextView>(R.id.requestStatusLabel).setTextKeyTimeAgo(item.timestamp)
                    view.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton).apply {
                        isEnabled = true
                        setOnClickListener {
                            it.isEnabled = false
                            fragment.acceptDonation(item)
                        }
                    }
                    view.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton).apply {
                        isEnabled = true
                        setOnClickListener {
                            it.isEnabled = false
                            // The decline goes through DonationActionFunction with kind 0 and this
                            // adapter, not straight to declineDonation.
                            DonationActionFunction(0, this@FriendsMessagesAdapter, item).invoke(it)
                        }
                    }
                    view.findViewById<ConstraintLayout>(R.id.donationContainer).setOnClickListener {
                        // A donation without an scid has no profile to open, so the tap does
                        // nothing.
                        val scid = item.scid ?: return@setOnClickListener
                        // A missing image shows as ProfileImage.Empty; the relationship is left
                        // unknown and blocking is taken as false.
                        fragment.getMainActivity()?.push(PublicProfileFragment.BackStackEntry(
                            null, IdSocialAccount.Scid(scid), item.name, item.image ?: ProfileImage.Empty,
                            null, false, null
                        ))
                    }
                }

                is ErrorRow -> view.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
                    .setOnClickListener { onRetryClick(this, it) }
            }
        }

        companion object {
            /**
             * Forgets the failed results, shows the loading state and asks both storages anew.
             */
            @JvmStatic
            fun onRetryClick(adapter: FriendsMessagesAdapter, view: View) {
                // Both results are cleared, not only the failed one, so the rows go null and the
                // list stays hidden until the friend requests arrive again.
                adapter.fragment.friendsResult = null
                adapter.fragment.shopResult = null
                adapter.fragment.updateRows()
                adapter.fragment.load()
            }
        }
    }
}
