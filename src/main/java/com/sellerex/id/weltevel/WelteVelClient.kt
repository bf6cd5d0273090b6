/*
 * Wraps a reCAPTCHA client whose site key depends on whether the release server is in use, and
 * turns login, registration and PIN authentication events into tokens. The constructor and update
 * choose the key, drop the old client and fetch a new one in a background coroutine. execute
 * returns a Deferred that completes with a token once a client is ready, or with null otherwise.
 * All of this is skipped while the remote reCAPTCHA flag is off.
 */
package com.sellerex.id.weltevel

import android.content.Context
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.sellerex.id.SupercellId
import com.sellerex.id.util.RemoteConfigurationKey
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.nativebridge.StringLookup

class WelteVelClient(val context: Context, usingReleaseServer: Boolean) {

    companion object {
        init {
            StringLookup.register(WelteVelClient::class.java, 41)
        }
    }

    @JvmField
    var recaptchaClient: RecaptchaClient? = null

    var siteKey: String = ""; private set

    init { updateInternal(usingReleaseServer) }

    private fun updateInternal(usingReleaseServer: Boolean) {
        if (!SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.ENABLE_RECAPTCHA)) return

        val key = synchronized(this) {
            val siteKey: String = if (usingReleaseServer) StringLookup.get(171) else StringLookup.get(172)
            // Returning inside the lock leaves the whole method, so calling again with the same
            // server doesn't fetch again.
            if (siteKey == this.siteKey) return
            this.siteKey = siteKey
            recaptchaClient = null
            siteKey
        }

        val application = context.application() ?: return
        GlobalScope.launch {
            val client = Recaptcha.getClient(application, key).getOrNull()
            synchronized(this@WelteVelClient) {
                // A fetch started for an older key is discarded if the key changed in the
                // meantime, and a failed fetch stores null.
                if (key == siteKey) recaptchaClient = client
            }
        }
    }


    fun execute(type: WelteVelEventType): Deferred<String?> {
        val promise = CompletableDeferred<String?>()
        val enabled = SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.ENABLE_RECAPTCHA)

        // Until the background fetch finishes, the client is null and the Deferred completes with
        // null at once.
        if (enabled && recaptchaClient != null) {
            val action = when (type) {
                WelteVelEventType.Login -> RecaptchaAction.LOGIN
                WelteVelEventType.Register -> RecaptchaAction.SIGNUP
                WelteVelEventType.PinAuthentication -> RecaptchaAction.custom(StringLookup.get(174))
                else -> null
            }
            if (action == null) {
                promise.complete(null)
                return promise
            }
            GlobalScope.launch {
                // A failed execution also completes with null, through getOrNull.
                promise.complete(recaptchaClient?.execute(action)?.getOrNull())
            }
            return promise
        }

        promise.complete(null)
        return promise
    }


    fun update(usingReleaseServer: Boolean) = updateInternal(usingReleaseServer)
}
