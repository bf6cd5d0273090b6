/*
 * Runs one of two UI actions as a one-argument lambda. Kind 0 passes a CancellationException to r
 * on a Deferred target. Any other kind reveals the MainActivity's panel and dimmer views and then
 * recomputes the panel margin and head size.
 */
package com.sellerex.id.api

import kotlinx.coroutines.Deferred
import android.view.View
import android.widget.FrameLayout
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.RootFrameLayout
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class PanelUiCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (target as Deferred<*>).r(arg as CancellationException)
            else -> {
                val activity = target as MainActivity
                val root = arg as RootFrameLayout
                // A visibility value of 0 is View.VISIBLE, so both views are shown before the
                // layout sizes are recomputed.
                activity.findViewById<FrameLayout>(R.id.panel).visibility = 0
                activity.findViewById<View>(R.id.dimmer).visibility = 0
                activity.updatePanelMargin()
                activity.updateHeadSize()
            }
        }
    }
}
