package runtime

/** The stdlib's FunctionBase (a function that knows its arity) under the name the lambdas implement. */
typealias FunctionWithArity<R> = kotlin.jvm.internal.FunctionBase<R>
