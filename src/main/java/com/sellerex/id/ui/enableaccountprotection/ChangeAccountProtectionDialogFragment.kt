/*
 * Shows a modal that asks how to change account protection, with cancel, reset and deactivate
 * buttons. Each button logs an analytics event, disables all three buttons, passes its
 * AccountProtectionDecision to the single callback set through setOnDismissListener, then
 * dismisses with animation. A tap on the root view dismisses without reporting any decision. The
 * companion's static handlers repeat the same steps, taking the root view and the fragment as
 * arguments. On view creation the title is set from a text key, and the dialog container springs
 * from 80% scale up to full size.
 */
package com.sellerex.id.ui.enableaccountprotection

import app.nativebridge.StringLookup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 * The result leaves this dialog only through the callback field. Whoever shows it must set the
 * callback first, or a button tap reports nothing.
 */
class ChangeAccountProtectionDialogFragment : BaseDialogFragment() {
    companion object {
        /** A tap on the root view: closes without delivering a decision. */
        @JvmStatic
        fun onCloseClick(fragment: ChangeAccountProtectionDialogFragment, view: View) = fragment.dismissWithAnimation()
        @JvmStatic
        fun newInstance(): ChangeAccountProtectionDialogFragment {
            return ChangeAccountProtectionDialogFragment()
        }

        // The three buttons' clicks (view is the dialog's root view), in the static form the click
        // listeners call; each does what the dialog's own listener for that button does.

        @JvmStatic
        fun onCancelClick(view: View, fragment: ChangeAccountProtectionDialogFragment, clicked: View) {
            // Each button logs its own set of three looked-up strings, the same set its instance
            // listener uses.
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(3930), StringLookup.get(3931), StringLookup.get(3932))
            disableChoiceButtons(view)
            // The callback runs before the dismiss animation starts, so it sees the dialog still
            // showing. If no callback is set, the decision is dropped and the dialog still closes.
            fragment.decisionListener?.invoke(fragment, AccountProtectionDecision.CANCEL)
            fragment.dismissWithAnimation()
        }

        @JvmStatic
        fun onResetClick(view: View, fragment: ChangeAccountProtectionDialogFragment, clicked: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(3935), StringLookup.get(3936), StringLookup.get(3937))
            disableChoiceButtons(view)
            fragment.decisionListener?.invoke(fragment, AccountProtectionDecision.RESET)
            fragment.dismissWithAnimation()
        }

        @JvmStatic
        fun onDeactivateClick(view: View, fragment: ChangeAccountProtectionDialogFragment, clicked: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(3940), StringLookup.get(3941), StringLookup.get(3942))
            disableChoiceButtons(view)
            fragment.decisionListener?.invoke(fragment, AccountProtectionDecision.DEACTIVATE)
            fragment.dismissWithAnimation()
        }

        /**
         * The view must be the dialog's root, or one that contains all three buttons. If an id is
         * not found, the lookup gives null and setting isEnabled throws.
         */
        private fun disableChoiceButtons(view: View) {
            view.findViewById<WidthAdjustingMultilineButton>(R.id.cancel_button).isEnabled = false
            view.findViewById<WidthAdjustingMultilineButton>(R.id.reset_button).isEnabled = false
            view.findViewById<WidthAdjustingMultilineButton>(R.id.deactivate_button).isEnabled = false
        }
    }

    /**
     * Holds one callback only. Each setOnDismissListener call replaces it, and null means
     * decisions go unreported.
     */
    private var decisionListener: ((ChangeAccountProtectionDialogFragment, AccountProtectionDecision) -> Unit)? =
        null

    /**
     * Despite the name, the callback runs only for the three button taps, never for the root-view
     * tap or any other dismissal.
     */
    fun setOnDismissListener(
        onDismissListener: ((ChangeAccountProtectionDialogFragment, AccountProtectionDecision) -> Unit)?,
    ) {
        this.decisionListener = onDismissListener
    }

    /* <editor-fold desc="Fragment lifecycle methods"> */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_change_account_protection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root view fills the dialog, so this tap closes it with no decision. A caller waiting
        // on the callback gets no call on this path.
        view.setOnClickListener {
            dismissWithAnimation()
        }

        // The title text comes from a key, looked up through setTextKey, rather than from a fixed
        // string.
        view.findViewById<TextView>(R.id.title)
            .setTextKey(StringLookup.get(3946))

        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancel_button)
            .setOnClickListener {
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(3930),
                    StringLookup.get(3931),
                    StringLookup.get(3932),
                )
                // The buttons are disabled before the listener runs, so a repeated tap during the
                // dismiss animation cannot report a second decision.
                disableChoiceButtons(view)
                decisionListener?.invoke(this, AccountProtectionDecision.CANCEL)
                dismissWithAnimation()
            }

        view.findViewById<WidthAdjustingMultilineButton>(R.id.reset_button)
            .setOnClickListener {
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(3935),
                    StringLookup.get(3936),
                    StringLookup.get(3937),
                )
                disableChoiceButtons(view)
                decisionListener?.invoke(this, AccountProtectionDecision.RESET)
                dismissWithAnimation()
            }

        view.findViewById<WidthAdjustingMultilineButton>(R.id.deactivate_button)
            .setOnClickListener {
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(3940),
                    StringLookup.get(3941),
                    StringLookup.get(3942),
                )
                disableChoiceButtons(view)
                decisionListener?.invoke(this, AccountProtectionDecision.DEACTIVATE)
                dismissWithAnimation()
            }

        // Pop animation for dialog container
        val dialogContainer = view.findViewById<LinearLayout>(R.id.dialog_container)

        // The container starts at 80% on both axes. The two SpringAnimation setups below use the same
        // values (0.3f, 400f) so that X and Y stay in step.
        dialogContainer.scaleX = .8f
        dialogContainer.scaleY = .8f

        // A damping ratio of 0.3 is below 1, so the spring is underdamped. The scale overshoots
        // past 1 and swings a few times before settling, and stiffness 400 sets how quickly.
        SpringAnimation(dialogContainer, DynamicAnimation.SCALE_X, 1f).apply {
            spring.apply {
                setDampingRatio(.3f)
                setStiffness(400f)
            }
            // SpringAnimation must be started on the main thread; onViewCreated runs there.
            start()
        }

        SpringAnimation(dialogContainer, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.apply {
                setDampingRatio(.3f)
                setStiffness(400f)
            }
            start()
        }
    }
    /* </editor-fold> */
}
