package com.sellerex.id.util.storage

import com.sellerex.id.IdFriend

/**
 * Container for a list of friends.
 */
data class IdFriendsData(val friends: List<IdFriend>, val initial: Boolean)
