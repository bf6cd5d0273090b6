package r9

/** Kotlin's CoroutineContext.Element under the name the code's context folds take. */
typealias i_2 = kotlin.coroutines.CoroutineContext.Element
