package com.sellerex.id.model

import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRemoved
import org.json.JSONObject

class FriendRemoved internal constructor(val account: IdSocialAccount, args: IdNotification.Args) : IdNotification(args) {
    companion object {
        /**
         * Any exception from IdSocialAccount.parse becomes null, so malformed JSON drops the
         * notification instead of propagating.
         */
        fun parse(json: JSONObject, args: IdNotification.Args): FriendRemoved?
                = try { IdSocialAccount.parse(json) }
                catch (e: Exception) { null }
                ?.let { FriendRemoved(it, args) }

        /**
         * Unlike the JSON path, nothing is caught here.
         */
        fun parse(it: NotificationFriendRemoved, args: IdNotification.Args): FriendRemoved?
                = IdSocialAccount.parse(it.removedAccount)
                ?.let { FriendRemoved(it, args) }
    }
}
