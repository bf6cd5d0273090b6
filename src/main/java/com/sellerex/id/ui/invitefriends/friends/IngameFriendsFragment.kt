package com.sellerex.id.ui.invitefriends.friends

import com.sellerex.id.SupercellId
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.Row

private val divider = DividerRow()
internal fun addDividersAndQuickInvite(list: List<FriendRow>,
                                       friendsDidExist: Boolean): List<Row> {
    // The warning row needs at least one Facebook friend and the remote flag. AddAllRow always
    // comes last.
    val quickInviteRows = listOfNotNull(if (list.any { it.isFacebookFriend } && SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.SHOW_NOTIFICATION_FACEBOOK_WILL_BE_REMOVED)) FbWarningRow
    else null, AddAllRow(list.size, friendsDidExist))
    // Friends are separated from each other by dividers, the quick invite rows follow them
    return list.flatMapIndexed { index, friend ->
        if (index == 0) listOf(friend) else listOf(divider, friend)
    } + quickInviteRows
}
