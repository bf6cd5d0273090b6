/*
 * Shows a dialog with a single button that records an analytics event and then closes the dialog
 * with an animation. When the view is created, the dialog container starts at 80% scale and
 * springs up to full size, with one spring animation per axis.
 */
package com.sellerex.id.ui.changeemail

import app.nativebridge.StringLookup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.BaseDialogFragment

class ChangeEmailContactPlayerSupportDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_email_contact_player_support_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event takes three looked-up strings; the button is disabled right after tracking, so
        // another tap during the dismiss animation cannot record it twice.
        view.findViewById<Button>(R.id.positive_button).setOnClickListener {
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(4168),
                StringLookup.get(4169),
                StringLookup.get(4170)
            )
            view.findViewById<Button>(R.id.positive_button).isEnabled = false
            dismissWithAnimation()
        }
        view.findViewById<LinearLayout>(R.id.dialog_container).apply {
            // Both axes start at 0.8. A damping ratio of 0.3 is below 1, so each spring overshoots
            // past 1 and oscillates before it settles at full size.
            scaleX = 0.8f
            scaleY = 0.8f
            // Spring animations for the dialog container
            SpringAnimation(this, DynamicAnimation.SCALE_X, 1f).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400f)
            }.start()
            // The X and Y springs use identical damping and stiffness, so both axes move in step.
            SpringAnimation(this, DynamicAnimation.SCALE_Y, 1f).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400f)
            }.start()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChangeEmailContactPlayerSupportDialogFragment()
    }
}
