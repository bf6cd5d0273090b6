/*
 * Shows an Exception as an error popup on the main activity reached from a friends messages
 * fragment, and does nothing when no activity is found; one shared instance sits in the companion.
 */
package app.functions

import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.messages.MessagesTabFriendsFragment
import kotlin.jvm.internal.Lambda

class FriendsErrorFunction : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val fragment = p1 as MessagesTabFriendsFragment
        val e = p2 as Exception
        fragment.getMainActivity()?.showErrorMessagePopup(e)
        return Unit
    }

    companion object {
        @JvmField
        val friendsErrorFunction = FriendsErrorFunction()
    }
}
