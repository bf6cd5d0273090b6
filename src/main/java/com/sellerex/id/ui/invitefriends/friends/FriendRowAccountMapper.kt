/*
 * Converts invite outcomes into a map from app account to exception, which marks the rows that
 * failed. Both branches key the result by app account, so rows that share one collapse into a
 * single entry.
 */
package com.sellerex.id.ui.invitefriends.friends

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment
import com.sellerex.id.util.Either
import kotlin.jvm.internal.Lambda

/**
 * Shared callback: kind 0 maps failed request results of [FriendRow]s to their app accounts,
 * any other kind maps every onboarding row's app account to the given error.
 */
class FriendRowAccountMapper(
    @JvmField val rows: List<*>,
    @JvmField val kind: Int
) : Lambda<Map<*, *>>(1), Function1<Any?, Map<*, *>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Map<*, *> {
        return when (kind) {
            0 -> {
                // Entries whose right side is null count as successes and are dropped. For
                // example, {A: success, B: failure E} with a row for Scid(B) whose app account is
                // G gives {G: E}.
                val results = p1 as Map<AccountId, Either<*, Exception>>
                val appAccounts = (rows as List<FriendRow>)
                    .associateBy({ it.profile.account }, { it.appAccount })
                results.filter { it.value.right != null }
                    .mapValues { it.value.right!! }
                    .mapNotNull { (accountId, error) ->
                        appAccounts[IdSocialAccount.Scid(accountId)]?.let { it to error }
                    }
                    .toMap()
            }
            else -> {
                val error = p1 as Exception
                (rows as List<OnboardingInviteFriendsPageFragment.FriendRow>)
                    .associateBy({ it.appAccount }, { error })
            }
        }
    }
}
