@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation

/** The continuation a dispatched one wraps, under the name resumeTask reads. */
internal val DispatchedContinuation<*>.g: Continuation<*>
    get() = continuation

/** The thread-context state a dispatched continuation installs, under the name resumeTask reads. */
internal val DispatchedContinuation<*>.i: Any
    get() = countOrElement

/**
 * Resumes with a result in its boxed form, as wrapFailure and task results give it: a Failure
 * resumes with its exception, anything else with the value.
 */
@Suppress("UNCHECKED_CAST")
internal fun Continuation<*>.resumeWith(result: Any?) {
    val continuation = this as Continuation<Any?>
    continuation.resumeWith(if (result is Result.Failure) Result.failure(result.exception) else Result.success(result))
}
