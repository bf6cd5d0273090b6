/*
 * Returns the profile from the game fragment's back stack entry, or null when there is no entry.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.ui.backStackEntry

class ProfileProvider(val fragment: GameFragment) : () -> Any? {
    override fun invoke(): Any? =
        (fragment.backStackEntry() as GameFragment.BackStackEntry?)?.profile
}
