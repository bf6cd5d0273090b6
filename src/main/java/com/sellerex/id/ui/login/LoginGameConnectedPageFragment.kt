/*
 * Final login page, showing the connected game account's icon, localized name, nickname and level,
 * and moving to the profile on OK. Each value comes from the parent's system when it is set,
 * otherwise from the shared configuration. The level is shown only when both a nickname and
 * progress exist.
 */
package com.sellerex.id.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import app.nativebridge.StringLookup

internal class LoginGameConnectedPageFragment : LoginFlowPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_login_game_connected_page, container, false)

    override fun onTabSelected() {
        MiscUtils.trackView2(SupercellId, StringLookup.a(5577))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val game = system?.game ?: SupercellId.sharedServices.configuration.game

        // The image key places the game between two looked-up parts, so each game gets its own
        // icon key.
        requireView().findViewById<ImageView>(R.id.systemImageView).setSrcKey("${StringLookup.a(5580)}$game${StringLookup.a(5581)}")

        requireView().findViewById<TextView>(R.id.systemNameLabel).setTextKey(SupercellId.sharedServices.configuration.gameLocalizedNameKey)

        val username = system?.username ?: SupercellId.sharedServices.configuration.gameAccountNickname

        requireView().findViewById<TextView>(R.id.systemNicknameLabel).let {
            it.text = username
            // A blank nickname hides the label instead of leaving an empty row.
            it.visibility = if(username.isBlank()) View.GONE else View.VISIBLE
        }

        val progress = system?.progress

        if((username.isBlank()) || progress == null) {
            requireView().findViewById<TextView>(R.id.systemLevelLabel).let {
                // Drops any pending text key before blanking and hiding the label.
                it.clearPendingTextKey()
                it.text = null
                it.visibility = View.GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.systemLevelLabel).let {
                // Progress values become parameters numbered from 1, for the level text key. For
                // example, progress [3, 40] gives {"1"→3, "2"→40}.
                val params = progress.mapIndexed { index, value -> Pair((index + 1).toString(), value) } .toMap()
                it.setTextKey("${StringLookup.a(5584)}$game", params)
                it.visibility = View.VISIBLE
            }
        }

        // This page's OK button is disabled before entering the profile state, to block a
        // second tap; without a MainActivity the tap does nothing.
        requireView().findViewById<Button>(R.id.okButton).setOnClickListener {
            getMainActivity()?.let { activity ->
                requireView().findViewById<Button>(R.id.okButton).isEnabled = false
                SupercellId.enterProfileState(activity)
            }
        }
    }

    companion object {
        /** The ok button: disables itself and enters the profile state, as the page's own listener does. */
        @JvmStatic
        fun onOkButtonClicked(fragment: LoginGameConnectedPageFragment, view: View) {
            fragment.getMainActivity()?.let { activity ->
                fragment.requireView().findViewById<Button>(R.id.okButton).isEnabled = false
                SupercellId.enterProfileState(activity)
            }
        }
    }
}
