package ha

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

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
