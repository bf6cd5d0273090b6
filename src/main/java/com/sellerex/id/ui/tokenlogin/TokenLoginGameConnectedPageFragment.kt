/*
 * Shows the page confirming that a game account is connected, filling its image, game name,
 * nickname and level views from the flow's connected system, or from the shared configuration when
 * there is none. The views are refilled each time the tab is about to be selected, and a view
 * event is tracked once it is selected. The OK button disables itself and moves into the profile
 * state through the main activity.
 */
package com.sellerex.id.ui.tokenlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey

internal class TokenLoginGameConnectedPageFragment: TokenLoginFlowPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_game_connected_page, container, false)
    }

    override fun onTabSelected() {
        MiscUtils.trackView(SupercellId, StringLookup.get(5956))
    }

    /**
     * Uses requireView throughout, so this must only run after the view has been created; it reads
     * the system once so every label describes the same account.
     */
    override fun onTabWillBecomeSelected() {
        val system = system
        val game = system?.game ?: SupercellId.sharedServices.configuration.game
        run {
            val imageView = requireView().findViewById<ImageView>(R.id.systemImageView)
            // The image key is built from two looked-up strings around the game identifier, so
            // each game maps to its own remote image.
            setSrcKey(imageView, StringLookup.get(5958) + game + StringLookup.get(5959))
        }
        run {
            val textView = requireView().findViewById<TextView>(R.id.systemNameLabel)
            setTextKey(textView, SupercellId.sharedServices.configuration.gameLocalizedNameKey)
        }
        // The same nickname also decides below whether the level label is shown.
        val nickname = system?.username ?: SupercellId.sharedServices.configuration.gameAccountNickname
        run {
            val textView = requireView().findViewById<TextView>(R.id.systemNicknameLabel)
            textView.text = nickname
            textView.visibility = when {
                nickname.isBlank() -> View.GONE
                else -> View.VISIBLE
            }
        }
        run {
            val progress = system?.progress
            val textView = requireView().findViewById<TextView>(R.id.systemLevelLabel)
            when {
                // The level is hidden when there is no nickname or no progress, and its pending
                // key is cleared along with the text so that nothing is shown in the label.
                nickname.isBlank() || progress == null -> {
                    clearPendingTextKey(textView)
                    textView.text = null
                    textView.visibility = View.GONE
                }
                else -> {
                    // Progress values are passed as placeholders numbered from 1
                    setTextKey(textView, StringLookup.get(5962) + game, progress.mapIndexed { i, v -> (i + 1).toString() to v }.toMap())
                    textView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.okButton).setOnClickListener {
            handleOkClick()
        }
    }

    private fun handleOkClick() {
        getMainActivity()?.let { activity ->
            requireView().findViewById<Button>(R.id.okButton).isEnabled = false
            SupercellId.enterProfileState(activity)
        }
    }
}
