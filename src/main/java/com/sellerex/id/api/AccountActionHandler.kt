/*
 * Runs one of several account and friends jobs chosen by the kind number, casting the untyped
 * target and argument to the types that kind needs. Kind 0 turns each entry of a shared-account
 * JSON object into a profile or keeps its error. Kind 1 logs an event and requests all friends.
 * Kinds 2 and 3 handle dialog dismissal, and other kinds load a friends list.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.scancode.ScanCodeFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.storage.FriendsStorage
import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONObject

// Returns the value under the key if it is a string, treating JSON null as missing.
private fun JSONObject.optStringOrNull(name: String): String? {
    // Absent keys and JSON null both read as missing.
    val value = opt(name)?.takeUnless { it == JSONObject.NULL }
    // Non-strings also give null: {"k": 5} yields null where optString yields "5".
    return value as? String
}

class AccountActionHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(e: Any): Any = when (kind) {
        0 -> {
            val data = e as JSONObject
            // names() is null for an empty object, which gives an empty list.
            val keys = data.names() ?: JSONArray()
            val client = target as AccountApiClient
            (0 until keys.length()).map { index ->
                when (val either = client.handleSharedAccountData(data.getJSONObject(keys.getString(index)))) {
                    is Either.Left -> {
                        // Left carries the entry's JSON, which is turned into a SharedProfile;
                        // Right keeps its exception, so one bad entry does not stop the rest.
                        val value = either.value as JSONObject
                        // A missing id throws JSONException; the other fields are optional.
                        val id = AccountId(value.getString(StringLookup.get(3280)))
                        val name = value.optStringOrNull(StringLookup.get(3281))
                        val nested = value.optJSONObject(StringLookup.get(3282))?.optStringOrNull(StringLookup.get(3283))
                        val image = ProfileImage.create(value.optStringOrNull(StringLookup.get(3284)),
                                value.optStringOrNull(StringLookup.get(3285)))
                        // A missing array gives an empty list.
                        val systems = value.optJSONArray(StringLookup.get(3286))?.let { IdConnectedSystem.parse(it) }
                                ?: emptyList()
                        Either.Left<SharedProfile, Exception>(SharedProfile(id, name, nested, image, systems))
                    }
                    is Either.Right -> Either.Right<SharedProfile, Exception>(either.value)
                }
            }
        }
        1 -> {
            SupercellId.sharedServices.analytics.trackEvent(category = StringLookup.get(3275),
                    action = StringLookup.get(3276),
                    label = StringLookup.get(3277))
            ((target as IngameFriendsFragment.FriendsAdapter).fragment as IngameFriendsFragment).sendFriendRequestToAll()
            Unit
        }
        2 -> {
            // handleDialogDismissed checks kind again to pick the target type.
            handleDialogDismissed(e as BaseDialogFragment)
            Unit
        }
        3 -> {
            handleDialogDismissed(e as BaseDialogFragment)
            Unit
        }
        else -> {
            val friends = e as IdFriends
            val storage = target as FriendsStorage
            storage.action(FriendsStorage.Action.ResetTo(friends))
            // Presence is rebuilt only when the web-socket feed is off; friends without presence
            // are skipped, and an account listed twice keeps its last status.
            if (!SupercellId.sharedServices.configuration.webSocketPresenceEnable) {
                // Make sure online/offline state is up-to-date.
                // If web sockets are enabled, the presence info will be already up-to-date.
                SupercellId.sharedServices.presences.resetTo(friends.friends.mapNotNull { friend ->
                    friend.presence?.let {
                        friend.account to it.asIdPresenceStatus
                    }
                }.toMap())
            }

            SupercellId.sharedServices.notificationBadge.setReceivedInvitesTo(friends.receivedInvites.size)

            storage.getFriendsCache.clear()
            Unit
        }
    }

    /**
     * The dialog is ignored; kind 2 goes back through the main activity if there is one, and any
     * other kind restarts a single-code scan.
     */
    fun handleDialogDismissed(@Suppress("UNUSED_PARAMETER") dialog: BaseDialogFragment) {
        when (kind) {
            2 -> {
                (target as PublicProfileFragment).getMainActivity()?.backAction()
            }
            else -> {
                (target as ScanCodeFragment).scanSingleCode()
            }
        }
    }
}
