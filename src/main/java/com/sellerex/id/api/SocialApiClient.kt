/*
 * Wraps the social calls of a remote API as methods that each post a parameter map and return a
 * Deferred. These calls cover friends, friend requests, invites to play, chat, reports and
 * profiles. Each call follows one chain: post, then defaultResponseHandler checks the reply and
 * yields its data, which the next step parses into a model or reduces to true. Batch calls split
 * their input into chunks sized by remote configuration, post each chunk, join them with all, and
 * merge the per-account maps that the private results helper builds. The session token lives in
 * the base client, the game account token here, and update replaces both.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.graphics.Bitmap
import android.util.Base64
import com.sellerex.id.IdIngameFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdChatMessages
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdIngameFriendInfo
import com.sellerex.id.model.IdProfile
import com.sellerex.id.model.IdProfileImageComplete
import com.sellerex.id.model.IdProfileImageStatus
import com.sellerex.id.model.IdProfileImageUpload
import com.sellerex.id.model.IdProfileInfo
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdSetProfileResponse
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.Either
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.all
import com.sellerex.id.util.mapFail
import com.sellerex.id.util.mapOfValueNotNull
import com.sellerex.id.util.onCancel
import com.sellerex.id.util.then
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.json.JSONArray
import org.json.JSONObject

/**
 * The token reaches BaseApiClient wrapped by BearerProvider.sessionToken, while gat is kept in
 * this class for getProfileInfo.
 */
