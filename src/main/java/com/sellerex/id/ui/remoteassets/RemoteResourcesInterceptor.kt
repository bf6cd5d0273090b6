package com.sellerex.id.ui.remoteassets

import android.widget.EditText
import android.widget.TextView
import com.sellerex.id.SupercellId

/**
 * Gives the views the SDK inflates their downloaded texts: a text view whose text, or a text
 * field whose hint, is a key of the localizations shows that key's text.
 */
class RemoteResourcesInterceptor : m9.f_2 {
    override fun intercept(chain: m9.e_2): m9.d_2 = chain.a(chain.request()).also { result ->
        val view = result.a as? TextView ?: return@also
        val keys = SupercellId.sharedServices.localAssets.allLocalizationKeys()
        view.text?.toString()?.takeIf { it in keys }?.let { view.setTextKey(it) }
        if (view is EditText) {
            view.hint?.toString()?.takeIf { it in keys }?.let { view.setHintKey(it) }
        }
    }
}
