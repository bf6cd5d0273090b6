/*
 * Builds the social account for an in-game friend. It uses a Scid account from the friend's
 * supercellId when that is present, and otherwise an app account that pairs the friend's
 * appAccount with the configured app.
 */
package com.sellerex.id

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdSocialAccount

/**
 * Lambda for friend account resolution.
 */
class FriendAccountResolver(@JvmField val friend: IdIngameFriend) : () -> Any {
    override fun invoke(): Any {
        return (friend.supercellId?.let {
            IdSocialAccount.Scid(AccountId(it))
        } ?: friend.appAccount.let {
            IdSocialAccount.AppAccount(IdAppAccount(it, SupercellId.sharedServices.configuration.app))
        })
    }
}
