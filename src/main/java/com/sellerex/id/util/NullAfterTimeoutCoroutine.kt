/*
 * Passes timeMillis and a block that calls nullAfterCoroutine to e_2.f, and returns its nullable
 * result.
 */
package com.sellerex.id.util

import app.concurrency.e_2
import app.concurrency.j0_2

internal suspend fun <T:Any?> nullAfterTimeoutCoroutine(timeMillis:Long, deferred:j0_2<T>):T? = e_2.f(timeMillis) {
    nullAfterCoroutine(deferred)
}
