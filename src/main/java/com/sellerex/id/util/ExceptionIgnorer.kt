/*
 * Function object that accepts any exception and always returns null, so the exception is
 * discarded.
 */
package com.sellerex.id.util

internal object ExceptionIgnorer : (Exception) -> Any? {
    override fun invoke(exception: Exception): Any? = null
}
