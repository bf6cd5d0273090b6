@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package concurrency

/** kotlinx.coroutines' DispatchedTask (internal to it) under the name the code resumes tasks from. */
typealias ResultSource = kotlinx.coroutines.DispatchedTask<*>

/**
 * kotlinx.coroutines' UndispatchedCoroutine (internal to it) as a resume sees it: the completion
 * that decides whether the resumed continuation's thread context is restored.
 */
class UndispatchedCoroutine internal constructor(private val coroutine: kotlinx.coroutines.UndispatchedCoroutine<*>) {
    fun clearThreadContext(): Boolean = coroutine.clearThreadContext()
}
