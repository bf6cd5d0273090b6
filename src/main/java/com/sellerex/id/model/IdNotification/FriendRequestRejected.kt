package com.sellerex.id.model

import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestRejected
import org.json.JSONObject

class FriendRequestRejected internal constructor(val account: IdSocialAccount, args: IdNotification.Args) : IdNotification(args) {
    companion object {
        /**
         * Any exception while parsing the account yields null rather than reaching the caller.
         */
        fun parse(json: JSONObject, args: IdNotification.Args): FriendRequestRejected?
                = try { IdSocialAccount.parse(json) }
                catch (e: Exception) { null }
                ?.let { FriendRequestRejected(it, args) }

        /**
         * Built from the requestee's account; unlike the JSON path, exceptions here are not
         * caught.
         */
        fun parse(it: NotificationFriendRequestRejected, args: IdNotification.Args): FriendRequestRejected?
                = IdSocialAccount.parse(it.requesteeAccount)
                ?.let { FriendRequestRejected(it, args) }
    }
}
