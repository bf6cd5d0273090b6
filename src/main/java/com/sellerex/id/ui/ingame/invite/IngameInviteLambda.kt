/*
 * Runs one of two actions chosen by kind. Kind 0 reports whether the remote
 * SHOW_GAME_FRIENDS_RANKING list includes the fragment's game; any other kind completes the
 * animation view's videoReady.
 */
package com.sellerex.id.ui.ingame.invite

import com.sellerex.id.SupercellId
import com.sellerex.id.ui.profile.NewGameAnimationView
import com.sellerex.id.util.RemoteConfigurationKey

internal class IngameInviteLambda(private val target: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                // A missing list yields false rather than null, because of the == true comparison.
                return SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SHOW_GAME_FRIENDS_RANKING)?.contains((target as IngameInviteToPlayFragment).app.game) == true
            }
            else -> {
                (target as NewGameAnimationView).videoReady.complete(Unit)
                return Unit
            }
        }
    }
}
