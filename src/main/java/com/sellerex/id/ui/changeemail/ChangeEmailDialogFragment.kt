/*
 * Shows a confirmation dialog for changing email, with the current email read from the fragment
 * arguments and shown gray in the title. The negative button logs an analytics event, disables
 * itself, reports Decision.NEGATIVE with the email and a null last argument, then dismisses. The
 * positive button logs its own event, disables itself and starts PIN authentication for the
 * current email, with success going to ChangeEmailDialogResultHandler and failure to
 * UiCallbackHandler. The email reaches the fragment only through newInstance, and the dialog
 * container springs from 0.8 to full scale once the view is built.
 */
package com.sellerex.id.ui.changeemail

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import nativebridge.Defaults
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.UiCallbackHandler
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.Decision
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.appendText
import com.sellerex.id.util.failUi
import com.sellerex.id.util.successUi
import com.sellerex.id.view.WidthAdjustingMultilineButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Confirmation dialog for changing the current email. The user's choice is reported through
 * decisionListener, set with setOnDismissListener.
 */
class ChangeEmailDialogFragment : BaseDialogFragment() {

    /**
     * Takes the fragment, the decision, the current email and an optional extra string; while
     * null, choices go unreported, and in this file it is invoked only from the negative button.
     */
    internal var decisionListener: ((ChangeEmailDialogFragment, Decision, String, String?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_change_email_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // tapping outside the dialog dismisses it
        view.setOnClickListener {
            dismissWithAnimation()
        }

        // Without the email argument the method returns here, so the title, both buttons and the
        // entrance animation are never set up.
        val currentEmail = arguments?.getString(Defaults.a(989)) ?: return
        // The email gets line-break hints and a gray40 span, then fills a placeholder of the
        // localized title.
        view.findViewById<TextView>(R.id.title).setTextKey(Defaults.a(5889),
                Defaults.a(5890) to SpannableStringBuilder().appendText(
                        EmailUtil.toLineBreakHintsFormattedEmail(currentEmail),
                        ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.gray40, null)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        )
        view.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).apply {
            setOnClickListener {
                SupercellId.sharedServices.analytics.trackEvent(
                        Defaults.a(5876),
                        Defaults.a(5877),
                        Defaults.a(5878)
                )
                // Disabling before reporting stops a second tap from sending the decision twice
                // while the dismiss animation runs.
                isEnabled = false
                decisionListener?.invoke(this@ChangeEmailDialogFragment, Decision.NEGATIVE, currentEmail, null)
                dismissWithAnimation()
            }
        }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setOnClickListener {
            SupercellId.sharedServices.analytics.trackEvent(
                    Defaults.a(5882),
                    Defaults.a(5883),
                    Defaults.a(5884)
            )
            // The button is looked up again because the lambda's receiver is not the button, and
            // it is disabled so a double tap cannot start two authentication requests.
            view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            // Both handlers run on the UI thread and receive this fragment, and the result handler
            // also receives the email.
            SupercellId.sharedServices.accountApi.emailChange.startPinAuthenticationForCurrentEmail(currentEmail).successUi(ChangeEmailDialogResultHandler(this@ChangeEmailDialogFragment, currentEmail)).failUi(UiCallbackHandler(this@ChangeEmailDialogFragment, 1))
        }

        view.findViewById<LinearLayout>(R.id.dialog_container).apply {
            // Starting at 80% gives the springs below a distance to animate to full size.
            scaleX = 0.8f
            scaleY = 0.8f

            // spring animations for the dialog's appearance
            SpringAnimation(this, DynamicAnimation.SCALE_X, 1f).apply {
                // A damping ratio of 0.3 lets the scale overshoot 1 and oscillate before settling,
                // and both axes share these values, so the dialog grows uniformly.
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400.0f)
                start()
            }
            SpringAnimation(this, DynamicAnimation.SCALE_Y, 1f).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400.0f)
                start()
            }
        }
    }

    /**
     * Replaces any earlier decisionListener, and passing null clears it.
     */
    fun setOnDismissListener(onDismissListener: ((ChangeEmailDialogFragment, Decision, String, String?) -> Unit)?) {
        this.decisionListener = onDismissListener
    }

    companion object {
        init {
            Defaults.a(ChangeEmailDialogFragment::class.java, 144)
        }

        @JvmStatic
        fun newInstance(currentEmail: String): ChangeEmailDialogFragment {
            // Stores the email under the same key onViewCreated reads.
            return ChangeEmailDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(Defaults.a(989), currentEmail)
                }
            }
        }

        /** The tap outside the dialog: dismisses it, as the view's own click listener does. */
        @JvmStatic
        fun onDismissClick(fragment: ChangeEmailDialogFragment, view: View) = fragment.dismissWithAnimation()
    }
}
