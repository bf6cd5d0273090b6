package com.sellerex.id

import kotlinx.coroutines.CompletableDeferred

/**
 * The replies this app waits for from the other apps it asked for shared data, by the data asked
 * for and the app asked.
 */
internal object DeferredCache {
    private val replies = HashMap<Pair<String, String>, CompletableDeferred<String>>()

    /**
     * The reply of [app] for [query]; the same one until it is resolved.
     */
    @Synchronized
    fun get(query: String, app: String): CompletableDeferred<String> =
        replies.getOrPut(query to app) { CompletableDeferred() }

    fun resolve(query: String, app: String, data: String) {
        synchronized(this) { replies.remove(query to app) }?.complete(data)
    }
}
