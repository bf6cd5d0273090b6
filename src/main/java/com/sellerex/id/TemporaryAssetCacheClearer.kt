/*
 * Clears only the temporary asset cache; local assets in memory and on disk stay as they are.
 */
package com.sellerex.id

class TemporaryAssetCacheClearer : () -> Unit {
    override fun invoke() {
        SupercellId.sharedServices.temporaryAssetCache.clear()
    }

    companion object {
        @JvmField
        val INSTANCE = TemporaryAssetCacheClearer()
    }
}
