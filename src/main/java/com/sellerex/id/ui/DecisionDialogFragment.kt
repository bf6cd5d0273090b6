/*
 * Shows an ok/cancel dialog on BaseConfirmDialogFragment and reports which button was tapped. The
 * Builder stores the title, optional text, both button labels and the replacement pairs in the
 * arguments Bundle under the same StringLookup entries the confirm dialog's Builder uses, without
 * icons or a destructive flag. onViewCreated wires both buttons: a tap disables that button, calls
 * onDecisionListener with POSITIVE for ok or NEGATIVE for cancel, then dismisses with animation.
 * Both setOnDecisionListener overloads wrap their argument into that one listener, so each call
 * replaces the one before.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

class DecisionDialogFragment : BaseConfirmDialogFragment() {
    /**
     * The one listener every button path calls and every setter overwrites; when it is null, taps
     * still disable and dismiss.
     */
    var onDecisionListener: ((DecisionDialogFragment, Decision) -> Unit)? = null

    /**
     * The button a listener set through setOnDecisionListener hears about: ACCEPT for ok, CANCEL
     * for cancel.
     */
    enum class DecisionType { ACCEPT, CANCEL }

    interface OnDecisionListener {
        fun actionTaken(type: DecisionType)
    }

    /**
     * Java callers see this overload as setOnDecisionListenerOf, separate from the property setter
     * and the Boolean overload.
     */
    @JvmName("setOnDecisionListenerOf")
    fun setOnDecisionListener(listener: OnDecisionListener) {
        onDecisionListener = { _, decision ->
            listener.actionTaken(if (decision == Decision.POSITIVE) DecisionType.ACCEPT else DecisionType.CANCEL)
        }
    }

    /**
     * listener hears true for ok and false for cancel.
     */
    @JvmName("setOnDecisionListenerWith")
    fun setOnDecisionListener(listener: (accepted: Boolean) -> Unit) {
        // Same mapping as a Boolean: POSITIVE gives true, and every other decision gives false.
        onDecisionListener = { _, decision -> listener(decision == Decision.POSITIVE) }
    }

    class Builder(
            private val titleKey: String,
            private val okButtonKey: String,
            private val cancelButtonKey: String) {

        /**
         * Stays null unless set, in which case a null text key is stored.
         */
        private var textKey: String? = null
        private var textReplacement: Pair<String, String>? = null
        private var titleReplacement: Pair<String, String>? = null

        fun textKey(textKey: String): Builder {
            this.textKey = textKey
            return this
        }

        fun textReplacement(textReplacement: Pair<String, String>): Builder {
            this.textReplacement = textReplacement
            return this
        }

        fun titleReplacement(titleReplacement: Pair<String, String>): Builder {
            this.titleReplacement = titleReplacement
            return this
        }

        fun build(): DecisionDialogFragment {
            val decisionDialogFragment = DecisionDialogFragment()
            // A new fragment has no arguments, so this normally creates the Bundle.
            val arguments = decisionDialogFragment.arguments ?: Bundle()
            // These entries match the ones ConfirmDialogFragment.Builder writes for the same
            // values.
            arguments.putString(StringLookup.get(2140), titleKey)
            arguments.putString(StringLookup.get(2143), textKey)
            arguments.putString(StringLookup.get(2145), okButtonKey)
            arguments.putString(StringLookup.get(2147), cancelButtonKey)
            // Each pair becomes a two-element list, first then second, so Pair("x", "y") is stored
            // as [x, y]; an unset pair is stored as null.
            arguments.putStringArrayList(StringLookup.get(2139), titleReplacement?.let { _titleReplacement ->
                arrayListOf(_titleReplacement.first, _titleReplacement.second)
            })
            arguments.putStringArrayList(StringLookup.get(2142), textReplacement?.let { _textReplacement ->
                arrayListOf(_textReplacement.first, _textReplacement.second)
            })
            decisionDialogFragment.arguments = arguments
            return decisionDialogFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler disables only its own button, so after cancel is tapped the ok button stays
        // enabled while the dialog animates out.
        this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

            // The listener gets this fragment and the decision before dismissWithAnimation is
            // called.
            onDecisionListener?.invoke(this@DecisionDialogFragment, Decision.NEGATIVE)
            dismissWithAnimation()
        }
        this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false

            // The ok path mirrors the cancel path, with POSITIVE as the decision.
            onDecisionListener?.invoke(this@DecisionDialogFragment, Decision.POSITIVE)
            dismissWithAnimation()
        }
    }

    companion object {
        /** The cancel button's tap: the listener hears NEGATIVE, then the dialog closes. */
        @JvmStatic
        fun onNegativeClick(fragment: DecisionDialogFragment, view: View) {
            // requireView throws when the fragment has no view; otherwise this matches the member
            // cancel handler.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            fragment.onDecisionListener?.invoke(fragment, Decision.NEGATIVE)
            fragment.dismissWithAnimation()
        }

        /** The ok button's tap: the listener hears POSITIVE, then the dialog closes. */
        @JvmStatic
        fun onPositiveClick(fragment: DecisionDialogFragment, view: View) {
            // Matches the member ok handler, including disabling only the ok button.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.onDecisionListener?.invoke(fragment, Decision.POSITIVE)
            fragment.dismissWithAnimation()
        }
    }
}
