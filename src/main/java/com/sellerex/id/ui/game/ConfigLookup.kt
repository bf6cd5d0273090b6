package com.sellerex.id.ui.game

import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.tutorial.TutorialPageFragment
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.view.AvatarEditView
import com.sellerex.id.view.MyAvatarEditView

// Kind 0 tells whether the donate pass is enabled for the fragment's game, kind 1 reads
// an argument of the tutorial page, any other kind returns the avatar image view.
class DonatePassVisibilityProvider(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // A missing game name or a missing configuration list both count as disabled.
        0 -> (target as GameFragment).gameName?.let {
            SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SHOW_GAME_DONATE_PASS)?.contains(it)
        } == true
        // Null when there are no arguments or the key is absent.
        1 -> (target as TutorialPageFragment).arguments?.getString(StringLookup.get(5038))
        else -> (target as MyAvatarEditView).findViewById<AvatarEditView>(R.id.image)
    }
}
