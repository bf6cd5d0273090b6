/*
 * Clears persisted assets: first the local asset store on disk, then the temporary asset cache,
 * through one shared stateless instance.
 */
package com.sellerex.id

class DiskAssetCacheClearer : () -> Unit {
    override fun invoke() {
        SupercellId.sharedServices.localAssets.clearAssetsFromDisk()
        SupercellId.sharedServices.temporaryAssetCache.clear()
    }

    companion object {
        @JvmField
        val INSTANCE = DiskAssetCacheClearer()
    }
}
