/*
 * Turns incoming notifications into a sealed hierarchy of typed objects, from either a protobuf
 * NotificationMessage or a JWT string whose body holds a JSON payload. Both companion parse entry
 * points first build an Args header with pid, pt and issued, expiry and not-before dates. They
 * then dispatch on the notification kind to a per-type pair of parsers, one reading JSON and one
 * reading the proto message. Those parsers return null when a required field is missing, so most
 * malformed input yields null instead of a notification. VisibleNotification subtypes add mutable
 * seen and silenced flags and display rules, while the other subtypes carry data only.
 */
package com.sellerex.id.model

import android.graphics.Color
import app.nativebridge.StringLookup
import com.google.protobuf.Timestamp
import com.sellerex.id.IdFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.util.Either
import com.sellerex.id.util.JwtUtil
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRemoved
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestAccepted
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCancelled
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCreated
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestRejected
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayReceived
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayRejected
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationAddIngameFriends
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationCustom
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationFriendRequestsPending
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationPromotion
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationAccepted
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationReceived
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationRejected
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationPurchasesReceived
import com.sellerex.websocket.proxy.protocol.notifications.system.NotificationPing
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import protocol.NotificationKindCase

/**
 * Every notification carries the same five header values: pid and pt are nullable, while the three
 * Date fields are always set, and the companion parsers fall back to the parse time when a source
 * omits them.
 */
