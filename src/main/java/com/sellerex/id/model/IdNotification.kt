package com.sellerex.id.model

import com.sellerex.id.util.Either
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayReceived
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationFriendRequestsPending
import app.nativebridge.e_2
import org.json.JSONObject

sealed class IdNotification(val pid: Long, val pt: Long, val issuedAt: Long, val expiration: Long, val notBefore: Long) {

    class Args(val pid: Long, val pt: Long, val issuedAt: Long, val expiration: Long, val notBefore: Long)

    sealed class VisibleNotification(val args: Args) : IdNotification(args.pid, args.pt, args.issuedAt, args.expiration, args.notBefore) {
        /** Has this been seen by the user in the UI */
        var seen = false
        var silenced = false
        open val muteable = true
        /** Showing the notification when there is a window open? */
        open val showIfWindowOpen = true

        class FriendRequestsPending(
            val token: String,
            val from: List<IdPendingFriend>,
            val count: Int,
            val onlyNewRequests: Boolean,
            args: Args): VisibleNotification(args) {
            /**
             * Suppressed while a window is open and, below, never muteable.
             */
            override val showIfWindowOpen = false
            override val muteable = false

            /**
             * Equality leaves out Args and the seen and silenced flags, so notifications with the
             * same content but different timing compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as FriendRequestsPending
                if (token != other.token) return false
                if (from != other.from) return false
                if (count != other.count) return false
                if (onlyNewRequests != other.onlyNewRequests) return false
                if (muteable != other.muteable) return false
                return true
            }

            override fun hashCode(): Int {
                var result = token.hashCode()
                result = 31 * result + from.hashCode()
                result = 31 * result + count
                result = 31 * result + onlyNewRequests.hashCode()
                result = 31 * result + muteable.hashCode()
                return result
            }

            companion object {
                fun parse(json: JSONObject, args: Args): FriendRequestsPending? {
                    // JSON null counts as absent, and a value of any type other than String also
                    // rejects the whole notification.
                    val token = json.opt(e_2.a(6927)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val fromArray = json.optJSONArray(e_2.a(6928))
                    val from = fromArray?.let { IdPendingFriend.parse(it) }
                    if (from == null || from.isEmpty()) return null
                    // A missing, null or non-Int count becomes 0, which is below any non-empty
                    // sender list, so the check after it then drops the notification.
                    val count = json.opt(e_2.a(6929)).takeIf { it != JSONObject.NULL } as? Int ?: 0
                    // The total count may exceed the listed senders but never be below them;
                    // otherwise the notification is rejected.
                    if (count < from.size) return null
                    val onlyNewRequests = json.opt(e_2.a(6930)).takeIf { it != JSONObject.NULL } as? Boolean ?: false
                    return FriendRequestsPending(token, from, count, onlyNewRequests, args)
                }
                fun parse(notif: NotificationFriendRequestsPending, args: Args): FriendRequestsPending? {
                    // An empty token is treated the same as a missing one.
                    val token = notif.token?.ifEmpty { null } ?: return null
                    val from = IdPendingFriend.parse(notif.fromList)
                    if (from.isEmpty()) return null
                    if (notif.count < from.size) return null

                    return FriendRequestsPending(token, from, notif.count, notif.onlyNewRequests, args)
                }
            }
        }

        class FriendRequestCreated(val account: AccountId, val name: String?, val image: ProfileImage, args: Args, val acceptResult: Either<IdPublicProfile, Exception?>? = null): VisibleNotification(args){
            override val muteable = false

            /**
             * Equality and hash use only account, so copies made by withAcceptResult, or with
             * another name or image, compare equal to the original.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as FriendRequestCreated
                if (account != other.account) return false
                return true
            }
            override fun hashCode(): Int {
                return account.hashCode()
            }
            override fun toString(): String {
                return "${e_2.a(2975)}$account${e_2.a(2976)}$name)"
            }
            fun withAcceptResult(result: Either<IdPublicProfile, Exception?>): FriendRequestCreated {
                // Rebuilds Args from the inherited fields so the copy keeps the same pid, pt and
                // timing values; only acceptResult differs.
                return FriendRequestCreated(account, name, image, Args(pid, pt, issuedAt, expiration, notBefore), result)
            }
        }

        class InviteToPlay(val scid: AccountId, val inviterName: String?, val image: ProfileImage, val link: String, val app: IdApp, val messageKey: String, val buttonKey: String, args: Args): VisibleNotification(args) {
            companion object {
                fun parse(json: JSONObject, args: Args): InviteToPlay? {
                    val inviterApp = json.opt(e_2.a(1406)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val app = IdApp.parse(inviterApp) ?: return null
                    val inviterScid = json.opt(e_2.a(1407)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val inviterScidParsed = AccountId(inviterScid)
                    val link = json.opt(e_2.a(1408)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val message = json.opt(e_2.a(1409)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val button = json.opt(e_2.a(1410)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    // Name and both image fields are optional; missing ones reach
                    // ProfileImage.create as null.
                    val name = json.opt(e_2.a(1411)).takeIf { it != JSONObject.NULL } as? String
                    val avatarImage = json.opt(e_2.a(1412)).takeIf { it != JSONObject.NULL } as? String
                    val imageUrl = json.opt(e_2.a(1413)).takeIf { it != JSONObject.NULL } as? String
                    val image = ProfileImage.create(avatarImage, imageUrl)

                    return InviteToPlay(inviterScidParsed, name, image, link, app, message, button, args)
                }
                fun parse(notification: NotificationInviteToPlayReceived, args: Args): InviteToPlay? {
                    // Empty protocol strings count as absent, matching the null handling in the
                    // JSON parse; app, inviter, link and both keys are required.
                    val inviterApp = notification.inviterApplication?.ifEmpty { null } ?: return null
                    val app = IdApp.parse(inviterApp) ?: return null
                    val inviterScid = IdSocialAccount.parse(notification.inviterAccount)?.scid ?: return null
                    val link = notification.link?.ifEmpty { null } ?: return null
                    val message = notification.messageKey?.ifEmpty { null } ?: return null
                    val button = notification.buttonKey?.ifEmpty { null } ?: return null
                    val name = notification.inviterName?.ifEmpty { null }
                    val avatarImage = notification.inviterImage.avatarImage?.ifEmpty { null }
                    val imageUrl = notification.inviterImage.imageUrl?.ifEmpty { null }
                    val image = ProfileImage.create(avatarImage, imageUrl)

                    return InviteToPlay(inviterScid, name, image, link, app, message, button, args)
                }
            }
        }
    }

    /**
     * issuedAt and expiration both take the construction time, and pid, pt and notBefore are
     * always 0.
     */
    data class InternalWsErrorEvent(val status: Int, val data: String?, val tillTime: Long): IdNotification(0, 0, System.currentTimeMillis(), System.currentTimeMillis(), 0)
}
