/*
 * Wraps the fragment's no-saved-or-shared-accounts check as a callable taking the fragment.
 */
package com.sellerex.id.ui.profileselector

private object CheckSavedAccountsFunction : (ProfileSelectorFragment) -> Unit {

    override fun invoke(fragment: ProfileSelectorFragment) {
        return fragment.checkIfNoSavedOrSharedAccounts()
    }
}
