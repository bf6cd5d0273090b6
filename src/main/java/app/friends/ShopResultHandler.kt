/*
 * Callback whose variant chooses the target screen. A nonzero variant turns nullable ShopData into
 * the received-donations result for MessagesTabFriendsFragment. Variant 0 refreshes the
 * InviteFriendsFragment's unseen friend count from the shared profile state and ignores the
 * argument.
 */
package app.friends

import androidx.fragment.app.Fragment
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.messages.MessagesTabFriendsFragment
import com.sellerex.id.ui.messages.ReceivedDonationRow
import com.sellerex.id.ui.messages.ReceivedDonationRowComparator
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.storage.ShopData

class ShopResultHandler(
    @JvmField val fragment: Fragment,
    @JvmField val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // variant 0 refreshes the invite screen, any other value publishes the received donations
        if (variant != 0) {
            // A null ShopData or null shopItems both yield a null result.
            val shopData = p1 as ShopData?
            val shopItems = shopData?.shopItems
            (fragment as MessagesTabFriendsFragment).setShopResult(
                when (shopItems) {
                    // A Left wraps each received donation in ReceivedDonationRow and sorts the
                    // rows.
                    null -> null
                    is Either.Left -> Either.Left<List<ReceivedDonationRow>, NormalizedError>(
                        shopItems.value.donationsReceived
                            .map { ReceivedDonationRow(it) }
                            .sortedWith(ReceivedDonationRowComparator()))
                    is Either.Right -> Either.Right<List<ReceivedDonationRow>, NormalizedError>(shopItems.value)
                })
        } else {
            (fragment as InviteFriendsFragment).apply {
                updateUnseenIngameFriendsCount(SupercellId.sharedServices.profile.state)
            }
        }
    }
}
