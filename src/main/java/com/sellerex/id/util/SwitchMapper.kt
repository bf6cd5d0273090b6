/*
 * Passes the result of a series of deferred values to onSuccess or onFail, and ignores any that
 * finishes after a newer one was passed in.
 */
package com.sellerex.id.util

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class SwitchMapper <V> {

    val onSuccess: (V) -> Unit
    val onFail: (Exception) -> Unit

    constructor(
        onSuccess: (V) -> Unit,
        onFail: (Exception) -> Unit
    ) {
        this.onSuccess = onSuccess
        this.onFail = onFail
    }

    fun next(some: Deferred<V>) {
        latest = some

        // Only the most recently passed promise reaches the callbacks
        some.subscribeUiWith(this, { _, it ->
            if (latest == some) onSuccess(it)
        }, { _, it ->
            if (latest == some) onFail(it)
        })
    }

    @JvmField
    var latest: Deferred<V>? = null

    fun delayedNext(delay: Long, some: () -> Deferred<V>) {
        // The producer runs only after delay milliseconds, inside a GlobalScope coroutine, but the
        // wrapper becomes latest at once.
        next(GlobalScope.async {
            kotlinx.coroutines.delay(delay)
            some().await()
        })
    }

}
