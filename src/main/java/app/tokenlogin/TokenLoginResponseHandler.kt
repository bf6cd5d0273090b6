/*
 * A single callback class with two behaviours, chosen by the constructor mode. Mode 0 copies a
 * login-validation response's bound flag and system into a flow fragment, notifies its observers
 * and returns Unit. Any other mode hides or shows a text view depending on its text, then returns
 * that text after expression replacement. The companion holds one shared instance for each mode.
 */
package app.tokenlogin

import android.view.View
import android.widget.TextView
import com.sellerex.id.model.IdLoginValidateResponse
import com.sellerex.id.ui.remoteassets.replaceExpressions
import com.sellerex.id.ui.tokenlogin.TokenLoginFlowFragment
import com.sellerex.id.ui.youngplayer.register.LegalLinkAppender

internal class TokenLoginResponseHandler(val mode: Int) : Function2<Any, Any, Any?> {
    companion object {
        @JvmField
        val flowResponseHandler = TokenLoginResponseHandler(0)

        @JvmField
        val expressionTextHandler = TokenLoginResponseHandler(1)
    }

    /**
     * The arguments are cast without checks, so passing the wrong types for the mode throws
     * ClassCastException.
     */
    override fun invoke(first: Any, second: Any): Any? {
        when (mode) {
            0 -> {
                val fragment = first as TokenLoginFlowFragment
                val response = second as IdLoginValidateResponse
                fragment.bound = response.isBound
                fragment.system = response.system
                fragment.dataChanged.notifyObservers()
                return Unit
            }
            else -> {
                val view: View = first as TextView
                val text = second as String
                // The view is only shown when there is text for it
                view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                return replaceExpressions(text, LegalLinkAppender)
            }
        }
    }
}
