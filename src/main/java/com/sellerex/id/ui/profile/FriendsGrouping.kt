/*
 * A Grouping over strings in which each string is its own key.
 */
package com.sellerex.id.ui.profile

internal class FriendsGrouping(private val source: Iterable<String>) : Grouping<String, String> {
    override fun sourceIterator() = source.iterator()
    override fun keyOf(element: String) = element
}
