/*
 * Runs one of two callbacks picked by kind, casting subject and target to the types that branch
 * expects. Kind 0 takes an Exception. If subject still equals the current account's scid token, it
 * reports the target item's claim as failed, using the normalized in-game error key. Every other
 * kind forgets a profile-selector row: it logs an analytics event, hides the row's shared account,
 * forgets its local account and removes the row from the fragment.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment
import com.sellerex.id.util.NormalizedError

internal class AccountActionHandler(
    private val kind: Int,
    private val subject: Any?,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val error = p1 as Exception
                val scid = subject as String
                if (scid == SupercellId.sharedServices.currentAccount?.scidToken) {
                    SupercellId.delegate?.completeClaimShopItemResult(target as String, NormalizedError.from(error).ingameKey)
                }
            }
            else -> {
                with(SupercellId) {
                    sharedServices.analytics.trackEvent(StringLookup.lookup(3028), StringLookup.lookup(3029), StringLookup.lookup(3030))
                    val accountToForget = subject as ProfileSelectorFragment.ProfileRow
                    // Hiding runs only when the row has shared accounts. A row without a local
                    // account skips the forget step but is still removed below.
                    if (accountToForget.sharedAccounts.isNotEmpty()) {
                        sharedServices.globalState.hideSharedAccount(accountToForget.scid)
                    }
                    accountToForget.localAccount?.let {
                        forgetAccount(accountToForget.scid.scid, it.email)
                    }
                    (target as ProfileSelectorFragment).removeAccountRow(accountToForget.scid)
                }
            }
        }
    }
}
