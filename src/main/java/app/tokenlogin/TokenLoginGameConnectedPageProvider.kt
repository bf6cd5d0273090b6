/*
 * A stateless provider where each invocation builds a new token login game-connected page
 * fragment.
 */
package app.tokenlogin

import com.sellerex.id.ui.tokenlogin.TokenLoginGameConnectedPageFragment

internal object TokenLoginGameConnectedPageProvider : Function0<TokenLoginGameConnectedPageFragment> {
    override fun invoke(): TokenLoginGameConnectedPageFragment = TokenLoginGameConnectedPageFragment()
}