open class SocialApiClient(url: String, token: String?, gat: String?) : BaseApiClient(url + run {
    // path suffix appended to the base URL
    val chars = CharArray(3)
    chars[0] = (0xffff98ba.toInt() xor 0xffff9895.toInt()).toChar()
    chars[1] = (chars[0].code xor 0x59).toChar()
    chars[2] = (chars[0].code xor 0x1c).toChar()
    String(chars).intern()
}, BearerProvider.sessionToken(token)) {
    companion object {
        @JvmField
        val API_VERSION: String? = null

        init {
            // Runs once when the class is initialized, registering this class with StringLookup
            // ahead of the StringLookup.get calls the methods below make.
            StringLookup.init(SocialApiClient::class.java, 129)
        }
    }

    // An empty gat is stored as null, so getProfileInfo then posts without a parameter map instead
    // of sending an empty token.
    private var gameAccountToken: String? = gat?.takeIf { it.isNotEmpty() }

    // Passes the new base URL and wrapped token to updateInternal, and applies the same
    // empty-to-null rule to gat as the constructor.
    fun update(baseUrl: String, token: String?, gat: String?) {
        updateInternal(baseUrl + StringLookup.get(4811), BearerProvider.sessionToken(token))
        gameAccountToken = gat?.takeIf { it.isNotEmpty() }
    }

    // Only the account's scid is sent, and the checked response data is discarded, so the resolved
    // value is never false.
    private fun simplePostScid(scid: AccountId, path: String): Deferred<Boolean> =
        post(path, mapOf(StringLookup.get(4743) to scid.scid)).then { defaultResponseHandler(it) }.then { true }

    // Each argument left null is sent as a null value in the map given to mapOfValueNotNull; for
    // example setProfile(name = "x") passes null for the push token and both flags.
    fun setProfile(name: String? = null, pushToken: String? = null, notificationsEnabled: Boolean? = null, nameChangeBlocked: Boolean? = null): Deferred<IdSetProfileResponse> {
        val trueValue = StringLookup.get(4805)
        val falseValue = StringLookup.get(4806)
        // The two flags go out as the strings looked up for true and false, not as JSON booleans,
        // and null stays null.
        val notifiation = when (notificationsEnabled) {
            true -> trueValue
            false -> falseValue
            null -> null
        }
        val habCode = when (nameChangeBlocked) {
            true -> trueValue
            false -> falseValue
            null -> null
        }
        val params = mapOfValueNotNull(
            StringLookup.get(4803) to name,
            StringLookup.get(4804) to pushToken,
            StringLookup.get(4807) to notifiation,
            StringLookup.get(4808) to habCode
        )
        return post(StringLookup.get(4809), params).then { defaultResponseHandler(it) }.then { IdSetProfileResponse.fromJson(JSONObject(it)) }
    }

    /**
     * Checks [response] and returns its data object, which holds the changed profile with the
     * warnings the change raised (as IdSetProfileResponse reads them).
     */
    fun handleResponseDataWithWarnings(response: JSONObject): JSONObject = handleResponseData(response)

    // These three calls differ only in the path they post to.
    fun rejectFriendRequest(scid: AccountId): Deferred<Boolean>
        = simplePostScid(scid, StringLookup.get(4789))

    fun rejectInviteToPlay(scid: AccountId): Deferred<Boolean>
        = simplePostScid(scid, StringLookup.get(4791))

    fun removeFriend(scid: AccountId): Deferred<Boolean>
        = simplePostScid(scid, StringLookup.get(4793))

    // Both the message and the profile id go as plain string values, and the call resolves to true
    // once the reply passes the check.
    fun sendChatMessage(profileId: String, message: String): Deferred<Boolean>
        = post(StringLookup.get(4802), mapOf(StringLookup.get(4801) to message, StringLookup.get(4800) to profileId)).then { defaultResponseHandler(it) }.then { true }

    // This call and reportName share one shape: the account's scid plus a report type string,
    // resolving to true.
    fun reportImage(scid: AccountId, imageReportType: String): Deferred<Boolean>
        = post(StringLookup.get(4796), mapOf(StringLookup.get(4794) to scid.scid, StringLookup.get(4795) to imageReportType)).then { defaultResponseHandler(it) }.then { true }

    fun reportName(scid: AccountId, nameReportType: String): Deferred<Boolean>
        = post(StringLookup.get(4799), mapOf(StringLookup.get(4797) to scid.scid, StringLookup.get(4798) to nameReportType)).then { defaultResponseHandler(it) }.then { true }

    // Resolves to the same profileId it was given once the reply passes the check, which lets
    // callers chain on the id.
    fun validateProfile(profileId: String): Deferred<String>
        = post(StringLookup.get(4815), mapOf(StringLookup.get(4814) to profileId)).then { defaultResponseHandler(it) }.then { profileId }

    // This overload sends one account and parses the array into IdFriendInfo entries; the overload
    // without arguments posts no parameters and parses into IdFriends.
    fun getFriends(scid: AccountId): Deferred<List<IdFriendInfo>>
        = post(StringLookup.get(4765), mapOfValueNotNull(StringLookup.get(4764) to scid.scid)).then { defaultResponseHandler(it) }.then { JSONArray(it) }.then(IdFriendInfo.Companion::parse)

    fun getFriends(): Deferred<IdFriends>
        = post(StringLookup.get(4762)).then { defaultResponseHandler(it) }.then { JSONArray(it) }.then(IdFriends.Companion::parse)

    fun getProfiles(scids: List<IdFriendInfo>): Deferred<List<IdPublicProfile>> {
        // An empty list returns an already completed Deferred, so no request is made.
        if (scids.isEmpty()) return CompletableDeferred(emptyList())
        // Each friend's account becomes a scid-only IdSocialAccount; one array comes back per
        // chunk and they are flattened, so 120 friends with a limit of 50 yield three arrays
        // merged into one list.
        return getProfilesList(scids.map { IdSocialAccount.Scid(it.account) }, StringLookup.get(4780)) { profiles ->
            profiles.flatMap { array -> (0 until array.length()).map { IdPublicProfile(array.getJSONObject(it)) } }
        }
    }

    fun getProfile(): Deferred<IdProfile>
        = post(StringLookup.get(4767)).then { defaultResponseHandler(it) }.then { IdProfile(JSONObject(it)) }

    // Sends whichever identifiers the account has, its scid or its app account with the app name;
    // a missing part leaves that key null.
    fun getProfile(account: IdSocialAccount): Deferred<IdPublicProfile> {
        val params = mapOfValueNotNull(
            StringLookup.get(4769) to account.scid?.scid,
            StringLookup.get(4770) to account.appAccount?.account,
            StringLookup.get(4771) to account.appAccount?.app?.app
        )
        return post(StringLookup.get(4772), params).then { defaultResponseHandler(it) }.then { IdPublicProfile(JSONObject(it)) }
    }

    fun getProfileWithProfileId(profileId: String): Deferred<IdPublicProfile>
        = post(StringLookup.get(4778), mapOf(StringLookup.get(4777) to profileId)).then { defaultResponseHandler(it) }.then { IdPublicProfile(JSONObject(it)) }

    fun getIngameFriends(scids: List<IdIngameFriend>): Deferred<List<IdIngameFriendInfo>> {
        if (scids.isEmpty()) return CompletableDeferred(emptyList())
        // Passes no extra field, and fromProfiles receives both the original friend list and the
        // raw arrays to match them up.
        return getProfilesList(scids.map { it.account }, null) { profiles -> IdIngameFriendInfo.fromProfiles(scids, profiles) }
    }

    // Requests the profiles in chunks and hands the combined responses to the transform.
    private fun <T> getProfilesList(scids: List<IdSocialAccount>, extraField: String?, transform: (profiles: List<JSONArray>) -> T): Deferred<T> {
        // Reads the limit from remote configuration, falls back to 50 when unset, and clamps it to
        // at least 1 because chunked throws IllegalArgumentException for a size of zero or less.
        val limit = max(1, SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.PROFILES_LIST_LIMIT)?.toInt() ?: 50)
        // With 120 accounts and a limit of 50, this gives chunks of 50, 50 and 20.
        val chunks = scids.chunked(limit)
        val promises = chunks.map { chunk ->
            val accountIds = chunk.mapNotNull { it.scid }
            val appAccounts = chunk.mapNotNull { it.appAccount }
            val params = mapOfValueNotNull(
                StringLookup.get(4738) to JSONArray(accountIds.map { it.scid }).toString().takeIf { accountIds.isNotEmpty() },
                StringLookup.get(4739) to JSONArray(appAccounts.map { it.appAndAppAccount }).toString().takeIf { appAccounts.isNotEmpty() },
                StringLookup.get(4740) to extraField
            )
            post(StringLookup.get(4741), params).then { defaultResponseHandler(it) }.then { JSONArray(it) }
        }
        // all waits for every chunk's post and passes the list of arrays to transform.
        return all(promises).then(transform)
    }

    // Every read makes a new request, since the getter calls getProfileInfo; JvmName sets the
    // getter's name as Java sees it.
    @get:JvmName("profileInfoValue")
    val profileInfo: Deferred<IdProfileInfo>
        get() = getProfileInfo()

    // When present, the game account token is the only parameter; without one, post gets null
    // instead of a map.
    fun getProfileInfo(): Deferred<IdProfileInfo>
        = post(StringLookup.get(4775), gameAccountToken?.let { mapOf(StringLookup.get(4776) to it) }).then { defaultResponseHandler(it) }.then { IdProfileInfo(JSONObject(it)) }

    // Returns a result per AccountId: Left holds the accepted profile and Right holds that
    // account's error.
    fun acceptFriendRequest(scids: List<AccountId>): Deferred<Map<AccountId, Either<IdPublicProfile, Exception>>> {
        // Uses the same limit key as createFriendRequest and inviteFriendsToPlay, with the same 50
        // fallback and a floor of 1.
        val limit = max(1, SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.FRIENDS_RESPOND_REQUEST_LIMIT)?.toInt() ?: 50)
        val chunks = scids.chunked(limit)
        val promises = chunks.map { chunk ->
            val params = mapOfValueNotNull(StringLookup.get(4745) to JSONArray(chunk.mapNotNull { it.scid }).toString())
            post(StringLookup.get(4746), params)
                .then { defaultResponseHandler(it) }
                .then { profileResults(it) }
                .mapFail { error -> chunk.associateWith<AccountId, Either<IdPublicProfile, Exception>> { Either.Right(error) } }
        }
        // Merges the per-chunk maps; associateBy keeps the last entry for a duplicate key, so an
        // account listed in two chunks reports the later chunk's result.
        return all(promises).then { results -> results.flatMap { it.entries }.associateBy({ it.key }, { it.value }) }
    }

    fun createFriendRequest(accounts: List<IdSocialAccount>, message: String?): Deferred<Map<IdSocialAccount, Either<Boolean, Exception>>> {
        val limit = max(1, SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.FRIENDS_RESPOND_REQUEST_LIMIT)?.toInt() ?: 50)
        val chunks = accounts.chunked(limit)
        val promises = chunks.map { chunk ->
            val scids = chunk.mapNotNull { it.scid }.map { it.scid }
            // Only app accounts of the configured app are sent and the rest are dropped from the
            // request; on success those appear only if the response lists them, but on failure
            // they get the chunk's error.
            val profileIds = chunk.mapNotNull { it.appAccount }
                .filter { it.app == SupercellId.sharedServices.configuration.app }
                .map { it.account }
            val params = mapOfValueNotNull(
                StringLookup.get(4756) to JSONArray(scids).toString().takeIf { scids.isNotEmpty() },
                StringLookup.get(4757) to JSONArray(profileIds).toString().takeIf { profileIds.isNotEmpty() },
                StringLookup.get(4758) to message
            )
            post(StringLookup.get(4759), params)
                .then { defaultResponseHandler(it) }
                .then { requestResults(it) }
                .mapFail { error -> chunk.associateWith<IdSocialAccount, Either<Boolean, Exception>> { Either.Right(error) } }
        }
        return all(promises).then { results -> results.flatMap { it.entries }.associateBy({ it.key }, { it.value }) }
    }

    fun cancelFriendRequest(account: IdSocialAccount): Deferred<Boolean> {
        // Uses the same identifier scheme as getProfile(account): a scid, or an app account with
        // its app name.
        val params = mapOfValueNotNull(
            StringLookup.get(4748) to account.scid?.scid,
            StringLookup.get(4749) to account.appAccount?.account,
            StringLookup.get(4750) to account.appAccount?.app?.app
        )
        return post(StringLookup.get(4751), params).then { defaultResponseHandler(it) }.then { true }
    }

    fun getChatMessages(scid: String): Deferred<IdChatMessages>
        = post(StringLookup.get(4761), mapOf(StringLookup.get(4760) to scid)).then { defaultResponseHandler(it) }.then { IdChatMessages(JSONObject(it)) }

    fun inviteFriendsToPlay(scids: List<AccountId>, message: String, action: String): Deferred<Map<AccountId, Either<Boolean, Exception>>> {
        val limit = max(1, SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.FRIENDS_RESPOND_REQUEST_LIMIT)?.toInt() ?: 50)
        val chunks = scids.chunked(limit)
        val promises = chunks.map { chunk ->
            val params = mapOfValueNotNull(
                StringLookup.get(4784) to JSONArray(chunk.map { it.scid }).toString(),
                StringLookup.get(4785) to message,
                StringLookup.get(4786) to action
            )
            post(StringLookup.get(4787), params)
                .then { defaultResponseHandler(it) }
                .then { inviteResults(it) }
                .mapFail { error -> chunk.associateWith<AccountId, Either<Boolean, Exception>> { Either.Right(error) } }
        }
        return all(promises).then { results -> results.flatMap { it.entries }.associateBy({ it.key }, { it.value }) }
    }

    fun getProfileImageUploadStatus(uploadId: String): Deferred<IdProfileImageStatus> {
        val request = post(StringLookup.get(4774), mapOf(StringLookup.get(4773) to uploadId), null)
        // onCancel attaches request.cancel() to the returned chain, which ties cancelling the
        // chain to the post itself.
        return request.then { defaultResponseHandler(it) }.then { IdProfileImageStatus(JSONObject(it)) }.onCancel { request.cancel() }
    }

    internal fun uploadProfileImage(profileImage: Bitmap): Deferred<IdProfileImageUpload> {
        // Compresses to JPEG at quality 80 in memory; use closes the stream after the bytes are
        // copied out.
        val bytes = ByteArrayOutputStream().use { out ->
            profileImage.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.toByteArray()
        }
        // NO_WRAP keeps the Base64 text on one line, with no newline inserted every 76 characters.
        val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
        val request = post(StringLookup.get(4813), mapOf(StringLookup.get(4812) to encoded), null)
        return request.then { defaultResponseHandler(it) }.then { IdProfileImageUpload(JSONObject(it)) }.onCancel { request.cancel() }
    }

    fun completeProfileImageUpload(uploadId: String, success: Boolean): Deferred<IdProfileImageComplete> {
        // success goes out as the string that Boolean.toString gives, unlike setProfile's
        // looked-up strings.
        val request = post(StringLookup.get(4754), mapOf(StringLookup.get(4752) to uploadId, StringLookup.get(4753) to success.toString()), null)
        return request.then { defaultResponseHandler(it) }.then { IdProfileImageComplete(JSONObject(it)) }.onCancel { request.cancel() }
    }

    // The per-account results of the batch calls: the data object holds one entry per account,
    // keyed by its id, each checked like a response of its own.

    private fun <K, V> results(data: String, key: (String) -> K, value: (JSONObject) -> V): Map<K, Either<V, Exception>> {
        // Each key of the data object is an account id, and its value is the object handed to
        // value.
        val entries = JSONObject(data)
        return entries.keys().asSequence().associate { id ->
            key(id) to try {
                Either.Left(value(entries.getJSONObject(id)))
            } catch (e: Exception) {
                Either.Right(e)
            }
        }
    }

    private fun profileResults(data: String): Map<AccountId, Either<IdPublicProfile, Exception>> =
        results(data, ::AccountId) { IdPublicProfile(handleResponseData(it)) }

    /**
     * The results come in two groups, under the keys the request sent the Supercell IDs and this
     * app's accounts with.
     */
    private fun requestResults(data: String): Map<IdSocialAccount, Either<Boolean, Exception>> {
        val groups = JSONObject(data)
        // Accounts in the app-account group are rebuilt with the configured app, matching the
        // filter in createFriendRequest.
        val app = SupercellId.sharedServices.configuration.app
        val scids = groups.optJSONObject(StringLookup.get(4756))?.let { group ->
            results(group.toString(), { IdSocialAccount.Scid(AccountId(it)) }) { handleResponse(it).let { true } }
        }.orEmpty()
        val appAccounts = groups.optJSONObject(StringLookup.get(4757))?.let { group ->
            results(group.toString(), { IdSocialAccount.AppAccount(IdAppAccount(it, app)) }) { handleResponse(it).let { true } }
        }.orEmpty()
        // If both maps hold the same key, + keeps the app-account entry.
        return scids + appAccounts
    }

    private fun inviteResults(data: String): Map<AccountId, Either<Boolean, Exception>> =
        results(data, ::AccountId) { handleResponse(it).let { true } }
}
