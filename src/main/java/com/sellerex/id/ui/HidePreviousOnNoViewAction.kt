/*
 * Error callback that calls hidePreviousFragments with the captured arguments only for
 * BaseFragment.NoViewException; every other exception is ignored.
 */
package com.sellerex.id.ui

import kotlin.jvm.internal.Lambda

class HidePreviousOnNoViewAction(val entries: List<BackStack.Entry>, val topEntry: BackStack.Entry, val animate: Boolean, val reset: Boolean): Lambda<Unit>(2), Function2<BackStack, Exception, Unit> {
    override fun invoke(stack: BackStack, exception: Exception) {
        if (exception is BaseFragment.NoViewException) {
            stack.hidePreviousFragments(entries, topEntry, animate, reset)
        }
    }
}
