package coroutines

/** A continuation of any result, under the name the code resumes tasks with. */
typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
