/*
 * Sends the result of deferred.p() to onSuccess and any Exception to onFail, and runs onFinally,
 * if given, in every case.
 */
package com.sellerex.id.util

import app.concurrency.j0_2

internal suspend fun subscribeCoroutine(onSuccess:(Any)->Unit, deferred:j0_2<Any>, onFail:(Exception)->Unit, onFinally:(()->Unit)?){
                try {
                    // An Exception thrown by onSuccess itself is also caught and sent to onFail.
                    onSuccess(deferred.p())
                }catch(e:Exception){
                    onFail(e)

                }
                finally {
                    onFinally?.invoke()
                }
}
