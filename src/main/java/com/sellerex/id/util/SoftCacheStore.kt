/*
 * Caches each value softly under key, then hands a DeferredAction holding cache, key and value to
 * runInMainThread.
 */
package com.sellerex.id.util

import com.sellerex.id.ui.publicprofile.DeferredAction
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal class SoftCacheStore(private val cacheRef: WeakReference<ConcurrentHashMap<String, SoftReference<Any>>>, private val key:String, private val cache:VariantCache<Any>): (Any) -> Unit {
    override fun invoke(p1: Any) {
        // If the map has been collected, the put is skipped but the DeferredAction still runs.
        cacheRef.get()?.put(key,SoftReference(p1))
        runInMainThread(DeferredAction(cache,key,p1))
    }
}
