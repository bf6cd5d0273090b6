package com.sellerex.id.util

import kotlinx.coroutines.Deferred

/**
 * Runs action once the deferred completes, whether it succeeded or failed; the result is
 * discarded.
 */
suspend inline fun Deferred<Any>.alwaysSuspend(crossinline action: () -> Unit) {
    try {
        await()
    } catch (e: Exception) {
        // failures are ignored; the action runs either way
    } finally {
        action()
    }
}
