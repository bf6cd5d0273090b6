package com.sellerex.id.ui.changeemail

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionEnterEmailPinPageFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.appendText

internal object ChangeEmailPinActions {
    /**
     * Keeps the current email's authentication token on a copy of the details before advancing;
     * null details stay null, and the flow still advances.
     */
    val setNewEmailAction: ChangeEmailCurrentEmailEnterPinPageFragment.(String) -> Unit = {
        val changeEmailDetails = this.changeEmailDetails
        this.changeEmailDetails = changeEmailDetails?.copy(currentEmailAuthenticationToken = it)

        changeEmailFlowFragment?.moveToNext()
    }

    /**
     * The popup is shown for every error, before any pending state is cleared.
     */
    val pinErrorAction: EnableAccountProtectionEnterEmailPinPageFragment.(Exception) -> Unit = { err ->
        getMainActivity()?.showErrorMessagePopup(err)

        // A specific API error ends the pending modification and leaves the page
        if (err is ApiError && err.error == StringLookup.get(5716)) {
            SupercellId.clearPendingAccountProtectionModification()
            getMainActivity()?.backAction()
        }
    }

    /**
     * Expression handler: one key yields the game's localized name as plain text, and any other
     * key is appended with a link span.
     */
    val appendServiceNameAction: (original: String, output: SpannableStringBuilder) -> Unit = { original, output ->
        when (original) {
            StringLookup.get(5719) -> output.append(SupercellId.getSharedServices().configuration.instantGameLocalizedName)
            else -> output.appendText(original, URLSpan(SupercellId.getSharedServices().localAssets.instantString(StringLookup.get(5720))), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
