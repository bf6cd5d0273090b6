/*
 * Shows a failed-request notification inside the notification dialog. It inflates the custom
 * notification layout and fills in an image and a localized message from the notification's keys.
 * It hides the game icon, the timestamp and the button. Starting the view logs an analytics event
 * named after the message key.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.model.IdNotification.VisibleNotification.RequestFailed
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.remoteassets.setSrcKeys
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.applyFont
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class RequestFailedView(dialog: NotificationDialog, private val requestFailed: RequestFailed): NotificationDialog.NotificationView(dialog, requestFailed) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not added to it here.
        val view = inflater.inflate(R.layout.dialog_notification_custom, container, false)

        return view
    }

    override fun onStart() {
        // The event name is a looked-up string with the message key appended, so each failure
        // message is tracked under its own name.
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6558) + requestFailed.messageKey, StringLookup.get(6559))
    }

    override fun onViewCreated(view: View) {
        val dialogContainer = view.findViewById<ConstraintLayout>(R.id.dialogContainer)
        dialogContainer.addDropShadow()

        view.findViewById<ImageView>(R.id.logoImageView).setSrcKeys(requestFailed.imageKeys)

        // The layout must contain every id looked up here, because each result is used without a
        // null check.
        view.findViewById<TextView>(R.id.messageTextView).apply {
            applyFont(R.font.supercell_text_android_md)
            setTextKey(requestFailed.messageKey)
            // The direction is set explicitly from the app-wide right-to-left check instead of
            // being inferred from the message text.
            setTextDirection(if (RtlChecker.isRtl(SupercellId)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR)
        }

        view.findViewById<ImageView>(R.id.gameIconView).visibility = View.GONE
        view.findViewById<TextView>(R.id.timestampTextView).visibility = View.GONE
        view.findViewById<WidthAdjustingMultilineButton>(R.id.button).visibility = View.GONE
    }

}
