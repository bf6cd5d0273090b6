/*
 * Schedules a DialogRunnable with code 1 for the donation dialog, 200 ms after being called with a
 * view.
 */
package com.sellerex.id.ui.ingame.notification

import android.view.View
import com.sellerex.id.ui.DialogRunnable

internal class DonationDialogPostAction(private val dialog: DonationReceivedDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        v.postDelayed(DialogRunnable(dialog, 1), 200L)
    }
}
