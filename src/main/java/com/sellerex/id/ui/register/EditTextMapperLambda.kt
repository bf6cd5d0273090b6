/*
 * One function object whose behaviour is set by mode: mode 0 tests whether a View is an EditText,
 * and any other mode turns a CharSequence into a String.
 */
package com.sellerex.id.ui.register

import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Lambda

class EditTextMapperLambda(private val mode: Int) : Lambda<Any>(1), (Any?) -> Any {
    companion object {
        val textMapper = EditTextMapperLambda(1)
        val editTextFilter = EditTextMapperLambda(0)
    }

    override fun invoke(p1: Any?): Any {
        when (mode) {
            // The View cast comes first, so a non-View argument throws ClassCastException instead
            // of returning false.
            0 -> return ((p1 as View) is EditText)
            else -> return (p1 as CharSequence).toString()
        }
    }

}
