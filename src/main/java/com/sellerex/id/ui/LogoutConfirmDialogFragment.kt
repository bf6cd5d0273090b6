/*
 * Confirms logout in a dialog. Its OK button disables itself, calls the optional confirm listener
 * with this fragment, logs out, dismisses the dialog with animation and then calls
 * SupercellId.dismiss(), in that order. onOkButtonClick runs the same sequence for a given
 * fragment. newInstance stores the result id, title, subtitle and button text in the arguments
 * under keys from StringLookup.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.nativebridge.StringLookup

class LogoutConfirmDialogFragment : BaseConfirmDialogFragment() {

    var onConfirmListener: ((LogoutConfirmDialogFragment) -> Unit)? = null

    /**
     * The property already generates a setOnConfirmListener setter with the same JVM signature, so
     * this method needs a different JVM name to avoid a clash.
     */
    @JvmName("setOnConfirmListenerOf")
    fun setOnConfirmListener(listener: ((LogoutConfirmDialogFragment) -> Unit)?) {
        onConfirmListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            // Disabling first stops another tap during the dismiss animation from running logout
            // again.
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            // The listener runs before logout.
            onConfirmListener?.invoke(this)
            SupercellId.logout()
            dismissWithAnimation()
            SupercellId.dismiss()
        }
    }

    companion object {
        /** The OK button's tap: runs the confirm listener, logs out and closes, as onViewCreated sets it. */
        @JvmStatic
        fun onOkButtonClick(fragment: LogoutConfirmDialogFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.onConfirmListener?.invoke(fragment)
            SupercellId.logout()
            fragment.dismissWithAnimation()
            SupercellId.dismiss()
        }
        @JvmStatic
        fun newInstance(
            resultId: String,
            title: String,
            subtitle: String,
            button: String
        ): LogoutConfirmDialogFragment {
            val fragment = LogoutConfirmDialogFragment()
            // A freshly built fragment normally has no arguments, so a new Bundle is created; any
            // existing one is reused.
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString(StringLookup.get(2140), resultId)
            arguments.putString(StringLookup.get(2143), title)
            arguments.putString(StringLookup.get(2145), subtitle)
            arguments.putString(StringLookup.get(2147), button)
            fragment.arguments = arguments
            return fragment
        }
    }

}
