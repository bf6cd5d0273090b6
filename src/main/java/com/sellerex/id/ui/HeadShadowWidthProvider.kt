/*
 * Returns the head shadow width dimension converted to whole pixels on every call.
 */
package com.sellerex.id.ui

import com.sellerex.id.R

class HeadShadowWidthProvider(private val activity: MainActivity) : Function0<Int> {

    override fun invoke(): Int {
        return activity.resources.getDimensionPixelSize(R.dimen.head_shadow_width)
    }
}
