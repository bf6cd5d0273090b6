package z9

/** Kotlin's Ref.BooleanRef under the name a request's cancel flag is typed with. */
typealias q_2 = kotlin.jvm.internal.Ref.BooleanRef
