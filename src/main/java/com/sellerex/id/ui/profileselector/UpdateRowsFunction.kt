/*
 * Captures saved and shared account lists and, when called with a fragment and shared profiles per
 * account, rebuilds the fragment's rows only if no profile rows exist yet.
 */
package com.sellerex.id.ui.profileselector

import com.sellerex.id.IdAccount
import com.sellerex.id.api.SharedProfile
import com.sellerex.id.model.AccountId

private class UpdateRowsFunction(
    val savedAccounts: List<IdAccount>,
    val sharedAccounts: List<IdAccount>
) : (ProfileSelectorFragment, Map<AccountId, SharedProfile>) -> Unit {

    override fun invoke(fragment: ProfileSelectorFragment, data: Map<AccountId, SharedProfile>) {
        // Null rows count as having no profiles, so the rows get built.
        val hasProfiles = fragment.rows?.any {
            it is ProfileSelectorFragment.ProfileRow || it is ProfileSelectorFragment.NotBoundProfileRow
        } ?: false
        if (!hasProfiles) {
            return fragment.updateRows(savedAccounts, sharedAccounts, data)
        }
    }
}
