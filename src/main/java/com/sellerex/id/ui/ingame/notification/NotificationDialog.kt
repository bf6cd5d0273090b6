/*
 * Shows in-game notifications as a stack of cards in a non-modal, non-cancelable dialog pinned to
 * the top of the screen. showNotification picks a view for each notification and presents it, or
 * queues it once four cards are on screen. Each NotificationView redraws and re-animates itself
 * whenever its view or positionInStack changes, and the card at position zero owns the swipe/click
 * handling and the auto-dismiss timer. Removing a card pulls the next queued notification in,
 * renumbers the stack, and closes the dialog once nothing is visible or pending.
 */
package com.sellerex.id.ui.ingame.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.concurrency.Promise
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.constants.bezierEaseIn
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdNotification.VisibleNotification
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.ui.BaseDialog
import com.sellerex.id.ui.PanelChangeOrNotificationClickAction
import com.sellerex.id.ui.PanelDismissAction
import com.sellerex.id.ui.changeemail.ChangeEmailDelayOrPageProvider
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionResultHandler
import com.sellerex.id.ui.ingame.confirm.isRtl
import com.sellerex.id.ui.isFullscreen
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.dp
import com.sellerex.id.util.frameOnWindow
import com.sellerex.id.util.ofDelay
import com.sellerex.id.util.successUiWith
import java.util.LinkedList
import java.util.Queue

class NotificationDialog(val activity: Activity) : BaseDialog(activity, R.style.SupercellIdNonModalDialog) {

    val started = System.currentTimeMillis()

    /**
     * First-in first-out backlog of notifications that arrived while four cards were showing;
     * removeNotificationView takes one per removed card.
     */
    private val pendingNotifications: Queue<VisibleNotification> = LinkedList()

    /**
     * List order is stack order: index 0 is the front card, and updateNotificationStackAnimations
     * copies each index into positionInStack.
     */
    private val visibleNotifications: MutableList<NotificationView> = mutableListOf()

    /**
     * Assigned in onCreate, so presenting anything before the dialog has been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inflater: LayoutInflater

    companion object {
        const val MAX_VISIBLE_NOTIFICATIONS = 0
    }

    private fun notificationViewFor(notification: VisibleNotification): NotificationView? {
        return when (notification) {
            is VisibleNotification.InviteToPlay -> InviteToPlayNotificationView(this, notification)
            is VisibleNotification.FriendRequestCreated ->
                FriendRequestReceivedNotificationView(this, notification)
            is VisibleNotification.Custom -> CustomNotificationView(this, notification)
            is VisibleNotification.Promotion -> PromotionNotificationView(this, notification)
            is VisibleNotification.DonationReceived -> DonationReceivedNotificationView(this, notification)
            is VisibleNotification.PurchasesReceived -> PurchasesReceivedNotificationView(this, notification)
            is VisibleNotification.AddIngameFriends -> AddIngameFriendsNotificationView(this, notification)
            is VisibleNotification.FriendRequestsPending -> FriendRequestsPendingNotificationView(this, notification)
            is VisibleNotification.ItemAddedToInventory ->
                ItemAddedToInventoryView(this, notification)
            is VisibleNotification.RequestFailed ->
                RequestFailedView(this, notification)
        }
    }

    /**
     * Used when cards are already showing, so the new card appears in place instead of sliding
     * over the front one.
     */
    private fun presentNotificationWithFadeIn(notification: VisibleNotification) {
        val notificationView = notificationViewFor(notification) ?: return

        visibleNotifications.add(notificationView)
        updateNotificationStackAnimations()

        // The card is inserted at child index 0 of the FrameLayout, which is drawn first, so newer
        // cards sit underneath older ones and the front card stays on top.
        val contentView = notificationView.onCreateView(inflater, findViewById(R.id.root))
        findViewById<FrameLayout>(R.id.root).addView(contentView, 0)
        notificationView.onViewCreated(contentView)
        // Kept transparent until laid out; setting view then triggers refresh, which animates
        // alpha to 1 using the measured width and height.
        contentView.alpha = 0f
        contentView.afterLaidOut {
            // Attaching the view lets it fade in at its place in the stack
            notificationView.view = contentView
        }
    }

