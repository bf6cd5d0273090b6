/*
 * Acts as a one-argument callback chosen by mode. Mode 0 keeps the recovery-codes page's positive
 * button in step with its checkbox. Any other mode turns a Throwable into a new exception built
 * from the stored constructor.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.R
import com.sellerex.id.util.setDimmed
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.reflect.Constructor

class CheckboxButtonDimmer(val source: Any, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            p1 as Boolean
            val fragment = source as EnableAccountProtectionRecoveryCodesPageFragment
            // The button stays dimmed while the box is unchecked, and the state is read from the
            // view. view!! throws if the fragment has no view.
            fragment.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button)
                    .setDimmed(!fragment.view!!.findViewById<Checkbox>(R.id.codesSavedCheckBox).isChecked)
            Unit
        }
        else -> {
            val cause = p1 as Throwable
            // Creates a new exception of the constructor's type with the given cause, or null if that fails
            runCatching {
                ((source as Constructor<*>).newInstance() as Throwable).also { it.initCause(cause) }
            }.getOrNull()
        }
    }
}
