package com.sellerex.id.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link that runs an action in the app instead of opening a URL. */
class CallbackSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
