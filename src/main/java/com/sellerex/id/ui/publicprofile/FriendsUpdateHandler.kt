/*
 * When handed an exception, shows the error popup, then republishes the fragment's friend rows,
 * giving the row that matches this handler's row that row's relationship. Rows that are not
 * FriendRow are dropped, and nothing is updated when rows is null.
 */
package com.sellerex.id.ui.publicprofile

import com.sellerex.id.ui.getMainActivity

class FriendsUpdateHandler(private val row: FriendRow) : (FriendsFragment, Exception) -> Unit {

    override fun invoke(self: FriendsFragment, e: Exception) {
        self.getMainActivity()
            ?.showErrorMessagePopup(e)

        val friends = self.rows
            ?.mapNotNull { it as? FriendRow }
            ?.map { friend ->
                if (friend.isTheSame(row)) {
                    friend.copy(relationship = row.relationship)
                } else friend
            }
        if (friends != null) {
            self.updateFriends(friends)
        }
    }
}
