package ha

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' Deferred under the name the code types its promises with. */
typealias j0_2<T> = Deferred<T>

/** The code's settable promise, app.concurrency.CancellablePromise, under the name most callers use. */
typealias p_2<T> = app.concurrency.CancellablePromise<T>

/** The same promise under the name some callers pass it by. */
typealias q_2<T> = p_2<T>

/**
 * kotlinx.coroutines' async under the name the code calls: a starts block in scope, in context
 * unless bit 1 of mask says the context is the default.
 */
object e_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<T>, Any?>,
        mask: Int
    ): Deferred<T> = scope.async(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        block = block as suspend CoroutineScope.() -> T
    )
}
