/*
 * Hands a deferred's result or failure to optional callbacks on a weakly held target.
 */
package com.sellerex.id.util

import kotlinx.coroutines.Deferred
import java.lang.ref.WeakReference

suspend fun <P : Any?, C : Any?> subscribeUiWithCoroutine(
    deferred: Deferred<P>,
    targetRef: WeakReference<C>,
    onSuccess: ((C, P) -> Unit)?,
    onError: ((C, Exception) -> Unit)?,
    onUI: ((C) -> Unit)?
) {
    try {
        val result = deferred.await()

        // Exceptions thrown by onSuccess are also caught and passed to onError.
        targetRef.get()?.run { onSuccess?.invoke(this, result) }
    } catch (e: Exception) {
        targetRef.get()?.run { onError?.invoke(this, e) }
    } finally {
        // onUI runs after either outcome, but only if the target is still reachable.
        targetRef.get()?.run { onUI?.invoke(this) }
    }
}
