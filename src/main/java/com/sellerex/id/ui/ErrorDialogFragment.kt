/*
 * Shows a NormalizedError as a dialog. newInstance stores the error in the arguments, and
 * onViewCreated reads it back under the same StringLookup key. It fills the title, text and button
 * from the error's keys, then springs the container open from 80% scale. The OK button disables
 * itself and calls dismissWithAnimation, and onDismiss then tells the main activity, if one is
 * attached, that the dialog is gone.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.addArgument
import com.sellerex.id.view.WidthAdjustingMultilineButton

open class ErrorDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_error_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the arguments hold no error, the text views keep their layout text, but the click
        // handler and the opening animation below still run.
        arguments?.getParcelable<NormalizedError>(StringLookup.get(3566))?.apply {
            requireView().findViewById<TextView>(R.id.errorTitleTextView).setTextKey(titleKey)
            // textReplacement is passed as a format argument only when it is non-null, so a null
            // replacement sends no arguments.
            requireView().findViewById<TextView>(R.id.errorTextTextView).setTextKey(textKey, *listOfNotNull(textReplacement).toTypedArray())
            // A blank buttonKey falls back to the key from StringLookup.get(1085).
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton).setTextKey(buttonKey.takeIf { it.isNotBlank() } ?: StringLookup.get(1085))
        }

        // Ok action
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton).setOnClickListener { onOkClick(it) }

        // Animate opening
        fun SpringAnimation.applySpringAnimation() {
            with(spring) {
                // A damping ratio under 1 lets the scale overshoot past 1 and bounce back before
                // it settles.
                setDampingRatio(.3f)
                setStiffness(400f)
            }
            start()
        }

        val anim: View = requireView().findViewById<LinearLayout>(R.id.errorContainer)
        anim.scaleX = .8f
        anim.scaleY = .8f
        SpringAnimation(anim, DynamicAnimation.SCALE_X, 1f).applySpringAnimation()
        SpringAnimation(anim, DynamicAnimation.SCALE_Y, 1f).applySpringAnimation()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainActivity?.infoDialogDismissed(this)
    }

    private fun onOkClick(view: View) {
        // The button is disabled first, so further taps cannot call dismissWithAnimation again
        // while the dialog is closing.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton).isEnabled = false
        dismissWithAnimation()
    }

    companion object {
        /** The OK button's tap, for listeners that hold the dialog. */
        @JvmStatic
        fun onOkClick(fragment: ErrorDialogFragment, view: View) = fragment.onOkClick(view)
        private val ERROR: String? = null

        init {
            StringLookup.init(ErrorDialogFragment::class.java, 132)
        }

        @JvmStatic
        fun newInstance(error: NormalizedError): ErrorDialogFragment = ErrorDialogFragment().addArgument(StringLookup.get(3566), error)
    }
}
