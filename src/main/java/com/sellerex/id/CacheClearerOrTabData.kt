/*
 * Puts two unrelated no-argument actions behind one function type, chosen by kind. Kind 0 clears
 * some memory caches and returns Unit. Any other kind returns ProfileFragment.tabData without side
 * effects.
 */
package com.sellerex.id

import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.util.NetworkUtil

class CacheClearerOrTabData(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 clears only part of what AssetCachesClearer clears: the audio and typeface caches
        // are left as they are.
        return when (kind) {
            0 -> {
                SupercellId.sharedServices.localAssets.clearAssetsFromMemoryCache()
                NetworkUtil.clearBitmapCache()
                NetworkUtil.clearNinePatchCache()
                Unit
            }
            else -> ProfileFragment.tabData
        }
    }

    companion object {
        @JvmField
        val CLEAR_MEMORY_CACHES = CacheClearerOrTabData(0)

        @JvmField
        val PROFILE_TAB_DATA = CacheClearerOrTabData(1)
    }
}
