/*
 * Shows an animated dialog for a received donation and lets the user accept it, reject it after a
 * confirmation, or close it. onCreate inflates the layout with the configured locale and fills in
 * sender, logo and texts from the notification's shop item. It also starts looping glow
 * animations, which it stores in glowAnimators. The accept, reject and close paths all disable or
 * end the dialog through dismissWithAnimation. That method cancels those loops before fading the
 * view out. The top-level helpers pull the sender's image and name from the item status and build
 * the endless animation loops.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.UiActionHandler
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.constants.bezierEaseIn
import com.sellerex.id.constants.bezierEaseInOut
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.model.IdNotification
import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.BaseDialog
import com.sellerex.id.ui.ingame.confirm.ConfirmDialog
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.isFullscreen
import com.sellerex.id.ui.isLandscape
import com.sellerex.id.ui.isSortOfATablet
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setSrcKeys
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.util.springEntry
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The dialog uses the notification dialog's activity as its context, and the donation's shop item
 * drives every key, text and image built in onCreate.
 */
class DonationReceivedDialog(
    val dialog: NotificationDialog,
    val donationReceived: IdNotification.VisibleNotification.DonationReceived
) : BaseDialog(dialog.activity, R.style.SupercellIdTheme) {

    /**
     * onCreate reads the activity through this weak reference and returns before inflating
     * anything if it has already been collected.
     */
    private val weakActivity = WeakReference(dialog.activity)

    /**
     * Stays null until onCreate inflates the layout; dismissWithAnimation relies on that null to
     * skip the fade and dismiss at once.
     */
    var view: View? = null
        private set

    /**
     * Filled in onCreate and cancelled in dismissWithAnimation. Each set restarts itself when it
     * ends unless it was cancelled, so leaving one out of this list would keep it looping after
     * dismissal.
     */
    private val glowAnimators = mutableListOf<AnimatorSet>()

    private fun acceptRequest() {
        val shopService = SupercellId.sharedServices.shop
        // The result goes to the two handlers on the UI thread. The dialog does not wait for it,
        // because it starts fading out right after subscribing.
        shopService.acceptDonation(donationReceived.shopItem)
            .subscribeUiWith(
                dialog.activity,
                DonationReceivedHandler(donationReceived),
                DonationReceivedErrorHandler(donationReceived)
            )
        dismissWithAnimation()
    }

    private fun onAcceptClick(view: View) {
        // All three buttons are disabled before any work starts, so a second tap cannot accept,
        // reject or close the same donation twice.
        findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).isEnabled = false
        findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).isEnabled = false
        findViewById<ImageButton>(R.id.closeButton).isEnabled = false

        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6831), StringLookup.get(6832), StringLookup.get(6833))
        acceptRequest()
    }

    private fun onRejectClick(activity: Activity, view: View) {
        // Disabled here as in the accept path, so the buttons cannot be used again while the
        // confirmation dialog is up.
        findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).isEnabled = false
        findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).isEnabled = false
        findViewById<ImageButton>(R.id.closeButton).isEnabled = false

        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6823), StringLookup.get(6824), StringLookup.get(6825))

        // Rejection happens only through this confirmation dialog. Its confirm and cancel actions
        // are handlers bound to this dialog, so the outcome runs outside this method.
        ConfirmDialog(
            activity,
            StringLookup.get(6826),
            StringLookup.get(6827),
            StringLookup.get(6828),
            StringLookup.get(6829)
        ).apply {
            setOnConfirmListener(DonationConfirmOrIndicatorAction(this@DonationReceivedDialog, 0))
            setOnCancelListener(UiActionHandler(this@DonationReceivedDialog, 2))
        }.show()
    }

    fun dismissWithAnimation() {
        // Cancelling first sets each loop's cancelled flag, so the end callback that cancel()
        // triggers does not restart the glow during the fade.
        glowAnimators.forEach { it.cancel() }
        view?.animate()
            ?.setDuration(150)
            ?.setInterpolator(bezierEaseOut)
            ?.alpha(0f)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }
            })
            ?.start() ?: run {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = weakActivity.get() ?: return
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // if full screen mode, make it full screen
            if (activity.isFullscreen()) {
                // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows
                // behind it when the host activity is fullscreen.
                it.addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
            }
        }
        val configManager = SupercellId.sharedServices.configuration
        val locale = configManager.locale
        // Copies the activity configuration and overrides only its locale, so the inflated layout
        // resolves resources in the configured language and not the device one.
        val newConfig = Configuration(activity.resources.configuration)
        newConfig.setLocale(locale)
        val newContext = activity.createConfigurationContext(newConfig)
        val inflater = LayoutInflater.from(newContext)
        val view = inflater.inflate(R.layout.dialog_notification_donation_received, null, false)
        this.view = view
        view.apply {
            ViewCompat.setLayoutDirection(
                this,
                if (RtlChecker.isRtl(SupercellId)) {
                    ViewCompat.LAYOUT_DIRECTION_RTL
                } else {
                    ViewCompat.LAYOUT_DIRECTION_LTR
                }
            )
            setContentView(this)
        }

        // fade in
        view.apply {
            alpha = 0f
            animate()
                .setDuration(300)
                .setInterpolator(bezierEaseOut)
                .alpha(1f)
                .start()
        }

        // first() throws if the shop item lists no applications, so at least one is required. Its
        // game value is part of every logo and text key built below.
        val cobVersion = donationReceived.shopItem.applications.first()
        val tier = donationReceived.shopItem.tier
        // Uses the status name, then the sender tag, and only when both are missing the looked-up
        // default string.
        val name = donationReceived.getName() ?: StringLookup.get(6838)
        val resources = activity.resources

        // setup first glow
        run {
            val glow = findViewById<ImageView>(R.id.glow_one)
            glow.setSrcKey(StringLookup.get(6839))
            glow.rotationX = 180f

            // The first glow animates two properties from their current value to 0.8 and back to
            // 1, taking 1500 ms per step, so each loop lasts 3000 ms.
            val firstForward = ObjectAnimator.ofFloat(glow, StringLookup.get(6840), 0.8f).apply {
                interpolator = bezierEaseInOut
                duration = 1500
            }

            val firstBack = ObjectAnimator.ofFloat(glow, StringLookup.get(6840), 1f).apply {
                interpolator = bezierEaseInOut
                duration = 1500
            }

            val secondForward = ObjectAnimator.ofFloat(glow, StringLookup.get(6841), 0.8f).apply {
                interpolator = bezierEaseInOut
                duration = 1500
            }

            val secondBack = ObjectAnimator.ofFloat(glow, StringLookup.get(6841), 1f).apply {
                interpolator = bezierEaseInOut
                duration = 1500
            }

            val firstGroup = AnimatorSet().repeatSequence(listOf(firstForward, firstBack))
            // The second loop starts 750 ms after the first, a quarter of the 3000 ms cycle, so
            // the two properties pulse out of phase. The delay applies only to the first run,
            // because repeatSequence clears it.
            val secondGroup = AnimatorSet().repeatSequence(listOf(secondForward, secondBack), 750)
            glowAnimators.add(firstGroup)
            glowAnimators.add(secondGroup)

            AnimatorSet().apply {
                playTogether(
                    listOf(firstGroup, secondGroup)
                )
            }
        }

        // setup second glow
        run {
            val glow = findViewById<ImageView>(R.id.glow_two)
            glow.setSrcKey(StringLookup.get(6839))

            // One loop moves the property to -10, then to 10, then back to 0. That takes 900 +
            // 1800 + 900 = 3600 ms and ends where it began, so each restart is seamless.
            val step1 = ObjectAnimator.ofFloat(glow, StringLookup.get(6842), (-10).toFloat()).apply {
                interpolator = bezierEaseOut
                duration = 900
            }

            val step2 = ObjectAnimator.ofFloat(glow, StringLookup.get(6842), 10f).apply {
                interpolator = bezierEaseInOut
                duration = 1800
            }

            val step3 = ObjectAnimator.ofFloat(glow, StringLookup.get(6842), 0f).apply {
                interpolator = bezierEaseIn
                duration = 900
            }

            glowAnimators.add(AnimatorSet().repeatSequence(listOf(step1, step2, step3)))
        }

        // setup sender profile image
        val senderProfileImageView = findViewById<ShapeableImageView>(R.id.senderProfileImageView)
        senderProfileImageView.setProfileImage(donationReceived.getImage())

        // setup product logo
        findViewById<ImageView>(R.id.productLogoImageView).apply {
            // The first key includes the tier and the fallback omits it. For tier 3 the first key
            // has "_3" before the suffix, and the fallback is tried if that asset does not
            // resolve.
            val logoFrameName = "${StringLookup.get(6845)}${cobVersion.game}_${tier}${StringLookup.get(6846)}"
            val logoFrameFallbackName = "${StringLookup.get(6845)}${cobVersion.game}${StringLookup.get(6846)}"
            setSrcKeys(
                listOf(
                    logoFrameName,
                    logoFrameFallbackName
                )
            )
        }

        findViewById<TextView>(R.id.senderTextView).apply {
            applyFont(R.font.supercell_text_android_md)
            text = name
            textDirection = if (SupercellId.sharedServices.configuration.isRTL) {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }
        }

        findViewById<TextView>(R.id.headingTextView).apply {
            applyFont(R.font.supercellheadline_heavy)
            // The key combines the game, the item type lowercased with the English locale (so
            // device locale rules cannot change the letters) and the tier. The message key below
            // uses the same layout with another prefix.
            val key = "${StringLookup.get(6847)}${cobVersion.game}_${donationReceived.shopItem.type.value.lowercase(Locale.ENGLISH)}_$tier"
            setTextKey(key)
            textDirection = if (SupercellId.sharedServices.configuration.isRTL) {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }
        }

        findViewById<TextView>(R.id.messageTextView).apply {
            applyFont(R.font.supercell_text_android_md)
            val key = "${StringLookup.get(6850)}${cobVersion.game}_${donationReceived.shopItem.type.value.lowercase(Locale.ENGLISH)}_$tier"

            setTextKey(
                key,
                formatter = BoldTextSpanFormatter(view)
            )
            textDirection = if (RtlChecker.isRtl(SupercellId)) {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }
        }

        // setup reject button
        findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).apply {
            applyFont(R.font.supercell_text_android_bd)
            setTextKey(StringLookup.get(6851))
            setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
            setOnClickListener {
                onRejectClick(activity, it)
            }
        }

        // setup accept button
        findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).apply {
            applyFont(R.font.supercell_text_android_bd)
            setTextKey(StringLookup.get(6852))
            setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
            setOnClickListener {
                onAcceptClick(it)
            }
        }

        // setup close button
        findViewById<ImageButton>(R.id.closeButton).apply {
            // A phone in portrait gets the default cross, and landscape or tablet layouts get the
            // black cross.
            if (!resources.isLandscape() && !resources.isSortOfATablet()) {
                setImageDrawable(PathDrawable.newCross(newContext))
            } else {
                setImageDrawable(PathDrawable.newCrossBlack(newContext))
            }
            setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
            setOnClickListener {
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6835), StringLookup.get(6836), StringLookup.get(6837))
                dismissWithAnimation()
            }
        }

        // animate container
        val dialogContainer = findViewById<ConstraintLayout>(R.id.dialogContainer)
        dialogContainer.apply {
            // The container starts at 80% scale. The springs bring it to 1 with a damping ratio of
            // 0.3, below 1, so it overshoots and bounces before it settles.
            scaleX = 0.8f
            scaleY = 0.8f
        }
        SpringAnimation(dialogContainer, DynamicAnimation.SCALE_X, 1f).apply {
            spring.setDampingRatio(0.3f)
            spring.setStiffness(400f)
            start()
        }

        SpringAnimation(dialogContainer, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.setDampingRatio(0.3f)
            spring.setStiffness(400f)
            start()
        }

        // hide glows
        findViewById<ImageView>(R.id.glow_one).apply {
            // Both glows start invisible. They were already animating here, because repeatSequence
            // starts them in their setup blocks.
            alpha = 0f
        }

        findViewById<ImageView>(R.id.glow_two).apply {
            alpha = 0f
        }

        // This runs after the first layout pass, when the view has real sizes.
        view.afterLaidOut(DonationDialogPostAction(this))

        // animate logo
        findViewById<ImageView>(R.id.productLogoImageView).springEntry(startDelay = 200)
    }

    companion object {
        /** The reject button's click, in the static form the click listeners call. */
        @JvmStatic
        fun onRejectClick(dialog: DonationReceivedDialog, activity: Activity, view: View) = dialog.onRejectClick(activity, view)

        /** The accept button's tap, for listeners that hold the dialog. */
        @JvmStatic
        fun onAcceptClick(dialog: DonationReceivedDialog, view: View) = dialog.onAcceptClick(view)
    }
}

