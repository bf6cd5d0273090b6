package app.callbacks

import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionEnterEmailPinPageFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.tokenlogin.TokenLoginFlowFragment
import com.sellerex.id.ProfileAndFriendsCallback

/**
 * Keeps the token that proves the email PIN of the deactivation flow and moves on to the confirm
 * page. If details is null it stays null, yet the flow still advances.
 */
internal object DeactivateFlowAction : (DeactivateAccountProtectionEnterEmailPinPageFragment, String) -> Unit {

    override fun invoke(page: DeactivateAccountProtectionEnterEmailPinPageFragment, emailAuthenticationToken: String) {
        page.details = page.details?.copy(emailAuthenticationToken = emailAuthenticationToken)
        page.flowFragment?.moveToNext()
    }

    /**
     * The shared account's token could not be validated: after the error popup, the token login
     * gives way to the email login with the account's email.
     */
    @JvmField
    val TOKEN_LOGIN_ERROR: (TokenLoginFlowFragment, Exception) -> Unit = { fragment, e ->
        fragment.getMainActivity()?.showErrorMessagePopup(e, ProfileAndFriendsCallback(fragment, 3))
    }
}
