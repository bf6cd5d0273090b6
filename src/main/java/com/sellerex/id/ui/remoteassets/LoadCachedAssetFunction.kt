/*
 * Looks up an asset by a list of keys in priority order, checking the in-memory map and then
 * persistent storage. The first hit is reported on the main thread. If that hit is not the first
 * key, or nothing is found, the higher-priority keys are registered as missing receivers, so a
 * later arrival can supersede the result.
 */
package com.sellerex.id.ui.remoteassets

import com.sellerex.id.util.runInMainThread

internal class LoadCachedAssetFunction(
    private val assetKeys: List<String>,
    private val onMissing: ((AssetLocation) -> Unit)?,
    private val cache: AssetCache<Any>,
    private val onResult: (T: Any, AssetLocation) -> Unit,
) : () -> Unit {

    override fun invoke() {
        var firstIndex: Int? = null
        var key: String? = null
        var asset: Any? = null
        for ((index, k) in assetKeys.withIndex()) {
            // A value read from storage goes into the memory map with putIfAbsent, so an entry
            // stored there in the meantime is not overwritten.
            val cached = cache.cache[k] ?: cache.readItemFromPersistentStorage(k)?.also { cache.cache.putIfAbsent(k, it) }
            if (cached != null) {
                firstIndex = index
                key = k
                asset = cached
                break
            }
        }

        val found = asset
        if (found != null) {
            runInMainThread {
                onResult(found, AssetLocation.CACHE)
            }
            // Example: with keys [a, b, c] and only b cached, b is reported and then a is awaited;
            // a hit on a needs no waiting.
            if (firstIndex == 0) {
                return
            }
        } else {
            onMissing?.invoke(AssetLocation.PERSISTENT_STORAGE)
        }
        cache.addMissingAssetReceiver(
            // keys to the left of the one found in the cache, or all of them if none was found
            assetKeys.takeWhile { original -> original != key },
            onResult
        )
    }
}
