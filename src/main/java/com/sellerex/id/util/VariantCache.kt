/*
 * Looks up values by locale in soft references; on a miss it queues the receiver and starts a
 * fetch only when no fetch is pending for that locale. The fetch gets a SoftCacheStore, which
 * caches the result and then notifies and clears the queued receivers.
 */
package com.sellerex.id.util

import java.lang.ref.Reference
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

// Caches fetched variants per key; concurrent requests for the same key share one fetch.
internal class VariantCache<T>(private val fetch: (String, (T) -> Unit) -> Unit) {
    private val internalCache = ConcurrentHashMap<String, SoftReference<T>>()
    private val receivers = mutableMapOf<String, MutableList<(T) -> Unit>>()

    fun get(locale: String, receiver: (T) -> Unit) {
        // A hit calls the receiver at once on the calling thread; a missing entry or a cleared
        // soft reference falls through to the locked fetch path.
        internalCache[locale]?.get()?.let {
            receiver(it)
        } ?: synchronized(receivers) {
            if (receivers.contains(locale)) {
                receivers[locale]?.add(receiver)
            } else {
                receivers[locale] = mutableListOf(receiver)
                // fetch runs while the lock is held; a callback made synchronously on this thread
                // still reaches callReceivers because the monitor is reentrant.
                fetch(locale, SoftCacheStore(WeakReference(internalCache), locale, this))
            }
        }
    }

    /**
     * Clears cached values only, so fetches still pending will store their results afterwards.
     */
    fun clear() = internalCache.clear()

    fun callReceivers(locale: String, t: T) {
        synchronized(receivers) {
            receivers[locale]?.forEach {
                it(t)
            }
            receivers.remove(locale)
        }
    }

    private class SoftCacheStore<T>(private val internalCache: Reference<ConcurrentHashMap<String, SoftReference<T>>>,
                                    private val locale: String,
                                    private val variantCache: VariantCache<T>) : Function1<T, Unit> {
        override operator fun invoke(variant: T) {
            // If the weakly held map has been collected, the value is not cached but the receivers
            // are still called.
            internalCache.get()?.put(locale, SoftReference(variant))
            variantCache.callReceivers(locale, variant)
        }
    }
}
