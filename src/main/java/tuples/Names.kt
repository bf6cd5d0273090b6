package tuples

/** Kotlin's Pair under the name the notification cards build their text replacements with. */
typealias Pair2<A, B> = Pair<A, B>
