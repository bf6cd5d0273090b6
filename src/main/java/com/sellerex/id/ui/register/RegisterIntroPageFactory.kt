package com.sellerex.id.ui.register

import kotlin.jvm.internal.Lambda

object RegisterIntroPageFactory : Lambda<Any?>(0), () -> Any? {
    /**
     * Returns a new intro page on every call; none is reused.
     */
    override operator fun invoke(): Any? {
        return RegisterIntroPageFragment()
    }

}
