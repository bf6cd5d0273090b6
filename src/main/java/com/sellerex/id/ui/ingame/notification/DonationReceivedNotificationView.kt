/*
 * Shows a received-donation notification by opening a separate DonationReceivedDialog when
 * started, while its own view is only a zero-sized placeholder. onStart builds and shows the
 * dialog, keeps it in donationReceivedDialog, records an analytics event and acknowledges the
 * notification token. The dialog's dismiss listener clears that field, removes this view from the
 * parent dialog and acknowledges again. onDismiss closes the dialog if it is open, and
 * updateShopItem does the same when the status is no longer DonationReceived.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification
import com.sellerex.id.model.IdShopItemStatus

class DonationReceivedNotificationView(dialog: NotificationDialog, val donationReceived: IdNotification.VisibleNotification.DonationReceived) : NotificationDialog.NotificationView(dialog, donationReceived) {

    /**
     * Non-null only between onStart showing the dialog and that dialog's dismissal.
     */
    var donationReceivedDialog: DonationReceivedDialog? = null

    // The notification itself takes no space; its content is shown in a separate dialog.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View = View(container.context).apply {
        layoutParams = ViewGroup.LayoutParams(0, 0)
    }

    override fun onViewCreated(view: View) {

    }

    override fun onDismiss() {
        donationReceivedDialog?.dismissWithAnimation()
    }

    override fun onStart() {
        val donationReceivedDialog = DonationReceivedDialog(dialog, donationReceived)

        donationReceivedDialog.setOnDismissListener {
            // Cleared first so a later onDismiss or updateShopItem does not try to dismiss a
            // dialog that has already closed.
            this.donationReceivedDialog = null
            donationReceivedDialog.dialog.removeNotificationView(this)
            SupercellId.sharedServices.eventApi.setAcknowledged(StringLookup.get(3505), donationReceivedDialog.donationReceived.token)
        }
        donationReceivedDialog.show()
        this.donationReceivedDialog = donationReceivedDialog
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(3508), StringLookup.get(3509))

        SupercellId.sharedServices.eventApi.setAcknowledged(StringLookup.get(3510), donationReceived.token)
    }

    fun updateShopItem(shopItemStatus: IdShopItemStatus) {
        if (shopItemStatus !is IdShopItemStatus.DonationReceived) {
            dialog.removeNotificationWithFadeOut(this)
            donationReceivedDialog?.dismissWithAnimation()
        }
    }
}
