package com.sellerex.id.model

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdNotification.Args
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCreated
import org.json.JSONObject

//--------------------------------------------------------------------------------------------------
// FRIENDREQUESTCREATED
//--------------------------------------------------------------------------------------------------

class FriendRequestCreated(val requesterScid: AccountId,
                           val requesterName: String?,
                           val requesterImage: ProfileImage?,
                           args: Args):IdNotification.VisibleNotification(args) {
    override val muteable: Boolean = false

    companion object {
        fun parse(payload: JSONObject, args: Args):FriendRequestCreated? {
            // The requester scid is required, and any exception while parsing the account becomes
            // null. The name and image are optional.
            return FriendRequestCreated(try { IdSocialAccount.parse(payload)?.scid } catch(ex:Exception) { null } ?: return null,
                    payload.opt(StringLookup.lookup(7046)) as? String,
                    ProfileImage.create(payload.opt(StringLookup.lookup(7047)) as? String, payload.opt(StringLookup.lookup(7048)) as? String),
                    args)
        }

        fun parse(payload: NotificationFriendRequestCreated, args: Args):FriendRequestCreated? {
            // No try here, so an exception from IdSocialAccount.parse is not caught. An empty
            // requester name becomes null.
            return FriendRequestCreated(IdSocialAccount.parse(payload.requesterAccount)?.scid
                    ?: return null,
                    payload.requesterName?.let { if(it.isNotEmpty()) it else null },
                    ProfileImage.create(payload.requesterImage),
                    args)
        }
    }
}
