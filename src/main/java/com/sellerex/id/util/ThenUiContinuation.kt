/*
 * Awaits the deferred and returns onResult of its value; if awaiting throws, onResult never runs.
 */
package com.sellerex.id.util

import kotlinx.coroutines.Deferred

internal class ThenUiContinuation(
    private val onResult: (Any?) -> Any?,
    private val promise: Deferred<Any?>
) {
    suspend fun invokeSuspend(): Any? {
        val result = promise.await()
        return onResult(result)
    }
}
