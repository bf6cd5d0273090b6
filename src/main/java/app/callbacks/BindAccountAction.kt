package app.callbacks

import com.sellerex.id.model.IdSystemConnection
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionConfirmPageFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.tokenlogin.TokenLoginConfirmPageFragment

/**
 * TOKEN_LOGIN takes the token login's confirm result: a Load connection loads the account, a Bind
 * connection binds it with its bind token. DEACTIVATE_CONFIRM shows the deactivation confirm's
 * error. The arguments are cast to the types of the instance's page.
 */
internal class BindAccountAction private constructor(private val kind: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(page: Any?, result: Any?) {
        when (kind) {
            0 -> {
                val fragment = page as TokenLoginConfirmPageFragment
                when (val connection = result as IdSystemConnection) {
                    is IdSystemConnection.Load -> fragment.loadAccount(connection.scid)
                    is IdSystemConnection.Bind -> fragment.bindAccount(connection.bindToken, connection.scid)
                }
            }
            else -> (page as DeactivateAccountProtectionConfirmPageFragment).getMainActivity()?.showErrorMessagePopup(result as Exception)
        }
    }

    companion object {
        @JvmField
        val TOKEN_LOGIN = BindAccountAction(0)

        @JvmField
        val DEACTIVATE_CONFIRM = BindAccountAction(1)
    }
}
