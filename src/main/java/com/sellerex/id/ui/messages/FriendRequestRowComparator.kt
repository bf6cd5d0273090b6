/*
 * Sorts friend-request rows by timestamp, larger first, by comparing b to a.
 */
package com.sellerex.id.ui.messages

/**
 * The newest request first.
 */
class FriendRequestRowComparator : Comparator<FriendRequestRow> {
    override fun compare(a: FriendRequestRow, b: FriendRequestRow): Int = b.timestamp.compareTo(a.timestamp)
}
