/*
 * Callback run when a PIN is entered: it clears the pending registration, refreshes the shared
 * services, requests the validated game account nickname, then advances the register flow.
 */
package com.sellerex.id.ui.register

import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

object PinEnteredLambda : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // The String argument is only cast, so a null or non-String value throws here, before any
        // side effect.
        p2 as String
        SupercellId.let {
            it.clearPendingRegistration()
            it.updateSharedServices()
            it.sharedServices.getValidatedGameAccountNickname()
        }
        (p1 as RegisterEnterPinPageFragment).registerFlowFragment?.moveToNext()
        return Unit
    }

}
