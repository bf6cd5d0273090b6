package com.sellerex.id.ui.remoteassets

/**
 * Hands an item found in the memory cache to its receiver, on the main thread.
 */
internal class CacheLocationAction<T>(
    private val item: T,
    private val receiver: (T, AssetLocation) -> Unit,
) : () -> Unit {

    override fun invoke() = receiver(item, AssetLocation.CACHE)
}
