/*
 * Adapts a two-argument callback to BackStack.hidePreviousFragments, ignoring the second argument
 * and passing the captured entries and flags.
 */
package com.sellerex.id.ui

import kotlin.jvm.internal.Lambda

class HidePreviousFragmentsAction(val entries: List<BackStack.Entry>, val topEntry: BackStack.Entry, val animate: Boolean, val reset: Boolean): Lambda<Unit>(2), Function2<BackStack, Any?, Unit> {
    override fun invoke(stack: BackStack, ignored: Any?) = stack.hidePreviousFragments(entries, topEntry, animate, reset)
}
