/*
 * Bundles four two-argument callbacks into one class, with the index given at construction
 * choosing the branch. The companion keeps one shared instance per index. Index 0 appends text to
 * a builder, 1 and 2 route an Exception to a login flow or to a main activity popup, and 3, like
 * any other index, stores an account list.
 */
package app.functions

import android.text.SpannableStringBuilder
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.tokenlogin.TokenLoginConfirmPageFragment
import com.sellerex.id.ui.tokenlogin.TokenLoginFlowFragment
import com.sellerex.id.ui.tokenlogin.TokenLoginFlowPageFragment
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterPinPageFragment
import com.sellerex.id.util.SharedAccountStorage
import kotlin.jvm.internal.Lambda

class FlowActionFunction(@JvmField val index: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            // p1 must be the String and p2 the builder. Every occurrence of one fixed character in
            // the text is swapped for another before the text is appended.
            0 -> (p2 as SpannableStringBuilder).append((p1 as String).replace(String(charArrayOf((-3589 xor -3621).toChar())).intern(), String(charArrayOf((-11038 xor -11198).toChar())).intern()))
            1 -> {
                val fragment: TokenLoginFlowPageFragment = p1 as TokenLoginConfirmPageFragment
                val e = p2 as Exception
                val loginFlowFragment: TokenLoginFlowFragment? = fragment.loginFlowFragment
                // With no login flow fragment attached, the error is dropped without notice.
                loginFlowFragment?.showError(e)
            }
            2 -> {
                val fragment = p1 as YoungPlayerRegisterEnterPinPageFragment
                val e = p2 as Exception
                fragment.getMainActivity()?.showErrorMessagePopup(e)
            }
            else -> (p1 as SharedAccountStorage).sharedAccounts = p2 as List<Nothing>
        }

        return Unit
    }

    companion object {
        @JvmField
        val textAppender = FlowActionFunction(0)

        @JvmField
        val loginErrorHandler = FlowActionFunction(1)

        @JvmField
        val registerErrorHandler = FlowActionFunction(2)

        @JvmField
        val accountsSaver = FlowActionFunction(3)
    }
}
