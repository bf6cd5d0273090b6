/*
 * Shows an in-game notification card about pending friend requests and handles what the player
 * does with it. The dialog inflates the layout through onCreateView, then onViewCreated fills in
 * the game icon, logo, message and connect button. The message is assembled in setMessageText and
 * passed, together with up to three avatar images, to ProfileUtil.avatarsImage through an
 * AssetDrawableLoader. Tapping the button or the card acknowledges the notification token, records
 * an analytics event, fades the card out and presents the Connect screen, while a dismiss only
 * acknowledges and records. Every event uses analyticsCategory, which depends on onlyNewRequests.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.model.IdNotification
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.ProfileUtil
import com.sellerex.id.util.appendText
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.view.WidthAdjustingMultilineButton
import compat.ContextColorCompat
import java.lang.ref.WeakReference

/**
 * One instance serves one FriendRequestsPending notification, and every handler below reads its
 * token, count and sender list.
 */
class FriendRequestsPendingNotificationView(
    dialog: NotificationDialog,
    val friendRequestsPending: IdNotification.VisibleNotification.FriendRequestsPending
) : NotificationDialog.NotificationView(dialog, friendRequestsPending) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false, so the container only supplies layout params and the dialog stays
        // responsible for attaching the returned view.
        return inflater.inflate(R.layout.dialog_notification_friend_requests_pending, container, false)
    }

    override fun onViewCreated(view: View) {
        val dialogContainer: ConstraintLayout = view.findViewById(R.id.dialogContainer)

        dialogContainer.addDropShadow()

        val gameIconView = view.findViewById<ImageView>(R.id.gameIconView)
        // The image key puts the configured game between two lookup parts, so each game resolves
        // its own icon asset.
        gameIconView.setSrcKey(
            "${StringLookup.get(6670)}${SupercellId.sharedServices.configuration.game}${StringLookup.get(6671)}"
        )

        val logoImageView = view.findViewById<ImageView>(R.id.logoImageView)
        logoImageView.setSrcKey(StringLookup.get(6673))

        val messageTextView = view.findViewById<TextView>(R.id.messageTextView)
        messageTextView.applyFont(R.font.supercell_text_android_md)
        setMessageText(messageTextView)
        // The values 4 and 3 are View.TEXT_DIRECTION_RTL and TEXT_DIRECTION_LTR, so the message
        // follows the layout direction reported by RtlChecker rather than the first strong
        // character.
        messageTextView.textDirection = if (RtlChecker.isRtl(SupercellId)) 4 else 3

        val connectButton = view.findViewById<WidthAdjustingMultilineButton>(R.id.connectButton)
        connectButton.applyFont(R.font.supercell_text_android_bd)
        connectButton.setTextKey(StringLookup.get(6676))
        // This adds touch feedback and the button sound; the actual action is set separately in
        // the click listener below.
        connectButton.setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
        connectButton.setOnClickListener {
            // The button is disabled first so a second tap during the fade-out cannot acknowledge,
            // track and present Connect twice.
            connectButton.isEnabled = false

            SupercellId.sharedServices.eventApi.setAcknowledged(StringLookup.get(6642), friendRequestsPending.token)
            SupercellId.sharedServices.analytics.trackEvent(analyticsCategory, StringLookup.get(6643), StringLookup.get(6644))

            // The card is removed before Connect is presented, so the dialog no longer shows this
            // notification when the new screen opens.
            dialog.removeNotificationWithFadeOut(this@FriendRequestsPendingNotificationView)

            SupercellId.present(dialog.activity, PresentationInfo.Connect)
        }
    }

    override fun onDismiss() {
        // A dismiss acknowledges the token under its own action key and opens nothing, unlike the
        // button and card taps.
        SupercellId.sharedServices.eventApi.setAcknowledged(StringLookup.get(6664), friendRequestsPending.token)

        SupercellId.sharedServices.analytics.trackEvent(analyticsCategory, StringLookup.get(6665))
    }

    override fun onClick() {
        // A tap on the card body follows the same acknowledge, track, remove and present order as
        // the connect button, but with its own event keys and without disabling anything.
        SupercellId.sharedServices.eventApi.setAcknowledged(StringLookup.get(6658), friendRequestsPending.token)
        SupercellId.sharedServices.analytics.trackEvent(analyticsCategory, StringLookup.get(6659), StringLookup.get(6660))

        dialog.removeNotificationWithFadeOut(this@FriendRequestsPendingNotificationView)

        SupercellId.present(dialog.activity, PresentationInfo.Connect)
    }

    override fun onStart() {
        // Fires only a tracking event, with no acknowledgement, so being shown alone does not mark
        // the notification as handled.
        SupercellId.sharedServices.analytics.trackEvent(analyticsCategory, StringLookup.get(6666))
    }

    private fun setMessageText(switchAccountLink: TextView) {
        // Four message keys cover new-only versus all requests and one versus several requests;
        // for example, onlyNewRequests true with count 1 picks the second key.
        val baseKey = if (friendRequestsPending.onlyNewRequests) {
            // new friend requests
            if (friendRequestsPending.count > 1)
                StringLookup.get(6645)
            else
                StringLookup.get(6646)
        } else {
            if (friendRequestsPending.count > 1)
                StringLookup.get(6647)
            else
                StringLookup.get(6648)
        }

        // Supplies the total count as a template parameter; count 4 puts "4" under the lookup key.
        val countParams = mapOf(
            StringLookup.get(6649) to friendRequestsPending.count.toString()
        )

        // Counts of 1, 2 and 3 each get their own noun key, and every other count, including 0,
        // falls to the last branch.
        val infoNoun = when (friendRequestsPending.count) {
            1 -> StringLookup.get(6653)
            2 -> StringLookup.get(6652)
            3 -> StringLookup.get(6651)
            else -> StringLookup.get(6650)
        }

        // A LinkedHashMap keeps entries in sender order, so the first sender stays first when the
        // loader reads the map.
        val usernames = LinkedHashMap<String, CharSequence>()
        // Each sender becomes an entry whose key is the lookup prefix plus its 1-based position,
        // and whose value is the name, or a fallback string when the name is null, coloured black
        // with an exclusive span. Three senders give keys ending in 1, 2 and 3.
        friendRequestsPending.from.mapIndexed { i, friend ->
            StringLookup.get(6654) + (i + 1) to
                    SpannableStringBuilder().appendText(
                        friend.name ?: StringLookup.get(6655),
                        ForegroundColorSpan(
                            ContextColorCompat.getColor(switchAccountLink.context, R.color.black)
                        ) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
        }.toMap(usernames)

        // The remaining count is the total minus the three senders shown by name; with count 5 the
        // stored value is "2".
        val remainingCountFormatted = (friendRequestsPending.count - 3).toString()
        usernames[StringLookup.get(6656)] = remainingCountFormatted

        // Only the first three avatar images are requested, matching the three senders named
        // above. The TextView is held in a WeakReference, so the loader does not keep the view
        // reachable after the card goes away.
        ProfileUtil.avatarsImage(
            friendRequestsPending.from.take(3).map { it.image },
            switchAccountLink.resources,
            AssetDrawableLoader(baseKey, WeakReference(switchAccountLink), usernames, infoNoun, countParams)
        )
    }

    // the category text is assembled character by character at runtime
    val analyticsCategory: String =
        if (friendRequestsPending.onlyNewRequests) {
            // Each index is set exactly once, and each later character is computed from one
            // already set, so the assignments must keep this order. The result is 32 characters
            // long when only new requests are pending.
            val chars = CharArray(32)
            chars[2] = (0x2aeb xor 0x2a9c).toChar()
            chars[20] = (chars[2].code xor 0x39).toChar()
            chars[25] = (chars[2].code xor 0x1e).toChar()
            chars[13] = (chars[25].code xor 0x18).toChar()
            chars[31] = (chars[13].code xor 0x1f).toChar()
            chars[6] = (chars[20].code xor 0x27).toChar()
            chars[16] = (chars[25].code xor 0x1a).toChar()
            chars[23] = (chars[13].code xor 0x18).toChar()
            chars[0] = (chars[13].code xor 0x3f).toChar()
            chars[28] = (chars[13].code xor 5).toChar()
            chars[17] = (chars[31].code xor 0x1a).toChar()
            chars[5] = (chars[17].code xor 6).toChar()
            chars[19] = (chars[5].code xor 0x52).toChar()
            chars[7] = (chars[25].code xor 0xc).toChar()
            chars[11] = (chars[31].code xor 0x3c).toChar()
            chars[22] = (chars[19].code xor 0x54).toChar()
            chars[8] = (chars[2].code xor 0x19).toChar()
            chars[29] = (chars[2].code xor 0x1e).toChar()
            chars[14] = (chars[6].code xor 0x1c).toChar()
            chars[24] = (chars[5].code xor 0x14).toChar()
            chars[3] = (chars[17].code xor 0x54).toChar()
            chars[9] = (chars[5].code xor 0x16).toChar()
            chars[4] = (chars[25].code xor 0x2f).toChar()
            chars[18] = (chars[13].code xor 2).toChar()
            chars[12] = (chars[24].code xor 3).toChar()
            chars[1] = (chars[20].code xor 0x2b).toChar()
            chars[21] = (chars[0].code xor 0x21).toChar()
            chars[27] = (chars[16].code xor 0x12).toChar()
            chars[26] = (chars[0].code xor 0x2d).toChar()
            chars[30] = (chars[2].code xor 0x18).toChar()
            chars[15] = (chars[29].code xor 0xc).toChar()
            chars[10] = (chars[29].code xor 0x49).toChar()
            // intern returns the pooled instance, so every view of this kind shares one category
            // string.
            String(chars).intern()
        } else {
            // The other branch works the same way but produces 36 characters, starting from its
            // own seed value at index 33.
            val chars = CharArray(36)
            chars[33] = (0x7869 xor 0x7800).toChar()
            chars[8] = (chars[33].code xor 0x2f).toChar()
            chars[10] = (chars[33].code xor 0).toChar()
            chars[9] = (chars[8].code xor 0x34).toChar()
            chars[16] = (chars[10].code xor 0xc).toChar()
            chars[19] = (chars[33].code xor 0xc).toChar()
            chars[7] = (chars[9].code xor 0x52).toChar()
            chars[27] = (chars[9].code xor 0x1b).toChar()
            chars[20] = (chars[27].code xor 0x1a).toChar()
            chars[26] = (chars[20].code xor 7).toChar()
            chars[13] = (chars[10].code xor 0xd).toChar()
            chars[4] = (chars[7].code xor 0x49).toChar()
            chars[23] = (chars[10].code xor 0x49).toChar()
            chars[14] = (chars[9].code xor 0x52).toChar()
            chars[35] = (chars[27].code xor 7).toChar()
            chars[15] = (chars[4].code xor 0x3b).toChar()
            chars[17] = (chars[27].code xor 0x18).toChar()
            chars[32] = (chars[7].code xor 0x54).toChar()
            chars[5] = (chars[16].code xor 0xb).toChar()
            chars[2] = (chars[7].code xor 0x4e).toChar()
            chars[30] = (chars[14].code xor 0x43).toChar()
            chars[1] = (chars[10].code xor 0xc).toChar()
            chars[11] = (chars[19].code xor 0).toChar()
            chars[22] = (chars[33].code xor 0x1a).toChar()
            chars[3] = (chars[5].code xor 0xa).toChar()
            chars[18] = (chars[15].code xor 0x27).toChar()
            chars[25] = (chars[33].code xor 6).toChar()
            chars[0] = (chars[17].code xor 0x21).toChar()
            chars[31] = (chars[11].code xor 4).toChar()
            chars[21] = (chars[22].code xor 7).toChar()
            chars[29] = (chars[0].code xor 0x39).toChar()
            chars[24] = (chars[30].code xor 0x2d).toChar()
            chars[28] = (chars[23].code xor 0x46).toChar()
            chars[34] = (chars[31].code xor 0xe).toChar()
            chars[6] = (chars[11].code xor 2).toChar()
            chars[12] = (chars[26].code xor 0x1a).toChar()
            // The category is computed once, when the object is built, and then reused by onStart,
            // onClick, onDismiss and the button listener.
            String(chars).intern()
        }
}
