package com.sellerex.id.ui.invitefriends.friends

import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment
import com.sellerex.id.util.Either
import kotlin.jvm.internal.Lambda

/**
 * Shared callback: kind 0 maps every [FriendRow]'s app account to the given error,
 * any other kind maps failed request results of onboarding rows to their app accounts.
 */
class FriendAccountResultMapper(
    @JvmField val rows: List<*>,
    @JvmField val kind: Int
) : Lambda<Map<*, *>>(1), Function1<Any?, Map<*, *>> {

    /**
     * Kind 0 expects one Exception; other kinds expect results keyed by IdSocialAccount.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Map<*, *> {
        return when (kind) {
            0 -> {
                // Every row gets the same error; equal app accounts collapse into one key.
                val error = p1 as Exception
                (rows as List<FriendRow>).associateBy({ it.appAccount }, { error })
            }
            else -> {
                // Unlike the AccountId case, these keys match row accounts directly without
                // wrapping.
                val results = p1 as Map<IdSocialAccount, Either<*, Exception>>
                val appAccounts = (rows as List<OnboardingInviteFriendsPageFragment.FriendRow>)
                    .associateBy({ it.profile.account }, { it.appAccount })
                // Only failed results survive; failures with no matching row are dropped.
                results.filter { it.value.right != null }
                    .mapValues { it.value.right!! }
                    .mapNotNull { (account, error) ->
                        appAccounts[account]?.let { it to error }
                    }
                    .toMap()
            }
        }
    }
}
