/*
 * Shows a localized confirmation dialog with a title, optional body text and ok/cancel buttons,
 * each text looked up by key, where the title and body can each take one placeholder replacement.
 * onCreate builds the content from a context set to the shared service's locale, fades it in and
 * springs its container up from 80% scale. A click on either button disables both buttons, runs
 * the matching listener and then fades the content out, dismissing only when that fade ends.
 * Listeners are read at click time, so they can be set any time before a click.
 */
package com.sellerex.id.ui.ingame.confirm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer.Effect
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.ui.BaseDialog
import com.sellerex.id.ui.isFullscreen
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.view.WidthAdjustingMultilineButton
import androidx.dynamicanimation.animation.SpringAnimation
import java.lang.ref.WeakReference

internal class ConfirmDialog(
    activity: Activity,
    private val titleKey: String,
    private val okButtonKey: String,
    private val cancelButtonKey: String,
    private val textKey: String? = null,
    private val titleReplacement: Pair<String, String>? = null,
    private val textReplacement: Pair<String, String>? = null,
    private val destructive: Boolean = false
) : BaseDialog(activity, R.style.SupercellIdTheme) {

    /**
     * The activity is held weakly; if it has been collected by onCreate, the method returns right
     * after super.onCreate and no content view is ever set.
     */
    private val weakActivity = WeakReference<Activity?>(activity)

    var onConfirmListener: ((dialog: ConfirmDialog) -> Unit)? = null

    var onCancelListener: ((dialog: ConfirmDialog) -> Unit)? = null

    /**
     * The var's own setter already compiles to setOnConfirmListener taking the same function type,
     * so without a distinct JVM name the two would clash on the JVM.
     */
    @JvmName("setOnConfirmListenerOf")
    fun setOnConfirmListener(listener: ((dialog: ConfirmDialog) -> Unit)?) {
        onConfirmListener = listener
    }

    @JvmName("setOnCancelListenerOf")
    fun setOnCancelListener(listener: ((dialog: ConfirmDialog) -> Unit)?) {
        onCancelListener = listener
    }

    /**
     * Fades the given view to alpha 0 over 150 ms and calls dismiss only from onAnimationEnd, so
     * the dialog stays showing, with its buttons already disabled, while the fade runs.
     */
    fun dismissWithAnimation(rootView: View) {
        rootView.animate()
            .setDuration(150L)
            .setInterpolator(bezierEaseOut)
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = this@ConfirmDialog.dismiss()
            })
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = weakActivity.get() ?: return

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window reach the windows
            // behind it.
            if (activity.isFullscreen) {
                addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }

        val service = SupercellId.sharedServices

        // Copies the activity configuration so that setting the locale does not change the
        // activity's own; the derived context's inflater and resources then resolve in the
        // service's locale.
        val config = Configuration(activity.resources.configuration).apply { setLocale(service.configuration.locale) }
        val ctx = activity.createConfigurationContext(config)

        val res = ctx.resources
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_confirm, null, false)
        // Mirror the dialog layout when a right-to-left language is in use
        contentView.layoutDirection = if (SupercellId.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(contentView)

        // Alpha is zeroed before the 300 ms fade-in; otherwise the first frame would show at full
        // opacity.
        contentView.alpha = 0f
        contentView.animate()
            .setDuration(300L)
            .setInterpolator(bezierEaseOut)
            .alpha(1f)
            .start()

        if (destructive) {
            // Only the ok button is restyled; the shadow's vertical offset comes from an integer
            // resource and is converted to a float.
            findViewById<WidthAdjustingMultilineButton>(R.id.okButton).background = res.getDrawable(R.drawable.button_destructive_bg, null)
            findViewById<WidthAdjustingMultilineButton>(R.id.okButton)?.setShadowLayer(1f, 0f, res.getInteger(R.integer.primary_button_shadowDy).toFloat(), res.getColor(R.color.black, null))
        }

        findViewById<TextView>(R.id.dialogTitleTextView).apply {
            applyFont(R.font.supercell_text_android_md)
            // A replacement pair becomes a one-entry map, for example ("count" to "3") gives
            // mapOf("count" to "3"), and null gives an empty map.
            this.setTextKey(titleKey, titleReplacement?.let { mapOf(it) } ?: emptyMap())
        }

        if(textKey != null) {
            findViewById<TextView>(R.id.dialogTextTextView).apply {
                setTextKey(textKey, textReplacement?.let { mapOf(it) } ?: emptyMap())
            }
        }

        // Visibility uses isNullOrEmpty, so an empty key still reaches setTextKey above but its
        // view is hidden.
        findViewById<TextView>(R.id.dialogTextTextView).apply {
            applyFont(R.font.supercell_text_android_md)
            visibility = if (textKey.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        findViewById<WidthAdjustingMultilineButton>(R.id.okButton).apply {
            applyFont(R.font.supercell_text_android_bd)
            this.setTouchListener(0, Effect.BUTTON_01.ordinal)
            this.setTextKey(okButtonKey)
            this.setOnClickListener {
                // Both buttons are disabled before the listener runs, so a second tap or a tap on
                // the other button during the fade cannot fire a second listener.
                this@ConfirmDialog.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
                this@ConfirmDialog.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

                // The listener runs while the dialog is still showing, before the fade-out starts.
                onConfirmListener?.also { it(this@ConfirmDialog) }
                dismissWithAnimation(contentView)
            }
        }

        findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).apply {
            applyFont(R.font.supercell_text_android_bd)
            this.setTouchListener(0, Effect.CANCEL_BUTTON_01.ordinal)
            this.setTextKey(cancelButtonKey)
            this.setOnClickListener {
                this@ConfirmDialog.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
                this@ConfirmDialog.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

                onCancelListener?.also { it(this@ConfirmDialog) }
                dismissWithAnimation(contentView)
            }
        }

        // A damping ratio of 0.3 is below 1, so each spring overshoots past scale 1 and oscillates
        // before settling; X and Y use identical springs so they stay in step.
        findViewById<LinearLayout>(R.id.dialogContainer).apply {
            scaleX = 0.8f
            scaleY = 0.8f

            SpringAnimation(this, SpringAnimation.SCALE_X, 1f)
                .apply {
                    this.spring.apply {
                        dampingRatio = 0.3f
                        stiffness = 400f
                    }
                }
                .start()
            SpringAnimation(this, SpringAnimation.SCALE_Y, 1f)
                .apply {
                    this.spring.apply {
                        dampingRatio = 0.3f
                        stiffness = 400f
                    }
                }
                .start()
        }
    }

    companion object {
        /**
         * The ok button's click (contentView is the dialog's content view), in the static form the click
         * listeners call; it does what the dialog's own listener does.
         */
        @JvmStatic
        fun onConfirmClick(dialog: ConfirmDialog, contentView: View, view: View) {
            // Follows the same order as the instance ok listener: disable both buttons, run
            // onConfirmListener, then fade out and dismiss.
            dialog.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            dialog.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            dialog.onConfirmListener?.also { it(dialog) }
            dialog.dismissWithAnimation(contentView)
        }
    }
}
