// Stand-in for the reCAPTCHA SDK's client (see Recaptcha.kt): no verification service answers here,
// so every action fails.
package com.google.android.recaptcha

class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction): Result<String> =
        Result.failure(IllegalStateException("no reCAPTCHA service for $siteKey ($action)"))
}
