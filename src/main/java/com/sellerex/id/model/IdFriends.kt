/*
 * Turns a JSON array of entries into lists grouped by relationship. Each object element is sent by
 * its account kind either to IdFriendInfo or to IdFriendRequestSentToAppAccount. Elements that
 * fail with JSON or parse errors are logged and skipped. The remaining IdFriendInfo entries are
 * then split by relationship type.
 */
package com.sellerex.id.model

import io.sentry.android.core.SentryLogcatAdapter
import java.text.ParseException
import app.nativebridge.StringLookup
import org.json.JSONArray
import org.json.JSONException

data class IdFriends(
    val friends: List<IdFriendInfo>,
    val sentInvites: List<IdFriendInfo>,
    val sentInvitesToAppAccount: List<IdFriendRequestSentToAppAccount>,
    val receivedInvites: List<IdFriendInfo>,
    val strangers: List<IdFriendInfo>,
) {

    /**
     * Computed once on first access. It covers only friends and sentInvites, wrapping each in
     * Scid, so received invites and app-account requests are excluded.
     */
    val alreadyFriendsOrSent: Set<IdSocialAccount> by lazy {
        (friends + sentInvites).map { IdSocialAccount.Scid(it.account) }.toSet()
    }

    companion object {
        fun parse(array: JSONArray): IdFriends {
            val errPrefix = StringLookup.get(7215)
            val tag = StringLookup.get(7216)
            val all = mutableListOf<IdFriendInfo>()
            val appAccounts = mutableListOf<IdFriendRequestSentToAppAccount>()

            for (i in 0 until array.length()) {
                try {
                    // Non-object elements, such as strings or JSON nulls, are skipped without any
                    // log entry.
                    val o = array.optJSONObject(i) ?: continue

                    when (IdSocialAccount.parse(o)) {
                        is IdSocialAccount.Scid -> {
                            all.add(IdFriendInfo(o))
                        }
                        is IdSocialAccount.AppAccount -> {
                            appAccounts.add(IdFriendRequestSentToAppAccount(o))
                        }
                    }
                } catch (je: JSONException) {
                    // Only this element is dropped and the loop goes on. Exception types other
                    // than these two propagate out of parse.
                    SentryLogcatAdapter.w(tag, errPrefix + je.localizedMessage)
                } catch (pe: ParseException) {
                    SentryLogcatAdapter.w(tag, errPrefix + pe.localizedMessage)
                }
            }

            // Array order is kept. Entries whose relationship is none of the three types stay in
            // all but land in no list.
            val friends = all.filter { it.relationship is IdRelationshipStatus.Acquaintance.Friends }
            val sentInvites = all.filter { it.relationship is IdRelationshipStatus.Acquaintance.RequestSent }
            val receivedInvites = all.filter { it.relationship is IdRelationshipStatus.Acquaintance.RequestReceived }

            return IdFriends(
                friends = friends,
                sentInvites = sentInvites,
                sentInvitesToAppAccount = appAccounts,
                receivedInvites = receivedInvites,
                strangers = emptyList()
            )
        }
    }
}
