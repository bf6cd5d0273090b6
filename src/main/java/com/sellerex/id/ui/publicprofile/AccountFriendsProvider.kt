/*
 * Fetches friends from the social API by the account's scid; with no scid, passes an empty list to
 * g1_2.a instead.
 */
package com.sellerex.id.ui.publicprofile

import androidx.lifecycle.g1_2
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount

val AccountFriendsProvider = fun (account: IdSocialAccount) =
    account.scid?.let {
        SupercellId.sharedServices.socialApi.getFriends(it)
    } ?: g1_2.a(emptyList<Nothing>())
