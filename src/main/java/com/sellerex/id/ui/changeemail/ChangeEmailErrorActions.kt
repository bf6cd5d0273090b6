/*
 * Holds two receiver lambdas for the change-email pages: one reports an error on the current-email
 * PIN page, and the other shows or hides a TextView depending on its text.
 */
package com.sellerex.id.ui.changeemail

import android.view.View
import android.widget.TextView
import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.replaceExpressions

internal object ChangeEmailErrorActions {
    val errorAction: ChangeEmailCurrentEmailEnterPinPageFragment.(Exception) -> Unit = { err ->
        getMainActivity()?.showErrorMessagePopup(err)

        // A specific API error ends the pending email change and leaves the page
        if (err is ApiError && err.error == StringLookup.get(5709)) {
            SupercellId.clearPendingEmailChange()
            getMainActivity()?.backAction()
        }
    }

    /**
     * Empty text hides the view, but the text with its expressions replaced is returned either
     * way.
     */
    val textVisibilityAction: TextView.(String) -> CharSequence = { text ->
        visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        text.replaceExpressions(ChangeEmailPinActions.appendServiceNameAction)
    }
}
