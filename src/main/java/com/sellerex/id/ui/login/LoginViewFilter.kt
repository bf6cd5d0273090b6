/*
 * Acts as a predicate or a mapper depending on kind. Kind 0 tells whether a value is an EditText
 * and returns the Boolean as Any. Every other kind maps any input to null.
 */
package com.sellerex.id.ui.login

import android.widget.EditText

internal class LoginViewFilter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> { return value is EditText }
            1 -> { return null }
            else -> { return null }
        }
    }

    companion object {
        val editTextFilter = LoginViewFilter(0)
        /**
         * Returns null for every input, so it also serves as the bitmap failure handler below.
         */
        val exceptionIgnorer = LoginViewFilter(1)
        /** A bitmap that fails to load is left out (null). */
        val BITMAP_FAILURE = exceptionIgnorer
    }
}
