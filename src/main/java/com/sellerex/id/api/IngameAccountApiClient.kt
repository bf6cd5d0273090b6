/*
 * Wraps the account service's in-game create, login, confirm and validate calls, signed with the
 * game account bearer built by BearerProvider.gameAccountToken(app, true). Each public method
 * turns its arguments into a string map of form fields, using the language, game and environment
 * from SupercellId.sharedServices plus fixed StringLookup values. Confirm, validate and token
 * calls post that map directly and parse the checked response. Create and login calls go through
 * the private create or login, which first run the bot-detection step and let a post call object
 * settle a DeferredPromise. Methods taking a nullable scid return an already rejected promise when
 * it is null.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.weltevel.WelteVelEventType
import com.sellerex.id.model.IdLoginValidateResponse
import com.sellerex.id.model.IdSystemConnection
import com.sellerex.id.util.reject
import com.sellerex.id.util.then
import concurrency.DeferredPromise
import app.concurrency.Promise

/**
 * update rebuilds the bearer with the same gameAccountToken(app, true) call, so a re-pointed
 * client keeps the same kind of token for the new app.
 */
open class IngameAccountApiClient(
    host: String,
    app: String?
) : BaseApiClient(host, BearerProvider.gameAccountToken(app, true)) {

    /**
     * With a null scid the promise fails at once with an ApiError and no bot check or request
     * takes place; otherwise it resolves true once handleResponse accepts the registration
     * response.
     */
    fun create(scid: String?, merge: Boolean): Promise<Boolean> {
        if (scid == null) {
            val error = ApiError(StringLookup.get(7098))
            val promise: DeferredPromise<Boolean> = androidx.lifecycle.g1_2.b()
            promise.reject(error)
            return promise
        }

        val language = SupercellId.sharedServices.localAssets.language
        // The merge flag is sent as one of two fixed lookup strings, not as a boolean.
        val mergeValue = if (merge) StringLookup.get(7092) else StringLookup.get(7093)
        val data = mapOf(
            StringLookup.get(7091) to language,
            StringLookup.get(7094) to mergeValue,
            StringLookup.get(7095) to StringLookup.get(7096),
            StringLookup.get(7097) to scid
        )

        return create(data)
    }

    /**
     * Posts scid and token straight away, with no bot-detection step, and builds an
     * IdSystemConnection.Bind from the checked response; a null scid rejects before any request.
     */
    fun createConfirm(scid: String?, token: String): Promise<IdSystemConnection.Bind> {
        if (scid == null) {
            val error = ApiError(StringLookup.get(7102))
            val promise: DeferredPromise<IdSystemConnection.Bind> = androidx.lifecycle.g1_2.b()
            promise.reject(error)
            return promise
        }

        val data = mapOf(
            StringLookup.get(7100) to scid,
            StringLookup.get(7099) to token
        )

        return post(StringLookup.get(7101), data)
            .then { handleResponse(it) }
            .then { IdSystemConnection.Bind(it) }
    }

    /**
     * pid is non-null, so there is no reject branch; the request goes through the same bot-checked
     * private create as create(scid, merge).
     */
    fun createYoungPlayer(pid: String): Promise<Boolean> {
        val language = SupercellId.sharedServices.localAssets.language
        val data = mapOf(
            StringLookup.get(7104) to language,
            StringLookup.get(7105) to StringLookup.get(7106),
            StringLookup.get(7107) to StringLookup.get(7108),
            StringLookup.get(7103) to pid,
            StringLookup.get(7109) to StringLookup.get(7110)
        )

        return create(data)
    }

    /**
     * isConnect is forwarded as the anonymous flag of the private login, which in turn selects the
     * bearer used by submitLogin.
     */
    fun login(scid: String?, merge: Boolean, isConnect: Boolean): Promise<Boolean> {
        if (scid == null) {
            val error = ApiError(StringLookup.get(7118))
            val promise: DeferredPromise<Boolean> = androidx.lifecycle.g1_2.b()
            promise.reject(error)
            return promise
        }

        val language = SupercellId.sharedServices.localAssets.language
        val mergeValue = if (merge) StringLookup.get(7113) else StringLookup.get(7114)
        val game = SupercellId.sharedServices.configuration.game
        val environment = SupercellId.sharedServices.configuration.environment
        val data = mapOf(
            StringLookup.get(7111) to language,
            StringLookup.get(7112) to scid,
            StringLookup.get(7115) to mergeValue,
            StringLookup.get(7116) to game,
            StringLookup.get(7117) to environment
        )

        return login(data, isConnect)
    }

    /**
     * Sends scid and token without a bot check; the parsed IdSystemConnection comes from
     * IdSystemConnection.Companion::parse after handleResponse.
     */
    fun loginConfirm(scid: String?, token: String, merge: Boolean): Promise<IdSystemConnection> {
        if (scid == null) {
            val error = ApiError(StringLookup.get(7123))
            val promise: DeferredPromise<IdSystemConnection> = androidx.lifecycle.g1_2.b()
            promise.reject(error)
            return promise
        }

        val data = mapOf(
            StringLookup.get(7120) to scid,
            StringLookup.get(7119) to token
        )

        // The third argument to post stays null unless merge is true, so a non-merge confirm
        // passes no endpoint value.
        var endpoint: String? = null
        if (merge) {
            endpoint = StringLookup.get(7121)
        }

        return post(StringLookup.get(7122), data, endpoint)
            .then { handleResponse(it) }
            .then(IdSystemConnection.Companion::parse)
    }

    /**
     * Builds the same request as loginConfirm, including the merge-only third argument, but parses
     * the result into IdLoginValidateResponse.
     */
    fun loginValidate(scid: String?, token: String, merge: Boolean): Promise<IdLoginValidateResponse> {
        if (scid == null) {
            val error = ApiError(StringLookup.get(7128))
            val promise: DeferredPromise<IdLoginValidateResponse> = androidx.lifecycle.g1_2.b()
            promise.reject(error)
            return promise
        }

        val data = mapOf(
            StringLookup.get(7125) to scid,
            StringLookup.get(7124) to token
        )

        var endpoint: String? = null
        if (merge) {
            endpoint = StringLookup.get(7126)
        }

        return post(StringLookup.get(7127), data, endpoint)
            .then { handleResponse(it) }
            .then { IdLoginValidateResponse(it) }
    }

    /**
     * pid is non-null, so there is no reject branch; connect is forwarded as the anonymous flag of
     * the private login.
     */
    fun loginYoungPlayer(pid: String, merge: Boolean, connect: Boolean): Promise<Boolean> {
        val language = SupercellId.sharedServices.localAssets.language
        val mergeValue = if (merge) StringLookup.get(7131) else StringLookup.get(7132)
        val game = SupercellId.sharedServices.configuration.game
        val environment = SupercellId.sharedServices.configuration.environment
        val data = mapOf(
            StringLookup.get(7130) to language,
            StringLookup.get(7129) to pid,
            StringLookup.get(7133) to mergeValue,
            StringLookup.get(7134) to game,
            StringLookup.get(7135) to environment,
            StringLookup.get(7136) to StringLookup.get(7131)
        )

        return login(data, connect)
    }

    /**
     * Needs neither scid nor bot check; the token is paired with the app id read from the shared
     * configuration at call time.
     */
    fun tokenLoginConfirm(token: String): Promise<IdSystemConnection> {
        val app = SupercellId.sharedServices.configuration.app.app
        val data = mapOf(
            StringLookup.get(7138) to token,
            StringLookup.get(7139) to app
        )

        return post(StringLookup.get(7140), data)
            .then { handleResponse(it) }
            .then(IdSystemConnection.Companion::parse)
    }

    /**
     * Same request shape as tokenLoginConfirm sent to a different path, with the result parsed
     * into IdLoginValidateResponse.
     */
    fun tokenLoginValidate(token: String): Promise<IdLoginValidateResponse> {
        val app = SupercellId.sharedServices.configuration.app.app
        val data = mapOf(
            StringLookup.get(7142) to token,
            StringLookup.get(7143) to app
        )

        return post(StringLookup.get(7144), data)
            .then { handleResponse(it) }
            .then { IdLoginValidateResponse(it) }
    }

    fun update(host: String, app: String?) {
        updateInternal(host, BearerProvider.gameAccountToken(app, true))
    }

    /**
     * The caller gets a chain derived from a deferred that only submitRegistration's post call
     * settles; it resolves true once handleResponse accepts the response.
     */
    private fun create(data: Map<String, String>): Promise<Boolean> {
        val promise: DeferredPromise<IdApiResponse> = androidx.lifecycle.g1_2.b()
        // The site key is read before execute starts, so the request carries the key that was
        // current when create was called.
        val welteVelToken = SupercellId.sharedServices.welteVel.siteKey
        // The request is sent once bot detection has produced its token; the result settles the promise
        SupercellId.sharedServices.welteVel
            .execute(WelteVelEventType.Register)
            .then { token -> submitRegistration(data, welteVelToken, token, promise) }

        return promise
            .then { handleResponse(it) }
            .then { true }
    }

    /**
     * Works like the private create but runs the Login detection event, and passes anonymous on so
     * submitLogin can pick the bearer.
     */
    private fun login(data: Map<String, String>, anonymous: Boolean): Promise<Boolean> {
        val promise: DeferredPromise<IdApiResponse> = androidx.lifecycle.g1_2.b()
        val welteVelToken = SupercellId.sharedServices.welteVel.siteKey
        // The request is sent once bot detection has produced its token; the result settles the promise
        SupercellId.sharedServices.welteVel
            .execute(WelteVelEventType.Login)
            .then { token -> submitLogin(data, anonymous, welteVelToken, token, promise) }

        return promise
            .then { handleResponse(it) }
            .then { true }
    }

    /**
     * Posts the registration with the bot-protection [token] (when there is one) and the site key
     * it was made for; the response settles [promise].
     */
    private fun submitRegistration(data: Map<String, String>, siteKey: String, token: String?, promise: DeferredPromise<IdApiResponse>) {
        IngameAccountPostCall(this, data, siteKey, promise).invoke(token)
    }

    /**
     * Posts the login as submitRegistration does; an [anonymous] login carries a fixed bearer
     * instead of the game account token.
     */
    private fun submitLogin(data: Map<String, String>, anonymous: Boolean, siteKey: String, token: String?, promise: DeferredPromise<IdApiResponse>) {
        IngameAccountPostRequest(this, data, anonymous, siteKey, promise).invoke(token)
    }
}
