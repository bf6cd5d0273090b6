/*
 * Builds a suspending lambda with an e0 receiver that passes the result of deferred.p() through
 * transform.
 */
package com.sellerex.id.util

import app.concurrency.e0
import app.concurrency.j0_2

internal fun <T, R> promiseThen(transform: (T) -> R, deferred: j0_2<T>): suspend e0.() -> R = {
    transform(deferred.p())
}
