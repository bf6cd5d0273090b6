package com.sellerex.id.ui

import android.util.Log
import android.view.View
import android.widget.EditText

/**
 * Small callbacks the screens hand to lists and dialogs.
 */
object DialogActions {

    /**
     * For a load whose failure the screen does not show: it is logged.
     */
    val logException: (Exception) -> Unit = { e -> Log.e(DialogActions::class.java.simpleName, e.message, e) }

    /**
     * For hideKeyboardUnless: the keyboard stays while a text field has the focus.
     */
    fun isEditText(view: View): Boolean = view is EditText
}
