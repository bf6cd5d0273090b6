/*
 * Drops in-memory asset caches when invoked: local assets, audio assets, then the bitmap,
 * nine-patch and typeface caches in NetworkUtil. Nothing on disk is touched.
 */
package com.sellerex.id

import com.sellerex.id.util.NetworkUtil

class AssetCachesClearer : () -> Unit {
    override fun invoke() {
        SupercellId.sharedServices.localAssets.clearAssetsFromMemoryCache()
        SupercellId.sharedServices.audioPlayer.clearAudioAssetsFromMemoryCache()
        NetworkUtil.clearBitmapCache()
        NetworkUtil.clearNinePatchCache()
        NetworkUtil.clearTypefaceCache()
    }

    companion object {
        @JvmField
        val INSTANCE = AssetCachesClearer()
    }
}
