// Stand-in for the reCAPTCHA Android SDK (com.google.android.recaptcha), which is not served: the
// bot-protection service can't be reached here. A client is made for any site key; it answers
// every action with a failure, so WelteVelClient sends its requests without a token.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.success(RecaptchaClient(siteKey))
}
