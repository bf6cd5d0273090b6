/*
 * Shows a received string as a single link to url in the fair-play text view of a nickname page
 * fragment; the fragment is held weakly, so nothing happens once it has been collected.
 */
package com.sellerex.id.ui.onboarding

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import com.sellerex.id.R
import java.lang.ref.WeakReference

internal class FairPlayLinkSetter(val fragmentRef: WeakReference<OnboardingNicknamePageFragment>,
                                  val url: String)
    : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a String, or this cast throws.
        val text = value as String
        fragmentRef.get()?.let { fragment ->
            fragment.view!!.findViewById<TextView?>(R.id.fair_play_text_view)?.let {
                val spannable = SpannableString(text)
                val span = URLSpan(url)
                // The span covers 0 to the full length, so the whole text is one link, and
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of it.
                spannable.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                it.text = spannable
            }
        }
    }
}
