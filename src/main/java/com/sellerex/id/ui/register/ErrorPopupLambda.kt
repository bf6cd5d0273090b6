/*
 * Two-argument callback that shows an Exception in the main activity's error popup for an
 * enter-email fragment, and does nothing when the fragment has no main activity.
 */
package com.sellerex.id.ui.register

import com.sellerex.id.ui.getMainActivity
import kotlin.jvm.internal.Lambda

object ErrorPopupLambda : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val e = p2 as Exception
        (p1 as RegisterEnterEmailPageFragment).getMainActivity()?.showErrorMessagePopup(e)
        return Unit
    }

}
