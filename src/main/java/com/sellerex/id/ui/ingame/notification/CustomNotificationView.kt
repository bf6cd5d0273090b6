/*
 * Builds one custom notification card inside a NotificationDialog. It fills the card's icon, logo,
 * message, timestamp and optional button from the notification's asset keys, and opens the
 * notification's link when tapped. With a button key, only the button reacts. Without one, a tap
 * anywhere on the card does. Both paths log an analytics event and then go through performClick.
 */
package com.sellerex.id.ui.ingame.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.model.IdNotification
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.openUrl
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.remoteassets.setTextKeyTimeAgo
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.nativebridge.StringLookup

class CustomNotificationView(
        dialog: NotificationDialog,
        private val custom: IdNotification.VisibleNotification.Custom): NotificationDialog.NotificationView(dialog, custom) {

    /**
     * Removes this view from the dialog with a fade before opening custom.link in the dialog's
     * activity, so the card is already leaving when the link opens.
     */
    private fun performClick() {
        dialog.removeNotificationWithFadeOut(this)
        openUrl(dialog.activity, custom.link)
    }

    override fun onClick() {
        // When a button exists, a tap on the card body does nothing, so the link opens only once
        // per tap, through the button.
        if (custom.buttonKey == null) {
            // The sound is played here by hand, while the button gets its sound from
            // setTouchListener.
            SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.BUTTON_01)
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(1682) + custom.messageKey, StringLookup.get(1683), StringLookup.get(1684))
            performClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // With attachToRoot set to false, the container only supplies layout parameters, and the
        // caller places the returned view.
        return inflater.inflate(R.layout.dialog_notification_custom, container, false)
    }

    override fun onStart() {
        // Analytics event
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(1688) + custom.messageKey, StringLookup.get(1689))
    }

    override fun onViewCreated(view: View) {
        view.findViewById<ConstraintLayout>(R.id.dialogContainer).addDropShadow()

        // Game icon
        view.findViewById<ImageView>(R.id.gameIconView).setSrcKey(custom.gameIconKey ?: StringLookup.get(1693) + SupercellId.sharedServices.configuration.game + StringLookup.get(1694))
        // Logo
        view.findViewById<ImageView>(R.id.logoImageView).setSrcKey(custom.logoImageKey)
        // Message
        view.findViewById<TextView>(R.id.messageTextView).applyFont(R.font.supercell_text_android_md)
        view.findViewById<TextView>(R.id.messageTextView).setTextKey(custom.messageKey)
        // The direction follows the RtlChecker result, not the message text.
        view.findViewById<TextView>(R.id.messageTextView).textDirection = if (RtlChecker.isRtl(SupercellId)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        // Timestamp
        view.findViewById<TextView>(R.id.timestampTextView).applyFont(R.font.supercell_text_android_md)
        // issuedAt is shown as a relative "time ago" label.
        view.findViewById<TextView>(R.id.timestampTextView).setTextKeyTimeAgo(custom.issuedAt)
        // Button
        if (custom.buttonKey != null) {
            view.findViewById<WidthAdjustingMultilineButton>(R.id.button).apply {
                applyFont(R.font.supercell_text_android_bd)
                setTextKey(custom.buttonKey)
                setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
                setOnClickListener {
                    SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(1680) + custom.messageKey, StringLookup.get(1681), custom.buttonKey)
                    this@CustomNotificationView.performClick()
                }
            }
        } else {
            // GONE also frees the button's space in the layout.
            view.findViewById<WidthAdjustingMultilineButton>(R.id.button).visibility = View.GONE
        }
    }

    companion object {
        /** The button's tap: tracked with the button key, then the notification opens its link. */
        @JvmStatic
        fun handleButtonClick(notificationView: CustomNotificationView, view: View) {
            // The same event and action as the button's listener, but buttonKey is passed
            // unchecked and may be null.
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(1680) + notificationView.custom.messageKey, StringLookup.get(1681), notificationView.custom.buttonKey)
            notificationView.performClick()
        }
    }
}
