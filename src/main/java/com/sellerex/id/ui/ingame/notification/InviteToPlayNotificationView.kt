/*
 * Builds the in-game notification card for an invitation to play and defines how it reacts to the
 * player. onCreateView inflates the invite layout, and onViewCreated looks up that layout's ids to
 * set the game icon, the inviter's picture and a localized message with the inviter's name
 * inserted, then wires the snooze and main buttons. onStart logs an analytics event, and onDismiss
 * both declines the invite through the social API and logs an event. Each button handler removes
 * this card from the dialog with a fade-out before opening either the mute-invites dialog or the
 * invite link. The companion offers the same two actions as static functions that take the view
 * explicitly.
 */
package com.sellerex.id.ui.ingame.notification

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.o0_2
import app.nativebridge.StringLookup
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.model.IdNotification
import com.sellerex.id.ui.openUrl
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.ingame.muteinvites.MuteInvitesDialog
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.appendText
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.view.WidthAdjustingMultilineButton
import fonts.FontLoader
import colors.ContextColorCompat
import tuples.Pair2

class InviteToPlayNotificationView(
        dialog: NotificationDialog,
        private val inviteToPlay: IdNotification.VisibleNotification.InviteToPlay
) : NotificationDialog.NotificationView(dialog, inviteToPlay) {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // With attachToRoot false the view is only returned; the caller decides when to add it to
        // parent.
        return inflater.inflate(R.layout.dialog_notification_invite_to_play, parent, false)
    }

    override fun onDismiss() {
        // Dismissing the card counts as declining: the rejection goes to the inviter's account
        // before the analytics event is sent.
        SupercellId.sharedServices.socialApi.rejectInviteToPlay(inviteToPlay.inviterAccount)
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4625), StringLookup.get(4626))
    }

    override fun onStart() {
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4627), StringLookup.get(4628))
    }

    override fun onViewCreated(view: View) {
        // Set up drop shadow
        val dialogContainer = view.findViewById<ConstraintLayout>(R.id.dialogContainer)
        dialogContainer.addDropShadow()

        val gameIcon = view.findViewById<ImageView>(R.id.gameIconView)
        // The icon key places the inviter's game between two fixed lookup strings, so each game
        // resolves to its own asset.
        gameIcon.setSrcKey(StringLookup.get(4632) + inviteToPlay.inviterApplication.game + StringLookup.get(4633))

        val inviterImageView = view.findViewById<ShapeableImageView>(R.id.friendImageView)
        inviterImageView.setProfileImage(inviteToPlay.inviterImage)

        val message = view.findViewById<TextView>(R.id.messageTextView)
        message.applyFont(R.font.supercell_text_android_md)

        // This key picks the localized message; the inviter's name is filled into it below.
        val messageKey = inviteToPlay.messageKey

        // Set invited person's name and message

        val senderColorNormal = FontLoader.load(message.context, R.font.supercell_text_android_bd)
        val senderColorBold = ContextColorCompat.getColor(message.context, R.color.black)
        // A known inviter name is drawn in black; when only a tag or the fallback string is
        // available it is drawn gray.
        val senderColor = if (inviteToPlay.inviterName != null) {
            senderColorBold
        } else {
            ContextColorCompat.getColor(message.context, R.color.gray40)
        }
        // The shown name falls back from inviterName to the account tag to lookup 4636. For
        // example, with no name and a tag of "#ABC", "#ABC" is drawn gray under the placeholder
        // from lookup 4637.
        message.setTextKey(messageKey, o0_2.d(
                Pair2(StringLookup.get(4637), SpannableStringBuilder().appendText(
                        inviteToPlay.inviterName ?: inviteToPlay.inviterAccount.tag
                        ?: StringLookup.get(4636),
                        face = senderColorNormal, color = senderColor
                ))
        ), TypefaceTextAppender(senderColorNormal, senderColorBold))

        // Set text direction
        message.textDirection = if (RtlChecker.isRtl(SupercellId)) {
            // An explicit direction from RtlChecker replaces Android's detection from the text's
            // first strong character, so a name in another script cannot flip the message.
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }

        // Button views
        val button = view.findViewById<WidthAdjustingMultilineButton>(R.id.button)

        val muteButton = view.findViewById<ImageButton>(R.id.snoozeButton)
        muteButton.setSrcKey(StringLookup.get(4639))
        // Touches on the snooze button play the BUTTON_01 sound effect, passed by its ordinal.
        muteButton.setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
        muteButton.setOnClickListener {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4615), StringLookup.get(4616), StringLookup.get(4617))
            // The card is removed from the dialog first, then the mute-invites dialog is shown on
            // the same activity.
            dialog.removeNotificationWithFadeOut(this)
            MuteInvitesDialog(dialog.activity).show()
        }

        button.applyFont(R.font.supercell_text_android_bd)
        button.setTextKey(inviteToPlay.buttonKey)
        button.setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
        button.setOnClickListener {
            // Without a link the tap does nothing at all: no analytics event, and the card stays.
            val link = inviteToPlay.link ?: return@setOnClickListener
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4619), StringLookup.get(4620), StringLookup.get(4621))
            dialog.removeNotificationWithFadeOut(this)
            dialog.activity.openUrl(link)
        }
    }


    companion object {
        // The buttons' clicks in the static forms the click listeners call; each does what the view's
        // own listener for that button does.

        /** The snooze button: removes the notification and opens the mute-invites dialog. */
        @JvmStatic
        fun muteInvites(notificationView: InviteToPlayNotificationView, view: View) {
            // Uses the same three event lookups as the snooze listener, so both paths log the same
            // event.
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4615), StringLookup.get(4616), StringLookup.get(4617))
            notificationView.dialog.removeNotificationWithFadeOut(notificationView)
            MuteInvitesDialog(notificationView.dialog.activity).show()
        }

        /** The main button: removes the notification and opens the invite link, if there is one. */
        @JvmStatic
        fun openInviteLink(notificationView: InviteToPlayNotificationView, view: View) {
            // Returns before logging or removing anything when there is no link, as the button
            // listener does.
            val link = notificationView.inviteToPlay.link ?: return
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4619), StringLookup.get(4620), StringLookup.get(4621))
            notificationView.dialog.removeNotificationWithFadeOut(notificationView)
            notificationView.dialog.activity.openUrl(link)
        }
    }
}
