// Stand-in for Google's reCAPTCHA Android SDK (com.google.android.recaptcha:recaptcha), which is not
// served: the bot-protection client the account SDK asks for tokens. It is not rebuilt; it answers as
// the real one does when it can't reach its server: making a client fails with a network error, so
// the account SDK goes on without a token.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.failure(RecaptchaException("network error: the reCAPTCHA server for site key $siteKey can't be reached"))
}

/** Why a reCAPTCHA call failed. */
class RecaptchaException(message: String) : Exception(message)
