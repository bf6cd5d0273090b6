package com.sellerex.id.ui.game

import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.FragmentRowAdapter

// Kind 0 navigates back when the dialog is closed; any other kind shows the error in a popup.
class MainActivityNavigator(
    val owner: Any,
    val navKind: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (navKind) {
            0 -> {
                // Only the argument type is checked. Nothing happens when no main activity is
                // found.
                arg as BaseDialogFragment
                (owner as GameFragment).getMainActivity()?.backAction()
            }
            else -> {
                // Errors are dropped when no main activity is found.
                val error = arg as Exception
                (owner as FragmentRowAdapter<*>).fragment.getMainActivity()?.showErrorMessagePopup(error)
            }
        }
    }
}