    /**
     * Used only for the first card of an empty stack.
     */
    private fun presentNotificationWithSlide(notification: VisibleNotification) {
        val notificationView = notificationViewFor(notification) ?: return

        visibleNotifications.add(notificationView)
        updateNotificationStackAnimations()

        val contentView = notificationView.onCreateView(inflater, findViewById(R.id.root))
        findViewById<FrameLayout>(R.id.root).addView(contentView, 0)
        notificationView.onViewCreated(contentView)
        contentView.alpha = 0f
        contentView.afterLaidOut {
            // Start above the window so that attaching the view slides it down
            contentView.translationY = -contentView.frameOnWindow.bottom.toFloat()
            contentView.alpha = 1f
            // Assigning view runs refresh at position 0, where scale is 1 and target translationY
            // is 0, so the card animates from above the window down to its place.
            notificationView.view = contentView
        }
    }

    private fun updateNotificationStackAnimations() {
        visibleNotifications.forEachIndexed { index, view -> view.positionInStack = index }
    }

    /**
     * Updates matching visible friend-request cards; for Strangers or Friends it also drops queued
     * requests from that account, since they no longer need showing.
     */
    fun updateReceivedFriendRequestsIfPresent(accountId: AccountId, status: IdRelationshipStatus) {
        val visible = visibleNotifications
                .filterIsInstance<FriendRequestReceivedNotificationView>()
                .filter { it.requestCreated.account == accountId }
        for (view in visible) {
            view.updateRelationship(status)
        }

        if (status is IdRelationshipStatus.Strangers || status is IdRelationshipStatus.Acquaintance.Friends) {
            // Matches are collected into a separate list first so the queue is not changed while
            // it is being iterated.
            val pending = pendingNotifications.filterIsInstance<VisibleNotification.FriendRequestCreated>()
                    .filter { it.account == accountId }
            for (notification in pending) {
                pendingNotifications.remove(notification)
            }
        }
    }

    /**
     * Same pattern for donations: visible cards get the new status, and queued donations for the
     * item are dropped once the status is anything other than DonationReceived.
     */
    fun updateReceivedDonationsIfPresent(itemId: String, status: IdShopItemStatus) {
        val visible = visibleNotifications
                .filterIsInstance<DonationReceivedNotificationView>()
                .filter { it.donationReceived.shopItem.id == itemId }
        for (view in visible) {
            view.updateShopItem(status)
        }

        if (status !is IdShopItemStatus.DonationReceived) {
            val pending = pendingNotifications.filterIsInstance<VisibleNotification.DonationReceived>()
                    .filter { it.shopItem.id == itemId }
            for (notification in pending) {
                pendingNotifications.remove(notification)
            }
        }
    }

    /**
     * Any touch the dialog handles restarts the front card's auto-dismiss countdown, so a card
     * being interacted with does not vanish.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (super.dispatchTouchEvent(ev)) {
            visibleNotifications.firstOrNull()?.resetDismissTimer()
            true
        } else {
            false
        }
    }

    /**
     * Back presses go to the activity, leaving the game in control of navigation while
     * notifications show.
     */
    override fun onBackPressed() {
        activity.onBackPressed()
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Layouts are inflated from a context carrying the configured locale, so card text follows
        // that locale rather than the device setting; layout direction is set from isRtl the same
        // way.
        val locale = SupercellId.sharedServices.configuration.locale
        val configuration = Configuration(activity.resources.configuration).apply { setLocale(locale) }
        val inflater = activity.createConfigurationContext(configuration).let { LayoutInflater.from(it) }
        this.inflater = inflater
        val view = inflater.inflate(R.layout.dialog_notification, null, false)
        ViewCompat.setLayoutDirection(view,
                if (SupercellId.isRtl) ViewCompat.LAYOUT_DIRECTION_RTL else ViewCompat.LAYOUT_DIRECTION_LTR)
        setContentView(view)
        // Full width but only as tall as the stacked cards, so the rest of the screen stays
        // uncovered.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
    }

