package com.sellerex.id.util

/**
 * Maps every exception to null. It is stateless, so one object is shared.
 */
object NullExceptionCallback : (Exception) -> Any? {
    override fun invoke(error: Exception) = null

    /** A nine-patch that fails to load is left out (null). */
    val NINE_PATCH_FAILURE: (Exception) -> Any? get() = this
}
