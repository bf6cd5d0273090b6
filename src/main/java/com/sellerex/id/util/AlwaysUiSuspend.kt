package com.sellerex.id.util

import kotlinx.coroutines.Deferred

/**
 * Same as alwaysSuspend: action runs after completion, even on failure.
 */
suspend inline fun Deferred<Any>.alwaysUiSuspend(crossinline action: () -> Unit) {
    try {
        await()
    } catch (e: Exception) {
        // failures are ignored; the action runs either way
    } finally {
        action()
    }
}
