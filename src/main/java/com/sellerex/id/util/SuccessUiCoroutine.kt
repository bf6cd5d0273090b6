/*
 * Calls block with the awaited result, silently dropping any exception from awaiting or from
 * block.
 */
package com.sellerex.id.util

import kotlinx.coroutines.Deferred

suspend fun <T> successUiCoroutine(deferred: Deferred<T>, block: (T) -> Unit) {
    val result = try { deferred.await() } catch (e: Exception) { return }

    try { block(result) } catch (e: Exception) { }
}
