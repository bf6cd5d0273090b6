@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.coroutines

/**
 * The stdlib's BaseContinuationImpl (internal to it): the state-machine continuation whose
 * resumeWith runs invokeSuspend and hands the result on to its completion.
 */
typealias BaseContinuation = kotlin.coroutines.jvm.internal.BaseContinuationImpl
