package com.sellerex.id.ui.register

import android.text.TextPaint

/**
 * The no-opt-out text's link is drawn without an underline, as on the young player's email page.
 */
internal object NoOptOutTextModifier {
    val modifier: (TextPaint) -> Unit = { ds ->
        ds.isUnderlineText = false
    }
}
