/*
 * Shows one promotion inside a NotificationDialog: it inflates the layout, fills in images, styled
 * texts and button backgrounds as each network load succeeds, and wires the open and dismiss
 * buttons. Both buttons take the same path: disable both, acknowledge the promotion token, track
 * an analytics event, then fade the notification out; only open also launches the promotion link.
 * onStart and onDismiss acknowledge the same token and track their own events. A one-shot layout
 * listener shrinks the icon once the message wraps to three or more lines.
 */
package com.sellerex.id.ui.ingame.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.BidiFormatter
import androidx.lifecycle.g1_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.model.IdNotification.VisibleNotification.Promotion
import com.sellerex.id.model.IdNotification.VisibleNotification.Promotion.TextStyle
import com.sellerex.id.ui.changeemail.EmailChangeErrorAction
import com.sellerex.id.ui.enableaccountprotection.ErrorPopupHandler
import com.sellerex.id.ui.enableaccountprotection.IntroResultHandler
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.openUrl
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.applyFixes
import com.sellerex.id.util.dp
import com.sellerex.id.util.reject
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.successUiWith
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlin.math.roundToInt
import app.nativebridge.StringLookup

/**
 * Holds the promotion as a public val so the click handlers, lifecycle callbacks and the dialog
 * can all read its token, URLs and texts.
 */
