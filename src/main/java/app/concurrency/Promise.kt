package app.concurrency

import kotlinx.coroutines.Deferred

/**
 * The promise types the account clients and storages hand around: kotlinx coroutines' [Deferred],
 * so the helpers of com.sellerex.id.util (then, success, subscribeUiWith ...) apply to them, and the
 * code's settable promise ha.p_2 (a CompletableDeferred).
 */
typealias Promise<T> = Deferred<T>

typealias CompletablePromise<T> = ha.p_2<T>

typealias CancellablePromise<T> = ha.p_2<T>
