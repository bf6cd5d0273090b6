/*
 * Runs one of two donation-rejection actions, chosen by the index given at construction, on the
 * receiver and item captured with it; the single call argument is ignored. Index 0 records an
 * analytics event and then asks the friends messages fragment, reached through its adapter, to
 * decline a received donation row. Every other index rejects a shop item through the shop storage
 * and then marks that item Available again.
 */
package app.functions

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.ui.messages.MessagesTabFriendsFragment
import com.sellerex.id.ui.messages.ReceivedDonationRow
import com.sellerex.id.util.storage.ShopStorage
import kotlin.jvm.internal.Lambda

/**
 * The three fields are fixed per instance, so each instance always takes the same branch on the
 * same objects. Receiver and item are untyped and are cast only inside invoke, so a mismatched
 * pair fails with a ClassCastException when the function is called, not when it is built.
 */
class DonationActionFunction(@JvmField val index: Int, @JvmField val receiver: Any?, @JvmField val item: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = this.index
        val item = this.item
        val receiver = this.receiver

        when (index) {
            0 -> {
                // The event name and its two further arguments are assembled character by
                // character from XOR expressions at run time. The event is sent before any cast
                // below, so if receiver or item has the wrong type, the event has already been
                // recorded when the cast throws.
                SupercellId.sharedServices.analytics.trackEvent(CharArray(47).apply { set(4, (9872 xor 9969).toChar()); set(44, (get(4).toInt() xor 8).toChar()); set(40, (get(4).toInt() xor 37).toChar()); set(16, (get(4).toInt() xor 5).toChar()); set(14, (get(4).toInt() xor 4).toChar()); set(8, (get(40).toInt() xor 100).toChar()); set(7, (get(16).toInt() xor 23).toChar()); set(0, (get(7).toInt() xor 62).toChar()); set(28, (get(14).toInt() xor 11).toChar()); set(37, (get(7).toInt() xor 1).toChar()); set(19, (get(40).toInt() xor 105).toChar()); set(45, (get(7).toInt() xor 29).toChar()); set(20, (get(40).toInt() xor 100).toChar()); set(36, (get(19).toInt() xor 68).toChar()); set(43, (get(4).toInt() xor 13).toChar()); set(2, (get(36).toInt() xor 26).toChar()); set(30, (get(43).toInt() xor 65).toChar()); set(41, (get(7).toInt() xor 22).toChar()); set(18, (get(20).toInt() xor 0).toChar()); set(22, (get(20).toInt() xor 79).toChar()); set(34, (get(28).toInt() xor 0).toChar()); set(46, (get(22).toInt() xor 10).toChar()); set(29, (get(34).toInt() xor 78).toChar()); set(5, (get(46).toInt() xor 2).toChar()); set(33, (get(18).toInt() xor 79).toChar()); set(6, (get(0).toInt() xor 40).toChar()); set(3, (get(46).toInt() xor 22).toChar()); set(9, (get(0).toInt() xor 96).toChar()); set(13, (get(4).toInt() xor 8).toChar()); set(25, (get(40).toInt() xor 48).toChar()); set(11, (get(20).toInt() xor 102).toChar()); set(31, (get(14).toInt() xor 69).toChar()); set(17, (get(33).toInt() xor 28).toChar()); set(35, (get(9).toInt() xor 75).toChar()); set(32, (get(31).toInt() xor 99).toChar()); set(12, (get(3).toInt() xor 1).toChar()); set(1, (get(16).toInt() xor 1).toChar()); set(39, (get(43).toInt() xor 76).toChar()); set(23, (get(36).toInt() xor 7).toChar()); set(21, (get(23).toInt() xor 42).toChar()); set(42, (get(20).toInt() xor 67).toChar()); set(38, (get(12).toInt() xor 31).toChar()); set(27, (get(41).toInt() xor 10).toChar()); set(10, (get(46).toInt() xor 69).toChar()); set(24, (get(25).toInt() xor 21).toChar()); set(26, (get(2).toInt() xor 26).toChar()); set(15, (get(35).toInt() xor 8).toChar()) }.let { String(it).intern() }, CharArray(5).apply { set(3, (-28545 xor -28644).toChar()); set(0, (get(3).toInt() xor 0).toChar()); set(1, (get(0).toInt() xor 15).toChar()); set(2, (get(0).toInt() xor 10).toChar()); set(4, (get(0).toInt() xor 8).toChar()) }.let { String(it).intern() }, CharArray(7).apply { set(4, (-10076 xor -10035).toChar()); set(6, (get(4).toInt() xor 4).toChar()); set(2, (get(6).toInt() xor 3).toChar()); set(1, (get(6).toInt() xor 2).toChar()); set(5, (get(4).toInt() xor 27).toChar()); set(3, (get(6).toInt() xor 11).toChar()); set(0, (get(3).toInt() xor 37).toChar()) }.let { String(it).intern() })
                ((receiver as MessagesTabFriendsFragment.FriendsMessagesAdapter).fragment as MessagesTabFriendsFragment).declineDonation(item as ReceivedDonationRow)
            }

            else -> {
                // The rejection goes first, as a RejectDonation action that carries the whole
                // item. The status update then uses the id read beforehand to set that same item
                // back to Available.
                receiver as ShopStorage
                item as IdShopItem
                val itemId = item.id
                receiver.action(ShopStorage.Action.RejectDonation(item))
                receiver.updateShopItem(itemId, IdShopItemStatus.Available)
            }
        }

        // Both branches end here, so every call returns Unit whatever the index.
        return Unit
    }
}
