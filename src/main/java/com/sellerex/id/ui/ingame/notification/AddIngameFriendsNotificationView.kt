/*
 * Renders the add-in-game-friends notification inside a NotificationDialog. Two flags fixed at
 * construction, login state and whether the Facebook-removal warning applies, choose the layout,
 * texts, fonts and button target. onCreateView picks the layout, onViewCreated fills and styles
 * it, and onStart logs an analytics event. The button acknowledges the notification's token and
 * logs the choice. It then presents either the in-game friends screen or the connect flow and
 * removes this view from the dialog with a fade.
 */
package com.sellerex.id.ui.ingame.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.nativebridge.StringLookup
import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdNotification
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.view.WidthAdjustingMultilineButton

class AddIngameFriendsNotificationView(
    dialog: NotificationDialog,
    val addIngameFriends: IdNotification.VisibleNotification.AddIngameFriends
) : NotificationDialog.NotificationView(dialog, addIngameFriends) {
    /**
     * Read once when the view is constructed, so later login changes do not update this instance.
     */
    private val loggedIn = SupercellId.sharedServices.getIsLoggedIn()
    /**
     * The warning applies only when the remote flag is on and at least one Facebook in-game friend
     * can still be added. The && skips the friend scan when the flag is off.
     */
    private val showFacebookWarning =
        SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.SHOW_NOTIFICATION_FACEBOOK_WILL_BE_REMOVED) && hasFacebookFriendsToAdd()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // The logged-in layout is also used whenever the warning shows, so a logged-out user who
        // sees the warning still gets it.
        val layout = when {
            loggedIn || showFacebookWarning -> R.layout.dialog_notification_add_ingame_friends_logged_in
            else -> R.layout.dialog_notification_add_ingame_friends
        }
        return inflater.inflate(layout, container, false)
    }

    override fun onStart() {
        SupercellId.sharedServices.analytics.trackEvent(
            StringLookup.get(2273),
            StringLookup.get(2274)
        )
    }

    override fun onViewCreated(view: View) {
        val container = view.findViewById<ConstraintLayout>(R.id.dialogContainer)
        container.addDropShadow()
        val gameIconView = view.findViewById<ImageView>(R.id.gameIconView)
        gameIconView.setSrcKey(StringLookup.get(2278))
        val logoImageView = view.findViewById<ImageView>(R.id.logoImageView)
        logoImageView.setSrcKey(StringLookup.get(2280))

        val services = SupercellId
        val game = services.sharedServices.configuration.game

        // The four combinations of warning and login pick one of four title/message pairs. For
        // example, a logged-out user who sees the warning gets the second key on each line.
        val (titleText, messageText) = if (showFacebookWarning) {
            (if (loggedIn) StringLookup.get(2281) else StringLookup.get(2282)) to
            (if (loggedIn) StringLookup.get(2283) else StringLookup.get(2284))
        } else {
            (if (loggedIn) StringLookup.get(2285) else StringLookup.get(2286)) to
            (if (loggedIn) StringLookup.get(2287) else StringLookup.get(2288))
        }
        view.findViewById<TextView>(R.id.titleTextView).apply {
            setTextKey(titleText)
            textDirection =
                if (RtlChecker.isRtl(services)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        }
        view.findViewById<TextView>(R.id.messageTextView).apply {
            setTextKey(messageText)
            textDirection =
                if (RtlChecker.isRtl(services)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        }

        // These lookups are null-safe, so a layout without warningTextView skips all four steps.
        // The text key is the looked-up string with the game name appended.
        view.findViewById<TextView>(R.id.warningTextView)?.setTextKey(StringLookup.get(2291) + game)
        view.findViewById<TextView>(R.id.warningTextView)?.visibility = if (showFacebookWarning) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.warningTextView)?.textDirection =
                if (RtlChecker.isRtl(services)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

        view.findViewById<TextView>(R.id.warningTextView)?.applyFont(R.font.supercell_text_android_md)

        val button = view.findViewById<WidthAdjustingMultilineButton>(R.id.button)
        button.applyFont(R.font.supercell_text_android_bd)
        // The title is bold in both branches. Only the message font differs: medium when logged
        // out, bold when logged in. The button key also differs.
        if (!loggedIn) {

            view.findViewById<TextView>(R.id.titleTextView).applyFont(R.font.supercell_text_android_bd)
            view.findViewById<TextView>(R.id.messageTextView).applyFont(R.font.supercell_text_android_md)
            button.setTextKey(StringLookup.get(2294))
        } else {

            view.findViewById<TextView>(R.id.titleTextView).applyFont(R.font.supercell_text_android_bd)
            view.findViewById<TextView>(R.id.messageTextView).applyFont(R.font.supercell_text_android_bd)
            button.setTextKey(StringLookup.get(2293))
        }
        button.setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
        button.setOnClickListener {
            val services = SupercellId
            // Disabled at once so repeated taps cannot acknowledge or present twice before the
            // fade-out removes the view.
            button.isEnabled = false
            // The acknowledgement key depends on login state and is sent with this notification's
            // token.
            services.sharedServices.eventApi.setAcknowledged(
                if (loggedIn) StringLookup.get(2264) else StringLookup.get(2265),
                addIngameFriends.token
            )

            val label = if (loggedIn) StringLookup.get(2268) else StringLookup.get(2269)
            services.sharedServices.analytics.trackEvent(
                StringLookup.get(2266),
                StringLookup.get(2267),
                label
            )

            if (loggedIn) {
                services.present(this@AddIngameFriendsNotificationView.dialog.activity, PresentationInfo.IngameFriends)
            } else {
                services.present(this@AddIngameFriendsNotificationView.dialog.activity, PresentationInfo.Connect)
            }
            // Here this is the enclosing notification view, since the lambda has no receiver of
            // its own.
            this@AddIngameFriendsNotificationView.dialog.removeNotificationWithFadeOut(this)
        }
    }


    /**
     * Reports whether any in-game friend is flagged as a Facebook friend. When the friends state
     * yields an IdFriends, accounts that are already friends or have a request sent are excluded.
     * Otherwise any Facebook friend counts. An empty ingameFriends list gives false. It runs
     * during construction, from the showFacebookWarning initializer.
     */
    private fun hasFacebookFriendsToAdd(): Boolean {
        val services = SupercellId
        val friends: IdFriends? = services.sharedServices.friends.state?.left

        if (friends != null) {
            return services.ingameFriends.any { it.isFacebookFriend && !friends.alreadyFriendsOrSent.contains(it.account) }
        } else {
            return services.ingameFriends.any { it.isFacebookFriend }
        }
    }
}
