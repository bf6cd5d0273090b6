/*
 * First login page, which picks the subtitle and wires Cancel and OK. Both buttons disable
 * themselves and each other before acting, to block double taps.
 */
package com.sellerex.id.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.nativebridge.StringLookup

internal class LoginIntroPageFragment : LoginFlowPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_login_intro_page, container, false)

    override fun onTabSelected() {
        MiscUtils.trackView2(SupercellId, StringLookup.a(3893))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first subtitle is used only when the game already has an account token and the login
        // is not forced. A forced login or an empty token gives the second.
        requireView().findViewById<TextView>(R.id.subtitleTextView).setTextKey(
                if(SupercellId.sharedServices.configuration.gameAccountToken.isNotEmpty() && !forcedLogin) {
                    StringLookup.a(3896)
                } else {
                    StringLookup.a(3897)
                }
        )

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            // Clears the pending login, then goes back if a MainActivity is present.
            SupercellId.clearPendingLogin()
            getMainActivity()?.backAction()
        }

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            // Advances the parent's pager. With no LoginFlowFragment parent, the buttons stay
            // disabled and the page does not move.
            loginFlowFragment?.moveToNext()
        }
    }
}
