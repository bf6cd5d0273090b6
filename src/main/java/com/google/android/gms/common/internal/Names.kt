package com.google.android.gms.common.internal

/** Kotlin's lazy under the name the code calls: b makes a synchronized lazy value. */
object x_2 {
    @JvmStatic
    fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}
