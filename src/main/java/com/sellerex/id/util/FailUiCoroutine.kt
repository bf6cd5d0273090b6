/*
 * Calls deferred.p(), discards its result, and routes any thrown Exception to onError.
 */
package com.sellerex.id.util

import app.concurrency.j0_2

internal suspend fun failUiCoroutine(deferred:j0_2<Any>,onError:(Exception)->Unit){
    try {
        deferred.p()

    }
    catch (e:Exception){
        onError(e)
    }
}
