package continuation

/** The stdlib's Continuation under the name the suspend lambdas take their completion as. */
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
