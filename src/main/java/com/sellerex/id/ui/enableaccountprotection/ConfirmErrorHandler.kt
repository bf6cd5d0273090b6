/*
 * Handles errors on the confirm page. invoke casts its untyped arguments to the confirm page
 * fragment and an Exception, then shows the error popup through the main activity. When an
 * ApiError's error equals the string looked up by StringLookup.get(5945), it also clears the
 * pending account-protection change and goes back.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.ui.getMainActivity
import app.nativebridge.StringLookup

private fun ConfirmErrorHandler.Companion.instance(): (EnableAccountProtectionConfirmPageFragment, Exception) -> Unit {
    return {
        pageFragment: EnableAccountProtectionConfirmPageFragment, error: Exception ->
        pageFragment.getMainActivity()?.showErrorMessagePopup(error)

        if (error is ApiError && error.error == StringLookup.get(5945)) {
            SupercellId.clearPendingAccountProtectionModification()
            pageFragment.getMainActivity()?.backAction()
        }
    }
}

class ConfirmErrorHandler : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        instance()(p1 as EnableAccountProtectionConfirmPageFragment, p2 as Exception)
        return Unit
    }

    companion object {
        @JvmField
        val shared = ConfirmErrorHandler()
    }
}
