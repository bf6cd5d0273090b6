/*
 * Calls deferred.p(), drops its result, and passes any Exception to onError.
 */
package com.sellerex.id.util

import app.concurrency.j0_2

internal suspend fun failCoroutine(deferred:j0_2<Any>,onError:(Exception)->Unit){
    try {
        deferred.p()

    }
    catch (e:Exception){
        onError(e)
    }
}
