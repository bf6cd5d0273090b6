/*
 * Handles two kinds of result, chosen by mode, and the companion's shared instances fix the mode.
 * Mode 0 stores the email-PIN token and the recovery codes in the fragment's details, then moves
 * the flow forward. Other modes show or hide a TextView by its text and return the formatted text.
 */
package com.sellerex.id.ui.enableaccountprotection

import android.view.View
import android.widget.TextView
import com.sellerex.id.ui.remoteassets.replaceExpressions
import com.sellerex.id.ui.youngplayer.login.BoldTextAppender
import com.sellerex.id.view.PinEntryView

/**
 * Mode 0 expects p2 shaped as email token to (codes to token). Any other mode expects a TextView and a
 * String.
 */
class DetailsUpdater(val mode: Int) : (Any?, Any?) -> Any {
    companion object {
        val detailsHandler = DetailsUpdater(0)
        val previewHandler = DetailsUpdater(1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any = when (mode) {
        0 -> {
            val fragment = p1 as EnableAccountProtectionEnterEmailPinPageFragment
            val pair = p2 as Pair<*, *>

            // If details is null, the safe call leaves it null and the tokens are dropped, but the
            // clipboard is still cleared and the flow still advances.
            fragment.details = fragment.details?.copy(
                    emailAuthenticationToken = pair.first as String,
                    recoveryCodes = (pair.second as Pair<*, *>).first as List<String>,
                    recoveryCodesToken = (pair.second as Pair<*, *>).second as String
            )

            fragment.context?.let { PinEntryView.clearClipboard(it) }

            fragment.flowFragment?.moveToNext()
            Unit
        }
        else -> {
            val view = p1 as TextView
            val text = p2 as String
            // An empty string gives GONE, so the view takes no layout space.
            view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            replaceExpressions(text, BoldTextAppender)
        }
    }
}
