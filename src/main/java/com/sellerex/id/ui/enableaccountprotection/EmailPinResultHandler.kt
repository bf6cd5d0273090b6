/*
 * Routes three unrelated callbacks through one mode-dispatched (Any?, Any?) handler. Mode 0 stores
 * recovery codes on the email-PIN page's details. Mode 1 shows a public-profile error popup with
 * an AccountActionHandler built from the fragment and 2. Any other mode finishes a young player's
 * login by loading or binding the account. invoke casts unchecked, so a handler given the wrong
 * argument types throws ClassCastException.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.api.AccountActionHandler
import com.sellerex.id.model.IdSystemConnection
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginConfirmPageFragment

/**
 * Load carries only scid and loads that account. Bind passes its bind token first and then scid.
 * Any other connection subtype is ignored.
 */
private fun EmailPinResultHandler.Companion.loginConnectionAction(): (YoungPlayerLoginConfirmPageFragment, IdSystemConnection) -> Unit {
    return {
        pageFragment: YoungPlayerLoginConfirmPageFragment, systemConnection: IdSystemConnection ->
        when (systemConnection) {
            is IdSystemConnection.Load -> pageFragment.loadAccount(systemConnection.scid)
            is IdSystemConnection.Bind -> {
                pageFragment.bindAccount(
                    systemConnection.bindToken,
                    systemConnection.scid
                )
            }
            else -> Unit
        }
    }
}

/**
 * When no main activity is attached, nothing is shown.
 */
private fun EmailPinResultHandler.Companion.publicProfileErrorAction(): (PublicProfileFragment, Exception) -> Unit {
    return {
        fragment: PublicProfileFragment, ex: Exception ->
        fragment.getMainActivity()?.showErrorMessagePopup(ex, AccountActionHandler(fragment, 2))
    }
}

/**
 * The pair's first value is stored as the recovery codes and its second as their token. This
 * handler does not advance the flow, and nothing is stored while details is null.
 */
private fun EmailPinResultHandler.Companion.emailPinResultAction(): (EnableAccountProtectionEnterEmailPinPageFragment, Pair<List<String>, String>) -> Unit {
    return {
        pageFragment: EnableAccountProtectionEnterEmailPinPageFragment, result: Pair<List<String>, String> ->
        pageFragment.details = pageFragment.details?.copy(
            recoveryCodes = result.first,
            recoveryCodesToken = result.second
        )
    }
}

class EmailPinResultHandler(val mode: Int): (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            // Only the Pair class is checked at runtime. Its element types are erased and are not
            // verified by this cast.
            0 -> emailPinResultAction()(
                p1 as EnableAccountProtectionEnterEmailPinPageFragment,
                p2 as Pair<List<String>, String>
            )
            1 -> publicProfileErrorAction()(p1 as PublicProfileFragment, p2 as Exception)
            else -> loginConnectionAction()(p1 as YoungPlayerLoginConfirmPageFragment, p2 as IdSystemConnection)
        }
        return Unit
    }

    companion object {
        @JvmField
        val emailPinResult = EmailPinResultHandler(0)

        @JvmField
        val publicProfileError = EmailPinResultHandler(1)

        @JvmField
        val loginConnection = EmailPinResultHandler(2)
    }
}
