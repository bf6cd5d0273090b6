package com.sellerex.id.model

import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCancelled
import org.json.JSONObject

class FriendRequestCancelled internal constructor(val account: IdSocialAccount, args: IdNotification.Args) : IdNotification(args) {
    companion object {
        /**
         * Any exception while parsing the account yields null rather than reaching the caller.
         */
        fun parse(json: JSONObject, args: IdNotification.Args): FriendRequestCancelled?
                = try { IdSocialAccount.parse(json) }
                catch (e: Exception) { null }
                ?.let { FriendRequestCancelled(it, args) }

        /**
         * Built from the requester's account; unlike the JSON path, exceptions here are not
         * caught.
         */
        fun parse(it: NotificationFriendRequestCancelled, args: IdNotification.Args): FriendRequestCancelled?
                = IdSocialAccount.parse(it.requesterAccount)
                ?.let { FriendRequestCancelled(it, args) }
    }
}
