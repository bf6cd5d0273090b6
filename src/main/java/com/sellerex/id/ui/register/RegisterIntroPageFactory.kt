/*
 * Zero-argument function object that builds a new RegisterIntroPageFragment on every call.
 */
package com.sellerex.id.ui.register

import com.sellerex.id.ui.FlowPageFragment
import kotlin.jvm.internal.Lambda

object RegisterIntroPageFactory : Lambda<FlowPageFragment>(0), () -> FlowPageFragment {
    override operator fun invoke(): FlowPageFragment {
        return RegisterIntroPageFragment()
    }

}
