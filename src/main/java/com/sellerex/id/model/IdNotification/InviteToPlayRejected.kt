package com.sellerex.id.model

import app.nativebridge.StringLookup
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayRejected
import org.json.JSONObject

class InviteToPlayRejected internal constructor(val inviteeAccount: AccountId, args: IdNotification.Args) : IdNotification(args) {
    companion object {
        /**
         * Any string, including an empty one, becomes an AccountId; JSON null or a non-string
         * yields null.
         */
        fun parse(json: JSONObject, args: IdNotification.Args) =
            json.opt(StringLookup.get(4939)).let { if (it == JSONObject.NULL) null else it as? String }?.let { AccountId(it) }?.let {
                InviteToPlayRejected(it, args)
            }

        /**
         * Only the Scid account kind is accepted; any other kind yields null.
         */
        fun parse(it: NotificationInviteToPlayRejected, args: IdNotification.Args) =
                (IdSocialAccount.parse(it.inviteeAccount) as? IdSocialAccount.Scid)?.let { InviteToPlayRejected(it.scid, args) }
    }
}
