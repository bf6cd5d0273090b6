/*
 * A Grouping over IdApp values in which each app serves as its own key.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.model.IdApp

internal class ShopItemGrouping(private val source: Iterable<IdApp>) : Grouping<IdApp, IdApp> {
    override fun sourceIterator() = source.iterator()
    override fun keyOf(element: IdApp) = element
}
