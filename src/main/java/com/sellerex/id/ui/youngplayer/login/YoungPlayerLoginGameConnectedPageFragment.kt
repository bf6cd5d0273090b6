/*
 * Shows the page confirming which game account the login reached: a game image, localized game
 * name, nickname and level. Game and nickname come from the fragment's system when present,
 * otherwise from the shared configuration. The level line shows only with a non-blank nickname and
 * a progress list. A continue tap disables its button and moves the main activity into the profile
 * state.
 */
package com.sellerex.id.ui.youngplayer.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import nativebridge.Defaults

internal class YoungPlayerLoginGameConnectedPageFragment : YoungPlayerLoginFlowPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_young_player_login_game_connected_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val game = system?.game ?: SupercellId.sharedServices.configuration.game
        // The image key is the game value between two fixed strings, so it follows whichever game
        // source was chosen above.
        view.findViewById<ImageView>(R.id.systemImageView).setSrcKey(Defaults.string(3761) + game + Defaults.string(3762))
        view.findViewById<TextView>(R.id.systemNameLabel).setTextKey(SupercellId.sharedServices.configuration.gameLocalizedNameKey)

        val username = system?.username ?: SupercellId.sharedServices.configuration.gameAccountNickname
        view.findViewById<TextView>(R.id.systemNicknameLabel).apply {
            text = username
            // A blank nickname hides the label instead of leaving an empty line.
            visibility = if (username.isBlank()) View.GONE else View.VISIBLE
        }

        val progress = system?.progress
        if (!username.isBlank() && progress != null) {
            // Progress values become numbered replacements "1", "2", ... for the level text
            val replacements = progress.mapIndexed { index, value -> (index + 1).toString() to value }.toMap()
            view.findViewById<TextView>(R.id.systemLevelLabel).apply {
                // Example: progress [a, b] yields {"1" to a, "2" to b}, applied to a key made of a
                // fixed prefix plus the game.
                setTextKey(Defaults.string(3765) + game, replacements)
                visibility = View.VISIBLE
            }
        } else {
            view.findViewById<TextView>(R.id.systemLevelLabel).apply {
                // Clears the pending text key along with the text before hiding the label.
                clearPendingTextKey()
                text = null
                visibility = View.GONE
            }
        }

        view.findViewById<Button>(R.id.okButton).setOnClickListener {
            mainActivity?.apply {
                // The button is disabled before the state change so a second tap cannot repeat it;
                // with no main activity the tap does nothing.
                it.isEnabled = false

                SupercellId.enterProfileState(this)
            }
        }
    }

    override fun onTabSelected() {
        // Records a page view each time this tab is selected.
        SupercellId.trackView(Defaults.string(3758))
    }

    companion object {
        /** The continue button's tap: blocked at once, then the activity enters the profile state. */
        @JvmStatic
        fun onContinueClick(fragment: YoungPlayerLoginGameConnectedPageFragment, view: View) {
            fragment.mainActivity?.apply {
                view.isEnabled = false
                SupercellId.enterProfileState(this)
            }
        }
    }
}
