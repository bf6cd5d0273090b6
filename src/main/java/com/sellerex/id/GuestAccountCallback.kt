/*
 * Puts two callbacks behind one function, and both ignore their input. Kind 0 reports a successful
 * guest-account acquisition (null error) to the delegate, but only if the game account token
 * captured in target is still current. Any other kind logs an analytics event and opens settings
 * from the MainActivity target.
 */
package com.sellerex.id

import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.scancode.openSettings
import app.nativebridge.StringLookup

// One callback class shared by several call sites; `kind` selects the behaviour.
class GuestAccountCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                if ((target as String?) == SupercellId.sharedServices.configuration.gameAccountToken) {
                    SupercellId.delegate?.acquireGuestAccountResult(null)
                }
            }
            else -> {
                SupercellId.sharedServices.analytics.trackEvent(
                        StringLookup.decode(3987), StringLookup.decode(3988), StringLookup.decode(3989))
                (target as MainActivity).openSettings()
            }
        }
        return Unit
    }
}
