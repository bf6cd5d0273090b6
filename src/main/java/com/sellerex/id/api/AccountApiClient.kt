package com.sellerex.id.api

import app.nativebridge.StringLookup
import app.concurrency.CancellablePromise
import app.concurrency.Promise
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdSetProfileResponse
import com.sellerex.id.util.Either
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.all
import com.sellerex.id.util.then
import com.sellerex.id.util.thenFail
import com.sellerex.id.weltevel.WelteVelEventType
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

/**
 * The account server, with the account's session: the profiles of shared accounts, and the flows
 * that change the account's email and switch its protection on and off. Each flow proves the
 * player's email (or phone) with a PIN: starting sends the PIN and yields the state of the
 * authentication, completing it with the PIN yields a token, and confirming with the tokens makes
 * the change.
 */
open class AccountApiClient(host: String, app: String?) : BaseApiClient(host, BearerProvider.sessionToken(app)) {

    val emailChange = EmailChange()
    val enableAccountProtection = EnableAccountProtection()
    val deactivateAccountProtection = DeactivateAccountProtection()

    fun update(host: String, app: String?) {
        updateInternal(host, BearerProvider.sessionToken(app))
    }

    /**
     * The profiles of the accounts, asked for in batches; accounts whose profile failed to load
     * are left out.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSharedProfiles(accountIds: List<String>): Promise<Map<AccountId, SharedProfile>> {
        val limit = max(1, SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.ACCOUNT_BATCH_GET_LIMIT)?.toInt() ?: 50)
        val batches = accountIds.chunked(limit).map { batch ->
            post(StringLookup.get(8100), mapOf(StringLookup.get(8101) to JSONArray(batch).toString()))
                .then { handleResponseData(it) }
                .then { AccountActionHandler(this, 0)(it) as List<Either<SharedProfile, Exception>> }
        }
        return all(batches).then(SharedProfilesMapper.PROFILES_MAPPER)
    }

    /**
     * One account's entry of a shared-profiles response, checked like a response of its own.
     */
    fun handleSharedAccountData(entry: JSONObject): Either<JSONObject, Exception> =
        try {
            Either.Left(handleResponseData(entry))
        } catch (e: Exception) {
            Either.Right(e)
        }

    /**
     * Sends the PIN for [flow] to the email or phone, with a bot-protection token; yields the
     * state of the authentication.
     */
    private fun startPinAuthentication(flow: String, email: String?, phone: String?): Promise<String> {
        val promise = CancellablePromise<JSONObject>()
        val language = SupercellId.sharedServices.localAssets.language
        SupercellId.sharedServices.welteVel
            .execute(WelteVelEventType.PinAuthentication)
            .then { token -> PostWithSiteKeyFunction(this, flow, email, phone, language, promise)(token) }
        return promise
            .then { handleResponseData(it) }
            .then { it.getString(StringLookup.get(8103)) }
    }

    /**
     * Yields the token that proves the PIN of the authentication [state].
     */
    private fun completePinAuthentication(state: String, pin: String): Promise<String> =
        post(StringLookup.get(8104), mapOf(StringLookup.get(8105) to state, StringLookup.get(8106) to pin))
            .then { handleResponseData(it) }
            .then { it.getString(StringLookup.get(8107)) }

    private fun confirm(path: String, tokens: Map<String, String?>): Promise<JSONObject> =
        post(path, tokens.filterValues { it != null }.mapValues { it.value!! })
            .then { handleResponseData(it) }

    /**
     * Moves the account to another email: both the current and the future email are proved with a
     * PIN.
     */
    inner class EmailChange {
        fun startPinAuthenticationForCurrentEmail(email: String): Promise<String> =
            startPinAuthentication(StringLookup.get(8120), email, null).thenFail { handleChangeEmailError(it) }

        fun completePinAuthenticationForCurrentEmail(state: String, pin: String): Promise<String> =
            completePinAuthentication(state, pin).thenFail { handleChangeEmailError(it) }

        fun startPinAuthenticationForFutureEmail(email: String): Promise<String> =
            startPinAuthentication(StringLookup.get(8121), email, null).thenFail { handleChangeEmailError(it) }

        fun completePinAuthenticationForFutureEmail(state: String, pin: String): Promise<String> =
            completePinAuthentication(state, pin).thenFail { handleChangeEmailError(it) }

        /**
         * Yields the account's profile with the new email.
         */
        fun confirm(currentEmailAuthenticationToken: String, futureEmailAuthenticationToken: String): Promise<JSONObject> =
            confirm(
                StringLookup.get(8108),
                mapOf(
                    StringLookup.get(8109) to currentEmailAuthenticationToken,
                    StringLookup.get(8110) to futureEmailAuthenticationToken
                )
            ).thenFail { handleChangeEmailError(it) }

        /**
         * The flow's screens tell the server's errors apart themselves; they pass on as they are.
         */
        fun handleChangeEmailError(error: Exception): Exception = error
    }

    /**
     * Protects the account with its email, a phone and recovery codes.
     */
    inner class EnableAccountProtection {
        fun startPinAuthenticationForEmail(email: String): Promise<String> =
            startPinAuthentication(StringLookup.get(8122), email, null).thenFail { handleError(it) }

        fun completePinAuthenticationForEmail(state: String, pin: String): Promise<String> =
            completePinAuthentication(state, pin).thenFail { handleError(it) }

        fun startPinAuthenticationForPhone(phone: String): Promise<String> =
            startPinAuthentication(StringLookup.get(8123), null, phone).thenFail { handleError(it) }

        fun completePinAuthenticationForPhone(state: String, pin: String): Promise<String> =
            completePinAuthentication(state, pin).thenFail { handleError(it) }

        /**
         * New recovery codes, with the token that confirms them.
         */
        fun generateRecoveryCodes(): Promise<Pair<List<String>, String>> =
            post(StringLookup.get(8111))
                .then { handleResponseData(it) }
                .then(StringListResponseParser)
                .thenFail { handleError(it) }

        fun confirm(
            emailAuthenticationToken: String?,
            phoneAuthenticationToken: String?,
            recoveryCodesToken: String?,
        ): Promise<IdSetProfileResponse> =
            confirm(
                StringLookup.get(8112),
                mapOf(
                    StringLookup.get(8113) to emailAuthenticationToken,
                    StringLookup.get(8114) to phoneAuthenticationToken,
                    StringLookup.get(8115) to recoveryCodesToken
                )
            ).then { IdSetProfileResponse.fromJson(it) }.thenFail { handleError(it) }

        fun handleError(error: Exception): Exception = error
    }

    /**
     * Switches the protection off, proved with the account's email.
     */
    inner class DeactivateAccountProtection {
        fun startPinAuthenticationForEmail(email: String): Promise<String> =
            startPinAuthentication(StringLookup.get(8124), email, null).thenFail { handleError(it) }

        fun completePinAuthenticationForEmail(state: String, pin: String): Promise<String> =
            completePinAuthentication(state, pin).thenFail { handleError(it) }

        fun confirm(emailAuthenticationToken: String): Promise<IdSetProfileResponse> =
            confirm(StringLookup.get(8116), mapOf(StringLookup.get(8117) to emailAuthenticationToken))
                .then { IdSetProfileResponse.fromJson(it) }
                .thenFail { handleError(it) }

        fun handleError(error: Exception): Exception = error
    }
}
