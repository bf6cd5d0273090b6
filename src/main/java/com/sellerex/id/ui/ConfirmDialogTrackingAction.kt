/*
 * On confirm, records an analytics event whose first string is a looked-up string followed by
 * trackingLabel, then runs onConfirm. The dialog argument is unused.
 */
package com.sellerex.id.ui

import app.nativebridge.strings
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

class ConfirmDialogTrackingAction(private val trackingLabel: String, private val onConfirm: () -> Unit): Lambda<Unit>(1), (ConfirmDialogFragment) -> Unit {
    override fun invoke(dialog: ConfirmDialogFragment) {
        SupercellId.sharedServices.analytics.trackEvent(strings(4925) + trackingLabel, strings(4926), strings(4927))
        onConfirm()
    }
}
