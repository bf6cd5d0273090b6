/*
 * Runs one of four bodies chosen by caseIndex, casting the captured object and the argument to the
 * types that body expects. The cases navigate back, show an error popup, reset presence storage or
 * cut a substring. A mismatched type throws ClassCastException.
 */
package com.sellerex.id.ui.game.donate

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginEnterPinPageFragment
import com.sellerex.id.util.storage.PresenceStorage
import java.lang.ref.WeakReference

class DonateFragmentLambda(val captured: Any, val caseIndex: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        // Any index other than 0, 1 or 2 reaches the substring case; for "abcdef" with 1..3 the
        // range end is inclusive, giving "bcd".
        return (when (this.caseIndex) {
            0 -> {
                getMainActivity(captured as DonateFragment)?.backAction()
                Unit
            }
            1 -> {
                // The arg cast runs first, so a non-Exception arg throws even if the weakly held
                // fragment is already gone, in which case get() is null and nothing is shown.
                val e = arg as Exception
                (captured as WeakReference<YoungPlayerLoginEnterPinPageFragment>).get()?.let { fragment ->
                    getMainActivity(fragment)?.showErrorMessagePopup(e)
                }
                Unit
            }
            2 -> {
                // Generic casts are unchecked at runtime, so wrong key or value types fail only
                // where the map is later read.
                val it = arg as Map<String, Any>
                (captured as PresenceStorage).action(PresenceStorage.ResetTo(it as Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>))
                Unit
            }
            else -> {
                val it = arg as IntRange
                (captured as CharSequence).substring(it)
            }
        })
    }
}
