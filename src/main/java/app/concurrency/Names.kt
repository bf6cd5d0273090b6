package app.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.withTimeoutOrNull

/** kotlinx.coroutines' Deferred under the name the code types its promises with. */
typealias j0_2<T> = Deferred<T>

/** The code's settable promise (CancellablePromise) under the names this package gives it. */
typealias p_2<T> = CancellablePromise<T>
typealias q_2<T> = CancellablePromise<T>

/** kotlinx.coroutines' CoroutineScope under the name the code's suspend blocks run on. */
typealias e0 = CoroutineScope

/** kotlinx.coroutines' ThreadContextElement, as the code's context folds test and pick it. */
typealias f2_2 = ThreadContextElement<*>
typealias c1_2 = ThreadContextElement<*>

/** kotlinx.coroutines' withTimeoutOrNull under the name the code calls. */
object e_2 {
    suspend fun <T> f(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        withTimeoutOrNull(timeMillis, block)
}
