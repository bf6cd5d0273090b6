/*
 * Runs block on a deferred's result; exceptions from the await or from block are swallowed.
 */
package com.sellerex.id.util

import kotlinx.coroutines.Deferred

suspend fun <T> successCoroutine(deferred: Deferred<T>, block: (T) -> Unit) {
    val result = try { deferred.await() } catch (e: Exception) { return }

    try { block(result) } catch (e: Exception) { }
}
