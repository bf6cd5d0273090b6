/*
 * Shows a notification card saying an item was added to the player's inventory, reusing the
 * generic custom notification layout. onViewCreated builds the message key from the shop item's
 * game, type and tier, loads the image from the notification's keys, and hides the layout's game
 * icon, timestamp and button. onStart logs an analytics event whose name carries the product id.
 */
package com.sellerex.id.ui.ingame.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.model.IdNotification
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.remoteassets.setSrcKeys
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.applyFont
import com.sellerex.id.view.WidthAdjustingMultilineButton
import collections.ListUtils
import java.util.Locale

class ItemAddedToInventoryView(
        dialog: NotificationDialog,
        private val itemAdded: IdNotification.VisibleNotification.ItemAddedToInventory

) : NotificationDialog.NotificationView(dialog, itemAdded) {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.dialog_notification_custom, parent, false)
    }

    override fun onStart() {
        // The product id is appended to the event name, so each product is counted under its own
        // event.
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6088) + itemAdded.shopItem.productId, StringLookup.get(6089))
    }

    override fun onViewCreated(view: View) {
        // Only the first listed application's game goes into the message key.
        val game = ListUtils.first(itemAdded.shopItem.applications).game
        val tier = itemAdded.shopItem.tier
        // Locale.ENGLISH keeps lowercasing the same on every device; for example, "SKIN" becomes
        // "skin" even under a Turkish locale.
        val kind = itemAdded.shopItem.type.value.toLowerCase(Locale.ENGLISH)

        // Set up drop shadow
        val dialogContainer = view.findViewById<ConstraintLayout>(R.id.dialogContainer)
        dialogContainer.addDropShadow()

        val image = view.findViewById<ImageView>(R.id.logoImageView)
        image.setSrcKeys(itemAdded.imageKeys)

        val message = view.findViewById<TextView>(R.id.messageTextView)
        message.applyFont(R.font.supercell_text_android_md)

        // For game "g", kind "skin" and tier 2 the key is lookup 6096 followed by "g_skin_2". The
        // callback requests a new layout once the text is set, so the card is resized to fit it.
        message.setTextKey(StringLookup.get(6096)+game+"_"+kind+"_"+tier, emptyMap(), null) { _, _ -> view.requestLayout() }
        message.textDirection = if (RtlChecker.isRtl(SupercellId)) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }

        // This card has no game icon, timestamp or action, so those views from the shared layout
        // are removed from the layout with GONE.
        view.findViewById<ImageView>(R.id.gameIconView).visibility = View.GONE
        view.findViewById<TextView>(R.id.timestampTextView).visibility = View.GONE
        view.findViewById<WidthAdjustingMultilineButton>(R.id.button).visibility = View.GONE
    }

}
