/*
 * Shows a NormalizedError in a modal dialog. onCreate inflates the layout in the configured locale
 * and layout direction, and fills the logo, title, text and button from the error's keys. It then
 * fades the content in and springs the container up to full size. The OK button calls
 * dismissWithAnimation, which fades the content out and dismisses only when the fade ends. The
 * companion keeps a weak reference to the last dialog created, and registering a new one dismisses
 * the previous one.
 */
package com.sellerex.id.ui.ingame.error

import app.nativebridge.StringLookup
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.ui.BaseDialog
import com.sellerex.id.ui.isFullscreen
import com.sellerex.id.ui.ingame.confirm.isRtl
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.view.WidthAdjustingMultilineButton



import java.lang.ref.WeakReference


class ErrorDialog(activity: Activity, val error: NormalizedError) : BaseDialog(activity, R.style.SupercellIdTheme) {

    /**
     * Held weakly so the dialog does not keep the activity alive once the activity is gone.
     */
    private val weakActivity = WeakReference(activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the activity has already been collected, onCreate returns right after super, so no
        // content is set and the dialog is not registered as currentInstance.
        val activity = weakActivity.get() ?: return

        // Registering here dismisses any other ErrorDialog still registered, before this one
        // builds its content.
        currentInstance = this

        // The platform requires this before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The fullscreen and not-touch-modal flags are added only for a fullscreen host. The
            // dialog window then keeps the status bar hidden, and touches outside it pass to the
            // windows behind.
            if (activity.isFullscreen()) {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }

        val supercellId = SupercellId
        val dialogLocale =
                supercellId.sharedServices.configuration.locale

        // Copies the activity's configuration and gives the copy the shared locale. Views inflated
        // from it resolve strings and resources in the dialog locale, and the activity's own
        // configuration is left unchanged.
        val config = Configuration(activity.resources.configuration)
        config.setLocale(dialogLocale)

        val view = LayoutInflater.from(activity.createConfigurationContext(config))
                .inflate(R.layout.dialog_error, null, false)
        // Layout direction: 1 = right-to-left, 0 = left-to-right
        ViewCompat.setLayoutDirection(view, if (supercellId.isRtl) 1 else 0)

        setContentView(view)

        view.apply {
            // The view starts transparent and fades in over 300 ms. dismissWithAnimation reverses
            // this in 150 ms.
            alpha = 0f
            animate()
                    .setDuration(300)
                    .setInterpolator(bezierEaseOut)
                    .alpha(1f)
                    .start()
        }

        val logoImageView = findViewById<ImageView>(R.id.logoImageView)
        logoImageView.setSrcKey(StringLookup.get(7084))

        val errorTitleTextView = findViewById<TextView>(R.id.errorTitleTextView)
        errorTitleTextView.applyFont(R.font.supercell_text_android_md)
        errorTitleTextView.setTextKey(error.titleKey)

        val errorReasonTextView = findViewById<TextView>(R.id.errorTextTextView)
        errorReasonTextView.applyFont(R.font.supercell_text_android_md)
        // When textReplacement is present, the single pair becomes a one-entry map. Otherwise no
        // replacements are passed.
        errorReasonTextView.setTextKey(error.textKey,
                error.textReplacement?.let { mapOf(it) } ?: emptyMap())

        val errorOkButton = findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton)
        errorOkButton.applyFont(R.font.supercell_text_android_bd)
        errorOkButton.setTouchListener(effect = AudioPlayer.Effect.BUTTON_01)
        // A blank or whitespace-only buttonKey falls back to a key from StringLookup.
        errorOkButton.setTextKey(error.buttonKey.takeIf { it.isNotBlank() } ?: StringLookup.get(7088))
        errorOkButton.setOnClickListener {
            dismissWithAnimation(view)
        }

        with(findViewById<LinearLayout>(R.id.errorContainer)) {
            // The container starts at 80% scale and springs back to 1 on each axis. A damping
            // ratio of 0.3 is below 1, so it overshoots and wobbles before settling. Both axes use
            // the same spring, so they stay in step.
            scaleX = .8f
            scaleY = .8f

            SpringAnimation(this, DynamicAnimation.SCALE_X, 1f)
                    .apply {
                        spring.apply {
                            setDampingRatio(.3f)
                            setStiffness(400f)
                        }
                    }
                    .start()

            SpringAnimation(this, DynamicAnimation.SCALE_Y, 1f)
                    .apply {
                        spring.apply {
                            setDampingRatio(.3f)
                            setStiffness(400f)
                        }
                    }
                    .start()
        }
    }

    /**
     * Fades the given view out over 150 ms and calls dismiss only from the animator's end
     * callback, so the dialog stays up until the fade finishes. The OK button passes the root
     * content view.
     */
    fun dismissWithAnimation(view: View) {
        view.apply {
            animate()
                    .setDuration(150)
                    .setInterpolator(bezierEaseOut)
                    .alpha(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            dismiss()
                        }
                    })
                    .start()
        }
    }

    companion object {
        /**
         * Weak, so this static field does not keep a closed dialog or its activity alive.
         */
        private var _currentInstance: WeakReference<ErrorDialog>? = null

        // Setting a new instance dismisses the previously shown dialog
        var currentInstance
            get() = _currentInstance?.get()
            /**
             * The previous dialog is dismissed only if it is still reachable and differs from the
             * new value. Setting the same dialog twice leaves it shown, and setting null just
             * clears the reference.
             */
            private set(value) {
                _currentInstance?.get()?.takeIf { it != value }?.dismiss()
                _currentInstance = value?.let(::WeakReference)
            }
    }
}
