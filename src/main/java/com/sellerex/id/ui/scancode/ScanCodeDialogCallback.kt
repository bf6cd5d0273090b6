/*
 * Runs one of two fixed actions when invoked, picked by callbackType: 0 makes a ScanCodeFragment's
 * activity go back and ignores the argument. Any other value reports the argument to a
 * FriendsStorage as an error and clears its friends cache.
 */
package com.sellerex.id.ui.scancode

import com.sellerex.id.ui.mainActivity
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.storage.FriendsStorage

class ScanCodeDialogCallback(
    private val receiver: Any,
    private val callbackType: Int
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (callbackType) {
            0 -> {
                (receiver as ScanCodeFragment).mainActivity?.backAction()
            }
            else -> {
                val storage = receiver as FriendsStorage
                // The argument must be an Exception here, or the cast throws before any error is
                // recorded.
                storage.action(FriendsStorage.Action.SetError(NormalizedError.from(argument as Exception)))
                storage.getFriendsCache.clear()
            }
        }
    }
}
