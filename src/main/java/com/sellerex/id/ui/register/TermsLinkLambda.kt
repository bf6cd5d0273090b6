/*
 * Callback that takes a URL string and, while the enter-email fragment is still reachable, sets
 * the terms text view to the text for a looked-up key with that URL attached as an
 * exclusive-exclusive link span. The fragment is held weakly so the pending callback does not keep
 * it alive.
 */
package com.sellerex.id.ui.register

import app.nativebridge.StringLookup
import android.text.Spannable
import android.text.style.URLSpan
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKeyLinkSpanned
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

internal class TermsLinkLambda(private val fragmentRef: WeakReference<RegisterEnterEmailPageFragment>) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val s = p1 as String
        val ref = fragmentRef.get()
        // A collected fragment skips this line, but a live fragment without a view makes
        // requireView throw.
        ref?.requireView()?.findViewById<TextView>(R.id.termsTextView)?.setTextKeyLinkSpanned(StringLookup.get(5225), URLSpan(s), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return Unit
    }

}
