package com.sellerex.id

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdSocialAccount
import app.nativebridge.StringLookup

data class IdIngameFriend(
    val appAccount: String,
    val supercellId: String?,
    val username: String?,
    val realname: String?,
    val imageUrl: String?,
    val isFacebookFriend: Boolean
) {
    /**
     * Priority is supercellId, then username, then realname. Because this is lazy, the exception
     * for all three being null is thrown on first access, not at construction.
     */
    val account: IdSocialAccount by lazy {
        val result: IdSocialAccount
        if (supercellId != null) {
            result = IdSocialAccount.Scid(AccountId(supercellId))
        } else if (username != null) {
            // A friend without a Supercell ID is named by its account in this game.
            result = IdSocialAccount.AppAccount(IdAppAccount(appAccount, SupercellId.sharedServices.configuration.app))
        } else {
            if (realname == null) {
                throw IllegalStateException(StringLookup.get(7230))
            }
            // A friend without a Supercell ID is named by its account in this game.
            result = IdSocialAccount.AppAccount(IdAppAccount(appAccount, SupercellId.sharedServices.configuration.app))
        }
        result
    }

    /**
     * Copies this [IdIngameFriend], passing in null for each of the [supercellId], [username],
     * [realname] and [imageUrl] properties that is an empty string.
     *
     * @return a copied [IdIngameFriend] where null will be passed in for all properties
     *         that are an empty string instead.
     */
    fun copyWithEmptyStringsAsNulls(): IdIngameFriend {
        // Call this before reading account. Otherwise an empty username is non-null and wins over
        // a real realname. appAccount and isFacebookFriend are copied unchanged.
        return copy(
            supercellId = nullIfEmpty(supercellId),
            username = nullIfEmpty(username),
            realname = nullIfEmpty(realname),
            imageUrl = nullIfEmpty(imageUrl)
        )
    }
}
