/*
 * Represents the states of a shop item as a sealed hierarchy, built either from a protocol
 * notification message or from a JSON object. The two states that carry no data are singletons
 * whose toString returns a looked-up string. The other three are data classes that hold a claim
 * token, a target account, or sender details. parse switches on the message's status case.
 * parseJson uppercases the status string with the English locale, classifies it, and then reads
 * only the keys that state needs.
 */
package com.sellerex.id.model

import app.classify.StringClassifier
import app.shop.IdShopItemStatusType
import app.nativebridge.StringLookup
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Because the class is sealed, a when over these five subtypes can be exhaustive without an else
 * branch.
 */
sealed class IdShopItemStatus {
    object Available : IdShopItemStatus() {
        /**
         * This replaces the default object toString with the looked-up string.
         */
        override fun toString(): String = StringLookup.lookup(4213)
    }
    object DonationAccepted : IdShopItemStatus() {
        override fun toString(): String = StringLookup.lookup(1119)
    }
    data class ClaimInProgress(val claimToken: String) : IdShopItemStatus()
    data class DonationSent(val toScid: AccountId) : IdShopItemStatus()
    data class DonationReceived(
        val fromScid: AccountId,
        val name: String?,
        val image: ProfileImage,
        val timestamp: Date) : IdShopItemStatus()

    companion object {
        /**
         * Any status case outside the five listed, such as an unset one, throws
         * IllegalArgumentException with no message.
         */
        fun parse(status: com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatus) = when (status.statusCase) {
            IdShopItemStatusType.AVAILABLE -> Available
            IdShopItemStatusType.DONATION_SENT -> DonationSent(AccountId(status.donationSent.toScid))
            IdShopItemStatusType.DONATION_RECEIVED -> DonationReceived(
                AccountId(status.donationReceived.fromScid),
                status.donationReceived.name,
                ProfileImage.create(status.donationReceived.image),
                status.donationReceived.timestamp.date())
            IdShopItemStatusType.DONATION_ACCEPTED -> DonationAccepted
            IdShopItemStatusType.CLAIM_IN_PROGRESS -> ClaimInProgress(status.claimInProgress.claimToken)
            else -> throw IllegalArgumentException()
        }

        // Optional string fields: missing keys, JSON nulls and non-string values all become null
        fun parseJson(json: JSONObject) = when (json.getString(StringLookup.lookup(6117)).toUpperCase(Locale.ENGLISH).let(StringClassifier::classify)) {
            StringClassifier.AVAILABLE -> Available
            // The required keys are read with getString or getLong, which throw JSONException when
            // the key is absent.
            StringClassifier.DONATION_SENT -> DonationSent(AccountId(json.getString(StringLookup.lookup(6128))))
            // The timestamp is read as a long and passed to Date, so it is taken as milliseconds
            // since the epoch.
            StringClassifier.DONATION_RECEIVED -> DonationReceived(
                AccountId(json.getString(StringLookup.lookup(6123))),
                json.opt(StringLookup.lookup(6124))?.takeUnless { it == JSONObject.NULL } as? String,
                ProfileImage.create(json.opt(StringLookup.lookup(6125))?.takeUnless { it == JSONObject.NULL } as? String, json.opt(StringLookup.lookup(6126))?.takeUnless { it == JSONObject.NULL } as? String),
                Date(json.getLong(StringLookup.lookup(6127)))
            )
            StringClassifier.DONATION_ACCEPTED -> DonationAccepted
            StringClassifier.CLAIM_IN_PROGRESS -> ClaimInProgress(json.getString(StringLookup.lookup(6121)))
            // classify throws for any other status, so no other code arrives here.
            else -> throw IllegalArgumentException()
        }
    }
}
