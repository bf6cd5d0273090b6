/*
 * Maps invite results to per-account maps. Type selects the mode and the element type of items;
 * any type other than 1 treats the argument as an Exception and builds an error map.
 */
package com.sellerex.id.api

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.invitefriends.friends.FriendRow
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment
import com.sellerex.id.util.Either
import kotlin.jvm.internal.Lambda

class InviteFriendsResultMapper(@JvmField val items: List<*>, @JvmField val type: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(`object`: Any?): Any? {
        when (this.type) {
            0 -> return buildErrorMap(`object` as Exception)
            1 -> {
                // Keeps entries whose right side is set, casts it to Exception and rekeys by the
                // matching FriendRow's app account, dropping unmatched keys: rows for A and B,
                // only B failed, gives {B's app account=error}.
                val map = `object` as Map<IdSocialAccount, Either<*, *>>
                val appAccountsByAccount = (items as List<FriendRow>).associateBy({ it.profile.account }, { it.appAccount })
                return map
                    .filter { it.value.right != null }
                    .mapValues { it.value.right!! as Exception }
                    .mapNotNull { (key, value) -> appAccountsByAccount[key]?.let { Pair(it, value) } }
                    .toMap()
            }
        }
        return buildErrorMap(`object` as Exception)
    }

    /**
     * Type 0 pairs each AccountId with Either.Right(error); otherwise each onboarding FriendRow's
     * app account gets the bare error, with the last row winning on duplicate accounts.
     */
    fun buildErrorMap(error: Exception): Map<*, *> {
        when (this.type) {
            0 -> return (items as List<AccountId>).associateWith { Either.Right<Boolean, Exception>(error) }
        }
        return (items as List<OnboardingInviteFriendsPageFragment.FriendRow>).associateBy({ it.appAccount }, { error })
    }
}
