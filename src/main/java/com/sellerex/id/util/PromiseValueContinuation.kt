/*
 * Awaits the deferred and returns its value, turning any Exception thrown, cancellation included,
 * into null.
 */
package com.sellerex.id.util

import kotlinx.coroutines.Deferred

internal class PromiseValueContinuation(private val promise: Deferred<Any?>) {
    suspend fun invokeSuspend(): Any? {
        return try {
            promise.await()
        } catch (e: Exception) {
            null
        }
    }
}
