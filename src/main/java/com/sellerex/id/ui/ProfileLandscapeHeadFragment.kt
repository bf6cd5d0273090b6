package com.sellerex.id.ui

import com.sellerex.id.ui.messages.MessagesFragment
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.ui.settings.SettingsFragment
import p9.n_2

fun MainActivity.resetToMessages() {
    // A MessagesFragment entry is reused when the cast succeeds, otherwise a new one is made. The
    // stack then holds only that entry.
    val MESSAGES_BACK_STACK_ENTRY = n_2.s(backStackEntries) as? MessagesFragment.BackStackEntry
        ?: MessagesFragment.BackStackEntry()
    resetTo(
        arrayOf(
            MESSAGES_BACK_STACK_ENTRY
        )
    )
}

fun MainActivity.resetToProfile() {
    // The same reuse-or-create rule applies, for ProfileFragment.
    val PROFILE_BACK_STACK_ENTRY = n_2.s(backStackEntries) as? ProfileFragment.BackStackEntry
        ?: ProfileFragment.BackStackEntry()
    resetTo(
        arrayOf(
            PROFILE_BACK_STACK_ENTRY
        )
    )
}

fun MainActivity.resetToSettings() {
    // The same reuse-or-create rule applies, for SettingsFragment.
    val ENTRY = n_2.s(backStackEntries) as? SettingsFragment.BackStackEntry
        ?: SettingsFragment.BackStackEntry()
    resetTo(
        arrayOf(
            ENTRY
        )
    )
}
