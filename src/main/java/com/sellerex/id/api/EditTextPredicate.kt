/*
 * Acts as a shared one-argument predicate chosen by mode: mode 0 accepts any JSONObject and
 * answers true, and every other mode reports whether a View is an EditText.
 */
package com.sellerex.id.api

import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class EditTextPredicate(val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    companion object {
        /**
         * There is one shared instance for each mode that invoke distinguishes.
         */
        val JSON_VALIDATOR = EditTextPredicate(0)
        val EDIT_TEXT_VIEW = EditTextPredicate(1)
        val EDIT_TEXT_FALLBACK = EditTextPredicate(2)
    }

    fun isEditText(view: View): Boolean {
        return when (mode) {
            1 -> EditText::class.java.isInstance(view)
            else -> EditText::class.java.isInstance(view)
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> {
                p1 as JSONObject
                true
            }
            1 -> {
                isEditText(p1 as View)
            }
            else -> {
                isEditText(p1 as View)
            }
        }
    }
}
