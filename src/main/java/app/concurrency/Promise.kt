package app.concurrency

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * The promise types the account clients and storages hand around: kotlinx coroutines' [Deferred],
 * so the helpers of com.sellerex.id.util (then, success, subscribeUiWith ...) apply to them, and the
 * code's settable promise CancellablePromise (a CompletableDeferred).
 */
typealias Promise<T> = Deferred<T>

/**
 * A promise already settled with [value].
 */
fun <T> Promise(value: T): Promise<T> = CompletableDeferred(value)

typealias CompletablePromise<T> = CancellablePromise<T>

/**
 * A CompletableDeferred as the code settles it: j completes it with a value, i with an exception.
 */
open class CancellablePromise<T>(private val deferred: CompletableDeferred<T> = CompletableDeferred()) :
    CompletableDeferred<T> by deferred {
    fun j(value: T): Boolean = deferred.complete(value)

    fun i(exception: Throwable): Boolean = deferred.completeExceptionally(exception)
}
