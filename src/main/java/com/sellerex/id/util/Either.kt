package com.sellerex.id.util

/**
 * A result that holds one of two values: Left is the success value and Right the failure (an
 * exception or a NormalizedError) throughout the SDK.
 */
sealed class Either<out L, out R> {
    data class Left<out L, out R>(val value: L) : Either<L, R>()
    data class Right<out L, out R>(val value: R) : Either<L, R>()

    /** The success value, or null for a Right. */
    val left: L?
        get() = (this as? Left)?.value

    /** The failure value, or null for a Left. */
    val right: R?
        get() = (this as? Right)?.value

    fun getOrNull(): L? = left

    /** Calls success with a Left's value or failure with a Right's value. */
    fun withEach(success: (L) -> Unit, failure: (R) -> Unit) {
        when (this) {
            is Left -> success(value)
            is Right -> failure(value)
        }
    }
}
