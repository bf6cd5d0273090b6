/*
 * Final page of the registration flow. It inflates its layout and reports a screen view each time
 * its tab is selected. On OK it disables the button and hands the main activity to
 * SupercellId.enterProfileState.
 */
package com.sellerex.id.ui.register

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView2
import com.sellerex.id.ui.getMainActivity

class RegisterDonePageFragment : RegisterFlowPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_done_page, container, false)
    }

    override fun onTabSelected() {
        SupercellId.trackView2(StringLookup.get(3091))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.okButton).setOnClickListener {
            // Without a main activity the tap is ignored and the button stays enabled.
            val activity = getMainActivity() ?: return@setOnClickListener

            // The button is disabled before the state change, so repeated taps do not call
            // enterProfileState again.
            requireView().findViewById<Button>(R.id.okButton).isEnabled = false
            SupercellId.enterProfileState(activity)
        }
    }


    companion object {
        /** The ok button: disables itself and enters the profile state, as the page's own listener does. */
        @JvmStatic
        fun onDoneClick(fragment: RegisterDonePageFragment, view: View) {
            val activity = fragment.getMainActivity() ?: return
            fragment.requireView().findViewById<Button>(R.id.okButton).isEnabled = false
            SupercellId.enterProfileState(activity)
        }
    }
}
