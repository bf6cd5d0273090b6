package y9

/** Kotlin's one-argument function type, as the code's function references implement it. */
typealias l_2 = (Any?) -> Any?
