/*
 * Returns the game name from the head fragment's back stack entry, or null when there is no entry.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.ui.backStackEntry

class GameNameProvider(val fragment: GameFragment.HeadFragment) : () -> String? {
    override fun invoke(): String? =
        (fragment.backStackEntry() as GameFragment.BackStackEntry?)?.gameName
}
