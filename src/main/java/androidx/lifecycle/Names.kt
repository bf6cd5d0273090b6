package androidx.lifecycle

import app.concurrency.CancellablePromise

/**
 * The code's promise factory: b makes an unsettled promise, a one already completed with a value.
 */
object g1_2 {
    @JvmStatic
    fun <T> b(): CancellablePromise<T> = concurrency.CancellablePromiseImpl()

    @JvmStatic
    fun <T> a(value: T): CancellablePromise<T> = CancellablePromise<T>().also { it.j(value) }
}

/** Kotlin's mapOf under the name the code calls: d maps one pair. */
object o0_2 {
    @JvmStatic
    fun <K, V> d(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}

/** Kotlin's setOf under the name the code calls: c makes a set of the elements. */
object p0_2 {
    @JvmStatic
    fun <T> c(vararg elements: T): Set<T> = setOf(*elements)
}