sealed class IdNotification(
        val pid: String?,
        val pt: String?,
        val issuedAt: Date,
        val expiration: Date,
        val notBefore: Date) {

    /**
     * Lets subclasses pass the header as one Args value; each field goes into the matching primary
     * constructor parameter.
     */
    constructor(args: Args) : this(args.pid, args.pt, args.issuedAt, args.expiration, args.notBefore)

    /**
     * Carries the five header values from the companion parsers to the subclass constructors. As a
     * data class, two Args with equal fields compare equal, though none of the notification equals
     * methods here looks at the header.
     */
    data class Args(
            val pid: String?,
            val pt: String?,
            val issuedAt: Date,
            val expiration: Date,
            val notBefore: Date) {

        // Rebuilds an Args from an existing notification, as FriendRequestCreated.copy does to
        // keep the source header; the same Date instances are passed on, not new ones.
        constructor(notification: IdNotification) : this(
                pid = notification.pid,
                pt = notification.pt,
                issuedAt = notification.issuedAt,
                expiration = notification.expiration,
                notBefore = notification.notBefore)
    }

    /**
     * Base for notifications meant to be shown to the user; it exposes args as a property beside
     * the inherited header fields. The seen and silenced flags are plain mutable state, ignored by
     * every subclass equals, and start as false on each new instance. That includes copies made by
     * withAcceptResult, copy, withShopItems or withData, so those copies do not keep flags set on
     * their source.
     */
    sealed class VisibleNotification(val args: Args) : IdNotification(args) {
        /** Has this been seen by the user in the UI */
        var seen = false
        /**
         * Mutable like seen. Whatever marks a notification silenced has to do so on the instance
         * that is kept, since the copying methods produce instances with this reset to false.
         */
        var silenced = false
        /**
         * Subclasses override this; among those here only InviteToPlay reports true, and every
         * other subclass sets it to false.
         */
        open val muteable = true
        /** Showing the notification when there is a window open? */
        open val showIfWindowOpen = true

        /**
         * Summarises pending friend requests: from lists the parsed requesters and count gives a
         * total, which both parsers require to be at least from.size. So count may be larger than
         * the number of listed requesters, but never smaller.
         */
        class FriendRequestsPending(
            val token: String,
            val from: List<IdPendingFriend>,
            val count: Int,
            val onlyNewRequests: Boolean,
            args: Args): VisibleNotification(args) {
            /**
             * This summary is not shown while a window is open; AddIngameFriends is the only other
             * subclass here that turns this off.
             */
            override val showIfWindowOpen = false
            override val muteable = false

            /**
             * Compares payload fields only; seen, silenced and the header dates are ignored, so
             * the same summary received twice at different times compares equal. muteable is
             * constant false in this class, so that check never tells two instances apart.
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

            /**
             * Mixes the same fields as equals with the usual 31 multiplier, so equal instances get
             * equal hashes.
             */
            override fun hashCode(): Int {
                var result = token.hashCode()
                result = 31 * result + from.hashCode()
                result = 31 * result + count
                result = 31 * result + onlyNewRequests.hashCode()
                result = 31 * result + muteable.hashCode()
                return result
            }

            companion object {
                /**
                 * JSON form: token must be a non-null String and the requester array must parse to
                 * a non-empty list. count is used only when stored as an Int and otherwise becomes
                 * 0. With two requesters and no count, 0 < 2 rejects the payload, while a count of
                 * 5 with two requesters is accepted. onlyNewRequests defaults to false when absent
                 * or not a Boolean.
                 */
                fun parse(json: JSONObject, args: Args): FriendRequestsPending? {
                    val token = json.opt(StringLookup.get(6927)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val fromArray = json.optJSONArray(StringLookup.get(6928))
                    val from = fromArray?.let { IdPendingFriend.parse(it) }
                    if (from == null || from.isEmpty()) return null
                    val count = json.opt(StringLookup.get(6929)).takeIf { it != JSONObject.NULL } as? Int ?: 0
                    if (count < from.size) return null
                    val onlyNewRequests = json.opt(StringLookup.get(6930)).takeIf { it != JSONObject.NULL } as? Boolean ?: false
                    return FriendRequestsPending(token, from, count, onlyNewRequests, args)
                }
                /**
                 * Proto form: an empty token counts as missing, and an empty requester list or a
                 * count below the number of requesters rejects the notification, as in the JSON
                 * form.
                 */
                fun parse(notif: NotificationFriendRequestsPending, args: Args): FriendRequestsPending? {
                    val token = notif.token?.ifEmpty { null } ?: return null
                    val from = IdPendingFriend.parse(notif.fromList)
                    if (from.isEmpty()) return null
                    if (notif.count < from.size) return null

                    return FriendRequestsPending(token, from, notif.count, notif.onlyNewRequests, args)
                }
            }
        }

        /**
         * A friend request received from account. acceptResult starts as null and is set only on
         * new instances made by withAcceptResult or copy, holding either the resulting public
         * profile or an exception.
         */
        class FriendRequestCreated(val account: AccountId, val name: String?, val image: ProfileImage, args: Args, val acceptResult: Either<IdPublicProfile, Exception>? = null): VisibleNotification(args){
            override val muteable = false

            /**
             * Identity is the requester account alone. Name, image, acceptResult and the header
             * are ignored, so a copy carrying an accept result equals its source and shares its
             * hash.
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
            /**
             * Shows only the account and the name; the surrounding text comes from StringLookup.
             */
            override fun toString(): String {
                return "${StringLookup.get(2975)}$account${StringLookup.get(2976)}$name)"
            }
            /**
             * Returns a new instance holding result, with the header copied field by field into a
             * fresh Args. This gives the same values as copy(result).
             */
            fun withAcceptResult(result: Either<IdPublicProfile, Exception>): FriendRequestCreated {
                return FriendRequestCreated(account, name, image, Args(pid, pt, issuedAt, expiration, notBefore), result)
            }

            /** A copy with another accept result; Args are rebuilt from this notification. */
            fun copy(acceptResult: Either<IdPublicProfile, Exception>? = this.acceptResult): FriendRequestCreated =
                FriendRequestCreated(account, name, image, Args(this), acceptResult)

            companion object {
                // JSON form: the requester account is read from the whole payload. Any exception
                // from IdSocialAccount.parse becomes null, and that null, like an account without
                // scid, returns null from parse before construction. Name and image fields are
                // optional; JSONObject.NULL or a non-String value reads as null.
                fun parse(payload: JSONObject, args: Args):FriendRequestCreated? {
                    return FriendRequestCreated(try { IdSocialAccount.parse(payload)?.scid } catch(ex:Exception) { null } ?: return null,
                            payload.opt(StringLookup.lookup(7046)) as? String,
                            ProfileImage.create(payload.opt(StringLookup.lookup(7047)) as? String, payload.opt(StringLookup.lookup(7048)) as? String),
                            args)
                }

                // Proto form: there is no try/catch here, so an exception from
                // IdSocialAccount.parse reaches the caller. An empty requester name becomes null,
                // and the image is built straight from requesterImage.
                fun parse(payload: NotificationFriendRequestCreated, args: Args):FriendRequestCreated? {
                    return FriendRequestCreated(IdSocialAccount.parse(payload.requesterAccount)?.scid
                            ?: return null,
                            payload.requesterName?.let { if(it.isNotEmpty()) it else null },
                            ProfileImage.create(payload.requesterImage),
                            args)
                }
            }
        }

        /**
         * An invitation from another account, holding its link, the inviting app and message and
         * button keys. Name and image are optional and everything else is required by both
         * parsers.
         */
        class InviteToPlay(
            val inviterAccount: AccountId,
            val inviterName: String?,
            val inviterImage: ProfileImage,
            val link: String,
            val inviterApplication: IdApp,
            val messageKey: String,
            val buttonKey: String,
            args: IdNotification.Args
        ): IdNotification.VisibleNotification(args) {

            /**
             * Returns true on every call, the same value as the base default.
             */
            override val muteable: Boolean
                get() = true

            // Two invites are the same when they come from the same account with the same link
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as InviteToPlay

                // Name, image, app and the keys are ignored. So an invite whose inviter name
                // changed still equals the earlier one for the same account and link.
                if (inviterAccount != other.inviterAccount) return false
                if (link != other.link) return false

                return true
            }

            /**
             * Hashes exactly the two fields equals compares, so equal invites hash equally.
             */
            override fun hashCode(): Int {
                var result = inviterAccount.hashCode()
                result = 31 * result + link.hashCode()
                return result
            }

            /**
             * Prints account, link and name; the app and both keys are left out.
             */
            override fun toString(): String {
                return buildString {
                    append(StringLookup.get(7756)).append(inviterAccount)
                    append(StringLookup.get(7757)).append(link)
                    append(StringLookup.get(7758)).append(inviterName)
                    append(')')
                }
            }

            companion object {
                /**
                 * JSON form: application, inviter id, link, message and button must be non-null
                 * Strings, and the application must also be accepted by IdApp.parse. Empty strings
                 * pass here, unlike in the proto form. Name and the two image fields are optional
                 * and combined by ProfileImage.create.
                 */
                fun parse(json: JSONObject, args: Args): InviteToPlay? {
                    val inviterApp = json.opt(StringLookup.get(1406)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val app = IdApp.parse(inviterApp) ?: return null
                    val inviterScid = json.opt(StringLookup.get(1407)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    // The raw id string is wrapped in AccountId as it stands, without going
                    // through IdSocialAccount as the proto form does.
                    val inviterScidParsed = AccountId(inviterScid)
                    val link = json.opt(StringLookup.get(1408)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val message = json.opt(StringLookup.get(1409)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val button = json.opt(StringLookup.get(1410)).takeIf { it != JSONObject.NULL } as? String ?: return null
                    val name = json.opt(StringLookup.get(1411)).takeIf { it != JSONObject.NULL } as? String
                    val avatarImage = json.opt(StringLookup.get(1412)).takeIf { it != JSONObject.NULL } as? String
                    val imageUrl = json.opt(StringLookup.get(1413)).takeIf { it != JSONObject.NULL } as? String
                    val image = ProfileImage.create(avatarImage, imageUrl)

                    return InviteToPlay(inviterScidParsed, name, image, link, app, message, button, args)
                }
                /**
                 * Proto form: every string is read with empty treated as missing. Empty required
                 * fields therefore reject the invite, and empty optional ones become null. The
                 * inviter id comes from IdSocialAccount.parse on inviterAccount and rejects the
                 * invite when that gives no scid.
                 */
                fun parse(notification: NotificationInviteToPlayReceived, args: Args): InviteToPlay? {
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

        /**
         * Carries a message key and image keys. Neither companion parse entry point produces it.
         * Equality and hashing use both fields and ignore the header.
         */
        class RequestFailed(
            val messageKey: String,
            val imageKeys: List<String>,
            args: Args
        ) : VisibleNotification(args) {
            override val muteable: Boolean = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as RequestFailed

                if (messageKey != other.messageKey) return false
                if (imageKeys != other.imageKeys) return false

                return true
            }

            override fun hashCode(): Int {
                var result = messageKey.hashCode()
                result = 31 * result + imageKeys.hashCode()
                return result
            }
        }

        /**
         * Purchases delivered to the user: the product is optional, the shop item list may be
         * empty and the token is required. Equality uses shopItems alone, so two notifications
         * with the same items but different tokens or products compare equal.
         */
        class PurchasesReceived(
            val product: IdShopProduct?,
            val productQuantity: Int,
            shopItems: List<IdShopItem>,
            val token: String,
            args: Args
        ) : VisibleNotification(args) {
            override val muteable: Boolean = false

            /**
             * Stored from the constructor parameter rather than declared in it. withShopItems
             * passes a replacement list to a new instance instead of changing this one.
             */
            val shopItems = shopItems

            /**
             * The new instance keeps product, quantity and token, gets a rebuilt header, and
             * starts with seen and silenced false.
             */
            fun withShopItems(shopItems: List<IdShopItem>): PurchasesReceived =
                PurchasesReceived(
                    product,
                    productQuantity,
                    shopItems,
                    token,
                    Args(pid = pid, pt = pt, issuedAt = issuedAt, expiration = expiration, notBefore = notBefore)
                )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as PurchasesReceived

                if (shopItems != other.shopItems) return false

                return true
            }

            override fun hashCode(): Int {
                return shopItems.hashCode()
            }

            companion object {
                /**
                 * JSON form: a product that is missing or throws while it is built becomes null
                 * instead of rejecting the notification. The shop item array and the token are
                 * both required.
                 */
                fun parse(obj: JSONObject, args: IdNotificationArgs): IdNotificationVisibleNotificationPurchasesReceived? {
                    val product = try {
                        IdShopProduct(obj.getJSONObject(StringLookup.get(3125)))
                    } catch (e: Exception) {
                        null
                    }
                    // The cast admits only an Int, so a quantity stored as a String such as "3",
                    // or as a Double, falls back to 1, as does a missing one.
                    val productQuantity = (obj.opt(StringLookup.get(3127)) as? Int?) ?: 1
                    val shopItems = try {
                        // IdShopItem.parse gets the whole array, so a missing array or an
                        // exception anywhere in it rejects the notification. The proto form below
                        // drops single bad items instead.
                        IdShopItem.parse(obj.getJSONArray(StringLookup.get(3128)))
                    } catch (e: Exception) {
                        null
                    }
                    if (shopItems == null) {
                        return null
                    }
                    // A cast to String gives null for JSONObject.NULL as well, so a null token
                    // rejects like a missing one; an empty string still passes.
                    val verificationToken = obj.opt(StringLookup.get(3130)) as? String?
                    if (verificationToken == null) {
                        return null
                    }
                    return IdNotificationVisibleNotificationPurchasesReceived(
                        product = product,
                        productQuantity = productQuantity,
                        shopItems = shopItems,
                        token = verificationToken,
                        args = args
                    )

                }

                /**
                 * Proto form: product failures become null, as in the JSON form, but each shop
                 * item that throws is dropped on its own. Three items where the second throws give
                 * a list of two. The quantity is taken as the message holds it, with no default of
                 * 1.
                 */
                fun parse(
                    received: NotificationPurchasesReceived,
                    args: IdNotificationArgs
                ): IdNotificationVisibleNotificationPurchasesReceived? {
                    val product = try {
                        IdShopProduct(received.product)
                    } catch (e: Exception) {
                        null
                    }
                    val productQuantity = received.productQuantity
                    // An empty token is treated as missing and rejects the notification before any
                    // shop item is built.
                    val verificationToken = received.token?.takeIf { it.isNotEmpty() } ?: return null
                    return IdNotificationVisibleNotificationPurchasesReceived(
                        product = product,
                        productQuantity = productQuantity,
                        shopItems = received.shopItemsList.mapNotNull {
                            try {
                                IdShopItem(it)
                            } catch (e: Exception) {
                                null
                            }
                        },
                        token = verificationToken,
                        args = args
                    )
                }
            }
        }

        /**
         * A promotion known at first only by dataJsonUrl and token. data stays null until withData
         * builds a copy holding the parsed content, and the getters below return null until then.
         * Equality uses only the URL and token, so the copy with data equals the copy without.
         */
        class Promotion(
            val dataJsonUrl: String,
            val token: String,
            args: IdNotificationArgs,
            val data: IdNotificationVisibleNotificationPromotionData? = null
        ) :
            IdNotificationVisibleNotification(args) {

            override val muteable: Boolean = false



            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as IdNotificationVisibleNotificationPromotion

                if (dataJsonUrl != other.dataJsonUrl) return false
                if (token != other.token) return false

                return true
            }

            override fun hashCode(): Int {
                var result = dataJsonUrl.hashCode()
                result = 31 * result + token.hashCode()
                return result
            }


            /**
             * Reads the content from one object inside json. Icon URL, background URL and
             * localization are required; link, the extra image URLs and the three styles are
             * optional. The style parsers call Color.parseColor, getString and getDouble, which
             * throw on a missing or malformed value. Nothing here catches that, so a bad style
             * object reaches the caller instead of giving null.
             */
            fun withData(json: JSONObject): IdNotificationVisibleNotificationPromotion? {
                // When json has no object under this key, null is returned and this instance stays
                // as it was; withData never modifies its receiver.
                val data = json.optJSONObject(StringLookup.get(6131)) ?: return null

                val iconUrl = data.opt(StringLookup.get(6132)) as? String?
                if (iconUrl == null) {
                    return null
                }
                val backgroundUrl = data.opt(StringLookup.get(6133)) as? String?
                if (backgroundUrl == null) {
                    return null
                }
                // A missing link still yields data, with link null.
                val link = data.opt(StringLookup.get(6134)) as? String?

                val localization = data.optJSONObject(StringLookup.get(6135))?.let {
                    IdNotificationVisibleNotificationPromotionLocalization.parse(it)
                }
                if (localization == null) {
                    return null
                }

                val backgroundIconUrl = data.opt(StringLookup.get(6136)) as? String
                val openButtonBackgroundUrl = data.opt(StringLookup.get(6137)) as? String
                val dismissButtonBackgroundUrl = data.opt(StringLookup.get(6138)) as? String
                val messageStyle = data.optJSONObject(StringLookup.get(6139))?.let {
                    IdNotificationVisibleNotificationPromotionTextStyle.parse(it)
                }
                val openButtonStyle = data.optJSONObject(StringLookup.get(6140))?.let {
                    IdNotificationVisibleNotificationPromotionTextStyle.parse(it)
                }
                val dismissButtonStyle = data.optJSONObject(StringLookup.get(6141))?.let {
                    IdNotificationVisibleNotificationPromotionTextStyle.parse(it)
                }

                // The new instance keeps this URL and token with a new Args holding the same
                // header values, and because equality ignores data it equals this one.
                return IdNotificationVisibleNotificationPromotion(
                    dataJsonUrl = this.dataJsonUrl,
                    token = this.token,
                    args = IdNotificationArgs(
                        pid = pid,
                        pt = pt,
                        issuedAt = issuedAt,
                        expiration = expiration,
                        notBefore = notBefore
                    ),
                    data = IdNotificationVisibleNotificationPromotionData(
                        iconUrl = iconUrl,
                        backgroundUrl = backgroundUrl,
                        link = link,
                        localization = localization,
                        backgroundIconUrl = backgroundIconUrl,
                        openButtonBackgroundUrl = openButtonBackgroundUrl,
                        dismissButtonBackgroundUrl = dismissButtonBackgroundUrl,
                        messageStyle = messageStyle,
                        openButtonStyle = openButtonStyle,
                        dismissButtonStyle = dismissButtonStyle
                    )
                )
            }

            /**
             * These read through to data and are null while data is absent, even iconUrl and
             * backgroundUrl, which are non-null inside Data.
             */
            val iconUrl get() = data?.iconUrl
            val backgroundUrl get() = data?.backgroundUrl
            val link get() = data?.link
            val localization get() = data?.localization
            val backgroundIconUrl get() = data?.backgroundIconUrl
            val openButtonBackgroundUrl get() = data?.openButtonBackgroundUrl
            val dismissButtonBackgroundUrl get() = data?.dismissButtonBackgroundUrl
            val messageStyle get() = data?.messageStyle
            val openButtonStyle get() = data?.openButtonStyle
            val dismissButtonStyle get() = data?.dismissButtonStyle

            /**
             * The three texts for the chosen language; parse returns null unless all three are
             * present as Strings.
             */
            data class Localization(
                val messageText: String,
                val openButtonText: String,
                val dismissButtonText: String
            ) {
                companion object {
                    // Language codes mapped to the alternative keys that may hold the same localization
                    private val LANGUAGE_EQUIVALENTS: Map<String, List<String>> = mapOf(
                        String(CharArray(2).apply {
                            // Each key and list entry is built character by character when the
                            // companion is first initialised, then interned. Map keys are compared
                            // with the lowercased language and list entries with lowercased JSON
                            // keys, so an entry containing upper-case letters could never match.
                            this[0] = (0x4c3d xor 0x4c5e).toChar()
                            this[1] = (this[0].code xor 0xd).toChar()
                        }).intern() to listOf(
                            String(CharArray(2).apply {
                                this[0] = (0x388e xor 0x38ed).toChar()
                                this[1] = (this[0].code xor 0xb).toChar()
                            }).intern(),
                            String(CharArray(2).apply {
                                this[0] = (0x6c51 xor 0x6c2b).toChar()
                                this[1] = (this[0].code xor 0x12).toChar()
                            }).intern(),
                            String(CharArray(5).apply {
                                this[4] = (0x70b3 xor 0x70dd).toChar()
                                this[2] = (this[4].code xor 0x43).toChar()
                                this[3] = (this[2].code xor 0x4e).toChar()
                                this[1] = (this[2].code xor 0x45).toChar()
                                this[0] = (this[3].code xor 0x19).toChar()
                            }).intern(),
                            String(CharArray(7).apply {
                                this[3] = (0x15d3 xor 0x15bb).toChar()
                                this[4] = (this[3].code xor 9).toChar()
                                this[1] = (this[4].code xor 9).toChar()
                                this[2] = (this[3].code xor 0x45).toChar()
                                this[5] = (this[4].code xor 0xf).toChar()
                                this[6] = (this[5].code xor 0x1d).toChar()
                                this[0] = (this[5].code xor 0x14).toChar()
                            }).intern()
                        ),
                        String(CharArray(3).apply {
                            this[1] = (0xffffc353 xor 0xffffc33d).toInt().toChar()
                            this[2] = (this[1].code xor 0x1a).toChar()
                            this[0] = (this[1].code xor 0xd).toChar()
                        }).intern() to listOf(
                            String(CharArray(3).apply {
                                this[0] = (0x15a6 xor 0x15c5).toChar()
                                this[2] = (this[0].code xor 0x17).toChar()
                                this[1] = (this[2].code xor 0x1c).toChar()
                            }).intern(),
                            String(CharArray(5).apply {
                                this[4] = (0xffff96e4 xor 0xffff9693).toInt().toChar()
                                this[3] = (this[4].code xor 3).toChar()
                                this[1] = (this[3].code xor 0x1c).toChar()
                                this[2] = (this[1].code xor 0x45).toChar()
                                this[0] = (this[1].code xor 0x12).toChar()
                            }).intern(),
                            String(CharArray(7).apply {
                                this[1] = (0xffffe10b xor 0xffffe163).toInt().toChar()
                                this[3] = (this[1].code xor 0).toChar()
                                this[0] = (this[1].code xor 0x12).toChar()
                                this[5] = (this[1].code xor 6).toChar()
                                this[6] = (this[1].code xor 0x1c).toChar()
                                this[4] = (this[6].code xor 0x15).toChar()
                                this[2] = (this[3].code xor 0x45).toChar()
                            }).intern(),
                            String(CharArray(5).apply {
                                this[1] = (0x5e5b xor 0x5e33).toChar()
                                this[4] = (this[1].code xor 3).toChar()
                                this[3] = (this[4].code xor 3).toChar()
                                this[0] = (this[4].code xor 0x11).toChar()
                                this[2] = (this[3].code xor 0x45).toChar()
                            }).intern()
                        ),
                        String(CharArray(2).apply {
                            this[0] = (0xffffc268 xor 0xffffc202).toInt().toChar()
                            this[1] = (this[0].code xor 0x1a).toChar()
                        }).intern() to listOf(
                            String(CharArray(2).apply {
                                this[0] = (0x3773 xor 0x3719).toChar()
                                this[1] = (this[0].code xor 0xb).toChar()
                            }).intern()
                        ),
                        String(CharArray(2).apply {
                            this[1] = (0xffffbce6 xor 0xffffbc94).toInt().toChar()
                            this[0] = (this[1].code xor 0x19).toChar()
                        }).intern() to listOf(
                            String(CharArray(2).apply {
                                this[0] = (0xffff92f4 xor 0xffff929f).toInt().toChar()
                                this[1] = (this[0].code xor 4).toChar()
                            }).intern()
                        )
                    )

                    /**
                     * Selects one language entry from json and reads its three texts. The language
                     * comes from the shared configuration and is lowercased with Locale.US, so the
                     * case mapping does not depend on the device locale. When the language has
                     * equivalents, the first key that keys() yields whose lowercase form is in
                     * that list is then used with its original spelling.
                     */
                    fun parse(json: JSONObject): Promotion.Localization? {
                        val currentLocale = SupercellId.sharedServices.configuration.language
                                .toLowerCase(Locale.US)

                        // Only languages that have an entry in the map scan the JSON keys; for the
                        // others languageEquivalent is null and the direct lookup follows.
                        val languageEquivalent = LANGUAGE_EQUIVALENTS[currentLocale]?.let { equivalents ->
                            json.keys().asSequence().find {
                                it.toLowerCase(Locale.US) in equivalents
                            }
                        }

                        // Equivalent key first, then the current language, then the default entry
                        val jsonObject = languageEquivalent?.let { json.optJSONObject(it) }
                                ?: json.optJSONObject(currentLocale)
                                ?: json.optJSONObject(StringLookup.lookup(2155))
                                ?: return null

                        // A missing or non-String text returns null from parse; the other language
                        // entries are not tried once one object has been chosen.
                        return Promotion.Localization(
                            messageText = jsonObject.opt(StringLookup.lookup(2156)) as? String ?: return null,
                            openButtonText = jsonObject.opt(StringLookup.lookup(2157)) as? String ?: return null,
                            dismissButtonText = jsonObject.opt(StringLookup.lookup(2158)) as? String ?: return null
                        )
                    }
                }
            }

            /**
             * parse reads with getString and getDouble, which throw JSONException when a key is
             * missing, and with Color.parseColor, which throws IllegalArgumentException for an
             * unknown color. None of these is caught here. The width is read as a double and
             * narrowed to Float.
             */
            data class OutlineStyle(val color: Int, val width: Float) {
                companion object {
                    fun parse(json: JSONObject): OutlineStyle {
                        return OutlineStyle(
                                Color.parseColor(json.getString(StringLookup.lookup(7370))),
                                json.getDouble(StringLookup.lookup(7371)).toFloat()
                        )
                    }
                }
            }

            /**
             * Built the same way as OutlineStyle. Radius, dx and dy are read as doubles and
             * narrowed to Float, color is parsed from a string, and a missing or bad value throws
             * out of parse.
             */
            data class ShadowStyle(val radius: Float, val dx: Float, val dy: Float, val color: Int) {
                companion object {
                    fun parse(json: JSONObject): ShadowStyle {
                        return ShadowStyle(
                            json.getDouble(StringLookup.lookup(7701)).toFloat(),
                            json.getDouble(StringLookup.lookup(7702)).toFloat(),
                            json.getDouble(StringLookup.lookup(7703)).toFloat(),
                            Color.parseColor(json.getString(StringLookup.lookup(7704)))
                        )
                    }
                }
            }

            /**
             * Every field may be null when its key is absent. textColor throws when present as a
             * String that Color.parseColor rejects, and outline and shadow throw when their object
             * is present but incomplete.
             */
            data class TextStyle(
                val fontUrl: String?,
                val textColor: Int?,
                val textSize: Float?,
                val lineHeight: Int?,
                val outline: IdNotificationVisibleNotificationPromotionOutlineStyle?,
                val shadow: IdNotificationVisibleNotificationPromotionShadowStyle?
            ) {
                companion object {
                    /**
                     * For textSize, an Int 14 becomes 14.0 and then 14.0f. lineHeight is taken
                     * only when stored as an Int, so a Double line height reads as null.
                     */
                    fun parse(json: JSONObject) = IdNotificationVisibleNotificationPromotionTextStyle(
                        fontUrl = json.opt(StringLookup.get(6274)) as? String,
                        textColor = (json.opt(StringLookup.get(6275)) as? String)?.let { Color.parseColor(it) },
                        // Only Int, Long and Double values are accepted as a size
                        textSize = when (val size = json.opt(StringLookup.get(6276))) {
                            is Int -> size.toDouble()
                            is Long -> size.toDouble()
                            is Double -> size
                            else -> null
                        }?.toFloat(),
                        lineHeight = (json.opt(StringLookup.get(6277)) as? Int?),
                        outline = json.optJSONObject(StringLookup.get(6278))?.let {
                            IdNotificationVisibleNotificationPromotionOutlineStyle.parse(it)
                        },
                        shadow = json.optJSONObject(StringLookup.get(6279))?.let {
                            IdNotificationVisibleNotificationPromotionShadowStyle.parse(it)
                        }
                    )
                }
            }

            /**
             * Holds the promotion content that withData builds. iconUrl, backgroundUrl and
             * localization are the only non-null fields, because withData rejects data without
             * them.
             */
            data class Data(
                val link: String?,
                val iconUrl: String,
                val backgroundIconUrl: String?,
                val localization: IdNotification.VisibleNotification.Promotion.Localization,
                val backgroundUrl: String,
                val openButtonBackgroundUrl: String?,
                val dismissButtonBackgroundUrl: String?,
                val messageStyle: IdNotification.VisibleNotification.Promotion.TextStyle?,
                val openButtonStyle: IdNotification.VisibleNotification.Promotion.TextStyle?,
                val dismissButtonStyle: IdNotification.VisibleNotification.Promotion.TextStyle?
            )

            companion object {
                /**
                 * Proto form: token and data URL must be non-empty; the content is not read here,
                 * so the result has null data until withData is applied.
                 */
                fun parse(promotion: NotificationPromotion, args: IdNotification.Args): IdNotification.VisibleNotification.Promotion? {
                    val token = promotion.token?.takeIf { it.isNotEmpty() } ?: return null
                    val dataJsonUrl = promotion.dataJsonUrl?.takeIf { it.isNotEmpty() } ?: return null

                    return IdNotification.VisibleNotification.Promotion(dataJsonUrl, token, args)
                }

                /**
                 * JSON form: token and URL only need to be Strings, so empty values pass. Both
                 * type strings that the JWT parser routes to Promotion arrive here.
                 */
                fun parse(json: JSONObject, args: IdNotification.Args): IdNotification.VisibleNotification.Promotion? {
                    // JSONObject.NULL is not a String, so it yields null as well
                    val token = json.opt(StringLookup.get(1978)) as? String ?: return null

                    val dataJsonUrl = json.opt(StringLookup.get(1979)) as? String ?: return null

                    return IdNotification.VisibleNotification.Promotion(dataJsonUrl, token, args)
                }
            }
        }

        /**
         * Carries only a token. It cannot be muted and is not shown while a window is open.
         */
        class AddIngameFriends(val token: String,
                               args: Args):IdNotification.VisibleNotification(args) {
            override val muteable: Boolean = false

            override val showIfWindowOpen: Boolean = false

            /**
             * Requires other to be exactly AddIngameFriends, which matches the javaClass test used
             * elsewhere, then compares token; muteable is constant false here.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if(other?.javaClass != AddIngameFriends::class.java)
                    return false

                other as AddIngameFriends
                if(token != other.token)
                    return false
                if(muteable != other.muteable)
                    return false
                return true
            }

            override fun hashCode(): Int {
                var result = token.hashCode()
                result = result * 31 + muteable.hashCode()
                return result
            }

            companion object {
                /**
                 * Proto form: a null or empty token returns null before the !! is reached.
                 */
                fun parse(payload: NotificationAddIngameFriends, args: Args):AddIngameFriends? {
                    if (payload.token?.isNotEmpty() != true)
                        return null
                    return AddIngameFriends(payload.token!!, args)
                }

                /**
                 * JSON form: any String token is accepted, an empty one included; anything else,
                 * JSONObject.NULL among it, returns null.
                 */
                fun parse(payload: JSONObject, args: Args):AddIngameFriends? {
                    return AddIngameFriends(payload.opt(StringLookup.lookup(7460)) as? String ?: return null, args)
                }
            }
        }

        /**
         * Defined by its keys and link; buttonKey and gameIconKey are optional. Equality and
         * hashing cover all five fields, and a null optional key adds 0 to the hash.
         */
        class Custom(val messageKey: String,
                      val buttonKey: String?,
                      val link: String,
                      val logoImageKey: String,
                      val gameIconKey: String?,
                      args: Args):IdNotification.VisibleNotification(args) {

            override val muteable: Boolean = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if(other?.javaClass != Custom::class.java)
                    return false

                other as Custom
                if(messageKey != other.messageKey)
                    return false
                if(buttonKey != other.buttonKey)
                    return false
                if(link != other.link)
                    return false
                if(logoImageKey != other.logoImageKey)
                    return false
                if(gameIconKey != other.gameIconKey)
                    return false
                return true
            }

            override fun hashCode(): Int {
                var result = messageKey.hashCode()
                result = result * 31 + (buttonKey?.hashCode() ?: 0)
                result = result * 31 + link.hashCode()
                result = result * 31 + logoImageKey.hashCode()
                result = result * 31 + (gameIconKey?.hashCode() ?: 0)
                return result
            }

            companion object {
                /**
                 * Proto form: each string becomes null when empty. A null messageKey, link or
                 * logoImageKey then returns null from parse through the elvis before the
                 * constructor runs, while the optional keys simply stay null.
                 */
                fun parse(payload: NotificationCustom, args: Args):Custom? {
                    return Custom(payload.messageKey?.let { if (it.isNotEmpty()) it else null }
                            ?: return null,
                            payload.buttonKey?.let { if (it.isNotEmpty()) it else null },
                            payload.link?.let { if (it.isNotEmpty()) it else null }
                                    ?: return null,
                            payload.logoImageKey?.let { if (it.isNotEmpty()) it else null }
                                    ?: return null,
                            payload.gameIconKey?.let { if (it.isNotEmpty()) it else null },
                            args)
                }

                /**
                 * JSON form: the same three keys are required but only need to be Strings, so
                 * empty values pass; the optional keys are null when absent or of another type.
                 */
                fun parse(payload: JSONObject, args: Args):Custom? {
                    return Custom(payload.opt(StringLookup.lookup(3784)) as? String ?: return null,
                            payload.opt(StringLookup.lookup(3785)) as? String,
                            payload.opt(StringLookup.lookup(3786)) as? String ?: return null,
                            payload.opt(StringLookup.lookup(3787)) as? String ?: return null,
                            payload.opt(StringLookup.lookup(3788)) as? String,
                            args)
                }
            }
        }

        /**
         * A donated shop item with its token. Equality and hash use shopItem alone, so two
         * donations of equal items with different tokens compare equal.
         */
        class DonationReceived(val shopItem: IdShopItem,
                               val token: String,
                               args: Args):IdNotification.VisibleNotification(args) {
            override val muteable: Boolean = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if(other?.javaClass != DonationReceived::class.java) return false
                other as DonationReceived
                if(shopItem!=other.shopItem)
                    return false
                return true
            }

            override fun hashCode(): Int {
                var result = shopItem.hashCode()
                return result
            }

            companion object {
                /**
                 * JSON form: the shop item is built from the whole payload object, not from a
                 * nested one, and an exception while building it gives null. The token must be a
                 * String, empty allowed.
                 */
                fun parse(payload: JSONObject, args: Args):DonationReceived? {
                    return DonationReceived(try { IdShopItem(payload) } catch(ex:Exception) { null } ?: return null,
                        payload.opt(StringLookup.lookup(513)) as? String ?: return null,
                        args)
                }

                /**
                 * Proto form: a shop item that throws gives null and an empty token is rejected.
                 */
                fun parse(payload: NotificationDonationReceived, args: Args):DonationReceived? {
                    return DonationReceived(try {
                        IdShopItem(payload.shopItem)
                    } catch(ex:Exception) { null } ?: return null,
                            payload.token?.takeIf { it.isNotEmpty() } ?: return null,
                            args)
                }
            }
        }

        /**
         * An item plus image keys, produced by neither companion parse entry point. Equality
         * covers both fields but not the header.
         */
        class ItemAddedToInventory(
            val shopItem: IdShopItem,
            val imageKeys: List<String>,
            args: IdNotification.Args
        ): IdNotification.VisibleNotification(args) {

            override val muteable: Boolean
                get() = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as ItemAddedToInventory

                if (shopItem != other.shopItem) return false
                if (imageKeys != other.imageKeys) return false

                return true
            }

            override fun hashCode(): Int {
                var result = shopItem.hashCode()
                result = 31 * result + imageKeys.hashCode()
                return result
            }

        }

    }

    /**
     * issuedAt and expiration both take the construction time, pid and pt are null and notBefore
     * is the epoch.
     */
    data class InternalWsErrorEvent(val status: Int, val data: String?, val tillTime: Long): IdNotification(null, null, Date(), Date(), Date(0))

    /**
     * Carries only an id and is not a VisibleNotification. The internal constructor keeps
     * construction inside the module, and since equals and hashCode are not overridden, instances
     * compare by identity.
     */
    class DonationAccepted internal constructor(val id: String, args: IdNotification.Args) : IdNotification(args) {
        companion object {
            /**
             * JSON form: JSONObject.NULL and non-String values both give null, while an empty
             * string is accepted.
             */
            fun parse(json: JSONObject, args: IdNotification.Args) =
                json.opt(StringLookup.get(1722)).let { if (it == JSONObject.NULL) null else it as? String }?.let {
                    DonationAccepted(it, args)
                }

            /**
             * Proto form: an empty id gives null.
             */
            fun parse(it: NotificationDonationAccepted, args: IdNotification.Args) =
                it.id?.takeIf { it.isNotEmpty() }?.let {
                    DonationAccepted(it, args)
                }
        }

    }

    /**
     * Same shape and rules as DonationAccepted, read from its own JSON key and proto message.
     */
    class DonationRejected internal constructor(val id: String, args: IdNotification.Args) : IdNotification(args) {
        companion object {
            fun parse(json: JSONObject, args: IdNotification.Args) =
                json.opt(StringLookup.get(6312)).let { if (it == JSONObject.NULL) null else it as? String }?.let {
                    DonationRejected(it, args)
                }

            fun parse(it: NotificationDonationRejected, args: IdNotification.Args) =
                it.id?.takeIf { it.isNotEmpty() }?.let {
                    DonationRejected(it, args)
                }
        }
    }

    /**
     * Carries the removed account as an IdSocialAccount. The JSON parser turns any exception from
     * IdSocialAccount.parse into null, while the proto parser has no try/catch, so an exception
     * there reaches the caller.
     */
    class FriendRemoved internal constructor(val account: IdSocialAccount, args: IdNotification.Args) : IdNotification(args) {
        companion object {
            fun parse(json: JSONObject, args: IdNotification.Args): FriendRemoved?
                    = try { IdSocialAccount.parse(json) }
                    catch (e: Exception) { null }
                    ?.let { FriendRemoved(it, args) }

            fun parse(it: NotificationFriendRemoved, args: IdNotification.Args): FriendRemoved?
                    = IdSocialAccount.parse(it.removedAccount)
                    ?.let { FriendRemoved(it, args) }
        }
    }

    /**
     * Carries the friend built by IdFriend.parseFriend from the JSON object or from the proto
     * requestee; a null from parseFriend gives null, and neither form catches exceptions.
     */
    class FriendRequestAccepted internal constructor(val friend: IdFriend, args: IdNotification.Args) : IdNotification(args) {
        companion object {
            fun parse(json: JSONObject, args: IdNotification.Args) =
                    IdFriend.parseFriend(json)?.let { FriendRequestAccepted(it, args) }

            fun parse(it: NotificationFriendRequestAccepted, args: IdNotification.Args) =
                    IdFriend.parseFriend(it.requestee)?.let { FriendRequestAccepted(it, args) }
        }
    }

    /**
     * Same pattern as FriendRemoved, reading the requester account in the proto form.
     */
    class FriendRequestCancelled internal constructor(val account: IdSocialAccount, args: IdNotification.Args) : IdNotification(args) {
        companion object {
            fun parse(json: JSONObject, args: IdNotification.Args): FriendRequestCancelled?
                    = try { IdSocialAccount.parse(json) }
                    catch (e: Exception) { null }
                    ?.let { FriendRequestCancelled(it, args) }

            fun parse(it: NotificationFriendRequestCancelled, args: IdNotification.Args): FriendRequestCancelled?
                    = IdSocialAccount.parse(it.requesterAccount)
                    ?.let { FriendRequestCancelled(it, args) }
        }
    }

    /**
     * Same pattern as FriendRemoved, reading the requestee account in the proto form.
     */
    class FriendRequestRejected internal constructor(val account: IdSocialAccount, args: IdNotification.Args) : IdNotification(args) {
        companion object {
            fun parse(json: JSONObject, args: IdNotification.Args): FriendRequestRejected?
                    = try { IdSocialAccount.parse(json) }
                    catch (e: Exception) { null }
                    ?.let { FriendRequestRejected(it, args) }

            fun parse(it: NotificationFriendRequestRejected, args: IdNotification.Args): FriendRequestRejected?
                    = IdSocialAccount.parse(it.requesteeAccount)
                    ?.let { FriendRequestRejected(it, args) }
        }
    }

    /**
     * The JSON form wraps any String, even an empty one, as an AccountId without checks. The proto
     * form accepts only an IdSocialAccount.Scid result and returns null for any other kind of
     * account.
     */
    class InviteToPlayRejected internal constructor(val inviteeAccount: AccountId, args: IdNotification.Args) : IdNotification(args) {
        companion object {
            fun parse(json: JSONObject, args: IdNotification.Args) =
                json.opt(StringLookup.get(4939)).let { if (it == JSONObject.NULL) null else it as? String }?.let { AccountId(it) }?.let {
                    InviteToPlayRejected(it, args)
                }

            fun parse(it: NotificationInviteToPlayRejected, args: IdNotification.Args) =
                    (IdSocialAccount.parse(it.inviteeAccount) as? IdSocialAccount.Scid)?.let { InviteToPlayRejected(it.scid, args) }
        }
    }

    /**
     * Carries a token. The JSON form accepts any String, empty included, while the proto form
     * rejects an empty token.
     */
    class Ping internal constructor(val token: String, args: IdNotification.Args) : IdNotification(args) {
        companion object {
            fun parse(json: JSONObject, args: IdNotification.Args) =
                    json.opt(StringLookup.get(5024)).let { if (it == JSONObject.NULL) null else it as? String }?.let {
                        Ping(it, args)
                    }

            fun parse(it: NotificationPing, args: IdNotification.Args) =
                    it.token?.takeIf { it.isNotEmpty() }?.let {
                        Ping(it, args)
                    }
        }
    }

    companion object {

        /**
         * Builds the header and dispatches on the message kind. pid and pt are read from the
         * shared configuration at call time, not from the message, and no check for null is made
         * on them here. Any kind not listed gives null, and no arm produces RequestFailed,
         * ItemAddedToInventory or InternalWsErrorEvent.
         */
        fun parse(notification: NotificationMessage): IdNotification? {
            val pid = SupercellId.sharedServices.configuration.gameAccountPid
            val pt = SupercellId.sharedServices.configuration.gameAccountPt

            // Timestamps go through Timestamp.date below. A missing one falls back to the current
            // time, and the one-day expiry default counts from the moment of parsing, not from
            // issuedAt: 86400000 ms is 24 × 60 × 60 × 1000.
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

            // Both entry points build Args in this same order before dispatch, so each subtype
            // receives its header the same way whatever the source.
            val args = Args(pid, pt, issuedAt, expiration, notBefore)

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
         * Takes the body claims from JwtUtil.getBody, then a data object, its type string and its
         * notification object. It returns null as soon as any of these is missing or of another
         * type. The type is uppercased with Locale.US before matching, so the lookup strings it is
         * compared with must be upper case to match.
         */
        fun parse(notificationStr: String): IdNotification? {
            return JwtUtil.getBody(notificationStr)?.let { claims: JSONObject ->

                claims.optJSONObject(StringLookup.get(543))?.let { data: JSONObject ->

                    (data.opt(StringLookup.get(544)) as? String)?.uppercase(Locale.US)?.let { type ->

                        data.optJSONObject(StringLookup.get(547))?.let { notificationObj: JSONObject ->

                            val pid = claims.opt(StringLookup.get(548)) as? String
                            val pt = claims.opt(StringLookup.get(549)) as? String

                            // Unlike the proto path, pid and pt come from the claims and a token
                            // with neither is rejected. Because let is inline, this return leaves
                            // parse itself, not only the lambda.
                            if (pid == null && pt == null) return null

                            // Claim times are in seconds. An Int is widened to Long before the
                            // later multiplication by 1000, so 3_000_000 becomes 3_000_000_000 ms
                            // without Int overflow. Any other type, such as a Double, counts as
                            // missing and falls back to the current time.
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
                            // notBefore is read from the data object, while issuedAt and
                            // expiration come from the top-level claims.
                            val notBeforeTimestamp = when (val value = data.opt(StringLookup.get(552))) {
                                is Long -> value
                                is Int -> value.toLong()
                                else -> null
                            }

                            // Example: an issued-at claim of 90 gives Date(90000), 90 seconds
                            // after the epoch.
                            val issuedAt: Date = issuedAtTimestamp?.let { Date(it * 1000) } ?: Date()
                            // Without an expiration the notification is valid for one day
                            val expiration: Date = expirationTimestamp?.let { Date(it * 1000) } ?: Date().apply { time += 86400000L }
                            val notBefore: Date = notBeforeTimestamp?.let { Date(it * 1000) } ?: Date()
                            val args = Args(pid, pt, issuedAt, expiration, notBefore)

                            // The branch values are compared in order until one equals type. Two
                            // of them lead to Promotion, and any other type gives null. Each JSON
                            // parser receives the inner notification object, not the claims.
                            when (type) {
                                StringLookup.get(565) -> VisibleNotification.InviteToPlay.parse(notificationObj, args)
                                StringLookup.get(563) -> VisibleNotification.FriendRequestCreated.parse(notificationObj, args)
                                StringLookup.get(569) -> FriendRequestAccepted.parse(notificationObj, args)
                                StringLookup.get(564) -> FriendRequestRejected.parse(notificationObj, args)
                                StringLookup.get(566) -> FriendRequestCancelled.parse(notificationObj, args)
                                StringLookup.get(558) -> FriendRemoved.parse(notificationObj, args)
                                StringLookup.get(553) -> VisibleNotification.FriendRequestsPending.parse(notificationObj, args)
                                StringLookup.get(554) -> VisibleNotification.AddIngameFriends.parse(notificationObj, args)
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
 * Converts seconds and nanos to epoch milliseconds, truncating the nanos: seconds 1 with nanos
 * 1_999_999 give 1001 ms. Both terms are Long, so the sum does not overflow Int.
 */
fun Timestamp.date(): Date = Date(seconds * 1000 + nanos / 1_000_000L)

/**
 * Returns the result of block, or null when block throws any Exception. A block that returns null
 * also gives null, so the two outcomes cannot be told apart.
 */
private inline fun <T : Any> safeTry(block: () -> T?): T? = try {
    block()
} catch (e: Exception) {
    null
}

// The flat names some of the notification code uses for the nested classes above.
typealias IdNotificationArgs = IdNotification.Args
typealias IdNotificationVisibleNotification = IdNotification.VisibleNotification
typealias IdNotificationVisibleNotificationPurchasesReceived = IdNotification.VisibleNotification.PurchasesReceived
typealias IdNotificationVisibleNotificationPromotion = IdNotification.VisibleNotification.Promotion
typealias IdNotificationVisibleNotificationPromotionData = IdNotification.VisibleNotification.Promotion.Data
typealias IdNotificationVisibleNotificationPromotionLocalization = IdNotification.VisibleNotification.Promotion.Localization
typealias IdNotificationVisibleNotificationPromotionTextStyle = IdNotification.VisibleNotification.Promotion.TextStyle
typealias IdNotificationVisibleNotificationPromotionOutlineStyle = IdNotification.VisibleNotification.Promotion.OutlineStyle
typealias IdNotificationVisibleNotificationPromotionShadowStyle = IdNotification.VisibleNotification.Promotion.ShadowStyle
