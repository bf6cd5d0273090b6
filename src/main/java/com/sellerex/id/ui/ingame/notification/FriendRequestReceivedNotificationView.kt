/*
 * Shows an in-game notification for a received friend request and dismisses it after a button
 * press, a relationship change or a timer. onViewCreated binds the layout and wires each button to
 * a companion handler: reject removes the notification and sends the rejection, while accept
 * disables both buttons and calls acceptRequest. acceptRequest starts a 1000 ms timeout and
 * subscribes twice to the accept promise, once to update this view and once through the activity
 * to re-queue a copy carrying the result. showAcceptResult leaves only ok visible and schedules
 * dismissal 3000 ms later.
 */
package com.sellerex.id.ui.ingame.notification

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.g1_2

import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.model.IdNotification
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.CustomTypefaceSpan
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.appendText
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.util.subscribeUiWith
import kotlinx.android.synthetic.main.dialog_notification_friend_request_received.view.*
import app.nativebridge.StringLookup

import app.concurrency.CancellablePromise

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

class FriendRequestReceivedNotificationView(
    dialog: NotificationDialog,
    val requestCreated: IdNotification.VisibleNotification.FriendRequestCreated
) : NotificationDialog.NotificationView(dialog, requestCreated) {

    /**
     * Falls back to the account tag, then to an empty string, so the styled name span never
     * receives null.
     */
    private val name = requestCreated.name ?: requestCreated.account.tag ?: ""

    /**
     * Set by acceptRequest and never cleared here; while true, a Friends status in
     * updateRelationship does not dismiss the view, so the accept outcome can still be shown.
     */
    private var waitingAcceptResult = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false so the inflated view is returned for the dialog to attach itself.
        return inflater.inflate(
            R.layout.dialog_notification_friend_request_received,
            container,
            false
        )
    }

    override fun onViewCreated(view: View) {
        with(view.dialogContainer) {
            addDropShadow()
        }
        with(view.gameIconView) {
            // The icon key is the configured game name placed between two looked-up fixed parts.
            setSrcKey(StringLookup.lookup(4456) + SupercellId.sharedServices.configuration.game + StringLookup.lookup(4457))
        }
        view.friendImageView.setProfileImage(requestCreated.image)
        with(view.messageTextView) {
            applyFont(R.font.supercell_text_android_md)
            // The key takes one replacement pair whose value is the name in bold and black;
            // showAcceptResult repeats this styling for its success text.
            setTextKey(
                StringLookup.lookup(4460),
                StringLookup.lookup(4461) to SpannableStringBuilder().appendText(
                    name,
                    CustomTypefaceSpan(ResourcesCompat.getFont(view.context, R.font.supercell_text_android_bd)!!) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.black)) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            )
            // Explicit RTL or LTR overrides detection from the text itself, so the direction
            // follows the check rather than the script of the name.
            textDirection = if (RtlChecker.isRtl(SupercellId)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        }

        with(view.rejectButton) {
            applyFont(R.font.supercell_text_android_bd)
            setTextKey(StringLookup.lookup(4463))
            setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
            // The handler gets the root view rather than this button because it must disable both
            // buttons.
            setOnClickListener { onRejectClick(view, this@FriendRequestReceivedNotificationView) }
        }

        with(view.acceptButton) {
            applyFont(R.font.supercell_text_android_bd)
            setTextKey(StringLookup.lookup(4465))
            setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
            setOnClickListener { onAcceptClick(view, this@FriendRequestReceivedNotificationView) }
        }

        with(view.okButton) {
            applyFont(R.font.supercell_text_android_bd)
            setTextKey(StringLookup.lookup(4467))
            setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
            setOnClickListener { onOkClick(this@FriendRequestReceivedNotificationView) }
        }

        // A copy re-sent by sendDelayedNotification carries acceptResult, so it opens straight in
        // the result state instead of offering the choice again.
        requestCreated.acceptResult?.let { showAcceptResult(view, it) }
    }

    override fun onStart() {
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.lookup(4451), StringLookup.lookup(4452))
    }

    override fun onClick() {
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.lookup(4445), StringLookup.lookup(4446), StringLookup.lookup(4447))

        // The notification is removed before the sender's public profile is presented, using only
        // the account, name and image already held, with null for the other fields.
        dialog.removeNotificationWithFadeOut(this)

        SupercellId.present(
            dialog.activity,
            PresentationInfo.PublicProfile(null, IdSocialAccount.Scid(requestCreated.account), requestCreated.name, requestCreated.image, null)
        )
    }

    fun updateRelationship(status: IdRelationshipStatus) {
        // Strangers always dismisses; Friends dismisses only when this view is not awaiting its
        // own accept result, since otherwise showAcceptResult handles closing.
        if (status is IdRelationshipStatus.Strangers
            || status is IdRelationshipStatus.Acquaintance.Friends && !waitingAcceptResult
        ) {
            dialog.removeNotificationWithFadeOut(this)
        }
    }

    private fun acceptRequest() {
        // Set before the request is sent so a Friends update arriving during the request does not
        // remove the view.
        waitingAcceptResult = true

        val viewRef = WeakReference(this)
        // Only the first of the timeout and the result handlers gets to act on the outcome.
        val pending = g1_2.b<Unit>()

        // No timeout is scheduled if the view is already gone. After 1000 ms the timeout goes
        // through the same pending check as the result handlers and, if it passes, dismisses
        // through the weak reference so the post does not hold the view.
        view?.postDelayed({
            if (pending.i(CancellationException())) {
                viewRef.get()?.let { it.dialog.removeNotificationWithFadeOut(it) }
            }
        }, AcceptTimeout)

        // The first pair of handlers is bound to this view and updates it in place; a second pair
        // below is bound to the activity.
        val acceptPromise = SupercellId.sharedServices.friends.acceptRequest(requestCreated.account)
        acceptPromise.subscribeUiWith(this, { notificationView, profile ->
            if (pending.i(CancellationException())) {
                notificationView.view?.let { notificationView.showAcceptResult(it, Either.Left(profile)) }
            }
        }, { notificationView, error ->
            if (pending.i(CancellationException())) {
                notificationView.view?.let { notificationView.showAcceptResult(it, Either.Right(error)) }
            }
        })
        // Copied into a local so the activity-bound handlers capture the notification data rather
        // than this view.
        val requestCreated = this.requestCreated
        acceptPromise.subscribeUiWith(dialog.activity, { activity, profile ->
            if (pending.i(CancellationException())) {
                // The copy reaches the queue 500 ms later and, through onViewCreated, opens in its
                // result state.
                activity.sendDelayedNotification(requestCreated.copy(acceptResult = Either.Left(profile)))
            }
        }, { activity, error ->
            if (pending.i(CancellationException())) {
                activity.sendDelayedNotification(requestCreated.copy(acceptResult = Either.Right(error)))
            }
        })
    }

    /**
     * Left holds the new friend's profile and shows the success text with the styled name; Right
     * is normalized into a text key, an optional single replacement and a button label.
     */
    fun showAcceptResult(view: View, either: Either<IdPublicProfile, Exception>) {
        when (either) {
            is Either.Left -> view.messageTextView.setTextKey(
                StringLookup.lookup(4441),
                StringLookup.lookup(4442) to SpannableStringBuilder().appendText(
                    name,
                    CustomTypefaceSpan(ResourcesCompat.getFont(view.context, R.font.supercell_text_android_bd)!!) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.black)) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            )
            is Either.Right -> {
                val error = NormalizedError.from(either.value)
                // A missing replacement becomes an empty list, so setTextKey always gets a list.
                view.messageTextView.setTextKey(error.textKey, error.textReplacement?.let { listOf(it) } ?: emptyList())
                view.okButton.setTextKey(error.buttonKey)
            }
        }
        // Whatever the outcome, only ok stays visible; INVISIBLE keeps the buttons' space so the
        // layout does not shift.
        view.rejectButton.visibility = View.INVISIBLE
        view.acceptButton.visibility = View.INVISIBLE
        view.okButton.visibility = View.VISIBLE

        val viewRef = WeakReference(this)
        // Dismisses 3000 ms after the result appears unless ok is pressed first; the weak
        // reference lets a removed notification be collected before the post runs.
        view.postDelayed({ viewRef.get()?.let { it.dialog.removeNotificationWithFadeOut(it) } }, AcceptResultTimeout)
    }

    companion object {
        /**
         * Milliseconds to wait for an accept result before dismissing, then how long a shown
         * result stays on screen.
         */
        private const val AcceptTimeout = 1000L
        private const val AcceptResultTimeout = 3000L

        private fun onRejectClick(view: View, notificationView: FriendRequestReceivedNotificationView) {
            // Both buttons are disabled first so a second tap cannot send another decision while
            // the fade-out runs.
            view.rejectButton.isEnabled = false
            view.acceptButton.isEnabled = false

            SupercellId.sharedServices.analytics.trackEvent(StringLookup.lookup(4428), StringLookup.lookup(4429), StringLookup.lookup(4430))

            // The notification is removed before the rejection is sent, and no result of
            // rejectRequest is awaited.
            notificationView.dialog.removeNotificationWithFadeOut(notificationView)

            SupercellId.sharedServices.friends.rejectRequest(notificationView.requestCreated.account)
        }

        private fun onAcceptClick(view: View, notificationView: FriendRequestReceivedNotificationView) {
            // The buttons are never re-enabled, because the view either moves to the ok state or
            // is dismissed.
            view.rejectButton.isEnabled = false
            view.acceptButton.isEnabled = false

            SupercellId.sharedServices.analytics.trackEvent(StringLookup.lookup(4433), StringLookup.lookup(4434), StringLookup.lookup(4435))

            notificationView.acceptRequest()
        }

        private fun onOkClick(notificationView: FriendRequestReceivedNotificationView) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.lookup(4437), StringLookup.lookup(4438), StringLookup.lookup(4439))

            notificationView.dialog.removeNotificationWithFadeOut(notificationView)
        }

        /** The reject button's click (view is the notification's view), in the form the click listeners call. */
        @JvmStatic
        fun onRejectClick(view: View, notificationView: FriendRequestReceivedNotificationView, clicked: View) =
            onRejectClick(view, notificationView)

        /** The accept button's click (view is the notification's view), in the form the click listeners call. */
        @JvmStatic
        fun onAcceptClick(view: View, notificationView: FriendRequestReceivedNotificationView, clicked: View) =
            onAcceptClick(view, notificationView)

        /** The ok button's click, in the form the click listeners call. */
        @JvmStatic
        fun onOkClick(notificationView: FriendRequestReceivedNotificationView, clicked: View) = onOkClick(notificationView)

        /**
         * The accept timeout: if no result settled the pending promise first, the notification (if still
         * alive) is dismissed.
         */
        @JvmStatic
        fun runDeferred(pending: CancellablePromise<Unit>, viewRef: WeakReference<FriendRequestReceivedNotificationView>) {
            if (pending.i(CancellationException())) {
                viewRef.get()?.let { it.dialog.removeNotificationWithFadeOut(it) }
            }
        }
    }
}
