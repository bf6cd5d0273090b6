/*
 * Returns deferred.p() unchanged, and any exception reaches the caller.
 */
package com.sellerex.id.util

import app.concurrency.j0_2

internal suspend fun <T:Any?> nullAfterCoroutine (deferred:j0_2<T>):T{
    return deferred.p()
}