    override fun show() {
        // Must run before super.show(), which calls onCreate and setContentView on first show;
        // window features cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.apply {
            // Not focusable while first shown, so the activity keeps focus at that moment; the
            // flag is cleared again after showing.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            // Touches outside the dialog's window pass through to the activity underneath.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            if (activity.isFullscreen) {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }

        super.show()

        window?.apply {
            // Copies the activity's system UI visibility to the dialog's decor view, adding the
            // immersive flags when the activity is full screen, so the dialog's window matches the
            // game's bar state.
            var uiVisibility = activity.window.decorView.systemUiVisibility

            if (activity.isFullscreen) {
                uiVisibility = (uiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }

            decorView.systemUiVisibility = uiVisibility
        }

        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * Duplicates are detected with equals against both visible cards and the queue, so the same
     * notification is never shown twice at once.
     */
    fun showNotification(notification: VisibleNotification) {
        if (visibleNotifications.firstOrNull { it.notification == notification } != null ||
                pendingNotifications.contains(notification)) {
            // already showing or pending
            notification.toString()
            return
        }

        when {
            // With four cards showing, further notifications wait; for example a fifth call
            // queues, and the first removal presents it with a fade.
            visibleNotifications.size >= 4 -> {
                // View stack full, waiting
                pendingNotifications.add(notification)
            }
            visibleNotifications.isNotEmpty() -> {
                // There are some notifications, so present with fade in
                presentNotificationWithFadeIn(notification)
            }
            else -> {
                // Present with slide down
                presentNotificationWithSlide(notification)
            }
        }
    }

    /**
     * Fades the card out over 150 ms, then removes it; nothing runs if the card never received a
     * view.
     */
    fun removeNotificationWithFadeOut(notification: NotificationView) {
        notification.view?.animate()
                ?.setDuration(150L)
                ?.setInterpolator(bezierEaseOut)
                ?.alpha(0f)
                ?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        removeNotificationView(notification)
                    }
                })
                ?.start()
    }

    /**
     * Slides the card up by its bottom edge on the window, which puts it just above the top, over
     * 300 ms before removing it.
     */
    fun removeNotificationWithSlide(notification: NotificationView) {
        notification.view?.let { view ->
            view.animate()
                    .setDuration(300L)
                    .setInterpolator(bezierEaseIn)
                    .translationY(-view.frameOnWindow.bottom.toFloat())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            removeNotificationView(notification)
                        }
                    })
                    .start()
        }
    }

    fun removeNotificationView(notification: NotificationView) {
        // Returns early for a card that is already gone, so a second animation end or a dismiss()
        // racing an animation removes it only once.
        if (!visibleNotifications.remove(notification)) return

        val notificationView = notification.view
        if (notificationView != null) {
            findViewById<FrameLayout>(R.id.root).removeView(notificationView)
        }

        // A queued notification fills the freed slot; presentNotificationWithFadeIn renumbers the
        // stack itself, so renumbering runs here only when nothing was queued.
        val pendingNotification = pendingNotifications.poll()
        if (pendingNotification != null) {
            presentNotificationWithFadeIn(pendingNotification)
        } else {
            updateNotificationStackAnimations()
        }

        // The dialog closes only when both the stack and the queue are empty.
        if (pendingNotifications.isEmpty() && visibleNotifications.isEmpty()) {
            dismiss()
        }
    }

    /**
     * Base for one card; the dialog sets positionInStack and view, and each change redraws the
     * card through refresh.
     */
    abstract class NotificationView(val dialog: NotificationDialog, val notification: VisibleNotification) {
        /**
         * Delay in milliseconds from the shared provider; a value of zero or less turns
         * auto-dismiss off.
         */
        private val autoDismissDelay by lazy(ChangeEmailDelayOrPageProvider.notificationDelayProvider)
        internal var dismissAfter = 0L
        internal var dismissPromise: Promise<Unit>? = null

        /**
         * Only real changes trigger refresh, so reassigning the same view does not restart
         * animations.
         */
        var view: View? = null
            set(value) {
                if (field != value) {
                    field = value
                    refresh()
                }
            }

        /**
         * Starts at -1, meaning not yet in the stack; reaching 0 makes this the front card, which
         * starts its dismiss timer and calls onStart.
         */
        var positionInStack: Int = -1
            set(value) {
                if (field != value) {
                    field = value

                    refresh()

                    if (value == 0) {
                        // Start timer for view auto dismiss
                        resetDismissTimer()

                        // Fire callback
                        onStart()
                    }
                }
            }

        private fun refresh() {
            val contentView = view
            val position = positionInStack
            // Nothing is drawn until the card has both a view and a stack position, whichever is
            // set last.
            if (contentView == null || position < 0) return

            // Only the front card reacts to swipes and clicks; cards behind have their listener
            // cleared.
            contentView.setOnTouchListener(
                    if (position == 0) {
                        SwipeAndClickListener(
                                contentView,
                                PanelDismissAction(this, 1),
                                PanelChangeOrNotificationClickAction(this, 1))
                    } else {
                        null
                    })

            // Clamped to 1 so a card that has not been measured cannot divide by zero.
            val width = contentView.width.coerceAtLeast(1)
            val height = contentView.height.coerceAtLeast(1)

            // Each step back shrinks the card by 10 dp of width; for example, with width 300 px
            // and 10.dp equal to 30 px, position 1 gives scale 0.9.
            val scale = ((width - position * 10.dp).toFloat() / width.toFloat()).coerceAtLeast(0f)

            // Moves the shrunk card down to keep its bottom edge lined up, then 8 dp lower per
            // position; height 200 px at scale 0.9 with 8.dp equal to 24 px gives 20 + 24 = 44 px.
            val translationY = height - height * scale + 8.dp * position

            // Positions 0 to 2 are visible; position 3, the fourth card, is kept invisible but
            // already transformed.
            if (position < 3) {
                // Show in view stack
                contentView.visibility = View.VISIBLE

                contentView.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setInterpolator(bezierEaseOut)
                        .scaleX(scale)
                        .scaleY(scale)
                        .translationY(translationY)
                        .start()
            } else {
                // Hide from view stack
                contentView.visibility = View.INVISIBLE
                contentView.alpha = 0f
                contentView.scaleX = scale
                contentView.scaleY = scale
                contentView.translationY = translationY
            }
        }

        /**
         * Creates a delay promise only when none exists; while one is pending, only dismissAfter
         * changes and the running delay is not restarted here.
         */
        internal fun startDismissTimer() {
            if (dismissPromise == null) {
                dismissPromise = ofDelay(dismissAfter - System.currentTimeMillis())
                        .successUiWith(this, EnableAccountProtectionResultHandler.dismissFinished)
            }
        }

        /**
         * Pushes the deadline to now plus autoDismissDelay; for example, a 5000 ms delay makes the
         * card due five seconds after the latest touch.
         */
        fun resetDismissTimer() {
            if (autoDismissDelay > 0L) {
                dismissAfter = System.currentTimeMillis() + autoDismissDelay
                startDismissTimer()
            }
        }

        open fun onDismiss() {}

        abstract fun onStart()

        open fun onClick() {}

        abstract fun onCreateView(inflater: LayoutInflater, root: ViewGroup): View

        abstract fun onViewCreated(view: View)

        /**
         * Calls the onDismiss hook before removing the card from the dialog, which may bring in a
         * queued notification or close the dialog.
         */
        fun dismiss() {
            onDismiss()
            dialog.removeNotificationView(this)
        }
    }
}
