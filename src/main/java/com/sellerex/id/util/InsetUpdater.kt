/*
 * Base listener that follows one view's attachment: on attach it stores the view's root and
 * subscribes to that root's system-window inset changes, and on detach it unsubscribes and clears
 * the root. It has to be registered as the view's attach-state listener to receive either call.
 */
package com.sellerex.id.util

import android.view.View
import com.sellerex.id.view.RootFrameLayout

abstract class InsetUpdater : RootFrameLayout.OnSystemWindowInsetsChangedListener, View.OnAttachStateChangeListener {
    var currentRoot: RootFrameLayout? = null
        private set

    override fun onViewAttachedToWindow(view: View) {
        currentRoot = view.rootLayout

        (currentRoot as? RootFrameLayout)?.apply {
            addOnSystemWindowInsetsChangedListener(this@InsetUpdater)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        (currentRoot as? RootFrameLayout)?.apply {
            removeOnSystemWindowInsetsChangedListener(this@InsetUpdater)
        }

        currentRoot = null
    }
}
