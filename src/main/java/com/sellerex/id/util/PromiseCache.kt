package com.sellerex.id.util

import kotlinx.coroutines.Deferred

/**
 * Shares one pending promise per parameter list: get() returns the cached promise for the same
 * parameters, or starts one with [load]. The owner removes an entry once its promise settles, so
 * the next get() starts a new request.
 */
class PromiseCache<T>(private val load: (List<String>) -> Any?) {
    private val promises = HashMap<List<String>, Deferred<T>>()

    @Suppress("UNCHECKED_CAST")
    operator fun get(vararg params: String): Deferred<T> = synchronized(promises) {
        val key = params.toList()
        // Loading under the lock keeps a promise that settles at once from being removed before
        // it is stored.
        promises.getOrPut(key) { load(key) as Deferred<T> }
    }

    fun remove(vararg params: String) {
        synchronized(promises) { promises.remove(params.toList()) }
    }

    fun clear() {
        synchronized(promises) { promises.clear() }
    }
}