/**
 * Uses the status image when the item status is DonationReceived and has one. Otherwise, including
 * for any other status type, it builds a fallback image from a looked-up key.
 */
internal fun IdNotification.VisibleNotification.DonationReceived.getImage(): ProfileImage {
    return (this.shopItem.status as? IdShopItemStatus.DonationReceived)?.image ?: ProfileImage.create(
        StringLookup.get(1479), null
    )
}

/**
 * Returns null when the status is not DonationReceived or has neither a name nor a sender tag,
 * which leaves the caller to pick a default.
 */
internal fun IdNotification.VisibleNotification.DonationReceived.getName(): String? {
    val status = this.shopItem.status as? IdShopItemStatus.DonationReceived
    return status?.name ?: status?.fromScid?.tag
}

// plays the animators in sequence and restarts the set each time it ends, until it is cancelled
internal fun AnimatorSet.repeatSequence(animators: List<Animator>, delayMillis: Long = 0): AnimatorSet {
    playSequentially(animators)
    startDelay = delayMillis
    addListener(object : Animator.AnimatorListener {

        // Set by onAnimationCancel, which Android calls before onAnimationEnd on cancel(), so the
        // end callback knows not to restart.
        var cancelled = false

        override fun onAnimationEnd(animation: Animator) {
            // Clears the initial delay so every later restart runs back to back.
            this@repeatSequence.startDelay = 0

            // reset, restart
            if (!cancelled) {
                this@repeatSequence.start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })
    start()
    return this
}
