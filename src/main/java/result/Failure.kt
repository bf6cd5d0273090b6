@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package result

/** The boxed failure a Kotlin Result holds (the stdlib's own, internal to it): exception is the cause. */
typealias Failure = kotlin.Result.Failure
