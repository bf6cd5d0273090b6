/*
 * Returns the value of deferred.p(), or the replacement value from handler when an Exception is
 * thrown.
 */
package com.sellerex.id.util

import app.concurrency.j0_2

internal suspend fun <T: Any> mapFailCoroutine(deferred:j0_2<T>,handler: (Exception)->T):T{
    return try {
        deferred.p()

    }
    catch (e:Exception){
        handler(e)
    }
}
