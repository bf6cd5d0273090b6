/*
 * Base for suspend lambdas that record their arity and an optional completion continuation, and
 * describe themselves as a lambda whenever no completion is attached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import continuation.Continuation2
import runtime.Describer
import runtime.FunctionWithArity

abstract class AbstractSuspendLambda(
        override val arity: Int,
        completion: Continuation2<Any?>?
) : InterceptingContinuation(completion), FunctionWithArity<Any?> {
    /**
     * Leaves completion null, so toString takes the lambda rendering.
     */
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
            if (completion == null)
                Describer.renderLambdaToString(this)
            else
                super.toString()
}
