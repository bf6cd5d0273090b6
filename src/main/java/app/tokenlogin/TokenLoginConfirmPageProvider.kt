/*
 * A provider object that returns a new token login confirm page fragment on every call.
 */
package app.tokenlogin

import com.sellerex.id.ui.tokenlogin.TokenLoginConfirmPageFragment

internal object TokenLoginConfirmPageProvider : Function0<TokenLoginConfirmPageFragment> {
    override fun invoke(): TokenLoginConfirmPageFragment = TokenLoginConfirmPageFragment()
}
