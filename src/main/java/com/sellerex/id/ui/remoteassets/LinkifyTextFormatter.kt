/*
 * Formats text through replaceExpressions with an optional link color. When the result holds URL
 * spans, it makes the bound view's links clickable. The optional callback sees only the raw text,
 * before formatting.
 */
package com.sellerex.id.ui.remoteassets

import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

class LinkifyTextFormatter(
    private val callback: ((TextView, CharSequence) -> Unit)?,
    private val linkColor: Int?,
    private val view: TextView,
) : (TextView, String) -> CharSequence {
    override fun invoke(view: TextView, text: String): CharSequence {
        callback?.invoke(view, text)
        return replaceExpressions(
            text,
            linkColor
        ).also {
            // links are enabled on the bound view, not on the one passed in
            if (it.getSpans(0, it.length, URLSpan::class.java).isNotEmpty()) {
                // An existing movement method is kept; LinkMovementMethod is installed only when
                // none is set.
                this.view.movementMethod = this.view.movementMethod ?: LinkMovementMethod.getInstance()
                this.view.linksClickable = true
            }
        }
    }
}
