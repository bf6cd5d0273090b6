/*
 * Provides a single-argument function that ignores its integer and always returns null.
 */
package com.sellerex.id.view

import kotlin.jvm.internal.Lambda

object IntSinkLambda : Lambda<Nothing?>(1), Function1<Int, Nothing?> {
    override fun invoke(number: Int): Nothing? = null
}
