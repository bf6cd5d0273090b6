/*
 * Shows a TextView when the given text is non-empty, and sets it to GONE, out of the layout, when
 * the text is empty.
 */
package com.sellerex.id.ui.register

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Lambda

object TextVisibilityLambda : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p2 as CharSequence
        (p1 as TextView).visibility = if (c.isNotEmpty()) View.VISIBLE else View.GONE
        return Unit
    }
}
