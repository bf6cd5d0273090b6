package com.sellerex.id.ui.ingame.addfriends

/** Orders friend-request rows newest first, as the friend requests screen lists them. */
class IngameFriendRequestsFragmentComparator<T : FriendRow> : Comparator<T> {
    override fun compare(a: T, b: T): Int = b.timestamp.compareTo(a.timestamp)
}
