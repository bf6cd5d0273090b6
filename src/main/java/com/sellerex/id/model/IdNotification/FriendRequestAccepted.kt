package com.sellerex.id.model

import com.sellerex.id.IdFriend
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestAccepted
import org.json.JSONObject

class FriendRequestAccepted internal constructor(val friend: IdFriend, args: IdNotification.Args) : IdNotification(args) {
    companion object {
        /**
         * No notification when parseFriend yields null; exceptions from it are not caught.
         */
        fun parse(json: JSONObject, args: IdNotification.Args) =
                IdFriend.parseFriend(json)?.let { FriendRequestAccepted(it, args) }

        /**
         * The friend is built from the requestee field.
         */
        fun parse(it: NotificationFriendRequestAccepted, args: IdNotification.Args) =
                IdFriend.parseFriend(it.requestee)?.let { FriendRequestAccepted(it, args) }
    }
}
