/*
 * Provides a single-argument function that ignores its integer and always returns null.
 */
package com.sellerex.id.view

import kotlin.jvm.internal.Lambda

object IntSinkFunction : Lambda<Nothing?>(1), Function1<Int, Nothing?> {
    override fun invoke(p1: Int): Nothing? = null
}
