package com.android.billingclient.api

import kotlinx.coroutines.delay

/** kotlinx.coroutines' delay under the name the code calls. */
object h0_2 {
    suspend fun c(timeMillis: Long) = delay(timeMillis)
}

/** Kotlin's list builders under the name the code calls: e holds one element, g one unless null. */
object i0_2 {
    @JvmStatic
    fun <T> e(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T : Any> g(element: T?): List<T> = listOfNotNull(element)
}
