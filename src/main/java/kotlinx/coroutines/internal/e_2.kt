@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package kotlinx.coroutines.internal

/** kotlinx.coroutines' DispatchedContinuation (internal to it) under the name the code casts to. */
typealias e_2 = DispatchedContinuation<*>
