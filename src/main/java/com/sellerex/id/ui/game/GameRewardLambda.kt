package com.sellerex.id.ui.game

import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdGame
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.view.MyAvatarView

/**
 * The id picks the branch: 0 gives a Boolean, and any other id looks up the under-review view
 * group.
 */
internal class GameRewardLambda(private val receiver: Any?, private val id: Int): Function0<Any?> {
  override operator fun invoke(): Any? = when(id) {
    0 -> {
      // The reward is shown only for games that are not connected and are listed in the remote configuration
      val fragment = receiver as GameFragment
      val game: IdGame? = fragment.game
      // A connected game never shows the reward, whatever the configuration says.
      if (game != null && game.isConnected) {
        false
      } else {
        val gameName = fragment.gameName
        // A null game name or a missing configuration list both give false.
        gameName != null && SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SHOW_GAME_REWARD)
            ?.contains(gameName) == true
      }
    }
    else -> (receiver as MyAvatarView).findViewById<ViewGroup>(R.id.under_review)
  }
}
