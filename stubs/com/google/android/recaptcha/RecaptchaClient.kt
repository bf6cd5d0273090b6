// Stand-in for the reCAPTCHA SDK's client (not served; see Recaptcha.kt): a client gives a token for
// a user action, or a failure.
package com.google.android.recaptcha

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}
