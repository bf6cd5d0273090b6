/*
 * Copies the shop-items and friends cache lifetimes from remote configuration into the matching
 * services each time a configuration arrives. Each value is applied only when the lookup returns
 * one, so a missing key leaves that service's current lifetime unchanged.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.SupercellId
import com.sellerex.id.util.IdServices
import com.sellerex.id.util.RemoteConfiguration
import com.sellerex.id.util.RemoteConfigurationKey

internal class CacheLifetimeConfigurer(private val services: IdServices) : (RemoteConfiguration?) -> Unit {

    override fun invoke(p1: RemoteConfiguration?) {
        SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.SHOP_ITEMS_CACHE_LIFETIME)?.let {
            services.shop.localCacheLifetimeInMillis = it
        }

        SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.FRIENDS_CACHE_LIFETIME)?.let {
            services.friends.localCacheLifetimeInMillis = it
        }
    }

}
