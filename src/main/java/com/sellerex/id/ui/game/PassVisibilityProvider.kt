package com.sellerex.id.ui.game

import app.nativebridge.StringLookup
import android.content.Context
import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.view.MyAvatarEditView

// Kind 0 tells whether the pass is enabled for the fragment's game, kind 1 deletes
// a shared preferences file, any other kind returns the under review view group.
class PassVisibilityProvider(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // A missing game name or a missing configuration list both count as disabled.
        0 -> (target as GameFragment).gameName?.let {
            SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SHOW_GAME_PASS)?.contains(it)
        } == true
        // Returns whether deletion succeeded; deleteSharedPreferences needs API level 24.
        1 -> (target as Context).deleteSharedPreferences(StringLookup.get(5076))
        else -> (target as MyAvatarEditView).findViewById<ViewGroup>(R.id.under_review)
    }
}
