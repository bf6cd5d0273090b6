/*
 * Shows a message dialog with a title, a body text and one button, all passed as strings in the
 * arguments by newInstance. onViewCreated wires the button to dismiss and springs the container up
 * from 80% scale. It applies the three strings only when all of them are present and non-empty. On
 * dismissal, the main activity, if there is one, is told through infoDialogDismissed.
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
import com.sellerex.id.ui.remoteassets.setTextKeyBoldReplacements
import com.sellerex.id.util.addArgument
import com.sellerex.id.view.WidthAdjustingMultilineButton

class InfoTextAndButtonDialogFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_error_dialog, container, false)
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // getMainActivity may return null, and in that case no one is notified.
        getMainActivity()?.infoDialogDismissed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The three strings go through setTextKey and setTextKeyBoldReplacements rather than being
        // set as plain text.
        val title = arguments?.getString(StringLookup.get(426))
        val text = arguments?.getString(StringLookup.get(427))
        val button = arguments?.getString(StringLookup.get(428))

        this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton)!!.let {
            it.setOnClickListener {
                // This does the same as disableButtonAndDismiss, so a second tap during the exit
                // animation cannot dismiss again.
                this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton).isEnabled = false
                dismissWithAnimation()
            }
        }

        this.view!!.findViewById<LinearLayout>(R.id.errorContainer)!!.also {
            // The container starts at 80% scale, and the two SpringAnimations started below act on it.
            it.scaleX = 0.8f
            it.scaleY = 0.8f

            SpringAnimation(
                it,
                DynamicAnimation.SCALE_X, 1f
            ).apply {
                // With a damping ratio of 0.3 the spring is underdamped, so the scale overshoots
                // past 1 and bounces before settling. Stiffness 400 is shared by both axes so they
                // move in step.
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400f)
            }.start()

            SpringAnimation(
                it,
                DynamicAnimation.SCALE_Y, 1f
            ).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400f)
            }.start()
        }

        // All three strings must be non-empty, or none are applied and the layout's own texts
        // stay.
        if(title.isNullOrEmpty().not() && text.isNullOrEmpty().not() && button.isNullOrEmpty().not()) {
            this.view!!.findViewById<TextView>(R.id.errorTitleTextView).setTextKey(title!!)
            this.view!!.findViewById<TextView>(R.id.errorTextTextView).setTextKeyBoldReplacements(text!!)
            this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton).setTextKey(button!!)
        }
    }

    companion object {
        /** The button's tap: disabled first so a second tap cannot dismiss twice, then closes. */
        @JvmStatic
        fun disableButtonAndDismiss(fragment: InfoTextAndButtonDialogFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton).isEnabled = false
            fragment.dismissWithAnimation()
        }
        private val TITLE: String? = null
        private val TEXT: String? = null
        private val BUTTON: String? = null

        init {
            StringLookup.init(InfoTextAndButtonDialogFragment::class.java, 151)
        }

        @JvmStatic
        fun newInstance(title: String, text: String, button: String): InfoTextAndButtonDialogFragment {
            // Each addArgument returns the fragment, so the three calls chain into the value that
            // is returned.
            return InfoTextAndButtonDialogFragment().addArgument(StringLookup.get(426), title)
                .addArgument(StringLookup.get(427), text)
                .addArgument(StringLookup.get(428), button)
        }
    }
}
