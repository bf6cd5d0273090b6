/*
 * Lists the games open to cross-game invites to play: the remotely configured list, or none when
 * it is absent, followed by the fragment's own game as the last entry.
 */
package com.sellerex.id.ui.ingame.invite

import com.sellerex.id.SupercellId
import com.sellerex.id.util.RemoteConfigurationKey

private fun crossGameInviteGames(fragment: IngameInviteToPlayFragment): () -> List<String> = {
    val myGame = listOf(fragment.app.game)
    val crossGameInviteGames = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.CROSS_GAME_INVITE_TO_PLAY_GAMES)

    (crossGameInviteGames ?: emptyList()).plus(myGame).toList()
}
