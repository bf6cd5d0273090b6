/*
 * Turns friend data from a JSON object, a JSON array or a Friend notification into IdFriend values
 * that hold an ID, a display name and a ProfileImage. The JSON path needs the ID key: on a
 * JSONException it logs a warning and returns null. The Friend path returns null unless the
 * account parses to a social account that carries a scid. accountId and avatarImage are rebuilt
 * from the stored fields on every read.
 */
package com.sellerex.id

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.websocket.proxy.protocol.notifications.friends.Friend
import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.nativebridge.StringLookup

data class IdFriend(
    val supercellId: String,
    val name: String,
    val image: ProfileImage
) {
    val accountId: AccountId
        get() = AccountId(supercellId)

    val avatarImage: String
        get() = image.avatarStringOrUrl

    companion object {
        fun parseFriend(json: JSONObject): IdFriend? {
            try {
                // getString throws JSONException when this key is absent, which sends the parse to
                // the null return below.
                val supercellId = json.getString(StringLookup.get(1015))
                // A missing or non-string name falls back to a fixed looked-up string rather than
                // failing the parse.
                val name = (json.opt(StringLookup.get(1017)) as? String) ?: StringLookup.get(1018)
                val image = ProfileImage.create(
                    json.opt(StringLookup.get(1019)) as? String,
                    json.opt(StringLookup.get(1020)) as? String
                )
                return IdFriend(supercellId, name, image)
            } catch (e: JSONException) {
                SentryLogcatAdapter.w(
                    StringLookup.get(1022),
                    StringLookup.get(1021) + e.localizedMessage
                )
                return null
            }
        }

        fun parseFriends(friendsJson: JSONArray): List<IdFriend> {
            // Entries that are not objects become null and are dropped along with any that
            // parseFriend rejects, so [object, 5, object without ID] gives at most one friend.
            return (0 until friendsJson.length())
                .map { i -> friendsJson.optJSONObject(i) }
                .mapNotNull({ json: JSONObject? ->
                    if (json != null) parseFriend(
                        json
                    ) else null
                })
        }

        fun parseFriend(friend: Friend): IdFriend? {
            val socialAccount = IdSocialAccount.parse(friend.getAccount())
            if (socialAccount != null) {
                val supercellId = socialAccount.scid?.scid
                if (supercellId != null) {
                    val profileImage =
                        ProfileImage.create(friend.getImage()?.getAvatarImage(), friend.getImage()?.getImageUrl())
                    return IdFriend(supercellId, friend.getName(), profileImage)
                }
            }
            return null
        }
    }
}
