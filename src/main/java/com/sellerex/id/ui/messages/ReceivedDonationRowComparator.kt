/*
 * Sorts received donation rows by timestamp in descending order, so the most recent row comes
 * first.
 */
package com.sellerex.id.ui.messages

/**
 * The newest donation first.
 */
class ReceivedDonationRowComparator : Comparator<ReceivedDonationRow> {
    override fun compare(a: ReceivedDonationRow, b: ReceivedDonationRow): Int = b.timestamp.compareTo(a.timestamp)
}
