/*
 * Connects NotificationDialog's notification flow to a standalone PurchasesReceivedDialog. The
 * inline view is an empty 0×0 placeholder, and onStart opens the real dialog, logs an analytics
 * event and acknowledges the notification token. When the dialog closes, its dismiss listener
 * unregisters this view, reports the received products for the current app and acknowledges the
 * token a second time with another key. onDismiss forwards to the dialog's animated close.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.IdShopProduct
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification.VisibleNotification.PurchasesReceived
import com.sellerex.id.model.IdShopItem

internal class PurchasesReceivedNotificationView(
    dialog: NotificationDialog,
    val purchasesReceived: PurchasesReceived
) : NotificationDialog.NotificationView(dialog, purchasesReceived) {

    var purchasesReceivedDialog: PurchasesReceivedDialog? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
    }

    override fun onViewCreated(view: View) {}

    override fun onDismiss() {
        purchasesReceivedDialog?.dismissWithAnimation()
    }

    override fun onStart() {
        purchasesReceivedDialog = PurchasesReceivedDialog(dialog.activity, purchasesReceived).apply {
            setOnDismissListener {
                // Cleared first so that a later onDismiss call cannot act on a dialog that is
                // already gone.
                purchasesReceivedDialog = null
                dialog.removeNotificationView(this@PurchasesReceivedNotificationView)

                // filter shop items by App
                val validItems = purchasesReceived.shopItems
                    .filter { it.applications.contains(SupercellId.sharedServices.configuration.app) }
                    .takeIf(List<IdShopItem>::isNotEmpty) // map to null if resulting list is empty

                // group by product and report the received products
                validItems?.groupBy { it.productId }
                    ?.map { IdShopProduct(productId = it.key, quantity = it.value.size) }
                    ?.toTypedArray()
                    ?.let(SupercellId::purchasesReceivedNotification)

                // Sent whether or not any items matched; for example, items with product ids A, A,
                // B, all for this app, are reported first as A×2 and B×1.
                SupercellId.sharedServices.eventApi.setAcknowledged(
                    StringLookup.get(2175),
                    purchasesReceived.token
                )
            }
            show()
        }

        SupercellId.sharedServices.analytics.trackEvent(
            StringLookup.get(2178),
            StringLookup.get(2179)
        )
        SupercellId.sharedServices.eventApi.setAcknowledged(
            StringLookup.get(2180),
            purchasesReceived.token
        )
    }
}
