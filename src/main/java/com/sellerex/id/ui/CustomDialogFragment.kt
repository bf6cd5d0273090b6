/*
 * Shows a dialog whose body is a caller-chosen layout inflated inside a fixed frame, with a title,
 * text and one button. newInstance stores the layout id and three string keys as arguments, and
 * onCreateView inflates the frame and puts the custom layout into its custom_view container.
 * onViewCreated runs the optional view-created callback, wires the button, springs the container
 * up from 80% scale and fills in the texts when all three keys are present. A tap disables the
 * button, calls onButtonClickListener and dismisses, and onDismiss then reports the closed dialog
 * to mainActivity if there is one.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.remoteassets.setTextKeyBoldReplacements
import com.sellerex.id.util.addArgument
import com.sellerex.id.view.WidthAdjustingMultilineButton

class CustomDialogFragment : BaseDialogFragment() {
    /**
     * Takes no arguments; when it is null, a tap only disables the button and dismisses.
     */
    var onButtonClickListener: (() -> Unit)? = null
    /**
     * Runs first in onViewCreated, before the button and texts are set up; any text it puts on
     * title, text or button is overwritten when all three keys are non-empty.
     */
    var onViewCreatedListener: ((CustomDialogFragment, View) -> Unit)? = null

    companion object {
        /** The button's tap: disabled first, then the button listener runs and the dialog closes. */
        @JvmStatic
        fun onButtonClick(fragment: CustomDialogFragment, view: View) {
            // requireView throws when there is no view; otherwise this does the same as the member
            // click handler.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.button).isEnabled = false
            fragment.onButtonClickListener?.invoke()
            fragment.dismissWithAnimation()
        }
        @JvmStatic
        fun newInstance(layoutResourceId: Int,
                        titleKey: String,
                        textKey: String,
                        buttonKey: String): CustomDialogFragment =
                CustomDialogFragment().addArgument(StringLookup.get(1728), layoutResourceId).
                        addArgument(StringLookup.get(1729), titleKey).
                        addArgument(StringLookup.get(1730), textKey).
                        addArgument(StringLookup.get(1731), buttonKey)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // With no arguments no view is created and null is returned, so the Fragment framework
        // never calls onViewCreated.
        val arguments = this.arguments
        if (arguments != null) {
            // An absent entry reads as 0.
            val customViewId = arguments.getInt(StringLookup.get(1728))

            return inflater.inflate(R.layout.fragment_custom_dialog, container, false).apply {
                val customViewContainer: FrameLayout = findViewById(R.id.custom_view)
                // attachToRoot is true, so the custom layout is added straight into the
                // custom_view frame.
                inflater.inflate(customViewId, customViewContainer, true)
            }
        }
        return null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When mainActivity is null, the dismissal is not reported.
        mainActivity?.infoDialogDismissed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewCreatedListener?.invoke(this, view)

        val titleKey = arguments?.getString(StringLookup.get(1729))
        val textKey = arguments?.getString(StringLookup.get(1730))
        val buttonKey = arguments?.getString(StringLookup.get(1731))

        val button: WidthAdjustingMultilineButton = this.view!!.findViewById(R.id.button)
        // Disabling the button on the first tap blocks further taps from calling the listener
        // again during the dismiss animation.
        button.setOnClickListener {
            this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.button).isEnabled = false

            onButtonClickListener?.invoke()
            dismissWithAnimation()
        }

        // Start slightly shrunk and spring-animate the dialog's scale
        val container: LinearLayout = this.view!!.findViewById(R.id.container)
        container.scaleX = 0.8f
        container.scaleY = 0.8f
        // A damping ratio of 0.3 is underdamped, so each axis overshoots past 1 and then settles,
        // which makes the bounce; stiffness 400 sets its speed.
        SpringAnimation(container, DynamicAnimation.SCALE_X, 1f).apply {
            spring.dampingRatio = 0.3f
            spring.stiffness = 400.0f
        }.start()
        SpringAnimation(container, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.dampingRatio = 0.3f
            spring.stiffness = 400.0f
        }.start()

        // All three keys must be non-empty; if any one is null or empty, all three views keep
        // their layout's own text.
        if (!titleKey.isNullOrEmpty() && !textKey.isNullOrEmpty() && !buttonKey.isNullOrEmpty()) {
            val title: TextView = this.view!!.findViewById(R.id.title)
            title.setTextKey(titleKey)

            val text: TextView = this.view!!.findViewById(R.id.text)
            // Only the body text goes through the bold-replacement setter.
            text.setTextKeyBoldReplacements(textKey)

            // This is the same button wired above, found again by id.
            val button2: WidthAdjustingMultilineButton = this.view!!.findViewById(R.id.button)
            button2.setTextKey(buttonKey)
        }
    }
}
