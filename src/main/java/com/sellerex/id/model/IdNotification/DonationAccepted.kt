package com.sellerex.id.model

import app.nativebridge.StringLookup
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationAccepted
import org.json.JSONObject

class DonationAccepted internal constructor(val id: String, args: IdNotification.Args) : IdNotification(args) {
    companion object {
        /**
         * Explicit JSON null or a non-string value yields null; an empty string is still accepted
         * as the id.
         */
        fun parse(json: JSONObject, args: IdNotification.Args) =
            json.opt(StringLookup.get(1722)).let { if (it == JSONObject.NULL) null else it as? String }?.let {
                DonationAccepted(it, args)
            }

        /**
         * Unlike the JSON path, a null or empty id yields null.
         */
        fun parse(it: NotificationDonationAccepted, args: IdNotification.Args) =
            it.id?.takeIf { it.isNotEmpty() }?.let {
                DonationAccepted(it, args)
            }
    }

}
