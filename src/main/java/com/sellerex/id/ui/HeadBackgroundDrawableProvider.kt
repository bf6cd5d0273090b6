/*
 * Creates a fresh HeadBackgroundDrawable bound to the given activity each time it is invoked.
 */
package com.sellerex.id.ui

import com.sellerex.id.drawable.HeadBackgroundDrawable

class HeadBackgroundDrawableProvider(
    private val activity: MainActivity
) : Function0<HeadBackgroundDrawable> {

    override fun invoke(): HeadBackgroundDrawable {
        return HeadBackgroundDrawable(activity)
    }
}
