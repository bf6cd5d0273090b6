package app.concurrency

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * The promise types the account clients and storages hand around: kotlinx coroutines' [Deferred],
 * so the helpers of com.sellerex.id.util (then, success, subscribeUiWith ...) apply to them, and the
 * code's settable promise ha.p_2 (a CompletableDeferred).
 */
typealias Promise<T> = Deferred<T>

/**
 * A promise already settled with [value].
 */
fun <T> Promise(value: T): Promise<T> = CompletableDeferred(value)

typealias CompletablePromise<T> = ha.p_2<T>

typealias CancellablePromise<T> = ha.p_2<T>
