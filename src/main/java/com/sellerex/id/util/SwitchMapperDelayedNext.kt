package com.sellerex.id.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

/**
 * Waits [delay] milliseconds, then awaits the result of the deferred produced by [source].
 */
fun SwitchMapper<*>.delayedNext(
    delay: Long,
    source: () -> Deferred<Any>,
): suspend CoroutineScope.() -> Any = {
    delay(delay)
    source().await()
}
