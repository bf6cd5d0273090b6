package com.sellerex.id.model

import com.google.protobuf.Timestamp
import com.sellerex.id.SupercellId
import com.sellerex.id.util.JwtUtil
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage
import org.json.JSONObject
import protocol.NotificationKindCase
import app.nativebridge.StringLookup
import java.util.Date
import java.util.Locale

/**
 * Base of every parsed notification; each one carries the pid/pt it belongs to and a validity
 * window of issuedAt, notBefore and expiration.
 */
internal sealed class IdNotification(
        val pid: String?,
        val pt: String?,
        val issuedAt: Date,
        val expiration: Date,
        val notBefore: Date) {

    /**
     * Lets subclasses pass the shared fields as one Args bundle.
     */
    constructor(args: Args) : this(args.pid, args.pt, args.issuedAt, args.expiration, args.notBefore)

    data class Args(
            val pid: String?,
            val pt: String?,
            val issuedAt: Date,
            val expiration: Date,
            val notBefore: Date) {

        // Rebuilds Args from an existing notification; the Date objects are shared by reference,
        // not cloned.
        constructor(notification: IdNotification) : this(
                pid = notification.pid,
                pt = notification.pt,
                issuedAt = notification.issuedAt,
                expiration = notification.expiration,
                notBefore = notification.notBefore)
    }

    companion object {

        /**
         * pid and pt come from the current configuration here, not from the message, unlike the
         * string overload, which reads them from the token.
         */
        fun parse(notification: NotificationMessage): IdNotification? {
            val pid = SupercellId.sharedServices.configuration.gameAccountPid
            val pt = SupercellId.sharedServices.configuration.gameAccountPt

            // Missing times default to now; the expiration fallback adds 86,400,000 ms (24 × 3600
            // × 1000).
            val issuedAt: Date =
                    if (notification.hasIssuedAt())
                        notification.issuedAt.date()
                    else
                        Date()
            // Without an expiration the notification is valid for one day
            val expiration: Date =
                    if (notification.hasExpiration())
                        notification.expiration.date()
                    else
                        Date().apply { time += 86400000L }
            val notBefore: Date =
                    if (notification.hasNotBefore())
                        notification.notBefore.date()
                    else
                        Date()

            val args = Args(pid, pt, issuedAt, expiration, notBefore)

            // Kinds not listed here, including an unset kind, give null rather than an error.
            return when (notification.kindCase) {
                NotificationKindCase.INVITE_TO_PLAY_RECEIVED -> VisibleNotification.InviteToPlay.parse(notification.inviteToPlayReceived, args)
                NotificationKindCase.FRIEND_REQUEST_CREATED -> VisibleNotification.FriendRequestCreated.parse(notification.friendRequestCreated, args)
                NotificationKindCase.FRIEND_REQUEST_ACCEPTED -> FriendRequestAccepted.parse(notification.friendRequestAccepted, args)
                NotificationKindCase.FRIEND_REQUEST_REJECTED -> FriendRequestRejected.parse(notification.friendRequestRejected, args)
                NotificationKindCase.FRIEND_REQUEST_CANCELLED -> FriendRequestCancelled.parse(notification.friendRequestCancelled, args)
                NotificationKindCase.FRIEND_REMOVED -> FriendRemoved.parse(notification.friendRemoved, args)
                NotificationKindCase.FRIEND_REQUESTS_PENDING -> VisibleNotification.FriendRequestsPending.parse(notification.friendRequestsPending, args)
                NotificationKindCase.ADD_INGAME_FRIENDS -> VisibleNotification.AddIngameFriends.parse(notification.addIngameFriends, args)
                NotificationKindCase.PROMOTION -> VisibleNotification.Promotion.parse(notification.promotion, args)
                NotificationKindCase.DONATION_ACCEPTED -> DonationAccepted.parse(notification.donationAccepted, args)
                NotificationKindCase.DONATION_REJECTED -> DonationRejected.parse(notification.donationRejected, args)
                NotificationKindCase.DONATION_RECEIVED -> VisibleNotification.DonationReceived.parse(notification.donationReceived, args)
                NotificationKindCase.PURCHASES_RECEIVED -> VisibleNotification.PurchasesReceived.parse(notification.purchasesReceived, args)
                NotificationKindCase.CUSTOM -> VisibleNotification.Custom.parse(notification.custom, args)
                NotificationKindCase.INVITE_TO_PLAY_REJECTED -> InviteToPlayRejected.parse(notification.inviteToPlayRejected, args)
                NotificationKindCase.PING -> Ping.parse(notification.ping, args)
                else -> null
            }
        }

        /**
         * The type match ignores case, since it is uppercased with Locale.US so the result does
         * not depend on the device locale. Any missing or mistyped step in the chain yields null.
         */
        fun parse(notificationStr: String): IdNotification? {
            return JwtUtil.getBody(notificationStr)?.let { claims: JSONObject ->

                claims.optJSONObject(StringLookup.get(543))?.let { data: JSONObject ->

                    (data.opt(StringLookup.get(544)) as? String)?.uppercase(Locale.US)?.let { type ->

                        data.optJSONObject(StringLookup.get(547))?.let { notificationObj: JSONObject ->

                            val pid = claims.opt(StringLookup.get(548)) as? String
                            val pt = claims.opt(StringLookup.get(549)) as? String

                            // This return leaves parse itself, because let is inline; a token
                            // naming neither pid nor pt is dropped.
                            if (pid == null && pt == null) return null

                            // Times are in seconds. org.json yields Int for small numbers and Long
                            // for larger ones, so both are accepted; any other type counts as
                            // absent.
                            val issuedAtTimestamp = when (val value = claims.opt(StringLookup.get(550))) {
                                is Long -> value
                                is Int -> value.toLong()
                                else -> null
                            }
                            val expirationTimestamp = when (val value = claims.opt(StringLookup.get(551))) {
                                is Long -> value
                                is Int -> value.toLong()
                                else -> null
                            }
                            // Unlike the other two times, notBefore is read from the inner data
                            // object, not from the top-level claims.
                            val notBeforeTimestamp = when (val value = data.opt(StringLookup.get(552))) {
                                is Long -> value
                                is Int -> value.toLong()
                                else -> null
                            }

                            // Seconds to milliseconds, e.g. 1500 becomes 1,500,000 ms; a missing
                            // value falls back to the current time.
                            val issuedAt: Date = issuedAtTimestamp?.let { Date(it * 1000) } ?: Date()
                            // Without an expiration the notification is valid for one day
                            val expiration: Date = expirationTimestamp?.let { Date(it * 1000) } ?: Date().apply { time += 86400000L }
                            val notBefore: Date = notBeforeTimestamp?.let { Date(it * 1000) } ?: Date()
                            val args = Args(pid, pt, issuedAt, expiration, notBefore)

                            when (type) {
                                StringLookup.get(565) -> VisibleNotification.InviteToPlay.parse(notificationObj, args)
                                StringLookup.get(563) -> VisibleNotification.FriendRequestCreated.parse(notificationObj, args)
                                StringLookup.get(569) -> FriendRequestAccepted.parse(notificationObj, args)
                                StringLookup.get(564) -> FriendRequestRejected.parse(notificationObj, args)
                                StringLookup.get(566) -> FriendRequestCancelled.parse(notificationObj, args)
                                StringLookup.get(558) -> FriendRemoved.parse(notificationObj, args)
                                StringLookup.get(553) -> VisibleNotification.FriendRequestsPending.parse(notificationObj, args)
                                StringLookup.get(554) -> VisibleNotification.AddIngameFriends.parse(notificationObj, args)
                                // Two distinct type values both map to Promotion.
                                StringLookup.get(556), StringLookup.get(562) -> VisibleNotification.Promotion.parse(notificationObj, args)
                                StringLookup.get(557) -> DonationAccepted.parse(notificationObj, args)
                                StringLookup.get(567) -> DonationRejected.parse(notificationObj, args)
                                StringLookup.get(559) -> VisibleNotification.DonationReceived.parse(notificationObj, args)
                                StringLookup.get(568) -> VisibleNotification.PurchasesReceived.parse(notificationObj, args)
                                StringLookup.get(555) -> VisibleNotification.Custom.parse(notificationObj, args)
                                StringLookup.get(560) -> InviteToPlayRejected.parse(notificationObj, args)
                                StringLookup.get(561) -> Ping.parse(notificationObj, args)
                                else -> null
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Only whole seconds are kept and nanos are dropped, e.g. seconds=5 with nanos=900,000,000 gives
 * 5000 ms.
 */
private fun Timestamp.date(): Date {
    return Date(this.seconds * 1000)
}
