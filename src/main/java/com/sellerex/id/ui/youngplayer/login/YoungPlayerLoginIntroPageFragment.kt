/*
 * Shows the intro page of the young player login flow, with a subtitle set from a fixed key and
 * two buttons. Cancel drops the pending login and asks the main activity to go back, while OK
 * advances the shared login flow. Both taps disable both buttons first, so only one of the two
 * actions can start from this page. The companion offers the same two actions as static functions
 * taking the fragment.
 */
package com.sellerex.id.ui.youngplayer.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.remoteassets.setTextKeyBoldReplacements
import com.sellerex.id.view.WidthAdjustingMultilineButton
import nativebridge.Defaults

internal class YoungPlayerLoginIntroPageFragment : YoungPlayerLoginFlowPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_young_player_login_intro_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            // Buttons are looked up through requireView at tap time rather than captured, which
            // throws if the fragment has no view at that moment.
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

            // Clearing comes before backAction, so the pending login is dropped even when no main
            // activity is attached.
            SupercellId.clearPendingLogin()

            mainActivity?.backAction()
        }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

            loginFlowFragment?.moveToNext()
        }
        view.findViewById<TextView>(R.id.subtitleTextView).setTextKeyBoldReplacements(Defaults.string(2382))
    }

    override fun onTabSelected() {
        // Records a page view each time this tab becomes selected.
        SupercellId.trackView(Defaults.string(2379))
    }

    /**
     * Static forms of the two taps, matching the listeners set in onViewCreated, for callers
     * holding the fragment and the clicked view.
     */
    companion object {
        /** The cancel button's tap: both buttons are blocked, the pending login dropped, and back. */
        @JvmStatic
        fun onCancelClick(fragment: YoungPlayerLoginIntroPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            SupercellId.clearPendingLogin()
            fragment.mainActivity?.backAction()
        }

        /** The OK button's tap: both buttons are blocked and the flow moves to the next page. */
        @JvmStatic
        fun onOkClick(fragment: YoungPlayerLoginIntroPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            fragment.loginFlowFragment?.moveToNext()
        }
    }
}
