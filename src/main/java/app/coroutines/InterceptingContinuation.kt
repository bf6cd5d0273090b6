/*
 * A continuation base that keeps its own context, by default the completion's, and lazily wraps
 * itself through that context's ContinuationInterceptor, caching the wrapper. releaseIntercepted
 * hands a wrapper other than itself back to the interceptor and then marks the cache with
 * EmptyContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class InterceptingContinuation(completion: Continuation<Any?>?, private val ownContext: CoroutineContext?) : BaseContinuation(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws NullPointerException when built with a null completion and no explicit context.
     */
    override val context: CoroutineContext
        get() = ownContext!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Without an interceptor in the context, the continuation caches and returns itself.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also { intercepted = it }

    override fun releaseIntercepted() {
        (intercepted?.takeIf { it !== this }?.let { (context[ContinuationInterceptor]!!).releaseInterceptedContinuation(it) }).also {
            intercepted = EmptyContinuation
        }
    }
}