class PromotionNotificationView(
    dialog: NotificationDialog,
    val promotion: Promotion
) : NotificationDialog.NotificationView(dialog, promotion) {

    /**
     * Built once per view from the current RTL state; PromotionTextStyler receives this view, so
     * it can reach this formatter.
     */
    internal val bidiFormatter = BidiFormatter.Builder(RtlChecker.isRtl(SupercellId)).build()

    /**
     * Each asset load is bound to the given view through subscribeUiWith, and PromotionTextStyler
     * gets the style, this view and the raw text.
     */
    private fun setTextWithStyle(view: TextView, text: String, style: TextStyle?) {
        // Without a font URL the text is styled through an already rejected promise
        val typeface = style?.fontUrl?.let(NetworkUtil::getTypeface) ?: run {
            val e = Exception()
            // The fallback is rejected before it is returned, so the styler is always reached
            // through the same subscribe call, whether or not a font URL exists.
            val deferred = g1_2.b<android.graphics.Typeface>()
            deferred.reject(e)
            deferred
        }
        typeface.subscribeUiWith(
            view,
            IntroResultHandler.typefaceResult,
            ErrorPopupHandler.fontHandler,
            PromotionTextStyler(style, this, text)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false, so the returned root is not yet in the container and the dialog
        // stays in charge of adding it.
        return inflater.inflate(R.layout.dialog_notification_promotion, container, false)
    }

    /**
     * The lookup keys differ from those in onStart, so the two callbacks are acknowledged and
     * tracked separately even though they use the same token.
     */
    override fun onDismiss() {
        SupercellId.run {
            sharedServices.eventApi.setAcknowledged(StringLookup.get(5736), promotion.token)
            sharedServices.analytics.trackEvent(StringLookup.get(5737), StringLookup.get(5738))
        }
    }

    override fun onStart() {
        SupercellId.run {
            sharedServices.eventApi.setAcknowledged(StringLookup.get(5739), promotion.token)
            sharedServices.analytics.trackEvent(StringLookup.get(5740), StringLookup.get(5741))
        }
    }

    /**
     * Each image load is optional: a null URL skips its request and leaves the layout's default in
     * place.
     */
    override fun onViewCreated(view: View) {
        view.findViewById<ConstraintLayout>(R.id.dialogContainer)
            .addDropShadow()

        view.findViewById<TextView>(R.id.messageTextView)
            .applyFixes()

        view.findViewById<WidthAdjustingMultilineButton>(R.id.openButton)
            .applyFixes()

        view.findViewById<WidthAdjustingMultilineButton>(R.id.dismissButton)
            .applyFixes()

        (promotion.backgroundUrl)
            ?.let(NetworkUtil::getNinePatchBitmap)
            ?.successUiWith(view, PinPageBackgroundOrErrorAction.backgroundInstance)

        (promotion.backgroundIconUrl)
            ?.let(NetworkUtil::getBitmap)
            ?.successUiWith(view, IconOrBindAccountAction.iconInstance)

        (promotion.iconUrl)
            ?.let(NetworkUtil::getBitmap)
            ?.successUiWith(view, IconOrErrorPopupAction.iconInstance)

        // With no localization, none of the three texts is set and the layout's own text stays.
        promotion.localization?.let { localization ->
            setTextWithStyle(
                view.findViewById(R.id.messageTextView),
                localization.messageText,
                promotion.messageStyle
            )
            setTextWithStyle(
                view.findViewById(R.id.dismissButton),
                localization.dismissButtonText,
                promotion.dismissButtonStyle
            )
            setTextWithStyle(
                view.findViewById(R.id.openButton),
                localization.openButtonText,
                promotion.openButtonStyle
            )
        }

        (promotion.openButtonBackgroundUrl)
            ?.let(NetworkUtil::getNinePatchBitmap)
            ?.successUiWith(view, OpenButtonBackgroundSetter())

        view.findViewById<WidthAdjustingMultilineButton>(R.id.openButton)
            .setTouchListener(AudioPlayer.Effect.BUTTON_01)

        // Removal is started before the link opens, so with a null link the tap only dismisses.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.openButton).setOnClickListener {
            // Both buttons are disabled first, so a second tap on either one during the fade
            // cannot acknowledge the token again or start another removal.
            view.findViewById<WidthAdjustingMultilineButton>(R.id.dismissButton).isEnabled = false
            view.findViewById<WidthAdjustingMultilineButton>(R.id.openButton).isEnabled = false

            SupercellId.run {
                sharedServices.eventApi.setAcknowledged(StringLookup.get(5723), promotion.token)
                sharedServices.analytics.trackEvent(
                    StringLookup.get(5724),
                    StringLookup.get(5725),
                    StringLookup.get(5726)
                )
            }

            dialog.removeNotificationWithFadeOut(this)

            promotion.link?.let { url ->
                openUrl(dialog.activity, url)
            }
        }

        (promotion.dismissButtonBackgroundUrl)
            ?.let(NetworkUtil::getNinePatchBitmap)
            ?.successUiWith(view, EmailChangeErrorAction.onDismissBackgroundSet)

        view.findViewById<WidthAdjustingMultilineButton>(R.id.dismissButton)
            .setTouchListener(AudioPlayer.Effect.BUTTON_01)

        // Same sequence as the open button, with its own lookup keys and no link.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.dismissButton).setOnClickListener {
            view.findViewById<WidthAdjustingMultilineButton>(R.id.dismissButton).isEnabled = false
            view.findViewById<WidthAdjustingMultilineButton>(R.id.openButton).isEnabled = false

            SupercellId.run {
                sharedServices.eventApi.setAcknowledged(StringLookup.get(5729), promotion.token)
                sharedServices.analytics.trackEvent(
                    StringLookup.get(5730),
                    StringLookup.get(5731),
                    StringLookup.get(5732)
                )
            }

            dialog.removeNotificationWithFadeOut(this)
        }

        // Runs on every layout pass until the message first spans at least three lines.
        view.findViewById<TextView>(R.id.messageTextView)
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    val textView = view.findViewById<TextView>(R.id.messageTextView)
                    if (textView.lineCount >= 3) {
                        // Removing the listener makes the resize happen once; a later reflow back
                        // to fewer lines does not restore the icon size.
                        view.findViewById<TextView>(R.id.messageTextView).removeOnLayoutChangeListener(this)

                        // Posting moves the size change out of the layout callback, so the new
                        // params are applied in a later pass rather than during the current one.
                        view.findViewById<TextView>(R.id.messageTextView).post {
                            view.findViewById<ImageView>(R.id.iconView)?.let { iconView ->
                                val layoutParams = iconView.layoutParams

                                // Sizes are only written when params exist; reassigning them below
                                // is what makes the view request a new layout. For example, a dp
                                // value of 162.25 rounds to 162 pixels.
                                if (layoutParams != null) {
                                    layoutParams.width = 59.dp.roundToInt()
                                    layoutParams.height = 55.dp.roundToInt()
                                }

                                iconView.layoutParams = layoutParams
                            }
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Assigned exactly once, in the init block below, when the companion is first loaded.
         */
        internal val wordsRegex: Regex

        init {
            // Pattern text is assembled character by character
            val cs = CharArray(14)
            // cs[12] is the only slot set from constants; every other slot is derived from one set
            // earlier, so the order of these assignments must be kept.
            cs[12] = (0xffff8bdd xor 0xffff8b80).toInt().toChar()
            cs[1] = (cs[12].code xor 3).toChar()
            cs[8] = (cs[12].code xor 0x70).toChar()
            cs[2] = (cs[1].code xor 0x2050).toChar()
            cs[5] = (cs[8].code xor 0).toChar()
            cs[6] = (cs[8].code xor 0x2003).toChar()
            cs[0] = (cs[2].code xor 0x2055).toChar()
            cs[9] = (cs[5].code xor 0x2044).toChar()
            cs[3] = (cs[0].code xor 0x2054).toChar()
            cs[11] = (cs[6].code xor 0x205d).toChar()
            cs[7] = (cs[6].code xor 0x48).toChar()
            cs[13] = (cs[6].code xor 0x2005).toChar()
            cs[4] = (cs[7].code xor 0x4c).toChar()
            cs[10] = (cs[7].code xor 0x203a).toChar()
            // All 14 slots are filled before the pattern is compiled; intern makes equal pattern
            // text share a single String instance.
            wordsRegex = Regex(String(cs).intern())
        }
    }
}
