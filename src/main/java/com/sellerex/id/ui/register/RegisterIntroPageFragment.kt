/*
 * Intro page of the register flow, with two buttons: cancel drops the pending registration and
 * goes back through the main activity, and ok advances the enclosing register flow. The layout is
 * inflated in onCreateView and the listeners are wired in onViewCreated, so the lookups there rely
 * on the view already existing. Selecting the page as a tab records a view event. The companion
 * functions repeat each listener's body for callers that hold the fragment and a view.
 */
package com.sellerex.id.ui.register

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.view.WidthAdjustingMultilineButton

class RegisterIntroPageFragment : RegisterFlowPageFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_intro_page, container, false)
    }

    override fun onTabSelected() {
        SupercellId.trackView(StringLookup.get(1771))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons are disabled before acting, so a further tap on either cannot start a
        // second action.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

            // The registration is cleared even when there is no main activity to go back with.
            SupercellId.clearPendingRegistration()

            getMainActivity()?.backAction()
        }

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

            // Outside a register flow, nothing moves and both buttons stay disabled.
            registerFlowFragment?.moveToNext()
        }
    }

    companion object {
        /** The cancel button: clears the pending registration and goes back, as the page's own listener does. */
        @JvmStatic
        fun onCancelClicked(fragment: RegisterIntroPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            SupercellId.clearPendingRegistration()
            fragment.getMainActivity()?.backAction()
        }

        /** The ok button: moves the flow to the next page, as the page's own listener does. */
        @JvmStatic
        fun onOkClicked(fragment: RegisterIntroPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            fragment.registerFlowFragment?.moveToNext()
        }
    }
}
